/*
 * Holds network state: socket, mode, error and state codes, up to eight file names, transfer
 * counters, stage, hero, difficulty and level bytes, item, time, kill and gift values, and a
 * 12-byte gift number.
 */
package com.lanbevio.guardGame;

class Netinfo {
   int sock;
   int netMode;
   int errno;
   int netState;
   int msgid;
   int msgcount;
   String[] filename = new String[8];
   int count;
   int total;
   int files;
   byte stage;
   byte hero;
   byte difficult;
   byte herolv;
   int itemId;
   int gametime;
   int kill;
   int giftId;
   byte[] sGiftNo = new byte[12];
   int contentsId;
}
