/*
 * An animated tree obstacle placed at the next TREE position beyond the game's bound. feedBack
 * checks two hit zones in order, one under the tree and one above it. A hit on either sets the
 * track status to Moving and returns true. initConfig publishes the tree's size in Constants.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.GameTrack;
import com.melverio.game.zootrip.R;
import com.melverio.game.zootrip.global.Constants;

public class Tree extends Cartoon {

    // the position from the head
    private static final int _offLeft = 120;
    private static final int _offMid = 18;
    private static final int _offRight = 150;
    /**
     * _bottom, _left, _right, _top and _initY define the zone for a lion above the tree, as
     * offsets from its position.
     */
    private static final int _bottom = 100;
    private static final int _left = 100;
    private static final int _right = 110;
    private static final int _top = 150;

    private static final int _initY = 130;

    private static int[] _resids = { R.drawable.tree01, R.drawable.tree02,
            R.drawable.tree03, R.drawable.tree04, R.drawable.tree05,
            R.drawable.tree06, R.drawable.tree07 };

    private boolean _underCatched;
    private boolean _aboveCatched;

    public Tree(Game game) {
        super(game, _resids);
        super.setDelay(10);
        _underCatched = false;
        _aboveCatched = false;
    }

    public boolean feedBack() {
        // The under zone is measured from getPosition with offsets +18, +120 and -150. When it
        // hits, the above check is skipped.
        _underCatched = Move.isUnder(getGame(), getPosition() + _offMid,
                getPosition() + _offLeft, getPosition() - _offRight);
        if (_underCatched) {
            getGame().setTrackstatus(GameTrack.Moving);
            return true;
        } else {
            _aboveCatched = Move.isAbove(getGame(), _initY, getPosition()
                    + _left, getPosition() - _right, _top, _bottom);
            if (_aboveCatched) {
                getGame().setTrackstatus(GameTrack.Moving);
                return true;
            } else {
                // Clears track status only when neither check hits, so every frame without contact
                // resets it to Flying.
                getGame().setTrackstatus(GameTrack.Flying);
                return false;
            }
        }

    }

    private int getPosition() {
        // The next TREE position after the bound, shifted left by half the sprite width. TreeShade
        // reads the same column.
        return getGame().getPosition(Position.TREE,  getGame().getBound()) - super.getWidth() / 2;
    }

    protected void calcSet() {
        setX(getPosition());
        setY(0);
    }

    protected boolean isToCartoon() {
        return true;
    }

    protected boolean isToInvisible() {
        return false;
    }

    protected boolean isToVisible() {
        return false;
    }

    public void initConfig() {
        Constants.TREE_HEIGHT = super.getHeight();
        Constants.TREE_WIDTH = super.getWidth();
    }
    
    public int getMyPosition() {
        return 0;
    }

}
