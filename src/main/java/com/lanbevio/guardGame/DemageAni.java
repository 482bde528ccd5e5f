/*
 * Holds a position, a value, attr, term and alpha; DemageAni_init sets all six to the argument
 * cast to byte.
 */
package com.lanbevio.guardGame;

class DemageAni
{
    int x0;
    int y0;
    int demage;
    int attr;
    int term;
    int alpha;

    public void DemageAni_init(int b)
    {
        x0 = (byte)b;
        y0 = (byte)b;
        demage = (byte)b;
        attr = (byte)b;
        term = (byte)b;
        alpha = (byte)b;
    }

}
