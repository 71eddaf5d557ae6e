/*
 * Bed obstacle. When the lion lands on it, the bed animates, plays sounds and bounces the lion
 * back with randomised speeds; when the lion is under its zone, the track switches to Moving.
 * feedBack works in two steps: one call detects a landing and sets _jump, and the next call
 * applies the bounce and clears it.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.GameActivity;
import com.melverio.game.zootrip.GameTrack;
import com.melverio.game.zootrip.R;
import com.melverio.game.zootrip.global.Constants;

import java.util.Random;

public class Bed extends Cartoon {
	private static final int _offLeft = 120;
	private static final int _offMid = 0;
	private static final int _offRight = 120;
	private Random _randomSrc;
	private boolean _jump;
	private boolean _move;
	private static int addSpeedY = 200;
	private static int addSpeedX = 240;
	/**
	 * bed02 appears three times, so it fills three of the four frame slots.
	 */
	private static int[] _resids ={R.drawable.bed01,R.drawable.bed02,R.drawable.bed02,R.drawable.bed02};
	public Bed(Game game){
		super(game,_resids);
		_randomSrc = game.getRandom();
		super.setDelay(2);
		reset();
	}
	
	@Override
	public void reset(){
		super.reset();
		super.setVisible();
		_jump = false;
		_move = false;
	}
	
	@Override
	public boolean feedBack() {
		// Once the lion is under the bed's zone, the track status goes to Moving and feedBack returns
		// true at once.
		_move = Move.isUnder(getGame() ,getPosition()-_offMid,getPosition()+_offRight,getPosition()-_offLeft);
		if( _move ){
			getGame().setTrackstatus(GameTrack.Moving);
			return true;
		}else if( _jump ){
			GameActivity.playSound(SoundManager.Type.Bed);
			GameActivity.playSound(SoundManager.Type.LionHighFly_Bounce);
			_jump = false;
			// Each new speed is the old magnitude times a random factor in [0.8, 1.0) plus a fixed
			// boost, so it is always positive; e.g. speedY -500 with a factor of 0.9 gives 450 +
			// 200 = 650.
			getGame().setSpeedY( (int)((0.8 + _randomSrc.nextFloat()/5f)*Math.abs(getGame().getSpeedY())) + addSpeedY);
			getGame().setSpeedX( (int)((0.8 + _randomSrc.nextFloat()/5f)*Math.abs(getGame().getSpeedX())) + addSpeedX);
		}else{
			// Landing test: the lion's y is below a third of the bed's height, and the lion's
			// half-width overlaps the bed's x span inset by 5 units on each side.
			_jump = ( getGame().getY() < super.getHeight()/3) && ( getGame().getX() + Constants.LION_offX/2 > getPosition() - super.getWidth()/2 + 5 ) && (getGame().getX() - Constants.LION_offX/2 < getPosition() + super.getWidth()/2 - 5);
		}
		return false;
	}

	@Override
	protected boolean isToCartoon() {
		return _jump;
	}

	@Override
	protected boolean isToInvisible() {
		return false;
	}

	@Override
	protected boolean isToVisible() {
		return super.isOver();
	}
	@Override
	protected void calcSet() {
		setX(getPosition());
		setY(0);
	}
	
	private int getPosition(){
		// The bed's left x is the game's BED position for the current bound, less half the sprite
		// width.
		return getGame().getPosition( Position.BED ,getGame().getBound()) - super.getWidth() / 2;
	}
	
	@Override
	public void initConfig() {
		Constants.RAT_HEIGHT = super.getHeight();
		Constants.RAT_WIDTH = super.getWidth();
	}

	@Override
	public int getMyPosition() {
		return 0;
	}

}
