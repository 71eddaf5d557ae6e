package com.melverio.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.melverio.Ad;
import com.melverio.game.zootrip.global.AdController;

/**
 * Hands the player to the app store's list of the publisher's games.
 */
public class MoreHelper
{
	private static final String STORE_SEARCH = "market://search?q=pub:";

	/**
	 * The store shows its own page, so the ad is not used there.
	 */
	public static void showMoreGames(Activity activity, Ad ad)
	{
		// Uri.encode keeps spaces and reserved characters in the name from breaking the q
		// parameter; CoverActivityTest reads it back as "pub:" plus the name.
		Uri uri = Uri.parse(STORE_SEARCH + Uri.encode(AdController.COMPANY_NAME));
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
}
