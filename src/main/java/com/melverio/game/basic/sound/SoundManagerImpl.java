/*
 * Plays sound effects through a SoundPool and loops a background track through a MediaPlayer,
 * using one lazily created process-wide instance. The constructor loads every SoundManager.Type
 * into the pool and writes each returned id back into its enum constant, which playSoundEffect
 * then reads. The background player is prepared once in the constructor, playBackground and
 * stopBackground start and pause it, and release frees both.
 */
package com.melverio.game.basic.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;

public class SoundManagerImpl implements SoundManager
{	
	private static final String BACKGROUND_MUSIC_NAME = "background.ogg";
	
	protected SoundPool _soundPool;
	private static SoundManagerImpl INSTANCE;
	
	/**
	 * Double-checked locking; only the first caller's context is used to load the sounds.
	 */
	public static SoundManagerImpl getInstance(Context ctx)
	{
		if(INSTANCE == null)
		{
			synchronized (SoundManagerImpl.class) 
			{
				if(INSTANCE == null)
				{
					INSTANCE = new SoundManagerImpl(ctx);
				}
			}
		}
		return INSTANCE;
	}
	
	private SoundManagerImpl(final Context ctx)
	{			
		// Up to 8 simultaneous streams on the music stream; the last argument is the sample-rate
		// converter quality.
		_soundPool = new SoundPool(8,AudioManager.STREAM_MUSIC,0);
		
		{			
			Type[] list = Type.values();
			for(Type type : list)
			{
				int resId = type.getResid();				
				int id = _soundPool.load(ctx, resId, 1);
				type.setSoundId(id);
			}
		}
		
		streamVolume = 1.f;
		{
			Context context = ctx.getApplicationContext();
			
			try (AssetFileDescriptor afd = context.getAssets().openFd(BACKGROUND_MUSIC_NAME))
			{
				// The background track is an asset, not a raw resource; if opening fails, player
				// stays null. The descriptor closes when the try ends, on success or error.
				player = new MediaPlayer();
				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				player.setLooping(true);
				player.setAudioStreamType(AudioManager.STREAM_MUSIC);
				player.prepare();				
			} 
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	private float streamVolume;
	private MediaPlayer player;
	
	@Override
	public void playSoundEffect(Type type)
	{
		// Left and right volume are both streamVolume, with priority 1, no loop and normal
		// playback rate.
		_soundPool.play(type.getSoundId(), streamVolume, streamVolume,1, 0, 1.0f);
	}

	@Override
	public void release()
	{
		_soundPool.release();
		if(player != null)
		{
			player.stop();
			player.release();
		}
	}
	
	@Override
	public void playBackground()
	{
		try 
		{
			if(!player.isPlaying())
			{
				player.start();
			}
		} 
		catch (IllegalStateException e) 
		{
			e.printStackTrace();
		}
		
	}

	@Override
	public void stopBackground()
	{
		if(player.isPlaying())
		{
			player.pause();
		}
	}
}
