/*
 * Pairs a level with a gold amount, both copied straight from the constructor arguments.
 */
package com.lanbevio.guardGame;

class SkillGold {
   int level;
   int gold;
   
   public SkillGold(int level, int gold) {
      this.level = level;
      this.gold = gold;
   }
}
