/*
 * Holds one set of passive-effect values as plain fields, with a reset method that writes one seed
 * value into every numeric field and clears the three boolean flags.
 */
package com.lanbevio.guardGame;

class PassiveEffect {
   short moved;
   int addHp;
   int addMp;
   int resHp;
   int resMp;
   int minusCool;
   int casting;
   int absHp;
   int absMp;
   int crgMpHp;
   int crgHp;
   int crgMp;
   int addSkill;
   boolean bSkillness;
   int reflect;
   int kill;
   int coolReset;
   boolean bMaxDemage;
   boolean bCoolZero;
   
   /**
    * Each numeric field receives (byte)id, which keeps only the low 8 bits as a signed value, so
    * id 0 stores 0 and id 200 stores -56.
    */
   public void PassiveEffect_init(int id) {
      
      moved = (byte)id;
      addHp = (byte)id;
      addMp = (byte)id;
      resHp = (byte)id;
      resMp = (byte)id;
      minusCool = (byte)id;
      casting = (byte)id;
      absHp = (byte)id;
      absMp = (byte)id;
      crgMpHp = (byte)id;
      crgHp = (byte)id;
      crgMp = (byte)id;
      addSkill = (byte)id;
      reflect = (byte)id;
      kill = (byte)id;
      coolReset = (byte)id;
      bSkillness = false;
      bMaxDemage = false;
      bCoolZero = false;


   }
}
