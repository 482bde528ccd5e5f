/*
 * Holds a message's type and id, a cursor and count, and up to eight text lines.
 */
package com.lanbevio.guardGame;

class Message {
   int cursor;
   int count;
   int msgtype;
   int msgid;
   String[] str = new String[8];
}
