/*
 * Single-frame shade that is never animated and never changes game state. Its x uses the same BED
 * position formula as Bed, so it sits under the bed.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.GameFSM;
import com.melverio.game.zootrip.R;

public class BedShade extends Cartoon {
	private static final int[] resids = {R.drawable.bedshade};
	
	public BedShade(Game game) { 
		super(game,resids);
	}

	@Override
	public boolean feedBack() {
		return false;
	}

	@Override
	protected void calcSet() {
		setX(getPosition());
		setY(0);
	}
	
	@Override
	protected boolean isToCartoon() {
		return false;
	}

	@Override
	protected boolean isToInvisible() {
		// Hidden only while the game status is End, and shown again as soon as it changes.
		return getGame().getStatus() == GameFSM.End;
	}

	@Override
	protected boolean isToVisible() {
		return getGame().getStatus() != GameFSM.End;
	}


	@Override
	public void initConfig() {
		
	}

	@Override
	public int getMyPosition() {
		return 0;
	}
	
	
	/**
	 * Must stay identical to Bed's getPosition, or the shade drifts away from the bed.
	 */
	private int getPosition(){
		return getGame().getPosition(Position.BED,getGame().getBound()) - super.getWidth() / 2;
	}

}
