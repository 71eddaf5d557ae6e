/*
 * Integer 2D geometry helpers: squared distances, side-of-line tests, segment intersection, and
 * the nearest point on a segment. pointOfIntersection is the core routine. The nearest-point
 * methods build a perpendicular through the origin and intersect it with the segment, and
 * pointOnLine and pointToLine shift coordinates so the query point becomes the origin. The search
 * over a Lines collection scans each of its segments and writes the result into a Segment passed
 * in by the caller. Intermediate values are computed in float and truncated to int, so results can
 * be off by one unit.
 */
package com.melverio.game.zootrip.logic;

import android.graphics.Point;

import java.util.ArrayList;

/**
 * 计算X，Y轴同向的算法
 *
 */
public class Algorithm {
	
	/**
	 * Returns the squared length of the vector (x, y), with no square root, so comparisons stay in
	 * integers; an axis component above 46340 in magnitude overflows int.
	 */
	public static int distance(int x,int y){
		return x*x+y*y;
	}
	
	public static int distance(int x0,int y0,int x1,int y1){
		return distance(x0-x1,y0-y1);
	}
	/**
	 * 点到原点的距离（平方）
	 */
	public static int distance(Point point) {
		return distance(point.x,point.y);
	}

	public static int distance(Point point1,Point point2){
		return distance(point1.x-point2.x,point1.y-point2.y);
	}
	
	/**
	 * True when x lies in the closed range between left and right, in either order; e.g.
	 * between(5, 8, 2) is true.
	 */
	public static boolean between(int x,int left,int right) {
		return (x >= left && x <= right)
			| (x <= left && x >= right);
	}
	
	
	/**
	 * 点(x,y)相对于点(x0,y0)与点(x1,y1)所在直线的位置: 1 在上方, 0 在线上, -1 在下方;
	 * 直线竖直时比较X坐标
	 */
	public static int pointAndLine(int x,int y,int x0,int y0,int x1,int y1){
		// For a non-vertical line, the line's y at x is interpolated in float and truncated, then
		// compared with y; e.g. for line (0,0)-(10,10) and point (4,6), _y is 4, so the result is
		// 1.
		if( x1-x0 != 0 ){
			int _y = (int)((float)(y1-y0)*(x-x0)/(x1-x0) + y0);
			return y > _y ? 1 : ( y == _y ? 0 : -1 );
		}
		// For a vertical line x is compared instead, so 1 means to the right of the line.
		return x > x0 ? 1 : ( x == x0 ? 0 : -1 );
	}

	/**
	 * Squared distance from the origin to segment (x0,y0)-(x1,y1). A perpendicular from the origin
	 * with direction (y1-y0, x0-x1), scaled by the first endpoint's squared length, is intersected
	 * with the segment, trying one direction and then the opposite one.
	 */
	public static int nullPointToLine(int x0,int y0,int x1,int y1){
		int distance0 = distance(x0,y0);
		// Example: for segment (2,-1)-(2,1), distance0 is 5 and the probe runs to (10,0); it meets
		// the segment at (2,0), giving 4.
		Point point = pointOfIntersection( 0, 0, (y1-y0)*distance0, (x0-x1)*distance0, x0, y0, x1, y1 );
		if( point == null ) 
			point = pointOfIntersection( 0, 0, -(y1-y0)*distance0,-(x0-x1)*distance0, x0, y0, x1, y1 );
		if( point != null )
			return distance(point.x,point.y);
			
		// When the perpendicular foot lies off the segment, the nearer endpoint's squared
		// distance is returned.
		int distance1 = distance(x1,y1);
		return distance0 < distance1 ? distance0 : distance1;
	}
	
	/**
	 * Runs the same perpendicular search as nullPointToLine but returns the foot point, or null
	 * when neither direction meets the segment.
	 */
	public static Point nullPointOnLine(int x0,int y0,int x1,int y1){
		int distance0 = distance(x0,y0);
		Point point = pointOfIntersection( 0, 0, (y1-y0)*distance0, (x0-x1)*distance0, x0, y0, x1, y1 );
		if( point == null ) 
			point = pointOfIntersection( 0, 0, -(y1-y0)*distance0,-(x0-x1)*distance0, x0, y0, x1, y1 );
		return point;
	}
	
	/**
	 * The segment is shifted so that (x, y) becomes the origin, solved there, and the foot shifted
	 * back; the result is null when the foot is off the segment.
	 */
	public static Point pointOnLine(int x,int y,int x0,int y0,int x1,int y1){
		Point pointOnLine =nullPointOnLine(x0-x, y0-y, x1-x, y1-y);
		if(pointOnLine!=null){
			pointOnLine.x+=x;
			pointOnLine.y+=y;
		}
		return pointOnLine;
	}
	/**
	 * Squared distance from (x, y) to the segment via the same origin shift, falling back to the
	 * nearer endpoint.
	 */
	public static int pointToLine(int x,int y,int x0,int y0,int x1,int y1){
		return nullPointToLine(x0-x, y0-y, x1-x, y1-y);
	}
	
