/*
 * Groups game-wide state with no methods. AttrID, L1ID and L2ID start null and must be assigned
 * before use. The two boolean arrays have seven entries each.
 */
package com.lanbevio.guardGame;

class Game
{
    boolean bLoad;
    short mapNo;
    short prevMapNo;
    int gametime;
    int secTime;
    int gold;
    short selectedSlot;
    int stage;
    int sumAddHp;
    int sumAddMp;
    boolean bOpenBossMap[] = new boolean[7];
    boolean bClearBoss[] = new boolean[7];
    int focus_x;
    int focus_y;
    int focus_tx;
    int focus_ty;
    short AttrID[];
    short L1ID[];
    int L1Tile;
    short L2ID[];
    int L2Tile;
    int mapW;
    int mapH;
    int mapWidth;
    int mapHeight;
    int prevDir;
    int mobTarget;
    int npcTarget;
    boolean bLoadEvent;

}
