/*
 * Holds three effect strings stored in constructor order: row goes to sSet_1, row1 to sSet_2 and
 * row2 to sSet_3.
 */
package com.lanbevio.guardGame;

class SetItemEffect {
   String sSet_1;
   String sSet_2;
   String sSet_3;
   
   public SetItemEffect(String row, String row1, String row2) {
      
      sSet_1 = row;
      sSet_2 = row1;
      sSet_3 = row2;

   }
}
