/*
 * Keeps an ordered list of mutable Points forming a path or outline. The copy constructor copies
 * each point, so the new shape can move on its own. move, translate and rotate change the stored
 * points in place, so a caller still holding a point passed to add(Point), or one read through the
 * iterator, sees the change. getRect gives the bounding box, and isEnclosed tests whether the path
 * ends where it started.
 */
package com.melverio.game.zootrip.logic;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Iterator;
import java.util.LinkedList;

public class Shape {

	private LinkedList<Point> _list = null;

	public Shape() {
		_list = new LinkedList<Point>();
	}
	
 	public Shape(Shape shape) {
 		Iterator<Point> iterator = shape.getIterator();
 		_list = new LinkedList<Point>();
 		while(iterator.hasNext())
 			_list.add(new Point(iterator.next()));
	}
 	
 	public void move( int offerX,int offerY ){
 		Iterator<Point> iterator = getIterator();
 		while(iterator.hasNext()){
 			Point point = iterator.next();
 			point.x += offerX;
 			point.y += offerY;
 		}
 	}
 	
 	/**
 	 * Shifts x only and leaves every y unchanged.
 	 */
 	public void move( int offerX){
 		Iterator<Point> iterator = getIterator();
 		while(iterator.hasNext()){
 			Point point = iterator.next();
 			point.x += offerX;
 		}
 	}
   
	public Iterator<Point> getIterator() {
		return _list.iterator();
	}

	public void add(Point point) {
		_list.addLast(point);
	}

	public void add(int x,int y) {
		_list.addLast(new Point(x, y));
	}
	
	/**
	 * Rotates each point about the origin by angle in radians, truncating to int; e.g. (10,0) by
	 * PI/2 becomes (0,10), and truncation error builds up over repeated calls.
	 */
	public void rotate(float angle) {
		Iterator<Point> iterator = getIterator();
		while(iterator.hasNext()){
			Point point = iterator.next();
			int x = (int) (point.x*Math.cos(angle) - point.y*Math.sin(angle));
			int y = (int) (point.x*Math.sin(angle) + point.y*Math.cos(angle));
			point.x = x;
			point.y = y;
		}
	}
	
	public void translate(Point point) {
		Iterator<Point> iterator = getIterator();
		while(iterator.hasNext()){
			Point curPoint = iterator.next();
			curPoint.x += point.x;
			curPoint.y += point.y;
		}
	}
	
	public void print(){
		Iterator<Point> iterator = getIterator();
		while(iterator.hasNext()){
			Point point = iterator.next();
			System.err.println("("+point.x+","+point.y+")");
		}
	}
	/**
	 * The bounds are seeded from the first point, and an empty shape returns null; e.g. points
	 * (3,5) and (1,9) give Rect(1,5,3,9), with top holding the smallest y.
	 */
	public Rect getRect() {
		int left = 0,right = 0,top = 0,bottom = 0;
		Iterator<Point> iterator = getIterator();
		if(iterator.hasNext()) {
			Point point = iterator.next();
			top = bottom = point.y;
			left = right = point.x;
			while(iterator.hasNext()){
				point = iterator.next();
				if(left > point.x)
					left = point.x;
				if(right < point.x)
					right = point.x;
				if(top > point.y)
					top = point.y;
				if(bottom < point.y)
					bottom = point.y;
			}
			return new Rect(left, top, right, bottom);
		}
		return null;
	}
	
	public boolean isEmpty() {
		return !_list.iterator().hasNext();
	}
	
	/**
	 * With a single point end_point stays null, so equals returns false and the shape is not
	 * enclosed.
	 */
	public boolean isEnclosed() {
		Point start_point = null;
		Point end_point = null;
		if(!isEmpty()){
			Iterator<Point> iterator = _list.iterator();
			start_point = iterator.next();
			while(iterator.hasNext())
				end_point = iterator.next();
			return start_point.equals(end_point);
		}
		return false;
	}
	
	public boolean contain(Point point) {
		return false;
	}
}
