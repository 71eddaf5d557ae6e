package com.melverio.game.zootrip.sprite;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.GameActivity;
import com.melverio.game.zootrip.GameFSM;
import com.melverio.game.zootrip.R;
import com.melverio.game.zootrip.global.Constants;

public class LionTakeOffAfter extends Cartoon {

	private static final int[] resids = {				
		R.drawable.liontakeoffafter01, 
		R.drawable.liontakeoffafter02,
		R.drawable.liontakeoffafter03};
	/**
	 * This private counter bounces between 0 and 100 and only paces the start of the animation.
	 */
	private Counter _count = new Counter(100, false);
	
	public LionTakeOffAfter(Game game) {
		super(game, resids);		
	}

	
	protected void calcSet() {
		setX(getGame().getX());
		setY(Constants.LION_SHADE_OFFSET);
	}

	protected boolean isToCartoon() {
		// It advances only while swinging. After 5 such ticks the animation starts and the
		// counter is reset.
		if(getGame().getStatus() == GameFSM.Swing){
			_count.next();
		}
		if(_count.getValue() == 5){
			_count.reset();
			return true;
		}else{
			return false;
		}
	}

	protected boolean isToInvisible() {
		if(getGame().getStatus() == GameFSM.Fly){
			GameActivity.playSound(SoundManager.Type.SwingHit);
			return true;
		}else{
			return false;
		}
	}

	protected boolean isToVisible() {
		// Swing also switches it to visible, so from the visible state the delayed cartoon
		// check takes priority.
		return getGame().getStatus() == GameFSM.Swing;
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
