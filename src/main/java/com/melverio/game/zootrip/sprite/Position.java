/*
 * Builds a random sequence of world positions for six item kinds on each reset, and answers which
 * item of a kind comes next. One flat array holds a column per kind, at entry index * _kinds +
 * kind. Kinds are picked by weighted random draws. Each kind's column fills from its own counter.
 * The first items are only TREE or ELEPANT, then only the other four kinds. Later draws depend on
 * the last kind and are rebalanced by per-kind quotas. getPosition scans a column for the first
 * entry above a key.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.global.Constants;

import java.util.Random;

public class Position {

    public final static int NONE = -1;
    public final static int TREE = 0;
    public final static int ELEPANT = 1;
    public final static int DEER = 2;
    public final static int RAT = 3;
    public final static int SNAKE = 4;
    public final static int BED = 5;

    public final static int MINI_MILESTONE = -5000;

    /**
     * _num scales each kind's quota and the item count: reset draws _num * ALL_WEIGHT = 100 * 11 =
     * 1100 items.
     */
    private final int _num = 100;
    private final int _kinds = 6;
    /**
     * Weights are indexed by kind constant and sum to 11, with TREE and ELEPANT taking 6.
     * getRandomByWeight's exclusion offset relies on those two being kinds 0 and 1.
     */
    private final int[] _weights = { 3, 3, 1, 1, 1, 2 };

    private final int ALL_WEIGHT;

    /**
     * Rows written so far per kind; also the next free row in that kind's column, and compared
     * against the kind's quota.
     */
    private int[] _counter = new int[_kinds];

    /**
     * Sized _num * max weight * _kinds = 100 * 3 * 6 = 1800, so each column has 300 rows;
     * unwritten rows read 0.
     */
    private int[] _arry;

    private Random _random;

    public Position(Game _game) {
        // The table and ALL_WEIGHT must both exist before reset runs, since reset reads them.
        _arry = new int[_num * getMaxWeight() * _kinds];
        _random = _game.getRandom();
        ALL_WEIGHT = getAllWeights();
        reset();
    }

    /**
     * reset stores each column in rising order, so the first entry above key is the next item
     * ahead of it. An unwritten row reads 0, so with a negative key the end of a column returns
     * MINI_MILESTONE, as does a key past every entry.
     */
    public int getPosition(int kind, int key) {
        for (int index = 0; index < _arry.length / _kinds; index++) {
            if (_arry[index * _kinds + kind] > key) {
                return _arry[index * _kinds + kind] == 0 ? MINI_MILESTONE
                        : _arry[index * _kinds + kind];
            }
        }
        return MINI_MILESTONE;
    }

    private int getMaxWeight() {
        int ret = 0;
        for (int i = 0; i < _weights.length; i++) {
            if (ret < _weights[i]) {
                ret = _weights[i];
            }
        }
        return ret;
    }

    private int getAllWeights() {
        int ret = 0;
        for (int i = 0; i < _weights.length; i++) {
            ret += _weights[i];
        }
        return ret;
    }

    private int getRandomKind(int lastKind, int lastProduced) {
        int kind;
        // The thresholds read the last stored position, which starts at MINI_MILESTONE (-5000) and
        // grows with each stored item.
        if (lastProduced < -1000) {
            // the first few items are tree or elephant only
            kind = _random.nextInt(_kinds - 4);
        } else if (lastProduced < 2000) {
            // the later few items use the random function without obstacles
            kind = getRandomByWeight(false);
        } else {
            // after a tree or elephant the next item is not an obstacle
            if (lastKind == TREE || lastKind == ELEPANT) {
                kind = getRandomByWeight(false);
            } else {
                kind = getRandomByWeight(true);
            }
            // if the number of kind(i) produced is bigger then value,
            // but others less then value
            // so give the product to others
            if (_counter[kind] > _weights[kind] * _num) {
                // Example: DEER's quota is 1 * 100, so a draw of DEER once 101 are stored goes to
                // the lowest-numbered kind below its quota, or stays DEER if there is none.
                for (int i = 0; i < _counter.length; i++) {
                    if (_counter[i] < _weights[i] * _num) {
                        kind = i;
                        break;
                    }
                }
            }
        }

        return kind;
    }

    /**
     * Subtracts weights in kind order until the draw falls inside one. With obstacles excluded the
     * draw is 6..10: 6 becomes 3 then 0 and lands on DEER, while 10 becomes 7, 4, 3, 2, 1 and
     * lands on BED.
     */
    private int getRandomByWeight(boolean trueIncludedFalseExcluded) {
        int len;
        int offset;
        int weightOfObstacles = _weights[TREE] + _weights[ELEPANT];
        if (trueIncludedFalseExcluded) {
            len = ALL_WEIGHT;
            offset = 0;
        } else {
            len = ALL_WEIGHT - weightOfObstacles;
            offset = weightOfObstacles;
        }

        int random = _random.nextInt(len) + offset;
        int kind = NONE;
        for (int i = 0; i < _kinds; i++) {
            if (random < _weights[i]) {
                kind = i;
                break;
            }
            random -= _weights[i];
        }
        return kind;
    }

    public void reset() {
        int produced = MINI_MILESTONE;
        int lastKind = NONE;

        for (int i = 0; i < _counter.length; i++) {
            _counter[i] = 0;
        }

        // An item whose column is already full is dropped without moving produced or lastKind.
        for (int index = 0; index < _num * ALL_WEIGHT; index++) {
            int kind = getRandomKind(lastKind, produced);

            int startProduce;
            // The first obstacle after a non-obstacle gets a shorter extra gap, a third of a draw
            // below LOGIC_GAME_WIDTH; any other item adds up to a full width.
            if (!isObstacle(lastKind) && isObstacle(kind)) {
                startProduce = produced + Constants.LOGIC_GAME_WIDTH
                        + _random.nextInt((Constants.LOGIC_GAME_WIDTH)) / 3;
            } else {
                startProduce = produced + Constants.LOGIC_GAME_WIDTH
                        + _random.nextInt((Constants.LOGIC_GAME_WIDTH));
            }

            // A start between -100 and half the width is pushed up to half the width.
            if (startProduce > -100 && startProduce < Constants.LOGIC_GAME_WIDTH
                    && startProduce < Constants.LOGIC_GAME_WIDTH / 2) {
                startProduce = Constants.LOGIC_GAME_WIDTH / 2;
            }

            if (_counter[kind] * _kinds + kind < _arry.length) {
                // Keeps items of one kind a width apart: one too close to its column's previous
                // entry moves to that entry plus the width plus 100.
                if (_counter[kind] > 0
                        && startProduce < _arry[(_counter[kind] - 1) * _kinds
                                + kind] + Constants.LOGIC_GAME_WIDTH) {
                    startProduce = _arry[(_counter[kind] - 1) * _kinds + kind]
                            + Constants.LOGIC_GAME_WIDTH + 100;
                }

                _arry[_counter[kind] * _kinds + kind] = startProduce;
                _counter[kind]++;
                produced = startProduce;
                lastKind = kind;
            }
        }
    }

    private boolean isObstacle(int kind) {
        return kind == TREE || kind == ELEPANT;
    }

}
