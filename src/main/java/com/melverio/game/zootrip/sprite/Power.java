/*
 * Updates and draws the power gauge shown while the game is in WaitPower. Each calc in that state
 * advances a counter by 3. It then crops the bar bitmap from the top, so the part shown is
 * getValue/getMax of its height. The bar is anchored at a fixed bottom, so it grows upward. draw
 * layers a background image, the cropped bar and a foreground image. getPower turns the same
 * counter into a value scaled to MaxPower.
 */
package com.melverio.game.zootrip.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.GameFSM;
import com.melverio.game.zootrip.R;
import com.melverio.game.zootrip.global.Constants;

public class Power implements Sprite {
    private static final int MaxPower = 1000;

    private static final int _resPowerBar = R.drawable.powerbar;
    private static final int _resPower = R.drawable.power;
    private static final int _resPower1 = R.drawable.power1;
    private static final int _resPower2 = R.drawable.power2;

    private Game _game;

    private Bitmap _powerMap = null;
    private Bitmap _power1Map = null;
    private Bitmap _power2Map = null;
    private Bitmap _powerBarMap = null;
    private int _mid;
    private int _top;

    private Counter _counter = null;
    private Rect _src = null;
    private Rect _dst = null;

    public Power(Game game) {
        _game = game;
        _counter = new Counter(90, false);
        _powerMap = BitmapRes.load(_game.getRes(), _resPower);
        _power1Map = BitmapRes.load(_game.getRes(), _resPower1);
        _power2Map = BitmapRes.load(_game.getRes(), _resPower2);
        _powerBarMap = BitmapRes.load(_game.getRes(), _resPowerBar);
        // The gauge is centred 75 units right of the lion's x. The destination rect's left and
        // right stay at half the bar width on either side.
        _mid = Constants.Lion_PositionX + 75;
        // The bar sits on the horizon.
        _top = Constants.LOGIC_GAME_HEIGHT - Constants.HORIZON - _powerMap.getHeight();
        _src = new Rect();
        _dst = new Rect();
        _src.left = 0;
        _src.right = _powerBarMap.getWidth();
        _src.bottom = _powerBarMap.getHeight();
        _dst.left = _mid - _powerBarMap.getWidth() / 2;
        _dst.right = _mid + _powerBarMap.getWidth() / 2;
        _dst.bottom = _top + _powerBarMap.getHeight();

        _counter.next(30);
    }

    public void draw(Canvas canvas) {
        // Only WaitPower shows the gauge; in other states calc collapses both rects to zero height.
        if (_game.getStatus() == GameFSM.WaitPower) {
            canvas.drawBitmap(_power2Map, _mid - _power2Map.getWidth() / 2,
                    _top, _game.getPaint());
            canvas.drawBitmap(_powerBarMap, _src, _dst, _game.getPaint());
            canvas.drawBitmap(_power1Map,
                    _mid - _powerMap.getWidth() / 2, Constants.LOGIC_GAME_HEIGHT - Constants.HORIZON
                            - _power1Map.getHeight(), _game.getPaint());
        }
    }

    public boolean feedBack() {
        return false;
    }

    public void calc() {
        if (_game.getStatus() == GameFSM.WaitPower) {
            _counter.next(3);
            // Example: with getValue at half of getMax and a 200-pixel bar, src.top is 100. The
            // lower 100 pixels are drawn, and dst.top sits 100 above dst.bottom.
            _src.top = (_counter.getMax() - _counter.getValue())
                    * _powerBarMap.getHeight() / _counter.getMax();
            _dst.top = _dst.bottom - (_src.bottom - _src.top);
        } else {
            _src.top = _src.bottom;
            _dst.top = _dst.bottom;
        }
    }

    public void reset() {
    }

    public int getPower() {
        // Multiplying before dividing keeps integer precision; getValue at half of getMax gives
        // 500.
        return (_counter.getValue() * MaxPower / _counter.getMax());
    }

    public int getMyPosition() {
        return 0;
    }

    public void initConfig() {
    }
}
