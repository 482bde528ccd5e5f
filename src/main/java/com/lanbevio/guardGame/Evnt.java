/*
 * Holds an event record of eleven shorts. Evnt_init sets every field to the argument cast to
 * short, so 70000 becomes 4464.
 */
package com.lanbevio.guardGame;

class Evnt
{

    short id;
    short mapno;
    short trigger;
    short param1;
    short param2;
    short param3;
    short param4;
    short prevEvt;
    short scrPos;
    short scrLen;
    short execute;

    public void Evnt_init(int b)
    {
        id = (short) b;
        mapno = (short) b;
        trigger = (short) b;
        param1 = (short) b;
        param2 = (short) b;
        param3 = (short) b;
        param4 = (short) b;
        prevEvt = (short) b;
        scrPos = (short) b;
        scrLen = (short) b;
        execute = (short) b;
    }

}
