/*
 * Base for minified-view sprites: convertX shrinks world x by MINIFY around the game's bound, so
 * the screen runs from bound - PERSPECTIVE_BEHIND at the right edge to bound + 4 *
 * PERSPECTIVE_BEHIND at the left.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.global.Constants;

public abstract class MiniSprite implements Sprite {

    private Game _game;

    protected static final int MINIFY = 5;

    protected static final int PERSPECTIVE_BEHIND = Constants.LOGIC_GAME_WIDTH;

    protected MiniSprite(Game game) {
        _game = game;
    }

    protected int convertX(int x) {
        return Constants.LOGIC_GAME_WIDTH - (x - _game.getBound() + PERSPECTIVE_BEHIND)
                / MINIFY;
    }

    /**
     * Flips y so 0 is the screen bottom and larger y goes up.
     */
    protected int convertY(int y) {
        return Constants.LOGIC_GAME_HEIGHT - y;
    }

    protected Game getGame() {
        return _game;
    }
}
