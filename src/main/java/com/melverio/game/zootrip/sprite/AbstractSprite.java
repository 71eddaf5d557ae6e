/*
 * Base for sprites bound to a Game. convertX mirrors x across the game width relative to the
 * game's bound, and convertY flips y and shifts it by the horizon.
 */
package com.melverio.game.zootrip.sprite;

import com.melverio.game.zootrip.Game;
import com.melverio.game.zootrip.global.Constants;

public abstract class AbstractSprite implements Sprite {
	private Game _game;

	protected AbstractSprite(Game game){
		_game = game;
	}

	protected int convertX(int x){
		return Constants.LOGIC_GAME_WIDTH - (x - _game.getBound());
	}
	

	
	protected int convertY(int y){
		return Constants.LOGIC_GAME_HEIGHT - y - Constants.HORIZON;
	}
	
	protected Game getGame(){
		return _game;
	}

}
