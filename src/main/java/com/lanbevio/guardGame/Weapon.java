/*
 * Holds a weapon's grade, attack, defense, their maximums and eight bank slots.
 */
package com.lanbevio.guardGame;

class Weapon {
	short grade;
	short attack;
	short defense;
	short attack_max;
	short defense_max;
	short bank_count;
	short[] bank_slot = new short[8];
}
