/*
 * Plain record of one ranking entry: hero, a five-byte min array, hero level, score and order.
 */
package com.lanbevio.guardGame;

class Rank {

   byte hero;
   byte[] min=new byte[5];
   short herolv;
   int score;
   int order;
}
