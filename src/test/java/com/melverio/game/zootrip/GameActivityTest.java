/*
 * Robolectric tests that play GameActivity from end to end with native graphics. The first lets
 * the real draw thread move the game out of Ready, stops that thread, then steps calc and draw by
 * hand, tapping whenever the game waits for aim or power until it reaches End, and checks the
 * panel, the shown score and both stored scores. The second sends game-over messages straight to
 * the activity, checks that the best score only rises, retries into a fresh game, and compares the
 * drawn best score against the digit bitmaps.
 */
package com.melverio.game.zootrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melverio.game.basic.Preference;
import com.melverio.game.zootrip.global.Constants;
import com.melverio.score.Storage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameActivityTest {

	@Before
	public void setUp() {
		Host.setUp();
	}

	/**
	 * A single ACTION_DOWN at (100, 100) counts as a tap, with no ACTION_UP after it; the game
	 * reacts to the down alone.
	 */
	static void tap(Activity activity) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
	}

	@Test
	public void fiveLaunchesEndOnTheGameOverPanelAndStoreTheBest() throws Exception {
		GameActivity activity = Host.startGame();
		Game game = Host.get(activity, "_game");
		GameView view = (GameView) activity.findViewById(R.id.game_area);
		// The ad is hidden during play and must show again together with the game-over panel.
		assertEquals(View.GONE, activity.findViewById(R.id.ad_area).getVisibility());

		// The host's part: Robolectric never creates the surface. The thread it starts runs the game.
		view.surfaceCreated(view.getHolder());
		// Taken before surfaceDestroyed, so the test can join this same thread afterwards.
		GameViewThread thread = Host.get(view, "_drawThread");
		long until = System.currentTimeMillis() + 5000;
		// Waits at most 5 seconds for the thread to leave Ready; the assert after it expects
		// WaitDirecter exactly.
		while (game.getStatus() == GameFSM.Ready && System.currentTimeMillis() < until) {
			Thread.sleep(10);
		}
		// The thread is stopped before the manual stepping, so the thread and the test never
		// advance the game at the same time.
		view.surfaceDestroyed(view.getHolder());
		thread.join(2000);
		assertEquals(GameFSM.WaitDirecter, game.getStatus());

		// Then the frames are stepped here, as GameViewThread steps them.
		Canvas canvas = new Canvas(Bitmap.createBitmap(Constants.LOGIC_GAME_WIDTH, 320, Bitmap.Config.ARGB_8888));
		int taps = 0;
		// The 20000-frame cap makes a stuck game fail the assert below instead of hanging the
		// test.
		for (int frame = 0; frame < 20000 && game.getStatus() != GameFSM.End; frame++) {
			int status = game.getStatus();
			// Taps only on every eighth frame in the two waiting states; the assert that follows
			// needs each tap to move the status to the state numbered one higher.
			if ((status == GameFSM.WaitDirecter || status == GameFSM.WaitPower) && frame % 8 == 0) {
				tap(activity);
				assertEquals(status + 1, game.getStatus());
				taps++;
			}
			game.calc();
			game.draw(canvas);
		}
		assertEquals(GameFSM.End, game.getStatus());
		assertEquals(0, game.getTimes());
		// Five launches with two taps each, aim and power, give 10; a count of 0 left means every
		// launch was used.
		assertEquals(10, taps);

		// The game-over message waits on the main looper; idle runs it, and that shows the panel
		// and stores the scores.
		shadowOf(Looper.getMainLooper()).idle();
		// Expected score from the final x, with integer division: x 1234 gives 1234 / 10 * 2 =
		// 246.
		int score = game.getX() / 10 * 2;
		assertTrue(score > 0);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.game_over_panel).getVisibility());
		assertEquals(String.valueOf(score), ((TextView) activity.findViewById(R.id.game_over_score)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_area).getVisibility());
		assertEquals(score, Storage.getLastScore(activity));
		assertEquals(score, Preference.getBest(activity));
	}

	@Test
	public void retryStartsAFreshGameThatShowsTheBest() throws Exception {
		GameActivity activity = Host.startGame();
		// An arg1 of 60 is stored as a best of 120, as the assert below expects.
		activity.sendMessage(R.id.msg_game_over, 60, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(120, Preference.getBest(activity));
		// A lower score leaves the best alone.
		activity.sendMessage(R.id.msg_game_over, 10, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(120, Preference.getBest(activity));

		// Retry finishes this activity and asks for a new GameActivity, which startNext builds as
		// the system would.
		activity.findViewById(R.id.game_over_retry).performClick();
		assertTrue(activity.isFinishing());
		GameActivity next = (GameActivity) Host.startNext(activity);
		Game game = Host.get(next, "_game");
		assertEquals(GameFSM.Ready, game.getStatus());
		// The fresh game starts in Ready with all 5 launches left.
		assertEquals(5, game.getTimes());
		assertEquals(View.GONE, next.findViewById(R.id.game_over_panel).getVisibility());

		// Numbers draws "best" at (5, 10), then the digits of the best score from x 45.
		Bitmap screen = Bitmap.createBitmap(Constants.LOGIC_GAME_WIDTH, 320, Bitmap.Config.ARGB_8888);
		game.calc();
		game.draw(new Canvas(screen));
		// 120 is drawn as the digits 1, 2 and 0, placed 14 apart from x 45; pixel (7, 10) of each
		// digit bitmap must match the screen, for example the 2 is sampled at x 45 + 14 + 7 = 66.
		int[] digits = { R.drawable.num1, R.drawable.num2, R.drawable.num0 };
		for (int i = 0; i < digits.length; i++) {
			Bitmap digit = BitmapFactory.decodeResource(next.getResources(), digits[i]);
			assertEquals(digit.getPixel(7, 10), screen.getPixel(45 + 14 * i + 7, 15));
		}
		// A fourth slot at x 45 + 42 + 7 = 94 must not match a 0, so the screen shows 120 and not
		// 1200.
		assertNotEquals(screen.getPixel(45 + 14 * 3 + 7, 15), BitmapFactory.decodeResource(next.getResources(), R.drawable.num0).getPixel(7, 10));
		// Retry finished only the old activity, and drawing a frame does not finish the new one.
		assertFalse(next.isFinishing());
	}
}
