package com.lanbevio.guardGame;

import android.content.Intent;

import cn.cmgame.billing.api.GameInterface;

import com.lanbevio.guard.BillingLanbevio;
import com.lanbevio.guard.Graphics;
import com.lanbevio.guard.Image;
import com.lanbevio.guard.MainActivity;

class maingame {
int g_nCurEvent;
long g_loadStartTime,g_loadEndTime;
short[][] g_limitActSkill;
SkillGold[] g_nessActSkill;
public String g_skilliconName;
int g_sx1;
int g_sy1;
Game g_game;
Count g_count;
AniCount g_ani;
TempSave g_temp;
SkillPassive g_passSkill;
Mob[] g_mob;
Item[] g_item;
Quest[] g_quest;
Evnt[] g_event;
MySprite[] g_sprMob;
MySprite g_sprLevelup;
Image[] g_imgIcon;
public Image[] g_imgSkill;
byte[] g_imgSkillBuf;
byte[] g_iconBuffer;
Image[] Img_InfoSkill;
MainCanvas pMC;


/**
 * Places a skill (kind below 2) or an item (kind 2 and up) into slot 0..7, first releasing
 * whatever the slot held.
 */
void doInputSkillSlot(int slot, int newId, int newKind, int newBagpos, int newInvenid) {
    int l;
    byte oldKind;
    short oldBagpos;
    short oldInvenid;
    short oldId;
    oldId = 0;

    if (pMC.g_hero.skillSlot[slot].equiped != 0) {
        oldId = pMC.g_hero.skillSlot[slot].id;
        oldKind = pMC.g_hero.skillSlot[slot].kind;
        oldBagpos = pMC.g_hero.skillSlot[slot].bagpos;
        oldInvenid = pMC.g_hero.skillSlot[slot].invenid;

        //release what the slot held before.
        if (oldKind < 2) {            //skill: clear its registration and keep its cool time.
            // regist holds slot + 1, so 0 means the skill is not registered to any slot.
            pMC.g_hero.skillTree[oldBagpos][oldInvenid].regist = 0;
            g_imgSkillBuf[pMC.g_hero.skillSlot[slot].id]--;
            // Cool time is stored per skill under id / 3, so ids sharing that quotient share one
            // timer; ids 3, 4 and 5 all use index 1. Saving it here lets the timer survive being
            // unslotted.
            pMC.g_hero.skillCoolTime[pMC.g_hero.skillSlot[slot].id / 3] = (short) g_passSkill.coolTime[slot];
        } else {            //item

            // Items 218, 220 and 222 keep their inventory equipped flag when taken out of a slot.
            if (oldId != 218 && oldId != 220 && oldId != 222) {
                pMC.g_hero.inven[oldBagpos].equiped[oldInvenid] = false;
            }

        }

        //put the new entry into the slot.
        if (newKind < 2) {
            pMC.g_hero.skillTree[newBagpos][newInvenid].regist = slot + 1;
        } else {

            // The inventory flag is set only when both positions are non-negative.
            if (newInvenid >= 0 && newBagpos >= 0) {
                pMC.g_hero.inven[newBagpos].equiped[newInvenid] = true;
            }

        }
        pMC.g_hero.skillSlot[slot].id = (short) newId;
        pMC.g_hero.skillSlot[slot].kind = (byte) newKind;
        pMC.g_hero.skillSlot[slot].bagpos = (short) newBagpos;
        pMC.g_hero.skillSlot[slot].invenid = (short) newInvenid;
        if (newKind < 2) {        //restore the skill's cool time.
            g_passSkill.coolTime[slot] = pMC.g_hero.skillCoolTime[newId / 3];
            // coolFrame is reset only when the restored cool time is still running.
            if (g_passSkill.coolTime[slot] > 0)
                g_passSkill.coolFrame[slot] = 0;
        }

        if (newKind >= 2) {
            g_iconBuffer[g_item[newId].icon]++;
        }
    } else {
        //empty slot: put the new entry into it.
        if (newKind < 2) {
            pMC.g_hero.skillTree[newBagpos][newInvenid].regist = slot + 1;
            g_imgSkillBuf[pMC.g_hero.skillSlot[slot].id]++;
        } else {

            if (newInvenid >= 0 && newBagpos >= 0) {
                pMC.g_hero.inven[newBagpos].equiped[newInvenid] = true;
            }

        }
        pMC.g_hero.skillSlot[slot].id = (short) newId;
        pMC.g_hero.skillSlot[slot].kind = (byte) newKind;
        pMC.g_hero.skillSlot[slot].bagpos = (short) newBagpos;
        pMC.g_hero.skillSlot[slot].invenid = (short) newInvenid;
        pMC.g_hero.skillSlot[slot].equiped = 1;
        g_passSkill.coolTime[slot] = 0;
        if (newKind < 2) {            //restore the skill's cool time.
            g_passSkill.coolTime[slot] = pMC.g_hero.skillCoolTime[newId / 3];
        }

        if (newKind >= 2) {
            g_iconBuffer[g_item[newId].icon]++;
        }
    }
    //clear any other slot that holds the same entry.
    for (l = 0; l < 8; l++) {
        // Any other slot holding the same id and kind is emptied, so one skill or item sits in at
        // most one of the 8 slots. The bound 8 is the slot count.
        if (l != slot && pMC.g_hero.skillSlot[l].id == newId && pMC.g_hero.skillSlot[l].kind == newKind) {
            byte oldKind2 = pMC.g_hero.skillSlot[l].kind;
            short oldBagpos2 = pMC.g_hero.skillSlot[l].bagpos;
            short oldInvenid2 = pMC.g_hero.skillSlot[l].invenid;
            pMC.g_hero.skillSlot[l].equiped = 0;
            pMC.g_hero.skillSlot[l].bagpos = 0;
            pMC.g_hero.skillSlot[l].invenid = 0;
            pMC.g_hero.skillSlot[l].id = 0;
            pMC.g_hero.skillSlot[l].kind = 0;
            g_passSkill.coolTime[l] = 0;
            g_passSkill.coolFrame[l] = 0;
        }
    }

}

void doLastLoad() {
    szutil.szFillRect(0, 0, szutil.g_dw, szutil.g_dh, 0, szutil.g_grp.mainscreen);

    pMC.drawLoading(g_ani.curLoading, true);
    g_ani.load--;

    // Unlike doLoad, the map is loaded when the countdown reaches 8.
    if (g_ani.load == 8) {
        g_game.mapNo = g_temp.loadMap;
        loadMap();
        pMC.g_hero.prevMapNo = pMC.g_hero.curMapNo;
        pMC.g_hero.curMapNo = g_game.mapNo;
        loadMapSprite();
        pMC.g_hero.x = pMC.g_hero.tx;
        pMC.g_hero.y = pMC.g_hero.ty;
        g_game.focus_tx = pMC.g_hero.x;
        g_game.focus_ty = pMC.g_hero.y;
        g_game.focus_x = g_game.focus_tx;
        g_game.focus_y = g_game.focus_ty;
        pMC.g_hero.action = 3;
    }
    if (g_ani.load == 0)
        pMC.g_gameState = 25;
    g_sx1 = pMC.g_hero.x - szutil.g_grp.hw;
    g_sy1 = pMC.g_hero.y - szutil.g_grp.hh;
}

void doLeanSkill() {
    PlayLearnSkill();
}

// Level UP
void doLevelUp() {
    // Keeps the overflow: expr 130 against maxexpr 100 leaves 30 toward the next level.
    pMC.g_hero.expr -= pMC.g_hero.maxexpr;
    // Uses level and exprSum before either is updated below. With maxexpr 100, level 1 and exprSum
    // 0, this gives 100 + 30 + 2 + 0 / 4 = 132.
    int t1 = pMC.g_hero.maxexpr + 30 + pMC.g_hero.level * 2 + pMC.g_hero.exprSum / ((pMC.g_hero.level + 1) * 2);

    pMC.g_hero.exprSum += pMC.g_hero.maxexpr;
    pMC.g_hero.maxexpr = t1;

    pMC.g_hero.level++;
    pMC.g_hero.stat_point += 4;
    applyHeroAbility();
    // Recorded after applyHeroAbility, so these hold the new level's values.
    g_temp.prevLevel = pMC.g_hero.level;
    pMC.g_hero.prevMaxhp = pMC.g_hero.maxhp;
    pMC.g_hero.prevMaxmp = pMC.g_hero.maxmp;

    pMC.g_hero.hp = pMC.g_hero.maxhp;
    pMC.g_hero.mp = pMC.g_hero.maxmp;
    pMC.g_hero.skill_point++;
    //level up, skill point 사용가능.

    szutil.szLoadSprite(901, g_sprLevelup);
    g_ani.levelupFrame = 0;
    g_ani.levelupFrame2 = 0;
    g_ani.levelupMax = szutil.szInitAni(g_sprLevelup, 0, 4);
    _Sound.szPlaySound("levelup",false,0);

    // Runs last so quest checks see the raised level.
    updateQuestState();
}

public void doLevelUp1() {
    _G._CHEAT_ = true;
    pMC.g_hero.str = 400;
    pMC.g_hero.dex = 400;
    pMC.g_hero.vit = 400;
    pMC.g_hero.intel = 400;
    pMC.g_hero.expr = 0;
    pMC.g_hero.maxexpr = 5666441;
    // Computed before level is overwritten, so the hero gets one point per level skipped.
    pMC.g_hero.skill_point = 99 - pMC.g_hero.level;
    pMC.g_hero.level = 99;
    applyHeroAbility();
    g_temp.prevLevel = pMC.g_hero.level;
    pMC.g_hero.prevMaxhp = pMC.g_hero.maxhp;
    pMC.g_hero.prevMaxmp = pMC.g_hero.maxmp;

    pMC.g_hero.hp = pMC.g_hero.maxhp;
    pMC.g_hero.mp = pMC.g_hero.maxmp;

    szutil.szLoadSprite(901, g_sprLevelup);
    g_ani.levelupFrame = 0;
    g_ani.levelupFrame2 = 0;
    g_ani.levelupMax = szutil.szInitAni(g_sprLevelup, 0, 4);
    _Sound.szPlaySound("levelup",false,0);

    updateQuestState();
}

//Loading Scene

void doLoad() {
    int[] mapT = {1901, 1905, 1906, 1907, 2908, 2910, 3093, 4911};
    // index_JH of 1 is consumed here and sends the game to the main menu instead of loading.
    if (BillingLanbevio.index_JH == 1) {
        BillingLanbevio.index_JH = 0;
        releaseStateInGame(25);
        pMC.goMainMenu();
    } else {
        MainActivity.Sataus_count = 0;
        // Loading of map 1902 is held until activation flag "000" is set. load is not decremented
        // on this path, so loading does not advance.
        if (!GameInterface.getActivateFlag("000") && g_temp.loadMap == 1902) {
            //map 1902 needs the game to be activated first.
            Intent intent = new Intent(Graphics.m_activity,
                    BillingLanbevio.class);
            Graphics.m_activity.startActivity(intent);
        } else {
            // The map is swapped in when the countdown reaches 7. State 25 is entered at 0.
            g_ani.load--;

            if (g_ani.load == 7) {
                g_game.mapNo = g_temp.loadMap;

                // mapT index k pairs with bPassMap index k, so both must keep the same 8 entries
                // in the same order.
                for (int k = 0; k < 8; k++) {
                    if (mapT[k] == g_game.mapNo)
                        pMC.g_hero.bPassMap[k] = true;
                }

                // Mob sprites are released before loadMap replaces the mob list, and only for mobs
                // with an id of at least 0 whose sprite has frames.
                for (int i = 0; i < g_count.mob; i++) {
                    if (g_mob[i].id < 0 || g_sprMob[g_mob[i].id].ani_count == 0) {

                    } else {

                        szutil.szReleaseSprite(g_sprMob[g_mob[i].id]);
                    }
                }

                loadMap();
                pMC.g_hero.prevMapNo = pMC.g_hero.curMapNo;
                pMC.g_hero.curMapNo = g_game.mapNo;
                if (!g_game.bLoadEvent) {
                    loadMapSprite();
                    pMC.g_hero.x = pMC.g_hero.tx;
                    pMC.g_hero.y = pMC.g_hero.ty;
                    g_game.focus_tx = pMC.g_hero.x;
                    g_game.focus_ty = pMC.g_hero.y;
                } else {
                    loadMapSpriteEvent();
                    g_game.focus_tx = g_event[g_nCurEvent].param1;
                    g_game.focus_ty = g_event[g_nCurEvent].param1;
                    g_game.focus_x = g_game.focus_tx;
                    g_game.focus_y = g_game.focus_ty;
                }
                g_passSkill.jujooCount = 0;
                g_passSkill.jujooTime = 0;
                g_passSkill.fIconFrame[0] = -1;
                g_game.focus_x = g_game.focus_tx;
                g_game.focus_y = g_game.focus_ty;
                pMC.g_hero.action = 3;
            }
            g_sx1 = pMC.g_hero.x - szutil.g_grp.hw;
            g_sy1 = pMC.g_hero.y - szutil.g_grp.hh;
            drawPlay();
            // While fewer than 3000 units of szutil.CurrentTime() have passed since loading began,
            // load goes back to 7. The next call's decrement lands on 6 again, so the map block at
            // 7 does not rerun, and the loading screen holds until the time is up.
            if (g_loadStartTime > 0 && g_ani.load == 6) {
                g_loadEndTime = szutil.CurrentTime();
                if (g_loadEndTime - g_loadStartTime < 3000)
                    g_ani.load = 7;
                else {
                    g_loadStartTime = 0;
                    g_loadEndTime = 0;
                }
            }

            if (g_ani.eventBlack == 0) {
                // At load 8 this is 0, and it grows by 4 per step either way. Load 12 gives 16 and
                // load 0 gives 32.
                int t2 = (g_ani.load > 7) ?
                        ((g_ani.load - 8) * 4) :
                        ((8 - g_ani.load) * 4);

                szutil.szDrawTransBlack(0, 0, szutil.g_dw, szutil.g_dh, t2, szutil.g_grp.mainscreen);
            }
            if (g_loadStartTime > 0) {
                szutil.szFillRect(0, 0, szutil.g_dw, szutil.g_dh, 0, szutil.g_grp.mainscreen);
                pMC.drawLoading(g_ani.curLoading, false);
            }
            g_ani.delayState = 0;
            g_ani.heroMaxFrame = 0;
            if (g_ani.load == 0) {
                pMC.g_gameState = 25;
            }
        }
    }
}

/**
 * Loads the icons one screen needs. 1 is equipment and its runes, 2 is bag and collection, 3 is
 * skill icons, 4 is quest items, 5 is items of kind 8. Other values load nothing.
 */
void doLoadInfoItem(int invenNo) {
    int m, n, k;
    int t1;
    short t2;
    short t3, t4;
    short iconID1, iconID2;
    int iconCount;
    byte[] iconRes;
    //check resource for icon

    if (invenNo == 1) {        //equipment slot
        iconRes = szutil.szGetResource("gicon.res");
        iconCount = szutil.szByteToShort(iconRes, 0);
        for (int i = 0; i < 6; i++) {
            iconID1 = g_item[pMC.g_hero.equipment[i].id].icon;

            // Icons are built only once; a non-null entry is reused. The search does not stop at a
            // match, so with duplicate ids the last record wins.
            if (pMC.g_hero.equipment[i].equiped != 0 && g_imgIcon[iconID1] == null) {

                for (k = 0; k < iconCount; k++) {
                    // gicon.res starts with a short count. Each 8-byte record k then holds a short
                    // icon id at k*8+2, an int at k*8+4 and a short at k*8+8. For k = 3 these are
                    // offsets 26, 28 and 32.
                    iconID2 = szutil.szByteToShort(iconRes, k * 8 + 2);

                    if (iconID2 == iconID1) {
                        t1 = szutil.szByteToInt(iconRes, k * 8 + 4);
                        t2 = szutil.szByteToShort(iconRes, k * 8 + 8);
                        g_imgIcon[iconID1] = szutil.szCreateImage(iconRes, t1, t2);
                    }
                }
            }
        }

        for (n = 0; n < g_temp.eqSubCount; n++) {
            iconID1 = g_item[g_temp.equipment[n].id].icon;

            if (g_imgIcon[iconID1] == null) {
                for (k = 0; k < iconCount; k++) {
                    iconID2 = szutil.szByteToShort(iconRes, k * 8 + 2);

                    if (iconID2 == iconID1) {
                        t1 = szutil.szByteToInt(iconRes, k * 8 + 4);
                        t2 = szutil.szByteToShort(iconRes, k * 8 + 8);
                        g_imgIcon[iconID1] = szutil.szCreateImage(iconRes, t1, t2);
                    }
                }
            }
            t3 = g_temp.equipment[n].bagpos;
            t4 = g_temp.equipment[n].invenid;
            // socket holds how many runes the item carries, and it bounds the rune loop.
            if (pMC.g_hero.inven[t3].socket[t4] > 0) {
                for (m = 0; m < pMC.g_hero.inven[t3].socket[t4]; m++) {
                    iconID1 = g_item[pMC.g_hero.inven[t3].rune[t4][m]].icon;
                    if (g_imgIcon[iconID1] == null) {
                        for (k = 0; k < iconCount; k++) {
                            iconID2 = szutil.szByteToShort(iconRes, k * 8 + 2);

                            if (iconID2 == iconID1) {
                                t1 = szutil.szByteToInt(iconRes, k * 8 + 4);
                                t2 = szutil.szByteToShort(iconRes, k * 8 + 8);
                                g_imgIcon[iconID1] = szutil.szCreateImage(iconRes, t1, t2);
                            }

                        }
                    }
                }
            }

        }
    } else if (invenNo == 2) {
        //inventory and collection
        iconRes = szutil.szGetResource("gicon.res");
        iconCount = szutil.szByteToShort(iconRes, 0);

        for (int i = 0; i < pMC.g_hero.bagCount; i++) {
            for (int j = 0; j < 24; j++) {
                // Only cells with a count above 0 hold an item. Each bag has 24 cells.
                if (pMC.g_hero.inven[i].cnt[j] > 0) {
                    iconID1 = g_item[pMC.g_hero.inven[i].id[j]].icon;
                    if (g_imgIcon[iconID1] == null) {
                        for (k = 0; k < iconCount; k++) {
                            iconID2 = szutil.szByteToShort(iconRes, k * 8 + 2);
                            if (iconID2 == iconID1) {

                                t1 = szutil.szByteToInt(iconRes, k * 8 + 4);
                                t2 = szutil.szByteToShort(iconRes, k * 8 + 8);
                                g_imgIcon[iconID1] = szutil.szCreateImage(iconRes, t1, t2);
                            }
                        }
                    }
                    if (pMC.g_hero.inven[i].socket[j] > 0) {
                        for (int l = 0; l < pMC.g_hero.inven[i].socket[j]; l++) {
                            iconID1 = g_item[pMC.g_hero.inven[i].rune[j][l]].icon;
                            if (g_imgIcon[iconID1] == null) {
                                for (k = 0; k < iconCount; k++) {
                                    iconID2 = szutil.szByteToShort(iconRes, k * 8 + 2);
                                    if (iconID2 == iconID1) {
                                        t1 = szutil.szByteToInt(iconRes, k * 8 + 4);
                                        t2 = szutil.szByteToShort(iconRes, k * 8 + 8);
                                        g_imgIcon[iconID1] = szutil.szCreateImage(iconRes, t1, t2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        for (int i = 0; i < pMC.g_hero.collectCount; i++) {
            iconID1 = g_item[pMC.g_hero.collectId[i]].icon;
            if (g_imgIcon[iconID1] == null) {
                for (k = 0; k < iconCount; k++) {
                    iconID2 = szutil.szByteToShort(iconRes, k * 8 + 2);
                    if (iconID2 == iconID1) {
                        t1 = szutil.szByteToInt(iconRes, k * 8 + 4);
                        t2 = szutil.szByteToShort(iconRes, k * 8 + 8);
                        g_imgIcon[iconID1] = szutil.szCreateImage(iconRes, t1, t2);
                    }
                }
            }
        }
    } else if (invenNo == 3) {
        for (int i = 0; i < Img_InfoSkill.length; i++) {
            Img_InfoSkill[i] = szutil.szCreateImage("InfoSkill/" + i + ".png");
        }
        iconRes = szutil.szGetResource(g_skilliconName);
        int GetInfoSkillCount = szutil.szByteToShort(iconRes, 0);
        //GetInfoSkillCount 만큼 아이콘을 생성합니다.
        for (int i = 0; i < GetInfoSkillCount; i++) {
            iconID1 = szutil.szByteToShort(iconRes, i * 8 + 2);
            //중복된 아이콘은 한번만 만든다.
            if (g_imgSkill[iconID1] == null) {
                t1 = szutil.szByteToInt(iconRes, i * 8 + 4);
                t2 = szutil.szByteToShort(iconRes, i * 8 + 8);
                g_imgSkill[iconID1] = szutil.szCreateImage(iconRes, t1, t2);
            }

        }
    } else if (invenNo == 4) {
        //정보 퀘스트
        iconRes = szutil.szGetResource("gicon.res");
        iconCount = szutil.szByteToShort(iconRes, 0);
        for (int q = 0; q < pMC.g_hero.questingCnt; q++) {
            if(g_quest[pMC.g_hero.questingId[q]].itemCount>0){
                for (int i = 0; i < g_quest[pMC.g_hero.questingId[q]].itemCount; i++) {
                    iconID1 = g_item[g_quest[pMC.g_hero.questingId[q]].itemid[i]].icon;
                    if(g_imgIcon[iconID1] == null){
                        for (k = 0; k < iconCount; k++) {
                            iconID2 = szutil.szByteToShort(iconRes, k * 8 + 2);
                            if (iconID2 == iconID1) {
                                t1 = szutil.szByteToInt(iconRes, k * 8 + 4);
                                t2 = szutil.szByteToShort(iconRes, k * 8 + 8);
                                g_imgIcon[iconID1] = szutil.szCreateImage(iconRes, t1, t2);
                            }
                        }
                    }
                }
            }
        }
    } else if (invenNo == 5) {
        //items of kind 8
        iconRes = szutil.szGetResource("gicon.res");
        iconCount = szutil.szByteToShort(iconRes, 0);
        for (int i = 0; i < g_count.item; i++) {
            if (g_item[i].kind == 8) {
                iconID1 = g_item[i].icon;
                if(g_imgIcon[iconID1] == null){
                    for (k = 0; k < iconCount; k++) {
                        iconID2 = szutil.szByteToShort(iconRes, k * 8 + 2);
                        if (iconID2 == iconID1) {
                            t1 = szutil.szByteToInt(iconRes, k * 8 + 4);
                            t2 = szutil.szByteToShort(iconRes, k * 8 + 8);
                            g_imgIcon[iconID1] = szutil.szCreateImage(iconRes, t1, t2);
                        }
                    }
                }
            }
        }
    }
}

void doMakeSkillList() {

    int count = 0;

    for (int i = 0; i < 60; i++)
        g_temp.skillList[i].SkillTable_init(0);


    for (int k = 0; k < 18; k++) {
        // Only columns 1, 4, 7, 10, 13 and 16 are listed: 6 per tree times 5 master levels times 2
        // trees gives at most 60 entries, which is the size of skillList.
        if (k % 3 == 1) {
            for (int m = 0; m < 5; m++) {
                // One entry per master level from the current one up to 4. Master 2 yields m = 2,
                // 3 and 4.
                if (pMC.g_hero.skillTree[0][k].master <= m) {
                    g_temp.skillList[count].id = pMC.g_hero.skillTree[0][k].id;
                    g_temp.skillList[count].master = (short) m;
                    // Row k / 3 runs 0..5 for the listed columns.
                    g_temp.skillList[count].limitLevel = g_limitActSkill[k / 3][m];
                    count++;
                }
            }
        }
    }

    for (int k = 0; k < 18; k++) {
        if (k % 3 == 1) {
            for (int m = 0; m < 5; m++) {
                if (pMC.g_hero.skillTree[1][k].master <= m) {
                    g_temp.skillList[count].id = pMC.g_hero.skillTree[1][k].id;
                    g_temp.skillList[count].master = (short) m;
                    g_temp.skillList[count].limitLevel = g_limitActSkill[k / 3][m];
                    count++;
                }
            }
        }
    }

    //sort by required level
    for (int k = count - 1; k > 0; k--) {
        for (int m = 0; m < k; m++) {
            // Adjacent swaps with a strict greater-than keep equal required levels in their
            // listing order. Only id, master and limitLevel move; regist is filled in afterward.
            if (g_temp.skillList[m].limitLevel > g_temp.skillList[m + 1].limitLevel) {
                short oldID = g_temp.skillList[m].id;
                g_temp.skillList[m].id = g_temp.skillList[m + 1].id;
                g_temp.skillList[m + 1].id = oldID;

                short oldMasterLevel = g_temp.skillList[m].master;
                g_temp.skillList[m].master = g_temp.skillList[m + 1].master;
                g_temp.skillList[m + 1].master = oldMasterLevel;

                short oldLimitLevel = g_temp.skillList[m].limitLevel;
                g_temp.skillList[m].limitLevel = g_temp.skillList[m + 1].limitLevel;
                g_temp.skillList[m + 1].limitLevel = oldLimitLevel;
            }
        }
    }

    for (int k = 0; k < count; k++) {
        for (int m = 0; m < 28; m++) {
            // regist takes the gold of the last of the 28 entries whose level matches. Entries
            // with no match keep what SkillTable_init(0) set.
            if (g_temp.skillList[k].limitLevel == g_nessActSkill[m].level)
                g_temp.skillList[k].regist = g_nessActSkill[m].gold;
        }
    }

    g_temp.skillListCount = count;
}
}
