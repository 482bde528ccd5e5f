/*
 * Gathers passive and status values: stat bonuses, status ailments, eight-slot cooldown arrays,
 * force timers and icons, and four movement or skill flags. SkillPassive_init writes one byte-cast
 * seed into the scalar fields and into the coolTime, coolFrame, forceTime, forceIcon, fIconState
 * and fIconFrame arrays, and clears the flags.
 */
package com.lanbevio.guardGame;

class SkillPassive {

   int fatalPlus;
   int fatalTime;
   int runTime;

   int expandRange;
   
   int currentSlot;
   
   /**
    * These arrays hold eight entries each, and the reset loops run to 8 to match.
    */
   int[] coolTime = new int[8];
   int[] saveTime = new int[8];
   int[] coolFrame = new int[8];

   int statStr;
   int statVit;
   int statDex;
   int statInt;


   short bleeding;
   short infection;
   short weakness;
   short freezing;

   /**
    * forceTime has six entries while the icon arrays have five, and the reset loops use those same
    * bounds.
    */
   short[] forceTime = new short[6];
   short[] forceIcon = new short[5];
   short[] fIconState = new short[5];
   int[] fIconFrame = new int[5];
   
   short jujooCount;
   int jujooTime;
   
   int reflect;
   int refBleeding;
   int exprPercent;
   int goldPercent;
   
   int addHp;
   int addMp;
   int recall;
   
   int splashDemage;
   int copyZenTime;

   boolean bSpeedUp;
   boolean bSpeedDown;
   boolean bStopSkill;
   boolean bStopMove;


   /**
    * Short and int fields alike receive (byte)id, so id 130 stores -126.
    */
   public void SkillPassive_init(int id) {
      fatalPlus = (byte)id;
      fatalTime = (byte)id;
      runTime = (byte)id;

      expandRange = (byte)id;
      
      currentSlot = (byte)id;

      for(int i=0; i<8; i++)
         coolTime[i] = (byte)id;
      for(int i=0; i<8; i++)
         coolFrame[i] = (byte)id;

      statStr = (byte)id;
      statVit = (byte)id;
      statDex = (byte)id;
      statInt = (byte)id;

      bleeding = (byte)id;
      infection = (byte)id;
      weakness = (byte)id;
      freezing = (byte)id;

      for(int i=0; i<6; i++)
         forceTime[i] = (byte)id;
      for(int i=0; i<5; i++) {
         forceIcon[i] = (byte)id;
         fIconState[i] = (byte)id;
      }      
      
      jujooCount = (byte)id;
      jujooTime = (byte)id;
      for(int i=0; i<5; i++)
         fIconFrame[i] = (byte)id;
      
      reflect = (byte)id;
      refBleeding = (byte)id;
      exprPercent = (byte)id;
      goldPercent = (byte)id;
      
      addHp = (byte)id;
      addMp = (byte)id;
      recall = (byte)id;      
      splashDemage = (byte)id;
      copyZenTime = (byte)id;
      
      bSpeedUp = false;
      bSpeedDown = false;
      bStopSkill = false;
      bStopMove = false;

   }
}
