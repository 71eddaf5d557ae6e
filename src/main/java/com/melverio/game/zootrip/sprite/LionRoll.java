/*
 * A rolling lion animation shown while the game reports isRoll: three frames, with the frame
 * changing every fourth tick. It is placed at the game's x, and at its y minus LION_SHADE_OFFSET.
 * The sprite only switches between animating and hidden.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.R;
import com.melverio.game.zootrip.global.Constants;

public class LionRoll extends Cartoon {

	private static final int[] resids = {				
		R.drawable.lionfall02, 
		R.drawable.lionroll01,
		R.drawable.lionroll02,
	};
	
	public LionRoll(Game game) {
		super(game, resids);		
		super.setDelay(3);
	}

	
	protected void calcSet() {
		setX(getGame().getX());
		setY(getGame().getY() - Constants.LION_SHADE_OFFSET);
	}

	protected boolean isToCartoon() {
		return getGame().isRoll();
	}

	protected boolean isToInvisible() {
		return !getGame().isRoll();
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
