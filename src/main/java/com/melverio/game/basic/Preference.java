/*
 * Keeps the best score and the sound on/off flag in the app's default shared preferences, and
 * caches that preferences object in a static field. Each accessor calls ensureInit first, so any
 * of them may be the first call made.
 */
package com.melverio.game.basic;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preference
{
	private static SharedPreferences _preferences;
	private static final String BEST_SCORE = "bestScore";
	private static final String MUSIC = "music";
	
	public static void setBest(Context context,long best)
	{		
		ensureInit(context);		
		SharedPreferences.Editor editor = _preferences.edit();
		editor.putLong(BEST_SCORE, best);
		// commit writes synchronously on the calling thread before returning.
		editor.commit();
	}
	
	public static long getBest(Context context)
	{
		ensureInit(context);
		return _preferences.getLong(BEST_SCORE, 0);
	}
	
	private static void ensureInit(Context context)
	{
		if(_preferences == null)
		{
			_preferences = PreferenceManager.getDefaultSharedPreferences(context);			
		}
	}
	
	public static boolean isSoundEffortEnable(Context context)
	{
		ensureInit(context);
		// Sound counts as on until setMusic(false) has been stored.
		return _preferences.getBoolean(MUSIC, true);
	}
	
	public static void setMusic(Context context, boolean open)
	{
		ensureInit(context);
		SharedPreferences.Editor editor = _preferences.edit();
		editor.putBoolean(MUSIC, open);
		editor.commit();
	}
}
