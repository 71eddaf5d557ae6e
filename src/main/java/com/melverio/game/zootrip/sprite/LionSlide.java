/*
 * A one-frame lion shown while the game is sliding, moving or still, and hidden otherwise. It is
 * placed at the game's x, and at its y minus LION_SHADE_OFFSET. isToInvisible is the exact
 * negation of isToCartoon.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.R;
import com.melverio.game.zootrip.global.Constants;

public class LionSlide extends Cartoon {

	
	private static final int[] resids = {R.drawable.lionslide};	
	public LionSlide(Game game) {
		super(game, resids);
	}
	
	public boolean feedBack() {
		return false;
	}
	
	protected void calcSet() {
		setX(getGame().getX());
		setY(getGame().getY() - Constants.LION_SHADE_OFFSET);
	}

	protected boolean isToCartoon() {		
		return getGame().isSlide() || getGame().isMove() || getGame().isStill();
	}

	protected boolean isToInvisible() {
		return !getGame().isSlide() && !getGame().isMove() && !getGame().isStill();
		
	}

	protected boolean isToVisible() {		
		return false;
	}

	public void initConfig() {
		
	}

	public int getMyPosition() {
		return 0;
	}

}
