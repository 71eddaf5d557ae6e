/*
 * Plays the rise-up frames at the x passed to the static start, which Rat.feedBack calls when it
 * launches the lion. The flag and x are static, shared by every instance including SnakeRaiseUp.
 * When the frames finish, isToInvisible clears the flag and re-arms Rat. Constructing any instance
 * clears a pending start.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.GameActivity;
import com.melverio.game.zootrip.R;

public class RatRaiseUp extends Cartoon {
    private static boolean _start = false;

    private static int _x;

    private static int[] _resids = { R.drawable.rat04, R.drawable.rat05,
            R.drawable.rat06, R.drawable.rat07 };

    public RatRaiseUp(Game game) {
        super(game, _resids);
        _start = false;
    }

    @Override
    protected void calcSet() {
      setX(_x);
      setY(0);
    }

    @Override
    protected boolean isToCartoon() {
        return _start;
    }

    @Override
    protected boolean isToInvisible() {
        if (isOver()) {
            _start = false;
            Rat.start();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean isToVisible() {
        return false;
    }

    public boolean feedBack() {
        return false;
    }

    public void initConfig() {
    }

    public static void start(int x) {
        _x = x;
        _start = true;
        GameActivity.playSound(SoundManager.Type.Snake);
        GameActivity.playSound(SoundManager.Type.LionHighFly_Bounce);
    }
    
    public int getMyPosition() {
        return 0;
    }
}
