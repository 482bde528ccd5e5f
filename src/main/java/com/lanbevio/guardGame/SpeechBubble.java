/*
 * Holds one speech bubble's id and its corner coordinates x1,y1 to x2,y2. Its reset seeds all five
 * from one byte-cast value and clears bExist.
 */
package com.lanbevio.guardGame;

class SpeechBubble {

   short id;
   short x1, y1, x2, y2;
   boolean bExist;
   
   
   public void SpeechBubble_init(int id) {
      
  
      this.id = (byte)id;
      this.x1 = (byte)id;
      this.y1 = (byte)id;
      this.x2 = (byte)id;
      this.y2 = (byte)id;
      this.bExist = false;
      
      
   }
}
