package com.melverio.game.zootrip.sprite;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.GameActivity;
import com.melverio.game.zootrip.GameFSM;
import com.melverio.game.zootrip.R;

/**
 * Swings while the game status is Swing. At the end of a pass it advances the game status and
 * hides.
 */
public class Gorilla extends Cartoon {

	private static final int[] resids = {
		R.drawable.gorilla01, 
		R.drawable.gorilla02,
		R.drawable.gorilla03,
		R.drawable.gorilla04,
		R.drawable.gorilla05,
		R.drawable.gorilla06, 
		R.drawable.gorilla07, };
	
	public Gorilla(Game game) {
		super(game, resids);
	}

	protected void calcSet() {
		setX(getGame().getX() - 20);
		setY(0);
	}

	protected boolean isToCartoon() {
		// The sound plays on every tick this returns true, which is any tick in the visible or
		// invisible state while swinging.
		if (getGame().getStatus() == GameFSM.Swing) {
			GameActivity.playSound(SoundManager.Type.Swing);
			return true;
		}
		return false;
	}

	protected boolean isToInvisible() {
		if (super.isOver() && getGame().getStatus() == GameFSM.Swing) {
			getGame().nextStatus();
			// Resetting here puts the frame back at 0 and the status at invisible before the
			// return also sets it invisible.
			super.reset();
			return true;
		} else {
			return false;
		}

	}

	protected boolean isToVisible() {
		if (getGame().getStatus() == GameFSM.Ready)
			return true;
		else
			return false;
	}

	public boolean feedBack() {		
		return false;
	}

	public void initConfig() {
	}

	public int getMyPosition() {
		return 0;
	}
}
