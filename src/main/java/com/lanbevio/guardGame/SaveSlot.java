/*
 * Plain record of one save slot's summary: kind, level, current map number and hard-mode value.
 */
package com.lanbevio.guardGame;

class SaveSlot {

   int kind;
   int level;
   int curMapNo;
   int hardMode;

}
