/*
 * Shows the server's top five and submits the last saved score under a name. onCreate reads the
 * server URL and the bottom flag from the Intent, fills the name from Storage, shows the ad that
 * ScoreUtil left in its static field, and starts a query. query and submit each run their network
 * call on a new thread and post a message to _handler, which hides the progress bar on every
 * message before updating the list or showing a toast. A successful submit marks the score as sent
 * and queries again, so the refreshed list can include the new entry.
 */
package com.melverio.score;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.GoogleAdView;

import java.io.IOException;
import java.util.List;

/**
 * The online score screen: the top five from the server, and the last score to submit under a
 * name. Network calls run on a background thread and report back to the handler.
 */
public class ScoreActivity extends Activity {
	/**
	 * One row per rank holding its rank, name and score view ids; its length of five caps how many
	 * entries showTop fills.
	 */
	private static final int[][] ROWS = {
		{ R.id.rank1, R.id.name1, R.id.score1 },
		{ R.id.rank2, R.id.name2, R.id.score2 },
		{ R.id.rank3, R.id.name3, R.id.score3 },
		{ R.id.rank4, R.id.name4, R.id.score4 },
		{ R.id.rank5, R.id.name5, R.id.score5 } };

	/**
	 * Set once in onCreate from the Intent extra and then read by the background threads of query
	 * and submit.
	 */
	private String _server;
	/**
	 * Read once in onCreate, so a submit sends the score that was saved when the screen opened.
	 */
	private int _score;
	private EditText _name;

	/**
	 * Message ids come from R; R.id.top carries the loaded top list.
	 */
	private Handler _handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			findViewById(R.id.network_progress).setVisibility(View.GONE);
			switch (msg.what) {
			case R.id.POST_REQUSET_OK:
				// Marked as submitted before the refresh, so a second tap is refused by the check
				// at the top of submit; arg1 carries the rank the server answered.
				Storage.saveSubmitted(ScoreActivity.this, true);
				toast(getString(R.string.rank_text, msg.arg1));
				query();
				break;
			case R.id.POST_REQUEST_FAILED:
				toast(getString(R.string.score_error));
				break;
			case R.id.QUERY_FAILED:
				toast(getString(R.string.query_failed));
				break;
			case R.id.top:
				// Unchecked cast: this message's obj is the list queryTop returned, each entry a
				// line split on its first tab.
				showTop((List<String[]>) msg.obj);
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score);
		_server = getIntent().getStringExtra(ScoreUtil.EXTRA_SERVER);
		_score = Storage.getLastScore(this);
		setTitle(getString(R.string.your_score, _score));

		_name = (EditText) findViewById(R.id.name);
		_name.setText(Storage.getName(this));
		findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});

		// _ad is static and set by redirectToSubmit; when it is null no ad is shown, and the
		// bottom flag defaults to true when the extra is missing.
		if (ScoreUtil._ad != null) {
			ScoreUtil._ad.show(this, (GoogleAdView) findViewById(R.id.ad_area),
					getIntent().getBooleanExtra(ScoreUtil.EXTRA_BOTTOM, true));
		}
		query();
	}

	private void query() {
		findViewById(R.id.network_progress).setVisibility(View.VISIBLE);
		new Thread() {
			@Override
			public void run() {
				try {
					// The message is built on the worker thread, but sendToTarget delivers it to
					// the main thread, where the views are changed.
					_handler.obtainMessage(R.id.top, ScoreUtil.queryTop(_server)).sendToTarget();
				} catch (IOException e) {
					// Only IOException is caught; submit in ScoreUtil wraps an unreadable answer
					// as one, so such answers also end in a failure message.
					_handler.sendEmptyMessage(R.id.QUERY_FAILED);
				}
			}
		}.start();
	}

	/**
	 * A score is sent once: after the server took it, Storage marks it submitted.
	 */
	private void submit() {
		if (Storage.isSubmited(this)) {
			toast(getString(R.string.have_submitted));
			return;
		}
		// The trimmed name is saved even when empty, while an empty name is sent as the anonymous
		// string.
		String name = _name.getText().toString().trim();
		Storage.saveName(this, name);
		final String sent = name.length() == 0 ? getString(R.string.anonymous) : name;
		findViewById(R.id.network_progress).setVisibility(View.VISIBLE);
		new Thread() {
			@Override
			public void run() {
				try {
					// The rank is the number on the first line of the reply; an empty or
					// non-numeric reply arrives here as an IOException.
					int rank = ScoreUtil.submit(_server, sent, _score);
					_handler.obtainMessage(R.id.POST_REQUSET_OK, rank, 0).sendToTarget();
				} catch (IOException e) {
					_handler.sendEmptyMessage(R.id.POST_REQUEST_FAILED);
				}
			}
		}.start();
	}

	private void showTop(List<String[]> top) {
		for (int i = 0; i < ROWS.length; i++) {
			// A row is filled only when the server sent that many lines and the line held a tab;
			// with three lines, rows four and five are blanked, and a line without a tab blanks
			// just its own row.
			boolean has = i < top.size() && top.get(i).length == 2;
			((TextView) findViewById(ROWS[i][0])).setText(has ? String.valueOf(i + 1) : "");
			((TextView) findViewById(ROWS[i][1])).setText(has ? top.get(i)[0] : "");
			((TextView) findViewById(ROWS[i][2])).setText(has ? top.get(i)[1] : "");
		}
	}

	private void toast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}
}
