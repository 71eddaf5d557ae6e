/*
 * Holds one play session: a GameFSM for the attempt phase, a GameTrack for the lion's position,
 * speed and motion flags, a Position table, and an ordered list of sprites. Each frame, calc
 * advances the FSM, then the track, then the sprites, and draw paints the sprites over white in
 * list order. Most public methods only forward to the FSM, the track, or the power and angle
 * sprites, so sprites have one object to read shared state from. The constructor rewrites global
 * layout constants from the display size before it builds any helper.
 */
package com.melverio.game.zootrip;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.melverio.game.basic.ScreenOrientationNotCompatible;
import com.melverio.game.zootrip.global.CCPrefs;
import com.melverio.game.zootrip.global.Constants;
import com.melverio.game.zootrip.logic.Segment;
import com.melverio.game.zootrip.sprite.Angle;
import com.melverio.game.zootrip.sprite.Background;
import com.melverio.game.zootrip.sprite.Bed;
import com.melverio.game.zootrip.sprite.BedShade;
import com.melverio.game.zootrip.sprite.Birdin;
import com.melverio.game.zootrip.sprite.Birdout;
import com.melverio.game.zootrip.sprite.Elepant;
import com.melverio.game.zootrip.sprite.Giraffe;
import com.melverio.game.zootrip.sprite.Gorilla;
import com.melverio.game.zootrip.sprite.LionBack;
import com.melverio.game.zootrip.sprite.LionFall;
import com.melverio.game.zootrip.sprite.LionFly;
import com.melverio.game.zootrip.sprite.LionRoll;
import com.melverio.game.zootrip.sprite.LionShade;
import com.melverio.game.zootrip.sprite.LionSlide;
import com.melverio.game.zootrip.sprite.LionTakeOffAfter;
import com.melverio.game.zootrip.sprite.LionTakeOffBefore;
import com.melverio.game.zootrip.sprite.MileStone;
import com.melverio.game.zootrip.sprite.MiniBackground;
import com.melverio.game.zootrip.sprite.MiniBed;
import com.melverio.game.zootrip.sprite.MiniDeer;
import com.melverio.game.zootrip.sprite.MiniElepant;
import com.melverio.game.zootrip.sprite.MiniFrame;
import com.melverio.game.zootrip.sprite.MiniLion;
import com.melverio.game.zootrip.sprite.MiniRat;
import com.melverio.game.zootrip.sprite.MiniSnake;
import com.melverio.game.zootrip.sprite.MiniTree;
import com.melverio.game.zootrip.sprite.Numbers;
import com.melverio.game.zootrip.sprite.Perspective;
import com.melverio.game.zootrip.sprite.Position;
import com.melverio.game.zootrip.sprite.Power;
import com.melverio.game.zootrip.sprite.Rat;
import com.melverio.game.zootrip.sprite.RatRaiseUp;
import com.melverio.game.zootrip.sprite.Snake;
import com.melverio.game.zootrip.sprite.SnakeRaiseUp;
import com.melverio.game.zootrip.sprite.Splash;
import com.melverio.game.zootrip.sprite.Sprite;
import com.melverio.game.zootrip.sprite.Stick;
import com.melverio.game.zootrip.sprite.Tree;
import com.melverio.game.zootrip.sprite.TreeShade;

import java.util.ArrayList;
import java.util.Random;

public class Game 
{
	private Resources _res;
	
