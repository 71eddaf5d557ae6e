/*
 * Reads and writes two game settings, the sound switch and the best score, in the app's default
 * SharedPreferences; each method loads them lazily on first use and keeps them in a static field
 * shared by all callers.
 */
package com.melverio.game.zootrip.global;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharedPreferences ... maybe can be replaced with ContentProvider?
 */

public class CCPrefs {

	private final static String SOUND_EFFECT_ENABLED = "sound_enabled";
	private final static String ALLTIME_RECORD = "alltime_record";

	public final static long WORST_RECORD = 0;

	private static SharedPreferences _preferences;

	private static void ensureInit(Context context) {
		if (null == _preferences) {
			_preferences = PreferenceManager.getDefaultSharedPreferences(context);
		}
	}

	public static boolean isSoundEnabled(Context context) {
		ensureInit(context);
		// Sound stays on until the player turns it off, because a missing key returns true.
		return _preferences.getBoolean(SOUND_EFFECT_ENABLED, true);
	}

	public static void enableSound(Context context, boolean enable) {
		ensureInit(context);

		SharedPreferences.Editor edit = _preferences.edit();
		edit.putBoolean(SOUND_EFFECT_ENABLED, enable);
		edit.commit();
	}
	

	public static long getAllTimeHistory(Context context){
		ensureInit(context);
		// Before any score is saved, this returns WORST_RECORD, which is 0.
		return _preferences.getLong(ALLTIME_RECORD, WORST_RECORD); 
	}
	
	public static void setAllTimeHistory(Context context, long score){
		ensureInit(context);
		SharedPreferences.Editor edit = _preferences.edit();
		edit.putLong(ALLTIME_RECORD, score);
		edit.commit();
	}

}
