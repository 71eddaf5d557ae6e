/*
 * Scrolling backdrop for the minified view: each frame it hands the game's x to
 * MiniMovingPicture.setX, which divides it by MINIFY and wraps the bitmap, with y held at 0.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.R;

public class MiniBackground extends MiniMovingPicture {

    private static final int resid = R.drawable.minibackground;
    
    public MiniBackground(Game game) {
        super(game, resid);
    }

    protected void calcPosition() {
        setX(getGame().getX());
        setY(0);
    }

	public void initConfig() {
	}

	public int getMyPosition() {
		return 0;
	}

}
