/*
 * Bird that snatches the lion in mid-air. feedBack watches for a rising lion above the sky bound.
 * Once the lion is caught, the bird follows the lion's x and pushes it forward each call for a
 * random number of animation loops, with the track status Catched. When the loops end it releases
 * the lion into level flight at a fixed height and calls Birdout.start, so the departing bird
 * continues from the same x.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.GameActivity;
import com.melverio.game.zootrip.GameTrack;
import com.melverio.game.zootrip.R;
import com.melverio.game.zootrip.global.Constants;

import java.util.Random;

/**
 * 鸟飞进来，出来的位置 和 和出来是X轴同步
 */
public class Birdin extends Cartoon {
	private static final int _holdPosition = 100;
	private static final int[] arrayBird = new int[] { 10, 20, 30, 40, 50, 60,70, 80, 90,90 };
	private static int[] _resids ={ R.drawable.bird01, R.drawable.bird02, R.drawable.bird03, R.drawable.bird04, R.drawable.bird05 };
	private boolean _catch;
	private int _initX;
	private int _loop;
	private final int speedX = 600;
	private final int speedY = 0;
	private final int initY = 90;
	private Random _random;
	private final int _miniLoops = 4;

	public Birdin(Game game) {
		super( game , _resids);
		_random = new Random();
		reset();
		super.setInvisible();
	}
	@Override
	protected void calcSet() {
		if (_catch)
			setX(getGame().getX());
		
		// As the frame count rises, the bird's offset below the sky bound grows from 10 to 90
		// along arrayBird; once the table is used up, it holds at _holdPosition.
		if (super.getCount() >= arrayBird.length) {
			setY(getGame().getSkyBound() -  _holdPosition);
		} else {
			setY(getGame().getSkyBound()-  arrayBird[super.getCount()]);
		}

	}
	
	@Override
	protected boolean isToCartoon() {
		return _catch;
	}

	@Override
	protected boolean isToInvisible() {
		return !_catch;
	}

	@Override
	protected boolean isToVisible() {
		return false;
	}
	
	@Override
	public boolean feedBack() {
		if (_catch) {
			if (super.isOver(_loop)) {
				_catch = false;
				
				getGame().setTrackstatus(GameTrack.Flying);
				getGame().setY(initY);
				// The release speed is 600 times a random factor in [0.8, 1.0), so from 480 to
				// just under 600, while Birdout is started with the unscaled 600.
				getGame().setSpeedX((int) (speedX * (0.8 + _random.nextFloat() / 5f)));
            	getGame().setSpeedY(speedY);
				_initX = getGame().getX();
				Birdout.start(_initX , _holdPosition, speedX);
				super.setInvisible();
				
				return true;
			}else{
				// While it is held, the lion moves 30 units along x on each call.
				getGame().setX((int) (getGame().getX() + 5f*6));
				getGame().setTrackstatus(GameTrack.Catched);
			}
		}else{
			// Catches only a rising lion more than BIRD_APPEAR_HEIGHT above the sky bound; _loop is
			// picked again on each miss, giving 4–6 loops.
			_catch = ( getGame().getSpeedY() > 0 ) && ( getGame().getY() > getGame().getSkyBound() + Constants.BIRD_APPEAR_HEIGHT);
			if(_catch) GameActivity.playSound(SoundManager.Type.Bird);
			_loop =  (int)((1 + _random.nextFloat()*5/8)*_miniLoops);
		}

		return _catch;
	}
	
	@Override
	public void reset() {
		super.reset();
		super.setInvisible();
		_catch = false;
	}

	@Override
	public void initConfig() {
		
	}
	@Override
	public int getMyPosition() {
		return 0;
	}

}
