/*
 * An obstacle sprite for the RAT column, reused by Snake. Touching it stops the run. When the lion
 * is low over it, it launches the lion upward and hands over to RatRaiseUp. _start is static, so
 * Rat and every subclass instance share it. The jump clears _start, hiding the sprite, and
 * RatRaiseUp calls start to set it again.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.GameTrack;
import com.melverio.game.zootrip.R;
import com.melverio.game.zootrip.global.Constants;

import java.util.Random;

public class Rat extends Cartoon {
    // the position from the head
    private final static int _offMid = 0;
    private final static int _offLeft = 80;
    private final static int _offRight = 80;
    
    private final static int addSpeedX = 20;
    private final static int addSpeedY = 250;

    private static int[] _resids = { R.drawable.rat01, R.drawable.rat02,
            R.drawable.rat03 };

    private boolean _move;
    private boolean _jump;

    private static boolean _start;

    private Random _randomSrc = new Random();

    public Rat(Game game) {
        super(game, _resids);
        super.setDelay(4);
        reset();
    }

    public void reset() {
        super.reset();
        super.setVisible();
        _jump = false;
        _move = false;
        _start = true;
    }
    
    public boolean feedBack() {
        // Contact with the body of the rat stops the run by setting track status Moving.
        _move = Move.isUnder(getGame(), getPosition() - _offMid, 
                getPosition() + _offRight, getPosition() - _offLeft);
        if (_move) {
            getGame().setTrackstatus(GameTrack.Moving);
            return true;
        } else {
            if (_jump) {
                _start = false;
                RatRaiseUp.start(getPosition());
                _jump = false;
                // The new vertical speed is the current magnitude times 0.8 to 1.0, plus 250; a
                // speed of 500 gives 650 to 750.
                getGame().setSpeedY(
                        Math.abs(getGame().getSpeedY())
                                * (0.8f + _randomSrc.nextFloat() / 5f)
                                + addSpeedY);
                // A lion with no horizontal speed gets (int)(20 * (0.4 to 0.5)), which is 8 or 9.
                if (getGame().getSpeedX() == 0) {
                    getGame().setSpeedX(
                            (int) (addSpeedX * (0.4 + _randomSrc.nextFloat() / 10f)));
                }
            } else {            
                _jump = getGame().getY() < super.getHeight() / 2
                            && getGame().getX() + Constants.LION_offX / 2 > getPosition() - super.getWidth() / 2
                            && getGame().getX() - Constants.LION_offX / 2 < getPosition() + super.getWidth() / 2;
            }
        }
                
        return false;
    }

    protected boolean isToCartoon() {
        return _start;
    }

    protected boolean isToInvisible() {
        return !_start;
    }

    protected boolean isToVisible() {
        return false;
    }

    protected void calcSet() {
        setX(getPosition());
        setY(0);
    }
    
    protected int getPosition() {
        return getGame().getPosition(Position.RAT,  getGame().getBound()) - super.getWidth() / 2;
    }

    public void initConfig() {
        Constants.RAT_HEIGHT = super.getHeight();
        Constants.RAT_WIDTH = super.getWidth();
    }

    public static void start() {
        _start = true;
    }
    
    public int getMyPosition() {
        return 0;
    }
}
