/*
 * Plays a splash animation whenever the game reports isSplash, placed 30 units left of the game's
 * x. It is hidden once its frames are over.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.R;

public class Splash extends Cartoon {
    private final static int[] resids = new int[] {
            R.drawable.splash01,
            R.drawable.splash02,
            R.drawable.splash03,
            R.drawable.splash04 };

    public Splash(Game game) {
        super(game, resids);
    }

    @Override
    protected void calcSet() {
        setX(getGame().getX() - 30);
        setY(0);
    }

    @Override
    protected boolean isToCartoon() {
        return getGame().isSplash();
    }

    @Override
    protected boolean isToInvisible() {
        // Hiding depends only on the frames ending; isToCartoon decides whether the animation runs
        // again.
        return super.isOver();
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
    
    public int getMyPosition() {
        return 0;
    }
}
