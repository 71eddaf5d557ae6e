package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.R;
import com.melverio.game.zootrip.global.Constants;

public class LionTakeOffBefore extends Cartoon {

	private static final int[] resids = {				
		R.drawable.liontakeoffbefore01, 
		R.drawable.liontakeoffbefore02};
	
	public LionTakeOffBefore(Game game) {
		super(game, resids);		
	}

	
	protected void calcSet() {
		setX(getGame().getX());
		setY(Constants.LION_SHADE_OFFSET +5);
	}

	/**
	 * Animates during status 0 and hides at status 3.
	 */
	protected boolean isToCartoon() {
		return getGame().getStatus() == 0;
	}

	protected boolean isToInvisible() {
		return getGame().getStatus() == 3;
	}

	protected boolean isToVisible() {
		// On the next-to-last frame it advances the game status, which runs once because the
		// sprite then becomes visible.
		if(getGame().getStatus() == 0 && super.isOverBefore()){
			getGame().nextStatus();
			return true;
		}else{
			return false;
		}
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
