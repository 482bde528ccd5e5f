package com.lanbevio.guardGame;

/*
 * Per-state AI handlers for several mobs (playClaping, playDariman, playDraingu,
 * playDunguri, playEventMob). The doMobAi_* and doMobBack/doMobRoadMove helpers
 * they call are declared elsewhere in this class.
 */
class gblade_boos {
    MainCanvas pMC;

    /**
     * Per-update handler for Claping mob i. frame, term and state are read once at the top, so a
     * branch that resets the mob's frame sees the new value only on the next update.
     */
    void playClaping(int i) {
        int frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[i].frame);
        int term = szutil.GET_TERM(szutil.g_maingame.g_mob[i].frame);
        int state = szutil.g_maingame.g_mob[i].state;
        switch (state) {
            case 0:
                doMobAi_dead(i);
                break;
            case 21:
                doMobAi_patrol(i, 120);
                break;
            case 22:
                doMobAi_atkBack(i);
                break;
            case 29:
                // Airborne fall: z grows by acc, and acc drops by 3 each update. A launch with acc
                // 12 moves z by 12, 9, 6, 3, 0, -3 and lands on the sixth update. The test is z <=
                // 0 rather than == 0 because z can step past zero.
                szutil.g_maingame.g_mob[i].z += szutil.g_maingame.g_mob[i].acc;
                szutil.g_maingame.g_mob[i].acc -= 3;
                if (szutil.g_maingame.g_mob[i].z <= 0) {
                    // skillDemage is 4 only for this one applyMobDemage call and is cleared right
                    // after, so no later damage call inherits it.
                    szutil.g_maingame.g_temp.skillDemage = 4;
                    szutil.g_maingame.applyMobDemage(i);
                    szutil.g_maingame.g_temp.skillDemage = 0;
                    szutil.g_maingame.g_mob[i].frame = 0;
                    szutil.g_maingame.g_mob[i].frame2 = 0;
                    szutil.g_maingame.g_mob[i].frame3 = 0;
                    // With skillTree[0][11] learned, the landing stuns the mob in state 18.
                    // Without it, the mob plays the state 15 stagger with term 6.
                    if (pMC.g_hero.skillTree[0][11].master > 0) {
                        szutil.g_maingame.g_mob[i].state = 18;
                        // Stun length grows with the skill level: master 1 gives (1 + 2) * 15 = 45
                        // updates, and master 3 gives 75. The value is always positive here, which
                        // states 17 and 18 rely on.
                        szutil.g_maingame.g_mob[i].faint = (pMC.g_hero.skillTree[0][11].master + 2) * 15;
                    } else {
                        szutil.g_maingame.g_mob[i].state = 15;
                        szutil.g_maingame.g_mob[i].term = 6;
                    }
                    // Set after the branch so both landing paths start the same animation from
                    // frame 0. State 15 later compares frame against this maxframe to end the
                    // stagger.
                    szutil.g_maingame.g_mob[i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], 26, 4);
                    szutil.g_maingame.createHitEffect(i, 1);
                    break;
                }
                break;
            // States are split across nested switches. A state that matches none of the cases,
            // such as 6 or 20, takes no action on this update.
            default:
                switch (state) {
                    case 1:
                        doMobAi_coma2(i);
                        break;
                    case 2:
                        doMobAi_wait1(i, 120);
                        break;
                    case 3:
                        doMobAi_stop2(i, 2, 16);
                        break;
                    case 4:
                        doMobAi_move2(i, 14);
                        break;
                    case 5:
                        doMobBack(i);
                        break;
                    default:
                        switch (state) {
                            case 7:
                                doMobRoadMove(i, 8);
                                break;
                            case 8:
                                doMobAi_atkMove(i, 14);
                                break;
                            case 9:
                                // The hit check and a 16-unit forward lunge happen together, only
                                // when frame is 4 and term is 0.
                                if (frame == 4 && term == 0) {
                                    szutil.g_maingame.hitHeroCheck(i, 40, 20);
                                    szutil.g_maingame.moveMob(i, 16);
                                }
                                // When the attack animation ends, the mob switches to state 22,
                                // turns to face tx,ty and draws a new attack_time. Here the draw
                                // is szRandRange(0, 2), a smaller range than the other mobs in
                                // this class use.
                                if (frame == szutil.g_maingame.g_mob[i].maxframe) {
                                    szutil.g_maingame.g_mob[i].state = 22;
                                    szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty);
                                    szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[i].angle, szutil.g_maingame.g_mob[i].id);
                                    szutil.g_maingame.g_mob[i].term = 20;
                                    szutil.g_maingame.g_mob[i].attack_time = szutil.szRandRange(0, 2);
                                    szutil.g_maingame.g_mob[i].frame = 0;
                                    break;
                                }
                                break;
                            default:
                                switch (state) {
                                    case 15:
                                        if (pMC.g_hero.kind == 0) {
                                            if (frame == 1 && term == 0) {
                                                // Knockback on frame 1 depends on the hero's combo
                                                // when kind is 0: combo 4 totals 5 * -6 = -30, and
                                                // any other combo totals -10.
                                                if (pMC.g_hero.combo == 4) {
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    break;
                                                } else {
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -4);
                                                    break;
                                                }
                                            } else if (frame == szutil.g_maingame.g_mob[i].maxframe) {
                                                // When the stagger animation ends, the mob goes to
                                                // state 3 with term 20 and all frame counters
                                                // cleared.
                                                szutil.g_maingame.g_mob[i].state = 3;
                                                szutil.g_maingame.g_mob[i].frame = 0;
                                                szutil.g_maingame.g_mob[i].frame2 = 0;
                                                szutil.g_maingame.g_mob[i].frame3 = 0;
                                                szutil.g_maingame.g_mob[i].term = 20;
                                                break;
                                            }
                                        } else if (frame == 1 && term == 0) {
                                            // For other hero kinds, combo 3 totals -30, combo 2
                                            // totals -10 and anything else totals -8.
                                            if (pMC.g_hero.combo == 3) {
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                break;
                                            } else if (pMC.g_hero.combo == 2) {
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -4);
                                                break;
                                            } else {
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -2);
                                                break;
                                            }
                                        } else if (frame == szutil.g_maingame.g_mob[i].maxframe) {
                                            szutil.g_maingame.g_mob[i].state = 3;
                                            szutil.g_maingame.g_mob[i].frame = 0;
                                            szutil.g_maingame.g_mob[i].frame2 = 0;
                                            szutil.g_maingame.g_mob[i].frame3 = 0;
                                            szutil.g_maingame.g_mob[i].term = 20;
                                            break;
                                        }
                                        break;
                                    case 16:
                                        doMobAi_shock2(i);
                                        break;
                                    case 17:
                                    case 18:
                                        // faint counts down once per update. The mob returns to
                                        // state 2 only when faint hits exactly 0, so it must enter
                                        // with a positive count. A count of 0 or less never ends
                                        // this state from here.
                                        szutil.g_maingame.g_mob[i].faint--;
                                        if (szutil.g_maingame.g_mob[i].faint == 0) {
                                            szutil.g_maingame.g_mob[i].state = 2;
                                            break;
                                        }
                                        break;
                                    case 19:
                                        doMobAi_regen(i);
                                        break;
                                }
                                break;
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Same state layout as playClaping. Differences: doMobAi_stop1 and doMobAi_move with speed 20,
     * no lunge on the hit frame, and an attack_time range that depends on hardMode.
     */
    void playDariman(int i) {
        int frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[i].frame);
        int term = szutil.GET_TERM(szutil.g_maingame.g_mob[i].frame);
        int state = szutil.g_maingame.g_mob[i].state;
        switch (state) {
            case 0:
                doMobAi_dead(i);
                break;
            case 21:
                doMobAi_patrol(i, 120);
                break;
            case 22:
                doMobAi_atkBack(i);
                break;
            case 29:
                // Landing logic is the same as in playClaping: acc falls by 3 per update, and the
                // stun or stagger choice depends on skillTree[0][11].
                szutil.g_maingame.g_mob[i].z += szutil.g_maingame.g_mob[i].acc;
                szutil.g_maingame.g_mob[i].acc -= 3;
                if (szutil.g_maingame.g_mob[i].z <= 0) {
                    szutil.g_maingame.g_temp.skillDemage = 4;
                    szutil.g_maingame.applyMobDemage(i);
                    szutil.g_maingame.g_temp.skillDemage = 0;
                    szutil.g_maingame.g_mob[i].frame = 0;
                    szutil.g_maingame.g_mob[i].frame2 = 0;
                    szutil.g_maingame.g_mob[i].frame3 = 0;
                    if (pMC.g_hero.skillTree[0][11].master > 0) {
                        szutil.g_maingame.g_mob[i].state = 18;
                        szutil.g_maingame.g_mob[i].faint = (pMC.g_hero.skillTree[0][11].master + 2) * 15;
                    } else {
                        szutil.g_maingame.g_mob[i].state = 15;
                        szutil.g_maingame.g_mob[i].term = 6;
                    }
                    szutil.g_maingame.g_mob[i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], 26, 4);
                    szutil.g_maingame.createHitEffect(i, 1);
                    break;
                }
                break;
            default:
                switch (state) {
                    case 1:
                        doMobAi_coma2(i);
                        break;
                    case 2:
                        doMobAi_wait1(i, 120);
                        break;
                    case 3:
                        doMobAi_stop1(i, 10);
                        break;
                    case 4:
                        doMobAi_move(i, 20);
                        break;
                    case 5:
                        doMobBack(i);
                        break;
                    default:
                        switch (state) {
                            case 7:
                                doMobRoadMove(i, 8);
                                break;
                            case 8:
                                doMobAi_atkMove(i, 20);
                                break;
                            case 9:
                                if (frame == 4 && term == 0) {
                                    szutil.g_maingame.hitHeroCheck(i, 40, 20);
                                }
                                if (frame == szutil.g_maingame.g_mob[i].maxframe) {
                                    szutil.g_maingame.g_mob[i].state = 22;
                                    szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty);
                                    szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[i].angle, szutil.g_maingame.g_mob[i].id);
                                    szutil.g_maingame.g_mob[i].term = 20;
                                    // hardMode 3 draws attack_time from szRandRange(30, 40)
                                    // instead of szRandRange(20, 30).
                                    if (pMC.g_hero.hardMode == 3) {
                                        szutil.g_maingame.g_mob[i].attack_time = szutil.szRandRange(30, 40);
                                    } else {
                                        szutil.g_maingame.g_mob[i].attack_time = szutil.szRandRange(20, 30);
                                    }
                                    szutil.g_maingame.g_mob[i].frame = 0;
                                    break;
                                }
                                break;
                            default:
                                switch (state) {
                                    case 15:
                                        if (pMC.g_hero.kind == 0) {
                                            // This branch does not test term, so the push repeats
                                            // on every update that shows frame 1. The branch for
                                            // other hero kinds is gated on term == 0 and pushes
                                            // once.
                                            if (frame == 1) {
                                                if (pMC.g_hero.combo == 4) {
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    break;
                                                } else {
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -4);
                                                    break;
                                                }
                                            } else if (frame == szutil.g_maingame.g_mob[i].maxframe) {
                                                szutil.g_maingame.g_mob[i].state = 3;
                                                szutil.g_maingame.g_mob[i].frame = 0;
                                                szutil.g_maingame.g_mob[i].frame2 = 0;
                                                szutil.g_maingame.g_mob[i].frame3 = 0;
                                                szutil.g_maingame.g_mob[i].term = 20;
                                                break;
                                            }
                                        } else if (frame == 1 && term == 0) {
                                            if (pMC.g_hero.combo == 3) {
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                break;
                                            } else {
                                                // Any combo other than 3 totals -12 here, larger
                                                // than the -10 or -8 used by the other mobs.
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                break;
                                            }
                                        } else if (frame == szutil.g_maingame.g_mob[i].maxframe) {
                                            szutil.g_maingame.g_mob[i].state = 3;
                                            szutil.g_maingame.g_mob[i].frame = 0;
                                            szutil.g_maingame.g_mob[i].frame2 = 0;
                                            szutil.g_maingame.g_mob[i].frame3 = 0;
                                            szutil.g_maingame.g_mob[i].term = 20;
                                            break;
                                        }
                                        break;
                                    case 16:
                                        doMobAi_shock2(i);
                                        break;
                                    case 17:
                                    case 18:
                                        szutil.g_maingame.g_mob[i].faint--;
                                        if (szutil.g_maingame.g_mob[i].faint == 0) {
                                            szutil.g_maingame.g_mob[i].state = 2;
                                            break;
                                        }
                                        break;
                                    case 19:
                                        doMobAi_regen(i);
                                        break;
                                }
                                break;
                        }
                        break;
                }
                break;
        }
    }

    void playDraingu() {
        // Mob slot 29 acts only while its state is above 2. Its maxframe serves as a lifetime
        // counter, reduced by one on each update.
        if (szutil.g_maingame.g_mob[29].state > 2) {
            szutil.g_maingame.g_mob[29].maxframe--;
            // When the lifetime reaches 0, the slot is cleared and the method returns before
            // moving it again.
            if (szutil.g_maingame.g_mob[29].maxframe <= 0) {
                szutil.g_maingame.g_mob[29].Mob_init(-1);
                return;
            }
            // The object travels 6 units per update along its stored angle.
            szutil.g_maingame.g_mob[29].x += szutil.szRadiusX(szutil.g_maingame.g_mob[29].angle, 6);
            szutil.g_maingame.g_mob[29].y += szutil.szRadiusY(szutil.g_maingame.g_mob[29].angle, 6);
            // Touching the hero ends the object. Mob 0 gains 100 hp, capped at its maxhp, so 950
            // of 1000 becomes 1000. Mob 0's regenTerm is set to 100, and slot 29 is cleared.
            if (szutil.g_maingame.hitHeroCheck(29, 25, 0)) {
                szutil.g_maingame.g_mob[0].hp += 100;
                szutil.g_maingame.g_mob[0].hp = szutil.szMin(szutil.g_maingame.g_mob[0].hp, szutil.g_maingame.g_mob[0].maxhp);
                szutil.g_maingame.g_mob[0].regenTerm = 100;
                szutil.g_maingame.g_mob[29].Mob_init(-1);
            }
        }
    }

    /**
     * Same layout as playDariman. The hit lands on frame 3 with a hit-check argument of 10 and a
     * 20-unit lunge split into two moves.
     */
    void playDunguri(int i) {
        int frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[i].frame);
        int term = szutil.GET_TERM(szutil.g_maingame.g_mob[i].frame);
        int state = szutil.g_maingame.g_mob[i].state;
        switch (state) {
            case 0:
                doMobAi_dead(i);
                break;
            case 21:
                doMobAi_patrol(i, 120);
                break;
            case 22:
                doMobAi_atkBack(i);
                break;
            case 29:
                // Landing logic is the same as in playClaping.
                szutil.g_maingame.g_mob[i].z += szutil.g_maingame.g_mob[i].acc;
                szutil.g_maingame.g_mob[i].acc -= 3;
                if (szutil.g_maingame.g_mob[i].z <= 0) {
                    szutil.g_maingame.g_temp.skillDemage = 4;
                    szutil.g_maingame.applyMobDemage(i);
                    szutil.g_maingame.g_temp.skillDemage = 0;
                    szutil.g_maingame.g_mob[i].frame = 0;
                    szutil.g_maingame.g_mob[i].frame2 = 0;
                    szutil.g_maingame.g_mob[i].frame3 = 0;
                    if (pMC.g_hero.skillTree[0][11].master > 0) {
                        szutil.g_maingame.g_mob[i].state = 18;
                        szutil.g_maingame.g_mob[i].faint = (pMC.g_hero.skillTree[0][11].master + 2) * 15;
                    } else {
                        szutil.g_maingame.g_mob[i].state = 15;
                        szutil.g_maingame.g_mob[i].term = 6;
                    }
                    szutil.g_maingame.g_mob[i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], 26, 4);
                    szutil.g_maingame.createHitEffect(i, 1);
                    break;
                }
                break;
            default:
                switch (state) {
                    case 1:
                        doMobAi_coma2(i);
                        break;
                    case 2:
                        doMobAi_wait1(i, 120);
                        break;
                    case 3:
                        doMobAi_stop1(i, 10);
                        break;
                    case 4:
                        doMobAi_move(i, 20);
                        break;
                    case 5:
                        doMobBack(i);
                        break;
                    default:
                        switch (state) {
                            case 7:
                                doMobRoadMove(i, 8);
                                break;
                            case 8:
                                doMobAi_atkMove(i, 20);
                                break;
                            case 9:
                                if (frame == 3 && term == 0) {
                                    szutil.g_maingame.hitHeroCheck(i, 40, 10);
                                    szutil.g_maingame.moveMob(i, 10);
                                    szutil.g_maingame.moveMob(i, 10);
                                }
                                if (frame == szutil.g_maingame.g_mob[i].maxframe) {
                                    szutil.g_maingame.g_mob[i].state = 22;
                                    szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty);
                                    szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[i].angle, szutil.g_maingame.g_mob[i].id);
                                    szutil.g_maingame.g_mob[i].term = 20;
                                    // hardMode 3 draws attack_time from szRandRange(30, 50)
                                    // instead of szRandRange(25, 40).
                                    if (pMC.g_hero.hardMode == 3) {
                                        szutil.g_maingame.g_mob[i].attack_time = szutil.szRandRange(30, 50);
                                    } else {
                                        szutil.g_maingame.g_mob[i].attack_time = szutil.szRandRange(25, 40);
                                    }
                                    szutil.g_maingame.g_mob[i].frame = 0;
                                    break;
                                }
                                break;
                            default:
                                switch (state) {
                                    case 15:
                                        if (pMC.g_hero.kind == 0) {
                                            if (frame == 1 && term == 0) {
                                                if (pMC.g_hero.combo == 4) {
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    break;
                                                } else {
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -4);
                                                    break;
                                                }
                                            } else if (frame == szutil.g_maingame.g_mob[i].maxframe) {
                                                szutil.g_maingame.g_mob[i].state = 3;
                                                szutil.g_maingame.g_mob[i].frame = 0;
                                                szutil.g_maingame.g_mob[i].frame2 = 0;
                                                szutil.g_maingame.g_mob[i].frame3 = 0;
                                                szutil.g_maingame.g_mob[i].term = 20;
                                                break;
                                            }
                                        } else if (frame == 1 && term == 0) {
                                            if (pMC.g_hero.combo == 3) {
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                break;
                                            } else {
                                                // Any combo other than 3 totals -10 here.
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -4);
                                                break;
                                            }
                                        } else if (frame == szutil.g_maingame.g_mob[i].maxframe) {
                                            szutil.g_maingame.g_mob[i].state = 3;
                                            szutil.g_maingame.g_mob[i].frame = 0;
                                            szutil.g_maingame.g_mob[i].frame2 = 0;
                                            szutil.g_maingame.g_mob[i].frame3 = 0;
                                            szutil.g_maingame.g_mob[i].term = 20;
                                            break;
                                        }
                                        break;
                                    case 16:
                                        doMobAi_shock2(i);
                                        break;
                                    case 17:
                                    case 18:
                                        szutil.g_maingame.g_mob[i].faint--;
                                        if (szutil.g_maingame.g_mob[i].faint == 0) {
                                            szutil.g_maingame.g_mob[i].state = 2;
                                            break;
                                        }
                                        break;
                                    case 19:
                                        doMobAi_regen(i);
                                        break;
                                }
                                break;
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Event mobs handle only states 3, 4, 7, 8, 9, 15 and 22. Any other state, including 0, does
     * nothing here.
     */
    void playEventMob(int i) {
        int frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[i].frame);
        int term = szutil.GET_TERM(szutil.g_maingame.g_mob[i].frame);
        int state = szutil.g_maingame.g_mob[i].state;
        if (state == 3) {
            doMobAi_stop1(i, 10);
            return;
        }
        if (state == 4) {
            doMobAi_move(i, 10);
            // When block_time exceeds 15, goSearchRoad is called toward tx,ty with 2 and the mob
            // index.
            if (szutil.g_maingame.g_mob[i].block_time > 15) {
                szutil.g_maingame.goSearchRoad(szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty, 2, i);
                return;
            }
            return;
        }
        if (state == 7) {
            doMobRoadMove(i, 6);
            return;
        }
        if (state == 8) {
            doMobAi_atkMove(i, 10);
            return;
        }
        if (state == 9) {
            // The hit check happens only when frame is 2 and term is 0. No lunge accompanies it.
            if (frame == 2 && term == 0) {
                szutil.g_maingame.hitHeroCheck(i, 40, 0);
            }
            if (frame == szutil.g_maingame.g_mob[i].maxframe) {
                szutil.g_maingame.g_mob[i].state = 22;
                szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty);
                szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[i].angle, szutil.g_maingame.g_mob[i].id);
                szutil.g_maingame.g_mob[i].term = 20;
                // After an attack, event mobs wait longer than the other mobs here, drawing
                // attack_time from szRandRange(40, 60).
                szutil.g_maingame.g_mob[i].attack_time = szutil.szRandRange(40, 60);
                szutil.g_maingame.g_mob[i].frame = 0;
                return;
            }
            return;
        }
        // The push here is +2, the opposite sign of the other mobs' knockback. It repeats on every
        // update showing frame 1, and doMobAi_shock1 runs on every update of this state.
        if (state == 15) {
            if (frame == 1) {
                szutil.g_maingame.moveMob(i, 2);
            }
            doMobAi_shock1(i);
            return;
        }
        if (state == 22) {
            doMobAi_atkBack(i);
        }
    }
}
