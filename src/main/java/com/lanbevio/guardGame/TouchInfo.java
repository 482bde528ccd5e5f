/*
 * Holds one touch point's x and y and an integer touch flag.
 */
package com.lanbevio.guardGame;

class TouchInfo {
	int touch_x, touch_y, bTouch;
}
