/*
 * Surface view that starts a GameViewThread for the bound game when its surface is created, passes
 * size changes to it, and stops it when the surface is destroyed. bindGame must run before the
 * surface is created, or no thread starts.
 */
package com.melverio.game.zootrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {

	private Game _game;
	
	private GameViewThread _drawThread;

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);

		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
	}

	public synchronized  void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    	if(_drawThread != null)
    		_drawThread.setWidthHeight(width, height);
    }

    public synchronized void surfaceCreated(SurfaceHolder holder) {
        if (null != _game) {
            _drawThread = new GameViewThread(getContext(), this.getHolder(), _game);
            _drawThread.start();
        }
    }
    
    public void bindGame(Game game) {
        _game = game;
    }

    public synchronized void surfaceDestroyed(SurfaceHolder holder) {
    	if(_drawThread != null){
	    	_drawThread.quit();
	    	// Dropping the reference lets the next surfaceCreated start a fresh thread.
	    	_drawThread = null;
    	}
    }
}
