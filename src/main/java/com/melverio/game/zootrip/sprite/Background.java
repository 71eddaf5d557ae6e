/*
 * Scrolling foreground strip. Its y is pinned to 0 at construction, and calcPosition sets its x to
 * the game's x on each position update.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.R;

/**
 * 主界面的草地显示在最前 ， 但需要滚动
 */
public final class Background extends MovingPicture {
	private static final int resid = R.drawable.foreground;
	public Background(Game game) {
		super(game,resid);
		absoluteSetY(0);
	}
	
	@Override
	protected void calcPosition() {
		setX(getGame().getX());
	}

	@Override
	public int getMyPosition() {
		return 0;
	}

	@Override
	public void initConfig() {
		
	}

}
