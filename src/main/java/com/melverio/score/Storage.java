/*
 * Stores game scores and player settings as key-value pairs in Android SharedPreferences. The
 * public static getters and setters each pass a fixed key to a typed private helper. Every helper
 * opens the same preferences file on each call, and each save commits its own editor. Saving a
 * last score also clears the submitted flag, so each new score starts out as not yet submitted.
 */
package com.melverio.score;

import android.content.Context;
import android.content.SharedPreferences;

public class Storage {
	private static final String SCORE_PREFERENCE = "score";	
	private static final String BEST_SCORE = "best";
	private static final String LAST_SCORE = "last";
	private static final String LAST_SUBMITED = "submitted";
	private static final String SOUND = "sound";
	private static final String VIBRATE = "vibrate";
	private static final String NAME = "name";

	/**
	 * In-memory copy of the last score; it starts at 0 in each process and only saveLastScore
	 * changes it.
	 */
	private static int lastScore = 0;
	
	public static int getBestScore(Context context) {
		return getInt(context, BEST_SCORE, 0);		
	}

	/**
	 * Reads the static field, not the stored last key, so after a process restart this returns 0
	 * until a new score is saved.
	 */
	public static int getLastScore(Context context) {
		return lastScore;
	}

	public static void saveBestScore(Context context, int score) {
		saveInt(context, BEST_SCORE, score);
	}
	
	public static void saveLastScore(Context context, int score) {
		saveInt(context, LAST_SCORE, score);
		// A new score resets the submitted flag to false, and isSubmited reports false until
		// saveSubmitted(context, true) runs.
		saveSubmitted(context, false);
		
		lastScore = score;
	}

	public static void saveSubmitted(Context context, boolean submit) {
		saveBoolean(context, LAST_SUBMITED, submit);
	}
	
	public static boolean isSoundOn(Context context) {
		// Sound counts as on when the key was never written, while vibration below counts as off.
		return getBoolean(context, SOUND, true);		
	}
	
	public static void setSound(Context context, boolean isSoundOn) {
		saveBoolean(context, SOUND, isSoundOn);
	}
	
	public static boolean isSubmited(Context context) {
		// Defaults to true, so before any score is saved the flag reads as already submitted.
		return getBoolean(context, LAST_SUBMITED, true);
	}

	public static boolean isVibrateOn(Context context) {
		return getBoolean(context, VIBRATE, false);		
	}
	
	public static void setVibrate(Context context, boolean isVibrateOn) {
		saveBoolean(context, VIBRATE, isVibrateOn);
	}
	
	//saving/ loading
	private static String getString(Context context, String tag, String defaultVal){
		SharedPreferences setting = getPreferenceManager(context);
		return setting.getString(tag, defaultVal);
	}
	
	private static int getInt(Context context, String tag, int defaultVal){
		SharedPreferences setting = getPreferenceManager(context);
		return setting.getInt(tag, defaultVal);
	}

	private static boolean getBoolean(Context context, String tag, boolean defaultVal){
		SharedPreferences setting = getPreferenceManager(context);
		return setting.getBoolean(tag, defaultVal);
	}

	private static void saveInt(Context context, String tag, int value){
		SharedPreferences setting = getPreferenceManager(context);
		SharedPreferences.Editor editor = setting.edit();
		editor.putInt(tag, value);
		// commit writes synchronously before returning, so a read right after sees the value; the
		// other save helpers do the same.
		editor.commit();
	}

	private static void saveString(Context context, String tag, String value){
		SharedPreferences setting = getPreferenceManager(context);
		SharedPreferences.Editor editor = setting.edit();
		editor.putString(tag, value);
		editor.commit();
	}

	/**
	 * Every value shares the one "score" file opened in private mode.
	 */
	private static SharedPreferences getPreferenceManager(Context context) {
		return context.getSharedPreferences(SCORE_PREFERENCE, Context.MODE_PRIVATE);
	}

	private static void saveBoolean(Context context, String tag, boolean value) {
		SharedPreferences setting = getPreferenceManager(context);
		SharedPreferences.Editor editor = setting.edit();
		editor.putBoolean(tag, value);
		editor.commit();
	}

	public static void saveName(Context context, String name) {
		saveString(context, NAME, name);
	}
	
	public static CharSequence getName(Context context) {
		// Returns an empty string when no name has been saved.
		return getString(context, NAME, "");
	}
}
