/*
 * Behaves as Rat but reads positions from the SNAKE column, sharing Rat's static start flag.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;

public class Snake extends Rat {

    public Snake(Game game) {
        super(game);
    }

    protected int getPosition() {
        return getGame().getPosition(Position.SNAKE,  getGame().getBound()) - super.getWidth() / 2;
    }
}
