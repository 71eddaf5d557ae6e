/*
 * A single-frame falling lion shown while the game reports isFall, placed at the game's x and y.
 * Once per descent, calcSet also adds 100 to the horizontal speed and plays a sound.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.GameActivity;
import com.melverio.game.zootrip.R;

public class LionFall extends Cartoon {

	private static final int[] resids = {				
		R.drawable.lionfall01, 	
		};
	
	/**
	 * Defaults to false, so the first tick that qualifies plays the sound.
	 */
	private boolean _isSoundPlayed;
	
	public LionFall(Game game) {
		super(game, resids);		
		super.setDelay(5);
	}

	
	protected void calcSet() {
		Game game = getGame();
		setX(game.getX());
		setY(game.getY());
		// A y below the sky bound re-arms the flag. Example: with a sky bound of 300, y=400 and
		// speedX=500, speedX becomes 600 and the sound plays. Later ticks skip this until y drops
		// below 300 again.
		if (game.getY() < game.getSkyBound()) {
			_isSoundPlayed = false;
		}else if( !_isSoundPlayed && game.getY() < game.getSkyBound() + 250 && game.getSpeedX() > 100f){
			game.setSpeedX(game.getSpeedX() + 100f);
			GameActivity.playSound(SoundManager.Type.LionHighFly_OutScreen);
			_isSoundPlayed = true;
		}
		
	}

	protected boolean isToCartoon() {
		return getGame().isFall();
	}

	protected boolean isToInvisible() {
		return !getGame().isFall();
	}

	protected boolean isToVisible() {		
		return false;
	}
	
	public boolean feedBack() {		
		return false;
	}

	public void initConfig() {
		
	}

	public int getMyPosition() {
		return 0;
	}
}
