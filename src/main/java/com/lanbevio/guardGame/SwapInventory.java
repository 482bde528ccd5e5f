/*
 * Holds one inventory item's stats, rune data and a rename string. Its reset seeds the scalar
 * numeric fields from one byte-cast value, clears both flags and sets reName to null.
 */
package com.lanbevio.guardGame;

class SwapInventory {

   short[] rune = new short[3];
   short runeCount;
   short[] mune = new short[3];
   String reName;
   
   short socket;
   short id;
   short cnt;
   short grade;
   short str;
   short dex;
   short sta;
   short intel;
   boolean equiped;
   boolean bConfirm;
   
   /**
    * The rune and mune arrays keep their current contents through this reset.
    */
   public void SwapInventory_init(int id) {
      
      grade = (byte)id;
      str   = (byte)id;
      dex   = (byte)id;
      sta   = (byte)id;
      intel = (byte)id;
      this.id   = (byte)id;
      cnt   = (byte)id;
      runeCount = (byte)id;
      socket = (byte)id;
      
      equiped = false;
      bConfirm = false;
      reName = null;

   }
}
