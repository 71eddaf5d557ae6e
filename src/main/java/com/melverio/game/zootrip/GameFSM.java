/*
 * Tracks the phase of each attempt from Ready to End and counts the remaining attempts, five per
 * session. calc advances by frame count or when the lion stops, and a touch advances the two
 * waiting phases. nextStatus spends an attempt on entering Fly, then either loops back to Ready or
 * ends the game.
 */
package com.melverio.game.zootrip;

import android.view.MotionEvent;

public class GameFSM 
{
	public static final int Ready = 0;
	public static final int WaitDirecter = 1;
	public static final int WaitPower = 2;
	public static final int Swing = 3;
	public static final int Fly= 4;
	public static final int Stop = 5;
	public static final int End = 6;
	
	private int _status;
	private int _times;
	private int _frameCount;
	
	/**
	 * Frames per phase, indexed by status. -1 is never reached, so those phases wait for a touch,
	 * a stop or set; Stop lasts one frame.
	 */
	private int _frameLength[] = {-1,-1,-1,-1,-1,1,-1};
	
	private Game _game;
	public GameFSM(Game game)
	{
		_game = game;
		reset();
	}
	
	public int getStatus()
	{
		return _status;
	}
	
	public void reset()
	{
		_frameCount = 0;
		_times = 5;
		_status = Ready;
	}
	
	public void calc()
	{
		if(_status == End)
		{
			_game.endGame(_game.getX() / 100);
		}
		else if(_status == Fly && _game.isStoped())//企鹅停下就跳下一个状态。
		{
			nextStatus();
		}
		else
		{
			nextFrame();
			if(_frameCount == _frameLength[_status])
			{
				nextStatus();
			}
		}
	}
	
	public synchronized boolean onTouchEvent(MotionEvent event)
	{
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			{
				if(_status == WaitDirecter || _status == WaitPower)
				{
					nextStatus();
				}
				break;
			}
		}

		return true;
	}
	
	public void set(int status)
	{
		_status = status;
		_frameCount = 0;
	}
	
	
	
	public int nextStatus()
	{
		_status ++;
		_frameCount = 0;
		
		if(_status == Fly)
		{
			_times --;
		}
		else if(_status == End)
		{
			// With no attempts left, it reports getX()/10 and stays at End, where calc reports
			// again on every frame.
			if(_times != 0)
			{
				_status = Ready;
			}
			else
			{
				_game.endGame(_game.getX() / 10);
			}
		}
		return _status;
	}
	
	public int getTimes()
	{
		return _times;
	}
	
	private void nextFrame()
	{
		++_frameCount;
		if(_frameCount < 0)
		{
			_frameCount = 0;
		}
	}
}
