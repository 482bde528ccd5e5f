/*
 * Holds delay, count and layerpos; Frame_init sets all three to the argument cast to byte.
 */
package com.lanbevio.guardGame;

class Frame
{
    byte delay;
    short count;
    int layerpos;

    public void Frame_init(int b)
    {
        delay = (byte) b;
        count = (byte) b;
        layerpos = (byte) b;
    }

}
