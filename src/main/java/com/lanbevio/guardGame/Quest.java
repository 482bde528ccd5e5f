/*
 * Describes one quest with short fields, fixed-size param and reward-item arrays, and five text
 * strings, and Quest_init resets it from one seed value. Scalar fields get the byte-cast seed. The
 * three arrays are passed to szutil.Memset with zero and their own lengths, and every string
 * becomes null.
 */
package com.lanbevio.guardGame;

class Quest {

   short id;
   short num;
   short kind;
   short type;

   short from;
   short to;

   short todo;
   short target;
   short targetid;
   short[] param = new short[6];
   
   short level;   
   short prevQuest;
   short gold;
   short expr;
   
   short itemCount;
   short[] itemid = new short[4];
   short[] itemCnt = new short[4];
   
   short evtNo;
   short state;
   short state2;
   
   short execute;
   String subject;
   String body1;
   String body2;
   
   String body3;
   String mission;

   public void Quest_init(int data) {
      
      id      = (byte)data;
      num      = (byte)data;
      kind   = (byte)data;
      type = (byte)data;
      
      from   = (byte)data;
      to   = (byte)data;
      
      todo   = (byte)data;
      target = (byte)data;
      targetid   = (byte)data;
      // The count 6 matches the size param is created with.
      szutil.Memset(param, (short)0, 6);
      
      level = (byte)data;
      prevQuest = (byte)data;
      gold   = (byte)data;
      expr = (byte)data;
      
      itemCount = (byte)data;
      // Both reward arrays are created with four entries, so 4 is the length passed for each.
      szutil.Memset(itemid, (short)0, 4);
      szutil.Memset(itemCnt, (short)0, 4);

      evtNo = (byte)data;
      state = (byte)data;
      state2 = (byte)data;
      
      execute = (byte)data;
      subject = null;
      body1   = null;
      body2   = null;
      body3   = null;
      mission = null;      
   }
}
