/*
 * Shows the full-screen title screen with play, more and options buttons, and routes every click
 * through one shared listener. A click starts GameActivity, opens OptionActivity or shows more
 * games. onCreate also creates the sound manager early, sets up the ad area, starts tracking and
 * fetches recommendations, and onDestroy stops the tracking.
 */
package com.melverio.game.zootrip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melverio.activity.MoreHelper;
import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.basic.sound.SoundManagerFactory;
import com.melverio.game.zootrip.global.AdController;
import com.melverio.game.zootrip.global.TrackUtil;
import com.melverio.recommend.RecommendUtil;

public class CoverActivity extends Activity
{

	private View.OnClickListener _onClickListener = new View.OnClickListener()
	{		
		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
				case R.id.cover_play:
					quickStart();
					break;
				case R.id.cover_more:
					tryMore();
					break;
				case R.id.cover_option:
					gotoOptions();
					break;
				default:
					break;
			}
		}
	};

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature has to come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
		setContentView(R.layout.cover);
		
		initBtns();
		
		// The result is discarded; the call is made for its side effect. With sound on, that side
		// effect loads every effect now, before the first click needs one.
		SoundManagerFactory.getInstance(this);
		
		AdController.initAdArea(this,false);
		
		TrackUtil.track(this);
		
		RecommendUtil.fetch(this);
	}
	
	@Override
	protected void onDestroy()
	{
		TrackUtil.stopTrack();
		super.onDestroy();
	}

	private void initBtns()
	{
		findViewById(R.id.cover_play).setOnClickListener(_onClickListener );
		findViewById(R.id.cover_more).setOnClickListener(_onClickListener );
		findViewById(R.id.cover_option).setOnClickListener(_onClickListener );
	}

	private void gotoOptions()
	{
		Intent intent = new Intent(this,OptionActivity.class);
		startActivity(intent);
	}

	private void quickStart()
	{
		// The start effect is requested before the game screen launches; with sound off the
		// factory returns a mock, so nothing plays.
		SoundManagerFactory.getInstance(this).playSoundEffect(SoundManager.Type.Start);
		Intent intent = new Intent(this,GameActivity.class);
		startActivity(intent);

	}

	private void tryMore()
	{		
		MoreHelper.showMoreGames(this,AdController.INSTANCE);
	}

}
