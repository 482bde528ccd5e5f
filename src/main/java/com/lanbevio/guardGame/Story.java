/*
 * Holds up to forty story strings in str, alongside a count field.
 */
package com.lanbevio.guardGame;

class Story {

   String[] str = new String[40];
   int count;
}