	private Position _position;
	private Paint _defaultPaint;
	private GameFSM _FSM;
	/**
	 * Holds the lion's position, speed and motion state; the position, speed and is-queries all
	 * forward here.
	 */
	private GameTrack _track;
	private ArrayList<Sprite> _sprites;
	private GameActivity _gameActivity;
	/**
	 * These are the same objects that are added to _sprites, so they are both drawn and queried by
	 * getPower and getAngle.
	 */
	private Power _power;
	private Angle _angle;
	private Random _random;
	/**
	 * Throws ScreenOrientationNotCompatible before building anything when the display is portrait.
	 */
	public Game(GameActivity gameActivity) throws ScreenOrientationNotCompatible
	{
		_gameActivity = gameActivity;
		_res = _gameActivity.getResources();
		
		//修正brow 逻辑宽度
		WindowManager windowManager = _gameActivity.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		if(display.getWidth() < display.getHeight())//验证方向与Activity Manifest的约束是否一致。
		{
			throw new ScreenOrientationNotCompatible();
		}
		// The logical width keeps the display's aspect ratio at the fixed logical height. If that
		// height were 480, a 1280x720 display would give 1280*480/720 = 853. These globals are
		// written before Position and any sprite is constructed.
		Constants.LOGIC_GAME_WIDTH = display.getWidth() * Constants.LOGIC_GAME_HEIGHT / display.getHeight();
		// Both values start at three quarters of the logical width, e.g. 853*3/4 = 639 with
		// integer division.
		Constants.LION_LEFT = Constants.LOGIC_GAME_WIDTH * 3 / 4;
        Constants.Lion_PositionX = Constants.LOGIC_GAME_WIDTH * 3 / 4;
		
		// Seeded from the clock, so each session differs; sprites share it through getRandom.
		_random = new Random(System.currentTimeMillis());
		
		_position = new Position(this);
		
		_defaultPaint = new Paint();
		_defaultPaint.setAntiAlias(true);
		_defaultPaint.setColor(Color.rgb(0, 255, 255));
		_defaultPaint.setTextSize(20);
		_defaultPaint.setTextAlign(Paint.Align.CENTER);
				
		_FSM = new GameFSM(this);
		_track = new GameTrack(this);		
		_power = new Power(this);
		_angle = new Angle(this);
		
		_sprites = new ArrayList<Sprite>(20);
		// List order is both calc order and paint order. Later entries are painted over earlier
		// ones, so the mini-map group added last ends up on top of the main scene.
		_sprites.add(new Perspective(this));//透视变换最先画，涵盖了背景大树斜视时的更改。
		_sprites.add(new Background(this));
		
		_sprites.add(new Numbers(this));
		_sprites.add(new Stick(this));
		_sprites.add(new Birdin(this));
		_sprites.add(new Birdout(this));
		_sprites.add(new TreeShade(this));
		_sprites.add(new Gorilla(this));
		_sprites.add(new LionShade(this));
		_sprites.add(new LionTakeOffBefore(this));
		_sprites.add(new LionTakeOffAfter(this));
		_sprites.add(new LionFly(this));
		_sprites.add(new LionFall(this));
		_sprites.add(new LionRoll(this));
		_sprites.add(new LionSlide(this));
		_sprites.add(new LionBack(this));
		_sprites.add(new Splash(this));
		_sprites.add(new Tree(this));		
		_sprites.add(new BedShade(this));
		_sprites.add(new Bed(this));
		_sprites.add(new Rat(this));
		_sprites.add(new RatRaiseUp(this));
		_sprites.add(new Snake(this));
		_sprites.add(new SnakeRaiseUp(this));
		_sprites.add(new Giraffe(this));
		_sprites.add(new Elepant(this));
		_sprites.add(_power);
		_sprites.add(_angle);
		_sprites.add(new MileStone(this));
		
		//小地图部分 
		_sprites.add(new MiniBackground(this));
		_sprites.add(new MiniTree(this));
		_sprites.add(new MiniDeer(this));
		_sprites.add(new MiniRat(this));
		_sprites.add(new MiniSnake(this));
		_sprites.add(new MiniBed(this));
		_sprites.add(new MiniElepant(this));
		_sprites.add(new MiniLion(this));
		_sprites.add(new MiniFrame(this));
		
		// initConfig runs once per sprite, and only after the whole list and every helper exist.
		init();
	}
	
	/**
	 * The FSM runs first, so a phase change made this frame is already visible to the track and to
	 * the sprites.
	 */
	public void calc()
	{
		_FSM.calc();
		_track.calc();
		
		for(int i = 0; i < _sprites .size(); ++i)
		{			
			Sprite sp = _sprites.get(i);
			sp.calc();
			// Once a sprite's feedBack returns true, the outer loop stops and every other sprite
			// runs calc again in list order. Sprites before it therefore run twice this frame,
			// sprites after it run once, and it runs once.
			if(sp.feedBack())//大狮子爆点出现后不再计算其它的。
			{
				for(Sprite sp2 : _sprites)
				{
					if(!sp2.equals(sp))
					{
						sp2.calc();
					}
				}
				break;
			}
		}
	}
	
