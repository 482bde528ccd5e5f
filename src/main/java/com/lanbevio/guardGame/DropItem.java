/*
 * Holds an id, count, term, state, position and map number; DropItem_init sets all seven to the
 * argument cast to byte.
 */
package com.lanbevio.guardGame;

class DropItem
{

    short id;
    short count;
    short term;
    short state;
    short x;
    short y;
    short mapNo;

    public void DropItem_init(int b)
    {
        id = (byte)b;
        count = (byte)b;
        term = (byte)b;
        state = (byte)b;
        x = (byte)b;
        y = (byte)b;
        mapNo = (byte)b;
    }

}
