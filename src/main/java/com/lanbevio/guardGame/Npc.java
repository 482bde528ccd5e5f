/*
 * Holds one non-player character's map position, sprite, direction, quest and bubble state,
 * animation counters, name and two chat lines.
 */
package com.lanbevio.guardGame;

class Npc {
   short id;
   short x;
   short y;
   short sprID;
   short dir;
   short state;
   short state2;
   short work;
   short questState;
   short questid;
   short road;
   short bubbleid;
   int tx;
   int ty;
   int frame;
   int frame2;
   int maxframe;
   int term;
   int angle;
   int block_time;
   boolean bBubble;
   boolean bQuest;
   String name;
   String chat1;
   String chat2;

   /**
    * tx and ty are reset first, then the rest; every number gets value narrowed to a byte, so
    * Npc_init(-1) sets -1 throughout, while both flags become false and name, chat1 and chat2
    * become null.
    */
   public void Npc_init(int value) {
      this.tx = (byte)value;
      this.ty = (byte)value;
      this.id = (short)((byte)value);
      this.x = (short)((byte)value);
      this.y = (short)((byte)value);
      this.sprID = (short)((byte)value);
      this.dir = (short)((byte)value);
      this.state = (short)((byte)value);
      this.state2 = (short)((byte)value);
      this.work = (short)((byte)value);
      this.questState = (short)((byte)value);
      this.questid = (short)((byte)value);
      this.road = (short)((byte)value);
      this.bubbleid = (short)((byte)value);
      this.frame = (byte)value;
      this.frame2 = (byte)value;
      this.maxframe = (byte)value;
      this.term = (byte)value;
      this.angle = (byte)value;
      this.block_time = (byte)value;
      this.bBubble = false;
      this.bQuest = false;
      this.name = null;
      this.chat1 = null;
      this.chat2 = null;
   }
}
