/*
 * Holds one skill entry and converts it to and from a 10-byte record: id, limitLevel and master
 * take two bytes each, followed by regist in four.
 */
package com.lanbevio.guardGame;

class SkillTable {

   short id;
   short limitLevel;
   short master;
   int regist;
   
   
 
   /**
    * Reads the fields in that order from pos and returns the bytes consumed, which is always 10,
    * so callers can advance their offset. buf needs at least pos+10 bytes.
    */
   public int Byte2Data(byte[] buf, int pos) {
      int sp = pos;
      id         = szutil.szByteToShort(buf, sp);      sp += 2;
      limitLevel = szutil.szByteToShort(buf, sp);      sp += 2;
      master    = szutil.szByteToShort(buf, sp);      sp += 2;
      regist    = szutil.szByteToInt(buf, sp);         sp += 4;
      return (sp  - pos);
   }

   /**
    * Writes the same layout that Byte2Data reads, so changing the order in one method means
    * changing it in the other.
    */
   public int Data2Byte(byte[] buf, int pos) {
      int sp = pos;
      szutil.szShortToBytes(buf, sp, id);         sp += 2;
      szutil.szShortToBytes(buf, sp, limitLevel);      sp += 2;
      szutil.szShortToBytes(buf, sp, master);      sp += 2;
      szutil.szIntToBytes(buf, sp, regist);         sp += 4;
      return (sp - pos);
   }


   public void SkillTable_init(int id) {
      
      this.id = (byte)id;
      this.limitLevel = (byte)id;
      this.master = (byte)id;
      this.regist = (byte)id;
      
      
      
   }
}
