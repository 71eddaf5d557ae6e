/*
 * Background that scrolls at one twentieth of the game's x, so game x 2000 gives setX(100); its
 * top is pinned to screen y 0 once in the constructor.
 */
package com.melverio.game.zootrip.sprite;

import android.graphics.Canvas;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.R;

public class Perspective extends MovingPicture {

    private static final int resid = R.drawable.background;
    
    public Perspective(Game game) {
        super(game, resid);
        absoluteSetY(0);
    }

    protected void calcPosition() {
        setX(getGame().getX() / 20);
    }

    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    public void initConfig() {
    }

    public int getMyPosition() {
        return 0;
    }

}
