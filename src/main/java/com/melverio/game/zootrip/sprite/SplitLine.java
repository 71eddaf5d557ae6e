/*
 * Draws a single horizontal line across the full logical width at y 270. It has no state to
 * calculate or reset.
 */
package com.melverio.game.zootrip.sprite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.global.Constants;

public class SplitLine implements Sprite {

    private Paint _paint;

    public SplitLine(Game game) {
        // setColor takes its alpha from Color.RED, replacing the zero alpha set before it. SRC
        // mode writes the line's pixels over what lies beneath instead of blending with it.
        _paint = new Paint();
        _paint.setAlpha(0);
        _paint.setColor(Color.RED);
        _paint.setAntiAlias(true);
        _paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    public boolean feedBack() {
        return false;
    }

    public void calc() {
    }

    public void reset() {
    }

    public void draw(Canvas canvas) {
        canvas.drawLine(0, 270, Constants.LOGIC_GAME_WIDTH, 270, _paint);
    }
    
    public int getMyPosition() {
        return 0;
    }

    public void initConfig() {
    }
}
