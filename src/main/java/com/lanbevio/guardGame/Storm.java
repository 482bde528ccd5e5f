/*
 * Holds damage, timing, position, angle and frame for one storm effect. Its reset writes one
 * byte-cast seed into all seven fields.
 */
package com.lanbevio.guardGame;

class Storm {
   short damage;
   int term;
   short state;
   int x;
   int y;
   int angle;
   int frame;
   
   public void Storm_init(int id) {
      
      this.damage = (byte)id;
      this.term = (byte)id;
      this.state = (byte)id;
      
      this.x = (byte)id;
      this.y = (byte)id;
      this.angle = (byte)id;
      this.frame = (byte)id;
      
   }
}
