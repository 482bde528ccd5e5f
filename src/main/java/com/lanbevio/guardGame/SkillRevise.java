package com.lanbevio.guardGame;

class SkillRevise {

   short start;
   short revise;
   String sEffect;

   public SkillRevise(int start, int revise, String effect) {

      this.start  = (short)start;
      this.revise = (short)revise;
      this.sEffect = effect;
      
   }
   
}
