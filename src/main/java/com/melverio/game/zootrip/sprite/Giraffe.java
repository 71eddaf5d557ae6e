/*
 * A giraffe that catches the player and throws it back into flight. While it is idle, feedBack
 * runs the catch box test and sets the track status to Moving or Flying from Move.isUnder. Once
 * caught, the status stays Catched while the eight frames play with delay 2. One step before the
 * pass ends, it plays a sound and relaunches the player with a fresh position and speed. At the
 * end of the pass it sets Flying and clears the catch, so calc returns the sprite to its still
 * visible state.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.GameActivity;
import com.melverio.game.zootrip.GameTrack;
import com.melverio.game.zootrip.R;
import com.melverio.game.zootrip.global.Constants;
import com.melverio.game.zootrip.logic.Algorithm;

import java.util.Random;

public class Giraffe extends Cartoon {

	/**
	 * Catch box: isCatched tests y against 185 and 125, and x against the position minus 5 and the
	 * position minus 65.
	 */
	private static final int _top = 370/2;
	private static final int _bottom = 250/2;
	private static final int _left = 10/2;
	private static final int _right = 130/2;
	
	private static final int _offLeft = 100;
	private static final int _offRight = 100;
	private static final int _offMid = 0;
	
	private static final int _initX = 80;
	private static final int _initY = 170;
	
	private static final int _initSpeedX= 1700;
	private static final int _initSpeedY = 100;

	
	private static int[] _resids ={
		R.drawable.giraffe01,
		R.drawable.giraffe02,
		R.drawable.giraffe03,
		R.drawable.giraffe04,
		R.drawable.giraffe05,
		R.drawable.giraffe06,
		R.drawable.giraffe07,
		R.drawable.giraffe08
	};	
	
	private boolean _catched;
	private boolean _moved;
	private Random _random = new Random();
	
	public Giraffe(Game game) {
		super(game, _resids);
		super.setDelay(2);
		super.setVisible();
		_catched = false;
		_moved = false;
	}

	protected boolean isToCartoon() {
		return _catched;
	}

	protected boolean isToInvisible() {
		return false;
	}

	protected boolean isToVisible() {
		return !_catched;
	}

	public boolean feedBack() {
		 
		if (_catched) {
			getGame().setTrackstatus(GameTrack.Catched);			
			if(super.isOverBefore()){
				GameActivity.playSound(SoundManager.Type.LionHighFly_Giraffe);
				getGame().setTrackstatus(GameTrack.Flying);
				getGame().setY(_initY);
				getGame().setX(getPosition() + _initX);
				// The factor 0.8 + nextFloat()/5 lies from 0.8 up to just under 1.0, so speedX
				// falls between 1360 and just under 1700.
				getGame().setSpeedX((int) (_initSpeedX * (0.8 + _random.nextFloat()/5)));
				getGame().setSpeedY(_initSpeedY);
			}else if(super.isOver()){
				getGame().setTrackstatus(GameTrack.Flying);
				_catched = false;				
			}
			return true;
		} else {
			// A catch found here is seen by isToCartoon on the next calc, and by the caught branch
			// on the next feedBack.
			_catched = isCatched();
			_moved = Move.isUnder(getGame(), getPosition() + _offMid,
					getPosition() + _offRight,
					getPosition() - _offLeft);
			if (_moved) {
				getGame().setTrackstatus(GameTrack.Moving);
				return true;
			} else {
				getGame().setTrackstatus(GameTrack.Flying);
				return false;
			}
		}
		
	}

	/**
	 * Unlike the base reset, which hides the sprite, this leaves it visible.
	 */
	public void reset(){
		super.reset();
		super.setVisible();
		_catched = false;
		_moved = false;
	}
	
	private int getPosition(){
		// Uses the DEER position slot, the same one GiraffeCatch uses.
		return getGame().getPosition(Position.DEER, getGame().getBound()) - super.getWidth()/2;
	}
	
	protected void calcSet() {
		setX(getPosition());
		setY(0);
	}
	
	private boolean isCatched(){
		int x = getPosition();
		return Algorithm.between(
				getGame().getX(),
				x - _left,
				x - _right)
				&& Algorithm.between(
						getGame().getY(),
						_top,
						_bottom);
	}
	
	/**
	 * Empty; GiraffeCatch calls it when its pass ends.
	 */
	public static void start(){
		
	}

	public void initConfig() {
		Constants.GIRAFFE_HEIGHT = super.getHeight();
		Constants.GIRAFFE_WIDTH = super.getWidth();
	}

	public int getMyPosition() {
		return 0;
	}
}
