package com.lanbevio.guardGame;

class maingame
{
    int g_sx1, g_sx2, g_sy1, g_sy2;

    Game g_game;
    Count g_count;
    AniCount g_ani;
    DemageAni[] g_demage;
    TempSave g_temp;
    PassiveEffect g_pass;
    Mob g_mob[];
    Npc[] g_npc;
    Quest[] g_quest;

    MainCanvas pMC;

    /**
     * Applies the effect of using one item. Codes 153 to 182 are handled entirely by
     * applyCashItemUse.
     */
    void applyItemUse(short itemCode) {
        if (itemCode >= 153 && itemCode <= 182) {
            applyCashItemUse(itemCode);
            return;
        } else if (itemCode == 184) {
            // The bag count never goes above 7.
            if (pMC.g_hero.bagCount < 7) {
                pMC.g_hero.bagCount++;
            }
        }
        if (itemCode >= 185 && itemCode <= 188) {
            int nR;
            if (g_pass.resHp > 0) {
                // Codes 185 to 188 restore 10% to 40% of maxhp. resHp adds that many percent of
                // the rate itself. For example, code 187 with resHp 20 gives 30 + 6 = 36%.
                nR = (itemCode - 184) * 10;
                nR = nR + (g_pass.resHp * nR) / 100;
            } else {
                nR = (itemCode - 184) * 10;
            }
            pMC.g_hero.hp = pMC.g_hero.hp + pMC.g_hero.maxhp * nR / 100;
            pMC.g_hero.hp = szutil.szMin(pMC.g_hero.hp, pMC.g_hero.maxhp);
            g_ani.eatScrKind = 0;
        } else if (itemCode >= 189 && itemCode <= 192) {
            int nR;
            if (g_pass.resMp > 0) {
                nR = (itemCode - 188) * 10;
                nR = nR + (g_pass.resMp * nR) / 100;
            } else {
                nR = (itemCode - 188) * 10;
            }

            pMC.g_hero.mp = pMC.g_hero.mp + pMC.g_hero.maxmp * nR / 100;
            pMC.g_hero.mp = szutil.szMin(pMC.g_hero.mp, pMC.g_hero.maxmp);
            g_ani.eatScrKind = 1;
        } else if (itemCode >= 193 && itemCode <= 196) {
            int nR;
            if (g_pass.resHp > 0) {
                nR = (itemCode - 192) * 10;
                nR = nR + (g_pass.resHp * nR) / 100;
            } else {
                nR = (itemCode - 192) * 10;
            }

            pMC.g_hero.hp = pMC.g_hero.hp + pMC.g_hero.maxhp * nR / 100;

            if (g_pass.resMp > 0) {
                nR = (itemCode - 192) * 10;
                nR = nR + (g_pass.resMp * nR) / 100;
            } else {
                nR = (itemCode - 192) * 10;
            }

            pMC.g_hero.mp = pMC.g_hero.mp + pMC.g_hero.maxmp * nR / 100;
            // Both values are capped only after both are added, so each uses its own bonus
            // independently.
            pMC.g_hero.hp = szutil.szMin(pMC.g_hero.hp, pMC.g_hero.maxhp);
            pMC.g_hero.mp = szutil.szMin(pMC.g_hero.mp, pMC.g_hero.maxmp);
            g_ani.eatScrKind = 2;
        } else if (itemCode == 218) {
            for (int i = 0; i < g_count.mob; i++) {
                // Only living mobs (state 32 is skipped by the other branches) within 35 that are
                // not already marked get state2 34.
                if (g_mob[i].state == 32 && g_mob[i].state2 != 34) {
                    int nTxt = szutil.szDistance(pMC.g_hero.x, pMC.g_hero.y, g_mob[i].x, g_mob[i].y);
                    if (nTxt < 35) { // 질병 몬스터 만들기
                        g_mob[i].frame = 0;
                        g_mob[i].term = 40;
                        g_mob[i].state2 = 34;
                    }
                }
            }
        } else if (itemCode == 220) {
            for (int i = 0; i < g_count.mob; i++) {
                if (g_mob[i].state == 32) {
                    continue;
                }
                // Only the first id 23 mob within 40 is affected, because the method returns after
                // it.
                if ((23 == g_mob[i].id) && g_mob[i].state >= 2) {
                    if (szutil.szDistance(pMC.g_hero.x, pMC.g_hero.y, g_mob[i].x, g_mob[i].y) < 40) {
                        g_mob[i].hp = 1;
                        g_mob[i].frame = 0;
                        g_mob[i].term = 40;
                        g_mob[i].state = 32;// 므브체 죽이기
                        return;
                    }
                }
            }
        } else if (itemCode == 222) {
            for (int i = 0; i < g_count.mob; i++) {
                // The target id is trainTarget minus 1. The mob must be at or below half its maxhp
                // in integer percent, and only the first match is changed.
                if ((pMC.g_hero.nQuest.trainTarget - 1) == g_mob[i].id && g_mob[i].state >= 2 && ((g_mob[i].state2 != 31) && (g_mob[i].state2 != 34))) {
                    int nTxt = szutil.szDistance(pMC.g_hero.x, pMC.g_hero.y, g_mob[i].x, g_mob[i].y);
                    if (nTxt < 50) { // 질병 몬스터 만들기
                        if ((g_mob[i].hp * 100 / g_mob[i].maxhp) <= 50) {
                            g_mob[i].state2 = 34;
                            g_mob[i].term = 40;
                            g_mob[i].state = 3;// 길을 멈추게 한다
                            return;
                        }
                    }
                }
            }
        } else if (itemCode == 157) {
            goMsg(43, false, true);
        }
    }

