/*
 * Produces a value between two bounds and counts every step taken. In loop mode the value wraps
 * from the end bound back to the start bound; otherwise it bounces between the two bounds. reset
 * returns the value to the start bound and sets the count and direction back to their initial
 * state.
 */
package com.melverio.game.zootrip.sprite;

public class Counter {

	private int _boundBeg;
	private int _boundEnd;
	private boolean _loopMode;
	private int _count;
	private int _value;
	private boolean _add;
	
	public Counter(int bound, boolean mode) {
		_boundBeg = 0;
		_boundEnd = bound;
		_loopMode = mode;
		_count = 0;
		_value = 0;
		_add = true;
	}
	
	public Counter(int boundBeg, int boundEnd, boolean mode) {
		_boundBeg = boundBeg;
		_boundEnd = boundEnd;
		_loopMode = mode;
		_count = 0;
		_value = boundBeg;
		_add = true;
	}
	
	public void next() {
		_count++;
		if (_loopMode) {
			_value++;
			// With bounds 0 and 2, the values run 0, 1, 2, 0, 1, and so on.
			if (_value > _boundEnd) {
				_value = _boundBeg;
			}
		} else {
			// With bounds 0 and 2, the values run 0, 1, 2, 1, 0, 1, and so on; the direction flips
			// on reaching either bound.
			if (_add) {
				_value++;
				if (_value >= _boundEnd) {
					_add = false;
				} 
			} else {
				_value--;
				if (_value <= _boundBeg) {
					_add = true;
				}
			}
		}
		
	}
	
	public void next(int step){
		for(int i=0; i<step; i++){
			next();
		}
	}
	
	public int getCount() {
		return _count;
	}
	
	public int getValue() {
		return _value;
	}
	
	public void reset() {
		_count = 0;
		_value = _boundBeg;
		_add = true;
	}
	
	public int getMax() {
		return _boundEnd;
	}
	public int getMin() {
		return _boundBeg;
	}
}
