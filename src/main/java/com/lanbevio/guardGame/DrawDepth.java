/*
 * Holds four parallel arrays of 256 shorts each, plus a separate end value.
 */
package com.lanbevio.guardGame;

class DrawDepth
{

    short kind[] = new short[256];
    short type[] = new short[256];
    short index[] = new short[256];
    short value[] = new short[256];
    short end;

}
