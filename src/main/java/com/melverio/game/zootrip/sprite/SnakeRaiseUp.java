/*
 * Same as RatRaiseUp, sharing its static flag and x, so one start call arms both.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;

public class SnakeRaiseUp extends RatRaiseUp {

    public SnakeRaiseUp(Game game) {
        super(game);
    }

}
