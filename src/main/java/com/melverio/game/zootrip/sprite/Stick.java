/*
 * Draws a row of stick images, one per count from the game's getTimes. The row starts at (140, 5)
 * and steps one bitmap width right each time.
 */
package com.melverio.game.zootrip.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.R;

public class Stick implements Sprite {
    private final int _left = 140;
    private final int _top = 5;
    private final int _resid = R.drawable.stick;

    private Game _game;
    private Bitmap _map = null;

    private int num;

    public Stick(Game game) {
        _game = game;
        _map = BitmapRes.load(_game.getRes(), _resid);
    }

    public boolean feedBack() {
        return false;
    }

    public void calc() {
        num = _game.getTimes();
    }

    public void reset() {
    }

    public void draw(Canvas canvas) {
        int _moveLeft = _left;
        // The count is whatever the last calc read; a count of zero or less draws nothing.
        for (int i = 0; i < num; i++) {
            canvas.drawBitmap(_map, _moveLeft, _top, _game.getPaint());
            _moveLeft += _map.getWidth();
        }
    }
    
    public int getMyPosition() {
        return 0;
    }

    public void initConfig() {
    }
}
