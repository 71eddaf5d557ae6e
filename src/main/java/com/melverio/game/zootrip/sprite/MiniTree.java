/*
 * Places MINIFY copies of the tree icon in the minified view, each at the TREE position
 * getPosition returns from the copy before it, all at y 0.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.R;

public class MiniTree extends MiniPicture {

    private static final int _resid = R.drawable.minitree;
    
    public MiniTree(Game game) {
        super(game, _resid);
    }

    protected void calcPosition() {
        // Five successive TREE positions, starting one perspective width behind the bound.
        int x = getGame().getBound() - PERSPECTIVE_BEHIND;
        x = getGame().getPosition(Position.TREE, x);
        setX(0, x);
        setY(0, 0);
        // Starts at 1 since slot 0 is set above; each pass starts from the last x found.
        for (int i = 1; i < MINIFY; i++) {
            x = getGame().getPosition(Position.TREE, x);
            setX(i, x);
            setY(i, 0);
        }
    }

	public void initConfig() {
	}

	public int getMyPosition() {
		return 0;
	}

}
