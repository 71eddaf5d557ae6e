package com.melverio.recommend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melverio.score.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Cross-promotion: fetch loads the maker's current recommendation (title, description and store
 * link, a line each) in the background, and show offers it in the r_dlg dialog.
 */
public class RecommendUtil {
	/**
	 * Recommendation service endpoint.
	 */
	private static String server = "http://recommend.example/recommend";

	/**
	 * Title, description and store link once fetched; null before that or when the fetch failed.
	 */
	private static volatile String[] _recommend;

	public static void fetch(Activity activity) {
		// The last recommendation is forgotten first, so a failed fetch leaves none to show.
		_recommend = null;
		// The request runs off the main thread, where Android forbids network access; the result
		// reaches show only through the volatile field.
		new Thread() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(server).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
					// readLine returns null past the end, so a short reply leaves its last lines
					// null, and the check below keeps only replies with all three.
					String[] recommend = { in.readLine(), in.readLine(), in.readLine() };
					in.close();
					conn.disconnect();
					if (recommend[2] != null) {
						// The whole array is published in one write, so show never sees a
						// half-filled one.
						_recommend = recommend;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * Shows nothing when no recommendation was fetched.
	 */
	public static void show(final Activity activity) {
		// Read once into a local, because a fetch running now may set the field to null between
		// the check and its use.
		final String[] recommend = _recommend;
		if (recommend == null) {
			return;
		}
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.r_dlg);
		((TextView) dialog.findViewById(R.id.r_dlg_title)).setText(recommend[0]);
		((TextView) dialog.findViewById(R.id.r_dlg_desc)).setText(recommend[1]);
		dialog.findViewById(R.id.r_dlg_download).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(recommend[2])));
				dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.r_dlg_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
