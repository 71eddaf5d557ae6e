package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.R;

public class MiniBed extends MiniPicture {

    private static final int _resid = R.drawable.minibed;
    
    public MiniBed(Game game) {
        super(game, _resid);
    }

    protected void calcPosition() {
        // Starts one perspective width behind the bound. Each getPosition call with BED
        // gives the next item after x, so the five copies follow each other.
        int x = getGame().getBound() - PERSPECTIVE_BEHIND;
        x = getGame().getPosition(Position.BED, x);
        setX(0, x);
        setY(0, 0);
        for (int i = 1; i < MINIFY; i++) {
            x = getGame().getPosition(Position.BED, x);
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
