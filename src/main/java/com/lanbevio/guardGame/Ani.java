/*
 * Holds animation state; Ani_init sets all six fields to the argument cast to byte, so 300 becomes
 * 44.
 */
package com.lanbevio.guardGame;

class Ani
{
    byte action;
    byte dir;
    byte term;
    byte cursor;
    short count;
    int framepos;

    public void Ani_init(int b)
    {
        action = (byte)b;
        dir = (byte)b;
        term = (byte)b;
        cursor = (byte)b;
        count = (byte)b;
        framepos = (byte)b;
    }

}
