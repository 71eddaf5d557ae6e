package com.melverio.game.zootrip.logic;

import android.graphics.Point;

public class Rects extends Shape {
	private Point _end = null;
	public Rects() {
	}
	
	/**
	 * 只能加入两个斜率为零的点
	 */
	@Override
	public void add(int x,int y) {
		// The first point is stored and becomes the reference; each later point is kept only if it
		// shares x or y with the last kept one.
		if(_end == null) {
			super.add( x , y );
			_end = new Point(x, y);
		} else {
			// Points off the axis, such as (0,0) followed by (3,4), are dropped without notice.
			if( _end.x == x || _end.y == y ){
				super.add( x , y );
				_end.x = x;
				_end.y = y;
			}
		}
	}
	
}
