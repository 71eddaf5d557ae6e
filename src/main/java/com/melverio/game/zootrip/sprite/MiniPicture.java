/*
 * Holds MINIFY copies of one bitmap, each with its own screen position; subclasses fill the slots
 * in calcPosition through setX and setY, and draw paints each copy centred on its x.
 */
package com.melverio.game.zootrip.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.melverio.game.zootrip.Game;

public abstract class MiniPicture extends MiniSprite {
    private Bitmap _map;

    private int[] _x;

    private int[] _y;

    protected MiniPicture(Game game, int resid) {
        super(game);
        _map = BitmapRes.load(getGame().getRes(), resid);
        _x = new int[MINIFY];
        _y = new int[MINIFY];
    }

    public final void calc() {
        calcPosition();
    }

    public void draw(Canvas canvas) {
        for (int i = 0; i < MINIFY; i++) {
            canvas.drawBitmap(_map, _x[i] - _map.getWidth() / 2, _y[i],
                    getGame().getPaint());
        }
    }

    protected abstract void calcPosition();

    public boolean feedBack() {
        return false;
    }

    public void reset() {
    }

    protected void setX(int i, int x) {

        // Out-of-range indices are ignored silently.
        if (i < MINIFY && i >= 0) {
            _x[i] = super.convertX(x);

        }

    }

    protected void setY(int i, int y) {
        if (i < MINIFY && i >= 0) {

            // Adding the bitmap height before convertY turns y, the bottom edge measured up from
            // the screen bottom, into the top edge drawBitmap needs.
            _y[i] = super.convertY(y + _map.getHeight());
        }

    }
}
