/*
 * A sprite placed on a map, with its frame counters, term and position.
 */
package com.lanbevio.guardGame;

class MapSprite {
   short sprid;
   short term;
   short x;
   short y;
   int maxFrame;
   int frame;
}
