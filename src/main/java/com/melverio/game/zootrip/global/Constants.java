/*
 * Holds game-wide settings: fixed values for physics, timing, text layout and debug flags, plus
 * non-final static int fields for sizes and positions that any code can reassign at run time.
 */
package com.melverio.game.zootrip.global;

public class Constants {
	// The 3 essential params 3 calculate graphics ratio
	public static final boolean ISFULLVERSION = false;
	/**
	 * Unlike LOGIC_GAME_HEIGHT, this is not final, so the logical width stays 0 until some code
	 * assigns it, while the height is fixed at 320.
	 */
	public static int LOGIC_GAME_WIDTH = 0;
	public static final int LOGIC_GAME_HEIGHT = 320;

	// The pictures' Size's relation
	public static int GIRAFFE_WIDTH = 0;
	/**
	 * Like GIRAFFE_WIDTH, these sprite sizes and lion coordinates start at 0, so any arithmetic
	 * that reads them before they are assigned sees zero.
	 */
	public static int GIRAFFE_HEIGHT = 0;
	public static int ELEPANT_WIDTH = 0;
	public static int ELEPANT_HEIGHT = 0;
	public static int TREE_WIDTH = 0;
	public static int TREE_HEIGHT = 0;
	public static int LION_WIDTH = 0;
	public static int LION_HEIGHT = 0;
	public static int LION_LEFT = 0;
	public static int LION_TOP = 0;
	public static int RAT_WIDTH = 0;
	public static int RAT_HEIGHT = 0;

	public static int Lion_PositionX = 0;

	public static int HORIZON = 60;
	public static int PENGUIN_LEFT = 280;
	public static int LION_SHADE_OFFSET = 6;

	public static int LION_offX = 40;
	public static int LION_offY = 25;

	public static final float GRAVITY = 1f;
	public static final float FRICTION_AIR = 1f;
	public static final float FRICTION_LAND = 6f;

	public static final float COLLISION_ATTENUATE_RATE = 0.285f;

	public static final int THRESHOLD_AD = 70;
	public static final int PREVIEW_HEIGHT = 50;
	public static final int THRESHOLD_STOP = 5;
	public static final int BIRD_APPEAR_HEIGHT = 250;

	/**
	 * This is a float approximation, close to but not equal to Math.PI.
	 */
	public static final float PI = 3.1415925f;
	public static final float PENGUIN_INIT_SPEED_FACTOR = 0.29f;

	/**
	 * If each frame lasts this many milliseconds, 1000 / 50 = 20 frames fit in one second.
	 */
	public static final int FRAME_LAST_MS = 50;

	public final static String DEBUG_TAG = "Penguin Debug";

	public final static int FRAME_COUNT_ELASTIC_COLLISION = 3;

	public static final float MILESTONE_TEXT_SIZE = 20.0f;
	public static final float MILESTONE_TEXT_OFFSET_X = 47.0f;
	public static final float MILESTONE_TEXT_OFFSET_Y = 17.0f;

	public static final String TS_EMAIL = "support@mail.example";
	public static final String YOUR_SCORE = "score";

	// Release version, set to false.
	public static final boolean DEBUG = true;
}
