/*
 * Static collision responses on the Game: each checks whether the game's x or y falls in the given
 * ranges and, if so, changes its position or speed and returns true; otherwise it leaves the game
 * alone and returns false. One Random is shared by all calls.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.logic.Algorithm;

import java.util.Random;

public class Move {

    private static final int _move = 3;

    private static final int _initSpeedX = 200;
    private static final int _initSpeedY = 0;
    private static Random _random = new Random();

    /**
     * Only while the game is still: shoves x 3 units away from y, rightwards when x already
     * exceeds y, leftwards otherwise.
     */
    public static boolean isUnder(Game game, int y, int from, int to) {
        if (game.isStill()
                && Algorithm.between(game.getX(), from, to )) {
            if (game.getX() > y) {
                game.setX(game.getX() + _move);
            } else {
                game.setX(game.getX() - _move);
            }
            return true;
        }
        return false;
    }

    public static boolean isAbove(Game game, int y, int left, int
     right, int from, int to) {
        if (Algorithm.between(game.getY(), from, to)
                && Algorithm.between(game.getX(), left, right)
                && game.getSpeedY() <= 80) {
            // Lands at height y: speedX becomes 200 times a factor in [0.8, 1.0), so 160 to 199
            // after truncation, with the sign of the current direction, and vertical speed is
            // cleared.
            if (game.getSpeedX() >= 0) {
                game.setX(game.getX() + 6);
                game.setY(y);
                game.setSpeedX((int) (_initSpeedX
                        * (0.8 + _random.nextFloat() / 5)));

                game.setSpeedY(0);
            } else {
                game.setX(game.getX() - 6);
                game.setY(y);
                game.setSpeedX((int) (-_initSpeedX
                        * (0.8 + _random.nextFloat() / 5)));
                game.setSpeedY(0);
            }
            return true;
        }
        return false;
    }
    

    /**
     * Like isAbove, but always sends the game forward in positive x, whatever its current
     * direction.
     */
    public static boolean isAbove2(Game game, int y, int left, int right, int from, int to) {
        if (Algorithm.between(game.getY(), from, to) && Algorithm.between(game.getX(), left, right)
                && game.getSpeedY() <= 80) {
                game.setX(game.getX() + 6);
                game.setY(y);
                game.setSpeedX((int) (_initSpeedX
                        * (0.8 + _random.nextFloat() / 5)));                
                game.setSpeedY(0);
            return true;
        }
        return false;
    }
}
