/*
 * Plain record of a set item with a count, a short id and two description strings.
 */
package com.lanbevio.guardGame;

class SetItem {

   int count;
   short id;
   String description1;
   String description2;

}
