/*
 * Four short counters with no behaviour; other code reads and writes them directly.
 */
package com.lanbevio.guardGame;

class Hit {
   short hit;
   short max;
   short prev;
   short term;
}
