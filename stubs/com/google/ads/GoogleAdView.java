/*
 * Stand-in for the AdSense ad SDK's GoogleAdView, which no package registry serves: a plain box
 * where an ad would be, showing the spec it was handed. It fetches no ad.
 */
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class GoogleAdView extends TextView {
	public GoogleAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		setText("Ad");
	}

	/** Nothing is fetched, so there is nothing to refresh. */
	public void setAutoRefreshSeconds(int seconds) {
	}

	public void showAds(AdSenseSpec spec) {
		setText(spec.toString());
	}
}
