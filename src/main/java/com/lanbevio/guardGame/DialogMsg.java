/*
 * Holds dialog text and counters; the constructor gives dialog and msgDialog eight slots each, and
 * those entries stay null until filled.
 */
package com.lanbevio.guardGame;

class DialogMsg
{
    short frame;
    short count;
    short cursor;
    boolean bLoadCursor;
    String dialog[];
    String msgDialog[];
    short msgId;
    int temp1;
    int temp2;
    int temp3;
    int temp4;

    boolean type;
    boolean blurType;

    public DialogMsg()
    {
        super();
        this.dialog = new String[8];
        this.msgDialog = new String[8];
    }

}
