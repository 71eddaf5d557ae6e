/*
 * Robolectric tests of the launcher screen in landscape. Each test resets the app's statics and
 * starts the manifest's launcher activity through Host, then clicks one cover button and checks
 * what follows. Play must start GameActivity, Options opens the preferences screen, whose first
 * item switches between the real and the silent sound manager, and More must send a market search
 * for the publisher.
 */
package com.melverio.game.zootrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.ListView;

import com.google.ads.GoogleAdView;
import com.melverio.game.basic.sound.MockSoundManager;
import com.melverio.game.basic.sound.SoundManagerFactory;
import com.melverio.game.basic.sound.SoundManagerImpl;
import com.melverio.game.zootrip.global.AdController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class CoverActivityTest {
	/**
	 * Started anew before each test, after Host.setUp, so nothing a previous test left in the
	 * statics carries over.
	 */
	private Activity cover;

	@Before
	public void setUp() throws Exception {
		Host.setUp();
		cover = Host.startLauncher();
	}

	@Test
	public void theLauncherShowsTheCoverWithItsButtonsAndAd() {
		assertTrue(cover instanceof CoverActivity);
		// All four views must be visible, the ad area included, which must also be a GoogleAdView.
		for (int id : new int[] { R.id.cover_play, R.id.cover_option, R.id.cover_more, R.id.ad_area }) {
			assertEquals(View.VISIBLE, cover.findViewById(id).getVisibility());
		}
		assertTrue(cover.findViewById(R.id.ad_area) instanceof GoogleAdView);
	}

	@Test
	public void playStartsTheGame() {
		cover.findViewById(R.id.cover_play).performClick();
		// getNextStartedActivity takes the Intent that the click asked for; Robolectric does not
		// start that activity by itself.
		Intent next = shadowOf(cover).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void theMusicOptionSwitchesSoundOffAndOn() throws Exception {
		// Sound starts on because Host.setUp cleared the cached preferences and the sound manager
		// instance.
		assertTrue(SoundManagerFactory.getInstance(cover) instanceof SoundManagerImpl);
		cover.findViewById(R.id.cover_option).performClick();
		PreferenceActivity options = (PreferenceActivity) Host.startNext(cover);
		assertEquals(cover.getString(R.string.app_title_options), options.getTitle().toString());

		ListView list = options.getListView();
		// The list has no real window here, so it is measured and laid out by hand at 800 by 600;
		// until then it holds no child for getChildAt(0) to return.
		list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 800, 600);
		// Each click on the first item flips the music box: the first click makes the factory
		// return the silent manager, and the second brings back the real one.
		list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
		assertTrue(SoundManagerFactory.getInstance(cover) instanceof MockSoundManager);
		list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
		assertTrue(SoundManagerFactory.getInstance(cover) instanceof SoundManagerImpl);
	}

	@Test
	public void moreOpensThePublishersGamesInTheStore() {
		cover.findViewById(R.id.cover_more).performClick();
		Intent next = shadowOf(cover).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		assertEquals("market", next.getData().getScheme());
		// getQueryParameter decodes the value, so the encoded company name compares equal to the
		// raw constant.
		assertEquals("pub:" + AdController.COMPANY_NAME, next.getData().getQueryParameter("q"));
	}
}
