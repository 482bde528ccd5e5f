/*
 * Holds one shop entry's id, price and bExist flag. Its reset seeds id and price with the
 * byte-cast value and clears bExist.
 */
package com.lanbevio.guardGame;

class ShotItemTable {

   int id;
   int price;
   boolean bExist;
   
   
   public void ShotItemTable_init(int id) {
      
      
      this.id = (byte)id;
      this.price = (byte)id;
      this.bExist = false;
      
   }
}
