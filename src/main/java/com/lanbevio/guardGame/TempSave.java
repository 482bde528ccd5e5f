/*
 * Holds a snapshot of character stats, equipment, shop items, skills and map position as plain
 * fields. The constructor fills every slot of equipment and shopItem (30 each) and of skillList
 * (60) with new objects, so those arrays hold no nulls after construction. The other arrays keep
 * Java's default zeros, false values and nulls.
 */
package com.lanbevio.guardGame;

class TempSave {
   
   boolean bSave;
   int reCount;
   
   int nCount;
   
   short weaponGrade;
   short miniMap;
   int attack;
   int defense;
   
   int magicAttack;
   int hit;
   int fatal;
   int maxhp;
   
   int maxmp;
   int wpAttack; 
   
   int str2;
   int dex2;
   int vit2;
   int intel2; 
   
   int vit;
   int str;
   int dex;
   int intel;
   
   int levelUpPoint;
   short skillMove;
   short skillWarming;
   short skillDemage;
   int   maxDemageRate;

   int prevLevel;
   int prevVit;
   int prevIntel;
   
   int x0;
   int y0;
   
   short prevMapW;
   short prevMapH;
   
   int   skillListCount;
   EquipTable[] equipment = new EquipTable[30];
   ShotItemTable[] shopItem = new ShotItemTable[30];
   SkillTable[] skillList = new SkillTable[60];
   boolean[] bMeetNpc = new boolean[32];   
   byte[] recver = new byte[20];

   short loadMap;
   String runeEffect;
   

   short[] hero_time = new short[3];
   int[] hero_frame = new int[3];
   
   short limitGrade;
   byte p_equiped;
   int[] stat = new int[5];
   
   short eqSubCount;

   
   /**
    * The first loop fills both 30-slot arrays in one pass, so they must keep the same length.
    */
   public TempSave() {
      
      for(int i=0;i<30; i++) {
         equipment[i] = new EquipTable();
         shopItem[i] = new ShotItemTable();
      }
      for(int i=0;i<60; i++)
         skillList[i] = new SkillTable();

      
   }

}
