package com.lanbevio.guardGame;

class maingame {
    SkillPassive g_passSkill;
    PassiveEffect g_pass;
    Quest[] g_quest;
    MySprite g_sprSkill0, g_sprSkill1, g_sprSkill2, g_sprSkill3, g_sprSkill4, g_sprSkill5, g_sprSkill6, g_sprSkill7, g_sprSkill8, g_sprSkill9, g_sprSkill10, g_sprSkill11, g_sprLutoCriff, g_sprPinksPeil;
    MainCanvas pMC;
    AniCount g_ani;

    /**
     * Casts the skill or uses the item in one of the hero's four quick slots. It first checks the
     * hero's state and the cooldown. Item slots (kind 2 and 3) are handled and return. Skill slots
     * then pay MP or HP and enter the skill action. The per-group switch sets the combo, sprite,
     * timing and cooldown.
     */
    void handlePlaySkill(int slot) {
        int i, j, k, jj;
        final int LUTO_SKILL_MODE = 0;
        final int PINK_SKILL_MODE = 1;
        // MP cost table indexed by [tree][invenid / 3][level column]. 998 and 999 are markers for
        // a share of max MP, converted below.
        final short[][][] SKILL_MP_LUTO = {
                {
                        {4, 16, 28, 40, 60},
                        {8, 15, 30, 45, 70},
                        {25, 40, 60, 70, 90},
                        {50, 70, 90, 110, 130},
                        {60, 90, 120, 150, 180},
                        {100, 140, 180, 220, 260}
                },
                {
                        {5, 15, 30, 45, 60},
                        {10, 30, 50, 70, 90},
                        {20, 50, 80, 110, 140},
                        {50, 100, 150, 200, 250},
                        {70, 110, 150, 190, 230},
                        {999, 999, 999, 999, 999}
                }
        };
        final short[][][] SKILL_MP_PINK = {
                {
                        {10, 20, 30, 40, 50},
                        {40, 80, 140, 180, 250},
                        {998, 998, 998, 998, 998},
                        {160, 200, 250, 300, 400},
                        {998, 998, 998, 998, 998},
                        {400, 500, 600, 800, 1000}
                },
                {
                        {10, 30, 60, 120, 180},
                        {30, 50, 100, 200, 300},
                        {998, 998, 998, 998, 998},
                        {220, 300, 350, 400, 500},
                        {350, 400, 500, 600, 700},
                        {999, 999, 999, 999, 999}
                }
        };
        i = (int) pMC.g_hero.skillKind;
        // Turns the 0..3 slot index into the flat slot array for the active skill kind. For
        // example, skillKind 1 and slot 2 give index 6.
        slot = i * 4 + slot;

        // Action 10 is the skill action this method sets below, so a press during a running skill
        // is ignored. Any running coolTime or coolFrame also blocks the slot, including item
        // slots.
        if (pMC.g_hero.action == 10 || pMC.g_hero.action == 28 || pMC.g_hero.action <= 1 || g_passSkill.coolTime[slot] > 0 || g_passSkill.coolFrame[slot] > 0)
            return;

        {
            // Kind 2 slot: the item effect is applied before the stack count drops. A stack
            // reaching 0 is removed from both the inventory and the slot, and then no cooldown is
            // set.
            if (pMC.g_hero.skillSlot[slot].kind == 2) {
                short bagpos = pMC.g_hero.skillSlot[slot].bagpos;
                short invenid = pMC.g_hero.skillSlot[slot].invenid;
                g_ani.eatScrTerm = 4;
                applyItemUse(pMC.g_hero.skillSlot[slot].id);
                pMC.g_hero.inven[bagpos].cnt[invenid] -= 1;
                if (pMC.g_hero.inven[bagpos].cnt[invenid] == 0) {
                    doDeleteItemInventory(bagpos, invenid);
                    doDeleteSkillSlot(2, bagpos, invenid);
                } else {
                    szutil.g_maingame.doSetCoolTime(slot, 1);
                }
                return;
            } else if (pMC.g_hero.skillSlot[slot].kind == 3) {
                if (pMC.g_hero.skillSlot[slot].id == 218) {
                    applyItemUse(pMC.g_hero.skillSlot[slot].id);
                } else if (pMC.g_hero.skillSlot[slot].id == 220) {
                    k = szutil.g_maingame.getQuestIndex(63);
                    if (g_quest[k].state == 3) {
                        applyItemUse(pMC.g_hero.skillSlot[slot].id);
                    }
                } else if (pMC.g_hero.skillSlot[slot].id == 222) {
                    k = szutil.g_maingame.getQuestIndex(67);
                    if (g_quest[k].state == 3) {
                        applyItemUse(pMC.g_hero.skillSlot[slot].id);
                    } else {
                        jj = szutil.g_maingame.getQuestIndex(68);
                        if (g_quest[jj].state == 3) {
                            applyItemUse(pMC.g_hero.skillSlot[slot].id);
                        }
                    }
                }
                szutil.g_maingame.doSetCoolTime(slot, 0);
                return;
            }

            // bStopSkill blocks skills only, because the item slots above have already returned.
            if (g_passSkill.bStopSkill)
                return;
            if (pMC.g_hero.skillSlot[slot].equiped == 0)
                return;
            short bagpos = pMC.g_hero.skillSlot[slot].bagpos;
            short invenid = pMC.g_hero.skillSlot[slot].invenid;
            // For kind 1 with acc > 0, only skill groups 7 and up can be cast. Lower groups show
            // notice 36 and spend nothing.
            if (pMC.g_hero.kind == 1 && pMC.g_hero.acc > 0) {
                if (pMC.g_hero.skillSlot[slot].id / 3 + 1 < 7) {
                    szutil.g_maingame.goNoticeMsg(36, 2);
                    return;
                }
            }
            // Only slot kinds 0 and 1 pay a cost. Other kinds go straight to the skill action.
            if (pMC.g_hero.skillSlot[slot].kind < 2) {
                if (pMC.g_hero.kind == 0)
                {
                    // The MP column is master - 1 + addSkill, so sums 1 to 5 map to columns 0 to
                    // 4. Any sum above 5 uses column 4. For example, master 3 with addSkill 1
                    // reads column 3, which is 40 for Luto tree 0, invenid 0..2.
                    if (pMC.g_hero.skillTree[bagpos][invenid].master + g_pass.addSkill > 5)
                        i = SKILL_MP_LUTO[bagpos][invenid / 3][4];
                    else {
                        i = SKILL_MP_LUTO[bagpos][invenid / 3][pMC.g_hero.skillTree[bagpos][invenid].master - 1 + g_pass.addSkill];
                    }
                } else {
                    if (pMC.g_hero.skillTree[bagpos][invenid].master + g_pass.addSkill > 5)
                        i = SKILL_MP_PINK[bagpos][invenid / 3][4];
                    else
                        i = SKILL_MP_PINK[bagpos][invenid / 3][pMC.g_hero.skillTree[bagpos][invenid].master - 1 + g_pass.addSkill];
                }
                // 998 costs half of the max MP, 999 all of it
                if (i == 998) {
                    i = pMC.g_hero.maxmp / 2;
                } else if (i == 999) {
                    i = pMC.g_hero.maxmp;
                }

                // Under _G._CHEAT_, the cost is divided by 10 but never below 1. For example, 45
                // becomes 4, and 5 becomes 1.
                if (_G._CHEAT_) {
                    i = i / 10;
                    if (i == 0)
                        i = 1;
                }
                final int MP_DOWN_PINK_SKILL_RATE = 10;
                // Pink tree 1, row 4 (invenid 12..14) loses 10% of its cost per master level of
                // the next node. For example, cost 350 with next-node master 2 becomes 350 - 70 =
                // 280.
                if (pMC.g_hero.kind == 1 && bagpos == 1 && invenid / 3 == 4) {
                    i -= pMC.g_hero.skillTree[bagpos][invenid + 1].master * i * MP_DOWN_PINK_SKILL_RATE / 100;
                }

                // With kind 1 and acc > 0, MP cost is zeroed and 5% of max HP is paid instead. The
                // skill is refused if it would leave HP at 0 or below. For example, maxhp 1000
                // costs 50. With node 16 learned and node 15 at master 2, the cost drops by 50% to
                // 25.
                if (pMC.g_hero.kind == 1 && pMC.g_hero.acc > 0) {
                    i = 0;
                    int hpCost = pMC.g_hero.maxhp * 5 / 100;
                    final int HP_DOWN_PINK_SKILL_PER = 20;
                    final int OFFSET = 10;
                    if (pMC.g_hero.skillTree[1][16].master > 0)
                        hpCost -= (pMC.g_hero.skillTree[1][15].master * HP_DOWN_PINK_SKILL_PER + OFFSET) * hpCost / 100;
                    if (pMC.g_hero.hp - hpCost <= 0) {
                        szutil.g_maingame.goNoticeMsg(35, 3);
                        return;
                    }
                    pMC.g_hero.hp -= hpCost;
                }
                if (pMC.g_hero.mp < i) {
                    szutil.g_maingame.goNoticeMsg(0, 2);
                    return;
                }
                // Refunds a percentage of the MP cost as HP, capped at maxhp. This must use i
                // before MP is subtracted. For example, cost 100 with crgMpHp 20 gives 20 HP.
                if (g_pass.crgMpHp > 0) {
                    pMC.g_hero.hp += i * g_pass.crgMpHp / 100;
                    pMC.g_hero.hp = szutil.szMin(pMC.g_hero.hp, pMC.g_hero.maxhp);
                }
                pMC.g_hero.mp -= i;
                pMC.g_hero.mp = szutil.szMax(pMC.g_hero.mp, 0);
            }

            final int HERO_FRAME_INDEX_SKILL = 10;
            pMC.g_hero.action = HERO_FRAME_INDEX_SKILL;
            pMC.g_hero.frame = 0;
            // Facing is turned into degrees in steps of 45. For example, dir 3 gives 135.
            pMC.g_hero.angle = 45 * pMC.g_hero.dir;

            g_ani.skillWarming = 0;
            g_ani.zoomState = 0;
            pMC.g_hero.next = 0;

            // Quest 12 counts uses of skills whose limitLevel reaches the required level. The
            // progress text shows for 60 ticks.
            j = szutil.g_maingame.getQuestIndex(12);
            if (g_quest[j].state == 3) {
                if (pMC.g_hero.nQuest.skillLevel > 0 && pMC.g_hero.skillTree[bagpos][invenid].limitLevel >= pMC.g_hero.nQuest.skillLevel) {
                    pMC.g_hero.nQuest.skillUseCnt++;
                    g_ani.qListTerm = 60;
                    g_ani.qListName = "";
                    g_ani.qListSubject = null;
                    g_ani.qListName = "$7使用技能 " + (int) pMC.g_hero.nQuest.skillUseCnt + "/" + (int) g_quest[pMC.g_hero.nQuest.skillQuest].param[0];

                }
            }
            // Reset per-cast fields here, so groups that do not set them start from 0.
            g_passSkill.currentSlot = slot;
            g_passSkill.runTime = 0;
            g_passSkill.expandRange = 0;
            g_passSkill.fatalPlus = 0;
            if (pMC.g_hero.kind == LUTO_SKILL_MODE) {
                final int EFFECT_ID_DEFAULT = 102;
                final int EFFECT_ID_LUTO_SLAYER = 103;
                final int EFFECT_ID_CRITICAL_STRIKE = 105;
                final int EFFECT_ID_ASSIST_FORCE = 111;
                final int EFFECT_ID_DOUBLE_FORCE = 112;
                // The skill group is id / 3 + 1, so ids 0..2 are group 1 and ids 3..5 are group 2.
                switch (pMC.g_hero.skillSlot[slot].id / 3 + 1) {
                    case 1:
                        pMC.g_hero.combo = 1;
                        szutil.szLoadSprite(EFFECT_ID_LUTO_SLAYER, g_sprSkill1);
                        pMC.g_hero.maxframe = szutil.szInitAni(g_sprLutoCriff, 11, 4);
                        for (i = 0; i < 6; i++) {
                            szutil.g_HeeoLutc.skillRand_x[i] = szutil.szRandRange(0, 10);
                            szutil.g_HeeoLutc.skillRand_y[i] = szutil.szRandRange(0, 10);
                        }
                        szutil.g_maingame.doSetCoolTime(g_passSkill.currentSlot, 5);
                        break;
                    case 2:
                        pMC.g_hero.combo = 2;
                        szutil.szLoadSprite(EFFECT_ID_CRITICAL_STRIKE, g_sprSkill3);
                        g_ani.skillWarming = 1;
                        pMC.g_hero.maxframe = szutil.szInitAni(g_sprSkill3, 13, 4);
                        g_passSkill.fatalPlus = (pMC.g_hero.skillTree[bagpos][invenid].master + g_pass.addSkill) * 10;
                        g_passSkill.fatalPlus += pMC.g_hero.skillTree[bagpos][invenid + 1].master * 10;
                        // Reads the neighbouring nodes invenid - 1 and invenid + 1 of the same
                        // tree. For example, master 3 with addSkill 0 and next node 2 gives
                        // fatalPlus 30 + 20 = 50. Previous node 1 gives fatalTime (1 + 30) * 15 =
                        // 465.
                        g_passSkill.fatalTime = (pMC.g_hero.skillTree[bagpos][invenid - 1].master + 30) * 15;
                        applyHeroAbility();
                        szutil.g_maingame.doSetCoolTime(g_passSkill.currentSlot, 40);
                        break;
                    case 3:
                        pMC.g_hero.combo = 3;
                        g_ani.skillWarming = 1;
                        szutil.szLoadSprite(EFFECT_ID_DEFAULT, g_sprSkill0);
                        pMC.g_hero.maxframe = szutil.szInitAni(g_sprSkill0, 11, 4);
                        szutil.g_maingame.doSetCoolTime(g_passSkill.currentSlot, 15);
                        break;
                    case 4:
                        pMC.g_hero.combo = 4;
                        g_ani.skillWarming = 1;
                        szutil.szLoadSprite(EFFECT_ID_DEFAULT, g_sprSkill0);
                        pMC.g_hero.maxframe = szutil.szInitAni(g_sprSkill0, 11, 4);
                        szutil.g_maingame.doSetCoolTime(g_passSkill.currentSlot, 25);
                        break;
                    case 5:
                        pMC.g_hero.combo = 5;
                        g_ani.skillWarming = 1;
                        pMC.g_hero.next = 3;
                        szutil.szLoadSprite(EFFECT_ID_DEFAULT, g_sprSkill0);
                        pMC.g_hero.maxframe = szutil.szInitAni(g_sprSkill0, 11, 4);
                        szutil.g_maingame.doSetCoolTime(g_passSkill.currentSlot, 40);
                        break;
                    case 6:
                        pMC.g_hero.combo = 6;
                        g_ani.skillWarming = 1;
                        szutil.szLoadSprite(EFFECT_ID_DEFAULT, g_sprSkill0);
                        pMC.g_hero.maxframe = szutil.szInitAni(g_sprSkill0, 11, 4);
                        // Run time is (previous node master + 5) * 15. For example, master 2 gives
                        // 105. expandRange is only set once the next node is learned.
                        g_passSkill.runTime = (pMC.g_hero.skillTree[bagpos][invenid - 1].master + 5) * 15;
                        if (pMC.g_hero.skillTree[bagpos][invenid + 1].master > 0)
                            g_passSkill.expandRange = pMC.g_hero.skillTree[bagpos][invenid + 1].master + 1;
                        szutil.g_maingame.doSetCoolTime(g_passSkill.currentSlot, 55);
                        break;
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                        pMC.g_hero.combo = pMC.g_hero.skillSlot[slot].id / 3 + 1;
                        szutil.szLoadSprite(EFFECT_ID_ASSIST_FORCE, g_sprSkill7);
                        // The double-force sprite is loaded only while it has no animation loaded
                        // yet.
                        if (g_sprSkill8.ani_count == 0)
                            szutil.szLoadSprite(EFFECT_ID_DOUBLE_FORCE, g_sprSkill8);
                        pMC.g_hero.maxframe = szutil.szInitAni(g_sprSkill7, 0, 4);
                        applySkill_LutoForce(pMC.g_hero.combo, bagpos, invenid);
                        if (pMC.g_hero.skillSlot[slot].id / 3 + 1 == 7 || pMC.g_hero.skillSlot[slot].id / 3 + 1 == 8)
                            szutil.g_maingame.doSetCoolTime(g_passSkill.currentSlot, 40);
                        else if (pMC.g_hero.skillSlot[slot].id / 3 + 1 == 9 || pMC.g_hero.skillSlot[slot].id / 3 + 1 == 10)
                            szutil.g_maingame.doSetCoolTime(g_passSkill.currentSlot, 50);
                        else if (pMC.g_hero.skillSlot[slot].id / 3 + 1 == 11)
                            szutil.g_maingame.doSetCoolTime(g_passSkill.currentSlot, 55);
                        break;
                    case 12:
                        pMC.g_hero.combo = 12;
                        szutil.szLoadSprite(EFFECT_ID_ASSIST_FORCE, g_sprSkill7);
                        if (g_sprSkill8.ani_count == 0)
                            szutil.szLoadSprite(EFFECT_ID_DOUBLE_FORCE, g_sprSkill8);
                        pMC.g_hero.maxframe = szutil.szInitAni(g_sprSkill7, 0, 4);
                        // Applies all five force groups 7 to 11 at once, using fixed tree 1 nodes
                        // 1, 4, 7, 10 and 13.
                        applySkill_LutoForce(7, 1, 1);
                        applySkill_LutoForce(8, 1, 4);
                        applySkill_LutoForce(9, 1, 7);
                        applySkill_LutoForce(10, 1, 10);
                        applySkill_LutoForce(11, 1, 13);
                        // Shared force duration is ((master + addSkill) * 10 + 10) * 15, stored in
                        // a short. For example, a sum of 2 gives 30 * 15 = 450, which is copied to
                        // all six forceTime entries.
                        g_passSkill.forceTime[0] = (short) ((pMC.g_hero.skillTree[bagpos][invenid].master + g_pass.addSkill) * 10 + 10);
                        g_passSkill.forceTime[0] *= 15;
                        g_passSkill.forceTime[1] = g_passSkill.forceTime[0];
                        g_passSkill.forceTime[2] = g_passSkill.forceTime[0];
                        g_passSkill.forceTime[3] = g_passSkill.forceTime[0];
                        g_passSkill.forceTime[4] = g_passSkill.forceTime[0];
                        g_passSkill.forceTime[5] = g_passSkill.forceTime[0];
                        // Learning the previous node turns on speed-up and restarts its frame
                        // count.
                        if (pMC.g_hero.skillTree[bagpos][invenid - 1].master > 0) {
                            g_passSkill.bSpeedUp = true;
                            g_ani.prevFrame = 0;
                        }
                        szutil.g_maingame.doSetCoolTime(g_passSkill.currentSlot, 100);
                        break;
                }
            } else if (pMC.g_hero.kind == PINK_SKILL_MODE) {
                final int EFFECT_ID_LASING = 123;
                final int EFFECT_ID_SOLAR_SHOT = 124;
                final int EFFECT_ID_MAGNUM_ARROW = 125;
                final int EFFECT_ID_BUSTING_DIVE = 126;
                final int EFFECT_ID_DESTROYER = 127;
                final int EFFECT_ID_PINK_RAIN = 128;
                final int EFFECT_ID_PINK_RAID = 129;
                final int EFFECT_ID_PINK_TRANSCEND = 130;
                final int EFFECT_ID_PINK_FORCE = 131;
                final int EFFECT_ID_PINK_PALADIN = 132;
                final int EFFECT_ID_PINK_ANGELS = 133;
                switch (pMC.g_hero.skillSlot[slot].id / 3 + 1) {
                    case 1:
                        pMC.g_hero.combo = 1;
                        g_ani.skillWarming = 1;
                        szutil.szLoadSprite(EFFECT_ID_LASING, g_sprSkill0);
                        pMC.g_hero.frame = 0;
                        pMC.g_hero.term = 0;
                        // The last frame index is one less than the frame count the animation
                        // reports.
                        pMC.g_hero.maxframe = szutil.szInitAni(g_sprSkill0, 0, 4) - 1;
                        szutil.g_maingame.doSetCoolTime(g_passSkill.currentSlot, 1);
                        break;
                    case 2:
                        pMC.g_hero.combo = 2;
                        pMC.g_hero.next = 0;
                        // Each Pink case releases the effect sprite before loading, so the slot
                        // never keeps the old data.
                        szutil.szReleaseSprite(g_sprSkill1);
                        szutil.szLoadSprite(EFFECT_ID_SOLAR_SHOT, g_sprSkill1);
                        g_ani.skillWarming = 1;
                        pMC.g_hero.maxframe = szutil.szInitAni(g_sprPinksPeil, 11, 4);
                        // Standing within 50 horizontally and 30 vertically of g_PinkSkill[13]
                        // sets z to 2 instead of 3. That shortens the cast from 36 to 27 before
                        // the casting reduction.
                        if (szutil.g_HeeoLutc.g_PinkSkill[13].x - 50 <= pMC.g_hero.x && szutil.g_HeeoLutc.g_PinkSkill[13].x + 50 >= pMC.g_hero.x && szutil.g_HeeoLutc.g_PinkSkill[13].y - 30 <= pMC.g_hero.y && szutil.g_HeeoLutc.g_PinkSkill[13].y + 30 >= pMC.g_hero.y)
                            pMC.g_hero.z = 2;
                        else
                            pMC.g_hero.z = 3;
                        // Cast time is z * 9 + 9, then reduced by casting percent and floored at
                        // 12. For example, z 3 gives 36. Casting 50 gives 18, and casting 80 would
                        // give 8, which is raised to 12.
                        pMC.g_hero.term = pMC.g_hero.z * 9 + 9;
                        pMC.g_hero.term -= pMC.g_hero.term * g_pass.casting / 100;
                        pMC.g_hero.term = szutil.szMax(12, pMC.g_hero.term);
                        szutil.g_maingame.doSetCoolTime(g_passSkill.currentSlot, 6);
                        break;
                    case 3:
                        pMC.g_hero.combo = 3;
                        pMC.g_hero.next = 0;
                        g_ani.skillWarming = 0;
                        // A Pink skill instance still holding id 3 is reset before Magnum Arrow is
                        // cast again.
                        if (szutil.g_HeeoLutc.g_PinkSkill[12].id == 3) {
                            szutil.g_HeeoLutc.g_PinkSkill[12].PinkSkill_init(0);
                        }
                        szutil.szReleaseSprite(g_sprSkill2);
                        szutil.szLoadSprite(EFFECT_ID_MAGNUM_ARROW, g_sprSkill2);
                        pMC.g_hero.frame = 0;
                        pMC.g_hero.maxframe = szutil.szInitAni(g_sprSkill2, 0, 4) - 1;
                        szutil.g_maingame.doSetCoolTime(g_passSkill.currentSlot, 50);
                        _Sound.szPlaySound("f_skill_3", false, 0);
                        break;
                    case 4:
                        pMC.g_hero.combo = 4;
                        pMC.g_hero.next = 0;
                        szutil.szReleaseSprite(g_sprSkill3);
                        szutil.szLoadSprite(EFFECT_ID_BUSTING_DIVE, g_sprSkill3);
                        g_ani.skillWarming = 1;
                        pMC.g_hero.maxframe = szutil.szInitAni(g_sprPinksPeil, 11, 4);
                        if (szutil.g_HeeoLutc.g_PinkSkill[13].x - 50 <= pMC.g_hero.x && szutil.g_HeeoLutc.g_PinkSkill[13].x + 50 >= pMC.g_hero.x && szutil.g_HeeoLutc.g_PinkSkill[13].y - 30 <= pMC.g_hero.y && szutil.g_HeeoLutc.g_PinkSkill[13].y + 30 >= pMC.g_hero.y)
                            pMC.g_hero.z = 2;
                        else
                            pMC.g_hero.z = 3;
                        pMC.g_hero.term = pMC.g_hero.z * 9 + 9;
                        pMC.g_hero.term -= pMC.g_hero.term * g_pass.casting / 100;
                        pMC.g_hero.term = szutil.szMax(12, pMC.g_hero.term);
                        szutil.g_maingame.doSetCoolTime(g_passSkill.currentSlot, 8);
                        break;
                    case 5:
                        pMC.g_hero.combo = 5;
                        g_ani.skillWarming = 1;
                        if (szutil.g_HeeoLutc.g_PinkSkill[13].id == 4) {
                            szutil.g_HeeoLutc.g_PinkSkill[13].PinkSkill_init(0);
                        }
                        pMC.g_hero.next = 0;
                        szutil.szReleaseSprite(g_sprSkill4);
                        szutil.szLoadSprite(EFFECT_ID_DESTROYER, g_sprSkill4);
                        g_ani.skillWarming = 1;
                        pMC.g_hero.maxframe = szutil.szInitAni(g_sprPinksPeil, 11, 4);
                        pMC.g_hero.z = 3;
                        pMC.g_hero.term = pMC.g_hero.z * 9 + 9;
                        pMC.g_hero.term -= pMC.g_hero.term * g_pass.casting / 100;
                        pMC.g_hero.term = szutil.szMax(12, pMC.g_hero.term);
                        szutil.g_maingame.doSetCoolTime(g_passSkill.currentSlot, 45);
                        break;
                    case 6:
                        pMC.g_hero.combo = 6;
                        pMC.g_hero.next = 0;
                        szutil.szReleaseSprite(g_sprSkill5);
                        szutil.szLoadSprite(EFFECT_ID_PINK_RAIN, g_sprSkill5);
                        g_ani.skillWarming = 1;
                        pMC.g_hero.maxframe = szutil.szInitAni(g_sprPinksPeil, 11, 4);
                        // Within range of g_PinkSkill[13], z becomes 10 with term 94. Otherwise z
                        // is 4 with term 45.
                        if (szutil.g_HeeoLutc.g_PinkSkill[13].x - 50 <= pMC.g_hero.x && szutil.g_HeeoLutc.g_PinkSkill[13].x + 50 >= pMC.g_hero.x && szutil.g_HeeoLutc.g_PinkSkill[13].y - 30 <= pMC.g_hero.y && szutil.g_HeeoLutc.g_PinkSkill[13].y + 30 >= pMC.g_hero.y) {
                            pMC.g_hero.z = 10;
                            pMC.g_hero.term = pMC.g_hero.z * 9 + 4;
                        } else {
                            pMC.g_hero.z = 4;
                            pMC.g_hero.term = pMC.g_hero.z * 9 + 9;
                        }
                        pMC.g_hero.term -= pMC.g_hero.term * g_pass.casting / 100;
                        pMC.g_hero.term = szutil.szMax(12, pMC.g_hero.term);
                        szutil.g_maingame.doSetCoolTime(g_passSkill.currentSlot, 45);
                        break;
                    case 7:
                        pMC.g_hero.combo = 7;
                        g_ani.skillWarming = 1;
                        szutil.szReleaseSprite(g_sprSkill7);
                        szutil.szLoadSprite(EFFECT_ID_PINK_RAID, g_sprSkill7);
                        if (pMC.g_hero.acc > 0) {
                            // With acc > 0, the cooldown is written directly instead of through
                            // doSetCoolTime. Each master level of tree 1 node 17 divides the base
                            // by 1 + 10 * master, and minusCool then removes a percentage. For
                            // example, master 1 gives 45 / 11 = 4.
                            g_passSkill.coolTime[g_passSkill.currentSlot] = 45 / (1 + pMC.g_hero.skillTree[1][17].master * 10);
                            g_passSkill.coolFrame[g_passSkill.currentSlot] = 0;
                            if (g_pass.minusCool > 0) {
                                g_passSkill.coolTime[g_passSkill.currentSlot] -= g_passSkill.coolTime[g_passSkill.currentSlot] * g_pass.minusCool / 100;
                            }
                        } else {
                            szutil.g_maingame.doSetCoolTime(g_passSkill.currentSlot, 3);
                        }
                        pMC.g_hero.frame = 0;
                        g_ani.skillWarming = 0;
                        pMC.g_hero.maxframe = szutil.szInitAni(g_sprSkill7, 0, 4) - 1;
                        break;
                    case 8:
                        pMC.g_hero.combo = 8;
                        pMC.g_hero.next = 0;
                        g_ani.skillWarming = 0;
                        szutil.szReleaseSprite(g_sprSkill8);
                        szutil.szLoadSprite(EFFECT_ID_PINK_TRANSCEND, g_sprSkill8);

                        pMC.g_hero.frame = 0;
                        if (pMC.g_hero.acc > 0) {
                            pMC.g_hero.maxframe = 7;
                            pMC.g_hero.z = 7;

                            g_passSkill.coolTime[g_passSkill.currentSlot] = 225 / (1 + pMC.g_hero.skillTree[1][17].master * 10);
                            g_passSkill.coolFrame[g_passSkill.currentSlot] = 0;
                            if (g_pass.minusCool > 0) {
                                g_passSkill.coolTime[g_passSkill.currentSlot] -= g_passSkill.coolTime[g_passSkill.currentSlot] * g_pass.minusCool / 100;
                            }
                        } else {
                            pMC.g_hero.maxframe = 6;
                            szutil.g_maingame.doSetCoolTime(g_passSkill.currentSlot, 16);
                        }
                        break;
                    case 9:
                        pMC.g_hero.combo = 9;
                        g_ani.skillWarming = 1;
                        szutil.szReleaseSprite(g_sprSkill9);
                        szutil.szLoadSprite(EFFECT_ID_PINK_FORCE, g_sprSkill9);

                        szutil.szReleaseSprite(g_sprSkill6);
                        szutil.szLoadSprite(221, g_sprSkill6);

                        pMC.g_hero.maxframe = szutil.szInitAni(g_sprPinksPeil, 11, 4);

                        // Resets all four skeleton mobs before summoning.
                        for (i = 0; i < 4; i++)
                            szutil.g_HeeoLutc.g_Skeleton[i].Mob_init(0);
                        // With acc > 0, term starts at z, which is 60, not z * 9 + 9. The casting
                        // reduction and the floor of 12 still apply afterwards.
                        if (pMC.g_hero.acc > 0) {
                            pMC.g_hero.z = 60;
                            pMC.g_hero.term = pMC.g_hero.z;

                            g_passSkill.coolTime[g_passSkill.currentSlot] = 750 / (1 + pMC.g_hero.skillTree[1][17].master * 10);
                            g_passSkill.coolFrame[g_passSkill.currentSlot] = 0;
                            if (g_pass.minusCool > 0) {
                                g_passSkill.coolTime[g_passSkill.currentSlot] -= g_passSkill.coolTime[g_passSkill.currentSlot] * g_pass.minusCool / 100;
                            }
                        } else {
                            pMC.g_hero.z = 4;
                            pMC.g_hero.term = pMC.g_hero.z * 9 + 9;
                            szutil.g_maingame.doSetCoolTime(g_passSkill.currentSlot, 50);
                        }

                        pMC.g_hero.term -= pMC.g_hero.term * g_pass.casting / 100;
                        pMC.g_hero.term = szutil.szMax(12, pMC.g_hero.term);
                        break;
                    case 10:
                        pMC.g_hero.combo = 10;
                        pMC.g_hero.next = 0;
                        szutil.szReleaseSprite(g_sprSkill10);
                        szutil.szLoadSprite(EFFECT_ID_PINK_PALADIN, g_sprSkill10);
                        g_ani.skillWarming = 1;

                        if (pMC.g_hero.acc > 0) {
                            pMC.g_hero.z = 45;
                            pMC.g_hero.term = pMC.g_hero.z;

                            g_passSkill.coolTime[g_passSkill.currentSlot] = 120 / (1 + pMC.g_hero.skillTree[1][17].master * 10);
                            g_passSkill.coolFrame[g_passSkill.currentSlot] = 0;
                            if (g_pass.minusCool > 0) {
                                g_passSkill.coolTime[g_passSkill.currentSlot] -= g_passSkill.coolTime[g_passSkill.currentSlot] * g_pass.minusCool / 100;
                            }
                            pMC.g_hero.maxframe = szutil.szInitAni(g_sprPinksPeil, 2, 4);
                        } else {
                            pMC.g_hero.z = 3;
                            pMC.g_hero.term = pMC.g_hero.z * 9 + 9;
                            szutil.g_maingame.doSetCoolTime(g_passSkill.currentSlot, 10);
                            pMC.g_hero.maxframe = szutil.szInitAni(g_sprPinksPeil, 11, 4);
                        }
                        pMC.g_hero.term -= pMC.g_hero.term * g_pass.casting / 100;
                        pMC.g_hero.term = szutil.szMax(12, pMC.g_hero.term);
                        break;
                    case 11:
                        pMC.g_hero.combo = 11;
                        pMC.g_hero.next = 0;
                        szutil.szReleaseSprite(g_sprSkill11);
                        szutil.szLoadSprite(EFFECT_ID_PINK_ANGELS, g_sprSkill11);
                        g_ani.skillWarming = 1;
                        pMC.g_hero.maxframe = szutil.szInitAni(g_sprPinksPeil, 11, 4);
                        if (pMC.g_hero.acc > 0) {
                            pMC.g_hero.z = 60;
                            pMC.g_hero.term = pMC.g_hero.z;

                            // The base cooldown is (25 - master of node 12) * 15. For example,
                            // master 5 gives 300. With acc > 0 and node 17 at 1, it becomes 300 /
                            // 11 = 27.
                            g_passSkill.coolTime[g_passSkill.currentSlot] = (25 - pMC.g_hero.skillTree[1][12].master) * 15 / (1 + pMC.g_hero.skillTree[1][17].master * 10);
                            g_passSkill.coolFrame[g_passSkill.currentSlot] = 0;
                            if (g_pass.minusCool > 0) {
                                g_passSkill.coolTime[g_passSkill.currentSlot] -= g_passSkill.coolTime[g_passSkill.currentSlot] * g_pass.minusCool / 100;
                            }
                            pMC.g_hero.maxframe = szutil.szInitAni(g_sprPinksPeil, 2, 4);
                        } else {
                            pMC.g_hero.z = 4;
                            pMC.g_hero.term = pMC.g_hero.z * 9 + 9;

                            g_passSkill.coolTime[g_passSkill.currentSlot] = (25 - pMC.g_hero.skillTree[1][12].master) * 15;
                            g_passSkill.coolFrame[g_passSkill.currentSlot] = 0;
                            if (g_pass.minusCool > 0) {
                                g_passSkill.coolTime[g_passSkill.currentSlot] -= g_passSkill.coolTime[g_passSkill.currentSlot] * g_pass.minusCool / 100;
                            }
                            pMC.g_hero.maxframe = szutil.szInitAni(g_sprPinksPeil, 11, 4);
                        }
                        pMC.g_hero.term -= pMC.g_hero.term * g_pass.casting / 100;
                        pMC.g_hero.term = szutil.szMax(12, pMC.g_hero.term);
                        break;
                    case 12:
                        pMC.g_hero.combo = 12;
                        pMC.g_hero.next = 0;
                        g_ani.skillWarming = 1;
                        pMC.g_hero.maxframe = szutil.szInitAni(g_sprPinksPeil, 11, 4);
                        pMC.g_hero.frame2 = 0;
                        pMC.g_hero.z = 4;
                        pMC.g_hero.term = pMC.g_hero.z * 9 + 9;
                        pMC.g_hero.term -= pMC.g_hero.term * g_pass.casting / 100;
                        pMC.g_hero.term = szutil.szMax(12, pMC.g_hero.term);
                        // The cooldown grows with addSkill. For example, addSkill 2 gives 90.
                        szutil.g_maingame.doSetCoolTime(g_passSkill.currentSlot, szutil.g_maingame.g_pass.addSkill * 10 + 70);
                        break;
                }
            }

        }
    }

}
