/*
 * Hosts one game: builds a Game bound to the layout's GameView, forwards touches to it, and shows
 * the game-over panel when the game posts a message to the handler. The sound manager lives in a
 * static field so the static playSound can reach it. It comes from the factory, or is a mock when
 * Game rejects the orientation. onResume and onPause start and pause the background track, and the
 * panel's buttons restart the activity, submit the score or show more games.
 */
package com.melverio.game.zootrip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melverio.activity.MoreHelper;
import com.melverio.game.basic.Preference;
import com.melverio.game.basic.ScreenOrientationNotCompatible;
import com.melverio.game.basic.sound.MockSoundManager;
import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.basic.sound.SoundManagerFactory;
import com.melverio.game.zootrip.global.AdController;
import com.melverio.recommend.RecommendUtil;
import com.melverio.score.ScoreUtil;
import com.melverio.score.Storage;

public class GameActivity extends Activity
{
	/**
	 * Replaced on every onCreate; onCreate must have run before playSound is used.
	 */
	private static SoundManager _soundMng;
	
	private Game _game;
	
	private GameView _gameView;

	private static String server = "http://score-server.example/score";

	Handler _handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case R.id.msg_game_over:
				// arg1 carries the game's result; the saved and shown score is twice this value.
				score = msg.arg1;
				_soundMng.stopBackground();
				playSound(SoundManager.Type.GameOver);
				initGameOverViews();
				break;
			}
		}
	};

	private int score;

	private View.OnClickListener _onClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
			case R.id.game_over_retry:
				// Starts a fresh activity and finishes this one, so a new Game is built instead of
				// the old one being reset.
				startActivity(new Intent(GameActivity.this, GameActivity.class));
				finish();
				break;
			case R.id.game_over_submit:
				submit();
				break;
			case R.id.game_over_more:
				more();
				break;
			}
		}
	};

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Window window = getWindow();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.game);//必须在游戏逻辑创建前调用，主要是游戏逻辑需要获取width height属性。
		
		_gameView = (GameView) findViewById(R.id.game_area);
		try
		{
			_game = new Game(this);
			_gameView.bindGame(_game);
			
			_soundMng = SoundManagerFactory.getInstance(this);
		}
		catch (ScreenOrientationNotCompatible e)
		{
			System.err.println(e);
			// Keeps the field non-null so onResume, onPause and playSound still work without a
			// game; touches then reach the default handler.
			_soundMng = new MockSoundManager();
		}
		
		
		
		AdController.initAdArea(this,false);
		ScoreUtil.showView(this, R.id.ad_area,false);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (_game != null)
			return _game.onTouchEvent(event);
		else
			return super.onTouchEvent(event);
	}

	private void initGameOverViews()
	{
		// The score is doubled here for saving, for display and for the best check; e.g. arg1 = 37
		// gives 74.
		Storage.saveLastScore(this, score * 2);
		TextView scoreView = (TextView) findViewById(R.id.game_over_score);
		scoreView.setText(score * 2 + "");
		
		// The best is stored only when the new score is strictly greater, so it never drops and a
		// tie leaves it unchanged.
		if(score * 2 > Preference.getBest(this))
		{
			Preference.setBest(this,score * 2);
		}

		scoreView.setTextColor(Color.WHITE);
		scoreView.setTextScaleX(1.2f);
		scoreView.setVisibility(View.VISIBLE);
		findViewById(R.id.game_over_retry).setOnClickListener(_onClickListener);
		findViewById(R.id.game_over_more).setOnClickListener(_onClickListener);
		findViewById(R.id.game_over_submit).setOnClickListener(
				_onClickListener);

		findViewById(R.id.game_over_panel).setVisibility(View.VISIBLE);

		findViewById(R.id.game_over_retry).setVisibility(View.VISIBLE);
		findViewById(R.id.game_over_more).setVisibility(View.VISIBLE);
		findViewById(R.id.game_over_submit).setVisibility(View.VISIBLE);
		
		ScoreUtil.showView(this, R.id.ad_area, true);
		
		RecommendUtil.show(this);
	}

	public void sendMessage(int what, int arg1, int arg2)
	{
		// obtainMessage takes a pooled Message, and sendToTarget queues it so that handleMessage
		// runs on the handler's thread.
		Message msg = _handler.obtainMessage(what, arg1, arg2);
		msg.sendToTarget();
	}

	public void sendEmptyMessage(int what)
	{
		_handler.sendEmptyMessage(what);
	}

	public void sendEmptyMessageDelay(int what, long delay)
	{
		_handler.sendEmptyMessageDelayed(what, delay);
	}

	void more()
	{
		MoreHelper.showMoreGames(this, AdController.INSTANCE);
		// Finishes so that pressing back from the more-games screen does not return to the
		// finished game.
		finish();
	}

	void submit()
	{
		ScoreUtil.redirectToSubmit(this, AdController.INSTANCE, true, server,
				false);
	}

	public static void playSound(SoundManager.Type type)
	{
		_soundMng.playSoundEffect(type);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Starts or resumes the loop each time the activity returns to the foreground; onPause
		// pauses it.
		_soundMng.playBackground();
	}

	@Override
	public void onPause()
	{
		_soundMng.stopBackground();
		super.onPause();
	}
}
