/*
 * Holds path-search bookkeeping fields and fixed road buffers: one 80-entry road for the hero,
 * five 80-entry mob roads, and ten id slots paired with ten bFull flags.
 */
package com.lanbevio.guardGame;

class RoadInfo {

   int[] nLastCount_mob=new int[5];
   int nLastCount_hero;
   boolean bStartMove;
   
   
   boolean bSuccess;
   int bSearch;
   int nOpen;
   int nClosed;
   int pStart;
   int pEnd;
   int pCurrent;
   int[] heroRoad=new int[80];
   int[][] mobRoad=new int[5][80];
   int[] id=new int[10];
   boolean[] bFull=new boolean[10];
}
