package com.lanbevio.guardGame;

/**
 * Draws the hero's actions, summoned skeletons and pink skill effects. World positions become
 * screen positions by subtracting the camera offsets g_sx1 and g_sy1.
 */
public class Hero_LutoCriff {
    Mob[] g_Skeleton;
    PinkSkill[] g_PinkSkill;
    MainCanvas pMC;

    void drawPinksPeilRichi() {
        int drawX = pMC.g_hero.x - szutil.g_maingame.g_sx1;
        int drawY = pMC.g_hero.y - szutil.g_maingame.g_sy1;
        // This is read before the switch, so cases that store a new g_hero.frame still test and
        // draw with the value from the start of this call.
        int frame = szutil.GET_FRAME(pMC.g_hero.frame);
        switch (pMC.g_hero.action) {
            case 3:
            case 4:
            case 7:
                // Direction 6 reuses the direction-4 animation, here and in the other cases that
                // test for 6.
                if (pMC.g_hero.dir == 6)
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, 4, true, 0, szutil.g_grp.screen);
                else
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, pMC.g_hero.dir, true, 0, szutil.g_grp.screen);
                break;
            case 10:
                // During warm-up, drawSkillWarmingUpPink draws the hero, so case 10 draws nothing
                // here.
                if (szutil.g_maingame.g_ani.skillWarming == 1)
                    break;
                // Combo 12 draws its own hero animation below, so the base sprite is skipped to
                // avoid drawing the hero twice.
                if (pMC.g_hero.combo != 12) {
                    if (pMC.g_hero.dir == 6)
                        szutil.szDrawSprite(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, 4, true, szutil.g_grp.screen);
                    else
                        szutil.szDrawSprite(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, pMC.g_hero.dir, true, szutil.g_grp.screen);
                }
                if (pMC.g_hero.combo == 7) {
                    pMC.g_hero.frame++;
                } else if (pMC.g_hero.combo == 8) {
                    pMC.g_hero.frame++;
                } else if (pMC.g_hero.combo == 9) {
                    // The shared counter advances once per call, positioned at skeleton 0. Every
                    // living skeleton below is drawn with the frame read at method start, so all
                    // stay on the same step.
                    pMC.g_hero.frame = szutil.szSpriteInc(szutil.g_maingame.g_sprSkill9, g_Skeleton[0].x - szutil.g_maingame.g_sx1, g_Skeleton[0].y - szutil.g_maingame.g_sy1, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                    // g_Skeleton needs at least four entries. Entries with state 0 or below are
                    // skipped.
                    for (int j = 0; j < 4; ++j) {
                        if (g_Skeleton[j].state <= 0)
                            continue;
                        szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill9, g_Skeleton[j].x - szutil.g_maingame.g_sx1, g_Skeleton[j].y - szutil.g_maingame.g_sy1, 0, 4, frame, szutil.g_grp.screen);
                    }
                } else if (pMC.g_hero.combo == 10) {
                    pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill10, drawX, drawY, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                } else if (pMC.g_hero.combo == 11) {
                    pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill11, drawX, drawY, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                } else if (pMC.g_hero.combo == 12) {
                    // For frame2 2 the animation is drawn and advances. For 0 the counter only
                    // advances. For other values nothing happens.
                    if (pMC.g_hero.frame2 == 2) {
                        if (pMC.g_hero.dir == 0)
                            pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 10, 0, pMC.g_hero.frame, szutil.g_grp.screen);
                        else
                            pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 10, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                    } else if (pMC.g_hero.frame2 == 0) {
                        pMC.g_hero.frame++;
                    }
                }
                break;

            case 6:
                // dash trail: one afterimage for every 18 pixels travelled
                int iMax = 0;
                if (pMC.g_hero.dir == 0) {
                    // Afterimages sit 14 pixels apart, so the trail is shorter than the distance
                    // covered. Example: 50 pixels moved right gives 50 / 18 = 2 images, at drawX -
                    // 14 and drawX.
                    iMax = (pMC.g_hero.x - szutil.g_maingame.g_ani.dashStartX) / 18;
                    for (int i = 0; i < iMax; ++i)
                        szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprPinksPeil, drawX - (iMax - 1 - i) * 14, drawY, 0, pMC.g_hero.dir, true, 4, szutil.g_grp.screen);
                } else if (pMC.g_hero.dir == 4) {
                    iMax = (szutil.g_maingame.g_ani.dashStartX - pMC.g_hero.x) / 18;
                    for (int i = 0; i < iMax; ++i)
                        szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprPinksPeil, drawX + (iMax - 1 - i) * 14, drawY, 0, pMC.g_hero.dir, true, 4, szutil.g_grp.screen);
                } else if (pMC.g_hero.dir == 2) {
                    iMax = (szutil.g_maingame.g_ani.dashStartY - pMC.g_hero.y) / 18;
                    for (int i = 0; i < iMax; ++i)
                        szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprPinksPeil, drawX, drawY + (iMax - 1 - i) * 14, 0, pMC.g_hero.dir, true, 4, szutil.g_grp.screen);
                } else if (pMC.g_hero.dir == 6) {
                    iMax = (pMC.g_hero.y - szutil.g_maingame.g_ani.dashStartY) / 18;
                    for (int i = 0; i < iMax; ++i)
                        szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprPinksPeil, drawX, drawY - (iMax - 1 - i) * 14, 0, 4, true, 4, szutil.g_grp.screen);
                }

                // This is reached when less than 18 pixels have been covered, or for a direction
                // other than 0, 2, 4 or 6. The plain hero sprite is drawn so the hero is not left
                // invisible.
                if (iMax == 0) {
                    int iDir = pMC.g_hero.dir;
                    if (pMC.g_hero.dir == 6)
                        iDir = 4;
                    szutil.szDrawSprite(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, iDir, true, szutil.g_grp.screen);

                }
                break;
            case 9:
                if (pMC.g_hero.dir == 6)
                    pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 2, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                else
                    pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 2, pMC.g_hero.dir, pMC.g_hero.frame, szutil.g_grp.screen);

                break;
            case 30:
                if (frame >= 3)
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, pMC.g_hero.dir, true, 18, szutil.g_grp.screen);
                else
                    szutil.szDrawSprite(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, pMC.g_hero.dir, true, szutil.g_grp.screen);
                // The regen overlay, not the hero sprite, advances the counter in this case.
                pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, drawX, drawY, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                break;

            case 15:
                if (pMC.g_hero.dir == 6)
                    szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, 4, 0, 0, szutil.g_grp.screen);
                else
                    szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, pMC.g_hero.dir, 0, 0, szutil.g_grp.screen);
                // The hit effect is drawn 20 pixels above the hero's anchor and drives the hero's
                // frame counter.
                pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, drawX, drawY - 20, 4, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                break;

            case 19:
                if (frame >= 4)
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, 4, true, 18, szutil.g_grp.screen);
                pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, drawX, drawY, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                break;

            case 28:
                if (pMC.g_hero.dir == 6)
                    szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, 4, 0, 16, szutil.g_grp.screen);
                else
                    szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, pMC.g_hero.dir, 0, 16, szutil.g_grp.screen);
                break;
        }

        // g_PinkSkill must hold at least 25 entries, since i + 18 reaches 24. The chain is
        // else-if, so each i draws at most one of its three slots per call.
        for (int i = 0; i < 7; ++i) {

            if (g_PinkSkill[i].id == 1)
                drawMagicBall(i);
            else if (g_PinkSkill[i + 18].id == 5)
                drawMagicBall(i + 18);
            else if (g_PinkSkill[i + 14].id == 6)
                drawPoisonFog(i + 14);
        }
    }

    void drawPoisonFog(int i) {
        g_PinkSkill[i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill10, g_PinkSkill[i].x - szutil.g_maingame.g_sx1, g_PinkSkill[i].y - szutil.g_maingame.g_sy1, 1, 4, g_PinkSkill[i].frame, szutil.g_grp.screen);
    }

    void drawSkeleton(int i) {
        switch (g_Skeleton[i].state) {
            case 7:
            case 4:
                // States 4 and 7 use animation 1.
                g_Skeleton[i].frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprSkill6, g_Skeleton[i].x - szutil.g_maingame.g_sx1, g_Skeleton[i].y - szutil.g_maingame.g_sy1, 1, g_Skeleton[i].dir, g_Skeleton[i].frame, 4, szutil.g_grp.screen);
                break;

            case 8:
                // animation 1 while still away from the target mob, animation 0 once close
                if (szutil.szDistance(g_Skeleton[i].x, g_Skeleton[i].y, szutil.g_maingame.g_mob[g_Skeleton[i].z].x, szutil.g_maingame.g_mob[g_Skeleton[i].z].y) > 20)
                    g_Skeleton[i].frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprSkill6, g_Skeleton[i].x - szutil.g_maingame.g_sx1, g_Skeleton[i].y - szutil.g_maingame.g_sy1, 1, g_Skeleton[i].dir, g_Skeleton[i].frame, 4, szutil.g_grp.screen);
                else {
                    g_Skeleton[i].frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprSkill6, g_Skeleton[i].x - szutil.g_maingame.g_sx1, g_Skeleton[i].y - szutil.g_maingame.g_sy1, 0, g_Skeleton[i].dir, g_Skeleton[i].frame, 4, szutil.g_grp.screen);
                }
                break;

            case 19:
                // The skill9 overlay keeps its own counter in frame2, so it runs independently of
                // the skeleton body's frame.
                g_Skeleton[i].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill9, g_Skeleton[i].x - szutil.g_maingame.g_sx1, g_Skeleton[i].y - szutil.g_maingame.g_sy1, 0, 4, g_Skeleton[i].frame2, szutil.g_grp.screen);
                g_Skeleton[i].frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprSkill6, g_Skeleton[i].x - szutil.g_maingame.g_sx1, g_Skeleton[i].y - szutil.g_maingame.g_sy1, 0, g_Skeleton[i].dir, g_Skeleton[i].frame, 4, szutil.g_grp.screen);
                break;
            case 9:
                g_Skeleton[i].frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprSkill6, g_Skeleton[i].x - szutil.g_maingame.g_sx1, g_Skeleton[i].y - szutil.g_maingame.g_sy1, 2, g_Skeleton[i].dir, g_Skeleton[i].frame, 4, szutil.g_grp.screen);
                break;

            case 3:
            default:
                g_Skeleton[i].frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprSkill6, g_Skeleton[i].x - szutil.g_maingame.g_sx1, g_Skeleton[i].y - szutil.g_maingame.g_sy1, 0, g_Skeleton[i].dir, g_Skeleton[i].frame, 4, szutil.g_grp.screen);
                break;
        }
    }

    void drawSkillWarmingUp() {
        int frame = szutil.GET_FRAME(pMC.g_hero.frame);
        int drawX = pMC.g_hero.x - szutil.g_maingame.g_sx1;
        int drawY = pMC.g_hero.y - szutil.g_maingame.g_sy1;

        if (pMC.g_hero.combo == 2) {
            szutil.szDrawTransBlackScreen(10, szutil.g_grp.mainscreen);
            pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill3, drawX, drawY, 13, 4, pMC.g_hero.frame, szutil.g_grp.mainscreen);
            int r = 0;
            // Before counter 10 the hero sprite gets 65535 as its frame. From 10 on, it follows
            // the skill animation's counter.
            if (pMC.g_hero.frame < 10)
                r = 65535;
            else
                r = pMC.g_hero.frame;
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprLutoCriff, drawX, drawY, 13, 4, r, szutil.g_grp.mainscreen);
        } else {
            szutil.g_maingame.g_ani.zoomState = 1;
            if (frame == 1) {
                _Sound.szPlaySound("casting_1", false, 0);
                szutil.szDrawTransBlackScreen(16, szutil.g_grp.mainscreen);
            } else if (frame >= 2 && frame <= 10) {
                szutil.szDrawTransBlackScreen(8, szutil.g_grp.mainscreen);
            } else if (frame == 11) {
                szutil.szDrawTransWhiteScreen(16, szutil.g_grp.mainscreen);
            }
            // The hero pose follows the counter up to frame 2, then holds on frame 2 while the
            // effect plays.
            if (frame <= 2)
                szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprLutoCriff, drawX, drawY, 8, pMC.g_hero.dir, pMC.g_hero.frame, szutil.g_grp.mainscreen);
            else
                szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprLutoCriff, drawX, drawY, 8, pMC.g_hero.dir, 2, szutil.g_grp.mainscreen);
            // The effect has only two facings: direction 0, and 4 for everything else.
            pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill0, drawX, drawY, 11, pMC.g_hero.dir == 0 ? 0 : 4, pMC.g_hero.frame, szutil.g_grp.mainscreen);
        }
    }

    void drawSkillWarmingUpPink() {
        int frame = szutil.GET_FRAME(pMC.g_hero.frame);
        int drawX = pMC.g_hero.x - szutil.g_maingame.g_sx1;
        int drawY = pMC.g_hero.y - szutil.g_maingame.g_sy1;
        // acc > 0 takes priority over skillWarming. With neither set, nothing is drawn.
        if (pMC.g_hero.acc > 0) {
            drawSkillWarmingUpRichi();
        } else if (szutil.g_maingame.g_ani.skillWarming == 1) {
            // This tests the raw counter, not GET_FRAME, so the sound starts only when the counter
            // equals 1.
            if (pMC.g_hero.frame == 1) {
                _Sound.szPlaySound("casting_2", false, 1);
            }
            if (pMC.g_gameState == 25) {
                szutil.g_maingame.g_ani.zoomState = 1;
                if (frame == 1) {
                    szutil.szDrawTransBlackScreen(16, szutil.g_grp.mainscreen);
                } else if (frame >= 2 && frame <= 10 || (frame > 10 && pMC.g_hero.z > 1)) {
                    szutil.szDrawTransBlackScreen(8, szutil.g_grp.mainscreen);
                } else if (frame == 12 && pMC.g_hero.z == 1) {
                    szutil.szDrawTransWhiteScreen(16, szutil.g_grp.mainscreen);
                }
            } else if (pMC.g_gameState == 28) {
                if (frame >= 2 && frame <= 10) {
                    szutil.szDrawTransBlackScreen(8, szutil.g_grp.mainscreen);
                } else if (frame == 11) {
                    szutil.szDrawTransWhiteScreen(16, szutil.g_grp.mainscreen);
                }
            }
            pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 11, pMC.g_hero.dir, pMC.g_hero.frame, szutil.g_grp.mainscreen);
            if (pMC.g_gameState != 28) {

                // Below frame 4, while z is 10 or 1, this overrides the counter returned by
                // szDrawSpriteInc with the frame read at method start plus one.
                if (frame < 4) {
                    if (pMC.g_hero.z == 10 || pMC.g_hero.z == 1) {
                        pMC.g_hero.frame = frame + 1;
                    }
                }
                // z counts the remaining charge loops between frames 4 and 12
                if (pMC.g_hero.frame == 5) {
                    // z of 10 marks the first pass. Example: z=10 reaches frame 5 and becomes 2,
                    // frame 12 with z=2 rewinds to 4, the next frame 5 makes z=1, and frame 12
                    // then ends the charge with the white flash.
                    if (pMC.g_hero.z == 10) {
                        pMC.g_hero.z = 2;
                    } else {
                        pMC.g_hero.z = pMC.g_hero.z - 1;
                    }
                } else if (pMC.g_hero.frame == 12 && pMC.g_hero.z > 1) {
                    pMC.g_hero.frame = 4;
                }
            }

        }
    }

    void drawSkillWarmingUpRichi() {
        int dir = pMC.g_hero.dir;

        int frame = szutil.GET_FRAME(pMC.g_hero.frame);
        int drawX = pMC.g_hero.x - szutil.g_maingame.g_sx1;
        int drawY = pMC.g_hero.y - szutil.g_maingame.g_sy1;

        szutil.g_maingame.g_ani.zoomState = 1;

        if (frame == 1) {
            szutil.szDrawTransBlackScreen(16, szutil.g_grp.mainscreen);
        } else if (frame >= 2 && frame <= 4) {
            szutil.szDrawTransBlackScreen(8, szutil.g_grp.mainscreen);
        } else if (frame == 5 && pMC.g_hero.z == 1) {
            szutil.szDrawTransWhiteScreen(16, szutil.g_grp.mainscreen);
        }

        if (dir == 6)
            dir = 4;

        pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 2, dir, pMC.g_hero.frame, szutil.g_grp.mainscreen);

        // z is decremented on every call, not once per loop, so it counts remaining draw calls.
        // The animation rewinds to frame 2 only while more than one call is left, and the white
        // flash above needs z to be exactly 1 on a frame-5 call.
        if (pMC.g_hero.frame == 5) {
            if (pMC.g_hero.z > 1)
                pMC.g_hero.frame = 2;
        }
        pMC.g_hero.z--;
    }

}
