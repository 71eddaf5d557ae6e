/*
 * Render loop. Each pass waits out the rest of the frame time, then, unless the game is in End,
 * advances the game with calc and draws it on the locked surface canvas, scaled from logic size to
 * the surface size. The loop ends after the pass in which quit was set.
 */
package com.melverio.game.zootrip;

import android.content.Context;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.melverio.game.zootrip.global.Constants;

public class GameViewThread extends Thread{

	private Game _game;
	private SurfaceHolder _holder;
	
	private long  _lastFrameTime;
	
	/**
	 * Written by quit from another thread and read by the loop, hence volatile.
	 */
	private volatile boolean _quit; 
	private int _width;
	private int _height;
	
	public GameViewThread(Context context, SurfaceHolder holder, Game game) {
		_game = game;
		_holder = holder;

	}

	private DrawScr _drawPlaying = new DrawScr(){

		public void draw(Canvas canvas) {
			_game.draw(canvas);
		}
		
	};

	public void setWidthHeight(int width, int height){
		_width = width;
		_height = height;
	}

	@Override
	public void run() {
		try {
			// quit is checked only after a frame, so one more frame may run; in End the loop keeps
			// sleeping and polling without drawing.
			while (true) {
				sleepFixedTime();
				if (_game.getStatus() != GameFSM.End ) {
					_game.calc();
					drawScreen(_drawPlaying);
				}
				if (_quit) {
					break;
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sleeps for the part of FRAME_LAST_MS not yet used since the last frame; if 15 ms passed and
	 * the frame time is 40 ms, it sleeps 25 ms.
	 */
	private void sleepFixedTime() throws InterruptedException {
		long now = System.currentTimeMillis();
		if (now - _lastFrameTime < Constants.FRAME_LAST_MS) {
			long sleepTime = Constants.FRAME_LAST_MS - (now - _lastFrameTime);
			Thread.sleep(sleepTime);
			_lastFrameTime = System.currentTimeMillis();
		} else {
			_lastFrameTime = now;
		}
	}

	private void drawScreen(DrawScr drawImpl) {
		Canvas c = null;
		try {
			c = _holder.lockCanvas(null);
			synchronized (_holder) {
				if (c != null) {
					// Scales the logic space, LOGIC_GAME_WIDTH by LOGIC_GAME_HEIGHT, to the surface size. Height
					// is left unscaled when the width already matches.
					if(_width != Constants.LOGIC_GAME_WIDTH)
						c.scale((float)_width / Constants.LOGIC_GAME_WIDTH, (float)_height / Constants.LOGIC_GAME_HEIGHT);
					drawImpl.draw(c);
				}
			}
		} finally {
			// The finally block posts the canvas even if drawing throws, so the surface never
			// stays locked.
			if (c != null) {
				_holder.unlockCanvasAndPost(c);
			}
		}
	}
	
	public void quit(){
		this._quit = true;
	}
	
	private static interface DrawScr {
		public void draw(Canvas c);
	}
}