    /**
     * Resolves one hero hit on g_mob[index] and queues a floating damage number. It returns 2 for
     * a critical that is also a strong hit, 1 for any other hit, and 0 for a miss.
     */
    int applyMobDemage(int index) {
        int demagex = 0;
        int kind = 0;

        int probability = 100;

        if (pMC.g_gameState == 25) {
            probability = szutil.szMin(99, pMC.g_hero.hit / 10);
        }

        if (pMC.g_hero.action == 10 || g_temp.skillDemage > 0) {
            probability = 100;
        }

        // Game state 28 always hits. In state 25 the chance is hit/10, capped at 99%, unless this
        // is a skill attack, which always hits.
        if (szutil.szRatio((pMC.g_gameState == 28) ? 100 : probability)) {
            int def = g_mob[index].defense;
            if (g_mob[index].curse == 100) {
                def = 0;
            }

            if (g_mob[index].faint > 0) {
                g_mob[index].faint = 0;
            }
            // Critical bands on a roll from 0 to 100: below maxrate deals x1.2, the next 25 values
            // deal x0.8, and the rest are unchanged. For example, maxDemageRate 150 gives maxrate
            // 15, so a roll of 10 gives 1.2x and a roll of 30 gives 0.8x.
            int maxrate = pMC.g_hero.maxDemageRate / 10;
            switch (pMC.g_hero.kind) {
                case 0:
                    if ((pMC.g_hero.action == 10) || (g_temp.skillDemage > 0)) {
                        int nTxt = pMC.g_hero.magicAttack - def;// 스킬로 공격시
                        int[] nD = new int[1];
                        int[] nF = new int[1];
                        nD[0] = nTxt;
                        nF[0] = 0;
                        applySkillDemage(nD, nF, index);
                        demagex = nD[0];
                        kind = nF[0];
                    } else {
                        demagex = pMC.g_hero.attack - def;
                    }
                    break;
                case 1:
                    if ((pMC.g_hero.action == 10) || (g_temp.skillDemage > 0)) {
                        int nTxt = pMC.g_hero.magicAttack - def;// 스킬로 공격시
                        int[] nD = new int[1];
                        int[] nF = new int[1];
                        nD[0] = nTxt;
                        nF[0] = 0;
                        applySkillDemage(nD, nF, index);
                        demagex = nD[0];
                        kind = nF[0];
                    } else {
                        demagex = pMC.g_hero.attack - def;
                    }
                    break;
            }

            int nDar = 0;

            // find empty demage bullet
            for (nDar = 0; nDar < 64; nDar++) {
                if (g_demage[nDar].term == 0) {
                    break;
                }
            }
            // When all 64 damage slots are still showing, the last slot is reused, so a hit always
            // gets a slot.
            if (nDar == 64) {
                nDar--;
            }

            g_demage[nDar].attr = 0;
            int delta = szutil.szRandRange(0, 100);
            // Forcing the roll to 0 always lands in the x1.2 band, but only while maxrate is above
            // 0.
            if (g_pass.bMaxDemage) {
                delta = 0;
            }

            if (delta >= 0 && delta < maxrate) { // 스텟 증가에 따른 크리티컬율
                // 증가
                demagex = demagex * 12 / 10;
                g_demage[nDar].attr = 2;
            } else if (delta >= maxrate && delta < (maxrate + 25)) {
                demagex = demagex * 8 / 10;
            }
            // The strong-hit chance in percent is onFatal/10. For example, fatal 200, bonus 0 and
            // defense 50 give 150, which is 15%. The 500 cap limits it to 50%.
            int onFatal = szutil.szMin(500, pMC.g_hero.fatal + kind - def);
            g_ani.shakeValue = 8;
            if (szutil.szRatio(onFatal / 10)) {
                demagex = demagex * 15 / 10;
                if (g_demage[nDar].attr == 2) {
                    g_demage[nDar].attr = 3;// 크리티컬에 강타
                } else {
                    g_demage[nDar].attr = 1;
                }
            }

            if (g_demage[nDar].attr == 3) {
                szutil.g_grp.zoom = 120;
            }

            // Defense can push the damage to zero or below, so every hit deals at least 1.
            demagex = szutil.szMax(demagex, 1);

            // Mob id 75 always takes exactly 1 damage, whatever the modifiers.
            if (g_mob[index].id == 75) {
                demagex = 1;
            }

            g_mob[index].hp -= demagex;
            //권위자즉살
            if ((g_pass.kill > 0) && ((g_mob[index].id < 65) || (g_mob[index].id > 71))) {
                if (szutil.szRatio(g_pass.kill)) {
                    szutil.g_grp.zoom = 120;
                    g_mob[index].hp = 0;
                }
            }

            g_demage[nDar].demage = demagex;
            g_demage[nDar].term = 10;
            int sx = g_sx1;
            int sy = g_sy1;
            if (g_sx1 >= 0) {
                if (g_sx1 > g_game.mapWidth - szutil.g_dw - 1)
                    sx = g_game.mapWidth - szutil.g_dw - 1;
            }
            if (g_sy1 >= 0) {
                if (g_sy1 > g_game.mapHeight - szutil.g_dh - 1)
                    sy = g_game.mapHeight - szutil.g_dh - 1;
            }

            switch (g_mob[index].id) {
                case 0:
                    int nvalue = 80;
                    // The popup is drawn above the mob. Criticals (attr 2 and above) use a smaller
                    // offset here, and case 8 uses a fixed one.
                    if (g_demage[nDar].attr < 2) {
                        nvalue = 70;
                    } else {
                        nvalue = 50;
                    }
                    g_demage[nDar].x0 = g_mob[index].x - 10; // demage X position
                    g_demage[nDar].y0 = g_mob[index].y - nvalue; // demage Y position
                    break;
                case 1:
                    nvalue = 80;
                    if (g_demage[nDar].attr < 2) {
                        nvalue = 80;
                    } else {
                        nvalue = 60;
                    }

                    g_demage[nDar].x0 = g_mob[index].x - 16;
                    g_demage[nDar].y0 = g_mob[index].y - nvalue;
                    break;
                case 2:
                    nvalue = 80;
                    if (g_demage[nDar].attr < 2) {
                        nvalue = 80;
                    } else {
                        nvalue = 60;
                    }

                    g_demage[nDar].x0 = g_mob[index].x - 16;
                    g_demage[nDar].y0 = g_mob[index].y - nvalue;
                    break;
                case 3:
                    nvalue = 80;
                    if (g_demage[nDar].attr < 2) {
                        nvalue = 80;
                    } else {
                        nvalue = 60;
                    }

                    g_demage[nDar].x0 = g_mob[index].x - 16;
                    g_demage[nDar].y0 = g_mob[index].y - nvalue;
                    break;
                case 4:
                    nvalue = 80;
                    if (g_demage[nDar].attr < 2) {
                        nvalue = 80;
                    } else {
                        nvalue = 50;
                    }

                    g_demage[nDar].x0 = g_mob[index].x - 16;
                    g_demage[nDar].y0 = g_mob[index].y - nvalue;
                    break;
                case 5:
                    nvalue = 60;
                    if (g_demage[nDar].attr < 2) {
                        nvalue = 60;
                    } else {
                        nvalue = 40;
                    }
                    g_demage[nDar].x0 = g_mob[index].x - 10;
                    g_demage[nDar].y0 = g_mob[index].y - nvalue;
                    break;

                case 6:
                    nvalue = 90;
                    if (g_demage[nDar].attr < 2) {
                        nvalue = 90;
                    } else {
                        nvalue = 70;
                    }

                    g_demage[nDar].x0 = g_mob[index].x - 20;
                    g_demage[nDar].y0 = g_mob[index].y - nvalue;
                    break;
                case 7:
                    nvalue = 80;
                    if (g_demage[nDar].attr < 2) {
                        nvalue = 80;
                    } else {
                        nvalue = 50;
                    }

                    g_demage[nDar].x0 = g_mob[index].x - 16;
                    g_demage[nDar].y0 = g_mob[index].y - nvalue;
                    break;
                case 8:

                    g_demage[nDar].x0 = g_mob[index].x - 10;
                    g_demage[nDar].y0 = g_mob[index].y - 140;
                    break;
                case 65:
                    nvalue = 80;
                    if (g_demage[nDar].attr < 2) {
                        nvalue = 80;
                    } else {
                        nvalue = 50;
                    }

                    g_demage[nDar].x0 = g_mob[index].x - 10;
                    g_demage[nDar].y0 = g_mob[index].y - nvalue;
                    // Hitting id 65 changes g_mob[0], not the mob that was hit, and counts toward
                    // boss skill 2.
                    g_mob[0].block_time = 5;
                    szutil.g_gbBoos.g_BossSkill[2].count++;
                    g_mob[0].regenTerm = 5;
                    break;
                case 66:
                case 67:
                case 68:
                case 69:
                    nvalue = 80;
                    if (g_demage[nDar].attr < 2) {
                        nvalue = 80;
                    } else {
                        nvalue = 50;
                    }

                    g_demage[nDar].x0 = g_mob[index].x - 10;
                    g_demage[nDar].y0 = g_mob[index].y - nvalue;
                    g_mob[index].regenTerm = 5;
                    break;
                case 70:
                    nvalue = 80;
                    if (g_demage[nDar].attr < 2) {
                        nvalue = 80;
                    } else {
                        nvalue = 50;
                    }

                    g_demage[nDar].x0 = g_mob[index].x - 10;
                    g_demage[nDar].y0 = g_mob[index].y - nvalue;
                    g_mob[index].regenTerm = 5;
                    // When the mob in slot 1 is hit, mob 0 heals by half the shown damage, capped
                    // at its maxhp.
                    if (index == 1) {
                        g_mob[0].hp += g_demage[nDar].demage / 2;
                        g_mob[0].hp = szutil.szMin(g_mob[0].hp, g_mob[0].maxhp);
                        g_mob[0].regenTerm = 100;
                    }
                    break;
                case 71:
                    nvalue = 80;
                    if (g_demage[nDar].attr < 2) {
                        nvalue = 80;
                    } else {
                        nvalue = 50;
                    }

                    g_demage[nDar].x0 = g_mob[index].x - 10;
                    g_demage[nDar].y0 = g_mob[index].y - nvalue;
                    g_mob[index].regenTerm = 8;
                    szutil.g_gbBoos.g_BossSkill[4].count++;
                    break;
                case 75:
                    nvalue = 80;
                    if (g_demage[nDar].attr < 2) {
                        nvalue = 80;
                    } else {
                        nvalue = 50;
                    }

                    g_demage[nDar].x0 = g_mob[index].x - 10;
                    g_demage[nDar].y0 = g_mob[index].y - nvalue;
                    g_mob[index].term = 10;
                    break;

                case 76:
                    nvalue = 80;
                    if (g_demage[nDar].attr < 2) {
                        nvalue = 80;
                    } else {
                        nvalue = 50;
                    }

                    g_demage[nDar].x0 = g_mob[index].x - 10;
                    g_demage[nDar].y0 = g_mob[index].y - nvalue;
                    if (g_mob[index].hp < 0) {
                        g_mob[index].hp = 0;
                    }
                    break;

                default:
                    nvalue = 80;
                    if (g_demage[nDar].attr < 2) {
                        nvalue = 80;
                    } else {
                        nvalue = 50;
                    }

                    g_demage[nDar].x0 = g_mob[index].x - 10;
                    g_demage[nDar].y0 = g_mob[index].y - nvalue;
                    break;
            }

            return (g_demage[nDar].attr == 3) ? 2 : 1;
        } else {
            // The miss branch has no reuse of the last slot, unlike the hit branch. It always
            // marks its slot with attr 4 and damage 0.
            int nDar;
            for (nDar = 0; nDar < 64; nDar++) {
                if (g_demage[nDar].term == 0) {
                    break;
                }
            }

            g_demage[nDar].demage = 0;
            g_demage[nDar].term = 10;
            g_demage[nDar].attr = 4;
            int sx = g_sx1;
            int sy = g_sy1;
            if (g_sx1 >= 0) {
                if (g_sx1 > g_sx2 - szutil.g_dw)
                    sx = g_sx2 - szutil.g_dw;
            }
            if (g_sy1 >= 0) {
                if (g_sy1 > g_sy2 - szutil.g_dh)
                    sy = g_sy2 - szutil.g_dh;
            }

            switch (g_mob[index].id) {
                case 0:
                    g_demage[nDar].x0 = g_mob[index].x - 10;
                    g_demage[nDar].y0 = g_mob[index].y - 30;
                    break;
                case 1:
                    g_demage[nDar].x0 = g_mob[index].x - 16;
                    g_demage[nDar].y0 = g_mob[index].y - 50;
                    break;
                case 2:
                    g_demage[nDar].x0 = g_mob[index].x - 16;
                    g_demage[nDar].y0 = g_mob[index].y - 50;
                    break;
                case 3:
                    g_demage[nDar].x0 = g_mob[index].x - 16;
                    g_demage[nDar].y0 = g_mob[index].y - 50;
                    break;
                case 4:
                    g_demage[nDar].x0 = g_mob[index].x - 16;
                    g_demage[nDar].y0 = g_mob[index].y - 50;
                    break;
                case 5:
                    g_demage[nDar].x0 = g_mob[index].x - 10;
                    g_demage[nDar].y0 = g_mob[index].y - 30;
                    break;
                case 6:
                    g_demage[nDar].x0 = g_mob[index].x - 20;
                    g_demage[nDar].y0 = g_mob[index].y - 70;
                    break;
                case 7:
                    g_demage[nDar].x0 = g_mob[index].x - 16;
                    g_demage[nDar].y0 = g_mob[index].y - 50;
                    break;
                // For other ids the slot keeps the term and attr set above, but its position is
                // left as it was.
                default:
                    return 0;
            }
        }

        return 0;
    }

