/*
 * Holds one skill's name data. The constructor narrows start, revise and type to short and stores
 * type as adEff.
 */
package com.lanbevio.guardGame;

class SkillName {
   
   short start;
   short revise;
   short adEff;
   String sEffect;
   String name;
   String description;

   /**
    * The short casts keep the low 16 bits, so values above 32767 wrap; for example, 40000 becomes
    * -25536.
    */
   public SkillName(int start, int revise, int type, String effect, String name, String description) {
      
      this.start       = (short)start;
      this.revise      = (short)revise;
      this.adEff       = (short)type;
      this.sEffect     = effect;
      this.name        = name;
      this.description = description;
      
   }   
}
