package com.lanbevio.guardGame;

/**
 * Per-tick update for this hero's skills. Slots in g_PinkSkill are shared by range: 0-4 magic
 * balls, 0-11 combo 6 strikes, 12 and 13 lasting areas, 14-17 poison fog, 18-22 second magic
 * balls, 24-28 electrons. g_Skeleton uses slots 0-3.
 */
public class Hero_LutoCriff {
    Mob[] g_Skeleton;
    int[][] hitStart_Pink;
    PinkSkill[] g_PinkSkill;
    MainCanvas pMC;

    /**
     * Runs once per tick. It first handles the hero's current action, then advances the skill
     * slots that outlive a cast, the curse timer and the acc countdown. Any early return (path
     * link in action 4, curse limit reached in combo 8, acc hold) skips all of that later upkeep
     * for that tick.
     */
    void PlayPinksPeil() {
        // frame and term are unpacked from the packed hero.frame value. The frame == N && term ==
        // 0 tests below fire once, on the first tick of frame N.
        int frame = szutil.GET_FRAME(pMC.g_hero.frame);
        int term = szutil.GET_TERM(pMC.g_hero.frame);
        int i;
        // Bullet spawn offsets per facing (dir / 2 - 1), per odd/even count layout, per bullet
        short[][][] nBulletXPos = new short[][][]{
                {{0, -10, 10, -20, 20}, {-15, 15, -45, 45, 0}},
                {{-20, -19, -19, -18, -18}, {-20, -20, -20, -20, 0}},
                {{0, -10, 10, -20, 20}, {-15, 15, -45, 45, 0}}
        };
        short[][][] nBulletYPos = new short[][][]{
                {{-40, -38, -38, -36, -36}, {-40, -40, -40, -40, 0}},
                {{-10, 0, -20, 10, -30}, {-20, 10, -50, 40, 0}},
                {{10, 8, 8, 6, 6}, {10, 10, 10, 10, 0}}
        };
        short[][][] nangle = new short[][][]{
                {{90, 113, 67, 135, 45}, {90, 90, 90, 90, 0}},
                {{180, 203, 157, 225, 135}, {180, 180, 180, 180, 0}},
                {{270, 247, 293, 225, 315}, {270, 270, 270, 270, 0}}
        };
        // Rows 0/1 are upward angles for odd/even counts, and rows 2/3 are sideways. They are
        // indexed by layout, or layout + 2, and by slot - 24.
        short[][] nBulletAngle = new short[][]{
                {90, 113, 67, 135, 45},
                {103, 77, 126, 54, 90},
                {180, 203, 157, 225, 135},
                {192, 169, 215, 146, 180}
        };
        short[][][] nSpreadXPos = new short[][][]{
                {{34, 34, 34, -34}, {34, 34, -34, -34}},
                {{0, -30, 30, 0}, {-30, 30, -30, 30}}
        };
        short[][][] nSpreadYPos = new short[][][]{
                {{-15, -30, 30, -15}, {-30, 30, -30, 30}},
                {{-60, -60, -60, 60}, {-60, -60, 60, 60}}
        };
        switch (pMC.g_hero.action) {
            case 1:
                // Zoom grows 3 per tick until it reaches at least 124. From 100 that takes 8
                // ticks.
                if (szutil.g_grp.zoom < 124) {
                    szutil.g_maingame.g_ani.zoomState = 1;
                    szutil.g_maingame.g_ani.delayState = 1;
                    szutil.g_grp.zoom += 3;
                }
                if (frame == pMC.g_hero.maxframe) {
                    szutil.g_maingame.goGameOver();
                }
                break;
            case 4:
                szutil.g_maingame.moveHero(pMC.g_hero.move_d, true);
                // If checkLink succeeds, the return skips all skill upkeep for this tick.
                if (szutil.g_maingame.checkLink()) {
                    return;
                }
                break;
            case 6:
                // The six moves all happen in the single tick when term is 1. The next tick, with
                // term 0, returns to action 3. term is checked before it is decremented.
                if (pMC.g_hero.term == 1) {
                    szutil.g_maingame.moveHero(12, false);
                    szutil.g_maingame.moveHero(12, false);
                    szutil.g_maingame.moveHero(12, false);
                    szutil.g_maingame.moveHero(12, false);
                    szutil.g_maingame.moveHero(12, false);
                    szutil.g_maingame.moveHero(12, false);
                } else if (pMC.g_hero.term == 0) {
                    pMC.g_hero.action = 3;
                    pMC.g_keyDelay = 0;
                }
                if (pMC.g_hero.term > 0) {
                    --pMC.g_hero.term;
                }
                break;
            case 7:
                // Follow the computed road, stepping two cells at a time where possible
                int nStep = 1;
                if (szutil.g_maingame.g_road.nLastCount_hero > 1) {
                    nStep = 2;
                }
                // heroRoad holds cell indices packed as y * mapW + x and is walked from the end.
                // nLastCount_hero must be at least 1 here. Example: mapW 20, cell 47 gives x 7, y
                // 2, so the target pixel is (120, 46), centred across the 16-pixel cell and near
                // its bottom.
                int cellX = szutil.g_maingame.g_road.heroRoad[szutil.g_maingame.g_road.nLastCount_hero - nStep] % szutil.g_maingame.g_game.mapW;
                int cellY = szutil.g_maingame.g_road.heroRoad[szutil.g_maingame.g_road.nLastCount_hero - nStep] / szutil.g_maingame.g_game.mapW;
                int nDist = szutil.szDistance(pMC.g_hero.x, pMC.g_hero.y, cellX * 16 + 8, cellY * 16 + 14);
                // Within 2 pixels counts as arrived. The next cell is picked at once so the hero
                // does not stand still for a tick.
                if (nDist < 2) {
                    szutil.g_maingame.g_road.nLastCount_hero -= nStep;
                    if (szutil.g_maingame.g_road.nLastCount_hero <= 0) {
                        szutil.g_maingame.g_ani.shakeDist = pMC.g_hero.move_d;
                        szutil.g_maingame.g_road.bStartMove = false;
                        pMC.g_hero.action = 3;
                        break;
                    } else {
                        nStep = 1;
                        if (szutil.g_maingame.g_road.nLastCount_hero > 1) {
                            nStep = 2;
                        }
                        cellX = szutil.g_maingame.g_road.heroRoad[szutil.g_maingame.g_road.nLastCount_hero - nStep] % szutil.g_maingame.g_game.mapW;
                        cellY = szutil.g_maingame.g_road.heroRoad[szutil.g_maingame.g_road.nLastCount_hero - nStep] / szutil.g_maingame.g_game.mapW;
                        nDist = szutil.szDistance(pMC.g_hero.x, pMC.g_hero.y, cellX * 16 + 8, cellY * 16 + 14);
                    }
                }
                pMC.g_hero.angle = szutil.szFindAngle(pMC.g_hero.x, pMC.g_hero.y, cellX * 16 + 8, cellY * 16 + 14);
                // 45 and 225 are mapped by hand to facings 0 and 4 rather than left to
                // szFindDir90.
                if (pMC.g_hero.angle == 45) {
                    pMC.g_hero.dir = 0;
                } else if (pMC.g_hero.angle == 225) {
                    pMC.g_hero.dir = 4;
                } else {
                    pMC.g_hero.dir = szutil.szFindDir90(pMC.g_hero.angle);
                }
                // Clamping to move_d stops the hero overshooting the cell. shakeDist gets the
                // distance actually moved.
                if (nDist > pMC.g_hero.move_d) {
                    nDist = pMC.g_hero.move_d;
                }
                szutil.g_maingame.g_ani.shakeDist = nDist;
                pMC.g_hero.x += szutil.szRadiusX(pMC.g_hero.angle, nDist);
                pMC.g_hero.y += szutil.szRadiusY(pMC.g_hero.angle, nDist);
                break;
            case 9:
                // Basic attack hits land only while acc is not running. Each stage hits once, on
                // the first tick of frame 1. Stage 3 has a larger reach, and shakes the screen
                // only if something was hit.
                if (pMC.g_hero.acc <= 0) {
                    if (pMC.g_hero.combo == 1) {
                        if (frame == 1 && term == 0) {
                            _Sound.szPlaySound("attack_10", false, 1);
                            szutil.g_maingame.hitMobCheck(45, hitStart_Pink[(pMC.g_hero.dir >> 1)][0], hitStart_Pink[(pMC.g_hero.dir >> 1)][1]);
                        }
                    } else if (pMC.g_hero.combo == 2) {
                        if (frame == 1 && term == 0) {
                            _Sound.szPlaySound("attack_10", false, 1);
                            szutil.g_maingame.moveHero(2, false);
                            if (term == 0) {
                                szutil.g_maingame.hitMobCheck(45, hitStart_Pink[(pMC.g_hero.dir >> 1)][0], hitStart_Pink[(pMC.g_hero.dir >> 1)][1]);
                            }
                        }
                    } else if (pMC.g_hero.combo == 3) {
                        if (frame == 1 && term == 0) {
                            _Sound.szPlaySound("attack_10", false, 1);
                            if (szutil.g_maingame.hitMobCheck(50, hitStart_Pink[(pMC.g_hero.dir >> 1)][0], hitStart_Pink[(pMC.g_hero.dir >> 1)][1])) {
                                szutil.g_maingame.g_ani.shakeValue = 8;
                            }
                        }
                    }
                }
                if (frame == pMC.g_hero.maxframe) {
                    // In game state 28 each finished stage adds 1 to eventTerm1, and the third
                    // stage adds 3.
                    if (pMC.g_gameState == 28) {
                        ++szutil.g_maingame.g_ani.eventTerm1;
                        if (pMC.g_hero.combo == 3) {
                            szutil.g_maingame.g_ani.eventTerm1 += 2;
                        }
                    }
                    // Chains into the next stage while next is above combo, using animation index
                    // combo + 1. Otherwise the chain resets.
                    if (pMC.g_hero.combo < pMC.g_hero.next) {
                        pMC.g_hero.frame = 0;
                        ++pMC.g_hero.combo;
                        pMC.g_hero.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprPinksPeil, pMC.g_hero.combo + 1, 4);
                        break;
                    } else {
                        pMC.g_hero.action = 3;
                        pMC.g_hero.frame = 0;
                        pMC.g_hero.combo = 0;
                        pMC.g_hero.next = 0;
                    }
                }
                break;
            case 10:
                // In warm-up, the cast waits until the warm-up animation ends or term reaches 0.
                // Then the skill's own animation is loaded. Combos with no skill sprite get a
                // 4-frame length here.
                if (szutil.g_maingame.g_ani.skillWarming == 1) {
                    if (pMC.g_hero.frame == pMC.g_hero.maxframe || pMC.g_hero.term == 0) {
                        if (pMC.g_hero.combo == 2) {
                            pMC.g_hero.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill1, 0, 4);
                        } else if (pMC.g_hero.combo == 3) {
                            pMC.g_hero.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill2, 0, 4);
                        } else if (pMC.g_hero.combo == 4) {
                            pMC.g_hero.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill3, 0, 4);
                        } else if (pMC.g_hero.combo == 5) {
                            pMC.g_hero.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill4, 0, 4);
                        } else if (pMC.g_hero.combo == 9) {
                            pMC.g_hero.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill9, 0, 4);
                        } else if (pMC.g_hero.combo == 10) {
                            pMC.g_hero.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill10, 0, 4);
                        } else if (pMC.g_hero.combo == 11) {
                            pMC.g_hero.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill11, 0, 4);
                        } else {
                            pMC.g_hero.maxframe = 4;
                        }
                        // Zeroing the local frame and term as well lets the frame==0 && term==0
                        // setup branches below run in this same tick.
                        frame = (term = pMC.g_hero.frame = 0);
                        szutil.g_maingame.g_ani.skillWarming = 0;
                        szutil.g_maingame.g_ani.zoomState = 0;
                        pMC.g_hero.z = 0;
                    } else {
                        // While warming up, only term counts down. The break keeps every combo
                        // branch and the shared cast end from running.
                        if (pMC.g_hero.term > 0) {
                            --pMC.g_hero.term;
                        }
                        break;
                    }
                }
                if (pMC.g_hero.combo == 1) {
                    // Capped at 5 because only slots 0-4 hold these balls.
                    int nCount = szutil.szMin(5, pMC.g_hero.skillTree[0][1].master + szutil.g_maingame.g_pass.addSkill);
                    if (frame == 0 && term == 0) {
                        _Sound.szPlaySound("f_skill_1", false, 1);
                        for (i = 0; i < 5; ++i) {
                            // All five slots are cleared first so a smaller cast leaves no balls
                            // from an earlier one.
                            g_PinkSkill[i].PinkSkill_init(-1);
                        }
                        int dir = 1;
                        // Odd counts use layout 0, which has a centre bullet. Even counts use
                        // layout 1, for example x offsets -15, 15, -45, 45 for four balls.
                        if (nCount == 1 || nCount == 3 || nCount == 5) {
                            dir = 0;
                        }
                        i = 0;
                        while (i < nCount) {
                            g_PinkSkill[i].dir = pMC.g_hero.dir;
                            if (pMC.g_hero.dir != 0) {
                                // dir / 2 - 1 maps facings 2, 4 and 6 to rows 0, 1 and 2. Facing 0
                                // would give -1, so it has its own branch.
                                g_PinkSkill[i].x = pMC.g_hero.x + nBulletXPos[pMC.g_hero.dir / 2 - 1][dir][i];
                                g_PinkSkill[i].y = pMC.g_hero.y + nBulletYPos[pMC.g_hero.dir / 2 - 1][dir][i];
                                g_PinkSkill[i].angle = nangle[pMC.g_hero.dir / 2 - 1][dir][i];
                            } else if (pMC.g_hero.dir == 0) {
                                // Facing 0 mirrors the facing-2 layout
                                g_PinkSkill[i].x = pMC.g_hero.x - nBulletXPos[1][dir][i];
                                g_PinkSkill[i].y = pMC.g_hero.y + nBulletYPos[1][dir][i];
                                // These offsets turn the facing-2 angles into a fan around 0. With
                                // an odd count the five balls get 0, 338, 22, 315 and 45.
                                if (i == 0 || dir == 1) {
                                    g_PinkSkill[i].angle = nangle[1][dir][i] - 180;
                                } else if (i == 2) {
                                    g_PinkSkill[i].angle = nangle[1][dir][i] - 135;
                                } else if (i == 4) {
                                    g_PinkSkill[i].angle = nangle[1][dir][i] - 90;
                                } else if (i == 1) {
                                    g_PinkSkill[i].angle = nangle[1][dir][i] + 135;
                                } else if (i == 3) {
                                    g_PinkSkill[i].angle = nangle[1][dir][i] + 90;
                                }
                            }
                            g_PinkSkill[i].id = 1;
                            g_PinkSkill[i].state = 2;
                            g_PinkSkill[i].maxframe = 30;
                            ++i;
                        }
                    } else if (frame == 1 && term == 0) {
                        // Frame 1 launches only the balls spawned this cast.
                        for (i = 0; i < nCount; ++i) {
                            g_PinkSkill[i].state = 4;
                        }
                    }
                    if (frame == pMC.g_hero.maxframe && pMC.g_gameState == 28) {
                        szutil.g_maingame.g_ani.shake = 0;
                        szutil.g_maingame.g_ani.shakepos = 0;
                        szutil.g_maingame.g_ani.shakeValue = 0;
                        szutil.g_maingame.g_ani.eventTerm1 = 1;
                    }
                } else if (pMC.g_hero.combo == 2) {
                    if (frame == 0 && term == 0) {
                        _Sound.szPlaySound("f_skill_2", false, 0);
                        for (i = 0; i < 6; ++i) {
                            g_PinkSkill[24 + i].PinkSkill_init(-1);
                        }
                        int dir = 0;
                        // Bullet count is master + 1 in slots 24 and up, and slot 29 is always
                        // skipped. Parity is the reverse of combo 1: an odd master means an even
                        // count and uses rows 1/3. Example: master 1 gives two electrons at 103
                        // and 77 degrees.
                        if (pMC.g_hero.skillTree[0][3].master == 1 || pMC.g_hero.skillTree[0][3].master == 3 || pMC.g_hero.skillTree[0][3].master == 5) {
                            dir = 1;
                        }
                        i = 24;
                        while (i < 24 + pMC.g_hero.skillTree[0][3].master + 1) {
                            if (i != 29) {
                                g_PinkSkill[i].dir = pMC.g_hero.dir;
                                if (pMC.g_hero.dir == 0) {
                                    g_PinkSkill[i].x = pMC.g_hero.x + 20;
                                    g_PinkSkill[i].y = pMC.g_hero.y - 10;
                                    // Facing 0 turns the sideways angle by 180 and keeps it inside
                                    // 0..360, so 192 becomes 12 and 169 becomes 349.
                                    if (nBulletAngle[dir + 2][i - 24] > 180) {
                                        g_PinkSkill[i].angle = nBulletAngle[dir + 2][i - 24] - 180;
                                    } else {
                                        g_PinkSkill[i].angle = nBulletAngle[dir + 2][i - 24] + 180;
                                    }
                                } else if (pMC.g_hero.dir == 2) {
                                    g_PinkSkill[i].x = pMC.g_hero.x;
                                    g_PinkSkill[i].y = pMC.g_hero.y - 30;
                                    g_PinkSkill[i].angle = nBulletAngle[dir][i - 24];
                                } else if (pMC.g_hero.dir == 4) {
                                    g_PinkSkill[i].x = pMC.g_hero.x - 20;
                                    g_PinkSkill[i].y = pMC.g_hero.y - 10;
                                    g_PinkSkill[i].angle = nBulletAngle[dir + 2][i - 24];
                                } else if (pMC.g_hero.dir == 6) {
                                    g_PinkSkill[i].x = pMC.g_hero.x;
                                    g_PinkSkill[i].y = pMC.g_hero.y + 10;
                                    g_PinkSkill[i].angle = nBulletAngle[dir][i - 24] - 180;
                                }
                                g_PinkSkill[i].id = 2;
                                // Integer scaling by 1.5. Master 2 gives 20, then 20 * 15 / 10 =
                                // 30 ticks.
                                g_PinkSkill[i].term = pMC.g_hero.skillTree[0][5].master * 5 + 10;
                                g_PinkSkill[i].term = g_PinkSkill[i].term * 15 / 10;
                                g_PinkSkill[i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill1, 2, 2);
                                g_PinkSkill[i].state = 2;
                            }
                            ++i;
                        }
                    } else if (frame == 1 && term == 0) {
                        i = 24;
                        while (i < 24 + pMC.g_hero.skillTree[0][3].master + 1) {
                            if (i != 29) {
                                g_PinkSkill[i].state = 4;
                            }
                            ++i;
                        }
                    }
                } else if (pMC.g_hero.combo == 3) {
                    // At the end of the cast, slot 12 becomes a lasting area. Its term is count *
                    // 150 + 50 ticks, so count 2 gives 350. applyHeroAbility runs here and again
                    // when the area ends.
                    int count = pMC.g_hero.skillTree[0][7].master + szutil.g_maingame.g_pass.addSkill;
                    if (pMC.g_hero.frame == pMC.g_hero.maxframe) {
                        g_PinkSkill[12].id = 3;
                        g_PinkSkill[12].term = count * 10 * 15 + 50;
                        g_PinkSkill[12].damage = (short) (pMC.g_hero.skillTree[0][6].master * 10);
                        g_PinkSkill[12].angle = pMC.g_hero.skillTree[0][8].master * 5;
                        g_PinkSkill[12].frame = 0;
                        g_PinkSkill[12].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill2, 2, 4) - 1;
                        szutil.g_maingame.applyHeroAbility();
                    }
                } else if (pMC.g_hero.combo == 4) {
                    // Two-stage cast driven by z. In the second animation, frame 2 puts live mobs
                    // with id below 65 inside 130 x 80 of the hero into state 29. Frame 3 damages
                    // mobs with id 65 or more in the same box.
                    if (pMC.g_hero.z == 1) {
                        if (frame == 1 && term == 0) {
                            _Sound.szPlaySound("f_skill_4", false, 1);
                        }
                        if (frame == 2 && term == 0) {
                            for (i = 0; i < szutil.g_maingame.g_count.mob; ++i) {
                                if (pMC.g_hero.x - 130 <= szutil.g_maingame.g_mob[i].x && pMC.g_hero.x + 130 >= szutil.g_maingame.g_mob[i].x && pMC.g_hero.y - 80 <= szutil.g_maingame.g_mob[i].y && pMC.g_hero.y + 80 >= szutil.g_maingame.g_mob[i].y && szutil.g_maingame.g_mob[i].id < 65 && szutil.g_maingame.g_mob[i].state > 0) {
                                    szutil.g_maingame.g_mob[i].state = 29;
                                    szutil.g_maingame.g_mob[i].z = 0;
                                    szutil.g_maingame.g_mob[i].acc = 24;
                                }
                            }
                        } else if (frame == 3 && term == 0) {
                            for (i = 0; i < szutil.g_maingame.g_count.mob; ++i) {
                                if (pMC.g_hero.x - 130 <= szutil.g_maingame.g_mob[i].x && pMC.g_hero.x + 130 >= szutil.g_maingame.g_mob[i].x && pMC.g_hero.y - 80 <= szutil.g_maingame.g_mob[i].y && pMC.g_hero.y + 80 >= szutil.g_maingame.g_mob[i].y && szutil.g_maingame.g_mob[i].id >= 65) {
                                    szutil.g_maingame.applyMobDemage(i);
                                    szutil.g_maingame.createHitEffect(i, 1);
                                }
                            }
                        }
                    }
                    // The first animation restarts as animation 2 with z = 1. After the second
                    // one, z returns to 0 and the sprite is released.
                    if (pMC.g_hero.frame == pMC.g_hero.maxframe) {
                        if (pMC.g_hero.z == 0) {
                            pMC.g_hero.z = 1;
                            pMC.g_hero.frame = 0;
                            pMC.g_hero.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill3, 2, 4);
                        } else if (pMC.g_hero.z == 1) {
                            pMC.g_hero.z = 0;
                            g_PinkSkill[0].PinkSkill_init(-1);
                            szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill3);
                        }
                    }
                } else if (pMC.g_hero.combo == 5) {
                    // The first tick only places slot 13 above the hero. At cast end it becomes id
                    // 4, with term (count * 10 + 10) * 15, so count 1 gives 300 ticks. Its angle
                    // is then reused as a 15-tick pulse timer.
                    if (frame == 0 && term == 0) {
                        _Sound.szPlaySound("f_skill_5", false, 0);
                        g_PinkSkill[13].x = pMC.g_hero.x;
                        g_PinkSkill[13].y = pMC.g_hero.y - 30;
                        g_PinkSkill[13].frame = 0;
                    } else {
                        if (pMC.g_hero.frame == pMC.g_hero.maxframe) {
                            int count = pMC.g_hero.skillTree[0][13].master + szutil.g_maingame.g_pass.addSkill;
                            g_PinkSkill[13].id = 4;
                            g_PinkSkill[13].term = (count * 10 + 10) * 15;
                            g_PinkSkill[13].angle = 15;
                            g_PinkSkill[13].frame = 0;
                            g_PinkSkill[13].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill4, 2, 4) - 1;
                        }
                    }
                } else if (pMC.g_hero.combo == 6) {
                    // Spawns nCount + 7 strikes, at most 12, matching the 12-slot cleanup below.
                    // Each lands at a random point within 100 of the hero. Strike i is delayed i *
                    // 5 ticks, and slot 0 fires at once.
                    int nCount = szutil.szMin(5, pMC.g_hero.skillTree[0][16].master + szutil.g_maingame.g_pass.addSkill);
                    if (frame == 0 && term == 0) {
                        for (i = 0; i < nCount + 7; ++i) {
                            g_PinkSkill[i].x = szutil.szRandRange(pMC.g_hero.x - 100, pMC.g_hero.x + 100);
                            g_PinkSkill[i].y = szutil.szRandRange(pMC.g_hero.y - 100, pMC.g_hero.y + 100);
                            g_PinkSkill[i].state = 3;
                            g_PinkSkill[i].term = i * 5;
                            g_PinkSkill[i].frame = 0;
                            g_PinkSkill[i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill5, 0, 4) - 1;
                        }
                        pMC.g_hero.maxframe = (szutil.szInitAni(szutil.g_maingame.g_sprSkill5, 0, 4) - 1) * (pMC.g_hero.skillTree[0][16].master + 7);
                        _Sound.szPlaySound("f_skill_6", false, 0);

                        // Chance of master * 5 percent to reset the current slot's cooldown.
                        if (szutil.szRandMax(100) < pMC.g_hero.skillTree[0][15].master * 5) {
                            szutil.g_maingame.g_passSkill.coolTime[szutil.g_maingame.g_passSkill.currentSlot] = 0;
                        }

                        g_PinkSkill[0].state = 9;
                        g_PinkSkill[0].term = 0;
                        // Moving past frame 0 keeps this setup from running again.
                        ++pMC.g_hero.frame;
                        pMC.g_hero.z = 1;
                    } else {
                        for (i = 0; i < nCount + 7; ++i) {
                            if (g_PinkSkill[i].term > 0) {
                                if (--g_PinkSkill[i].term <= 0) {
                                    _Sound.szPlaySound("f_skill_6", false, 0);
                                    g_PinkSkill[i].state = 9;
                                }
                            } else if (g_PinkSkill[i].frame == 3) {
                                szutil.g_maingame.hitMobCheck(60, g_PinkSkill[i].x - pMC.g_hero.x, g_PinkSkill[i].y - pMC.g_hero.y);
                                szutil.g_maingame.g_ani.shake = 2;
                                szutil.g_maingame.g_ani.shakepos = 0;
                            } else if (g_PinkSkill[i].frame == g_PinkSkill[i].maxframe) {
                                g_PinkSkill[i].state = 0;
                            }
                        }
                        // The last strike slot going idle ends the cast. frame is forced to
                        // maxframe so the shared cast end below fires.
                        if (g_PinkSkill[nCount + 6].state == 0) {
                            for (i = 0; i < 12; ++i) {
                                g_PinkSkill[i].PinkSkill_init(-1);
                            }
                            szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill5);
                            pMC.g_hero.frame = pMC.g_hero.maxframe;
                        }
                    }
                } else if (pMC.g_hero.combo == 7) {
                    // Same layout as combo 1, but in slots 18-22 with id 5.
                    int nCount = szutil.szMin(5, pMC.g_hero.skillTree[1][1].master + szutil.g_maingame.g_pass.addSkill);
                    if (frame == 0 && term == 0) {
                        _Sound.szPlaySound("f_skill_7", false, 1);
                        for (i = 0; i < 5; ++i) {
                            g_PinkSkill[18 + i].PinkSkill_init(-1);
                        }
                        int dir = 1;
                        if (nCount == 1 || nCount == 3 || nCount == 5) {
                            dir = 0;
                        }
                        i = 18;
                        while (i < 18 + nCount) {
                            g_PinkSkill[i].dir = pMC.g_hero.dir;
                            if (pMC.g_hero.dir != 0) {
                                g_PinkSkill[i].x = pMC.g_hero.x + nBulletXPos[pMC.g_hero.dir / 2 - 1][dir][i - 18];
                                g_PinkSkill[i].y = pMC.g_hero.y + nBulletYPos[pMC.g_hero.dir / 2 - 1][dir][i - 18];
                                g_PinkSkill[i].angle = nangle[pMC.g_hero.dir / 2 - 1][dir][i - 18];
                            } else if (pMC.g_hero.dir == 0) {
                                g_PinkSkill[i].x = pMC.g_hero.x - nBulletXPos[1][dir][i - 18];
                                g_PinkSkill[i].y = pMC.g_hero.y + nBulletYPos[1][dir][i - 18];
                                if (i == 18 || dir == 1) {
                                    g_PinkSkill[i].angle = nangle[1][dir][i - 18] - 180;
                                } else if (i == 20) {
                                    g_PinkSkill[i].angle = nangle[1][dir][i - 18] - 135;
                                } else if (i == 22) {
                                    g_PinkSkill[i].angle = nangle[1][dir][i - 18] - 90;
                                } else if (i == 19) {
                                    g_PinkSkill[i].angle = nangle[1][dir][i - 18] + 135;
                                } else if (i == 21) {
                                    g_PinkSkill[i].angle = nangle[1][dir][i - 18] + 90;
                                }
                            }
                            g_PinkSkill[i].id = 5;
                            g_PinkSkill[i].state = 2;
                            g_PinkSkill[i].maxframe = 30;
                            ++i;
                        }
                    } else if (frame == 1 && term == 0) {
                        for (i = 18; i < 18 + nCount; ++i) {
                            g_PinkSkill[i].state = 4;
                        }
                    }
                } else if (pMC.g_hero.combo == 8) {
                    // Curses up to nCount live mobs within half a screen of the hero, skipping the
                    // listed ids and mobs already cursed. Each curse adds to jujooCount, which
                    // drives the regeneration pulses below. If nCount is 0 or less, nothing is
                    // cursed.
                    int nCount = pMC.g_hero.skillTree[1][4].master + szutil.g_maingame.g_pass.addSkill;
                    if (frame == 0 && term == 0) {
                        _Sound.szPlaySound("f_skill_8", false, 1);
                        szutil.g_maingame.g_passSkill.jujooTime = 30;
                        szutil.g_maingame.g_passSkill.recall = 0;
                        szutil.g_maingame.g_passSkill.fIconFrame[0] = 0;
                        for (i = 0; i < szutil.g_maingame.g_count.mob; ++i) {
                            if (pMC.g_hero.x - szutil.g_grp.hw <= szutil.g_maingame.g_mob[i].x && pMC.g_hero.x + szutil.g_grp.hw >= szutil.g_maingame.g_mob[i].x && pMC.g_hero.y - szutil.g_grp.hh <= szutil.g_maingame.g_mob[i].y && pMC.g_hero.y + szutil.g_grp.hh >= szutil.g_maingame.g_mob[i].y && szutil.g_maingame.g_mob[i].state > 0 && szutil.g_maingame.g_mob[i].id != 72 && szutil.g_maingame.g_mob[i].id != 73 && szutil.g_maingame.g_mob[i].id != 77 && szutil.g_maingame.g_mob[i].id != 78 && szutil.g_maingame.g_mob[i].id != 79 && szutil.g_maingame.g_mob[i].id != 80 && szutil.g_maingame.g_mob[i].id != 82 && szutil.g_maingame.g_mob[i].id != 83 && nCount > 0 && szutil.g_maingame.g_mob[i].curse != 100) {
                                ++szutil.g_maingame.g_passSkill.jujooCount;
                                szutil.g_maingame.g_mob[i].curse = 100;
                                if (szutil.g_maingame.g_mob[i].id < 65 && szutil.g_maingame.g_mob[i].id > 71) {
                                    szutil.g_maingame.g_mob[i].faint = 120;
                                    szutil.g_maingame.g_mob[i].state = 17;
                                }
                                // Returning once the limit is reached skips the rest of this
                                // tick's upkeep.
                                if (--nCount <= 0) {
                                    return;
                                }
                            }
                        }
                    }
                } else if (pMC.g_hero.combo == 9) {
                    // Summons master + 1 skeletons, placed below, left, right and above the hero.
                    // maxhp is (count * 10 + 49) * 15, so count 1 gives 885. Attack adds master
                    // tenths of the hero's attack, so 50 with master 3 gives 65.
                    int count = pMC.g_hero.skillTree[1][7].master + szutil.g_maingame.g_pass.addSkill;
                    if (frame == 0 && term == 0) {
                        _Sound.szPlaySound("f_skill_9", false, 0);
                        for (i = 0; i < 4; ++i) {
                            g_Skeleton[i].Mob_init(0);
                        }
                        i = 0;
                        while (i < pMC.g_hero.skillTree[1][8].master + 1) {
                            g_Skeleton[i].state = 2;
                            if (i == 0) {
                                g_Skeleton[i].x = pMC.g_hero.x;
                                g_Skeleton[i].y = pMC.g_hero.y + 20;
                            } else if (i == 1) {
                                g_Skeleton[i].x = pMC.g_hero.x - 30;
                                g_Skeleton[i].y = pMC.g_hero.y;
                            } else if (i == 2) {
                                g_Skeleton[i].x = pMC.g_hero.x + 30;
                                g_Skeleton[i].y = pMC.g_hero.y;
                            } else if (i == 3) {
                                g_Skeleton[i].x = pMC.g_hero.x;
                                g_Skeleton[i].y = pMC.g_hero.y - 20;
                            }
                            g_Skeleton[i].maxhp = (count * 10 + 49) * 15;
                            g_Skeleton[i].dir = 4;
                            g_Skeleton[i].hp = g_Skeleton[i].maxhp;
                            g_Skeleton[i].frame = 0;
                            g_Skeleton[i].attack = pMC.g_hero.attack + pMC.g_hero.attack * pMC.g_hero.skillTree[1][6].master / 10;
                            g_Skeleton[i].attack_time = 5;
                            g_Skeleton[i].z = -1;
                            ++i;
                        }
                    } else {
                        int curFrame = pMC.g_hero.frame;
                        int curMaxframe = pMC.g_hero.maxframe;
                    }
                } else if (pMC.g_hero.combo == 10) {
                    if (frame == 0 && term == 0) {
                        _Sound.szPlaySound("f_skill_10", false, 0);
                        // Fog uses slots 14 up to master + 14. The upkeep loop only runs slots
                        // 14-17. Each fog lasts (master + 5) * 15 ticks.
                        for (i = 14; i < pMC.g_hero.skillTree[1][9].master + 15; ++i) {
                            g_PinkSkill[i].id = 6;
                            g_PinkSkill[i].x = szutil.szRandRange(pMC.g_hero.x - 50, pMC.g_hero.x + 50);
                            g_PinkSkill[i].y = szutil.szRandRange(pMC.g_hero.y - 50, pMC.g_hero.y + 50);
                            g_PinkSkill[i].state = 2;
                            g_PinkSkill[i].term = (pMC.g_hero.skillTree[1][11].master + 5) * 15;
                            g_PinkSkill[i].frame = 0;
                            g_PinkSkill[i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill10, 1, 4);
                        }
                    }
                } else if (pMC.g_hero.combo == 11) {
                    // A term of 45 gives hits at 45, 30 and 15, three in all. Frame 7 jumps back
                    // to 4 while term remains.
                    if (frame == 0 && term == 0) {
                        _Sound.szPlaySound("f_skill_11", false, 0);
                        g_PinkSkill[0].term = 45;
                    } else if (frame >= 4 && frame <= 6) {
                        // Loop frames 4..6, hitting every 15 ticks until the term runs out
                        if (g_PinkSkill[0].term % 15 == 0) {
                            szutil.g_maingame.hitMobCheck(120, 0, 0);
                        }
                        if (--g_PinkSkill[0].term <= 0) {
                            pMC.g_hero.frame = 7;
                        }
                    } else {
                        if (frame == 7 && term == 0 && g_PinkSkill[0].term > 0) {
                            pMC.g_hero.frame = 4;
                        }
                    }
                } else if (pMC.g_hero.combo == 12) {
                    // frame2 tracks phases. Phase 0 swaps in sprite set 121 and plays animation 9.
                    // Phase 1 starts acc at (count * 10 + 10) * 15, so count 0 gives 150 ticks.
                    // Phase 2, started by the acc countdown, restores sprite set 120.
                    int count = pMC.g_hero.skillTree[1][16].master + szutil.g_maingame.g_pass.addSkill;
                    if (frame == 0 && term == 0) {
                        _Sound.szPlaySound("f_skill_12", false, 0);
                    }
                    if (pMC.g_hero.frame == pMC.g_hero.maxframe) {
                        if (pMC.g_hero.frame2 == 0) {
                            szutil.szReleaseSprite(szutil.g_maingame.g_sprPinksPeil);
                            szutil.szLoadSprite(121, szutil.g_maingame.g_sprPinksPeil);
                            pMC.g_hero.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprPinksPeil, 9, 4);
                            pMC.g_hero.frame = 0;
                            pMC.g_hero.frame2 = 1;
                        } else if (pMC.g_hero.frame2 == 1) {
                            pMC.g_hero.acc = (count * 10 + 10) * 15;
                        } else if (pMC.g_hero.frame2 == 2) {
                            szutil.szReleaseSprite(szutil.g_maingame.g_sprPinksPeil);
                            szutil.szLoadSprite(120, szutil.g_maingame.g_sprPinksPeil);
                            pMC.g_hero.acc = 0;
                        }
                    }
                }
                // Shared cast end. Combos 4, 6 and 12 change frame or maxframe above so that this
                // fires only when the whole cast is done.
                if (pMC.g_hero.frame == pMC.g_hero.maxframe) {
                    pMC.g_hero.frame = 0;
                    pMC.g_hero.combo = 0;
                    pMC.g_hero.frame = 0;
                    pMC.g_hero.maxframe = 0;
                    pMC.g_hero.action = 3;
                    break;
                }
                break;
            case 15:
                if (pMC.g_hero.frame == pMC.g_hero.term) {
                    pMC.g_hero.action = 3;
                    break;
                }
                break;
            case 28:
                // Decrements before testing, so term must be at least 1 on entry for this to end.
                if (--pMC.g_hero.term == 0) {
                    pMC.g_hero.action = 3;
                }
                break;
        }
        // One index covers several ranges: balls 0-4, electrons 24-29, balls 18-23 and skeletons
        // 0-3.
        for (i = 0; i < 7; ++i) {
            if (i < 5 && g_PinkSkill[i].id == 1) {
                playMagicBall(i);
            }
            if (i + 24 < 30 && g_PinkSkill[i + 24].id == 2) {
                playElectron(i + 24);
            }
            if (i < 6 && g_PinkSkill[i + 18].id == 5) {
                playMagicBall(i + 18);
            }
            if (i < 4 && g_Skeleton[i].state > 1) {
                playSkeleton(i);
            }
        }
        for (i = 14; i < 18; ++i) {
            if (g_PinkSkill[i].id == 6) {
                playPoisonFog(i);
            }
        }
        // The area ends only when its term has run out and its animation is on the last frame.
        // Then the sprite is released and abilities are reapplied.
        if (g_PinkSkill[12].id == 3) {
            --g_PinkSkill[12].term;
            if (g_PinkSkill[12].term <= 0) {
                g_PinkSkill[12].term = 0;
                if (g_PinkSkill[12].frame == g_PinkSkill[12].maxframe) {
                    g_PinkSkill[12].PinkSkill_init(0);
                    szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill2);
                    szutil.g_maingame.applyHeroAbility();
                }
            }
        }
        if (g_PinkSkill[13].id == 4) {
            --g_PinkSkill[13].term;
            --g_PinkSkill[13].angle;
            if (g_PinkSkill[13].term <= 0) {
                g_PinkSkill[13].term = 0;
                if (g_PinkSkill[13].frame == g_PinkSkill[13].maxframe) {
                    g_PinkSkill[13].PinkSkill_init(0);
                    szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill4);
                }
            } else if (g_PinkSkill[13].angle <= 0) {
                // Every 15 ticks, restore mana while the hero stands in the area
                g_PinkSkill[13].angle = 15;
                // Every 15 ticks, maxmp * master / 100 is restored, capped at maxmp. For example,
                // maxmp 200 and master 3 give 6.
                if (g_PinkSkill[13].x - 50 <= pMC.g_hero.x && g_PinkSkill[13].x + 50 >= pMC.g_hero.x && g_PinkSkill[13].y - 30 <= pMC.g_hero.y && g_PinkSkill[13].y + 30 >= pMC.g_hero.y) {
                    pMC.g_hero.mp += pMC.g_hero.maxmp * pMC.g_hero.skillTree[0][14].master / 100;
                    pMC.g_hero.mp = szutil.szMin(pMC.g_hero.mp, pMC.g_hero.maxmp);
                }
            }
        }
        if (szutil.g_maingame.g_passSkill.jujooCount > 0) {
            if (--szutil.g_maingame.g_passSkill.jujooTime <= 0) {
                szutil.g_maingame.g_passSkill.jujooTime = 30;
                if (pMC.g_hero.skillTree[1][3].master > 0) {
                    // Every 30 ticks, heals maxhp * (master * 5 + 5) / 1000 per cursed mob. maxhp
                    // 1000 and master 1 give 10 each. The integer division runs before the
                    // multiply, so a small maxhp such as 50 gives 0.
                    pMC.g_hero.hp += pMC.g_hero.maxhp * (pMC.g_hero.skillTree[1][3].master * 5 + 5) / 1000 * szutil.g_maingame.g_passSkill.jujooCount;
                    pMC.g_hero.hp = szutil.szMin(pMC.g_hero.hp, pMC.g_hero.maxhp);
                }
                if (pMC.g_hero.skillTree[1][5].master > 0) {
                    pMC.g_hero.mp += pMC.g_hero.maxmp * (pMC.g_hero.skillTree[1][5].master * 5 + 5) / 1000 * szutil.g_maingame.g_passSkill.jujooCount;
                    pMC.g_hero.mp = szutil.szMin(pMC.g_hero.mp, pMC.g_hero.maxmp);
                }
                // After five pulses, about 150 ticks, all curses set by combo 8 are cleared.
                if (++szutil.g_maingame.g_passSkill.fIconFrame[0] >= 5) {
                    for (i = 0; i < szutil.g_maingame.g_count.mob; ++i) {
                        if (szutil.g_maingame.g_mob[i].curse == 100) {
                            szutil.g_maingame.g_mob[i].curse = 0;
                        }
                    }
                    szutil.g_maingame.g_passSkill.jujooCount = 0;
                    szutil.g_maingame.g_passSkill.fIconFrame[0] = 0;
                }
            }
            szutil.g_maingame.g_passSkill.recall = szutil.szSpriteInc(szutil.g_maingame.g_sprSkill8, 0, 0, 0, 4, szutil.g_maingame.g_passSkill.recall, szutil.g_grp.screen);
            // Loops the curse icon animation through frames 0-7.
            if (szutil.g_maingame.g_passSkill.recall == 8) {
                szutil.g_maingame.g_passSkill.recall = 0;
            }
        }
        // acc counts down the combo 12 effect. While it runs, basic attack hits are skipped. When
        // it reaches 1 outside an attack or cast, the closing animation (index 10) starts with
        // frame2 = 2. acc then stays at 1 until that phase clears it.
        if (pMC.g_hero.acc > 1) {
            --pMC.g_hero.acc;
            // Hold the last tick while attacking or casting so the ending animation is not cut in
            if (pMC.g_hero.acc == 1 && (pMC.g_hero.action == 9 || pMC.g_hero.action == 10)) {
                ++pMC.g_hero.acc;
                return;
            } else if (pMC.g_hero.acc == 1) {
                _Sound.szPlaySound("f_skill_13", false, 0);
                pMC.g_hero.action = 10;
                pMC.g_hero.combo = 12;
                pMC.g_hero.frame = 0;
                pMC.g_hero.frame2 = 2;
                pMC.g_hero.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprPinksPeil, 10, 4);
            }
        }
    }
}
