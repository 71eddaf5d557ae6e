/*
 * Puts every one of the MINIFY frame copies at one spot, the game's x plus 140 world units, at y
 * 0; convertX maps it into the minified view each frame.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.R;

public class MiniFrame extends MiniPicture {

    private static final int _resid = R.drawable.miniframe;
    
    public MiniFrame(Game game) {
        super(game, _resid);
    }

    protected void calcPosition() {
      
        int y = 0;
       for (int i = 0; i < MINIFY; i++) {
            int x = getGame().getX();
            x += 140;
    	   setX(i, x);
            setY(i, y);
        }
    }

	public void initConfig() {
	}

	public int getMyPosition() {
		return 0;
	}

}
