/*
 * Holds seven int values with no methods, all starting at zero.
 */
package com.lanbevio.guardGame;

class GuiKey
{
    int tog_skill;
    int world_x;
    int world_y;
    int itemFrame;
    int npcFrame;
    int maxFrame;
    int strFrame;
}
