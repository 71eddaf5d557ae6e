/*
 * A pre-take-off lion placed at the game's x with a fixed y offset. While the status is Ready it
 * enters the cartoon state. One step before its two-frame pass would end, it calls nextStatus on
 * the game and switches to visible. At Swing it hides.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.GameFSM;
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
	 * Animates while Ready and hides at Swing.
	 */
	protected boolean isToCartoon() {
		return getGame().getStatus() == GameFSM.Ready;
	}

	protected boolean isToInvisible() {
		return getGame().getStatus() == GameFSM.Swing;
	}

	protected boolean isToVisible() {
		// setCartoon resets the count to 0, and with no delay the next cartoon tick advances it to
		// 1. That equals isOverBefore for two frames, so nextStatus runs on that same tick.
		if(getGame().getStatus() == GameFSM.Ready && super.isOverBefore()){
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