    /**
     * Picks the quest marker shown for an NPC and records that quest in questid. It returns 6 when
     * no quest applies. Quests already executed or in state 5 are ignored.
     */
    short applyQuestStateNpc(int index) {
        short info = 6;
        for (int i = 0; i < g_count.quest; i++) {
            if (pMC.g_hero.questExcute[i] == 1) {
                continue;
            }
            if (g_quest[i].state == 5) {
                continue;
            }
            if (g_quest[i].from == g_npc[index].id) {
                // Priority rules: once info is 4, no quest from this NPC replaces it. States below
                // 2 or equal to 3 never replace 2 to 4. States above 5 never replace 5 or below.
                if (g_quest[i].state < 2 && (info >= 2 && info <= 4))
                {
                    continue;
                }
                if (g_quest[i].state == 2 && (info == 2 || info == 4))
                {
                    continue;
                }
                if (g_quest[i].state == 3 && (info >= 2 && info <= 4))
                {
                    continue;
                }
                if (g_quest[i].state == 4 && info == 4)
                {
                    continue;
                }
                if (g_quest[i].state > 5 && info <= 5)
                {
                    continue;
                }
                g_npc[index].questid = g_quest[i].id;
                info = g_quest[i].state;
            }
            if (g_quest[i].to == g_npc[index].id) {
                // For the receiving NPC, the marker is the quest's state2, unless info is already
                // 4.
                if (((g_quest[i].state == 3) || (g_quest[i].state == 4)) && info != 4) {
                    g_npc[index].questid = g_quest[i].id;
                    info = g_quest[i].state2;
                }
            }
        }
        return info;
    }

