/*
 * Shows the lion's back animation while the game reports isBack, and hides it otherwise. Each
 * tick, calcSet places it at the game's x and y. Because isToVisible always returns false, the
 * sprite only switches between animating and hidden.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.R;

public class LionBack extends Cartoon {

	private static final int[] resids = {
		R.drawable.lionback01, 
		R.drawable.lionback02,
		R.drawable.lionback03};
	
	public LionBack(Game game) {
		super(game, resids);
	}

	
	protected void calcSet() {
		setX(getGame().getX());
		setY(getGame().getY());
	}

	protected boolean isToCartoon() {
		return getGame().isBack();
	}

	protected boolean isToInvisible() {
		return !getGame().isBack();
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
