/*
 * Draws the stored best score as bitmaps at (_left, _top): a label first, then an optional minus
 * sign and the digits. calc reads Preference.getBest and pushes the digits least significant first
 * and the sign last; draw pops from the end, so they come out left to right in reading order. draw
 * empties _stack1, so calc must run before each draw or only the label appears.
 */
package com.melverio.game.zootrip.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.melverio.game.basic.Preference;
import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.R;

import java.util.LinkedList;

public class Numbers implements Sprite {

    /**
     * _maps indices 0 to 9 are digits, 10 is _slash and 11 is _negative, following the order of
     * _resids.
     */
    private static final int _slash = 10;

    private static final int _negative = 11;

    private static Bitmap[] _maps;
    
    private static final int[] _resids = new int[]{R.drawable.num0, R.drawable.num1,R.drawable.num2, R.drawable.num3,R.drawable.num4, R.drawable.num5,R.drawable.num6, R.drawable.num7,R.drawable.num8, R.drawable.num9,R.drawable.num10, R.drawable.negative};
    
    private static final int _resBest = R.drawable.best;
    
    private static Bitmap _bestMap;

    private LinkedList<Integer> _stack1;

    private boolean _isNegative;

    private int _number1;

    private Game _game;

    private int _moveLeft;
    private int _left;
    private int _top;

    public Numbers(Game game) {
        _game = game;
        _maps = new Bitmap[_resids.length];
        for(int i = 0; i < _resids.length;i++){
        	 _maps[i] = BitmapRes.load(_game.getRes(), _resids[i]);
        }
        _bestMap = BitmapRes.load(_game.getRes(), _resBest);
        _stack1 = new LinkedList<Integer>();
        _left = 5;
        _top = 5;
    }

    public void calc() {
        _number1 = (int)Preference.getBest(_game.getActivity());
        _stack1.clear();
        // put the number to the stack;
        if (_number1 == 0) {
            _stack1.addLast(new Integer(0));
            _isNegative = false;
        } else if (_number1 < 0) {
            _number1 = -_number1;
            _isNegative = true;
        } else {
            _isNegative = false;
        }
        // Example: -305 leaves _stack1 as 5, 0, 3, 11, and draw shows 11, 3, 0, 5, a minus then
        // 305.
        while (_number1 != 0) {
            _stack1.addLast(new Integer(_number1 % 10));

            _number1 /= 10;
        }
        if (_isNegative) {
            _stack1.addLast(new Integer(_negative));
        }
    }

    public void draw(Canvas canvas) {
        _moveLeft = _left;
        // The label sits 5 pixels lower than the digits.
        canvas.drawBitmap( _bestMap,_moveLeft, _top + 5, _game.getPaint());
        _moveLeft += _bestMap.getWidth();
        int n;
        while (!_stack1.isEmpty()) {
            n = _stack1.removeLast();
            canvas.drawBitmap(_maps[n],_moveLeft, _top, _game.getPaint());
            _moveLeft += _maps[n].getWidth();
        }
        _moveLeft += _maps[_slash].getWidth();
    }

    public void reset() {

    }

    public boolean feedBack() {
        return false;
    }

    public void setX(int left) {
        _left = left;
    }

    public void setY(int top) {
        _top = top;
    }

	public void initConfig() {
	}

	public int getMyPosition() {
		return 0;
	}

}
