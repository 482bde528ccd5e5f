package com.lanbevio.guardGame;

/**
 * Per-tick behaviour for boss pattern objects and two mob kinds, all kept in
 * szutil.g_maingame.g_mob. Slot 0 holds the boss. Its id picks the sprite sheet for every
 * animation started here, and its frame2 is advanced each time a pattern ends.
 */
class gblade_boos {
    /**
     * Must be assigned before playSkull or playSpear reach a hero check, because it is
     * dereferenced without a null test.
     */
    MainCanvas pMC;
    void playSillionEgg() {
        int i;

        for(i=1; i<17; i++) {
            if(szutil.g_maingame.g_mob[i].state == 2) {
                if(szutil.g_maingame.g_mob[i].frame == szutil.g_maingame.g_mob[i].maxframe) {
                    if(szutil.g_maingame.g_mob[i].frame2 == 0) {
                        szutil.g_maingame.g_mob[i].frame = 0;
                        szutil.g_maingame.g_mob[i].frame2 = 1;
                        szutil.g_maingame.g_mob[i].maxframe =
                                szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 17, 4);
                    }
                    else if(szutil.g_maingame.g_mob[i].frame2 == 1) {
                        int j;
                        // j runs downward so that slots 2 to 4 are still read as sources before
                        // the j=1 pass overwrites slots 1 to 4. For example, j=3 fills slots 9 to
                        // 12 from slot 3's position. For j=1, slot 1's x and y are read before the
                        // chained writes land.
                        for(j=4; j>0; j--) {
                            szutil.g_maingame.g_mob[(j<<2)  ].id =
                            szutil.g_maingame.g_mob[(j<<2)-1].id =
                            szutil.g_maingame.g_mob[(j<<2)-2].id =
                            szutil.g_maingame.g_mob[(j<<2)-3].id = 77;
                            szutil.g_maingame.g_mob[(j<<2)  ].state =
                            szutil.g_maingame.g_mob[(j<<2)-1].state =
                            szutil.g_maingame.g_mob[(j<<2)-2].state =
                            szutil.g_maingame.g_mob[(j<<2)-3].state = 9;
                            szutil.g_maingame.g_mob[(j<<2)  ].frame =
                            szutil.g_maingame.g_mob[(j<<2)-1].frame =
                            szutil.g_maingame.g_mob[(j<<2)-2].frame =
                            szutil.g_maingame.g_mob[(j<<2)-3].frame = 0;
                            szutil.g_maingame.g_mob[(j<<2)  ].frame2 =
                            szutil.g_maingame.g_mob[(j<<2)-1].frame2 =
                            szutil.g_maingame.g_mob[(j<<2)-2].frame2 =
                            szutil.g_maingame.g_mob[(j<<2)-3].frame2 = 0;
                            szutil.g_maingame.g_mob[(j<<2)  ].attack =
                            szutil.g_maingame.g_mob[(j<<2)-1].attack =
                            szutil.g_maingame.g_mob[(j<<2)-2].attack =
                            szutil.g_maingame.g_mob[(j<<2)-3].attack = 100;
                            szutil.g_maingame.g_mob[(j<<2)  ].x =
                            szutil.g_maingame.g_mob[(j<<2)-1].x =
                            szutil.g_maingame.g_mob[(j<<2)-2].x =
                            szutil.g_maingame.g_mob[(j<<2)-3].x = szutil.g_maingame.g_mob[j].x;
                            szutil.g_maingame.g_mob[(j<<2)  ].y =
                            szutil.g_maingame.g_mob[(j<<2)-1].y =
                            szutil.g_maingame.g_mob[(j<<2)-2].y =
                            szutil.g_maingame.g_mob[(j<<2)-3].y = szutil.g_maingame.g_mob[j].y;
                            // One shot goes out per diagonal, so each egg fans out into an X.
                            szutil.g_maingame.g_mob[(j<<2)  ].angle = 45;
                            szutil.g_maingame.g_mob[(j<<2)-1].angle = 135;
                            szutil.g_maingame.g_mob[(j<<2)-2].angle = 225;
                            szutil.g_maingame.g_mob[(j<<2)-3].angle = 315;
                            // 30 is the flight time in ticks, counted by frame2 in state 9.
                            szutil.g_maingame.g_mob[(j<<2)  ].maxframe =
                            szutil.g_maingame.g_mob[(j<<2)-1].maxframe =
                            szutil.g_maingame.g_mob[(j<<2)-2].maxframe =
                            szutil.g_maingame.g_mob[(j<<2)-3].maxframe = 30;
                        }
                        // Returns at once, so the burst fires only once, from whichever egg
                        // finishes first, and the new shots are not advanced in the same tick.
                        return;
                    }
                }
            }
            else if(szutil.g_maingame.g_mob[i].state == 9) {
                // A shot that hits the hero is removed on its own; the others keep flying.
                if(szutil.g_maingame.hitHeroCheck(i, 25, 0)) szutil.g_maingame.g_mob[i].Mob_init(-1);
                else {
                    szutil.g_maingame.moveMob(i, 8);
                    // The first shot to reach its lifetime clears all 16 slots and advances the
                    // boss phase.
                    if(++szutil.g_maingame.g_mob[i].frame2 >= szutil.g_maingame.g_mob[i].maxframe) {
                        for(int j=0; j<16; j++) szutil.g_maingame.g_mob[j+1].Mob_init(-1);
                        szutil.g_maingame.g_mob[0].frame2++;
                    }
                }
            }
        }
    }
    /**
     * Slots 1 to 4 sweep sideways with a downward beam, and slots 5 to 8 sweep up and down with a
     * beam to the right. Each beam lasts 150 ticks, then plays animations 14 and 15 before the
     * pattern ends.
     */
    void playSillionLaser() {
        int i;
        for(i=1; i<9; i++) {
            if(szutil.g_maingame.g_mob[i].state == 2) {
                if(szutil.g_maingame.g_mob[i].frame ==szutil. g_maingame.g_mob[i].maxframe) {
                    if(szutil.g_maingame.g_mob[i].frame2 == 0) {
                        szutil.g_maingame.g_mob[i].frame = 0;
                        szutil.g_maingame.g_mob[i].frame2 = 1;
                        szutil.g_maingame.g_mob[i].maxframe =
                                szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 12, 4);
                    }
                    else if(szutil.g_maingame.g_mob[i].frame2 == 1) {
                        szutil.g_maingame.g_mob[i].state = 9;
                        szutil.g_maingame.g_mob[i].frame = 0;
                        szutil.g_maingame.g_mob[i].frame2 = 0;
                        szutil.g_maingame.g_mob[i].maxframe = 150;
                    }
                }
            }
            else if(szutil.g_maingame.g_mob[i].state == 9) {
                // ta is the sweep direction: 0 moves toward x0-tx and 1 toward x0+tx. It flips
                // only after the position passes the bound, so the position can overshoot by up to
                // td.
                if(i < 5) {
                    if(szutil.g_maingame.g_mob[i].ta == 0) {
                        szutil.g_maingame.g_mob[i].x -= szutil.g_maingame.g_mob[i].td;
                        if(szutil.g_maingame.g_mob[i].x < szutil.g_maingame.g_mob[i].x0-szutil.g_maingame.g_mob[i].tx)
                            szutil.g_maingame.g_mob[i].ta = 1;
                    }
                    else if(szutil.g_maingame.g_mob[i].ta == 1) {
                        szutil.g_maingame.g_mob[i].x += szutil.g_maingame.g_mob[i].td;
                        if(szutil.g_maingame.g_mob[i].x > szutil.g_maingame.g_mob[i].x0+szutil.g_maingame.g_mob[i].tx)
                            szutil.g_maingame.g_mob[i].ta = 0;
                    }
                    if(szutil.g_maingame.g_mob[i].attack_time <= 0) {
                        // The beam hitbox is 10 wide and reaches from 10 to 550 below the mob.
                        if(szutil.g_maingame.hitHeroCheckRect(i, szutil.g_maingame.g_mob[i].x - 5
                                ,szutil.g_maingame.g_mob[i].y + 10
                                ,szutil.g_maingame.g_mob[i].x + 5
                                ,szutil.g_maingame.g_mob[i].y + 550)) {
                            // Sets a 5-tick wait before this beam can hit again. The wait is
                            // counted down only on ticks when no check is made.
                            szutil.g_maingame.g_mob[i].attack_time = 5;
                        }
                    } else szutil.g_maingame.g_mob[i].attack_time--;
                } else {
                    if(szutil.g_maingame.g_mob[i].ta == 0) {
                        szutil.g_maingame.g_mob[i].y -= szutil.g_maingame.g_mob[i].td;
                        if(szutil.g_maingame.g_mob[i].y < szutil.g_maingame.g_mob[i].y0-szutil.g_maingame.g_mob[i].ty)
                            szutil.g_maingame.g_mob[i].ta = 1;
                    } else if(szutil.g_maingame.g_mob[i].ta == 1) {
                        szutil.g_maingame.g_mob[i].y += szutil.g_maingame.g_mob[i].td;
                        if(szutil.g_maingame.g_mob[i].y > szutil.g_maingame.g_mob[i].y0+szutil.g_maingame.g_mob[i].ty)
                            szutil.g_maingame.g_mob[i].ta = 0;
                    }
                    if(szutil.g_maingame.g_mob[i].attack_time <= 0) {
                        // The beam hitbox is 540 long and 4 tall, to the right of the mob.
                        if(szutil.g_maingame.hitHeroCheckRect(i, szutil.g_maingame.g_mob[i].x + 10
                                ,szutil.g_maingame.g_mob[i].y - 2
                                ,szutil.g_maingame.g_mob[i].x + 550
                                ,szutil.g_maingame.g_mob[i].y + 2)) {
                            szutil.g_maingame.g_mob[i].attack_time = 5;
                        }
                    } else szutil.g_maingame.g_mob[i].attack_time--;
                }
                if(++szutil.g_maingame.g_mob[i].frame2 >= szutil.g_maingame.g_mob[i].maxframe) {
                    szutil.g_maingame.g_mob[i].state = 1;
                    szutil.g_maingame.g_mob[i].frame = 0;
                    szutil.g_maingame.g_mob[i].frame2 = 0;
                    szutil.g_maingame.g_mob[i].maxframe =
                            szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 14, 4);
                }
            }
            else if(szutil.g_maingame.g_mob[i].state == 1) {
                if(szutil.g_maingame.g_mob[i].frame ==szutil. g_maingame.g_mob[i].maxframe) {
                    if(szutil.g_maingame.g_mob[i].frame2 == 0) {
                        szutil.g_maingame.g_mob[i].frame = 0;
                        szutil.g_maingame.g_mob[i].frame2 = 1;
                        szutil.g_maingame.g_mob[i].maxframe =
                                szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 15, 4);
                    }
                    else if(szutil.g_maingame.g_mob[i].frame2 == 1) {
                        // Whichever laser finishes its closing animation first clears all eight
                        // slots and advances the boss phase.
                        for(int j=0; j<8; j++)
                            szutil.g_maingame.g_mob[j+1].Mob_init(-1);
                        szutil.g_maingame.g_mob[0].frame2++;
                    }
                }
            }
        }
    }
    /**
     * Ten shock zones cycle through three states. State 2 arms a zone, 9 keeps it active, and 0
     * plays closing animation 21 before the slot is cleared.
     */
    void playSillionShock() {
        for(int i=1; i<11; i++) {
            switch(szutil.g_maingame.g_mob[i].state) {
                case 0: if(szutil.g_maingame.g_mob[i].frame == szutil.g_maingame.g_mob[i].maxframe) {
                    szutil.g_maingame.g_mob[i].Mob_init(-1);
                } break;
                case 2: if(szutil.g_maingame.g_mob[i].frame == szutil.g_maingame.g_mob[i].maxframe) {
                    szutil.g_maingame.g_mob[i].state = 9;
                    szutil.g_maingame.g_mob[i].frame = 0;
                    // frame2 is not reset here, so the active time counts up from whatever frame2
                    // holds. Starting from 0, the strict '>' test keeps a zone active for 31
                    // ticks.
                    szutil.g_maingame.g_mob[i].maxframe = 30;
                } break;
                case 9:
                    if(szutil.g_maingame.g_mob[i].attack_time <= 0) {
                        if(szutil.g_maingame.hitHeroCheck(i, 40, 0)) {
                            // One hit puts every zone on a 7-tick wait, so overlapping zones
                            // cannot stack damage in the same moment.
                            for(int j=1; j<11; j++) {
                                szutil.g_maingame.g_mob[j].attack_time = 7;
                            }
                        }
                    } else szutil.g_maingame.g_mob[i].attack_time--;
                    szutil.g_maingame.g_mob[i].frame2++;
                    if(szutil.g_maingame.g_mob[i].frame2 > szutil.g_maingame.g_mob[i].maxframe) {
                        szutil.g_maingame.g_mob[i].state = 0;
                        szutil.g_maingame.g_mob[i].frame = 0;
                        szutil.g_maingame.g_mob[i].maxframe =
                                szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 21, 4);
                    }
                    break;
            }
        }
    }

    void playSkull(int m) {
        // frame packs a frame index and a term. af and at are unpacked once here but used only in
        // state 9.
        int af=szutil.GET_FRAME(szutil.g_maingame.g_mob[m].frame), at=szutil.GET_TERM(szutil.g_maingame.g_mob[m].frame);
        switch(szutil.g_maingame.g_mob[m].state) {
            case  0: doMobAi_dead(m); break; // 사망
            case  1: doMobAi_coma2(m); break; // 기절
            case  2: doMobAi_wait1(m, 120); break; // 대기
            case  3: doMobAi_stop2(m, 10, 42); break; // 경직
            case  4: // 추적
                doMobAi_move2(m, 40);
                break;
            case  5: doMobBack(m); break; // 후진
            case  7: doMobRoadMove(m, 8); break;
            case  8: doMobAi_atkMove(m, 40); break;
            case  9: // 돌진공격
                // Damage and the lunge happen only on frame 5 with term 0, which is once per
                // attack animation.
                if(af == 5 && at == 0) {
                    szutil.g_maingame.hitHeroCheck(m, 50, 20);
                    szutil.g_maingame.moveMob(m, 8);
                }
                if(af == szutil.g_maingame.g_mob[m].maxframe) {
                    szutil.g_maingame.g_mob[m].state = 22;
                    // When the charge ends, the skull turns toward (tx, ty) and backs off in state
                    // 22 with a random wait. Hard mode 3 uses a 20-40 wait instead of 15-35.
                    szutil.g_maingame.g_mob[m].angle =
                            szutil.szFindAngle(szutil.g_maingame.g_mob[m].x, szutil.g_maingame.g_mob[m].y,
                                    szutil.g_maingame.g_mob[m]. tx, szutil.g_maingame.g_mob[m].ty);
                    szutil.g_maingame.g_mob[m].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[m].angle,
                            szutil.g_maingame.g_mob[m].id);
                    szutil.g_maingame.g_mob[m].term = 10;
                    if(pMC.g_hero.hardMode == 3)
                        szutil.g_maingame.g_mob[m].attack_time = szutil.szRandRange(20, 40);
                    else szutil.g_maingame.g_mob[m].attack_time = szutil.szRandRange(15, 35);
                    szutil.g_maingame.g_mob[m].frame = 0;
                } break;
            case 15: doMobAi_shock1(m); break;
            case 16: doMobAi_shock2(m); break;
            case 17:
            case 18:
                // States 17 and 18 count faint down and return to waiting state 2 only when it
                // reaches exactly 0.
                szutil.g_maingame.g_mob[m].faint--;
                if(szutil.g_maingame.g_mob[m].faint == 0) {
                    szutil.g_maingame.g_mob[m].state = 2;
                }
                break;
            case 19: doMobAi_regen(m); break;
            case 21: doMobAi_patrol(m, 120); break; // 배회
            case 22: doMobAi_atkBack(m); break;
            case 29: // 공중에서 낙하 후 착지 시 피해
                // The fall works like gravity: acc drops by 3 each tick. For example, from z 30
                // with acc 0, z goes 30, 27, 21, 12, 0, landing on the fifth tick.
                szutil.g_maingame.g_mob[m].z += szutil.g_maingame.g_mob[m].acc;
                szutil.g_maingame.g_mob[m].acc -= 3;
                if(szutil.g_maingame.g_mob[m].z <= 0) {
                    // skillDemage is set to 4 only around this call, so the landing hit uses it
                    // and later damage does not.
                    szutil.g_maingame.g_temp.skillDemage = 4;
                    szutil.g_maingame.applyMobDemage(m);
                    szutil.g_maingame.g_temp.skillDemage = 0;
                    szutil.g_maingame.g_mob[m].frame = 0;
                    szutil.g_maingame.g_mob[m].frame2 = 0;
                    szutil.g_maingame.g_mob[m].frame3 = 0;
                    if(pMC.g_hero.skillTree[0][11].master > 0) {
                        szutil.g_maingame.g_mob[m].state = 18; // 기절상태
                        // Stun length grows with the skill level. Level 1 gives (1+2)*15 = 45
                        // ticks, and level 3 gives 75.
                        szutil.g_maingame.g_mob[m].faint = (pMC.g_hero.skillTree[0][11].master+2)*15;
                    } else {
                        szutil.g_maingame.g_mob[m].state = 15; // 충격상태
                        szutil.g_maingame.g_mob[m].term = 6;
                    }
                    szutil.g_maingame.g_mob[m].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id],
                            26, 4);
                    szutil.g_maingame.createHitEffect(m, 1);
                } break;
        }
    }

    /**
     * Spears in states above 2 fly 10 units per tick along angle, with maxframe as their remaining
     * life.
     */
    void playSpear(int s) {
        if(szutil.g_maingame.g_mob[s].state > 2) {
            if(--szutil.g_maingame.g_mob[s].maxframe <= 0) szutil.g_maingame.g_mob[s].Mob_init(-1);
            else {
                szutil.g_maingame.g_mob[s].x += szutil.szRadiusX(szutil.g_maingame.g_mob[s].angle, 10);
                szutil.g_maingame.g_mob[s].y += szutil.szRadiusY(szutil.g_maingame.g_mob[s].angle, 10);
                // The hitbox shape depends on the slot: slots 0 and 4 use 84 by 10, slots 2 and 6
                // use 10 by 84, and all others use 60 by 54.
                if(s==0||s==4) {
                    if(szutil.g_maingame.hitHeroCheckRect(s,
                            szutil.g_maingame.g_mob[s].x - 42,szutil.g_maingame.g_mob[s].y - 5,
                            szutil.g_maingame.g_mob[s].x + 42,szutil.g_maingame.g_mob[s].y + 5)) {
                        szutil.g_maingame.g_mob[s].Mob_init(-1);
                        // A hit removes the spear and puts every skill slot of kind 2 on a
                        // cooldown of 5.
                        for(int i=0; i<8; i++)
                            if(pMC.g_hero.skillSlot[i].kind == 2) szutil.g_maingame.doSetCoolTime(i, 5);
                    }
                } else if(s==2||s==6) {
                    if(szutil.g_maingame.hitHeroCheckRect(s,
                            szutil.g_maingame.g_mob[s].x - 5,szutil.g_maingame.g_mob[s].y - 42,
                            szutil.g_maingame.g_mob[s].x + 5,szutil.g_maingame.g_mob[s].y + 42)) {
                        szutil.g_maingame.g_mob[s].Mob_init(-1);
                        for(int i=0; i<8; i++)
                            if(pMC.g_hero.skillSlot[i].kind == 2) szutil.g_maingame.doSetCoolTime(i, 5);
                    }
                } else {
                    if(szutil.g_maingame.hitHeroCheckRect(s,
                            szutil.g_maingame.g_mob[s].x - 30,szutil.g_maingame.g_mob[s].y - 27,
                            szutil.g_maingame.g_mob[s].x + 30,szutil.g_maingame.g_mob[s].y + 27)) {
                        szutil.g_maingame.g_mob[s].Mob_init(-1);
                        for(int i=0; i<8; i++)
                            if(pMC.g_hero.skillSlot[i].kind == 2) szutil.g_maingame.doSetCoolTime(i, 5);
                    }
                }
            }
        }
    }
}
