package com.melverio.score;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melverio.Ad;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the online score screen and talks to the score server: a GET of the server lists the top
 * entries, "name TAB score" a line, and a form POST of name and score answers the score's rank.
 */
public class ScoreUtil {
	static final String EXTRA_SERVER = "server";
	static final String EXTRA_BOTTOM = "bottom";
	/**
	 * Applies to connecting and to each read, so a silent server fails the call after 10 seconds.
	 */
	private static final int TIMEOUT_MS = 10000;

	/**
	 * The ad for the score screen; an Ad cannot travel in an Intent, so it waits here.
	 */
	static Ad _ad;

	public static void showView(Activity activity, int id, boolean visible) {
		activity.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Opens the score screen for the last saved score; finish also closes the calling activity.
	 */
	public static void redirectToSubmit(Activity activity, Ad ad, boolean bottom, String server,
			boolean finish) {
		// Set before the start so ScoreActivity.onCreate finds it; a later call replaces it for
		// every score screen.
		_ad = ad;
		Intent intent = new Intent(activity, ScoreActivity.class);
		intent.putExtra(EXTRA_SERVER, server);
		intent.putExtra(EXTRA_BOTTOM, bottom);
		activity.startActivity(intent);
		if (finish) {
			activity.finish();
		}
	}

	static List<String[]> queryTop(String server) throws IOException {
		List<String[]> top = new ArrayList<String[]>();
		for (String line : read(open(server))) {
			// Limit 2 keeps later tabs in the score part: "a\tb\tc" gives ["a", "b\tc"]; a line
			// without a tab gives one element.
			top.add(line.split("\t", 2));
		}
		return top;
	}

	static int submit(String server, String name, int score) throws IOException {
		HttpURLConnection conn = open(server);
		// Writing a body turns the request into a POST.
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = conn.getOutputStream();
		// Only the name needs encoding; an int holds no reserved characters.
		out.write(("name=" + URLEncoder.encode(name, "UTF-8") + "&score=" + score).getBytes("UTF-8"));
		out.close();
		try {
			// An empty answer (get(0)) or one that is not a number both surface as IOException, so
			// callers handle one kind of failure.
			return Integer.parseInt(read(conn).get(0).trim());
		} catch (RuntimeException e) {
			throw new IOException("bad answer from " + server, e);
		}
	}

	private static HttpURLConnection open(String server) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(server).openConnection();
		conn.setConnectTimeout(TIMEOUT_MS);
		conn.setReadTimeout(TIMEOUT_MS);
		return conn;
	}

	private static List<String> read(HttpURLConnection conn) throws IOException {
		List<String> lines = new ArrayList<String>();
		BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
		try {
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				lines.add(line);
			}
		} finally {
			// Closed and disconnected even when a read fails.
			in.close();
			conn.disconnect();
		}
		return lines;
	}
}
