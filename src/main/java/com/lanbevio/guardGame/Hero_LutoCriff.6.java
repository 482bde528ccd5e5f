package com.lanbevio.guardGame;

/**
 * Draws the hero's body for every action plus the hero's skill effects. All positions are world
 * coordinates, turned into screen coordinates by subtracting the camera offset g_sx1/g_sy1.
 */
public class Hero_LutoCriff
{
    MainCanvas pMC = null;
    /**
     * Fixed slots: 0-4 magic balls, 12 absorb, 13 charge, 14-17 poison fog, 18-22 beach balls,
     * 24-29 electrons, so the array needs at least 30 entries.
     */
    PinkSkill g_PinkSkill[];
    /**
     * The skeleton combo reads entries 0-3, so at least four are needed.
     */
    Mob g_Skeleton[];

    /**
     * Draws one ball-type projectile. Beach balls (id 5) also come here and take the else branch.
     */
    void drawMagicBall(int no)
    {
        int dy;
        MySprite sprSkill;

        // dy is how far the tail sits behind the ball horizontally. The magic ball sprite is
        // tighter than the beach ball one.
        if (g_PinkSkill[no].id == 1)
        {
            dy = 10;
            sprSkill = szutil.g_maingame.g_sprSkill0;
        }
        else
        {
            dy = 15;
            sprSkill = szutil.g_maingame.g_sprSkill7;
        }

        szutil.szMin(5,
                no < 5 ? pMC.g_hero.skillTree[0][1].master + szutil.g_maingame.g_pass.addSkill
                : no < 23 ? pMC.g_hero.skillTree[1][1].master + szutil.g_maingame.g_pass.addSkill : 1);


        // In state 9 only action 1 is drawn and the tail is skipped.
        if (g_PinkSkill[no].state == 9)
        {
            g_PinkSkill[no].frame = szutil.szDrawSpriteInc(sprSkill,
                    g_PinkSkill[no].x - szutil.g_maingame.g_sx1,
                    g_PinkSkill[no].y - szutil.g_maingame.g_sy1, 1, 4, g_PinkSkill[no].frame, szutil.g_grp.screen);
        } else
        {
            // The ball animates through frame and the tail through term, so the two cycle
            // independently.
            g_PinkSkill[no].frame = szutil.szDrawSpriteInc(sprSkill,
                    g_PinkSkill[no].x - szutil.g_maingame.g_sx1,
                    g_PinkSkill[no].y - szutil.g_maingame.g_sy1, 0, 4, g_PinkSkill[no].frame, szutil.g_grp.screen);
            // the tail is drawn behind the ball, opposite to its flight angle
            if (g_PinkSkill[no].angle >= 337 || g_PinkSkill[no].angle <= 23)
            {
                // Angle is in degrees and the sectors share their edges (23, 68, ...). The first
                // matching test wins, so 23 falls in this sector. At 90 the tail sits 15 lower, so
                // 90 means flying up the screen. For example, a magic ball at 45 degrees gets its
                // tail at (x-10, y+15).
                g_PinkSkill[no].term = szutil.szDrawSpriteInc(sprSkill,
                        g_PinkSkill[no].x - dy - szutil.g_maingame.g_sx1,
                        g_PinkSkill[no].y - szutil.g_maingame.g_sy1, 1, 4, g_PinkSkill[no].term, szutil.g_grp.screen);
            } else if (g_PinkSkill[no].angle >= 23 && g_PinkSkill[no].angle <= 68)
            {
                g_PinkSkill[no].term = szutil.szDrawSpriteInc(sprSkill,
                        g_PinkSkill[no].x - dy - szutil.g_maingame.g_sx1,
                        g_PinkSkill[no].y + 15 - szutil.g_maingame.g_sy1, 1, 4, g_PinkSkill[no].term, szutil.g_grp.screen);
            } else if (g_PinkSkill[no].angle >= 68 && g_PinkSkill[no].angle <= 115)
            {
                g_PinkSkill[no].term = szutil.szDrawSpriteInc(sprSkill,
                        g_PinkSkill[no].x - szutil.g_maingame.g_sx1,
                        g_PinkSkill[no].y + 15 - szutil.g_maingame.g_sy1, 1, 4, g_PinkSkill[no].term, szutil.g_grp.screen);
            } else if (g_PinkSkill[no].angle >= 115 && g_PinkSkill[no].angle <= 158)
            {
                g_PinkSkill[no].term = szutil.szDrawSpriteInc(sprSkill,
                        g_PinkSkill[no].x + dy - szutil.g_maingame.g_sx1,
                        g_PinkSkill[no].y + 15 - szutil.g_maingame.g_sy1, 1, 4, g_PinkSkill[no].term, szutil.g_grp.screen);
            } else if (g_PinkSkill[no].angle >= 158 && g_PinkSkill[no].angle <= 203)
            {
                g_PinkSkill[no].term = szutil.szDrawSpriteInc(sprSkill,
                        g_PinkSkill[no].x + dy - szutil.g_maingame.g_sx1,
                        g_PinkSkill[no].y - szutil.g_maingame.g_sy1, 1, 4, g_PinkSkill[no].term, szutil.g_grp.screen);
            } else if (g_PinkSkill[no].angle >= 203 && g_PinkSkill[no].angle <= 248)
            {
                g_PinkSkill[no].term = szutil.szDrawSpriteInc(sprSkill,
                        g_PinkSkill[no].x + dy - szutil.g_maingame.g_sx1,
                        g_PinkSkill[no].y - 15 - szutil.g_maingame.g_sy1, 1, 4, g_PinkSkill[no].term, szutil.g_grp.screen);
            } else if (g_PinkSkill[no].angle >= 248 && g_PinkSkill[no].angle <= 293)
            {
                g_PinkSkill[no].term = szutil.szDrawSpriteInc(sprSkill,
                        g_PinkSkill[no].x - szutil.g_maingame.g_sx1,
                        g_PinkSkill[no].y - 15 - szutil.g_maingame.g_sy1, 1, 4, g_PinkSkill[no].term, szutil.g_grp.screen);
            } else
            {
                g_PinkSkill[no].term = szutil.szDrawSpriteInc(sprSkill,
                        g_PinkSkill[no].x - dy - szutil.g_maingame.g_sx1,
                        g_PinkSkill[no].y - 15 - szutil.g_maingame.g_sy1, 1, 4, g_PinkSkill[no].term, szutil.g_grp.screen);
            }
        }
    }