	public void draw(Canvas canvas )
	{
		// Clears the previous frame; the perspective and background sprites are painted next.
		canvas.drawColor(Color.WHITE);
		for(Sprite sp : _sprites)
		{
			sp.draw(canvas);
		}
	}
	
	public Paint getPaint()
	{
		return _defaultPaint;
	}
	
	public int getScore()
	{
		return _track.getScroe();
	}
	
	public int getBest()
	{
		// The stored value is a long and is narrowed to int here.
		return (int)CCPrefs.getAllTimeHistory(_gameActivity);
	}
	
	public Resources getRes()
	{
		return _res;
	}
	public float getPower()
	{
		return _power.getPower();
	}
	public int getAngle()
	{
		return _angle.getAngle();
	}
	/**
	 * Flight angle from the track, not the aiming angle that getAngle reads from the Angle sprite.
	 */
	public float getPenguinAngle()
	{
		return _track.getAngle();
	}
	public int getX()
	{
		return _track.getX();
	}
	public int getY()
	{
		return _track.getY();
	}
	public float getSpeedX()
	{
		return _track.getSpeedX();
	}
	
	public float getSpeedY()
	{
		return _track.getSpeedY();
	}
	
	public int getBound()
	{
		return _track.getBound();
	}
	
	public int getSkyBound()
	{
		return _track.getSkyBound();
	}
	
	public boolean isStoped()
	{
		return _track.isStoped();
	}
	public void setX(int x)
	{
		_track.setX(x);
	}
	public void setY(int y)
	{
		_track.setY(y);
	}
	public void setSpeedX(float sx)
	{
		_track.setSpeedX(sx);
	}
	public void setSpeedY(float sy)
	{
		_track.setSpeedY(sy);
	}
	public void setStatus(int status)
	{
		_FSM.set(status);
	}
	public int getStatus()
	{
		return _FSM.getStatus();
	}
	public void nextStatus()
	{
		_FSM.nextStatus();
	}
	
	public boolean onTouchEvent(MotionEvent event)
	{
		return _FSM.onTouchEvent(event);
	}
	public int getPosition(int kind,int key)
	{
		return _position.getPosition(kind, key);
	}
	public int getTimes()
	{
		return _FSM.getTimes();
	}
	public void endGame(int result)
	{
		// Posts to GameActivity's handler instead of touching views here, so the game-over work
		// runs on the thread that owns that handler.
		_gameActivity.sendMessage(R.id.msg_game_over, result, 0);
	}
	/**
	 * Restarts the session: the FSM goes back to Ready with five attempts, then the track, the
	 * positions and every sprite are reset.
	 */
	public void reset()
	{
		_FSM.reset();
		_track.reset();
		_position.reset();
		
		for(Sprite sp : _sprites)
		{
			sp.reset();
		}
	}
	
	public boolean isFall()
	{
		return _track.isFall();
	}
	public boolean isSplash()
	{
		return _track.isSplash();
	}
	public int getTrackStatus()
	{
		return _track.getTrackStatus();
	}
	public void setTrackstatus(int status)
	{
		_track.setTrackStatus(status);
	}
	public Segment getATrack()
	{
		return _track.getATrack();
	}
	public boolean isSlide()
	{
		return _track.isSlide();
	}

	public boolean isRoll()
	{
		return _track.isRoll();
	}
	
	public boolean isFly()
	{
		return _track.isFly();
	}
	
	public boolean isStill()
	{
		return _track.isStill();
	}
	
	public boolean isMove()
	{
		return _track.isMove();
	}

	public boolean isBack()
	{
		return _track.isBack();
	}
	private void init()
	{
		for(Sprite sp : _sprites)
		{
			sp.initConfig();
		}
	}
	public Random getRandom()
	{
		return _random;
	}
	/**
	 * Returns the GameActivity as a plain Context.
	 */
	public Context getActivity()
	{
		return _gameActivity;
	}
}
