/*
 * Holds one monster's full state: identity, position and movement target, animation counters,
 * combat stats, status timers, rewards, four drop entries and four skills. Mob_copy overwrites
 * this instance from another and Mob_init resets it; both keep this object's existing arrays and
 * change only their contents.
 */
package com.lanbevio.guardGame;

class Mob {
   short id;
   short sprID;
   short state;
   short state2;
   short regenTerm;
   short rate;
   short road;
   int x;
   int y;
   int z;
   int acc;
   int x0;
   int y0;
   int tx;
   int ty;
   int ta;
   int td;
   int dir;
   int frame;
   int frame2;
   int frame3;
   int maxframe;
   int term;
   int angle;
   int level;
   int hp;
   int maxhp;
   int attack;
   int defense;
   int faint;
   int resKind;
   int resTime;
   int curse;
   int curse2;
   int expr;
   int gold;
   int grade;
   int hit;
   short itemCount;
   /**
    * Drop table as three parallel arrays of four entries: itemid[i], itemRate[i] and itemCnt[i]
    * describe the same drop, with itemCount kept beside them.
    */
   short[] itemid = new short[4];
   short[] itemRate = new short[4];
   short[] itemCnt = new short[4];
   short temp;
   int vit;
   int block_time;
   int map;
   int dlg;
   int attack_time;
   int effectid;
   int speed;
   /**
    * skill[i] pairs with skillRate[i]; both are bytes, so their values are limited to -128 to 127.
    */
   byte[] skill = new byte[4];
   byte[] skillRate = new byte[4];
   String name;
   boolean bExDeadEffect;
   boolean bColorChange;

   /**
    * Copies every field of mob, hit included, in a fixed order; a field added to the class has to
    * be added here too, or copies keep its old value.
    */
   public void Mob_copy(Mob mob) {
      this.id = mob.id;
      this.sprID = mob.sprID;
      this.state = mob.state;
      this.state2 = mob.state2;
      this.regenTerm = mob.regenTerm;
      this.rate = mob.rate;
      this.road = mob.road;
      this.x = mob.x;
      this.y = mob.y;
      this.z = mob.z;
      this.acc = mob.acc;
      this.x0 = mob.x0;
      this.y0 = mob.y0;
      this.tx = mob.tx;
      this.ty = mob.ty;
      this.ta = mob.ta;
      this.td = mob.td;
      this.dir = mob.dir;
      this.frame = mob.frame;
      this.frame2 = mob.frame2;
      this.frame3 = mob.frame3;
      this.maxframe = mob.maxframe;
      this.term = mob.term;
      this.angle = mob.angle;
      this.level = mob.level;
      this.hp = mob.hp;
      this.maxhp = mob.maxhp;
      this.attack = mob.attack;
      this.defense = mob.defense;
      this.faint = mob.faint;
      this.resKind = mob.resKind;
      this.resTime = mob.resTime;
      this.curse = mob.curse;
      this.curse2 = mob.curse2;
      this.expr = mob.expr;
      this.gold = mob.gold;
      this.grade = mob.grade;
      this.itemCount = mob.itemCount;

      // Arrays are copied entry by entry, so this mob keeps its own arrays and later changes to
      // mob's drop table don't show up here.
      for(int i = 0; i < 4; ++i) {
         this.itemid[i] = mob.itemid[i];
         this.itemRate[i] = mob.itemRate[i];
         this.itemCnt[i] = mob.itemCnt[i];
      }

      this.temp = mob.temp;
      this.vit = mob.vit;
      this.block_time = mob.block_time;
      this.map = mob.map;
      this.dlg = mob.dlg;
      this.attack_time = mob.attack_time;
      this.effectid = mob.effectid;
      this.speed = mob.speed;
      this.hit = mob.hit;

      for(int i = 0; i < 4; ++i) {
         this.skill[i] = mob.skill[i];
         this.skillRate[i] = mob.skillRate[i];
      }

      // name is a shared String reference; Java Strings are immutable, so sharing it does not tie
      // the two mobs' state together.
      this.name = mob.name;
      this.bExDeadEffect = mob.bExDeadEffect;
      this.bColorChange = mob.bColorChange;
   }

   /**
    * Every numeric field gets value narrowed to a byte: Mob_init(0) zeroes them all, Mob_init(-1)
    * sets them to -1 and Mob_init(200) sets them to -56, while name becomes null and both flags
    * false whatever value is.
    */
   public void Mob_init(int value) {
      this.id = (short)((byte)value);
      this.sprID = (short)((byte)value);
      this.state = (short)((byte)value);
      this.state2 = (short)((byte)value);
      this.regenTerm = (short)((byte)value);
      this.rate = (short)((byte)value);
      this.road = (short)((byte)value);
      this.x = (byte)value;
      this.y = (byte)value;
      this.z = (byte)value;
      this.acc = (byte)value;
      this.x0 = (byte)value;
      this.y0 = (byte)value;
      this.tx = (byte)value;
      this.ty = (byte)value;
      this.ta = (byte)value;
      this.td = (byte)value;
      this.dir = (byte)value;
      this.frame = (byte)value;
      this.frame2 = (byte)value;
      this.frame3 = (byte)value;
      this.maxframe = (byte)value;
      this.term = (byte)value;
      this.angle = (byte)value;
      this.level = (byte)value;
      this.hp = (byte)value;
      this.maxhp = (byte)value;
      this.attack = (byte)value;
      this.defense = (byte)value;
      this.faint = (byte)value;
      this.resKind = (byte)value;
      this.resTime = (byte)value;
      this.curse = (byte)value;
      this.curse2 = (byte)value;
      this.expr = (byte)value;
      this.gold = (byte)value;
      this.grade = (byte)value;
      this.itemCount = (short)((byte)value);

      for(int i = 0; i < 4; ++i) {
         this.itemid[i] = (short)((byte)value);
         this.itemRate[i] = (short)((byte)value);
         this.itemCnt[i] = (short)((byte)value);
      }

      this.temp = (short)((byte)value);
      this.vit = (byte)value;
      this.block_time = (byte)value;
      this.map = (byte)value;
      this.dlg = (byte)value;
      this.attack_time = (byte)value;
      this.effectid = (byte)value;
      this.speed = (byte)value;
      this.hit = (byte)value;

      for(int i = 0; i < 4; ++i) {
         // skill entries are bytes, so this cast is the only narrowing and nothing is widened
         // afterwards.
         this.skill[i] = (byte)value;
         this.skillRate[i] = (byte)value;
      }

      this.name = null;
      this.bExDeadEffect = false;
      this.bColorChange = false;
   }
}
