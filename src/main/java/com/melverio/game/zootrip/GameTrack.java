/*
 * Simulates the lion's flight in internal units; logic coordinates are these units times _escalaX
 * and _escalaY. While the game is in Swing, calc turns the game's angle and power into a launch
 * speed. While it is in Fly, each step moves by the speed and tests the step segment against the
 * tree, elephant and deer outlines, bouncing off the first one hit. If nothing is hit, the step
 * applies gravity and air friction, or ground friction with damped bounces. The is* predicates
 * classify the resulting motion.
 */
package com.melverio.game.zootrip;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.zootrip.global.Constants;
import com.melverio.game.zootrip.logic.Algorithm;
import com.melverio.game.zootrip.logic.Lines;
import com.melverio.game.zootrip.logic.Segment;
import com.melverio.game.zootrip.sprite.Position;

import java.util.Random;

public class GameTrack {

	/**
	 * Track statuses; calc only advances the track while it is Flying, which reset sets; other
	 * values come through setTrackStatus.
	 */
	public static final int Flying = 0;
	public static final int Catched = 1;
	public static final int Moving = 2;
	
	/**
	 * Internal x times 0.05 gives logic x (internal 2000 is logic 100); internal y times 0.1 gives
	 * logic y.
	 */
	public static final float _escalaX = 0.05f;
	public static final float _escalaY = 0.1f;

	
	private static final int SPEED_MIN_THRESHOLD = 10;
	private static final int _splashSpeed = 50;
	private static final int _rollSpeed = 80;
	
	/**
	 * Subtracted from _speedY on each airborne step.
	 */
	public static final float _g=8;
	
	
	private Game _game;
	
	private Random _randomSrc = new Random();
	private Random _random = new Random();

	private int _status;
	private float _x;
	private float _y;
	
	private float _lastX;
	private float _lastY;
	
	private float _speedX;
	private float _speedY;
	
	/**
	 * Obstacle outlines in logic units, relative to each obstacle's own origin; they are static
	 * and are rebuilt by every constructor.
	 */
	private static Lines _tree;
	private static Lines _elepant;
	private static Lines _deer;
	
	private int _deerOffset = 5; 
	private int _elepantOffset = 5; 
	
