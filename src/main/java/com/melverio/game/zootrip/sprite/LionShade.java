/*
 * Draws a shadow at a fixed top and at the lion x from Constants. Its scale depends on how far the
 * game's y lies below the sky bound. calc computes the position and the scale factor. draw divides
 * the position by that factor so the shadow lands at the intended screen point after canvas.scale.
 */
package com.melverio.game.zootrip.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.GameFSM;
import com.melverio.game.zootrip.R;
import com.melverio.game.zootrip.global.Constants;

/**
 * Draws the shadow unless the game status is End. Its scale grows as the lion rises.
 */
public class LionShade implements Sprite {
	private static final int _resids = R.drawable.shadow;

	private Game _game;
	private Bitmap _map;
	private int _left;
	private int _top;
	private float _k;
	
	public LionShade(Game game) {
		_game = game;
		_map = BitmapRes.load(game.getRes(), _resids);	
	}

	public void draw(Canvas canvas) {
		if (_game.getStatus() != GameFSM.End) {
			canvas.save();
			canvas.scale(_k, _k);
			// canvas.scale also scales the draw coordinates, so dividing by k keeps the top-left
			// corner at left and top on screen.
			canvas.drawBitmap(_map, _left/_k, _top/_k, _game.getPaint());
			canvas.restore();
		}

	}

	public void calc() {
		_left = Constants.Lion_PositionX - _map.getWidth()/2 +3;
		_top = 238;
		if (_game.getSkyBound() - _game.getY() > 0) {
			// k = 0.2*(d/s)^2 + 0.8, where d = skyBound - y and s = skyBound. With s=200 and
			// y=100, k = 0.2*0.25+0.8 = 0.85; at y=0, k = 1.0.
			_k = 0.2f * (_game.getSkyBound() - _game.getY()) * (_game.getSkyBound() - _game.getY()) / _game.getSkyBound() / _game.getSkyBound() + 0.8f;
		} else {
			_k = 0.8f;
		}
	}

	public boolean feedBack() {
		return false;
	}

	public void initConfig() {
		
	}

	public int getMyPosition() {
		return 0;
	}

	public void reset() {
		
	}
}
