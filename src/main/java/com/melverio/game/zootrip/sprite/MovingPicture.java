/*
 * Draws a full-screen bitmap that repeats horizontally as it scrolls. calc runs the subclass's
 * calcPosition, which sets the rects through setX, setY or their absolute forms; draw then paints
 * both source/destination pairs. If the visible window passes the bitmap's start, the rest is
 * taken from the bitmap's right end through the complement pair; otherwise that pair is zero-sized
 * and covers no area.
 */
package com.melverio.game.zootrip.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.global.Constants;

public abstract class MovingPicture extends AbstractSprite {

    private Bitmap _map;

    private Rect _src;

    private Rect _dst;

    private Rect _srcComplement;

    private Rect _dstComplement;

    protected MovingPicture(Game game, int resid) {
        super(game);
        _map = BitmapRes.load(getGame().getRes(), resid);
        _src = new Rect();
        _dst = new Rect();
        _srcComplement = new Rect();
        _dstComplement = new Rect();
        // Source rects keep the full bitmap height; only left and right change later.
        _src.bottom = _map.getHeight();
        _src.top = 0;
        _srcComplement.bottom = _map.getHeight();
        _srcComplement.top = 0;
    }

    public void calc() {
        calcPosition();
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(_map, _src, _dst, getGame().getPaint());
        canvas.drawBitmap(_map, _srcComplement, _dstComplement, getGame()
                .getPaint());
    }

    public boolean feedBack() {
        return false;
    }

    public void reset() {
    }

    /**
     * Same arithmetic as setX; both take x in bitmap pixels.
     */
    protected void absoluteSetX(int x) {
        int tempLeft = x % _map.getWidth();
        while (tempLeft < 0) {
            tempLeft += _map.getWidth();
        }
        _src.right = _map.getWidth() - tempLeft;
        _src.left = _src.right - Constants.LOGIC_GAME_WIDTH;
        if (_src.left < 0) {
            _dst.left = -_src.left;
            _dst.right = Constants.LOGIC_GAME_WIDTH;
            _srcComplement.left = _map.getWidth() + _src.left;
            _srcComplement.right = _map.getWidth();
            _dstComplement.left = 0;
            _dstComplement.right = -_src.left;
            _src.left = 0;
        } else {
            _dst.left = 0;
            _dst.right = Constants.LOGIC_GAME_WIDTH;
            _srcComplement.left = 0;
            _srcComplement.right = 0;
            _dstComplement.left = 0;
            _dstComplement.right = 0;
        }
    }

    /**
     * Takes y as the screen top directly, while setY uses convertY's result as the bottom edge.
     */
    protected void absoluteSetY(int y) {
        _dst.top = y;
        _dst.bottom = _dst.top + _map.getHeight();
        _dstComplement.bottom = _dst.bottom;
        _dstComplement.top = _dst.top;
    }

    public void setY(int y) {
        _dst.bottom = super.convertY(y);
        _dst.top = _dst.bottom - _map.getHeight();
        _dstComplement.bottom = _dst.bottom;
        _dstComplement.top = _dst.top;
    }

    public void setX(int x) {
        // Wraps x into [0, width), with the loop undoing Java's negative remainder. With width
        // 1000, LOGIC_GAME_WIDTH 800 and x -200: tempLeft 800, src 0..200 goes to dst 600..800,
        // and complement src 400..1000 fills dst 0..600.
        int tempLeft = x % _map.getWidth();
        while (tempLeft < 0) {
            tempLeft += _map.getWidth();
        }
        _src.right = _map.getWidth() - tempLeft;
        _src.left = _src.right - Constants.LOGIC_GAME_WIDTH;
        // A negative left means the window runs off the bitmap's start, so the missing -left
        // pixels come from its right end.
        if (_src.left < 0) {
            _dst.left = -_src.left;
            _dst.right = Constants.LOGIC_GAME_WIDTH;
            _srcComplement.left = _map.getWidth() + _src.left;
            _srcComplement.right = _map.getWidth();
            _dstComplement.left = 0;
            _dstComplement.right = -_src.left;
            _src.left = 0;
        } else {
            _dst.left = 0;
            _dst.right = Constants.LOGIC_GAME_WIDTH;
            _srcComplement.left = 0;
            _srcComplement.right = 0;
            _dstComplement.left = 0;
            _dstComplement.right = 0;
        }
    }

    protected int getWidth() {
        return _map.getWidth();
    }

    protected int getHeight() {
        return _map.getHeight();
    }

    protected abstract void calcPosition();
    
}
