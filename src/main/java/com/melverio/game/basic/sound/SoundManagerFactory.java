/*
 * Picks the sound backend on each call: the shared SoundManagerImpl when the stored sound flag is
 * on, otherwise a new MockSoundManager.
 */
package com.melverio.game.basic.sound;

import android.content.Context;

import com.melverio.game.basic.Preference;

public class SoundManagerFactory
{
	public static SoundManager getInstance(Context context)
	{
		SoundManager result;
		if(Preference.isSoundEffortEnable(context))
		{
			result =  SoundManagerImpl.getInstance(context);
		}
		else
		{
			result =  new MockSoundManager();
		}
		return result;
	}
}
