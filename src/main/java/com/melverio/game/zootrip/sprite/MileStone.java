/*
 * Draws a milestone bitmap with a distance label at the next multiple of a fixed gap past the
 * game's bound. _gap is set once in the constructor, and calcPosition and draw both call
 * getPosition, so picture and text move together; the label is the position divided by 5, so 3000
 * reads 600.
 */
package com.melverio.game.zootrip.sprite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.R;
import com.melverio.game.zootrip.global.Constants;

public class MileStone extends Picture {

    private static final int _resid = R.drawable.milestone;
    
    private Paint _paint = new Paint();
    private int _gap;
    
    
    public MileStone(Game game) {
        super(game, _resid);
        
        
        _paint.setAlpha(0);
        _paint.setColor(Color.DKGRAY);
        _paint.setAntiAlias(true);
        _paint.setTextAlign(Paint.Align.CENTER);
        _paint.setStyle(Paint.Style.FILL_AND_STROKE);
        _paint.setStrokeWidth(1.5f);
        _paint.setTextSize(18);
        _paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        
        // _gap becomes the smallest multiple of 500 not below LOGIC_GAME_WIDTH, and at least 500;
        // a width of 800 would give 1000.
        _gap = 500;
        while(_gap < Constants.LOGIC_GAME_WIDTH){
        	_gap += 500;
        }

        
    }

    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.drawText(""+getPosition()/ 5, convertX(getPosition() - 1),
                convertY(-4), _paint);
    }

    protected void calcPosition() {
        setX(getPosition());
        setY(-12);
    }

    public boolean feedBack() {
        return false;
    }

    // next milestone position past the current bound
    private int getPosition() {
    	int key = getGame().getBound(); 

    	// Below zero, steps up from Position.MINI_MILESTONE by _gap until past the bound;
    	// otherwise rounds up, so bound 2000 with gap 1000 gives 3000, not 2000.
    	if(key < 0){
    		int k = Position.MINI_MILESTONE;
    		while(k <= key){
        		k += _gap;
        	}
    		return k;
    	}
    	
    	return _gap * (key/_gap + 1);
    }

	public void initConfig() {
	}

	public int getMyPosition() {
		return 0;
	}

}
