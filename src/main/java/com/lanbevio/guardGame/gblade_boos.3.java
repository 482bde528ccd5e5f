package com.lanbevio.guardGame;

/**
 * Mob movement and drawing for this stage. All state is read from and written to
 * szutil.g_maingame, and every index passed in must be valid for g_mob or g_npc. pMC supplies the
 * hero and must be set before doMobBack or drawAmsuk is called.
 */
class gblade_boos {
    MainCanvas pMC;

    void doMobBack(int mobIndex) {
        // Within 20 pixels of the target the return is done. Hit points are refilled to maxhp,
        // state becomes 2, and the mob turns toward the hero, which needs pMC to be set.
        if (szutil.szDistance(szutil.g_maingame.g_mob[mobIndex].x, szutil.g_maingame.g_mob[mobIndex].y, szutil.g_maingame.g_mob[mobIndex].tx, szutil.g_maingame.g_mob[mobIndex].ty) < 20) {
            szutil.g_maingame.g_mob[mobIndex].hp = szutil.g_maingame.g_mob[mobIndex].maxhp;
            szutil.g_maingame.g_mob[mobIndex].state = 2;
            szutil.g_maingame.g_mob[mobIndex].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mobIndex].x, szutil.g_maingame.g_mob[mobIndex].y, this.pMC.g_hero.x, this.pMC.g_hero.y);
            szutil.g_maingame.g_mob[mobIndex].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mobIndex].angle, szutil.g_maingame.g_mob[mobIndex].id);
            return;
        }
        szutil.g_maingame.moveMob(mobIndex, 4);
        // block_time is read after moveMob has run, and the method only acts on it once it exceeds
        // 50.
        if (szutil.g_maingame.g_mob[mobIndex].block_time > 50) {
            // Teleporting home is allowed only when both the mob and its home point lie outside
            // the g_sx1..g_sy2 rectangle, the same origin the draw methods subtract. If either is
            // inside it, the mob is routed home by path search instead, so no jump happens in that
            // rectangle.
            if ((szutil.g_maingame.g_mob[mobIndex].x >= szutil.g_maingame.g_sx1 && szutil.g_maingame.g_mob[mobIndex].y >= szutil.g_maingame.g_sy1 && szutil.g_maingame.g_mob[mobIndex].x <= szutil.g_maingame.g_sx2 && szutil.g_maingame.g_mob[mobIndex].y <= szutil.g_maingame.g_sy2) || (szutil.g_maingame.g_mob[mobIndex].x0 >= szutil.g_maingame.g_sx1 && szutil.g_maingame.g_mob[mobIndex].y0 >= szutil.g_maingame.g_sy1 && szutil.g_maingame.g_mob[mobIndex].x0 <= szutil.g_maingame.g_sx2 && szutil.g_maingame.g_mob[mobIndex].y0 <= szutil.g_maingame.g_sy2)) {
                szutil.g_maingame.goSearchRoad(szutil.g_maingame.g_mob[mobIndex].x, szutil.g_maingame.g_mob[mobIndex].y, szutil.g_maingame.g_mob[mobIndex].x0, szutil.g_maingame.g_mob[mobIndex].y0, 2, mobIndex);
                return;
            }
            szutil.g_maingame.g_mob[mobIndex].x = szutil.g_maingame.g_mob[mobIndex].x0;
            szutil.g_maingame.g_mob[mobIndex].y = szutil.g_maingame.g_mob[mobIndex].y0;
            szutil.g_maingame.g_mob[mobIndex].hp = szutil.g_maingame.g_mob[mobIndex].maxhp;
            szutil.g_maingame.g_mob[mobIndex].state = 2;
            // Resetting block_time stops the next call from teleporting again straight away.
            szutil.g_maingame.g_mob[mobIndex].block_time = 0;
        }
    }

    void doMobRoadMove(int mobIndex, int speed) {
        int next = 1;
        int dist;
        int move;
        short roadNum = szutil.g_maingame.g_mob[mobIndex].road;
        int currentCount = szutil.g_maingame.g_road.nLastCount_mob[roadNum];
        // Aims two entries back while more than one remains, so every other tile is skipped. When
        // only one remains it aims at the last one. A count of zero or less makes the index
        // negative, and the guard below returns without moving.
        if (szutil.g_maingame.g_road.nLastCount_mob[roadNum] > 1) {
            next = 2;
        }
        if (currentCount - next < 0) {
            return;
        }
        // Road entries are tile indices packed as ty * mapW + tx and consumed from the end of the
        // list. nLastCount_mob is the number still left. With mapW 10, entry 53 gives tx 3 and ty
        // 5.
        int targetTx = szutil.g_maingame.g_road.mobRoad[roadNum][currentCount - next] % szutil.g_maingame.g_game.mapW;
        int targetTy = szutil.g_maingame.g_road.mobRoad[roadNum][currentCount - next] / szutil.g_maingame.g_game.mapW;
        // tile position to pixel position
        int realX = (targetTx * 16) + 8;
        int realY = (targetTy * 16) + 14;
        if (szutil.szDistance(szutil.g_maingame.g_mob[mobIndex].x, szutil.g_maingame.g_mob[mobIndex].y, realX, realY) < 2) {
            // The waypoint counts as reached within 2 pixels, and the same step size, 1 or 2, is
            // taken off the count.
            szutil.g_maingame.g_road.nLastCount_mob[roadNum] = szutil.g_maingame.g_road.nLastCount_mob[roadNum] - next;
            currentCount = szutil.g_maingame.g_road.nLastCount_mob[roadNum];
            // The route is used up. The mob moves to state 3 with term 10, and bFull is cleared so
            // the road slot for roadNum is marked free again.
            if (currentCount <= 0) {
                szutil.g_maingame.g_mob[mobIndex].state = 3;
                szutil.g_maingame.g_mob[mobIndex].term = 10;
                szutil.g_maingame.g_road.bFull[roadNum] = false;
                return;
            }
            // Retargets in the same call, so the mob keeps moving this frame instead of pausing on
            // the waypoint.
            next = 1;
            if (currentCount > 1) {
                next = 2;
            }
            if (currentCount - next < 0) {
                return;
            }
            targetTx = szutil.g_maingame.g_road.mobRoad[roadNum][currentCount - next] % szutil.g_maingame.g_game.mapW;
            targetTy = szutil.g_maingame.g_road.mobRoad[roadNum][currentCount - next] / szutil.g_maingame.g_game.mapW;
            realX = (targetTx * 16) + 8;
            realY = (targetTy * 16) + 14;
            dist = szutil.szDistance(szutil.g_maingame.g_mob[mobIndex].x, szutil.g_maingame.g_mob[mobIndex].y, realX, realY);
        } else {
            dist = szutil.szDistance(szutil.g_maingame.g_mob[mobIndex].x, szutil.g_maingame.g_mob[mobIndex].y, realX, realY);
        }
        szutil.g_maingame.g_mob[mobIndex].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mobIndex].x, szutil.g_maingame.g_mob[mobIndex].y, realX, realY);
        szutil.g_maingame.g_mob[mobIndex].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mobIndex].angle, szutil.g_maingame.g_mob[mobIndex].id);
        // Limits the step to the remaining distance so the mob stops on the waypoint rather than
        // past it.
        if (dist > speed) {
            move = speed;
        } else {
            move = dist;
        }
        szutil.g_maingame.g_mob[mobIndex].x += szutil.szRadiusX(szutil.g_maingame.g_mob[mobIndex].angle, move);
        szutil.g_maingame.g_mob[mobIndex].y += szutil.szRadiusY(szutil.g_maingame.g_mob[mobIndex].angle, move);
    }

    void drawAkryung(int mobIndex) {
        int x = szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1;
        int y = szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1;
        // States above 1 draw the g_sprEffect frame one pixel lower first, so the mob sprite is
        // painted over it.
        if (szutil.g_maingame.g_mob[mobIndex].state > 1) {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, x, y + 1, 0, 0, 0, szutil.g_grp.screen);
        }
        switch (szutil.g_maingame.g_mob[mobIndex].state) {
            case 1:
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 27, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 2:
            case 3:
            case 17:
            case 18:
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 0, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 4:
            case 5:
            case 7:
            case 8:
            case 21:
            case 22:
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 1, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 9:
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 2, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 15:
            case 16:
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 26, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 19:
                // During state 19 the mob sprite only appears once the regen animation reaches
                // frame 4. The regen sprite is drawn on every frame and advances the mob's frame
                // counter.
                if (szutil.GET_FRAME(szutil.g_maingame.g_mob[mobIndex].frame) >= 4) {
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 0, 4, true, 18, szutil.g_grp.screen);
                }
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, x, y, 0, 4, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 29:
                // Drawn raised by z. The return value is discarded, so the stored frame does not
                // change in this state.
                szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y - szutil.g_maingame.g_mob[mobIndex].z, 0, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 30:
                szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 0, 4, 0, 18, szutil.g_grp.screen);
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, x, y, 0, 4, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 32:
                // In this state frame2 holds an index into g_npc, not an animation frame. The NPC
                // at that index is drawn with its own frame counter, and the mob's frame is left
                // as it is.
                int tmp = szutil.g_maingame.g_mob[mobIndex].frame2;
                szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 27, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, 1, szutil.g_grp.screen);
                szutil.g_maingame.g_npc[tmp].frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprNpc[szutil.g_maingame.g_npc[tmp].id], szutil.g_maingame.g_npc[tmp].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_npc[tmp].y - szutil.g_maingame.g_sy1, 0, 4, szutil.g_maingame.g_npc[tmp].frame, 3, szutil.g_grp.screen);
                return;
            default:
                return;
        }
    }

    void drawAmsuk(int mobIndex) {
        int x = szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1;
        int y = szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1;
        if (szutil.g_maingame.g_mob[mobIndex].state > 1) {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, x, y + 1, 0, 0, 0, szutil.g_grp.screen);
        }
        switch (szutil.g_maingame.g_mob[mobIndex].state) {
            case 1:
                // The hit effect shows only while term is from 2 to 4. Hero combo 1 or 4 picks
                // animation 11, 2 picks 12 and 3 picks 13, and any other combo draws nothing. The
                // effect advances frame2, so frame2 cannot serve another purpose in state 1.
                if (szutil.g_maingame.g_mob[mobIndex].term >= 2 && szutil.g_maingame.g_mob[mobIndex].term <= 4) {
                    if (this.pMC.g_hero.combo == 1 || this.pMC.g_hero.combo == 4) {
                        szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, x, y - 20, 11, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
                    } else if (this.pMC.g_hero.combo == 2) {
                        szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, x, y - 20, 12, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
                    } else if (this.pMC.g_hero.combo == 3) {
                        szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, x, y - 20, 13, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
                    }
                }
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 27, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 2:
            case 3:
            case 17:
            case 18:
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 0, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 4:
            case 5:
            case 7:
            case 8:
            case 21:
            case 22:
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 1, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 9:
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 2, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 15:
            case 16:
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 26, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 19:
                if (szutil.GET_FRAME(szutil.g_maingame.g_mob[mobIndex].frame) >= 4) {
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 0, 4, true, 18, szutil.g_grp.screen);
                }
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, x, y, 0, 4, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 29:
                szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y - szutil.g_maingame.g_mob[mobIndex].z, 0, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 30:
                szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 0, 4, 0, 18, szutil.g_grp.screen);
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, x, y, 0, 4, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            default:
                return;
        }
    }

    /**
     * Draws an NPC from g_npc, not a mob. States 2, 3, 4 and 7 draw a still sprite without
     * advancing the frame. States without a case draw nothing.
     */
    void drawBkDealer(int npcIndex) {
        int x = szutil.g_maingame.g_npc[npcIndex].x - szutil.g_maingame.g_sx1;
        int y = szutil.g_maingame.g_npc[npcIndex].y - szutil.g_maingame.g_sy1;
        switch (szutil.g_maingame.g_npc[npcIndex].state) {
            case 2:
            case 3:
                szutil.szDrawSprite(szutil.g_maingame.g_sprNpc[szutil.g_maingame.g_npc[npcIndex].id], x, y, 0, szutil.g_maingame.g_npc[npcIndex].dir, true, szutil.g_grp.screen);
                return;
            case 4:
                szutil.szDrawSprite(szutil.g_maingame.g_sprNpc[szutil.g_maingame.g_npc[npcIndex].id], x, y, 0, szutil.g_maingame.g_npc[npcIndex].dir, true, szutil.g_grp.screen);
                return;
            case 7:
                szutil.szDrawSprite(szutil.g_maingame.g_sprNpc[szutil.g_maingame.g_npc[npcIndex].id], x, y, 0, szutil.g_maingame.g_npc[npcIndex].dir, true, szutil.g_grp.screen);
                return;
            case 19:
                if (szutil.g_maingame.g_npc[npcIndex].state == 19) {
                    if (szutil.GET_FRAME(szutil.g_maingame.g_npc[npcIndex].frame) >= 4) {
                        szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprNpc[szutil.g_maingame.g_npc[npcIndex].id], x, y, 0, 4, true, 18, szutil.g_grp.screen);
                    }
                    szutil.g_maingame.g_npc[npcIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, x, y, 0, 4, szutil.g_maingame.g_npc[npcIndex].frame, szutil.g_grp.screen);
                    return;
                }
                return;
            case 30:
                // Unlike state 19, the plain sprite is drawn before frame 3 and the effect version
                // from frame 3 on. The regen overlay drives the NPC's frame counter.
                if (szutil.GET_FRAME(szutil.g_maingame.g_npc[npcIndex].frame) >= 3) {
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprNpc[szutil.g_maingame.g_npc[npcIndex].id], x, y, 0, 4, true, 18, szutil.g_grp.screen);
                } else {
                    szutil.szDrawSprite(szutil.g_maingame.g_sprNpc[szutil.g_maingame.g_npc[npcIndex].id], x, y, 0, 4, true, szutil.g_grp.screen);
                }
                szutil.g_maingame.g_npc[npcIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, x, y, 0, 4, szutil.g_maingame.g_npc[npcIndex].frame, szutil.g_grp.screen);
                return;
            default:
                return;
        }
    }
}
