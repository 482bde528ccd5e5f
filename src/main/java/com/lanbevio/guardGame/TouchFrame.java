/*
 * Holds integer values for map, save, direction, skip, ok and skill controls.
 */
package com.lanbevio.guardGame;

class TouchFrame {
	int map, save, clr, del;
	int dirU, dirD, dirL, dirR;
	int skip, ok;
	int skill1, skill2, skill3, skill4;
}
