/*
 * Row pairing an id with a master value and a limitLevel.
 */
package com.lanbevio.guardGame;

class LearnSkillTable {
   short id;
   short master;
   short limitLevel;
}