	public GameTrack(Game game) {
		_game = game;
		
		_tree = new Lines();
		_tree.add(-230, 127, -30, 127);
		_tree.add(-25, 126, -225, 126);
		_tree.add(-25, 125, -225, 125);
		_tree.add(-120, 0, -120, 126);
		_tree.add(-100, 126, -100, 0);
		
		_elepant = new Lines();
		_elepant.add(-85, 0, -85, 150);
		_elepant.add(-35, 150, -35, 0);
		_elepant.add(-105, 60, -105, 150);
		_elepant.add(-105, 150, -20, 150);
		_elepant.add(-20, 150, -20, 60);
		
		_deer = new Lines();
		_deer.add(-10, 75, -75, 75);
		_deer.add(-75, 75, -75, 215);
		_deer.add(-75, 215, -65, 215);
		_deer.add(-65, 215, -65, 100);
		_deer.add(-65, 100, -10, 100);
		_deer.add(-10, 100, -10, 75);
		
		reset();
	}
	
	
	private float _offX;
	private float _offY;
	
	
	Segment _sg = new Segment();
	Segment _sgInter = new Segment();
	public void calc() {		

		if( this._status == Flying ){
			if(_game.getStatus() == GameFSM.Fly){
			
				_lastX = _x; 
				_lastY = _y;
				_x += _speedX; 
				_y += _speedY;
	
				// Segment of this step from the previous to the new position in logic units, each
				// coordinate truncated to int.
				_sg.reset((int)(_lastX * _escalaX), (int)(_lastY * _escalaY), (int)(_x * _escalaX),  (int)(_y * _escalaY));
	
				// offset the movement segment to the lion's body depending on its direction
				if( _x > _lastX )
					_offX = Constants.LION_offX;
				else if(_x < _lastX)
					_offX = -Constants.LION_offX + 20;
				else
					_offX = 0;
				
				// The vertical offset depends on whether the lion rises, falls or stays level.
				if( _y > _lastY )
					_offY = Constants.LION_offY * 2;
				else if( _y < _lastY )
					_offY = Constants.LION_offY;
				else
					_offY = Constants.LION_offY*3/2;
				
				
				// Shifts both endpoints so the test follows the lion's body rather than its origin
				// point.
				_sg.p1.x += _offX;
				_sg.p2.x += _offX;
				_sg.p1.y += _offY;
				_sg.p2.y += _offY;
							
				int bound = 0, x1 = 0;
				
					//**************	Tree	**************
				bound = _game.getBound();
				// Places the tree outline at the obstacle's current x before the intersection
				// test.
				x1 = _game.getPosition(Position.TREE, bound);
				_tree.translate(x1, 0);
			    // A hit is any result whose p1 is non-null and not (0,0); collide reads the signs
			    // of p1 as the side hit and p2 as the contact point.
			    _sgInter = Algorithm.intersect(_tree, _sg, _sgInter);
				// Translating back keeps the shared outline at its origin for the next test.
				_tree.translate(-x1, 0);
			    if(_sgInter!=null && _sgInter.p1!=null && !_sgInter.p1.equals(0, 0)){
			    	this.collide(_sgInter);
			    	GameActivity.playSound(SoundManager.Type.HitTree);
			    	// Returning skips the remaining obstacles and this step's speed update, so the
			    	// first hit in the order tree, elephant, deer wins.
			    	return;
			    }
			    
			    	//**************	Elepant	**************
			    bound = _game.getBound();
			    x1 = _game.getPosition(Position.ELEPANT, bound) + _elepantOffset;
				_elepant.translate(x1, 0);
			    _sgInter = Algorithm.intersect(_elepant, _sg, _sgInter);
				_elepant.translate(-x1, 0);
			    if(_sgInter!=null && _sgInter.p1!=null && !_sgInter.p1.equals(0, 0)){
			    	this.collide(_sgInter);
			    	GameActivity.playSound(SoundManager.Type.HitElephant);
			    	return;
			    }
			    
			    	//**************	Deer	**************
			    bound = _game.getBound();
			    x1 = _game.getPosition(Position.DEER, bound) + _deerOffset;
				_deer.translate(x1, 0);
			    _sgInter = Algorithm.intersect(_deer, _sg, _sgInter);
				_deer.translate(-x1, 0);
			    if(_sgInter!=null && _sgInter.p1!=null && !_sgInter.p1.equals(0, 0)){
			    	this.collide(_sgInter);
			    	GameActivity.playSound(SoundManager.Type.HitGiraffe);
			    	return;
			    }
			}
			
			if( _game.getStatus() == GameFSM.Swing ){
				// Keeps the current x, so a new shot starts from where the lion is.
				this.retry();
				
				// Degrees to radians.
				float angle = Constants.PI * _game.getAngle() / 180;
				float power = _game.getPower();
				_speedX = (int)(power*Math.cos(angle));
				// The factor 0.5 keeps the on-screen angle, since a y unit is twice an x unit:
				// power 100 at 45 degrees gives speedX 70 and speedY 35, both 3.5 logic units per
				// step.
				_speedY =(int) (power*Math.sin(angle)*_escalaX/_escalaY);
				
			}
			else if( _game.getStatus() == GameFSM.Fly ){
				// VELOCITY UPDATE
				if( this._y > 0f ){
					
					// Airborne: air friction on x, gravity on y, and the y speed stays whole.
					_speedX = this.reAdjustXSpeed(_speedX, Constants.FRICTION_AIR);
					_speedY = (int)(_speedY - _g);
	
				}else{
					// On or below ground, y is clamped to 0 and the downward speed is turned
					// upward with damping.
					_y = 0;
	
					_speedX = this.reAdjustXSpeed(_speedX, Constants.FRICTION_LAND);
	
					// The bounce factor is random: 0.2 to 0.3 with no x speed, 0.4 to 0.5 below
					// 50, otherwise 0.7 to 0.8; speedY -100 at speedX 60 becomes 70 to 80.
					if(_speedX == 0){
						_speedY = (0.2f + _randomSrc.nextFloat()/10)*_speedY;
						_speedY = Math.abs(_speedY);
					}else if( Math.abs(_speedX) < _splashSpeed ){
						_speedY = (int)((0.4 + _randomSrc.nextFloat()/10)*_speedY);
						_speedY = Math.abs( _speedY);
					}else{
						_speedY = (int)((0.7 + _randomSrc.nextFloat()/10)*_speedY);
						_speedY = Math.abs( _speedY);
					}
					
	
					if( Math.abs( this._speedY)  > 40 ){
						GameActivity.playSound(SoundManager.Type.landfall);
					}
	
					// Speeds under 30 are zeroed so that the bouncing and sliding come to a stop.
					if( Math.abs(_speedY) < SPEED_MIN_THRESHOLD*3 ) _speedY = 0;
					if( Math.abs(_speedX) < SPEED_MIN_THRESHOLD*3 ) _speedX = 0;
	
				}
			}
		}
	}

