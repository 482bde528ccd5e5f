package com.lanbevio.guardGame;

/**
 * State handlers and drawing for several mob kinds and one NPC, each switching on the entity's
 * state number.
 */
class gblade_boos {
    /**
     * Supplies the hero state that the handlers read.
     */
    MainCanvas pMC;

    void playAkryung(int mob_i) {
        // The frame field is read two ways: GET_FRAME gives the animation frame index and GET_TERM
        // gives the term part checked below.
        int frame_count = szutil.GET_FRAME(szutil.g_maingame.g_mob[mob_i].frame);
        int frame_count2 = szutil.GET_TERM(szutil.g_maingame.g_mob[mob_i].frame);
        switch (szutil.g_maingame.g_mob[mob_i].state) {
            case 0:
                doMobAi_dead(mob_i);
                break;// Dead
            case 1:
                doMobAi_coma2(mob_i);
                break;
            case 2:
                doMobAi_wait1(mob_i, 120);
                break;
            case 3:
                doMobAi_stop1(mob_i, 10);
                break;
            case 4:
                doMobAi_move(mob_i, 20);
                break;// Moving
            case 5:
                doMobBack(mob_i);
                break;// Back
            case 7:
                doMobRoadMove(mob_i, 8);
                break;
            case 8:
                doMobAi_atkMove(mob_i, 20);
                break;
            case 9: // Attack
                // frame_count2 == 0 limits the hit and the 12-unit step to ticks where the term
                // part of frame is 0, not every tick frame 2 is shown.
                if (frame_count == 2 && frame_count2 == 0) {
                    szutil.g_maingame.hitHeroCheck(mob_i, 40, 10);
                    szutil.g_maingame.moveMob(mob_i, 12);
                }
                // On the last attack frame, switch to state 22 facing tx, ty and restart the
                // animation at frame 0.
                if (frame_count == szutil.g_maingame.g_mob[mob_i].maxframe) {
                    szutil.g_maingame.g_mob[mob_i].state = 22;
                    szutil.g_maingame.g_mob[mob_i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mob_i].x,//
                            szutil.g_maingame.g_mob[mob_i].y,//
                            szutil.g_maingame.g_mob[mob_i].tx,//
                            szutil.g_maingame.g_mob[mob_i].ty);
                    szutil.g_maingame.g_mob[mob_i].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mob_i].angle, szutil.g_maingame.g_mob[mob_i].id);
                    szutil.g_maingame.g_mob[mob_i].term = 20;
                    szutil.g_maingame.g_mob[mob_i].attack_time = szutil.szRandRange(30, 40);
                    szutil.g_maingame.g_mob[mob_i].frame = 0;
                }
                break;
            case 15:
                // knockback distance depends on the hero's kind and combo step
                if (pMC.g_hero.kind == 0) {
                    if (frame_count == 1) {
                        // Combo 4 pushes the mob back five steps of 6 (30 in all), any other combo
                        // two steps (12). The branch below uses combo 3 for the long push.
                        if (pMC.g_hero.combo == 4) {
                            szutil.g_maingame.moveMob(mob_i, -6);
                            szutil.g_maingame.moveMob(mob_i, -6);
                            szutil.g_maingame.moveMob(mob_i, -6);
                            szutil.g_maingame.moveMob(mob_i, -6);
                            szutil.g_maingame.moveMob(mob_i, -6);

                        } else {
                            szutil.g_maingame.moveMob(mob_i, -6);
                            szutil.g_maingame.moveMob(mob_i, -6);
                        }

                    } else if (frame_count == szutil.g_maingame.g_mob[mob_i].maxframe) {
                        szutil.g_maingame.g_mob[mob_i].state = 3;
                        szutil.g_maingame.g_mob[mob_i].frame = 0;
                        szutil.g_maingame.g_mob[mob_i].frame2 = 0;
                        szutil.g_maingame.g_mob[mob_i].frame3 = 0;
                        szutil.g_maingame.g_mob[mob_i].term = 20;
                    }
                } else {
                    // This branch also requires the term part to be 0 before pushing.
                    if (frame_count == 1 && frame_count2 == 0) {
                        if (pMC.g_hero.combo == 3) {
                            szutil.g_maingame.moveMob(mob_i, -6);
                            szutil.g_maingame.moveMob(mob_i, -6);
                            szutil.g_maingame.moveMob(mob_i, -6);
                            szutil.g_maingame.moveMob(mob_i, -6);
                            szutil.g_maingame.moveMob(mob_i, -6);

                        } else {
                            szutil.g_maingame.moveMob(mob_i, -6);
                            szutil.g_maingame.moveMob(mob_i, -6);
                        }

                    } else if (frame_count == szutil.g_maingame.g_mob[mob_i].maxframe) {
                        szutil.g_maingame.g_mob[mob_i].state = 3;
                        szutil.g_maingame.g_mob[mob_i].frame = 0;
                        szutil.g_maingame.g_mob[mob_i].frame2 = 0;
                        szutil.g_maingame.g_mob[mob_i].frame3 = 0;
                        szutil.g_maingame.g_mob[mob_i].term = 20;
                    }
                }
                break;
            case 16:
                doMobAi_shock2(mob_i);
                break;
            case 17:
                // faint counts down one per tick, and the mob returns to state 2 when it reaches
                // exactly 0.
                szutil.g_maingame.g_mob[mob_i].faint--;
                if (szutil.g_maingame.g_mob[mob_i].faint == 0) {
                    szutil.g_maingame.g_mob[mob_i].state = 2;
                }
                break;
            case 18:
                szutil.g_maingame.g_mob[mob_i].faint--;
                if (szutil.g_maingame.g_mob[mob_i].faint == 0) {
                    szutil.g_maingame.g_mob[mob_i].state = 2;
                }
                break;
            case 19:
                doMobAi_regen(mob_i);
                break;// Regen
            case 21:
                doMobAi_patrol(mob_i, 120);
                break;// Patrol
            case 22:
                doMobAi_atkBack(mob_i);
                break;// Attack Back
            case 29:
                // airborne: fall until landing, then take the damage
                szutil.g_maingame.g_mob[mob_i].z += szutil.g_maingame.g_mob[mob_i].acc;
                szutil.g_maingame.g_mob[mob_i].acc -= 3;
                if (szutil.g_maingame.g_mob[mob_i].z <= 0) {
                    // skillDemage is set only around this applyMobDemage call and cleared right
                    // after it, so the 4 does not carry into other damage.
                    szutil.g_maingame.g_temp.skillDemage = 4;
                    szutil.g_maingame.applyMobDemage(mob_i);
                    szutil.g_maingame.g_temp.skillDemage = 0;
                    szutil.g_maingame.g_mob[mob_i].frame = 0;
                    szutil.g_maingame.g_mob[mob_i].frame2 = 0;
                    szutil.g_maingame.g_mob[mob_i].frame3 = 0;
                    if (pMC.g_hero.skillTree[0][11].master > 0) {
                        szutil.g_maingame.g_mob[mob_i].state = 18;
                        // Stun length grows with the skill level: master 1 gives (1+2)*15 = 45
                        // ticks, master 3 gives 75. State 18 counts this down and returns to state
                        // 2 at 0.
                        szutil.g_maingame.g_mob[mob_i].faint = (pMC.g_hero.skillTree[0][11].master + 2) * 15;
                    } else {
                        szutil.g_maingame.g_mob[mob_i].state = 15;
                        szutil.g_maingame.g_mob[mob_i].term = 6;
                    }
                    // maxframe is taken from animation 26, direction 4, whichever of state 18 or
                    // 15 was chosen above.
                    szutil.g_maingame.g_mob[mob_i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], 26, 4);
                    szutil.g_maingame.createHitEffect(mob_i, 1);
                }
                break;
            default:
                break;
        }
    }

    void drawYuryung(int mob_i) {
        int px = szutil.g_maingame.g_mob[mob_i].x - szutil.g_maingame.g_sx1;
        int py = szutil.g_maingame.g_mob[mob_i].y - szutil.g_maingame.g_sy1;
        // States 0 and 1 skip the g_sprEffect sprite drawn one pixel below the mob.
        if (szutil.g_maingame.g_mob[mob_i].state > 1) {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, px, py + 1, 0, 0, 0, szutil.g_grp.screen);
        }
        switch (szutil.g_maingame.g_mob[mob_i].state) {
            case 1:
                // szDrawSpriteInc returns the next frame, which is stored back to advance the
                // animation.
                szutil.g_maingame.g_mob[mob_i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], px, py, 27, szutil.g_maingame.g_mob[mob_i].dir, szutil.g_maingame.g_mob[mob_i].frame, szutil.g_grp.screen);
                break;
            case 2:
            case 3:
            case 17:
            case 18:
                szutil.g_maingame.g_mob[mob_i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], px, py, 0, szutil.g_maingame.g_mob[mob_i].dir, szutil.g_maingame.g_mob[mob_i].frame, szutil.g_grp.screen);
                break;
            case 4:
            case 5:
            case 7:
            case 8:
            case 21:// Patrol
            case 22:// Attack Back
                szutil.g_maingame.g_mob[mob_i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], px, py, 1, szutil.g_maingame.g_mob[mob_i].dir, szutil.g_maingame.g_mob[mob_i].frame, szutil.g_grp.screen);
                break;
            case 9:// Attack
                szutil.g_maingame.g_mob[mob_i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], px, py, 2, szutil.g_maingame.g_mob[mob_i].dir, szutil.g_maingame.g_mob[mob_i].frame, szutil.g_grp.screen);
                break;
            case 15:
            case 16:
                szutil.g_maingame.g_mob[mob_i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], px, py, 26, szutil.g_maingame.g_mob[mob_i].dir, szutil.g_maingame.g_mob[mob_i].frame, szutil.g_grp.screen);
                break;
            case 19:// Regen
                // The mob sprite appears only from regen frame 4 onward. The regen sprite below
                // drives frame.
                if (szutil.GET_FRAME(szutil.g_maingame.g_mob[mob_i].frame) >= 4) {
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], px, py, 0, 4, true, 18, szutil.g_grp.screen);
                }
                szutil.g_maingame.g_mob[mob_i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, px, py, 0, 4, szutil.g_maingame.g_mob[mob_i].frame, szutil.g_grp.screen);
                break;
            case 29:// airborne, drawn raised by z
                // The returned frame is not stored, so the animation holds its frame while
                // airborne. The landing code in case 29 resets frame to 0.
                szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], px, py - szutil.g_maingame.g_mob[mob_i].z, 0, szutil.g_maingame.g_mob[mob_i].dir, szutil.g_maingame.g_mob[mob_i].frame, szutil.g_grp.screen);
                break;
            case 30:
                // The return value is dropped; frame is advanced by the g_sprRegen call below.
                szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], px, py, 0, 4, 0, 18, szutil.g_grp.screen);
                szutil.g_maingame.g_mob[mob_i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, px, py, 0, 4, szutil.g_maingame.g_mob[mob_i].frame, szutil.g_grp.screen);
                break;
            case 32:
                szutil.g_maingame.g_mob[mob_i].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], px, py, 0, szutil.g_maingame.g_mob[mob_i].dir, szutil.g_maingame.g_mob[mob_i].frame, 13, szutil.g_grp.screen);
                // bar above the mob, filled by 40 - term
                szutil.szFillRect(px - 20, py - 45, 40, 5, 0, szutil.g_grp.screen);
                szutil.szFillRect(px - 20, py - 45, 40 - szutil.g_maingame.g_mob[mob_i].term, 5, szutil.RGB565(225, 80, 0), szutil.g_grp.screen);
                break;
            case 33:
                // Always drawn with direction 4, whatever dir holds.
                szutil.g_maingame.g_mob[mob_i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], px, py, 27, 4, szutil.g_maingame.g_mob[mob_i].frame, szutil.g_grp.screen);
                break;
            default:
                break;
        }
    }

    // follows a spot behind the hero
    void playBkDealer(int npc_i) {
        // Nothing happens unless state2 is 31.
        if (szutil.g_maingame.g_npc[npc_i].state2 == 31) {
            // The notice timer only counts down while term is above 0 and hero action is 7 or
            // less. On reaching 0 it reloads to 225, so notice 20 shows once per 225 such ticks.
            if (szutil.g_maingame.g_npc[npc_i].term > 0 && pMC.g_hero.action <= 7) {
                szutil.g_maingame.g_npc[npc_i].term--;
                if (szutil.g_maingame.g_npc[npc_i].term == 0) {
                    szutil.g_maingame.g_npc[npc_i].term = 225;
                    szutil.g_maingame.goNoticeMsg(20, 3);
                }
            }
            // The angle points opposite the hero's facing. dir 1 gives (1+4)%8*45 = 225 degrees.
            // The x and y offsets roll separate radii of 15 to 35, and the target is rolled again
            // every call.
            int angle = (pMC.g_hero.dir + 4) % 8 * 45;
            szutil.g_maingame.g_npc[npc_i].tx = pMC.g_hero.x + szutil.szRadiusX(angle, szutil.szRandRange(15, 35));
            szutil.g_maingame.g_npc[npc_i].ty = pMC.g_hero.y + szutil.szRadiusY(angle, szutil.szRandRange(15, 35));
            // Targets near the map edge are pushed 40 inward. The top margin is 20, the others 10;
            // for example tx 5 becomes 45.
            if (szutil.g_maingame.g_npc[npc_i].tx < 10) {
                szutil.g_maingame.g_npc[npc_i].tx += 40;
            }
            if (szutil.g_maingame.g_npc[npc_i].tx > szutil.g_maingame.g_game.mapWidth - 10) {
                szutil.g_maingame.g_npc[npc_i].tx -= 40;
            }
            if (szutil.g_maingame.g_npc[npc_i].ty < 20) {
                szutil.g_maingame.g_npc[npc_i].ty += 40;
            }
            if (szutil.g_maingame.g_npc[npc_i].ty > szutil.g_maingame.g_game.mapHeight - 10) {
                szutil.g_maingame.g_npc[npc_i].ty -= 40;
            }
            switch (szutil.g_maingame.g_npc[npc_i].state) {
                case 2:
                case 3:
                    // Start moving only when more than 15 from the target. Case 4 snaps onto the
                    // target once within 15, so the same threshold both starts and ends the walk.
                    if (szutil.szDistance(szutil.g_maingame.g_npc[npc_i].x, szutil.g_maingame.g_npc[npc_i].y, szutil.g_maingame.g_npc[npc_i].tx, szutil.g_maingame.g_npc[npc_i].ty) > 15) {
                        szutil.g_maingame.g_npc[npc_i].state = 4;
                        return;
                    }
                    break;
                case 4:
                    if (szutil.szDistance(szutil.g_maingame.g_npc[npc_i].x, szutil.g_maingame.g_npc[npc_i].y, szutil.g_maingame.g_npc[npc_i].tx, szutil.g_maingame.g_npc[npc_i].ty) <= 15) {
                        // x and y are shorts, so the target is narrowed on the snap.
                        szutil.g_maingame.g_npc[npc_i].x = (short) szutil.g_maingame.g_npc[npc_i].tx;
                        szutil.g_maingame.g_npc[npc_i].y = (short) szutil.g_maingame.g_npc[npc_i].ty;
                        szutil.g_maingame.g_npc[npc_i].state = 3;
                        // After arriving, the NPC turns to face the hero, not the target.
                        szutil.g_maingame.g_npc[npc_i].angle = szutil.szFindAngle(szutil.g_maingame.g_npc[npc_i].x, szutil.g_maingame.g_npc[npc_i].y, pMC.g_hero.x, pMC.g_hero.y);
                        szutil.g_maingame.g_npc[npc_i].dir = (short) szutil.szFindDir4590(szutil.g_maingame.g_npc[npc_i].angle, npc_i);
                        return;
                    }
                    szutil.g_maingame.g_npc[npc_i].angle = szutil.szFindAngle(szutil.g_maingame.g_npc[npc_i].x, szutil.g_maingame.g_npc[npc_i].y, szutil.g_maingame.g_npc[npc_i].tx, szutil.g_maingame.g_npc[npc_i].ty);
                    szutil.g_maingame.g_npc[npc_i].dir = (short) szutil.szFindDir4590(szutil.g_maingame.g_npc[npc_i].angle, npc_i);
                    // The NPC moves at the hero's move_d, so it keeps pace with the hero.
                    szutil.g_maingame.moveNpc(npc_i, pMC.g_hero.move_d);
                    return;
                // Other states leave the NPC as it is.
                default:
                    return;
            }
        }
    }

    void playBoomRobot(int mob_i) {
        // frame serves as a lifetime countdown here, not as an animation frame. The mob is
        // reinitialised once it or hp reaches 0 or below.
        szutil.g_maingame.g_mob[mob_i].frame--;
        if (szutil.g_maingame.g_mob[mob_i].hp <= 0 || szutil.g_maingame.g_mob[mob_i].frame <= 0) {
            szutil.g_maingame.g_mob[mob_i].Mob_init(-1);
        }
        if (szutil.g_maingame.g_mob[mob_i].state == 4) {
            // Facing is only ever 0 or 4, picked by which side of the hero the mob is on. Movement
            // still follows the exact angle to the hero.
            if (szutil.g_maingame.g_mob[mob_i].x < pMC.g_hero.x) {
                szutil.g_maingame.g_mob[mob_i].dir = 0;
            } else {
                szutil.g_maingame.g_mob[mob_i].dir = 4;
            }
            szutil.g_maingame.g_mob[mob_i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mob_i].x, szutil.g_maingame.g_mob[mob_i].y, pMC.g_hero.x, pMC.g_hero.y);
            szutil.g_maingame.moveMob(mob_i, 5);
            // Within 40 of the hero the mob stops chasing and starts its state 2 count.
            if (szutil.szDistance(szutil.g_maingame.g_mob[mob_i].x, szutil.g_maingame.g_mob[mob_i].y, pMC.g_hero.x, pMC.g_hero.y) < 40) {
                szutil.g_maingame.g_mob[mob_i].state = 2;
            }
        } else if (szutil.g_maingame.g_mob[mob_i].state == 2) {
            szutil.g_maingame.g_mob[mob_i].frame2++;
            // frame2 counts ticks spent in state 2. From 0 it passes 3 on the fourth tick. Setting
            // frame to 0 here makes the next call's decrement reach -1, which meets the reinit
            // condition above.
            if (szutil.g_maingame.g_mob[mob_i].frame2 > 3) {
                szutil.g_maingame.g_mob[mob_i].frame = 0;
                szutil.g_maingame.hitHeroCheck(mob_i, 40, 0);
                szutil.g_maingame.createHitEffect(mob_i, 1);
            }
        }
    }

    void playAmsuk(int mob_i) {
        int frame_count = szutil.GET_FRAME(szutil.g_maingame.g_mob[mob_i].frame);
        int frame_count2 = szutil.GET_TERM(szutil.g_maingame.g_mob[mob_i].frame);
        switch (szutil.g_maingame.g_mob[mob_i].state) {
            case 0:
                doMobAi_dead(mob_i);
                break;// Dead
            case 1:
                doMobAi_coma2(mob_i);
                break;
            case 2:
                doMobAi_wait1(mob_i, 120);
                break;
            case 3:
                doMobAi_stop2(mob_i, 10, 42);
                break;
            case 4:
                doMobAi_move2(mob_i, 40);
                break;// Moving
            case 5:
                doMobBack(mob_i);
                break;
            case 7:
                doMobRoadMove(mob_i, 8);
                break;
            case 8:
                doMobAi_atkMove(mob_i, 40);
                break;
            case 9:// Attack
                // Lunge 8 forward on frame 1, then check the hit on frame 3 when the term part is
                // 0.
                if (frame_count == 1) {
                    szutil.g_maingame.moveMob(mob_i, 8);
                } else if (frame_count == 3 && frame_count2 == 0) {
                    szutil.g_maingame.hitHeroCheck(mob_i, 40, 10);
                }
                if (frame_count == szutil.g_maingame.g_mob[mob_i].maxframe) {
                    szutil.g_maingame.g_mob[mob_i].state = 22;
                    szutil.g_maingame.g_mob[mob_i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mob_i].x, szutil.g_maingame.g_mob[mob_i].y, szutil.g_maingame.g_mob[mob_i].tx, szutil.g_maingame.g_mob[mob_i].ty);
                    szutil.g_maingame.g_mob[mob_i].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mob_i].angle, szutil.g_maingame.g_mob[mob_i].id);
                    szutil.g_maingame.g_mob[mob_i].term = 20;
                    // hardMode 3 rolls attack_time from 30 to 50, other modes from 25 to 40.
                    if (pMC.g_hero.hardMode == 3) {
                        szutil.g_maingame.g_mob[mob_i].attack_time = szutil.szRandRange(30, 50);
                    } else {
                        szutil.g_maingame.g_mob[mob_i].attack_time = szutil.szRandRange(25, 40);
                    }
                    szutil.g_maingame.g_mob[mob_i].frame = 0;
                }
                break;
            case 15:
                doMobAi_shock1(mob_i);
                break;
            case 16:
                doMobAi_shock2(mob_i);
                break;
            case 17:
                szutil.g_maingame.g_mob[mob_i].faint--;
                if (szutil.g_maingame.g_mob[mob_i].faint == 0) {
                    szutil.g_maingame.g_mob[mob_i].state = 2;
                }
                break;
            case 18:
                szutil.g_maingame.g_mob[mob_i].faint--;
                if (szutil.g_maingame.g_mob[mob_i].faint == 0) {
                    szutil.g_maingame.g_mob[mob_i].state = 2;
                }
                break;
            case 19:
                doMobAi_regen(mob_i);
                break;// Regen
            case 21:
                doMobAi_patrol(mob_i, 120);
                break;// Patrol
            case 22:
                doMobAi_atkBack(mob_i);
                break;// Attack Back
            // Same landing rules as the airborne case in playAkryung.
            case 29:
                // airborne: fall until landing, then take the damage
                szutil.g_maingame.g_mob[mob_i].z += szutil.g_maingame.g_mob[mob_i].acc;
                szutil.g_maingame.g_mob[mob_i].acc -= 3;
                if (szutil.g_maingame.g_mob[mob_i].z <= 0) {
                    szutil.g_maingame.g_temp.skillDemage = 4;
                    szutil.g_maingame.applyMobDemage(mob_i);
                    szutil.g_maingame.g_temp.skillDemage = 0;
                    szutil.g_maingame.g_mob[mob_i].frame = 0;
                    szutil.g_maingame.g_mob[mob_i].frame2 = 0;
                    szutil.g_maingame.g_mob[mob_i].frame3 = 0;
                    if (pMC.g_hero.skillTree[0][11].master > 0) {
                        szutil.g_maingame.g_mob[mob_i].state = 18;
                        szutil.g_maingame.g_mob[mob_i].faint = (pMC.g_hero.skillTree[0][11].master + 2) * 15;
                    } else {
                        szutil.g_maingame.g_mob[mob_i].state = 15;
                        szutil.g_maingame.g_mob[mob_i].term = 6;
                    }
                    szutil.g_maingame.g_mob[mob_i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], 26, 4);
                    szutil.g_maingame.createHitEffect(mob_i, 1);
                }
                break;
            default:
                break;
        }
    }
}
