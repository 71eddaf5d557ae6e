/*
 * Declares the sound operations the game calls and the list of effects. Each enum constant pairs a
 * raw resource with a pool id that an implementation assigns after loading.
 */
package com.melverio.game.basic.sound;

import com.melverio.score.R;

public interface SoundManager 
{
	public static enum Type
	{
		Bird(R.raw.bird),
		GameOver(R.raw.gameover),
		Gorilla(R.raw.gorilla1),
		HitElephant(R.raw.hitelephant),
		HitGiraffe(R.raw.hitgiraffe),
		HitTree(R.raw.hittree),
		landfall(R.raw.landfall),
		LionHighFly_OutScreen(R.raw.lion_highfly_1),
		LionHighFly_Giraffe(R.raw.lion_highfly_2),
		LionHighFly_Bounce(R.raw.lion_highfly_3),
		Snake(R.raw.snake1),
		Bed(R.raw.snake2),
		Start(R.raw.start),
		Swing(R.raw.swing1),
		SwingHit(R.raw.swinghit);
		
		private int _resid;
		/**
		 * Zero until an implementation loads the resource and stores the pool's id here; enum
		 * constants are singletons, so every user sees the same id.
		 */
		private int _soundId;
		Type(int resid)
		{
			this._resid = resid;
		}
		
		public int getResid()
		{
			return this._resid;
		}
		
		public void setSoundId(int id)
		{
			this._soundId = id;
		}
		
		public int getSoundId()
		{
			return _soundId;
		}
	}
	
	public void playSoundEffect(Type type);
	public void release();
	public void playBackground();
	public void stopBackground();
}
