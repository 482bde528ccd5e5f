package com.lanbevio.guardGame;

import static com.lanbevio.guardGame.szutil.*;

// Drawing routines for single mob types; what is drawn depends on the mob's state.
class gblade_boos {
    MainCanvas pMC;

    /**
     * Draws mob i. A state2 of 31 or 34 replaces the ordinary state table. i must index g_mob, and
     * pMC must be set before a mob in state 1 is drawn.
     */
    void drawUnderSting(int i)
    {
        // World position minus camera origin gives screen position. For example, mob x 300 with
        // g_sx1 250 gives x1 50.
        int x1 = g_maingame.g_mob[i].x - g_maingame.g_sx1;
        int y1 = g_maingame.g_mob[i].y - g_maingame.g_sy1;

        // With state2 31, only states 2, 3, 4 and 30 draw anything, and no effect sprite is drawn
        // under the mob.
        if (g_maingame.g_mob[i].state2 == 31)
        {
            switch (g_maingame.g_mob[i].state)
            {
                case 2:
                case 3:
                    g_maingame.g_mob[i].frame = szDrawSpriteIncEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, 13, g_grp.screen);
                    break;
                case 4:
                    g_maingame.g_mob[i].frame = szDrawSpriteIncEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 1, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, 13, g_grp.screen);
                    break;
                case 30:
                    szDrawSpriteIncEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, 4, 0, 18, g_grp.screen);
                    // As in the ordinary branch, frame here follows the regen animation, not the
                    // mob's.
                    g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprRegen, x1, y1, 0, 4, g_maingame.g_mob[i].frame, g_grp.screen);
                    break;
            }
        }
        else if (g_maingame.g_mob[i].state2 == 34)
        {
            g_maingame.g_mob[i].frame = szDrawSpriteIncEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, 13, g_grp.screen);
            // The black background is 40 by 5 px, centred on x1 and 60 px above the mob's anchor.
            // The orange bar is painted over it afterwards.
            szFillRect(x1 - 20, y1 - 60, 40, 5, 0, g_grp.screen);
            // The orange bar shrinks as term grows. Its width is 40 - term, so term 0 fills it,
            // term 10 leaves 30 px, and term 40 leaves only the black background.
            szFillRect(x1 - 20, y1 - 60, 40 - g_maingame.g_mob[i].term, 5, szutil.RGB565(225, 80, 0), g_grp.screen);
        }
        else
        {
            // The effect sprite is drawn before the mob so the mob is painted over it. States 0
            // and 1 skip it.
            if (g_maingame.g_mob[i].state > 1)
                szDrawSpriteFrame(g_maingame.g_sprEffect, x1, y1+1, 0, 0, 0, g_grp.screen);

            switch (g_maingame.g_mob[i].state)
            {
                case 1:
                    // The hit effect appears only while term is 2 to 4; the empty block skips
                    // every other term. frame2 keeps the effect's animation frame. A combo other
                    // than 1 to 4 draws no effect.
                    if (g_maingame.g_mob[i].term < 2 || g_maingame.g_mob[i].term > 4)
                    {
                    }
                    else if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4)
                    {
                        g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x1, y1 - 20, 11, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
                    }
                    else if (pMC.g_hero.combo == 2)
                    {
                        g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x1, y1 - 20, 12, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
                    }
                    else if (pMC.g_hero.combo == 3)
                    {
                        g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x1, y1 - 20, 13, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
                    }

                    // Drawn after the hit effect, so the mob covers it where they overlap.
                    g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 26, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                    break;
                case 2:
                case 3:
                case 17:
                case 18:
                    g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                    break;
                case 4:
                case 5:
                case 7:
                case 8:
                case 21:
                case 22:
                    g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 1, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                    break;
                case 9:
                    g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 2, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                    break;
                case 15:
                case 16:
                    g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 26, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                    break;
                case 19:
                    // Here frame counts the regen animation. The mob sprite only appears once that
                    // animation reaches frame 4.
                    if (szutil.GET_FRAME(g_maingame.g_mob[i].frame) >= 4)
                        szutil.szDrawSpriteEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, 4, true, 18, g_grp.screen);

                    g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(g_maingame.g_sprRegen, x1, y1, 0, 4, g_maingame.g_mob[i].frame, g_grp.screen);
                    break;
                case 29:
                    // Raised by z. The returned frame is not stored, so this call leaves frame
                    // unchanged.
                    szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1 - g_maingame.g_mob[i].z, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                    break;
                case 30:
                    // The mob stays on frame 0 with direction 4, and the frame field drives the
                    // regen sprite instead.
                    szutil.szDrawSpriteIncEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, 4, 0, 18, g_grp.screen);
                    g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(g_maingame.g_sprRegen, x1, y1, 0, 4, g_maingame.g_mob[i].frame, g_grp.screen);
                    break;
                case 32:
                    // frame2 holds the index of the npc drawn together with this mob
                    int j = g_maingame.g_mob[i].frame2;
                    // The mob's frame is passed in but the result is not stored, so only the npc's
                    // frame is written back in this state.
                    szutil.szDrawSpriteAlpha(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 27, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, 1, g_grp.screen);
                    g_maingame.g_npc[j].frame = szutil.szDrawSpriteAlpha(g_maingame.g_sprNpc[g_maingame.g_npc[j].id], g_maingame.g_npc[j].x - g_maingame.g_sx1, g_maingame.g_npc[j].y - g_maingame.g_sy1, 0, 4, g_maingame.g_npc[j].frame, 3, g_grp.screen);
                    break;
                case 33:
                    g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 27, 4, g_maingame.g_mob[i].frame, g_grp.screen);
                    break;
                default: break;
            }

        }
    }

    /**
     * Uses the same state table as the ordinary branch of drawUnderSting, without state2 handling
     * and without states 32 and 33.
     */
    void drawWeakRabbit(int i)
    {
        int x1 = g_maingame.g_mob[i].x - g_maingame.g_sx1;
        int y1 = g_maingame.g_mob[i].y - g_maingame.g_sy1;

        if (g_maingame.g_mob[i].state > 1)
            szDrawSpriteFrame(g_maingame.g_sprEffect, x1, y1+1, 0, 0, 0, g_grp.screen);

        switch (g_maingame.g_mob[i].state)
        {
            case 1:
                if (g_maingame.g_mob[i].term < 2 || g_maingame.g_mob[i].term > 4)
                {
                }
                else if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4)
                {
                    g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x1, y1 - 20, 11, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
                }
                else if (pMC.g_hero.combo == 2)
                {
                    g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x1, y1 - 20, 12, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
                }
                else if (pMC.g_hero.combo == 3)
                {
                    g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x1, y1 - 20, 13, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
                }

                // In state 1, odd g_cnt2 values use szDrawSpriteInc and even ones use szSpriteInc.
                // The returned frame is stored back either way.
                if (pMC.g_cnt2 % 2L != 0L)
                    g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 26, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                else
                    g_maingame.g_mob[i].frame = szSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 26, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 2:
            case 3:
            case 17:
            case 18:
                g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 4:
            case 5:
            case 7:
            case 8:
            case 21:
            case 22:
                g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 1, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 9:
                g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 2, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 15:
            case 16:
                g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 26, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 19:
                if (szutil.GET_FRAME(g_maingame.g_mob[i].frame) >= 4)
                    szutil.szDrawSpriteEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, 4, true, 18, g_grp.screen);

                g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(g_maingame.g_sprRegen, x1, y1, 0, 4, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 29:
                szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1 - g_maingame.g_mob[i].z, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 30:
                szutil.szDrawSpriteIncEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, 4, 0, 18, g_grp.screen);
                g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(g_maingame.g_sprRegen, x1, y1, 0, 4, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            default: break;
        }
    }

    /**
     * Same as drawWeakRabbit, except that state 1 always draws with animation 27 and has no g_cnt2
     * alternation.
     */
    void drawWood(int i)
    {
        int x1 = g_maingame.g_mob[i].x - g_maingame.g_sx1;
        int y1 = g_maingame.g_mob[i].y - g_maingame.g_sy1;

        if (g_maingame.g_mob[i].state > 1)
            szDrawSpriteFrame(g_maingame.g_sprEffect, x1, y1+1, 0, 0, 0, g_grp.screen);

        switch (g_maingame.g_mob[i].state)
        {
            case 1:
                if (g_maingame.g_mob[i].term < 2 || g_maingame.g_mob[i].term > 4)
                {
                }
                else if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4)
                {
                    g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x1, y1 - 20, 11, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
                }
                else if (pMC.g_hero.combo == 2)
                {
                    g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x1, y1 - 20, 12, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
                }
                else if (pMC.g_hero.combo == 3)
                {
                    g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x1, y1 - 20, 13, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
                }

                // Animation 27 here, where the other mobs use 26 for state 1.
                g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 27, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 2:
            case 3:
            case 17:
            case 18:
                g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 4:
            case 5:
            case 7:
            case 8:
            case 21:
            case 22:
                g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 1, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 9:
                g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 2, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 15:
            case 16:
                g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 26, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 19:
                if (szutil.GET_FRAME(g_maingame.g_mob[i].frame) >= 4)
                    szutil.szDrawSpriteEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, 4, true, 18, g_grp.screen);

                g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(g_maingame.g_sprRegen, x1, y1, 0, 4, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 29:
                szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1 - g_maingame.g_mob[i].z, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 30:
                szutil.szDrawSpriteIncEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, 4, 0, 18, g_grp.screen);
                g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(g_maingame.g_sprRegen, x1, y1, 0, 4, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            default: break;
        }
    }


}
