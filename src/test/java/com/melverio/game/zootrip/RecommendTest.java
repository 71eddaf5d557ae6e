/*
 * Robolectric tests of the recommendation dialog at game over, against a local HTTP server started
 * for each test that answers with a title, a description and a store link. settle waits for the
 * fetch thread the cover started, and a game-over message then shows the dialog. With the URL
 * pointed at that server, download must open the link and cancel must start nothing; with the
 * default closed URL, no dialog appears and the game-over panel still works.
 */
package com.melverio.game.zootrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class RecommendTest {
	private static final String LINK = "market://details?id=com.example.jungle";
	/**
	 * Started on port 0 so the system picks a free port, which getPort reads back; stopped after
	 * each test.
	 */
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		Host.setUp();
		server = StandInServer.start(0, "Jungle Run", "Run through the jungle.", LINK);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Starts at the cover, which fetches, and plays Play to a game over. */
	private GameActivity gameOver() throws Exception {
		GameActivity game = Host.startGame();
		// Waits for the fetch thread and runs what it posted, so the recommendation is stored
		// before the game-over message.
		Host.settle();
		game.sendMessage(R.id.msg_game_over, 50, 0);
		shadowOf(Looper.getMainLooper()).idle();
		return game;
	}

	@Test
	public void theCoversRecommendationIsOfferedAtGameOver() throws Exception {
		// Pointed before gameOver starts the cover, because the fetch thread reads the URL when it
		// runs.
		Host.pointAt(Host.closedUrl("/score"), "http://127.0.0.1:" + server.getPort() + "/recommend");
		GameActivity game = gameOver();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Jungle Run", ((TextView) dialog.findViewById(R.id.r_dlg_title)).getText().toString());
		assertEquals("Run through the jungle.", ((TextView) dialog.findViewById(R.id.r_dlg_desc)).getText().toString());
		dialog.findViewById(R.id.r_dlg_download).performClick();
		// Download must start a VIEW of exactly the third line and dismiss the dialog.
		Intent store = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(LINK, store.getDataString());
		assertFalse(dialog.isShowing());

		// A second game over shows the dialog again.
		game.sendMessage(R.id.msg_game_over, 50, 0);
		shadowOf(Looper.getMainLooper()).idle();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.r_dlg_cancel).performClick();
		assertFalse(dialog.isShowing());
		// Cancel only dismisses; the download's Intent was already taken above, so nothing is
		// left.
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void withTheServiceDownGameOverShowsNoDialog() throws Exception {
		// Host.setUp left the recommendation URL on a closed port, so the fetch fails, nothing is
		// stored and show returns early.
		GameActivity game = gameOver();
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(View.VISIBLE, game.findViewById(R.id.game_over_panel).getVisibility());
		game.findViewById(R.id.game_over_retry).performClick();
		assertEquals(GameActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}
}
