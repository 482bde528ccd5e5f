package com.lanbevio.guardGame;

class gblade_boos {
    MainCanvas pMC;

    /**
     * Runs once per tick for mob n. The state value selects the behaviour. frame and term are both
     * decoded from the one packed frame field.
     */
    void playHafi(int n) {
        int frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[n].frame);
        int term = szutil.GET_TERM(szutil.g_maingame.g_mob[n].frame);
        switch (szutil.g_maingame.g_mob[n].state) {
            case 0: {
                this.doMobAi_dead(n);
                break;
            }
            case 2: {
                this.doMobAi_wait1(n, 120);
                break;
            }
            case 3: {
                this.doMobAi_stop2(n, 10, 30);
                break;
            }
            case 4: {
                this.doMobAi_move2(n, 25);
                break;
            }
            case 5: {
                this.doMobBack(n);
                break;
            }
            case 21: {
                this.doMobAi_patrol(n, 120);
                break;
            }
            case 7: {
                this.doMobRoadMove(n, 8);
                break;
            }
            case 1: {
                this.doMobAi_coma1(n);
                break;
            }
            case 8: {
                this.doMobAi_atkMove(n, 30);
                break;
            }
            case 9: {
                // Fires only when frame is 3 and term is 0. The hit is tested before the lunge, at
                // the pre-lunge position, and then the mob steps four times by 6, 24 in all.
                if (frame == 3 && term == 0) {
                    szutil.g_maingame.hitHeroCheck(n, 40, 20);
                    szutil.g_maingame.moveMob(n, 6);
                    szutil.g_maingame.moveMob(n, 6);
                    szutil.g_maingame.moveMob(n, 6);
                    szutil.g_maingame.moveMob(n, 6);
                }
                // At the end of the swing the mob turns toward tx,ty and hands over to state 22.
                // frame is reset to 0 so that state starts its own animation from the beginning.
                if (frame == szutil.g_maingame.g_mob[n].maxframe) {
                    szutil.g_maingame.g_mob[n].state = 22;
                    szutil.g_maingame.g_mob[n].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[n].x, szutil.g_maingame.g_mob[n].y, szutil.g_maingame.g_mob[n].tx, szutil.g_maingame.g_mob[n].ty);
                    szutil.g_maingame.g_mob[n].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[n].angle, szutil.g_maingame.g_mob[n].id);
                    szutil.g_maingame.g_mob[n].term = 20;
                    // On hardMode 3 this mob waits 15–25 between attacks instead of 20–30.
                    if (this.pMC.g_hero.hardMode == 3) {
                        szutil.g_maingame.g_mob[n].attack_time = szutil.szRandRange(15, 25);
                    } else {
                        szutil.g_maingame.g_mob[n].attack_time = szutil.szRandRange(20, 30);
                    }
                    szutil.g_maingame.g_mob[n].frame = 0;
                    break;
                }
                break;
            }
            case 22: {
                this.doMobAi_atkBack(n);
                break;
            }
            case 29: {
                // The mob is airborne. acc falls by 3 each tick, so z rises and then drops. For
                // example, z 0 and acc 9 give 9, 15, 18, 18, 15, 9, 0, landing on the seventh
                // tick.
                szutil.g_maingame.g_mob[n].z += szutil.g_maingame.g_mob[n].acc;
                szutil.g_maingame.g_mob[n].acc -= 3;
                if (szutil.g_maingame.g_mob[n].z <= 0) {
                    // skillDemage is set only around this one applyMobDemage call and cleared
                    // right after, so later damage does not carry the 4.
                    szutil.g_maingame.g_temp.skillDemage = 4;
                    szutil.g_maingame.applyMobDemage(n);
                    szutil.g_maingame.g_temp.skillDemage = 0;
                    szutil.g_maingame.g_mob[n].frame = 0;
                    szutil.g_maingame.g_mob[n].frame2 = 0;
                    szutil.g_maingame.g_mob[n].frame3 = 0;
                    if (this.pMC.g_hero.skillTree[0][11].master > 0) {
                        szutil.g_maingame.g_mob[n].state = 18;
                        // The faint length grows with the skill's master level. For example,
                        // master 1 gives (1+2)*15 = 45 ticks in state 18.
                        szutil.g_maingame.g_mob[n].faint = (this.pMC.g_hero.skillTree[0][11].master + 2) * 15;
                    } else {
                        szutil.g_maingame.g_mob[n].state = 15;
                        szutil.g_maingame.g_mob[n].term = 6;
                    }
                    szutil.g_maingame.g_mob[n].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[n].id], 26, 4);
                    szutil.g_maingame.createHitEffect(n, 1);
                    break;
                }
                break;
            }
            case 15: {
                // Knockback on frame 1 depends on the hero kind and combo. Kind 0 with combo 4
                // pushes back five steps of 6 (30). Any other kind pushes back 30 on combo 3, 8 on
                // combo 2, and 6 otherwise.
                if (this.pMC.g_hero.kind == 0) {
                    if (frame == 1 && term == 0) {
                        if (this.pMC.g_hero.combo == 4) {
                            szutil.g_maingame.moveMob(n, -6);
                            szutil.g_maingame.moveMob(n, -6);
                            szutil.g_maingame.moveMob(n, -6);
                            szutil.g_maingame.moveMob(n, -6);
                            szutil.g_maingame.moveMob(n, -6);
                        } else {
                            szutil.g_maingame.moveMob(n, -6);
                        }
                    } else if (frame == szutil.g_maingame.g_mob[n].maxframe) {
                        // Once the hit animation ends the mob goes to state 3 with term 20.
                        szutil.g_maingame.g_mob[n].state = 3;
                        szutil.g_maingame.g_mob[n].frame = 0;
                        szutil.g_maingame.g_mob[n].frame2 = 0;
                        szutil.g_maingame.g_mob[n].frame3 = 0;
                        szutil.g_maingame.g_mob[n].term = 20;
                    }
                } else if (frame == 1 && term == 0) {
                    if (this.pMC.g_hero.combo == 3) {
                        szutil.g_maingame.moveMob(n, -6);
                        szutil.g_maingame.moveMob(n, -6);
                        szutil.g_maingame.moveMob(n, -6);
                        szutil.g_maingame.moveMob(n, -6);
                        szutil.g_maingame.moveMob(n, -6);
                    } else if (this.pMC.g_hero.combo == 2) {
                        szutil.g_maingame.moveMob(n, -6);
                        szutil.g_maingame.moveMob(n, -2);
                    } else {
                        szutil.g_maingame.moveMob(n, -6);
                    }
                } else if (frame == szutil.g_maingame.g_mob[n].maxframe) {
                    szutil.g_maingame.g_mob[n].state = 3;
                    szutil.g_maingame.g_mob[n].frame = 0;
                    szutil.g_maingame.g_mob[n].frame2 = 0;
                    szutil.g_maingame.g_mob[n].frame3 = 0;
                    szutil.g_maingame.g_mob[n].term = 20;
                }
                break;
            }
            case 16: {
                this.doMobAi_shock2(n);
                break;
            }
            case 19: {
                this.doMobAi_regen(n);
                break;
            }
            case 17:
            case 18: {
                // Counts down once per tick. The mob returns to state 2 on the tick faint reaches
                // exactly 0.
                szutil.g_maingame.g_mob[n].faint--;
                if (szutil.g_maingame.g_mob[n].faint == 0) {
                    szutil.g_maingame.g_mob[n].state = 2;
                    break;
                }
                break;
            }
        }
    }

    void playIce(int n) {
        int frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[n].frame);
        // Here hp is used as a countdown before the effect appears, not as health.
        if (szutil.g_maingame.g_mob[n].state <= 0) {
            return;
        }
        if (szutil.g_maingame.g_mob[n].hp > 0) {
            szutil.g_maingame.g_mob[n].hp--;
            // When the countdown ends the mob is placed at a random point inside g_sx1..g_sx2 by
            // g_sy1..g_sy2. Because of the else-if, the frame checks below begin only on the next
            // tick.
            if (szutil.g_maingame.g_mob[n].hp == 0) {
                szutil.g_maingame.g_mob[n].x = szutil.szRandRange(szutil.g_maingame.g_sx1, szutil.g_maingame.g_sx2);
                szutil.g_maingame.g_mob[n].y = szutil.szRandRange(szutil.g_maingame.g_sy1, szutil.g_maingame.g_sy2);
                szutil.g_maingame.g_mob[n].state = 4;
            }
        } else if (frame == 10) {
            szutil.g_maingame.hitHeroCheck(n, 40, 0);
        } else if (frame == szutil.g_maingame.g_mob[n].maxframe) {
            // When the animation finishes, the slot is reset with Mob_init(-1).
            szutil.g_maingame.g_mob[n].Mob_init(-1);
        }
    }

    void playLostSoul(int n) {
        int frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[n].frame);
        int term = szutil.GET_TERM(szutil.g_maingame.g_mob[n].frame);
        // state2 34 takes priority over the normal state switch. While term is nonzero the mob is
        // held in state 32.
        if (szutil.g_maingame.g_mob[n].state2 == 34) {
            if (szutil.g_maingame.g_mob[n].term == 0) {
                szutil.g_maingame.g_mob[n].frame = 0;
                szutil.g_maingame.g_mob[n].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprRegen, 0, 4);
                szutil.g_maingame.g_mob[n].state = 30;
                // Clearing state2 makes the next tick fall through to the switch, where state 30
                // plays the regen animation.
                szutil.g_maingame.g_mob[n].state2 = -1;
            } else {
                szutil.g_maingame.g_mob[n].state = 32;
            }
        } else {
            switch (szutil.g_maingame.g_mob[n].state) {
                case 0: {
                    this.doMobAi_dead(n);
                    break;
                }
                case 1: {
                    // While quest 57 is at state 3, a knocked-out soul is released instead of
                    // running the normal coma behaviour.
                    if (szutil.g_maingame.g_quest[szutil.g_maingame.getQuestIndex(57)].state == 3) {
                        if (frame == 1) {
                            szutil.g_maingame.moveMob(n, -6);
                            szutil.g_maingame.moveMob(n, -6);
                            szutil.g_maingame.moveMob(n, -6);
                            // Knockback of 6+6+6+3 = 21 on frame 1.
                            szutil.g_maingame.moveMob(n, -3);
                        }
                        if (frame == szutil.g_maingame.g_mob[n].maxframe) {
                            szutil.g_maingame.g_mob[n].hp = 1;
                            // frame is pinned to maxframe-1 and hp to 1 so the mob stays on its
                            // last frame in state 32.
                            szutil.g_maingame.g_mob[n].frame = szutil.g_maingame.g_mob[n].maxframe - 1;
                            szutil.g_maingame.g_mob[n].term = 40;
                            szutil.g_maingame.g_mob[n].state = 32;
                            int saveSoulCount;
                            // The NPC slot is g_count.npc plus the souls saved so far, capped at
                            // param[0]-1. For example, with npc 10 and param[0] 3, counts 0, 1 and
                            // 2 use slots 10, 11 and 12, and every later count reuses 12.
                            if (this.pMC.g_hero.nQuest.saveSoulCount >= szutil.g_maingame.g_quest[szutil.g_maingame.getQuestIndex(57)].param[0]) {
                                saveSoulCount = szutil.g_maingame.g_count.npc + szutil.g_maingame.g_quest[szutil.g_maingame.getQuestIndex(57)].param[0] - 1;
                            } else {
                                saveSoulCount = szutil.g_maingame.g_count.npc + this.pMC.g_hero.nQuest.saveSoulCount;
                            }
                            szutil.g_maingame.g_npc[saveSoulCount].x = (short) szutil.g_maingame.g_mob[n].x;
                            szutil.g_maingame.g_npc[saveSoulCount].y = (short) (szutil.g_maingame.g_mob[n].y - 20);
                            // saveSoulCount is read here before the increment below, so the slot
                            // and the id come from the same count.
                            szutil.g_maingame.g_npc[saveSoulCount].id = this.pMC.g_hero.nQuest.saveSoulid[this.pMC.g_hero.nQuest.saveSoulCount];
                            szutil.g_maingame.g_npc[saveSoulCount].sprID = szutil.g_maingame.NpcName[szutil.g_maingame.g_npc[saveSoulCount].id].sprite;
                            // frame2 keeps the index of the NPC slot used for this soul.
                            szutil.g_maingame.g_mob[n].frame2 = saveSoulCount;
                            // The sprite is loaded only when its ani_count is 0.
                            if (szutil.g_maingame.g_sprNpc[szutil.g_maingame.g_npc[saveSoulCount].id].ani_count == 0) {
                                szutil.szLoadSprite(szutil.g_maingame.g_npc[saveSoulCount].sprID, szutil.g_maingame.g_sprNpc[szutil.g_maingame.g_npc[saveSoulCount].id]);
                            }
                            this.pMC.g_hero.nQuest.saveSoulCount++;
                            break;
                        }
                        break;
                    } else {
                        this.doMobAi_coma1(n);
                        break;
                    }
                }
                case 2: {
                    this.doMobAi_wait1(n, 120);
                    break;
                }
                case 3: {
                    this.doMobAi_stop1(n, 10);
                    break;
                }
                case 4: {
                    this.doMobAi_move(n, 20);
                    break;
                }
                case 5: {
                    this.doMobBack(n);
                    break;
                }
                case 7: {
                    this.doMobRoadMove(n, 8);
                    break;
                }
                case 8: {
                    this.doMobAi_atkMove(n, 20);
                    break;
                }
                case 9: {
                    if (frame == 5 && term == 0) {
                        szutil.g_maingame.hitHeroCheck(n, 50, 20);
                    }
                    if (frame == szutil.g_maingame.g_mob[n].maxframe) {
                        szutil.g_maingame.g_mob[n].state = 22;
                        szutil.g_maingame.g_mob[n].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[n].x, szutil.g_maingame.g_mob[n].y, szutil.g_maingame.g_mob[n].tx, szutil.g_maingame.g_mob[n].ty);
                        szutil.g_maingame.g_mob[n].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[n].angle, szutil.g_maingame.g_mob[n].id);
                        szutil.g_maingame.g_mob[n].term = 20;
                        if (this.pMC.g_hero.hardMode == 3) {
                            // Unlike Hafi, this mob waits longer between attacks on hardMode 3:
                            // 30–50 instead of 25–40.
                            szutil.g_maingame.g_mob[n].attack_time = szutil.szRandRange(30, 50);
                        } else {
                            szutil.g_maingame.g_mob[n].attack_time = szutil.szRandRange(25, 40);
                        }
                        szutil.g_maingame.g_mob[n].frame = 0;
                        break;
                    }
                    break;
                }
                case 15: {
                    this.doMobAi_shock1(n);
                    break;
                }
                case 16: {
                    this.doMobAi_shock2(n);
                    break;
                }
                case 17:
                case 18: {
                    szutil.g_maingame.g_mob[n].faint--;
                    if (szutil.g_maingame.g_mob[n].faint == 0) {
                        szutil.g_maingame.g_mob[n].state = 2;
                        break;
                    }
                    break;
                }
                case 21: {
                    this.doMobAi_patrol(n, 120);
                    break;
                }
                case 22: {
                    this.doMobAi_atkBack(n);
                    break;
                }
                case 19: {
                    this.doMobAi_regen(n);
                    break;
                }
                case 29: {
                    // Same airborne arc as Hafi. acc drops by 3 per tick, and on landing the mob
                    // takes damage 4 and faints or staggers.
                    szutil.g_maingame.g_mob[n].z += szutil.g_maingame.g_mob[n].acc;
                    szutil.g_maingame.g_mob[n].acc -= 3;
                    if (szutil.g_maingame.g_mob[n].z <= 0) {
                        szutil.g_maingame.g_temp.skillDemage = 4;
                        szutil.g_maingame.applyMobDemage(n);
                        szutil.g_maingame.g_temp.skillDemage = 0;
                        szutil.g_maingame.g_mob[n].frame = 0;
                        szutil.g_maingame.g_mob[n].frame2 = 0;
                        szutil.g_maingame.g_mob[n].frame3 = 0;
                        if (this.pMC.g_hero.skillTree[0][11].master > 0) {
                            szutil.g_maingame.g_mob[n].state = 18;
                            szutil.g_maingame.g_mob[n].faint = (this.pMC.g_hero.skillTree[0][11].master + 2) * 15;
                        } else {
                            szutil.g_maingame.g_mob[n].state = 15;
                            szutil.g_maingame.g_mob[n].term = 6;
                        }
                        szutil.g_maingame.g_mob[n].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[n].id], 26, 4);
                        szutil.g_maingame.createHitEffect(n, 1);
                        break;
                    }
                    break;
                }
                case 30: {
                    // When the regen animation ends the mob drops into the coma behaviour.
                    if (frame == szutil.g_maingame.g_mob[n].maxframe) {
                        this.doMobAi_coma1(n);
                        break;
                    }
                    break;
                }
            }
        }
    }

    void playLosy(int i) {
        // state2 31 makes this NPC follow the hero. The target is recomputed every tick with a
        // fresh random radius, so it shifts slightly from tick to tick.
        if (szutil.g_maingame.g_npc[i].state2 == 31) {
            // target a point behind the hero, kept inside the map
            int dir = ((this.pMC.g_hero.dir + 4) % 8) * 45;
            szutil.g_maingame.g_npc[i].tx = this.pMC.g_hero.x + szutil.szRadiusX(dir, szutil.szRandRange(15, 35));
            szutil.g_maingame.g_npc[i].ty = this.pMC.g_hero.y + szutil.szRadiusY(dir, szutil.szRandRange(15, 35));
            // A target within 10 of the left edge (or the right and bottom edges, 20 at the top)
            // is pushed 40 back inward. For example, tx 5 becomes 45.
            if (szutil.g_maingame.g_npc[i].tx < 10) {
                szutil.g_maingame.g_npc[i].tx += 40;
            }
            if (szutil.g_maingame.g_npc[i].tx > szutil.g_maingame.g_game.mapWidth - 10) {
                szutil.g_maingame.g_npc[i].tx -= 40;
            }
            if (szutil.g_maingame.g_npc[i].ty < 20) {
                szutil.g_maingame.g_npc[i].ty += 40;
            }
            if (szutil.g_maingame.g_npc[i].ty > szutil.g_maingame.g_game.mapHeight - 10) {
                szutil.g_maingame.g_npc[i].ty -= 40;
            }
            switch (szutil.g_maingame.g_npc[i].state) {
                case 3:
                case 2: {
                    // Waiting or standing switches to moving once the target is more than 15 away.
                    if (szutil.szDistance(szutil.g_maingame.g_npc[i].x, szutil.g_maingame.g_npc[i].y, szutil.g_maingame.g_npc[i].tx, szutil.g_maingame.g_npc[i].ty) > 15) {
                        szutil.g_maingame.g_npc[i].state = 4;
                        break;
                    }
                    break;
                }
                case 4: {
                    if (szutil.szDistance(szutil.g_maingame.g_npc[i].x, szutil.g_maingame.g_npc[i].y, szutil.g_maingame.g_npc[i].tx, szutil.g_maingame.g_npc[i].ty) > 15) {
                        szutil.g_maingame.g_npc[i].angle = szutil.szFindAngle(szutil.g_maingame.g_npc[i].x, szutil.g_maingame.g_npc[i].y, szutil.g_maingame.g_npc[i].tx, szutil.g_maingame.g_npc[i].ty);
                        szutil.g_maingame.g_npc[i].dir = (short) szutil.szFindDir135(szutil.g_maingame.g_npc[i].angle);
                        // Moves at the hero's move_d speed so the NPC keeps pace with the hero.
                        szutil.g_maingame.moveNpc(i, this.pMC.g_hero.move_d);
                        break;
                    }
                    // Within 15 of the target the NPC snaps onto this tick's target, stops in
                    // state 3 and turns to face the hero.
                    szutil.g_maingame.g_npc[i].x = (short) szutil.g_maingame.g_npc[i].tx;
                    szutil.g_maingame.g_npc[i].y = (short) szutil.g_maingame.g_npc[i].ty;
                    szutil.g_maingame.g_npc[i].state = 3;
                    szutil.g_maingame.g_npc[i].angle = szutil.szFindAngle(szutil.g_maingame.g_npc[i].x, szutil.g_maingame.g_npc[i].y, this.pMC.g_hero.x, this.pMC.g_hero.y);
                    szutil.g_maingame.g_npc[i].dir = (short) szutil.szFindDir4590(szutil.g_maingame.g_npc[i].angle, i);
                    break;
                }
            }
        } else {
            switch (szutil.g_maingame.g_npc[i].state) {
                case 30: {
                    // Outside follow mode, state 30 returns to state 0 when its animation ends.
                    if (szutil.GET_FRAME(szutil.g_maingame.g_npc[i].frame) == szutil.g_maingame.g_npc[i].maxframe) {
                        szutil.g_maingame.g_npc[i].state = 0;
                        break;
                    }
                    break;
                }
            }
        }
    }

    void playMan(int i) {
        short state = szutil.g_maingame.g_npc[i].state;
    }
}
