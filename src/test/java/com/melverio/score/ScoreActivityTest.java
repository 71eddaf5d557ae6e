/*
 * Robolectric tests of the score screen against a local HTTP server, started on a free port for
 * each test and stopped after it. Each test ends a game by message, follows its Submit button to
 * the next activity, types a name and submits. It then checks the toast, the stored submitted flag
 * and the ranked rows the screen lists.
 */
package com.melverio.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.melverio.game.zootrip.GameActivity;
import com.melverio.game.zootrip.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ScoreActivityTest {
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		Host.setUp();
		server = StandInServer.start(0);
		// Score requests go to the local server's /score path, and the recommendation address
		// comes from Host.closedUrl.
		Host.pointAt("http://127.0.0.1:" + server.getPort() + "/score", Host.closedUrl("/recommend"));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Ends a game whose message carries value, then opens the score screen with Submit. */
	private Activity submitFromGameOver(int value) throws Exception {
		GameActivity game = Host.startGame();
		game.sendMessage(R.id.msg_game_over, value, 0);
		// Runs the posted game-over message before the Submit button is clicked.
		shadowOf(Looper.getMainLooper()).idle();
		game.findViewById(R.id.game_over_submit).performClick();
		Activity screen = Host.startNext(game);
		assertFalse(game.isFinishing());
		// Lets the screen's first list query finish, so its rows or its failure toast are in place
		// when the test starts checking.
		Host.settle();
		return screen;
	}

	private static void submitAs(Activity screen, String name) throws Exception {
		((EditText) screen.findViewById(R.id.name)).setText(name);
		screen.findViewById(R.id.submit).performClick();
		Host.settle();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void twoGamesUnderTwoNamesAreRankedAndBothListed() throws Exception {
		Activity first = submitFromGameOver(50);
		// The title shows twice the message value: 50 gives 100 here, and 40 below gives 80.
		assertEquals(first.getString(R.string.your_score, 100), first.getTitle().toString());
		submitAs(first, "Ann");
		assertEquals(first.getString(R.string.rank_text, 1), ShadowToast.getTextOfLatestToast());
		assertTrue(Storage.isSubmited(first));

		Activity second = submitFromGameOver(40);
		submitAs(second, "Bob");
		// The server ranks by score, highest first, so 80 lands second behind 100 and the third
		// row stays empty.
		assertEquals(second.getString(R.string.rank_text, 2), ShadowToast.getTextOfLatestToast());
		assertEquals("1", text(second, R.id.rank1));
		assertEquals("Ann", text(second, R.id.name1));
		assertEquals("100", text(second, R.id.score1));
		assertEquals("2", text(second, R.id.rank2));
		assertEquals("Bob", text(second, R.id.name2));
		assertEquals("80", text(second, R.id.score2));
		assertEquals("", text(second, R.id.name3));
	}

	@Test
	public void aSubmittedScoreIsNotSentAgain() throws Exception {
		Activity screen = submitFromGameOver(50);
		submitAs(screen, "Ann");
		submitAs(screen, "Ann");
		assertEquals(screen.getString(R.string.have_submitted), ShadowToast.getTextOfLatestToast());
		// The repeated submit sent nothing, so the list still holds a single entry.
		assertEquals("", text(screen, R.id.name2));
		// The name is kept for the next screen.
		assertEquals("Ann", text(submitFromGameOver(30), R.id.name));
	}

	@Test
	public void anEmptyNameIsSentAsAnonymous() throws Exception {
		Activity screen = submitFromGameOver(50);
		submitAs(screen, "");
		assertEquals(screen.getString(R.string.anonymous), text(screen, R.id.name1));
	}

	@Test
	public void withTheServerDownTheScreenSaysSoAndNothingIsMarkedSent() throws Exception {
		server.stop();
		Activity screen = submitFromGameOver(50);
		// With the server stopped, the screen's opening list query fails and says so.
		assertEquals(screen.getString(R.string.query_failed), ShadowToast.getTextOfLatestToast());
		submitAs(screen, "Ann");
		assertEquals(screen.getString(R.string.score_error), ShadowToast.getTextOfLatestToast());
		// The failed submit leaves the score pending.
		assertFalse(Storage.isSubmited(screen));
	}
}
