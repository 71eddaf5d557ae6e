/*
 * The shared contract of the sprites: reset, calc, draw, contact feedBack, a position query and a
 * config hook.
 */
package com.melverio.game.zootrip.sprite;

import android.graphics.Canvas;

public interface Sprite {
    public void reset();

    public void calc();

    public void draw(Canvas canvas);

    public boolean feedBack();

    public int getMyPosition();

    public void initConfig();
}
