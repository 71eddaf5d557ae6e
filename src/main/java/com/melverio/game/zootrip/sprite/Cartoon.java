/*
 * Animates a sprite from a list of bitmaps through a three-state machine: visible shows the
 * current frame without advancing it, invisible draws nothing, and cartoon steps through the
 * frames. Each tick, calc asks the subclass hooks isToCartoon, isToVisible and isToInvisible in a
 * fixed priority for the current state. Unless the sprite ends the tick hidden, calc then calls
 * calcSet so the subclass can place the frame. A Counter picks the frame index and also counts the
 * total steps taken, which the isOver helpers compare with the frame count to detect finished
 * passes.
 */
package com.melverio.game.zootrip.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.melverio.game.zootrip.Game;

public abstract class Cartoon extends AbstractSprite{

   
	private static final int _visible = 0;
	private static final int _invisible = 1;
	private static final int _cartoon = 2;
	
	private Bitmap[] _map;
	private int _status;
	private Counter _count;
	
	private int _delay = 0;
	private int _delayCount = 0;
	
	private int _degree;
	
	private int _left;
	private int _top;	
	
	public Cartoon(Game game, int[] resids){
		super(game);
		_map = new Bitmap[resids.length];
		for(int i=0; i<resids.length; i++){
			_map[i] = BitmapRes.load(getGame().getRes(), resids[i]);
		}
		// The bound is the last index, so frame values run from 0 to length-1, and this
		// constructor always loops.
		_count = new Counter(resids.length - 1, true);
		// Every sprite starts invisible; subclasses that should show at once call setVisible after
		// the constructor.
		reset();		
	}
	
	public Cartoon(Game game, int[] resids, boolean loopMode){
		super(game);
		_map = new Bitmap[resids.length];
		for(int i=0; i<resids.length; i++){
			_map[i] = BitmapRes.load(getGame().getRes(), resids[i]);
		}
		_count = new Counter(resids.length - 1, loopMode);
		reset();		
	}
	
	public void reset(){
		_status = _invisible;
		_count.reset();
		_degree = 0;
		_top = 0;
		_left = 0;
		_delayCount = 0;
	}
	
	//status change
	public void calc(){
		// Priority: from visible, cartoon wins over invisible; from invisible, cartoon wins over
		// visible; in cartoon the frame advances first, then visible wins over invisible.
		if (_status == _visible) {
			if (isToCartoon()) {
				setCartoon();
			} else if (isToInvisible()) {
				setInvisible();
			}
		} else if (_status == _invisible) {
			if (isToCartoon()) {
				setCartoon();
			}else if (isToVisible()) {
				setVisible();
			}
		}else{
			nextFrame();
			if (isToVisible()) {
				setVisible();
			}else if (isToInvisible()) {
				setInvisible();
			}
		}
		
		// The status checked here is the one after this tick's transition, so a sprite that has
		// just been hidden is not positioned.
		if(_status != _invisible){
			calcSet();
		}
	}
	
	protected abstract boolean isToCartoon();
	protected abstract boolean isToVisible();
	protected abstract boolean isToInvisible();
	
	protected abstract void calcSet();
	
	protected void setCartoon(){
		_status = _cartoon;
		// Resetting the counter zeroes the step count, so the isOver checks measure from the
		// moment the animation began.
		_count.reset();
	}
	
	protected void setVisible(){
		_status = _visible;
	}
	
	protected void setInvisible(){
		_status = _invisible;
	}
	
	/**
	 * With delay d the counter advances once every d+1 ticks, because delayCount climbs from 0 to
	 * d before it resets; with delay 4 the frame changes on every fifth call.
	 */
	private void nextFrame(){
		if (_status == _cartoon) {
			if(_delayCount == _delay){				
				_count.next();
				_delayCount = 0;
			}else{
				_delayCount++;
			}
		}
	}

	public void draw(Canvas canvas){
		if (_status != _invisible) {
			canvas.save();
			// The pivot is the centre of the current frame: left and top plus half its width and
			// height.
			canvas.rotate(_degree, _left + _map[_count.getValue()].getWidth()/2, 
			_top + _map[_count.getValue()].getHeight()/2);
			canvas.drawBitmap(_map[_count.getValue()], _left, _top, getGame().getPaint());
			canvas.restore();
		}
		

	}

	protected void setX(int x){
		// The x argument is shifted by half the current frame width, and setY shifts y by the full
		// frame height, before the base-class conversion.
		_left = super.convertX(getWidth()/2 + x);
	}
	
	protected void setY(int y){
		_top = super.convertY(_map[_count.getValue()].getHeight() +  y);
	}
	
	protected void setDegree(int degree){
		_degree = degree;
	}
	
	protected int getWidth(){
		return _map[_count.getValue()].getWidth();
	}

	protected int getHeight(){
		return _map[_count.getValue()].getHeight();
	}
	
	protected int getCount(){
		return _count.getCount();
	}
	
	protected int getLength(){
		return _map.length;
	}
	
	protected int getLoops(){		
		// Integer division: with 6 frames and a count of 13, this returns 2.
		return _count.getCount()/_map.length;
	}
	
	/**
	 * This is true only while the step count equals the frame count exactly, which is right after
	 * one full pass; later steps make it false again.
	 */
	protected boolean isOver(){
		return getCount() == getLength();
	}
	
	protected boolean isOver(int i){
		return getCount() == getLength()*i;
	}
	
	protected boolean isOverBefore(){
		return getCount() == getLength() - 1;
	}
	
	/**
	 * This is one step before isOver(i); with 6 frames and i=3, it matches a count of 17.
	 */
	protected boolean isOverBefore(int i){
		return getCount() == getLength()*i - 1;
	}
	
	public void setDelay(int d){
		_delay = d;
	}
}
