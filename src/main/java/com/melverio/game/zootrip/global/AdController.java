/*
 * Finds the ad view in an activity's layout and starts auto-refreshing text and image ads in it
 * through one shared instance; initAdArea looks the view up, and show builds the ad spec from the
 * fixed client, channel and name fields plus one randomly drawn keyword.
 */
package com.melverio.game.zootrip.global;

import android.app.Activity;
import android.view.View;

import com.melverio.Ad;
import com.melverio.game.zootrip.R;
import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;

import java.util.Random;

public class AdController implements Ad {

	public final static String CLIENT_ID = "ca-mb-app-pub-0000000000000000";
	public final static String CHANNEL_ID = "0000000000";
	public final static String COMPANY_NAME = "Example Studio";
	public final static String APP_NAME = "Zoo Trip";

	public final static String[] KEYWORDS = { "sport" };

	private static Random _randomSrc = new Random();

	public final static AdController INSTANCE = new AdController();

	public static void initAdArea(Activity activity, boolean bottom) {
		GoogleAdView adView = (GoogleAdView) activity
				.findViewById(R.id.ad_area);
		INSTANCE.show(activity, adView, bottom);
	}

	@Override
	public void show(Activity activity, GoogleAdView adView, boolean bottom) {
		// A layout without an ad_area view makes findViewById return null, and then no ad is
		// shown.
		if (null == adView) {
			return;
		}
		adView.setVisibility(View.VISIBLE);
		// With one entry in KEYWORDS, nextInt(1) always returns 0, so every request uses that
		// keyword.
		String kw = KEYWORDS[_randomSrc.nextInt(KEYWORDS.length)];
		// An ad placed at the bottom expands upward (TOP), and any other expands downward.
		AdSenseSpec adSenseSpec = new AdSenseSpec(CLIENT_ID)
				.setCompanyName(COMPANY_NAME).setAppName(APP_NAME)
				.setKeywords(kw).setAdType(AdSenseSpec.AdType.TEXT_IMAGE)
				.setChannel(CHANNEL_ID)
				.setExpandDirection(
						bottom ? AdSenseSpec.ExpandDirection.TOP
								: AdSenseSpec.ExpandDirection.BOTTOM);

		adSenseSpec.setAdTestEnabled(false);
		adView.setAutoRefreshSeconds(180);// 3min
		adView.showAds(adSenseSpec);
	}

}
