/*
 * Stores one mob's saved state, with a reset that writes one byte-cast value into all ten fields.
 */
package com.lanbevio.guardGame;

class SaveMob {
   int block_time;
   int dir;
   short id;
   int mapNo;
   short sprID;
   short state;
   int x;
   int x0;
   int y;
   int y0;
   
   /**
    * The start and current coordinates both receive the seed, so after a reset x equals x0 and y
    * equals y0.
    */
   public void SaveMob_init(int alse) {
      
      this.id = (byte)alse;
      this.state = (byte)alse;
      this.sprID = (byte)alse;
      
      this.x0 = (byte)alse;
      this.y0 = (byte)alse;

      this.x = (byte)alse;
      this.y = (byte)alse;

      this.dir = (byte)alse;
      this.block_time = (byte)alse;
      this.mapNo = (byte)alse;
   }
}
