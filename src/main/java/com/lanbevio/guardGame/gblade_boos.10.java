package com.lanbevio.guardGame;

/**
 * Drawing routines for the boss and its minions, which live in szutil.g_maingame.g_mob. Every call
 * draws to szutil.g_grp.screen. pMC supplies hero state and the tick counter, and it must be
 * assigned before the methods that read it are used.
 */
class gblade_boos {
    MainCanvas pMC;

    //	그리기

    void drawDariman(int nm) {
        int xx = (szutil.g_maingame.g_mob[nm].x - szutil.g_maingame.g_sx1);
        int yy = (szutil.g_maingame.g_mob[nm].y - szutil.g_maingame.g_sy1);

        // Every state above 1 first draws g_sprEffect frame 0 one pixel below the mob. Because it
        // comes before the body, the body covers it.
        if (szutil.g_maingame.g_mob[nm].state > 1) {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, xx, yy + 1, 0, 0, 0, szutil.g_grp.screen);
        }

        // Several states share one action: 2, 3, 17, 18 use 0; 4, 5, 7, 8, 21, 22 use 1; 9 uses 2;
        // 15, 16 use 26. Changing a group changes every state in it.
        switch (szutil.g_maingame.g_mob[nm].state) {
            case 1:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        27,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 2:
            case 3:
            case 17:
            case 18:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        0,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 4:
            case 5:
            case 7:
            case 8:
            case 21:
            case 22:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        1,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 9:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        2,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 15:
            case 16:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        26,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            // From frame 4 onward the mob body is drawn with effect 18 under the regen animation.
            // The regen sprite, not the mob sprite, drives g_mob[nm].frame in this state.
            case 19:
                if (szutil.GET_FRAME(szutil.g_maingame.g_mob[nm].frame) >= 4) {
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                            xx,
                            yy,
                            0,
                            4,
                            true,
                            18, szutil.g_grp.screen);
                }
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen,
                        xx,
                        yy,
                        0,
                        4,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            // The return value is dropped, so in this state the frame is drawn but never written
            // back by this method. The sprite is lifted by z while the shadow stays on the ground
            // at yy + 1.
            case 29:
                szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy - szutil.g_maingame.g_mob[nm].z,
                        0,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            // Unlike state 19, the body with effect 18 is drawn on every tick at frame 0. Only the
            // regen overlay advances the frame.
            case 30:
                szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        0,
                        4,
                        0,
                        18, szutil.g_grp.screen);
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen,
                        xx,
                        yy,
                        0,
                        4,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
        }
    }

    /**
     * Draws slot 29 using the sprite set of slot 0's id. Position and frame come from slot 29
     * alone. Action 21 is always drawn at frame 0, and action 22 is drawn animated at an offset
     * chosen by dir.
     */
    void drawDraingu() {
        szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                szutil.g_maingame.g_mob[29].x - szutil.g_maingame.g_sx1,
                szutil.g_maingame.g_mob[29].y - szutil.g_maingame.g_sy1,
                21, //id
                4, //dir
                0, szutil.g_grp.screen);

        // Offsets by dir: 0 (-10, 0), 1 (-10, +15), 2 (0, +15), 3 (+10, +15), 4 (+10, 0), 5 (+10,
        // -15), 6 (0, -15), 7 (-10, -15). Any dir outside 0..7 draws the base action 21 only, and
        // the frame is not advanced.
        switch (szutil.g_maingame.g_mob[29].dir) {
            case 0:
                szutil.g_maingame.g_mob[29].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[29].x - 10 - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[29].y - szutil.g_maingame.g_sy1,
                        22, //id
                        4, //dir
                        szutil.g_maingame.g_mob[29].frame, szutil.g_grp.screen);
                break;
            case 1:
                szutil.g_maingame.g_mob[29].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[29].x - 10 - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[29].y + 15 - szutil.g_maingame.g_sy1,
                        22, //id
                        4, //dir
                        szutil.g_maingame.g_mob[29].frame, szutil.g_grp.screen);
                break;
            case 2:
                szutil.g_maingame.g_mob[29].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[29].x - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[29].y + 15 - szutil.g_maingame.g_sy1,
                        22, //id
                        4, //dir
                        szutil.g_maingame.g_mob[29].frame, szutil.g_grp.screen);
                break;
            case 3:
                szutil.g_maingame.g_mob[29].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[29].x + 10 - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[29].y + 15 - szutil.g_maingame.g_sy1,
                        22, //id
                        4, //dir
                        szutil.g_maingame.g_mob[29].frame, szutil.g_grp.screen);
                break;
            case 4:
                szutil.g_maingame.g_mob[29].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[29].x + 10 - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[29].y - szutil.g_maingame.g_sy1,
                        22, //id
                        4, //dir
                        szutil.g_maingame.g_mob[29].frame, szutil.g_grp.screen);
                break;
            case 5:
                szutil.g_maingame.g_mob[29].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[29].x + 10 - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[29].y - 15 - szutil.g_maingame.g_sy1,
                        22, //id
                        4, //dir
                        szutil.g_maingame.g_mob[29].frame, szutil.g_grp.screen);
                break;
            case 6:
                szutil.g_maingame.g_mob[29].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[29].x - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[29].y - 15 - szutil.g_maingame.g_sy1,
                        22, //id
                        4, //dir
                        szutil.g_maingame.g_mob[29].frame, szutil.g_grp.screen);
                break;
            case 7:
                szutil.g_maingame.g_mob[29].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[29].x - 10 - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[29].y - 15 - szutil.g_maingame.g_sy1,
                        22, //id
                        4, //dir
                        szutil.g_maingame.g_mob[29].frame, szutil.g_grp.screen);
                break;
        }
    }

    /**
     * Follows the same state table as drawDariman. The only difference is the hit spark in state
     * 1. Reads pMC.g_hero, so pMC must be set before this is called.
     */
    void drawDunguri(int nm) {
        int xx = (szutil.g_maingame.g_mob[nm].x - szutil.g_maingame.g_sx1);
        int yy = (szutil.g_maingame.g_mob[nm].y - szutil.g_maingame.g_sy1);
        if (szutil.g_maingame.g_mob[nm].state > 1) {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, xx, yy + 1, 0, 0, 0, szutil.g_grp.screen);
        }
        switch (szutil.g_maingame.g_mob[nm].state) {
            case 1:
                // While term is 2 to 4 in state 1, a hit spark is drawn 20 pixels above the mob.
                // Its action follows the hero's combo: 1 or 4 gives 11, 2 gives 12, 3 gives 13.
                // Any other combo draws no spark.
                if (szutil.g_maingame.g_mob[nm].term >= 2 && szutil.g_maingame.g_mob[nm].term <= 4) {
                    if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4) {
                        // The spark counts in frame2, separate from frame, so the body animation
                        // keeps its own timing. The spark is drawn before the body, which
                        // therefore overlaps it.
                        szutil.g_maingame.g_mob[nm].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect,
                                xx,
                                yy - 20,
                                11,
                                4,
                                szutil.g_maingame.g_mob[nm].frame2, szutil.g_grp.screen);
                    } else if (pMC.g_hero.combo == 2) {
                        szutil.g_maingame.g_mob[nm].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect,
                                xx,
                                yy - 20,
                                12, //id
                                4, //dir
                                szutil.g_maingame.g_mob[nm].frame2, szutil.g_grp.screen);
                    } else if (pMC.g_hero.combo == 3) {
                        szutil.g_maingame.g_mob[nm].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect,
                                xx,
                                yy - 20,
                                13, //id
                                4, //dir
                                szutil.g_maingame.g_mob[nm].frame2, szutil.g_grp.screen);
                    }
                }
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        27,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 2:
            case 3:
            case 17:
            case 18:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        0,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 4:
            case 5:
            case 7:
            case 8:
            case 21:
            case 22:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        1,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 9:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        2,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 15:
            case 16:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        26,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 19:
                if (szutil.GET_FRAME(szutil.g_maingame.g_mob[nm].frame) >= 4) {
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                            xx,
                            yy,
                            0,
                            4,
                            true,
                            18, szutil.g_grp.screen);
                }
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen,
                        xx,
                        yy,
                        0,
                        4,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 29:
                szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy - szutil.g_maingame.g_mob[nm].z,
                        0,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 30:
                szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        0,
                        4,
                        0, 18, szutil.g_grp.screen);
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen,
                        xx,
                        yy,
                        0,
                        4,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
        }
    }

    /**
     * Follows the same state table as drawDunguri, except that state 1 uses action 26 instead of
     * 27 and alternates on g_cnt2. Reads pMC, so pMC must be set first.
     */
    void drawHafi(int nm) {
        int xx = (szutil.g_maingame.g_mob[nm].x - szutil.g_maingame.g_sx1);
        int yy = (szutil.g_maingame.g_mob[nm].y - szutil.g_maingame.g_sy1);
        if (szutil.g_maingame.g_mob[nm].state > 1) {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, xx, yy + 1, 0, 0, 0, szutil.g_grp.screen);
        }

        switch (szutil.g_maingame.g_mob[nm].state) {
            case 1:
                if (szutil.g_maingame.g_mob[nm].term >= 2 && szutil.g_maingame.g_mob[nm].term <= 4) {
                    if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4) {
                        szutil.g_maingame.g_mob[nm].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect,
                                xx,
                                yy - 20,
                                11,
                                4,
                                szutil.g_maingame.g_mob[nm].frame2, szutil.g_grp.screen);
                    } else if (pMC.g_hero.combo == 2) {
                        szutil.g_maingame.g_mob[nm].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect,
                                xx,
                                yy - 20,
                                12, //id
                                4, //dir
                                szutil.g_maingame.g_mob[nm].frame2, szutil.g_grp.screen);
                    } else if (pMC.g_hero.combo == 3) {
                        szutil.g_maingame.g_mob[nm].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect,
                                xx,
                                yy - 20,
                                13, //id
                                4, //dir
                                szutil.g_maingame.g_mob[nm].frame2, szutil.g_grp.screen);
                    }
                }

                // blink: draw on odd ticks, only advance the frame on even ticks
                if ((pMC.g_cnt2 & 1) != 0) {
                    szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                            xx,
                            yy,
                            26,
                            szutil.g_maingame.g_mob[nm].dir,
                            szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                } else {
                    // Both branches store the returned value in frame, so the counter is carried
                    // forward on every tick.
                    szutil.g_maingame.g_mob[nm].frame = szutil.szSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                            xx,
                            yy,
                            26,
                            szutil.g_maingame.g_mob[nm].dir,
                            szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                }
                break;
            case 2:
            case 3:
            case 17:
            case 18:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        0,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 4:
            case 5:
            case 7:
            case 8:
            case 21:
            case 22:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        1,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 9:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        2,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 15:
            case 16:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        26,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 19:
                if (szutil.GET_FRAME(szutil.g_maingame.g_mob[nm].frame) >= 4) {
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                            xx,
                            yy,
                            0,
                            4,
                            true,
                            18, szutil.g_grp.screen);
                }
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen,
                        xx,
                        yy,
                        0,
                        4,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 29:
                szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy - szutil.g_maingame.g_mob[nm].z,
                        0,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 30:
                szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        0,
                        4,
                        0,
                        18, szutil.g_grp.screen);
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen,
                        xx,
                        yy,
                        0,
                        4,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
        }
    }

    /**
     * Draws nothing for states 0 to 2. It uses the sprite set of slot 0's id at action 15, with
     * slot nm's own position, dir and frame.
     */
    void drawIce(int nm) {
        if (szutil.g_maingame.g_mob[nm].state > 2) {
            szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                    szutil.g_maingame.g_mob[nm].x - szutil.g_maingame.g_sx1,
                    szutil.g_maingame.g_mob[nm].y - szutil.g_maingame.g_sy1,
                    15,
                    szutil.g_maingame.g_mob[nm].dir,
                    szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);

            // The ground effect is drawn after the body here, so it lies on top. It stops once the
            // frame reaches 9.
            if (szutil.GET_FRAME(szutil.g_maingame.g_mob[nm].frame) < 9)
                szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect,
                        szutil.g_maingame.g_mob[nm].x - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[nm].y - szutil.g_maingame.g_sy1,
                        0,
                        0,
                        0, szutil.g_grp.screen);
        }
    }

    /**
     * Draws a beam from (x1, y1), which is used as a screen point and never shifted, to (x2, y2),
     * which is a world point and has g_sx1/g_sy1 subtracted. The end point ends up in
     * g_mob[0].x0/y0, so each call compares the hero against the previous call's end point.
     */
    void drawLaser(int x1, int y1, int x2, int y2) {
        int dist = szutil.szDistance(pMC.g_hero.x, pMC.g_hero.y, szutil.g_maingame.g_mob[0].x0, szutil.g_maingame.g_mob[0].y0);
        // The end point is nudged 4 units along angle ta only while the hero is at least 4 from
        // the stored end point. Within that distance the passed x2/y2 are used unchanged.
        if (dist >= 4) {
            x2 += szutil.szRadiusX(szutil.g_maingame.g_mob[0].ta, 4);
            y2 += szutil.szRadiusY(szutil.g_maingame.g_mob[0].ta, 4);
        }
        // The end-point sprite keeps its own frame counter in td, so it never disturbs
        // g_mob[0].frame. It is drawn before the lines, so the beam covers it.
        szutil.g_maingame.g_mob[0].td = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                x2 - szutil.g_maingame.g_sx1,
                y2 - szutil.g_maingame.g_sy1,
                22, 4, szutil.g_maingame.g_mob[0].td, szutil.g_grp.screen);

        szutil.szSetColor(255, 0, 0);
        // Three lines shifted by -1, 0 and +1 in x give a beam 3 pixels wide. Example: x1=50 with
        // world x2=130 and g_sx1=40 gives lines from x 49, 50, 51 to x 89, 90, 91.
        szutil.szDrawLine(szutil.g_grp.screen,
                x1 - 1,
                y1,
                x2 - 1 - szutil.g_maingame.g_sx1,
                y2 - szutil.g_maingame.g_sy1);
        szutil.szDrawLine(szutil.g_grp.screen,
                x1,
                y1,
                x2 - szutil.g_maingame.g_sx1,
                y2 - szutil.g_maingame.g_sy1);
        szutil.szDrawLine(szutil.g_grp.screen,
                x1 + 1,
                y1,
                x2 + 1 - szutil.g_maingame.g_sx1,
                y2 - szutil.g_maingame.g_sy1);
        // Must come after the lines. The lines read x2/y2 after the nudge, and the next call's
        // distance test needs exactly that point.
        szutil.g_maingame.g_mob[0].x0 = x2;
        szutil.g_maingame.g_mob[0].y0 = y2;
    }


}
