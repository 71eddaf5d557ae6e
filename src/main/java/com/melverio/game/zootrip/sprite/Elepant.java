/*
 * An elephant sprite drawn at the game's ELEPANT position, starting visible. It animates, one
 * frame every five ticks, while the player's x passes the isNear test around that position. It
 * returns to the still visible state after three full passes. feedBack sets the track status to
 * Moving or Flying from Move.isUnder, and initConfig publishes the frame size to Constants.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.GameTrack;
import com.melverio.game.zootrip.R;
import com.melverio.game.zootrip.global.Constants;
import com.melverio.game.zootrip.logic.Algorithm;

public class Elepant extends Cartoon {
	private static final int _offLeft = 100;
	private static final int _offRight = 100;
	private static final int _offMid = 0;
	/**
	 * isNear passes the position plus and minus bound/2, which is 125, to Algorithm.between.
	 */
	private static final int bound = 500/2;
	private static int[] _resids ={
		R.drawable.elepant01, 
		R.drawable.elepant02,
		R.drawable.elepant03,
		R.drawable.elepant04,
		R.drawable.elepant05,
		R.drawable.elepant06, };
	private boolean _catched;	
	
	public Elepant(Game game) {
		super(game, _resids);
		super.setVisible();
		super.setDelay(4);
		_catched = false;	
	}
	
	protected boolean isToCartoon() {
		return isNear();
	}

	protected boolean isToInvisible() {
		return false;
	}

	protected boolean isToVisible() {
		// With 6 frames this matches a step count of 18; in the cartoon state this check runs
		// before isToInvisible.
		return super.isOver(3);
	}

	/**
	 * Track status Moving is set only while the player is under the sprite; otherwise it is reset
	 * to Flying.
	 */
	public boolean feedBack() {
		// Move.isUnder receives the position, the position plus 100 and the position minus 100.
		_catched = Move.isUnder(getGame(), getPosition() + _offMid,
				getPosition() + _offRight,
				getPosition() - _offLeft);
		if (_catched) {
			getGame().setTrackstatus(GameTrack.Moving);
			return true;
		} else {
			getGame().setTrackstatus(GameTrack.Flying);
			return false;
		}
		
	}

	protected void calcSet() {
		setX(getPosition());
		setY(-5);
	}
	
	private int getPosition(){
		// Subtracting half the frame width turns the game position into the left edge, which is
		// used both for drawing and for the hit tests.
		return getGame().getPosition(Position.ELEPANT,getGame().getBound()) - super.getWidth()/2;
	}
	
	private boolean isNear(){
		return Algorithm
				.between(getGame().getX(), getPosition() + bound/2, getPosition() - bound/2);
	}

	public void initConfig() {
		Constants.ELEPANT_HEIGHT = super.getHeight();
		Constants.ELEPANT_WIDTH = super.getWidth();
	}

	public int getMyPosition() {
		return 0;
	}
}
