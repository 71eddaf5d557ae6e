package com.melverio.game.zootrip.logic;

import android.graphics.Point;

/**
 * A line segment from p1 to p2; both points always exist and are changed in place.
 */
public class Segment {
	public Point p1 = new Point();
	public Point p2 = new Point();

	/**
	 * Leaves both points at (0, 0).
	 */
	public Segment() {
	}

	public Segment(int x1, int y1, int x2, int y2) {
		reset(x1, y1, x2, y2);
	}

	/**
	 * Reuses the same Point objects, so anyone holding p1 or p2 sees the new values.
	 */
	public void reset(int x1, int y1, int x2, int y2) {
		p1.set(x1, y1);
		p2.set(x2, y2);
	}
}
