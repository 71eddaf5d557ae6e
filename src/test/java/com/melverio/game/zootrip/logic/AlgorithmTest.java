/*
 * Unit tests of Algorithm's geometry on a tree made of Lines: three stacked canopy lines and two
 * trunk lines, moved 200 to the right. intersect takes the obstacle lines, the lion's move as a
 * segment and an output segment; the tests read p2 as the point hit and the sign of p1 as the side
 * of the surface that faced the move. When nothing is hit, the given segment comes back with p1 at
 * (0, 0), and the smaller helpers are checked against worked numbers.
 */
package com.melverio.game.zootrip.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The intersections as GameTrack asks for them: obstacle lines against the lion's last move. */
@RunWith(RobolectricTestRunner.class)
public class AlgorithmTest {

	/** GameTrack's tree: canopy lines at 125 to 127 and two trunk lines, shifted to x 200. */
	private static Lines tree() {
		Lines tree = new Lines();
		// After the shift the canopy spans x -30 to 170 at y 125 to 127, and the trunks stand at x
		// 80 and 100 from y 0 to 126.
		tree.add(-230, 127, -30, 127);
		tree.add(-25, 126, -225, 126);
		tree.add(-25, 125, -225, 125);
		tree.add(-120, 0, -120, 126);
		tree.add(-100, 126, -100, 0);
		tree.translate(200, 0);
		return tree;
	}

	@Test
	public void fallingOntoTheCanopyHitsItsTopFacingUp() {
		// A fall at x 50 from y 140 to 110 crosses all three canopy lines; the hit is the top one
		// at 127, the first reached going down.
		Segment hit = Algorithm.intersect(tree(), new Segment(50, 140, 52, 110), new Segment());
		assertEquals(0, hit.p1.x);
		assertTrue(hit.p1.y > 0);
		assertEquals(127, hit.p2.y);
	}

	@Test
	public void risingIntoTheCanopyHitsItsUndersideFacingDown() {
		// Rising from 110 reaches the lowest line, at 125, first.
		Segment hit = Algorithm.intersect(tree(), new Segment(50, 110, 50, 140), new Segment());
		assertEquals(0, hit.p1.x);
		assertTrue(hit.p1.y < 0);
		assertEquals(125, hit.p2.y);
	}

	@Test
	public void runningIntoTheTrunksHitsTheNearestFacingBack() {
		// Moving right from 60 reaches the trunk at 80 first; moving left from 120 reaches the one
		// at 100.
		Segment right = Algorithm.intersect(tree(), new Segment(60, 50, 120, 50), new Segment());
		assertTrue(right.p1.x < 0);
		assertEquals(0, right.p1.y);
		assertEquals(80, right.p2.x);
		Segment left = Algorithm.intersect(tree(), new Segment(120, 50, 60, 50), new Segment());
		assertTrue(left.p1.x > 0);
		assertEquals(100, left.p2.x);
	}

	@Test
	public void aMoveThatMissesLeavesTheOriginMark() {
		Segment seg = new Segment(1, 2, 3, 4);
		// x 300 to 320 lies past the canopy's end at 170, so nothing is hit and p1 of the given
		// segment is set from (1, 2) to (0, 0).
		Segment miss = Algorithm.intersect(tree(), new Segment(300, 50, 320, 40), seg);
		assertTrue(miss == seg && miss.p1.equals(0, 0));
	}

	@Test
	public void pointsAndSegments() {
		assertTrue(Algorithm.between(5, 8, 2));
		assertTrue(Algorithm.between(8, 8, 2));
		assertFalse(Algorithm.between(9, 8, 2));
		assertEquals(1, Algorithm.pointAndLine(0, 5, -1, 0, 1, 0));
		assertEquals(-1, Algorithm.pointAndLine(-2, 0, 0, -1, 0, 1));
		// The lines y = x and y = 20 - x meet at (10, 10), which lies outside the second segment's
		// x range of 20 to 30, so the answer is null.
		assertNull(Algorithm.pointOfIntersection(0, 0, 10, 10, 20, 0, 30, -10));
		// The result is a squared distance: the foot of (0, 0) on y = 5 is (0, 5), and 5 squared
		// is 25.
		assertEquals(25, Algorithm.pointToLine(0, 0, -5, 5, 5, 5));
		// Foot (200,200) found with coordinates of a few hundred; foot off the segment: nearer end.
		assertEquals(80000, Algorithm.pointToLine(0, 0, 300, 100, 100, 300));
		// The nearer end, (10, 0), is 10 away, which squared gives 100.
		assertEquals(100, Algorithm.pointToLine(0, 0, 10, 0, 20, 0));
		assertTrue(Algorithm.intersect(new Segment(0, -5, 10, 5), new Segment(0, 5, 10, -5)));
		assertFalse(Algorithm.intersect(new Segment(0, 0, 10, 0), new Segment(0, 5, 10, 5)));
	}

	@Test
	public void aRectangleKeepsItsFirstCornerAndCloses() {
		Rects box = new Rects();
		box.add(0, 0);
		box.add(0, 10);
		box.add(10, 10);
		box.add(10, 0);
		// The fifth point repeats the first corner, which closes the four sides.
		box.add(0, 0);
		assertTrue(box.isEnclosed());
	}
}
