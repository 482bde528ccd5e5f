/*
 * Holds one hit effect's two kinds, position, frame counter and two flags; HitEffect_init resets
 * the numbers to a byte-narrowed value and clears both flags.
 */
package com.lanbevio.guardGame;

class HitEffect {
   short kind1;
   short kind2;
   int x1;
   int y1;
   int frame;
   int maxFrame;
   boolean state;
   boolean bFatal;

   public void HitEffect_init(int value) {
      this.kind1 = (short)((byte)value);
      this.kind2 = (short)((byte)value);
      this.x1 = (byte)value;
      this.y1 = (byte)value;
      this.frame = (byte)value;
      this.maxFrame = (byte)value;
      this.state = false;
      this.bFatal = false;
   }
}
