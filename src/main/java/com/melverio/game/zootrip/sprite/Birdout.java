/*
 * Bird flying away after a release. Its state is static, so Birdin can start it through start
 * without a reference to the instance, and every instance shares that state. start sets the
 * position and speed and picks 3 or 4 loops. calcSet adds a twentieth of the speed to x each
 * update, e.g. 30 for a speed of 600; it keeps a fixed height until the last two loops, then reads
 * arrayBird, and stops once the loop count is reached.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.R;

import java.util.Random;

public class Birdout extends Cartoon {
	private static final int _miniLoops = 3;
	private static final int _upLoops = 2;
	private static int _loop;
	private static boolean _fly;
	private static Random _random = new Random();
	private static int _speedX;
	private static int _initX;
	private static int _initY;
	private static int[] _resids = { R.drawable.bird06, R.drawable.bird07, R.drawable.bird08, R.drawable.bird09, R.drawable.bird10};
	private static final int[] arrayBird = new int[] { 90,90 ,80, 70, 60, 50, 40, 30, 20, 10, 0, 0 };

	public Birdout(Game game) {
		super( game , _resids );
		_fly = false;
	}
	
	@Override
	protected void calcSet() {
		if (_fly) {
			_initX += (int) (_speedX * 0.05f);// 速度恒定
			setX(_initX);
			if( super.getLoops() < _loop - _upLoops )
				setY( getGame().getSkyBound() - _initY );
			else
				setY( getGame().getSkyBound() - arrayBird[ super.getCount() - (_loop - _upLoops) * super.getLength()]);
			if( super.getLoops() == _loop )  _fly = false;
		}
	}

	@Override
	protected boolean isToCartoon() {
		return _fly;
	}

	@Override
	protected boolean isToInvisible() {
		return !_fly;
	}

	@Override
	protected boolean isToVisible() {
		return false;
	}

	@Override
	public boolean feedBack() {
		return false;
	}

	/**
	 * Loop count is (1 + [0, 0.625)) * 3 truncated, so 3 or 4.
	 */
	public static void start(int x, int y, int speedX) {
		_fly =  true;
		_initX = x;
		_initY = y;
		_speedX = speedX;
		_loop = (int) ((1 + _random.nextFloat() * 5 / 8) * _miniLoops);
	}
	@Override
	public void initConfig() {
		
	}
	@Override
	public int getMyPosition() {
		return 0;
	}

}