    /**
     * Draws the hero for the current action, then the equipment overlay, the skill projectiles and
     * the timed skill effects, in back-to-front order.
     */
    void drawPinksPeil()
    {
        int tempTerm = 0;
        int tx = pMC.g_hero.x - szutil.g_maingame.g_sx1;
        int ty = pMC.g_hero.y - szutil.g_maingame.g_sy1;
        // This is taken once, before any case below advances g_hero.frame. Regen thresholds and
        // skeleton frames use this value from the start of the call.
        int frame = szutil.GET_FRAME(pMC.g_hero.frame);
        int effectType = 0;

        // Kind 0 gives effect 11 and kind 1 gives effect 16. Any other kind shows 11 until the
        // last tick (term 1), which shows 16.
        if (szutil.g_maingame.g_ani.eatScrTerm > 0)
        {
            if (szutil.g_maingame.g_ani.eatScrKind == 0)
            {
                effectType = 11;
            } else if (szutil.g_maingame.g_ani.eatScrKind == 1)
            {
                effectType = 16;
            } else
            {
                if (szutil.g_maingame.g_ani.eatScrTerm > 1)
                {
                    effectType = 11;
                } else
                {
                    effectType = 16;
                }
            }
        }

        // This path returns before the equipment, the projectiles and the absorb/charge effects
        // are drawn.
        if (pMC.g_hero.acc > 0)
        {
            drawPinksPeilRichi();
            return;
        }


        // Level-up tinting overrides the eat effect, except while idle.
        if (szutil.g_maingame.g_ani.levelupMax > 0 && pMC.g_hero.action > 1)
            effectType = 18;


        // Arrow cases never fall through. A break inside a block only leaves the switch, so the
        // overlays after it are still drawn.
        switch (pMC.g_hero.action)
        {
            case 1 ->   //-----	idle		---------------------
                    pMC.g_hero.frame = szutil.szDrawSpriteIncEffect(
                            szutil.g_maingame.g_sprPinksPeil, tx, ty, 27, pMC.g_hero.dir,
                            pMC.g_hero.frame, effectType, szutil.g_grp.screen);
            case 2, 3 ->   //-----	walk, atk 	---------------------
                {

                    // The wave is drawn first so that it lies under the hero.
                    if (szutil.g_maingame.g_ani.bBeachEffet)    // wave
                        szutil.szDrawSprite(szutil.g_maingame.g_sprWaveEffect, tx, ty, 0, 4, true,
                                szutil.g_grp.screen);

                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprPinksPeil, tx, ty, 0, pMC.g_hero.dir,
                            true, effectType, szutil.g_grp.screen);
                }
            case 4, 7 ->   //-----	run start, RunBreak		---------------------
                {

                    if (szutil.g_maingame.g_ani.bBeachEffet)   // wave
                        szutil.szDrawSprite(szutil.g_maingame.g_sprWaveEffect, tx, ty, 0, 4, true, szutil.g_grp.screen);

                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprPinksPeil, tx, ty, 1, pMC.g_hero.dir,
                            true, effectType, szutil.g_grp.screen);
                }
            case 6 ->   //-----	run		---------------------
                {
                    if (pMC.g_hero.dir == 0)
                    {
                        // Trail length: one afterimage per 18 pixels travelled from the dash
                        // start, spaced 14 pixels apart and drawn farthest first. For example, 60
                        // pixels to the right gives 3 images at tx-28, tx-14 and tx. Direction 2
                        // is taken as moving up and 6 as moving down.
                        tempTerm = (pMC.g_hero.x - szutil.g_maingame.g_ani.dashStartX) / 18;
                        for (int i = 0; i < tempTerm; i++)
                        {
                            szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprPinksPeil, tx - 14 * (tempTerm - 1 - i), ty, 1,
                                    pMC.g_hero.dir, true, 4, szutil.g_grp.screen);
                        }
                    } else if (pMC.g_hero.dir == 4)
                    {
                        tempTerm = (szutil.g_maingame.g_ani.dashStartX - pMC.g_hero.x) / 18;
                        for (int i = 0; i < tempTerm; i++)
                        {
                            szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprPinksPeil, tx + 14 * (tempTerm - 1 - i), ty, 1,
                                    pMC.g_hero.dir, true, 4, szutil.g_grp.screen);
                        }
                    } else if (pMC.g_hero.dir == 2)
                    {
                        tempTerm = (szutil.g_maingame.g_ani.dashStartY - pMC.g_hero.y) / 18;
                        for (int i = 0; i < tempTerm; i++)
                        {
                            szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprPinksPeil, tx, ty + 14 * (tempTerm - 1 - i), 1,
                                    pMC.g_hero.dir, true, 4, szutil.g_grp.screen);
                        }
                    } else if (pMC.g_hero.dir == 6)
                    {
                        tempTerm = (pMC.g_hero.y - szutil.g_maingame.g_ani.dashStartY) / 18;
                        for (int i = 0; i < tempTerm; i++)
                        {
                            szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprPinksPeil, tx, ty - 14 * (tempTerm - 1 - i), 1,
                                    pMC.g_hero.dir, true, 4, szutil.g_grp.screen);
                        }
                    }
                    // The last trail image sits at the hero's own spot, so the solid sprite is
                    // only needed when the trail is empty. This also covers facings other than 0,
                    // 2, 4 and 6.
                    if (tempTerm == 0)
                        szutil.szDrawSprite(szutil.g_maingame.g_sprPinksPeil, tx, ty, 1, pMC.g_hero.dir,
                                true, szutil.g_grp.screen);
                }
            case 9 ->   //-----	skill1,addskill2,skillHome		---------------------
                {

                    if (szutil.g_maingame.g_ani.bBeachEffet)    // wave
                        szutil.szDrawSprite(szutil.g_maingame.g_sprWaveEffect, tx, ty, 0, 4, true, szutil.g_grp.screen);

                    // The sprite action is combo+1, so each skill1 combo step has its own row.
                    pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprPinksPeil,
                            tx, ty, pMC.g_hero.combo + 1, pMC.g_hero.dir, pMC.g_hero.frame, szutil.g_grp.screen);
                }
            case 10 ->   //-----	skill2	---------------------
                {
                    // While the skill is warming up, the whole hero/effect drawing for skill2 is
                    // skipped.
                    if (szutil.g_maingame.g_ani.skillWarming == 1) break;
                    System.out.println("pMC.g_hero.combo=========================" + pMC.g_hero.combo);
                    // Uplift (12) shows the casting pose only in its first phase. In phase 1 the
                    // pose is drawn further down with action 9.
                    if ((pMC.g_hero.combo != 12) ||
                            ((pMC.g_hero.combo == 12) && (pMC.g_hero.frame2 == 0)))
                        szutil.szDrawSprite(szutil.g_maingame.g_sprPinksPeil, tx, ty, 13, pMC.g_hero.dir, true,
                                szutil.g_grp.screen);

                    // These combos have no effect sprite here, so the hero frame is advanced by
                    // hand, one step per call.
                    if (pMC.g_hero.combo == 1 ||            // smash
                            pMC.g_hero.combo == 7 ||            // magment
                            pMC.g_hero.combo == 8 ||
                            ((pMC.g_hero.combo == 12) && (pMC.g_hero.frame2 == 0)))
                    {
                        pMC.g_hero.frame++;
                    } else if (pMC.g_hero.combo == 2)    // rage
                    {
                        pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill1,
                                tx, ty - 20, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                    } else if (pMC.g_hero.combo == 3)    // absorb
                    {
                        pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill2,
                                tx, ty - 20, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                    } else if (pMC.g_hero.combo == 4)    // decoy
                    {
                        // A z other than 0 or 1 draws nothing and leaves the frame unchanged.
                        if (pMC.g_hero.z == 0)    // ground
                        {
                            pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill3,
                                    tx, ty - 5, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                        } else if (pMC.g_hero.z == 1)    // sky
                        {
                            pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill3,
                                    tx, ty - 45, 2, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                        }
                    } else if (pMC.g_hero.combo == 5)    // charge
                    {
                        // The charge effect follows slot 13, not the hero.
                        pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill4,
                                g_PinkSkill[13].x - szutil.g_maingame.g_sx1,
                                g_PinkSkill[13].y - szutil.g_maingame.g_sy1,
                                0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                    } else if (pMC.g_hero.combo == 6)    // stun
                    {
                        // The number of stun slots scanned grows with that skill's mastery: 7 at
                        // mastery 0, 10 at mastery 3. Slots from 0 upward must exist for that
                        // many.
                        int maxStun = pMC.g_hero.skillTree[0][16].master + 7;
                        for (int i = 0; i < maxStun; i++)
                        {
                            if (g_PinkSkill[i].state == 9)
                                g_PinkSkill[i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill5,
                                        g_PinkSkill[i].x - szutil.g_maingame.g_sx1,
                                        g_PinkSkill[i].y - szutil.g_maingame.g_sy1,
                                        0, 4, g_PinkSkill[i].frame, szutil.g_grp.screen);
                        }
                    } else if (pMC.g_hero.combo == 9)    // skeletonic soldier
                    {
                        // The frame counter advances against the first skeleton. Each live
                        // skeleton is then drawn with the shared frame taken at the top.
                        pMC.g_hero.frame = szutil.szSpriteInc(szutil.g_maingame.g_sprSkill9,
                                g_Skeleton[0].x - szutil.g_maingame.g_sx1,
                                g_Skeleton[0].y - szutil.g_maingame.g_sy1,
                                0, 4, pMC.g_hero.frame, szutil.g_grp.screen);

                        for (int i = 0; i < 4; i++)
                        {
                            if (g_Skeleton[i].state > 0)
                                szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill9,
                                        g_Skeleton[i].x - szutil.g_maingame.g_sx1,
                                        g_Skeleton[i].y - szutil.g_maingame.g_sy1,
                                        0, 4, frame, szutil.g_grp.screen);
                        }
                    } else if (pMC.g_hero.combo == 10)    // deadly swing
                    {
                        pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill10,
                                tx, ty, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                    } else if (pMC.g_hero.combo == 11)    // Earthquake
                    {
                        pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill11,
                                tx, ty, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                    } else if (pMC.g_hero.combo == 12)    // uplift
                    {
                        // Phase 1 has only two facings: 0, and 4 for everything else.
                        if (pMC.g_hero.frame2 == 1)
                        {
                            if (pMC.g_hero.dir == 0)
                                pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprPinksPeil,
                                        tx, ty, 9, 0, pMC.g_hero.frame, szutil.g_grp.screen);
                            else
                                pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprPinksPeil,
                                        tx, ty, 9, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                        }
                    }
                }
            case 15 ->   //-----	damage		---------------------
                {
                    // The body is frozen at frame 0 and its return value is dropped. The hit
                    // effect drives g_hero.frame.
                    szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprPinksPeil, tx, ty, 0, pMC.g_hero.dir,
                            0, effectType, szutil.g_grp.screen);
                    pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, tx, ty - 20,
                            4, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                }
            case 19 ->   //-----	Regen		---------------------
                {
                    // For the first four frames only the regen sprite shows. After that the body
                    // appears with effect 18, always facing 4.
                    if (frame >= 4)
                        szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprPinksPeil, tx, ty, 0, 4, true,
                                18, szutil.g_grp.screen);

                    pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, tx, ty, 0, 4,
                            pMC.g_hero.frame, szutil.g_grp.screen);
                }
            case 30 ->   //-----	Run End, Regen		---------------------
                {
                    // Same as regen, but the body keeps its facing, is plain before frame 3, and
                    // gets effect 18 from frame 3 on.
                    if (frame >= 3)
                        szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprPinksPeil, tx, ty, 0, pMC.g_hero.dir,
                                true, 18, szutil.g_grp.screen);
                    else
                        szutil.szDrawSprite(szutil.g_maingame.g_sprPinksPeil, tx, ty, 0, pMC.g_hero.dir,
                                true, szutil.g_grp.screen);

                    pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, tx, ty, 0, 4,
                            pMC.g_hero.frame, szutil.g_grp.screen);
                }
            // The return value is dropped, so meditation never advances g_hero.frame here.
            case 28 ->   //-----	Meditation		---------------------
                    szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprPinksPeil, tx, ty, 0, pMC.g_hero.dir,
                            0, 16, szutil.g_grp.screen);
            default ->
            {
            }
        }
        // The overlay is drawn after the body so that it appears on top.
        if (pMC.g_hero.equipment[0].equiped != 0)
            if (pMC.g_hero.equipment[0].id == 40)    // ddong
            {
                // An ani_count of 0 is taken to mean the sprite is not loaded yet, so it is loaded
                // on first use.
                if (szutil.g_maingame.g_sprDDong.ani_count == 0)
                    szutil.szLoadSprite(113, szutil.g_maingame.g_sprDDong);

                szutil.szDrawSprite(szutil.g_maingame.g_sprDDong, tx, ty, 0, 4, true, szutil.g_grp.screen);

            }
        //----------- skill -------------------------------------////////////

        for (int i = 0; i < 7; i++)
        {
            if (i < 5)
                if (g_PinkSkill[i].id == 1)
                    drawMagicBall(i);    // Magic Ball

            // i runs to 6, so this covers electron slots 24-29. The i<5 guards keep the ball
            // ranges at 0-4 and 18-22.
            if (i + 24 < 30)
                if (g_PinkSkill[i + 24].id == 2)
                    drawElectron(i + 24);    // Electron

            if (i < 5)
                if (g_PinkSkill[i + 18].id == 5)
                    drawMagicBall(i + 18);    // Beach Ball
        }

        // Poison fog uses slots 14-17.
        for (int i = 14; i < 18; i++)
            if (g_PinkSkill[i].id == 6)
                drawPoisonFog(i);                    // poison fog

        if (pMC.g_hero.resistTime > 0)                // debuff
        {
            // Loaded lazily like the overlay above. resistKind is passed as the direction to pick
            // the debuff icon.
            if (szutil.g_maingame.g_sprDebuf.ani_count == 0)
                szutil.szLoadSprite(941, szutil.g_maingame.g_sprDebuf);
            szutil.szDrawSprite(szutil.g_maingame.g_sprDebuf, tx, ty - 65, 0, pMC.g_hero.resistKind, true, szutil.g_grp.screen);
        }

        // While term is above 0, the held pose (action 1) is shown. Once it runs out, the closing
        // animation (action 2) plays on its own frame counter.
        if (g_PinkSkill[12].id == 3)
            if (g_PinkSkill[12].term > 0)
                szutil.szDrawSprite(szutil.g_maingame.g_sprSkill2, pMC.g_hero.x - szutil.g_maingame.g_sx1,
                        pMC.g_hero.y - 20 - szutil.g_maingame.g_sy1, 1, 4, true, szutil.g_grp.screen);
            else    // end
                g_PinkSkill[12].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill2,
                        pMC.g_hero.x - szutil.g_maingame.g_sx1, pMC.g_hero.y - 20 - szutil.g_maingame.g_sy1,
                        2, 4, g_PinkSkill[12].frame, szutil.g_grp.screen);

        // The charge follows the same hold-then-close rule as absorb, but at slot 13's position.
        if (g_PinkSkill[13].id == 4)    // charge
            if (g_PinkSkill[13].term > 0)
                szutil.szDrawSprite(szutil.g_maingame.g_sprSkill4, g_PinkSkill[13].x - szutil.g_maingame.g_sx1,
                        g_PinkSkill[13].y - szutil.g_maingame.g_sy1, 1, 4, true, szutil.g_grp.screen);
            else    // end
                g_PinkSkill[13].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill4,
                        g_PinkSkill[13].x - szutil.g_maingame.g_sx1, g_PinkSkill[13].y - szutil.g_maingame.g_sy1,
                        2, 4, g_PinkSkill[13].frame, szutil.g_grp.screen);
    }
}
