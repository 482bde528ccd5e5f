/*
 * Holds dialog line state, with a sixteen-slot dialog array that starts all null.
 */
package com.lanbevio.guardGame;

class Dialogue
{

    byte id;
    int curLine;
    int topbottom;
    int start;
    int term;
    int offset;
    int nCount;
    String dialog[] = new String[16];

}
