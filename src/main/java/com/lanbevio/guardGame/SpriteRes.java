/*
 * Tracks one sprite resource: a refer value, a blurid byte array and an Image. Its reset gives
 * refer the id and sets both references to null.
 */
package com.lanbevio.guardGame;

import com.lanbevio.guard.Image;

class SpriteRes {

   int refer;
   byte[] blurid;
   Image img;
   
   
   public void SpriteRes_init(int id) {
      
      
      // Unlike the byte-cast resets elsewhere, refer keeps the full int.
      this.refer = id;         
      this.blurid = null;
      this.img = null;
      
      
   }
}
