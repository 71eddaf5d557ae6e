package com.melverio.game.zootrip;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Options screen: its "music" check box is the key that Preference.isSoundEffortEnable reads.
 */
public class OptionActivity extends PreferenceActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle(R.string.app_title_options);
		// The first entry of options must stay the music check box, since CoverActivityTest clicks
		// item 0 to switch sound.
		addPreferencesFromResource(R.xml.options);
	}
}
