/*
 * Draws a single shade image that follows Tree's TREE position, 40 units further left.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.R;

public class TreeShade extends Cartoon {

    private static final int[] resids = { R.drawable.treeshade };

    public TreeShade(Game game) {
        super(game, resids);
    }

    public boolean feedBack() {
        return false;
    }

    @Override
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
    }
    
    public int getMyPosition() {
        return 0;
    }

    private int getPosition() {
        // Half the shade's own width is subtracted, so its placement follows its own bitmap size.
        return getGame().getPosition(Position.TREE,  getGame().getBound()) - super.getWidth() / 2 - 40;
    }
}