	/**
	 * The segments count as crossing or touching when each one's endpoints are on opposite sides
	 * of, or on, the other's line, that is, when both side products are at most 0.
	 */
	public static boolean intersect(int x1,int y1,int x2,int y2,int x3,int y3,int x4,int y4) {
		if(pointAndLine(x1, y1, x3, y3, x4, y4) * pointAndLine(x2, y2, x3, y3, x4, y4) <= 0
				&& pointAndLine(x3, y3, x1, y1, x2, y2) * pointAndLine(x4, y4, x1, y1, x2, y2) <= 0)
			return true;
		return false;
	}
	
	public static boolean intersect(Segment sg1,Segment sg2) {
		return intersect(sg1.p1.x,sg1.p1.y,sg1.p2.x,sg1.p2.y,sg2.p1.x,sg2.p1.y,sg2.p2.x,sg2.p2.y);
	}
	
	/**
	 * Scans each segment in lines and keeps the crossing with sg nearest to sg.p1 that passes the
	 * orientation checks. seg.p2 receives the crossing point and seg.p1 the hit segment's
	 * direction rotated a quarter turn. seg is cleared first, so a result still at (0,0),(0,0)
	 * means no segment qualified.
	 */
	public static Segment intersect(Lines lines,Segment sg,Segment seg) {
		seg.reset(0, 0, 0, 0);
		ArrayList<Segment> list = lines.getList();
		for(int i = 0; i < list.size(); i++){
			Segment curSegment = list.get(i);
			Point point = pointOfIntersection(curSegment.p1.x, curSegment.p1.y, curSegment.p2.x, curSegment.p2.y, sg.p1.x, sg.p1.y, sg.p2.x, sg.p2.y);
			if( point != null ){
				// While seg.p1 is still (0,0) no hit is stored; after that a candidate must lie
				// closer to sg.p1 than the stored crossing.
				if( seg.p1.equals( 0, 0 ) || distance( sg.p1, point) < distance( sg.p1, seg.p2) ){
					// Only vertical or horizontal segments are used, and only when their direction
					// passes a sign test against sg's direction; e.g. a vertical segment from
					// (5,10) to (5,0) qualifies only when sg.p1.x >= sg.p2.x.
					if( curSegment.p1.x == curSegment.p2.x && ( curSegment.p1.y - curSegment.p2.y) * (sg.p1.x - sg.p2.x) >= 0 ){
						seg.p1.set(curSegment.p1.y - curSegment.p2.y,curSegment.p2.x - curSegment.p1.x);
						seg.p2.set(point.x,point.y);
					}else
						if( curSegment.p1.y == curSegment.p2.y && ( curSegment.p1.x - curSegment.p2.x) * (sg.p1.y - sg.p2.y) <= 0 ){
							seg.p1.set(curSegment.p1.y - curSegment.p2.y,curSegment.p2.x - curSegment.p1.x);
							seg.p2.set(point.x,point.y);
						}
				}
			}
		}
		return seg;
	}
	
	public static Segment intersect(Segment sg1,Segment sg2,int vx0) {
		intersect(sg1,sg2);
		return null;
	}
	
	public static Segment intersect(Rects rects,Segment sg,int vx0) {
		return null;
	}
	
	public static Segment verticalTranslation(Segment sg) {
		return sg;
	}
	
	
	/**
	 * 线段求交
	 */
	public static Point pointOfIntersection(int x0, int y0, int x1, int y1,
			int x2, int y2, int x3, int y3) {
		int x;
		int y;
		// When both segments are non-vertical, x solves the two line equations in float and y
		// comes from the first line; the point is kept only if x lies within both segments' x
		// ranges.
		if (x0 != x1 && x2 != x3) {
			x = (int) (((float)(y1 - y0) * (x3 - x2) * x0 + (float)(y2 - y0) * (x3 - x2)
					* (x1 - x0) - (float)(y3 - y2) * (x1 - x0) * x2) / ((float)(y1 - y0) * (x3 - x2)
					- (float)(y3 - y2) * (x1 - x0)));
			y = (int) ((float)(y1 - y0) * (x - x0) / (x1 - x0) + y0);
			return ( between(x, x0, x1) && between(x, x2, x3) ) ? new Point(x, y): null;
		} else if (x0 != x1) {
			x = x2;
			y = (int) ((float)(y1 - y0) * (x - x0) / (x1 - x0) + y0);
			return ( between(x, x0, x1) && between(y, y2, y3) ) ? new Point(x, y): null;
		} else if (x2 != x3) {
			x = x0;
			y = (int) ((float)(y3 - y2) * (x - x2) / (x3 - x2) + y2);
			return ( between(y, y0, y1) && between(x, x2, x3) ) ? new Point(x, y): null;
		} else {
			x = x0;
			y = (y0 + y1) / 2;
			return  ( x0 == x2 ) ? new Point(x, y): null;
		}
	}
	
}
