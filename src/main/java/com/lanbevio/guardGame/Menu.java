/*
 * Mutable menu state: view mode, cursors, frame counters, four stat values and up to eight open
 * ids counted by open_count.
 */
package com.lanbevio.guardGame;

class Menu {
   int view;
   int term;
   int count;
   int start;
   int total;
   int addMode;
   int cursor;
   int cursor2;
   int cursor3;
   int frame;
   int frame2;
   int count2;
   int fast;
   int[] stat = new int[4];
   int[] open_id = new int[8];
   int open_count;
   int viewMode;
}
