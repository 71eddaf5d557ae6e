/*
 * Places MINIFY copies of the ELEPANT icon in the minified view; each copy goes at the ELEPANT
 * spot getGame().getPosition returns from the copy before it, all at y 0.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.R;

public class MiniElepant extends MiniPicture {

    private static final int resid = R.drawable.minielepant;
    
    public MiniElepant(Game game) {
        super(game, resid);
    }

    protected void calcPosition() {
        // Five successive ELEPANT positions, starting one perspective width behind the bound.
        int x = getGame().getBound() - PERSPECTIVE_BEHIND;
        x = getGame().getPosition(Position.ELEPANT, x);
        setX(0, x);
        setY(0, 0);
        // Slot 0 is filled before the loop; each pass starts from the last x found.
        for (int i = 1; i < MINIFY; i++) {
            x = getGame().getPosition(Position.ELEPANT, x);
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
