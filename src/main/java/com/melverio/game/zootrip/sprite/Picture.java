/*
 * A sprite base class that draws one bitmap at a stored left/top corner, rotated by _degree about
 * the bitmap's centre. Subclasses implement calcPosition, which calc runs. They place the image
 * through setX and setY, which pass offsets of half the width and the full height through the
 * inherited convertX and convertY. The absolute setters store the corner unchanged.
 */
package com.melverio.game.zootrip.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.melverio.game.zootrip.Game;

public abstract class Picture extends AbstractSprite {
    private Bitmap _map;
    private int _top;
    private int _left;

    private int _degree;

    protected Picture(Game game, int resid) {
        super(game);
        _map = BitmapRes.load(getGame().getRes(), resid);
    }

    protected void absoluteSetX(int x) {
        _left = x;
    }

    protected void absoluteSetY(int y) {
        _top = y;
    }

    protected void setX(int x) {
        _left = super.convertX(getWidth() / 2 + x);
    }

    protected void setY(int y) {
        _top = super.convertY(_map.getHeight() + y);
    }

    protected void setDegree(int degree) {
        _degree = degree;
    }

    protected int getWidth() {
        return _map.getWidth();
    }

    protected int getHeight() {
        return _map.getHeight();
    }

    public final void calc() {
        calcPosition();
    }

    public void draw(Canvas canvas) {
        // The canvas is rotated by the same angle in reverse after drawing, so sprites drawn later
        // on this canvas are not left rotated.
        canvas.rotate(_degree, _left + _map.getWidth() / 2, _top
                + _map.getHeight() / 2);
        canvas.drawBitmap(_map, _left, _top, getGame().getPaint());
        canvas.rotate(-_degree, _left + _map.getWidth() / 2, _top
                + _map.getHeight() / 2);
    }

    public void reset() {
        _top = 0;
        _left = 0;
        _degree = 0;
    }

    protected abstract void calcPosition();
}
