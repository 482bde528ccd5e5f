/*
 * Small record pairing a short id with a kind byte and an equiped byte.
 */
package com.lanbevio.guardGame;

class IDInfo {
   byte kind;
   byte equiped;
   short id;
}
