/*
 * A flying lion sprite shown while the game reports isFly, placed at the game's position and
 * tilted by the game's penguin angle. initConfig publishes its frame size as the lion size in
 * Constants.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.R;
import com.melverio.game.zootrip.global.Constants;

public class LionFly extends Cartoon {

	private static final int[] resids = {				
		R.drawable.lionfly01, 
		R.drawable.lionfly02,
	};
	private int _degree;
	
	public LionFly(Game game) {
		super(game, resids);		
	}
	
	protected void calcSet() {
		setX(getGame().getX());
		setY(getGame().getY());
		_degree = (int)getGame().getPenguinAngle();
		// After truncation to int, angles outside 0 to 90 are drawn unrotated: -10 or 120 give 0,
		// while 45 stays 45.
		if(_degree < 0 || _degree >90){
			setDegree(0);
		}else{
			setDegree(_degree);
		}
	}

	protected boolean isToCartoon() {
		return getGame().isFly();
	}

	protected boolean isToInvisible() {
		return !getGame().isFly();
	}

	protected boolean isToVisible() {		
		return false;
	}
	
	public boolean feedBack() {		
		return false;
	}

	public void initConfig() {
		Constants.LION_HEIGHT = super.getHeight();
		Constants.LION_WIDTH = super.getWidth();
	}

	public int getMyPosition() {
		return 0;
	}
}
