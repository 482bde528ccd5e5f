/*
 * Named entry with order, sound kind and sprite; the constructor narrows order to a byte, so 200
 * becomes -56.
 */
package com.lanbevio.guardGame;

class NameDB {
   byte order;
   short sndKind;
   short sprite;
   String name;

   public NameDB(int order, int sndKind, int sprite, String name) {
      this.order = (byte)order;
      this.sndKind = (short)sndKind;
      this.sprite = (short)sprite;
      this.name = name;
   }
}