    /**
     * The one-element arrays are in/out values: demage[0] comes in as the base damage and is
     * changed in place. fatalBonus[0] is written only by some skills. order is the index of the
     * mob being hit.
     */
    void applySkillDemage(int[] demage, int[] fatalBonus, int order) {
        int order2, l_order;
        if (g_temp.skillDemage > 0) {
            order2 = g_temp.skillDemage;
            // Maps the skill number to the middle entry of its group of three in skillTree. For
            // example, 3 gives (2*3+1)%18 = 7, so the entries used are 6, 7 and 8. Skill 7 gives
            // 19%18 = 1.
            l_order = ((order2 - 1) * 3 + 1) % 18;
        } else {
            order2 = pMC.g_hero.combo;
            l_order = ((pMC.g_hero.combo - 1) * 3 + 1) % 18;
        }

        int i;
        for (i = 0; i < 8; i++) {
            if (pMC.g_hero.skillSlot[i].equiped == 0) {
                continue;
            }
            // A skill applies only if an equipped slot belongs to it, with slot id/3+1 equal to
            // order2. For example, ids 6, 7 and 8 all map to skill 3. If no slot matches, the
            // damage is left unchanged.
            if (pMC.g_hero.skillSlot[i].id / 3 + 1 == order2) {
                break;
            }
        }
        if (i == 8) {
            return;
        }

        // 공격 스킬 적용
        if (pMC.g_hero.kind == 0) {
            int magic_temp;
            int magic_add;
            switch (order2) {
                case 1:
                    // For example, 2 points, addSkill 0 and a next entry of 1 give 80%, so damage
                    // 100 becomes 180.
                    magic_temp = (pMC.g_hero.skillTree[0][l_order].master + g_pass.addSkill) * 30 + (pMC.g_hero.skillTree[0][l_order + 1].master) * 20;
                    magic_temp = demage[0] * magic_temp / 100;
                    demage[0] += magic_temp;
                    if (pMC.g_hero.skillTree[0][l_order - 1].master > 0) {
                        // Mob ids 65 to 71 are never stunned by skills here, and the instant kill
                        // skips them too.
                        if ((g_mob[order].id < 65) || (g_mob[order].id > 71)) {
                            if (szutil.szRatio(pMC.g_hero.skillTree[0][l_order - 1].master * 10)) {
                                g_mob[order].faint = 45;//기절
                            }
                        }
                    }

                    break;

                case 2:
                    demage[0] /= 2;
                    break;

                case 3:
                    // Below 6 skill points the result is negative and lowers the damage. For
                    // example, 3 points gives -30, so damage 100 becomes 70.
                    magic_temp = (pMC.g_hero.skillTree[0][l_order].master + g_pass.addSkill) * 10 - 60; // 냉기
                    // resKind is taken from the damage before this skill's own adjustment below,
                    // so it does not include that adjustment.
                    g_mob[order].resKind = demage[0] * (pMC.g_hero.skillTree[0][l_order + 1].master * 10 + 10) / 100;
                    g_mob[order].resTime = (pMC.g_hero.skillTree[0][l_order - 1].master + 3) * 15;

                    magic_add = demage[0] * szutil.szAbs(magic_temp) / 100;
                    if (magic_temp < 0) {
                        demage[0] -= magic_add;
                    } else {
                        demage[0] += magic_add;
                    }
                    break;
                case 4:
                    magic_temp = (pMC.g_hero.skillTree[0][l_order].master + g_pass.addSkill) * 10 - 40;
                    magic_add = demage[0] * szutil.szAbs(magic_temp) / 100; // 스킬마스터에 따른 공격력 증가^^
                    if (magic_temp < 0) {
                        demage[0] -= magic_add;
                    } else {
                        demage[0] += magic_add;
                    }

                    if ((g_mob[order].id < 65) || (g_mob[order].id > 71)) {
                        // The second assignment replaces this one, so the stun length is always
                        // (next entry + 2) * 15.
                        g_mob[order].faint = 30;
                        g_mob[order].faint = (pMC.g_hero.skillTree[0][l_order + 1].master + 2) * 15;
                    }

                    if (pMC.g_hero.skillTree[0][l_order - 1].master != 0) {
                        // This feeds onFatal in applyMobDemage, which caps the total at 500. So
                        // any master of 1 or more already reaches the cap unless defense is
                        // higher.
                        fatalBonus[0] = pMC.g_hero.skillTree[0][l_order - 1].master * 500;
                    }
                    break;
                case 5:
                    magic_temp = (pMC.g_hero.skillTree[0][l_order].master + g_pass.addSkill) * 25 - 75;
                    magic_temp = magic_temp + (pMC.g_hero.skillTree[0][l_order - 1].master) * 10;
                    magic_add = demage[0] * szutil.szAbs(magic_temp) / 100;
                    if (magic_temp < 0) {
                        demage[0] -= magic_add;
                    } else {
                        demage[0] += magic_add;
                    }//마법 공격력

                    if (pMC.g_hero.skillTree[0][l_order + 1].master != 0) {
                        fatalBonus[0] = pMC.g_hero.skillTree[0][l_order + 1].master * 100;
                    }
                    break;
                case 6:
                    magic_temp = (pMC.g_hero.skillTree[0][l_order].master + g_pass.addSkill) * 10 - 10;
                    magic_add = demage[0] * szutil.szAbs(magic_temp) / 100;
                    if (magic_temp < 0) {
                        demage[0] -= magic_add;
                    } else {
                        demage[0] += magic_add;
                    }//마법 공격력
            }
        } else {
            int skill_temp;
            int temp_skill_temp;
            int skill_add;
            switch (order2) {
                case 1:
                    // The skill level is capped at 5, so the base reduction is between 70% and 95%
                    // before the previous entry adds back 10% per point. For example, 5 points
                    // with a previous entry of 0 leaves 5% of the damage.
                    skill_temp = szutil.szMin(5, pMC.g_hero.skillTree[0][l_order].master + g_pass.addSkill) * 5 + 70;
                    skill_temp = skill_temp * (-1);
                    skill_temp += pMC.g_hero.skillTree[0][l_order - 1].master * 10;
                    skill_add = demage[0] * szutil.szAbs(skill_temp) / 100;
                    if (skill_temp < 0) {
                        demage[0] -= skill_add;
                    } else {
                        demage[0] += skill_add;
                    }
                    break;
                case 2:
                    skill_temp = (pMC.g_hero.skillTree[0][l_order].master + g_pass.addSkill) * 5 - 15;
                    g_mob[order].curse2 = 200;//저주
                    g_mob[order].effectid = 0;
                    // The percentage below is applied to the already halved damage.
                    demage[0] /= 2;
                    skill_add = demage[0] * szutil.szAbs(skill_temp) / 100;
                    if (skill_temp < 0) {
                        demage[0] -= skill_add;
                    } else {
                        demage[0] += skill_add;
                    }
                    break;
                case 4:
                    skill_temp = (pMC.g_hero.skillTree[0][l_order].master + g_pass.addSkill) * 35 + 65;
                    skill_add = demage[0] * szutil.szAbs(skill_temp) / 100;
                    if (skill_temp < 0) {
                        demage[0] -= skill_add;
                    } else {
                        demage[0] += skill_add;
                    }

                    if (pMC.g_hero.skillTree[0][l_order - 1].master != 0) {
                        fatalBonus[0] = pMC.g_hero.skillTree[0][l_order - 1].master * 100;
                    }
                    break;
                case 6:
                    skill_temp = (pMC.g_hero.skillTree[0][l_order].master + g_pass.addSkill) * 20 + 120;
                    skill_add = demage[0] * szutil.szAbs(skill_temp) / 100;
                    if (skill_temp < 0) {
                        demage[0] -= skill_add;
                    } else {
                        demage[0] += skill_add;
                    }
                    if (pMC.g_hero.skillTree[0][l_order + 1].master != 0) {
                        fatalBonus[0] = pMC.g_hero.skillTree[0][l_order - 1].master * 250;
                    }
                    break;

                case 7:
                    skill_temp = 0;
                    temp_skill_temp = pMC.g_hero.skillTree[1][l_order - 1].master * 20;
                    skill_temp += temp_skill_temp;

                    skill_add = demage[0] * szutil.szAbs(skill_temp) / 100;
                    if (skill_temp < 0) {
                        demage[0] -= skill_add;
                    } else {
                        demage[0] += skill_add;
                    }

                    if (pMC.g_hero.skillTree[1][2].master > 0) {
                        if (szutil.szRandMax(100) < pMC.g_hero.skillTree[1][2].master * 20) {
                            // Knockback applies only to mob ids below 65. It moves the mob six
                            // steps of -5.
                            if (g_mob[order].id < 65) {
                                moveMob(order, -5);
                                moveMob(order, -5);
                                moveMob(order, -5);
                                moveMob(order, -5);
                                moveMob(order, -5);
                                moveMob(order, -5);
                            }
                        }
                    }
                    break;

                case 11:
                    // Skill 11 reads group index 13 of the second skillTree row, since (10*3+1)%18
                    // = 13.
                    skill_temp = (pMC.g_hero.skillTree[1][l_order].master + g_pass.addSkill) * 20 + 60;
                    skill_add = demage[0] * szutil.szAbs(skill_temp) / 100;
                    if (skill_temp < 0) {
                        demage[0] -= skill_add;
                    } else {
                        demage[0] += skill_add;
                    }
                    break;
            }
        }
    }

} // main game
