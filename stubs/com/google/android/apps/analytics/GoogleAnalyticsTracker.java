/*
 * Stand-in for Google Analytics' GoogleAnalyticsTracker, which no package registry serves: it
 * queues the page views that TrackUtil tracks and logs them on dispatch. Nothing is sent.
 */
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalyticsTracker {
	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

	private final List<String> pending = new ArrayList<String>();
	private String accountId;

	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	public void start(String accountId, Context context) {
		this.accountId = accountId;
	}

	public void trackPageView(String page) {
		pending.add(page);
	}

	public boolean dispatch() {
		for (String page : pending) {
			Log.d("GoogleAnalyticsTracker", accountId + " page view " + page);
		}
		pending.clear();
		return true;
	}

	public void stop() {
		accountId = null;
	}
}
