/*
 * Groups int counters with no methods; all of them start at zero until other code sets them.
 */
package com.lanbevio.guardGame;

class Count
{
    int link;
    int quest;
    int item;
    int effect;
    int obj;
    int demage;
    int iconBuf;
    int nEvent;
    int mob;
    int ball;
    int npc;
    int script;
    int mapSprite;
    int tot_mob;
    int saveMob;
    int saveSize;
    int tot_npc;
}
