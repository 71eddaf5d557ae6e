/*
 * Wraps an analytics tracker that records one page view and sends it right away, and keeps a
 * preference flag that marks tracking as done; every method is synchronized on the class, so calls
 * that touch the shared tracker field do not interleave.
 */
package com.melverio.game.zootrip.global;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class TrackUtil {
	private static final String GA_TRACK = "ga_track";
	private static final String TRACK_ID = "UA-00000000-0";
	private static GoogleAnalyticsTracker tracker;

	public static synchronized boolean isGaTracked(Context context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		return preferences.getBoolean(GA_TRACK, false);
	}

	public static synchronized void setGaTracked(Context context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putBoolean(GA_TRACK, true);
		edit.commit();
	}

	public static synchronized void track(Context context) {
		// Each call replaces the stored tracker, so stopTrack stops whichever tracker was stored
		// last.
		tracker = GoogleAnalyticsTracker.getInstance();

		// Start the tracker in manual dispatch mode...
		tracker.start(TRACK_ID, context);

		tracker.trackPageView("/");
		tracker.dispatch();
	}

	public static synchronized void stopTrack() {
		// Setting the field to null afterwards makes a second stopTrack call do nothing.
		if (tracker != null) {
			tracker.stop();
			tracker = null;
		}
	}
}
