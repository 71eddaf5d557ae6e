/*
 * Robolectric checks of the stored values the score screen depends on, read and written through
 * the application context. They cover Storage's pending score, submitted flag and name, and
 * Preference's best score and music setting.
 */
package com.melverio.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.melverio.game.basic.Preference;
import com.melverio.game.zootrip.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored state the jobs rest on: the pending score and name, the best score and music. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
	private Context context;

	@Before
	public void setUp() {
		Host.setUp();
		context = RuntimeEnvironment.getApplication();
	}

	@Test
	public void aNewScoreIsPendingUntilSubmitted() {
		// With no score saved yet there is nothing pending, and the name starts empty.
		assertTrue("nothing to submit before a game", Storage.isSubmited(context));
		assertEquals("", Storage.getName(context).toString());
		Storage.saveLastScore(context, 120);
		assertEquals(120, Storage.getLastScore(context));
		// Saving a score clears the submitted flag until saveSubmitted(true) sets it again.
		assertFalse(Storage.isSubmited(context));
		Storage.saveSubmitted(context, true);
		Storage.saveName(context, "Ann");
		assertTrue(Storage.isSubmited(context));
		assertEquals("Ann", Storage.getName(context).toString());
	}

	@Test
	public void bestScoreStartsAtZeroAndMusicOn() {
		assertEquals(0, Preference.getBest(context));
		assertTrue(Preference.isSoundEffortEnable(context));
		Preference.setBest(context, 300);
		Preference.setMusic(context, false);
		assertEquals(300, Preference.getBest(context));
		// setMusic(false) is what turns isSoundEffortEnable off.
		assertFalse(Preference.isSoundEffortEnable(context));
	}
}
