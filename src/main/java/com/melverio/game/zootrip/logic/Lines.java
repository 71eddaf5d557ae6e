/*
 * Holds a growable list of Segment objects. translate shifts every segment in place, and getList
 * exposes the live list that Algorithm's segment search scans.
 */
package com.melverio.game.zootrip.logic;

import java.util.ArrayList;

public class Lines {
	private ArrayList<Segment> _list = new ArrayList<Segment>(10);
	
	public ArrayList<Segment> getList() {
		return _list;
	}
	
	public void add(int p1x,int p1y,int p2x,int p2y) {
		_list.add(new Segment(p1x, p1y, p2x, p2y));
	}
	
	public void translate(int x ,int y) {
		for(int i = 0; i < _list.size(); i++){
			Segment segment = _list.get(i);
			segment.p1.x += x;
			segment.p2.x += x;
			segment.p1.y += y;
			segment.p2.y += y;
		}
	}
	
	public boolean isEmpty() {
		return !_list.iterator().hasNext();
	}

	
}
