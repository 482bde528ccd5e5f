/*
 * Plain mutable record of a hero's position, movement target, attack and block timers and
 * animation frame counters; other code fills it, and its one method resets every field to a single
 * value.
 */
package com.lanbevio.guardGame;

class HeroForEvent {
   int x;
   int y;
   int z;
   int x0;
   int y0;
   int tx;
   int ty;
   int dir;
   int attack_time;
   int block_time;
   int angle;
   int action;
   int combo;
   int term;
   int frame;
   int frame2;
   int maxframe;
   short road;

   /**
    * Each field gets value narrowed to a byte first, so only -128 to 127 survive:
    * HeroForEvent_init(300) stores 44 and HeroForEvent_init(255) stores -1 everywhere.
    */
   public void HeroForEvent_init(int value) {
      this.x = (byte)value;
      this.y = (byte)value;
      this.z = (byte)value;
      this.x0 = (byte)value;
      this.y0 = (byte)value;
      this.tx = (byte)value;
      this.ty = (byte)value;
      this.dir = (byte)value;
      this.attack_time = (byte)value;
      this.block_time = (byte)value;
      this.angle = (byte)value;
      this.action = (byte)value;
      this.combo = (byte)value;
      this.term = (byte)value;
      this.frame = (byte)value;
      this.frame2 = (byte)value;
      this.maxframe = (byte)value;
      this.road = (short)((byte)value);
   }
}