	/**
	 * Moves speed toward zero by acc, or by acc times 1.5 when it is negative, and returns 0
	 * inside that band; with acc 4, 10 becomes 6, -10 becomes -4, and -5 becomes 0.
	 */
	private float reAdjustXSpeed(float speed, float acc){
		
		final float REVERSE_STOP_FACTOR = 1.5f;
		
		float toRet = 0;
		
		if( speed > acc ){
			toRet = speed - acc;
			
		}else if( speed < -acc*REVERSE_STOP_FACTOR ){
			toRet = speed + acc*REVERSE_STOP_FACTOR;
			
		}else{
			toRet = 0; // slow down the ball
		}
		
		return toRet;
	}
	
	public int getX() { return (int) (_x * _escalaX);}
	
	/**
	 * Logic x minus LOGIC_GAME_WIDTH plus Lion_PositionX.
	 */
	public int getBound() { return (int) (_x * _escalaX) - Constants.LOGIC_GAME_WIDTH + Constants.Lion_PositionX;}
	
	public int getSkyBound() { return Constants.LOGIC_GAME_HEIGHT - Constants.HORIZON;}

	
	public int getY() { return (int) (_y * _escalaY);}

	public float getSpeedX() { return _speedX;}
	
	public float getSpeedY() { return _speedY;}
	
	/**
	 * Angle in degrees of the last step in logic units, from atan so it lies between -90 and 90;
	 * it is 0 while the vertical speed is under 30, and 90 when x did not change.
	 */
	public float getAngle(){
		float angle = 0;
		
		if(Math.abs(_speedY) < 30)
			angle = 0;
		else if( (_x - _lastX) != 0 )
			angle = (float)Math.atan(( (_y - _lastY)*_escalaY )/(_x - _lastX)/_escalaX);
		else
			angle = 1.5707963f;
		
		return angle*180 / Constants.PI;
	}
	
	
	/**
	 * Resets position, speed and status to the start of the track.
	 * */
	public void reset(){
		this._y = 0;
		this._x = 0;
		this._lastY = 0;
		this._lastX = 0;
		this._speedY = 0;
		this._speedX = 0;
		this._status = Flying;
	}
	
	
	/**
	 * Takes a logic coordinate and stores it as internal units.
	 */
	public void setX(float x){this._x = x / _escalaX;}
	
	
	public void setY(float y){this._y = y / _escalaY;}
	
	public void setSpeedX(float speedX) {this._speedX = speedX;}
	
	public void setSpeedY(float speedY) {this._speedY = speedY;}
	
	
	/**
	 * Clears height, last position and speed before a new shot,
	 * keeping the current x position and the status.
	 * */
	private void retry(){
		
		this._y = 0;
		this._lastY = 0;
		
		this._lastX = 0;
		
		this._speedY = 0;
		this._speedX = 0;
	}
	
	
	public int getTrackStatus(){
		return this._status;
	}
	
	
	public void setTrackStatus(int status){
		this._status = status;
	}
	
