/*
 * Drives one started game's rule objects directly, taking Game, its GameFSM, GameTrack and
 * Position out of private fields with Host.get. Each test sets by hand the state it needs, such as
 * status, position, speed or course, then calls a single calc, so each result comes from one step
 * of the rules and not from the draw thread. course writes into Position's own slot array, so only
 * the chosen tree, or nothing at all, lies in the lion's path.
 */
package com.melverio.game.zootrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melverio.game.zootrip.global.Constants;
import com.melverio.game.zootrip.sprite.Position;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The rules under a game: GameFSM's rounds, GameTrack's physics and Position's placement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class GameRulesTest {
	/**
	 * Set again in setUp for each test; all four come from one game, so a change made through one
	 * is seen by the others.
	 */
	private GameActivity activity;
	private Game game;
	private GameFSM fsm;
	private GameTrack track;
	private Position position;

	@Before
	public void setUp() {
		Host.setUp();
		// Started straight from an Intent rather than through the cover, so no launcher activity
		// runs first.
		activity = Host.start(GameActivity.class, new Intent(RuntimeEnvironment.getApplication(), GameActivity.class));
		game = Host.get(activity, "_game");
		fsm = Host.get(game, "_FSM");
		track = Host.get(game, "_track");
		position = Host.get(game, "_position");
	}

	/** Clears the course, or leaves one tree at x. */
	private void course(int tree) {
		// Host.get returns Position's own array, so the fill changes the course in place; slot
		// TREE then holds the tree's x.
		int[] slots = Host.get(position, "_arry");
		Arrays.fill(slots, 0);
		slots[Position.TREE] = tree;
	}

	private void fly(int x, int y, float speedX, float speedY) {
		// Puts the lion in flight at (x, y) with the given speeds, skipping the aim and power
		// steps.
		game.setStatus(GameFSM.Fly);
		game.setX(x);
		game.setY(y);
		game.setSpeedX(speedX);
		game.setSpeedY(speedY);
	}

	@Test
	public void tapsOnlyAdvanceAimingAndPower() {
		// In Ready, and then in Fly, a touch leaves the status unchanged.
		fsm.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(GameFSM.Ready, game.getStatus());
		game.setStatus(GameFSM.Fly);
		fsm.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(GameFSM.Fly, game.getStatus());
	}

	@Test
	public void fiveLaunchesEachStopBackToReadyThenTheEnd() {
		course(0);
		for (int launch = 1; launch <= 5; launch++) {
			game.setStatus(GameFSM.Swing);
			// Leaving Swing launches and uses up one of the five tries: after the third launch, 5
			// - 3 = 2 are left.
			assertEquals(GameFSM.Fly, fsm.nextStatus());
			assertEquals(5 - launch, game.getTimes());
			fly(launch * 100, 0, 0, 0);
			// At zero speed and with no obstacle, one calc stops the lion and the next returns to
			// Ready, or to End after the fifth launch.
			fsm.calc();
			assertEquals(GameFSM.Stop, game.getStatus());
			fsm.calc();
			assertEquals(launch < 5 ? GameFSM.Ready : GameFSM.End, game.getStatus());
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.game_over_panel).getVisibility());
		// The last launch ends at x 500, and 500 / 10 * 2 = 100 is the score shown.
		assertEquals("100", ((TextView) activity.findViewById(R.id.game_over_score)).getText().toString());
	}

	@Test
	public void inTheAirFrictionAndGravitySlowTheLion() {
		course(0);
		fly(0, 100, 10, 0);
		track.calc();
		// One frame in the air takes 1 off the forward speed, 10 to 9, and adds -_g to a vertical
		// speed of 0.
		assertEquals(9f, game.getSpeedX(), 0);
		assertEquals(-GameTrack._g, game.getSpeedY(), 0);
		// Going back needs one and a half times the friction.
		fly(0, 100, -10, 0);
		track.calc();
		// Backward speed loses 1.5 instead: -10 becomes -8.5.
		assertEquals(-8.5f, game.getSpeedX(), 0);
	}

	@Test
	public void theGroundBouncesAFastLionAndStopsASlowOne() {
		course(0);
		fly(0, 0, 200, -100);
		track.calc();
		assertEquals(0, game.getY());
		// A landing at speed 200 keeps y at 0 and costs 6, leaving 194, while the fall at -100
		// bounces up at 70 to 80.
		assertEquals(194f, game.getSpeedX(), 0);
		assertTrue(game.getSpeedY() >= 70 && game.getSpeedY() <= 80);

		fly(0, 0, 20, -20);
		track.calc();
		// At 20 and -20 the bounce is too weak, so both speeds drop to 0 and the lion counts as
		// stopped.
		assertEquals(0f, game.getSpeedX(), 0);
		assertEquals(0f, game.getSpeedY(), 0);
		assertTrue(game.isStoped());
	}

	@Test
	public void aTreeThrowsBackALionThatHitsIt() {
		// Falling straight onto the canopy (at 127, seen 25 above the lion) bounces it up.
		course(130 + 100);
		fly(100, 105, 0, -100);
		track.calc();
		// The lion rests one unit above the canopy line, less its vertical offset, and bounces up
		// at 80 to 90.
		assertEquals(127 + 1 - Constants.LION_offY, game.getY());
		assertTrue(game.getSpeedY() >= 80 && game.getSpeedY() <= 90);

		// Running into the trunk (at tree - 120, seen 40 ahead) throws it back.
		course(165);
		fly(0, 50, 200, 0);
		track.calc();
		// The trunk seen at 165 - 120 = 45 stops the lion one unit short, less its horizontal
		// offset, and the speed turns back to between -80 and -100.
		assertEquals(45 - 1 - Constants.LION_offX, game.getX());
		assertTrue(game.getSpeedX() <= -80 && game.getSpeedX() >= -100);
	}

	@Test
	public void placementKeepsKindsApartAndTheStartClear() {
		int width = Constants.LOGIC_GAME_WIDTH;
		// Twenty fixed seeds make the random placement repeatable; reset runs after each seed so
		// the seed takes effect.
		for (long seed = 1; seed <= 20; seed++) {
			game.getRandom().setSeed(seed);
			position.reset();
			for (int kind = Position.TREE; kind <= Position.BED; kind++) {
				// MINI_MILESTONE serves as the start and also comes back when no further position
				// exists, which ends the inner walk for that kind.
				int at = position.getPosition(kind, Position.MINI_MILESTONE);
				if (kind != Position.TREE && kind != Position.ELEPANT) {
					assertTrue("only trees and elephants come first", at >= -1000 + width);
				}
				int count = 1;
				for (int next = position.getPosition(kind, at); next != Position.MINI_MILESTONE; next = position.getPosition(kind, at)) {
					assertTrue("a screen apart", next >= at + width);
					// Every later position lies at or below -100, or at least half a screen out.
					assertTrue("not on the first half screen", next <= -100 || next >= width / 2);
					at = next;
					count++;
				}
				if (kind == Position.TREE) {
					// Trees keep coming: more than 100 are found before the walk ends.
					assertTrue("trees past the hundredth are found", count > 100);
				}
			}
		}
	}
}
