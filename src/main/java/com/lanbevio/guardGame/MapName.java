/*
 * Pairs a map number and kind with a name; the constructor narrows both ints to short.
 */
package com.lanbevio.guardGame;

class MapName {
   short no;
   short kind;
   String name;

   public MapName(int no, int kind, String name) {
      this.no = (short)no;
      this.kind = (short)kind;
      this.name = name;
   }
}
