/*
 * Holds position, motion and animation-frame state for one skill object, plus a reset that seeds
 * all eleven numeric fields from one value.
 */
package com.lanbevio.guardGame;

class PinkSkill {
   short id;
   short damage;
   int term;
   short state;
   int x;
   int y;
   int angle;
   int frame, frame2, maxframe, dir;
   
   /**
    * Because of the (byte) cast, only ids from -128 to 127 are stored unchanged.
    */
   public void PinkSkill_init(int id) {
      
      this.id = (byte)id;
      this.damage = (byte)id;
      this.term = (byte)id;      
      this.state = (byte)id;
      
      this.x = (byte)id;
      this.y = (byte)id;
      this.angle = (byte)id;
      
      this.frame = (byte)id;
      this.frame2 = (byte)id;
      this.maxframe = (byte)id;
      this.dir = (byte)id;     
   }
}
