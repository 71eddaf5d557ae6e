/*
 * A one-shot giraffe animation of frames two to eight that stays hidden until the static start
 * method sets a shared flag. It then plays at the DEER position and hides after one pass. When
 * that pass completes, isToInvisible clears the flag and calls Giraffe.start. Because the flag is
 * static, start affects every instance, and constructing a new instance clears the flag.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.R;

public class GiraffeCatch extends Cartoon {

	private static int[] _resids ={
		R.drawable.giraffe02,
		R.drawable.giraffe03,
		R.drawable.giraffe04,
		R.drawable.giraffe05,
		R.drawable.giraffe06,
		R.drawable.giraffe07,
		R.drawable.giraffe08
	};
	
	/**
	 * Static, so start can be called without an instance.
	 */
	private static boolean _start;
	
	public GiraffeCatch(Game game) {
		super(game, _resids);
		super.setDelay(2);
		super.setInvisible();
		_start = false;
	}

	protected boolean isToCartoon() {
		return _start;
	}

	protected boolean isToInvisible() {		
		// With 7 frames this fires at a step count of 7; the flag is cleared first, so isToCartoon
		// cannot restart the animation.
		if (super.isOver()) {
			_start = false;
			Giraffe.start();
			return true;
		} else {
			return false;
		}

	}

	protected boolean isToVisible() {
		return false;
	}

	public boolean feedBack() {
		return false;
	}

	/**
	 * Empty override, so the base reset does not run and the status and counter are kept.
	 */
	public void reset() {
	}
	
	private int getPosition(){
		return getGame().getPosition(Position.DEER, getGame().getBound()) - super.getWidth()/2;
	}
	
	protected void calcSet() {
		setX(getPosition());
		setY(0);
	}
	
	public static void start(){
		_start = true;
	}

	public void initConfig() {
		
	}

	public int getMyPosition() {
		return 0;
	}
}
