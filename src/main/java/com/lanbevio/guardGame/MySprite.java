/*
 * Holds one loaded sprite: its id, counts with arrays of animations, frames and layers, and a
 * table of 256 image ids.
 */
package com.lanbevio.guardGame;

class MySprite {
   int sprid;
   int ani_count;
   Ani[] aniid;
   int frame_count;
   Frame[] frameid;
   int layer_count;
   Layer[] layerid;
   int img_count;
   short[] imgid = new short[256];

   /**
    * Nulls the three object arrays and zeroes all 256 imgid slots whatever value is; only sprid
    * and the counts take value narrowed to a byte.
    */
   public void Sprite_init(int value) {
      this.sprid = (byte)value;
      this.ani_count = (byte)value;
      this.aniid = null;
      this.frame_count = (byte)value;
      this.frameid = null;
      this.layer_count = (byte)value;
      this.layerid = null;
      this.img_count = (byte)value;

      for(int i = 0; i < 256; ++i) {
         this.imgid[i] = 0;
      }

   }
}
