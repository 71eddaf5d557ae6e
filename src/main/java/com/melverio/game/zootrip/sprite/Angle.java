/*
 * Draws the aim gauge: a dial bitmap plus a pointer rotated by a Counter value, which getAngle
 * returns. calc places the dial left of the lion at the horizon and calls next(5) on the counter
 * only while the game waits for the direction, so the pointer holds still during the power step.
 */
package com.melverio.game.zootrip.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.GameFSM;
import com.melverio.game.zootrip.R;
import com.melverio.game.zootrip.global.Constants;

public class Angle implements Sprite {
	private Bitmap _angleMap,_pointerMap;
	private Game _game;
	private int _right;
	private int _bottom;
	private Counter _counter;
	private static final int _resAngle = R.drawable.angle;
	private static final int _resPointer = R.drawable.pointer;

	public Angle(Game game){
		_game = game;
		_counter = new Counter(90, false);
		_angleMap = BitmapRes.load(_game.getRes(),_resAngle);
		_pointerMap = BitmapRes.load(_game.getRes(),_resPointer);
	}
	
	@Override
	public void draw(Canvas canvas) {
		// Drawn only while waiting for the angle or the power; it swings only while waiting for the
		// angle.
		if( _game.getStatus() == GameFSM.WaitDirecter 
		 || _game.getStatus() == GameFSM.WaitPower ){

		canvas.drawBitmap(_angleMap, _right - _angleMap.getWidth(), _bottom - _angleMap.getHeight(), _game.getPaint());
		// save and restore keep the pointer's rotation from affecting later drawing.
		canvas.save();
		// Rotation is the counter value minus 90 degrees, pivoting at the pointer's base; e.g. a
		// value of 90 draws it unrotated.
		canvas.rotate(_counter.getValue() - 90 , _right -4 ,_bottom -1);
		canvas.drawBitmap(_pointerMap, _right - _pointerMap.getWidth()/2 - 4, _bottom - _pointerMap.getHeight()-1,  _game.getPaint());
		canvas.restore();
		}
	} 

	@Override
	public int getMyPosition() {
		return 0;
	}

	@Override
	public void initConfig() {
		
	}

	@Override
	public void calc() {
		// Positions are set here and not in the constructor, so draw uses 0 for both until calc
		// has run once.
		_right = Constants.Lion_PositionX - 25;
		_bottom = Constants.LOGIC_GAME_HEIGHT - Constants.HORIZON;
		if(_game.getStatus() == GameFSM.WaitDirecter){
			_counter.next(5);
		}
	}



	@Override
	public boolean feedBack() {
		return false;
	}

	@Override
	public void reset() {
	}
	
	public int getAngle(){
		return _counter.getValue();
	}


}
