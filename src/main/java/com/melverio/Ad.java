package com.melverio;

import android.app.Activity;

import com.google.ads.GoogleAdView;

/**
 * Shows an ad in the given view; bottom tells whether the view sits at the bottom of the screen.
 */
public interface Ad {
	/**
	 * ScoreActivity passes its ad_area view here, with bottom true unless the caller said
	 * otherwise.
	 */
	public void show(Activity activity, GoogleAdView adView, boolean bottom);
}
