/*
 * Holds the state of an information view: depth, three terms, a frame, five cursors, a scroll
 * position and two scratch values.
 */
package com.lanbevio.guardGame;

class InfoKey {
   short view;
   short bOpen;
   short depth;
   int term1;
   int term2;
   int term3;
   int frame1;
   int cursor1;
   int cursor2;
   int cursor3;
   int cursor4;
   int cursor5;
   int scroll;
   int temp;
   int temp2;

   /**
    * The short fields go through a byte cast before widening, so InfoKey_init(-1) leaves -1 in
    * every field and InfoKey_init(128) leaves -128.
    */
   public void InfoKey_init(int value) {
      this.view = (short)((byte)value);
      this.bOpen = (short)((byte)value);
      this.depth = (short)((byte)value);
      this.term1 = (byte)value;
      this.term2 = (byte)value;
      this.term3 = (byte)value;
      this.frame1 = (byte)value;
      this.cursor1 = (byte)value;
      this.cursor2 = (byte)value;
      this.cursor3 = (byte)value;
      this.cursor4 = (byte)value;
      this.cursor5 = (byte)value;
      this.scroll = (byte)value;
      this.temp = (byte)value;
      this.temp2 = (byte)value;
   }
}
