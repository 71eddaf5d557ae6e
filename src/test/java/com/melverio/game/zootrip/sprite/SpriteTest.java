/*
 * Robolectric tests, in landscape with native graphics, of Counter's stepping, how a scrolling
 * Background splits its strip into two pieces, and a Cartoon's frame timing. Each test uses the
 * live Game from a started GameActivity, reads private rects through Host.get, and checks drawing
 * by sampling one pixel of a small bitmap.
 */
package com.melverio.game.zootrip.sprite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.GameActivity;
import com.melverio.game.zootrip.Host;
import com.melverio.game.zootrip.R;
import com.melverio.game.zootrip.global.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** Counter's stepping, and the sprite bases' strip wrap and frame timing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpriteTest {
	private Game game;

	@Before
	public void setUp() {
		Host.setUp();
		GameActivity activity = Host.start(GameActivity.class, new Intent(RuntimeEnvironment.getApplication(), GameActivity.class));
		game = Host.get(activity, "_game");
	}

	/**
	 * Records the value after each of n calls to next(), so the starting value itself is never in
	 * the list.
	 */
	private static List<Integer> steps(Counter counter, int n) {
		List<Integer> values = new ArrayList<Integer>();
		for (int i = 0; i < n; i++) {
			counter.next();
			values.add(counter.getValue());
		}
		return values;
	}

	@Test
	public void counterLoopsOrBouncesAndCountsEveryStep() {
		// Looping wraps from the top to zero (1, 2, 0), while bouncing turns at each end (1, 2, 1,
		// 0, 1).
		assertEquals(List.of(1, 2, 0, 1), steps(new Counter(2, true), 4));
		Counter bounce = new Counter(2, false);
		assertEquals(List.of(1, 2, 1, 0, 1), steps(bounce, 5));
		assertEquals(5, bounce.getCount());
		// next(3) adds three to the count, taking it from 5 to 8; the 1, 2 after reset shows it
		// restarts from zero going up.
		bounce.next(3);
		assertEquals(8, bounce.getCount());
		bounce.reset();
		assertEquals(List.of(1, 2), steps(bounce, 2));
		// Started from 3 with a top of 5, the loop wraps back to 3, not to 0.
		assertEquals(List.of(4, 5, 3), steps(new Counter(3, 5, true), 3));
	}

	@Test
	public void aScrollingStripAlwaysCoversTheScreenOnce() {
		MovingPicture strip = new Background(game);
		int width = Constants.LOGIC_GAME_WIDTH;
		// For each scroll, positive or negative, both pieces copy at equal width and together fill
		// one screen width. The wrap piece ends where the main piece starts.
		for (int x : new int[] { 0, 100, 800, 959, 960, -100, -2000 }) {
			game.setX(x);
			strip.calc();
			Rect src = Host.get(strip, "_src"), dst = Host.get(strip, "_dst");
			Rect srcRest = Host.get(strip, "_srcComplement"), dstRest = Host.get(strip, "_dstComplement");
			assertEquals(src.width(), dst.width());
			assertEquals(srcRest.width(), dstRest.width());
			assertEquals(width, dst.width() + dstRest.width());
			assertEquals(dstRest.right, dst.left);
		}
		game.setX(800);
		strip.calc();
		Rect rest = Host.get(strip, "_srcComplement");
		// At x 800 the wrap piece's source starts the screen width less 160 pixels before the
		// strip's end.
		assertEquals(strip.getWidth() - (width - 160), rest.left);
	}

	/** Three frames of distinct colours, played on demand and hidden at the end of a pass. */
	private static class Frames extends Cartoon {
		boolean play;

		Frames(Game game) {
			super(game, new int[] { R.drawable.num0, R.drawable.num1, R.drawable.num2 });
			// A delay of 1 holds each frame for two calc() calls, as the expected ticks below
			// show.
			setDelay(1);
		}

		protected boolean isToCartoon() { return play; }
		protected boolean isToVisible() { return false; }
		protected boolean isToInvisible() { return isOver(); }
		protected void calcSet() { }
		public boolean feedBack() { return false; }
		public int getMyPosition() { return 0; }
		public void initConfig() { }
	}

	@Test
	public void aCartoonHoldsEachFrameForItsDelayAndHidesAfterAPass() {
		Frames frames = new Frames(game);
		int[] colours = new int[3];
		for (int i = 0; i < 3; i++) {
			colours[i] = BitmapRes.load(game.getRes(), new int[] { R.drawable.num0, R.drawable.num1, R.drawable.num2 }[i]).getPixel(0, 0);
		}
		// Until play is set the cartoon doesn't start and nothing is drawn, so the pixel reads 0.
		frames.calc();
		assertEquals(0, shown(frames));
		frames.play = true;
		int[] expected = { colours[0], colours[0], colours[1], colours[1], colours[2], colours[2], 0 };
		for (int i = 0; i < expected.length; i++) {
			frames.calc();
			assertEquals("tick " + i, expected[i], shown(frames));
		}
		assertTrue(frames.isOver());
		assertFalse(frames.isOver(2));
	}

	/**
	 * Samples pixel (1,1) of a fresh transparent bitmap, so 0 means nothing was drawn there.
	 */
	private static int shown(Cartoon sprite) {
		Bitmap screen = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		sprite.draw(new Canvas(screen));
		return screen.getPixel(1, 1);
	}
}
