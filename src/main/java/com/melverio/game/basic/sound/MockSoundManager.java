package com.melverio.game.basic.sound;

/**
 * Silent manager, used when sound is off or the game cannot run: every call does nothing.
 */
public class MockSoundManager implements SoundManager
{
	/**
	 * SoundManagerFactory hands out this type while the music option is off, as CoverActivityTest
	 * checks.
	 */
	@Override
	public void playSoundEffect(Type type)
	{
	}

	@Override
	public void release()
	{
	}

	@Override
	public void playBackground()
	{
	}

	@Override
	public void stopBackground()
	{
	}
}
