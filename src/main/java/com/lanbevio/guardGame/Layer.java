/*
 * One sprite layer: an image number, an x,y position and an effect code, all reset together by
 * Layer_init.
 */
package com.lanbevio.guardGame;

class Layer {
   short imgno;
   short x;
   short y;
   short effect;

   public void Layer_init(int value) {
      this.imgno = (short)((byte)value);
      this.x = (short)((byte)value);
      this.y = (short)((byte)value);
      this.effect = (short)((byte)value);
   }
}
