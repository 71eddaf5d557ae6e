package com.melverio.game.zootrip;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.melverio.game.basic.Preference;
import com.melverio.game.basic.sound.SoundManagerImpl;
import com.melverio.game.zootrip.sprite.BitmapRes;
import com.melverio.recommend.RecommendUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.net.ServerSocket;

/**
 * The host's part of a run in Robolectric: media info for MediaPlayer, fresh app statics, the
 * servers' URLs pointed at this machine, the launcher start, and waiting for background work.
 */
public final class Host {
	private Host() {
	}

	/** Runs before each test: statics of the app outlive a test in one Robolectric run. */
	public static void setUp() {
		// Every media source claims a 1000 ms length and prepares without delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Cleared so each test reads preferences from its own application.
		setStatic(Preference.class, "_preferences", null);
		setStatic(SoundManagerImpl.class, "INSTANCE", null);
		BitmapRes._cache.clear();
		// By default both servers point at closed ports, so network calls fail fast.
		pointAt(closedUrl("/score"), closedUrl("/recommend"));
	}

	/** Points the score and recommendation URLs at this machine. */
	public static void pointAt(String scoreUrl, String recommendUrl) {
		setStatic(GameActivity.class, "server", scoreUrl);
		setStatic(RecommendUtil.class, "server", recommendUrl);
	}

	/** A loopback URL on which nothing listens. */
	public static String closedUrl(String path) {
		// Binding port 0 takes a free port; closing the socket leaves nothing listening on it.
		try (ServerSocket socket = new ServerSocket(0)) {
			return "http://127.0.0.1:" + socket.getLocalPort() + path;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Starts the manifest's MAIN/LAUNCHER activity as the launcher does. */
	public static Activity startLauncher() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		return start(type, launch);
	}

	/** The game as the cover's Play starts it. */
	public static GameActivity startGame() throws ClassNotFoundException {
		Activity cover = startLauncher();
		cover.findViewById(R.id.cover_play).performClick();
		return (GameActivity) startNext(cover);
	}

	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup runs create, start and resume; visible attaches the window so views can be
		// clicked.
		return Robolectric.buildActivity(type, intent).setup().visible().get();
	}

	/** Starts the activity that the given one asked for last, as the system would. */
	public static Activity startNext(Activity from) throws ClassNotFoundException {
		Intent next = shadowOf(from).getNextStartedActivity();
		return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
	}

	/**
	 * Waits for the app's background threads and runs what they posted to the main thread, until
	 * neither is left (what runs on the main thread may start another thread).
	 */
	public static void settle() throws InterruptedException {
		// At most ten rounds; work that keeps spawning more work fails the test.
		for (int round = 0; round < 10; round++) {
			boolean waited = false;
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				// The app's threads are anonymous Thread subclasses in com.melverio, so the class
				// name picks them out.
				String name = thread.getClass().getName();
				// GameViewThread is left out; it ends through surfaceDestroyed, as
				// GameActivityTest does.
				if (name.startsWith("com.melverio.") && !(thread instanceof GameViewThread)) {
					// A finished thread's join returns at once; a stuck one costs up to 15
					// seconds.
					thread.join(15000);
					waited = true;
				}
			}
			// Done only when no app thread was seen and the main looper has nothing queued.
			if (!waited && shadowOf(Looper.getMainLooper()).isIdle()) {
				return;
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("background work did not settle", false);
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Object owner, String field) {
		// Walks up the superclasses, since getDeclaredField sees only a class's own fields.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field f = type.getDeclaredField(field);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				// declared further up
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(field);
	}

	private static void setStatic(Class<?> type, String field, Object value) {
		try {
			Field f = type.getDeclaredField(field);
			f.setAccessible(true);
			f.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
