/*
 * Thrown by Game's constructor when the display is taller than wide.
 */
package com.melverio.game.basic;

public class ScreenOrientationNotCompatible extends Exception
{
	private static final long serialVersionUID = 1303284000986519985L;

}
