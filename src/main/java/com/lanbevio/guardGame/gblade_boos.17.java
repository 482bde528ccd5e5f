package com.lanbevio.guardGame;

/**
 * Drives the two bosses kept in mob slots 0 and 1. Each g_BossSkill entry holds two timers: rate
 * is boss 0's and count is boss 1's.
 */
class gblade_boos {
    MainCanvas pMC;
    BossSkill[] g_BossSkill = new BossSkill[5];

    /**
     * Runs one tick for the boss in mob slot str_i. It counts down the skill timers, may start one
     * skill, then advances the current state. Only 0 and 1 have saved timers; any other index
     * starts from all zeros and nothing is written back.
     */
    void playBossBeholder(int str_i) {
        // Working copy of the chosen boss's timers; changes persist only through the write-back
        // after the skill check.
        int[] bossSkillRate = new int[5];

        if (str_i == 0) {
            bossSkillRate[0] = g_BossSkill[0].rate;
            bossSkillRate[1] = g_BossSkill[1].rate;
            bossSkillRate[2] = g_BossSkill[2].rate;
            bossSkillRate[3] = g_BossSkill[3].rate;
            bossSkillRate[4] = g_BossSkill[4].rate;
        } else if (str_i == 1) {
            bossSkillRate[0] = g_BossSkill[0].count;
            bossSkillRate[1] = g_BossSkill[1].count;
            bossSkillRate[2] = g_BossSkill[2].count;
            bossSkillRate[3] = g_BossSkill[3].count;
            bossSkillRate[4] = g_BossSkill[4].count;
        }

		//
		// Check Boss Skill
		//
        if(szutil.g_maingame.g_mob[str_i].state != 9 && szutil.g_maingame.g_mob[str_i].state < 23 && szutil.g_maingame.g_mob[str_i].state > 1) {
            // Skills start only from states 2 to 22 other than 9, so a running skill (23 and up),
            // the drop (9) and states 0 and 1 are never cut short. Only timers 0 to 3 count down;
            // the fifth entry is copied through unchanged. Each started skill breaks out, so at
            // most one skill starts per tick, and later timers miss their decrement on that tick.
            for(int loop3 = 0; loop3 < 4; ++loop3) {
                // the second boss (index 1) skips skills 1 and 3
                if (str_i != 1 || (loop3 != 1 && loop3 != 3)) {
                    --bossSkillRate[loop3];
                    if (bossSkillRate[loop3] <= 0) {
                        // Timer k reaching 0 puts the boss in state 23 + k, e.g. timer 2 leads to
                        // state 25.
                        szutil.g_maingame.g_mob[str_i].state = (short)(23 + loop3);
                        szutil.g_maingame.g_mob[str_i].frame = 0;
                        szutil.g_maingame.g_mob[str_i].frame2 = 0;
                        szutil.g_maingame.g_mob[str_i].frame3 = 0;
                        if (loop3 == 0) {
                            bossSkillRate[loop3] = 50;
                            // Both bosses take this animation from mob 0's sprite.
                            szutil.g_maingame.g_mob[str_i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 3, 4);
                            // Number of firing ticks state 23 plays before the skill ends.
                            szutil.g_maingame.g_mob[str_i].frame3 = 30;
                            // dir 4 when the hero is at or left of the boss, else 0.
                            if (pMC.g_hero.x <= szutil.g_maingame.g_mob[str_i].x) {
                                szutil.g_maingame.g_mob[str_i].dir = 4;
                            } else {
                                szutil.g_maingame.g_mob[str_i].dir = 0;
                            }

                            // Aim from a point 40 px above the boss. Angle 270 increases y, as the
                            // drop in state 9 shows. ta picks the pose by sector: 5 for 238..293
                            // (downward), 4 for 193..238 and 293..338, 3 otherwise. State 23 adds
                            // 3 when the wind-up ends.
                            szutil.g_maingame.g_mob[str_i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[str_i].x, szutil.g_maingame.g_mob[str_i].y - 40, pMC.g_hero.x, pMC.g_hero.y);
                            if (szutil.g_maingame.g_mob[str_i].angle <= 90 || szutil.g_maingame.g_mob[str_i].angle > 193) {
                                if (szutil.g_maingame.g_mob[str_i].angle > 193 && szutil.g_maingame.g_mob[str_i].angle <= 238) {
                                    szutil.g_maingame.g_mob[str_i].ta = 4;
                                } else if (szutil.g_maingame.g_mob[str_i].angle > 238 && szutil.g_maingame.g_mob[str_i].angle <= 293) {
                                    szutil.g_maingame.g_mob[str_i].ta = 5;
                                } else if (szutil.g_maingame.g_mob[str_i].angle > 293 && szutil.g_maingame.g_mob[str_i].angle <= 338) {
                                    szutil.g_maingame.g_mob[str_i].ta = 4;
                                } else {
                                    szutil.g_maingame.g_mob[str_i].ta = 3;
                                }
                            } else {
                                szutil.g_maingame.g_mob[str_i].ta = 3;
                            }

                            break;
                        }

                        if (loop3 == 1) {
                            // Skill 1: frame3 5 and frame2 31 drive state 24, which fills slots 2
                            // to 6 one by one. Slots 2 to 16 are cleared first.
                            bossSkillRate[loop3] = 800;
                            szutil.g_maingame.g_mob[str_i].frame3 = 5;
                            szutil.g_maingame.g_mob[str_i].frame2 = 31;

                            for(int loop4 = 0; loop4 < 15; ++loop4) {
                                szutil.g_maingame.g_mob[loop4 + 2].Mob_init(-1);
                            }
                            break;
                        }

                        if (loop3 == 2) {
                            bossSkillRate[loop3] = 150;
                            // Skill 2 lasts 120 ticks in state 25, counted by frame3. Claw slots
                            // are 20..29 for boss 0 and 30..39 for boss 1; all ten are cleared,
                            // but only the first nine are filled.
                            szutil.g_maingame.g_mob[str_i].maxframe = 120;

                            int loop4;
                            for(loop4 = 0; loop4 < 10; ++loop4) {
                                szutil.g_maingame.g_mob[loop4 + 20 + str_i * 10].Mob_init(-1);
                            }

                            int mobClawOffsetX;
                            int mobClawOffsetY;
                            // The same offsets with x mirrored by facing, e.g. the first claw at
                            // x−59 when dir is 4, x+59 otherwise, always y−79.
                            if (szutil.g_maingame.g_mob[str_i].dir == 4) {
                                szutil.g_maingame.g_mob[str_i * 10 + 20].tx = szutil.g_maingame.g_mob[str_i].x - 59;
                                szutil.g_maingame.g_mob[str_i * 10 + 20].ty = szutil.g_maingame.g_mob[str_i].y - 79;
                                szutil.g_maingame.g_mob[str_i * 10 + 21].tx = szutil.g_maingame.g_mob[str_i].x - 63;
                                szutil.g_maingame.g_mob[str_i * 10 + 21].ty = szutil.g_maingame.g_mob[str_i].y - 118;
                                szutil.g_maingame.g_mob[str_i * 10 + 22].tx = szutil.g_maingame.g_mob[str_i].x - 52;
                                szutil.g_maingame.g_mob[str_i * 10 + 22].ty = szutil.g_maingame.g_mob[str_i].y - 121;
                                szutil.g_maingame.g_mob[str_i * 10 + 23].tx = szutil.g_maingame.g_mob[str_i].x - 23;
                                szutil.g_maingame.g_mob[str_i * 10 + 23].ty = szutil.g_maingame.g_mob[str_i].y - 149;
                                szutil.g_maingame.g_mob[str_i * 10 + 24].tx = szutil.g_maingame.g_mob[str_i].x - 6;
                                szutil.g_maingame.g_mob[str_i * 10 + 24].ty = szutil.g_maingame.g_mob[str_i].y - 144;
                                szutil.g_maingame.g_mob[str_i * 10 + 25].tx = szutil.g_maingame.g_mob[str_i].x + 30;
                                szutil.g_maingame.g_mob[str_i * 10 + 25].ty = szutil.g_maingame.g_mob[str_i].y - 144;
                                szutil.g_maingame.g_mob[str_i * 10 + 26].tx = szutil.g_maingame.g_mob[str_i].x + 31;
                                szutil.g_maingame.g_mob[str_i * 10 + 26].ty = szutil.g_maingame.g_mob[str_i].y - 119;
                                szutil.g_maingame.g_mob[str_i * 10 + 27].tx = szutil.g_maingame.g_mob[str_i].x + 68;
                                szutil.g_maingame.g_mob[str_i * 10 + 27].ty = szutil.g_maingame.g_mob[str_i].y - 99;
                                szutil.g_maingame.g_mob[str_i * 10 + 28].tx = szutil.g_maingame.g_mob[str_i].x + 55;
                                szutil.g_maingame.g_mob[str_i * 10 + 28].ty = szutil.g_maingame.g_mob[str_i].y - 57;
                            } else {
                                szutil.g_maingame.g_mob[str_i * 10 + 20].tx = szutil.g_maingame.g_mob[str_i].x + 59;
                                szutil.g_maingame.g_mob[str_i * 10 + 20].ty = szutil.g_maingame.g_mob[str_i].y - 79;
                                szutil.g_maingame.g_mob[str_i * 10 + 21].tx = szutil.g_maingame.g_mob[str_i].x + 63;
                                szutil.g_maingame.g_mob[str_i * 10 + 21].ty = szutil.g_maingame.g_mob[str_i].y - 118;
                                szutil.g_maingame.g_mob[str_i * 10 + 22].tx = szutil.g_maingame.g_mob[str_i].x + 52;
                                szutil.g_maingame.g_mob[str_i * 10 + 22].ty = szutil.g_maingame.g_mob[str_i].y - 121;
                                szutil.g_maingame.g_mob[str_i * 10 + 23].tx = szutil.g_maingame.g_mob[str_i].x + 23;
                                szutil.g_maingame.g_mob[str_i * 10 + 23].ty = szutil.g_maingame.g_mob[str_i].y - 149;
                                szutil.g_maingame.g_mob[str_i * 10 + 24].tx = szutil.g_maingame.g_mob[str_i].x + 6;
                                szutil.g_maingame.g_mob[str_i * 10 + 24].ty = szutil.g_maingame.g_mob[str_i].y - 144;
                                szutil.g_maingame.g_mob[str_i * 10 + 25].tx = szutil.g_maingame.g_mob[str_i].x - 30;
                                szutil.g_maingame.g_mob[str_i * 10 + 25].ty = szutil.g_maingame.g_mob[str_i].y - 144;
                                szutil.g_maingame.g_mob[str_i * 10 + 26].tx = szutil.g_maingame.g_mob[str_i].x - 31;
                                szutil.g_maingame.g_mob[str_i * 10 + 26].ty = szutil.g_maingame.g_mob[str_i].y - 119;
                                szutil.g_maingame.g_mob[str_i * 10 + 27].tx = szutil.g_maingame.g_mob[str_i].x - 68;
                                szutil.g_maingame.g_mob[str_i * 10 + 27].ty = szutil.g_maingame.g_mob[str_i].y - 99;
                                szutil.g_maingame.g_mob[str_i * 10 + 28].tx = szutil.g_maingame.g_mob[str_i].x - 55;
                                szutil.g_maingame.g_mob[str_i * 10 + 28].ty = szutil.g_maingame.g_mob[str_i].y - 57;
                            }

                            for(loop4 = 0; loop4 < 9; ++loop4) {
                                szutil.g_maingame.g_mob[str_i * 10 + 20 + loop4].id = 83;
                                // Claws deal half of boss 0's attack, whichever boss casts.
                                szutil.g_maingame.g_mob[str_i * 10 + 20 + loop4].attack = szutil.g_maingame.g_mob[0].attack / 2;
                                szutil.g_maingame.g_mob[str_i * 10 + 20 + loop4].state = 9;
                                // The first five land anywhere in x 145..415, from just below the
                                // boss down to y 380. The last four land within 100 px of the hero
                                // on each axis.
                                if (loop4 < 5) {
                                    szutil.g_maingame.g_mob[str_i * 10 + 20 + loop4].x = szutil.szRandRange(145, 415);
                                    szutil.g_maingame.g_mob[str_i * 10 + 20 + loop4].y = szutil.szRandRange(szutil.g_maingame.g_mob[str_i].y + 30, 380);
                                } else {
                                    mobClawOffsetX = pMC.g_hero.x;
                                    mobClawOffsetY = 100;
                                    szutil.g_maingame.g_mob[str_i * 10 + 20 +  loop4].x = szutil.szRandRange(mobClawOffsetX - mobClawOffsetY, pMC.g_hero.x + 100);
                                    szutil.g_maingame.g_mob[str_i * 10 + 20 + loop4].y = szutil.szRandRange(pMC.g_hero.y - 100, pMC.g_hero.y + 100);
                                }

                                szutil.g_maingame.g_mob[str_i * 10 + 20 + loop4].angle = szutil.szRandMax(359);
                                szutil.g_maingame.g_mob[str_i * 10 + 20 + loop4].td = szutil.szRandRange(5, 20);
                            }

                            break;
                        }

                        if (loop3 == 3) {
                            // Boss 0 only, since boss 1 skips timer 3.
                            bossSkillRate[loop3] = 1350;
                            // If slot 1 already has id 70, the boss falls back to state 2 and
                            // waits out the 1350 timer again.
                            if (szutil.g_maingame.g_mob[1].id != 70) {
                                szutil.g_maingame.g_mob[1].Mob_init(-1);
                                szutil.g_maingame.g_mob[1].frame3 = szutil.g_maingame.g_mob[0].frame3 = 0;
                                // Both get frame3 0 and maxframe 30 before the copy; state 26 then
                                // runs on mob 0's frame3. attack_time is set after the copy so
                                // that it holds for mob 1.
                                szutil.g_maingame.g_mob[1].maxframe = szutil.g_maingame.g_mob[0].maxframe = 30;
                                szutil.g_maingame.g_mob[1].Mob_copy(szutil.g_maingame.g_mob[0]);
                                szutil.g_maingame.g_mob[1].attack_time = 45;
                                // Boss 1's timers are seeded in count. They survive because str_i
                                // is 0 here: the write-back below goes to rate and does not
                                // overwrite count.
                                g_BossSkill[0].count = 50;
                                g_BossSkill[1].count = 200;
                                g_BossSkill[2].count = 150;
                                g_BossSkill[3].count = 500;
                                g_BossSkill[4].count = -1;
                                // Mob 1 gets 1 when mob 0 has 0, else 0, so in state 26 the two
                                // move apart: 0 moves left 3 px per tick, any other value moves
                                // right.
                                szutil.g_maingame.g_mob[0].temp = (short)szutil.szRandMax(2);
                                szutil.g_maingame.g_mob[1].temp = (short)(szutil.g_maingame.g_mob[0].temp == 0 ? 1 : 0);
                                break;
                            }

                            szutil.g_maingame.g_mob[0].state = 2;
                            break;
                        }
                    }
                }
            }
        }

        // Stores the timers, including any reset to a skill's wait (50, 800, 150 or 1350).
        if (str_i == 0) {
            g_BossSkill[0].rate = bossSkillRate[0];
            g_BossSkill[1].rate = bossSkillRate[1];
            g_BossSkill[2].rate = bossSkillRate[2];
            g_BossSkill[3].rate = bossSkillRate[3];
            g_BossSkill[4].rate = bossSkillRate[4];
        } else if (str_i == 1) {
            g_BossSkill[0].count = bossSkillRate[0];
            g_BossSkill[1].count = bossSkillRate[1];
            g_BossSkill[2].count = bossSkillRate[2];
            g_BossSkill[3].count = bossSkillRate[3];
            g_BossSkill[4].count = bossSkillRate[4];
        }

		//
		// Run With Stat
		//
        int loop5;
        int loop3;
        switch(szutil.g_maingame.g_mob[str_i].state) {
            // Falls through into default, which only breaks.
            case 0:
                if (szutil.g_maingame.g_mob[str_i].term > 0) {
                    szutil.g_maingame.g_ani.delayState = 2;
                } else {
                    szutil.g_maingame.g_ani.delayState = 0;
                }
            default:
                break;
            // Boss 1 is just cleared. Boss 0 widens the zoom, then pays rewards once.
            case 1:
                szutil.g_maingame.g_ani.delayState = 2;
                if (str_i == 1) {
                    szutil.g_maingame.g_mob[1].Mob_init(-1);
                } else if (str_i == 0) {
                    // First tick only: clears every other mob slot and aims the boss away from the
                    // hero (angle from hero to boss) for moveMob.
                    if (szutil.g_maingame.g_ani.zoomState != 1) {
                        szutil.g_maingame.g_ani.zoomState = 1;

                        for(loop5 = 0; loop5 < szutil.g_maingame.g_count.mob - 1; ++loop5) {
                            szutil.g_maingame.g_mob[loop5 + 1].Mob_init(-1);
                        }

                        szutil.g_maingame.g_mob[0].angle = szutil.szFindAngle(pMC.g_hero.x, pMC.g_hero.y, szutil.g_maingame.g_mob[0].x, szutil.g_maingame.g_mob[0].y);
                    }

                    szutil.g_maingame.moveMob(0, 3);
                    // Zoom grows 5 per tick up to 130. Rewards follow on the next tick and are
                    // paid once, because state then leaves 1.
                    if (szutil.g_grp.zoom < 130) {
                        szutil.g_grp.zoom += 5;
                    } else {
                        if (szutil.g_maingame.g_mob[0].itemCount > 0) {
                            szutil.g_maingame.checkMobDropItem(0);
                        }

                        szutil.g_maingame.checkMobWithQuest(0);
                        pMC.g_hero.expr += szutil.g_maingame.g_mob[0].expr;
                        pMC.g_hero.gold += szutil.g_maingame.g_mob[0].gold;
                        if (szutil.g_maingame.g_passSkill.forceTime[3] > 0) {
                            // Bonus on top of the base reward while forceTime[3] runs, e.g. expr
                            // 200 with exprPercent 50 adds 100 more, 300 in total. Integer
                            // division truncates.
                            pMC.g_hero.expr += szutil.g_maingame.g_mob[0].expr * szutil.g_maingame.g_passSkill.exprPercent / 100;
                            pMC.g_hero.gold += szutil.g_maingame.g_mob[0].gold * szutil.g_maingame.g_passSkill.goldPercent / 100;
                        }

                        szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprComaEffect, 0, 4);
                        szutil.g_maingame.g_mob[0].state = 0;
                        szutil.g_maingame.g_ani.zoomState = 0;
                        szutil.g_maingame.g_mob[0].frame = 0;
                        szutil.g_maingame.g_mob[0].term = 5;
                        szutil.g_maingame.g_mob[0].regenTerm = 0;
                    }
                }
                break;
            case 2:
                // Wander until attack_time runs out. Then drop if the hero is within 30 px on x,
                // else chase in state 4.
                --szutil.g_maingame.g_mob[str_i].attack_time;
                if (szutil.g_maingame.g_mob[str_i].attack_time <= 0) {
                    if (szutil.g_maingame.g_mob[str_i].x - 30 <= pMC.g_hero.x && szutil.g_maingame.g_mob[str_i].x + 30 >= pMC.g_hero.x) {
                        // ty saves the current height; state 9 climbs back to it.
                        szutil.g_maingame.g_mob[str_i].ty = szutil.g_maingame.g_mob[str_i].y;
                        szutil.g_maingame.g_mob[str_i].angle = 270;
                        szutil.g_maingame.g_mob[str_i].state = 9;
                        szutil.g_maingame.g_mob[str_i].frame2 = 0;
                    } else {
                        szutil.g_maingame.g_mob[str_i].state = 4;
                    }
                } else {
                    --szutil.g_maingame.g_mob[str_i].frame2;
                    if (szutil.g_maingame.g_mob[str_i].frame2 < 0) {
                        // A new wander target every 10 to 25 ticks: x between 100 and the boss, or
                        // between the boss and 450, and y 265..300.
                        if (szutil.szRandMax(100) < 50) {
                            szutil.g_maingame.g_mob[str_i].dir = 4;
                            szutil.g_maingame.g_mob[str_i].tx = szutil.szRandRange(100, szutil.g_maingame.g_mob[str_i].x);
                        } else {
                            szutil.g_maingame.g_mob[str_i].dir = 0;
                            szutil.g_maingame.g_mob[str_i].tx = szutil.szRandRange(szutil.g_maingame.g_mob[str_i].x, 450);
                        }

                        szutil.g_maingame.g_mob[str_i].ty = szutil.szRandRange(265, 300);
                        szutil.g_maingame.g_mob[str_i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[0].x, szutil.g_maingame.g_mob[0].y, szutil.g_maingame.g_mob[0].tx, szutil.g_maingame.g_mob[0].ty);
                        szutil.g_maingame.g_mob[str_i].frame2 = szutil.szRandRange(10, 25);
                    } else if (szutil.g_maingame.g_mob[str_i].x >= 240 && szutil.g_maingame.g_mob[str_i].x <= 450 && szutil.g_maingame.g_mob[str_i].y >= 265) {
                    } else {
                        // Outside the box x 240..450, y ≥ 265, steer toward (270, 270). Inside it
                        // the boss keeps its heading.
                        szutil.g_maingame.g_mob[str_i].tx = 270;
                        szutil.g_maingame.g_mob[str_i].ty = 270;
                        szutil.g_maingame.g_mob[str_i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[0].x, szutil.g_maingame.g_mob[0].y, szutil.g_maingame.g_mob[0].tx, szutil.g_maingame.g_mob[0].ty);
                        if (szutil.g_maingame.g_mob[str_i].angle > 90 && szutil.g_maingame.g_mob[str_i].angle < 270) {
                            szutil.g_maingame.g_mob[str_i].dir = 4;
                        } else {
                            szutil.g_maingame.g_mob[str_i].dir = 0;
                        }
                    }

                    szutil.g_maingame.moveMob(str_i, 3);
                }
                break;
            case 4:
                // Chase along x at speed 5. Within 20 px of the hero the boss drops. Past x
                // 125..450 it goes back to wandering with a fresh 45-tick attack_time.
                if (pMC.g_hero.x <= szutil.g_maingame.g_mob[str_i].x) {
                    szutil.g_maingame.g_mob[str_i].dir = 4;
                    szutil.g_maingame.g_mob[str_i].angle = 180;
                } else {
                    szutil.g_maingame.g_mob[str_i].dir = 0;
                    szutil.g_maingame.g_mob[str_i].angle = 0;
                }

                szutil.g_maingame.moveMob(str_i, 5);
                if (szutil.g_maingame.g_mob[str_i].x - 20 <= pMC.g_hero.x && szutil.g_maingame.g_mob[str_i].x + 20 >= pMC.g_hero.x) {
                    szutil.g_maingame.g_mob[str_i].ty = szutil.g_maingame.g_mob[str_i].y;
                    szutil.g_maingame.g_mob[str_i].angle = 270;
                    szutil.g_maingame.g_mob[str_i].state = 9;
                    szutil.g_maingame.g_mob[str_i].frame2 = 0;
                } else if (szutil.g_maingame.g_mob[str_i].x > 450 || szutil.g_maingame.g_mob[str_i].x < 125) {
                    szutil.g_maingame.g_mob[str_i].state = 2;
                    szutil.g_maingame.g_mob[str_i].frame = 0;
                    szutil.g_maingame.g_mob[str_i].frame2 = 0;
                    szutil.g_maingame.g_mob[str_i].frame3 = 0;
                    szutil.g_maingame.g_mob[str_i].ty = 0;
                    szutil.g_maingame.g_mob[str_i].attack_time = 45;
                }
                break;
            case 9:
                // Phase 0 falls 16 px per tick (two moves at 8) until y reaches 530. Phase 1 rises
                // at 5 back to the saved ty.
                if (szutil.g_maingame.g_mob[str_i].frame2 == 0) {
                    if (szutil.g_maingame.g_mob[str_i].y < 530) {
                        szutil.g_maingame.moveMob(str_i, 8);
                        szutil.g_maingame.moveMob(str_i, 8);
                        // td is a hit cooldown: after a hit, the next check waits 5 ticks. The hit
                        // box spans x ±45 and y −45..+15.
                        --szutil.g_maingame.g_mob[str_i].td;
                        if (szutil.g_maingame.g_mob[str_i].td <= 0) {
                            szutil.g_maingame.g_mob[str_i].td = 0;
                            if (szutil.g_maingame.hitHeroCheckRect(str_i, szutil.g_maingame.g_mob[str_i].x - 45, szutil.g_maingame.g_mob[str_i].y - 45, szutil.g_maingame.g_mob[str_i].x + 45, szutil.g_maingame.g_mob[str_i].y + 15)) {
                                szutil.g_maingame.g_mob[str_i].td = 5;
                            }
                        }
                    } else {
                        szutil.g_maingame.g_mob[str_i].angle = 90;
                        szutil.g_maingame.g_mob[str_i].frame2 = 1;
                    }
                } else if (szutil.g_maingame.g_mob[str_i].frame2 == 1) {
                    if (szutil.g_maingame.g_mob[str_i].y > szutil.g_maingame.g_mob[str_i].ty) {
                        szutil.g_maingame.moveMob(str_i, 5);
                    } else {
                        szutil.g_maingame.g_mob[str_i].state = 2;
                        szutil.g_maingame.g_mob[str_i].frame = 0;
                        szutil.g_maingame.g_mob[str_i].frame2 = 0;
                        szutil.g_maingame.g_mob[str_i].frame3 = 0;
                        szutil.g_maingame.g_mob[str_i].ty = 0;
                        szutil.g_maingame.g_mob[str_i].attack_time = 45;
                    }
                }
                break;
            case 17:
            case 18:
                // State 2 resumes on the tick faint reaches exactly 0.
                szutil.g_maingame.g_mob[str_i].faint--;
                if (szutil.g_maingame.g_mob[str_i].faint == 0) {
                    szutil.g_maingame.g_mob[str_i].state = 2;
                }
                break;
            case 23:
                // Phase 0 plays the wind-up. When it ends, ta moves to the firing pose (+3) and
                // the firing animation is loaded.
                if (szutil.g_maingame.g_mob[str_i].frame2 == 0) {
                    if (szutil.g_maingame.g_mob[str_i].frame == szutil.g_maingame.g_mob[str_i].maxframe) {
                        ++szutil.g_maingame.g_mob[str_i].frame2;
                        szutil.g_maingame.g_mob[str_i].frame = 0;
                        szutil.g_maingame.g_mob[str_i].ta += 3;
                        szutil.g_maingame.g_mob[str_i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 6, 4);
                    }
                } else if (szutil.g_maingame.g_mob[str_i].frame2 == 1) {
                    // Firing loops frames 2 and 3: each arrival at frame 3 spends one frame3 tick
                    // and sets frame back to 2. Skill 0 gives 30 ticks.
                    if (szutil.g_maingame.g_mob[str_i].frame == 3 && szutil.g_maingame.g_mob[str_i].frame3 > 0) {
                        --szutil.g_maingame.g_mob[str_i].td;
                        if (szutil.g_maingame.g_mob[str_i].td <= 0) {
                            szutil.g_maingame.g_mob[str_i].td = 0;
                            // hit box walks along the beam direction
                            int hitOffsetY = -70;
                            int test;
                            if (szutil.g_maingame.g_mob[str_i].dir == 4) {
                                loop5 = -14;
                            } else {
                                loop5 = 14;
                            }

                            for (test = 0; test < 28; ++test) {
                                if (szutil.g_maingame.hitHeroCheckRect(0, szutil.g_maingame.g_mob[str_i].x + loop5 - 30, szutil.g_maingame.g_mob[str_i].y + hitOffsetY - 30, szutil.g_maingame.g_mob[str_i].x + loop5 + 30, szutil.g_maingame.g_mob[str_i].y + hitOffsetY + 30)) {
                                    szutil.g_maingame.g_mob[str_i].td = 10;
                                    break;
                                }

                                if (szutil.g_maingame.g_mob[str_i].angle > 90 && szutil.g_maingame.g_mob[str_i].angle <= 193) {
                                    loop5 -= 24;
                                } else if (szutil.g_maingame.g_mob[str_i].angle > 193 && szutil.g_maingame.g_mob[str_i].angle <= 238) {
                                    loop5 -= 23;
                                    hitOffsetY += 23;
                                } else if (szutil.g_maingame.g_mob[str_i].angle > 238 && szutil.g_maingame.g_mob[str_i].angle <= 293) {
                                    hitOffsetY += 24;
                                } else if (szutil.g_maingame.g_mob[str_i].angle > 293 && szutil.g_maingame.g_mob[str_i].angle <= 338) {
                                    loop5 += 23;
                                    hitOffsetY += 23;
                                } else {
                                    loop5 += 24;
                                }
                            }
                        }

                        --szutil.g_maingame.g_mob[str_i].frame3;
                        szutil.g_maingame.g_mob[str_i].frame = 2;
                    }
                }

                // Reached only after firing: in phase 0 a finished wind-up has already set frame
                // back to 0.
                if (szutil.g_maingame.g_mob[str_i].frame == szutil.g_maingame.g_mob[str_i].maxframe) {
                    szutil.g_maingame.g_mob[str_i].state = 2;
                    szutil.g_maingame.g_mob[str_i].frame = 0;
                    szutil.g_maingame.g_mob[str_i].frame2 = 0;
                    szutil.g_maingame.g_mob[str_i].frame3 = 0;
                }
                break;
            case 24:
                // frame3 counts the mobs still to place: 5 gives slot 2, down to 1 giving slot 6.
                // frame2 starts at 31, so mobs appear when it reaches 30, 25, 20, 15 and 10.
                if (szutil.g_maingame.g_mob[str_i].frame3 > 0) {
                    --szutil.g_maingame.g_mob[str_i].frame2;
                    if (szutil.g_maingame.g_mob[str_i].frame2 % 5 == 0) {
                        szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].id = 81;
                        szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].state = 4;
                        szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].x = szutil.g_maingame.g_mob[str_i].x;
                        szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].y = szutil.g_maingame.g_mob[str_i].y;
                        szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].td = 0;
                        szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].tx = szutil.szRandRange(110, 460);
                        // Targets lie below the boss, from y + 10 down to 520.
                        szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].ty = szutil.szRandRange(szutil.g_maingame.g_mob[str_i].y + 10, 520);
                        szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].x, szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].y, szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].tx, szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].ty);
                        szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].frame3 = szutil.szRandRange(20, 40);
                        szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].hp = 300;
                        szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].maxhp = 300;
                        --szutil.g_maingame.g_mob[str_i].frame3;
                    }
                } else {
                    szutil.g_maingame.g_mob[str_i].state = 2;
                    szutil.g_maingame.g_mob[str_i].frame = 0;
                    szutil.g_maingame.g_mob[str_i].frame2 = 0;
                    szutil.g_maingame.g_mob[str_i].frame3 = 0;
                }
                break;
            case 25:
                // Runs maxframe (120) ticks, then back to state 2 with this boss's claw slots
                // cleared.
                ++szutil.g_maingame.g_mob[str_i].frame3;
                if (szutil.g_maingame.g_mob[str_i].frame3 >= szutil.g_maingame.g_mob[str_i].maxframe) {
                    szutil.g_maingame.g_mob[str_i].state = 2;
                    szutil.g_maingame.g_mob[str_i].frame = 0;
                    szutil.g_maingame.g_mob[str_i].frame2 = 0;
                    szutil.g_maingame.g_mob[str_i].frame3 = 0;

                    for(loop3 = 0; loop3 < 10; ++loop3) {
                        szutil.g_maingame.g_mob[loop3 + 20 + str_i * 10].Mob_init(-1);
                    }
                }
                break;
            case 26:
                // mob 0's frame3 is the shared counter, advanced by every call in this state. At
                // maxframe (30) both bosses return to state 2 and slots 20..29 are cleared.
                if (szutil.g_maingame.g_mob[str_i].temp == 0) {
                    szutil.g_maingame.g_mob[str_i].x -= 3;
                } else {
                    szutil.g_maingame.g_mob[str_i].x += 3;
                }

                ++szutil.g_maingame.g_mob[0].frame3;
                if (szutil.g_maingame.g_mob[0].frame3 >= szutil.g_maingame.g_mob[0].maxframe) {
                    szutil.g_maingame.g_mob[0].state = szutil.g_maingame.g_mob[1].state = 2;
                    szutil.g_maingame.g_mob[0].frame = szutil.g_maingame.g_mob[1].frame = 0;
                    szutil.g_maingame.g_mob[0].frame2 = szutil.g_maingame.g_mob[1].frame2 = 0;
                    szutil.g_maingame.g_mob[0].frame3 = szutil.g_maingame.g_mob[1].frame3 = 0;

                    for(loop3 = 0; loop3 < 10; ++loop3) {
                        szutil.g_maingame.g_mob[loop3 + 20].Mob_init(-1);
                    }
                }
        }

        if (szutil.g_maingame.g_mob[str_i].regenTerm > 0) {
            --szutil.g_maingame.g_mob[str_i].regenTerm;
            if (szutil.g_maingame.g_mob[0].regenTerm == 95) {
                szutil.g_maingame.g_mob[0].regenTerm = 0;
            }
        }

    }
}
