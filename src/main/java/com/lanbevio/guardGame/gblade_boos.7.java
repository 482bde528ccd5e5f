package com.lanbevio.guardGame;

/*
 * This file shows part of the class gblade_boos, the boss-drawing code of the game.
 * This part handles drawing the Naga boss and its sprites, choosing the sprite
 * effect or plain draw call from the boss's state, and the hit effects for the hero's combo.
 */
class gblade_boos {
    /**
     * This is read only in state 1, for the hero's combo, so it must be set before drawBossNaga
     * runs with the boss in that state.
     */
    MainCanvas pMC;

    /**
     * Draws the boss, always taken from g_mob[0], with the animation chosen by its state. Screen
     * position is world position minus g_sx1 and g_sy1. In every branch except state 1, regenTerm
     * > 0 switches to the effect variant with argument 12.
     */
    void drawBossNaga() {
        // States 2, 21 and 7 show animation 0 and never write frame back, so the boss's frame
        // counter stays where it was.
        if (szutil.g_maingame.g_mob[0].state == 2 || szutil.g_maingame.g_mob[0].state == 21 || szutil.g_maingame.g_mob[0].state == 7) {
            if (szutil.g_maingame.g_mob[0].regenTerm > 0)
                szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[0].dir, true, 12, szutil.g_grp.screen);
            else
                szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[0].dir, true, szutil.g_grp.screen);
        } else {
            if (szutil.g_maingame.g_mob[0].state == 15) {
                // Only the Inc calls return the next frame. Storing it in frame is what moves the
                // animation forward. If the assignment were dropped, the boss would stay on one
                // frame.
                if (szutil.g_maingame.g_mob[0].regenTerm > 0)
                    szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                            szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                            szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 26, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
                else
                    szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                            szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                            szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 26, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
            } else if (szutil.g_maingame.g_mob[0].state == 9) {
                // In state 9, x0 == 1 selects animation 2. Any other x0 selects animation 3. Both
                // share the same frame counter.
                if (szutil.g_maingame.g_mob[0].x0 == 1) {
                    if (szutil.g_maingame.g_mob[0].regenTerm > 0)
                        szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                                szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                                szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
                    else
                        szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                                szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                                szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
                } else if (szutil.g_maingame.g_mob[0].regenTerm > 0)
                    szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                            szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                            szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
                else
                    szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                            szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                            szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
            } else if (szutil.g_maingame.g_mob[0].state == 23 || szutil.g_maingame.g_mob[0].state == 11) {

                // In states 23 and 11, frame2 is only read here. Below 6, the boss holds frame 0
                // of animation 3. From 6 on, it plays animation 3 without storing a frame. In both
                // cases the return values are dropped, so frame is not advanced here.
                if (szutil.g_maingame.g_mob[0].frame2 < 6) {
                    if (szutil.g_maingame.g_mob[0].regenTerm > 0)
                        szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                                szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                                szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, 0, 12, szutil.g_grp.screen);
                    else
                        szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                                szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                                szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, 0, szutil.g_grp.screen);
                } else {
                    if (szutil.g_maingame.g_mob[0].regenTerm > 0)
                        szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                                szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                                szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, true, 12, szutil.g_grp.screen);
                    else
                        szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                                szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                                szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, true, szutil.g_grp.screen);
                }
            } else if (szutil.g_maingame.g_mob[0].state == 24) {
                // Mobs 1 to 4 are drawn with the boss's own sprite (g_mob[0].id), using animation
                // 12, and their timing follows the boss's frame. Before frame 6, only mobs in
                // state 2 are drawn. Their alpha is 9 minus twice GET_FRAME of that frame, so a
                // GET_FRAME value of 2 gives 5. This loop needs g_mob to hold at least five
                // entries.
                if (szutil.g_maingame.g_mob[0].frame < 6) {
                    for (int i = 1; i < 5; i++) {
                        if (szutil.g_maingame.g_mob[i].state == 2)
                            szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                                    szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
                                    szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 12, szutil.g_maingame.g_mob[i].dir, 0, (short) (9 - szutil.GET_FRAME(szutil.g_maingame.g_mob[0].frame) * 2), szutil.g_grp.screen);
                    }
                } else {
                    // From boss frame 6 on, all four mobs are drawn opaque whatever their state.
                    for (int i = 1; i < 5; i++)
                        szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                                szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
                                szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 12, szutil.g_maingame.g_mob[i].dir, true, szutil.g_grp.screen);
                }

                // The boss is drawn after the four mobs so that it covers them where they overlap.
                // Its frame is advanced through animation 11.
                if (szutil.g_maingame.g_mob[0].regenTerm > 0)
                    szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                            szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                            szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 11, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
                else
                    szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                            szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                            szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 11, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
            } else if (szutil.g_maingame.g_mob[0].state == 25) {
                // States 25 and 26 differ only in animation, 13 and 14. Both advance frame in the
                // same way.
                if (szutil.g_maingame.g_mob[0].regenTerm > 0)
                    szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                            szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                            szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 13, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
                else
                    szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                            szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                            szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 13, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
            } else if (szutil.g_maingame.g_mob[0].state == 26) {
                if (szutil.g_maingame.g_mob[0].regenTerm > 0)
                    szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                            szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                            szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 14, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
                else
                    szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                            szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                            szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 14, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
            } else if (szutil.g_maingame.g_mob[0].state == 1) {
                // The hit effect plays only while term is 2 to 4. Its animation follows the hero's
                // combo: combo 1 or 4 uses 11, combo 2 uses 12 and combo 3 uses 13. Any other
                // combo value draws no effect. It sits 20 pixels above the boss, always faces
                // direction 4, and keeps its own frame in frame2. The boss sprite drawn after it
                // paints over it.
                if (szutil.g_maingame.g_mob[0].term >= 2 && szutil.g_maingame.g_mob[0].term <= 4) {
                    if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4)
                        szutil.g_maingame.g_mob[0].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect,
                                szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                                szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1 - 20, 11, 4, szutil.g_maingame.g_mob[0].frame2, szutil.g_grp.screen);
                    else if (pMC.g_hero.combo == 2)
                        szutil.g_maingame.g_mob[0].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect,
                                szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                                szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1 - 20, 12, 4, szutil.g_maingame.g_mob[0].frame2, szutil.g_grp.screen);
                    else if (pMC.g_hero.combo == 3)
                        szutil.g_maingame.g_mob[0].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect,
                                szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                                szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1 - 20, 13, 4, szutil.g_maingame.g_mob[0].frame2, szutil.g_grp.screen);
                }
                // While hit, the boss is always drawn with the effect.
                szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[0].dir, true, 12, szutil.g_grp.screen);
            } else if (szutil.g_maingame.g_mob[0].regenTerm > 0)
                szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[0].dir, true, 12, szutil.g_grp.screen);
            else
                szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[0].dir, true, szutil.g_grp.screen);
        }
    }
}