	/**
	 * Builds a new segment of the last step; unlike calc, it shifts x by plus or minus LION_offX
	 * and shifts y only while rising.
	 */
	public Segment getATrack(){
		
		Segment _a = new Segment( (int)(_lastX * _escalaX), (int)(_lastY * _escalaY), (int)(_x * _escalaX),  (int)(_y * _escalaY));
		
		
		if( _x > _lastX ){
			_a.p1.x += Constants.LION_offX;
			_a.p2.x += Constants.LION_offX;
		}else if(_x < _lastX){
			_a.p1.x -= Constants.LION_offX;
			_a.p2.x -= Constants.LION_offX;
		}
		
		if( _y > _lastY ){
			_a.p1.y += Constants.LION_offY;
			_a.p2.y += Constants.LION_offY;
		}
		
		return _a;
	}
	
	
	/**
	 * Ground states while flying forward: slide below speed 80 and roll at 80 or more; fly and
	 * fall differ by the sign of speedY.
	 */
	public boolean isSlide(){ return _game.getStatus() == GameFSM.Fly && _status == Flying && !isBack() && _y == 0 && Math.abs(_speedX) < _rollSpeed;}
	public boolean isRoll(){ return _game.getStatus() == GameFSM.Fly && _status == Flying && !isBack() && _y == 0 && Math.abs(_speedX) >= _rollSpeed;}
	public boolean isFly(){ return _game.getStatus() == GameFSM.Fly && _status == Flying && !isBack() && _y > 0 && _speedY >= 0;}
	public boolean isFall(){ return _game.getStatus() == GameFSM.Fly && _status == Flying && !isBack() && _y > 0 && _speedY < 0;}
	public boolean isSplash(){ return _game.getStatus() == GameFSM.Fly && _status == Flying && Math.abs(_speedY) > _splashSpeed && _y <= 0 && _speedX != 0 && _speedX > 0; }
	public boolean isStoped(){ return _game.getStatus() == GameFSM.Fly && _status == Flying && _speedX == 0 && _speedY == 0 && _y == 0;}
	/**
	 * Unlike isStoped, this ignores the track status.
	 */
	public boolean isStill(){ return _game.getStatus() == GameFSM.Fly && _speedX == 0 && _speedY == 0 && _y == 0;}
	public boolean isMove(){ return _game.getStatus() == GameFSM.Fly && _status == Moving;}
	/**
	 * Backward means x decreased on the last step with an x speed above 20.
	 */
	public boolean isBack(){ return _game.getStatus() == GameFSM.Fly && _status == Flying && _x < _lastX && Math.abs(_speedX) > 20; }
	
	/**
	 * For a vertical hit (p1.x is 0), y is set one unit past the contact point and speedY is
	 * reversed, keeping 80 to 90 percent. For a horizontal hit (p1.y is 0), x is set the same way
	 * and speedX keeps 40 to 50 percent. Any other p1 leaves the state unchanged.
	 */
	private void collide(Segment sg) {
		
		if( sg.p1.x == 0 && sg.p1.y > 0 ){
			this.setY(-_offY+1+sg.p2.y);
			_speedY=(int)(-_speedY*(0.8+_random.nextFloat()/10));
		}
		else if( sg.p1.x == 0 && sg.p1.y < 0 ){
			this.setY(-_offY-1+sg.p2.y);
			_speedY=(int)(-_speedY*(0.8+_random.nextFloat()/10));
		}
		else if( sg.p1.x > 0 && sg.p1.y == 0 ){
			this.setX(-_offX+1+sg.p2.x);
			_speedX=(int)(-_speedX*(0.4+_random.nextFloat()/10));
		}
		else if( sg.p1.x < 0 && sg.p1.y == 0 ){
			this.setX(-_offX-1+sg.p2.x);
			_speedX=(int)(-_speedX*(0.4+_random.nextFloat()/10));
		}
	}


	/**
	 * Internal x divided by 100 with integer truncation, so internal 2000 scores 20.
	 */
	public int getScroe() {
		return (int)(_x)/100;
	}	
}
