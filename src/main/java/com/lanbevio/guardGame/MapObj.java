/*
 * Per-object drawing state on a map: id, animation counters, rotation, alpha, zoom, flip and
 * position.
 */
package com.lanbevio.guardGame;

class MapObj {
   short id;
   short state;
   short effect;
   short frame;
   short frame2;
   short term;
   short rotate;
   short draw_m;
   short alpha;
   short zoom;
   short flip;
   short x;
   short y;
}
