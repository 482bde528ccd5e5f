/*
 * Holds a map number, direction, a frame counter and three x,y pairs.
 */
package com.lanbevio.guardGame;

class Link {
   int frame;
   short map;
   short dir;
   short x;
   short y;
   short x1;
   short y1;
   short x2;
   short y2;
}
