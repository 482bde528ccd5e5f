package com.lanbevio.guardGame;

public class Hero_LutoCriff {
    MainCanvas pMC;
    Mob[] g_Skeleton;
    int[][] hitStart;
    PinkSkill[] g_PinkSkill;

    /**
     * Picks the nearest mob with state above 1 for skeleton i. Returns true and sets x0/y0 only
     * when that mob is within 140 pixels.
     */
    boolean changeTarget_skel(int i) {
        int nCmp = 0;
        int nIndex = -1;
        int nFound = 0;
        // Angle offsets tried around the direction to the target
        short[] offset = new short[10];
        offset[1] = 10;
        offset[2] = -10;
        offset[3] = 20;
        offset[4] = -20;
        offset[5] = 30;
        offset[6] = -30;
        offset[7] = 40;
        offset[8] = -40;
        offset[9] = 50;
        for (int j = 0; j < szutil.g_maingame.g_count.mob; j++) {
            if (szutil.g_maingame.g_mob[j].state > 1) {
                if (nFound == 0) {
                    nCmp = szutil.szDistance(this.g_Skeleton[i].x, this.g_Skeleton[i].y, szutil.g_maingame.g_mob[j].x, szutil.g_maingame.g_mob[j].y);
                    nIndex = j;
                    nFound = 1;
                } else if (szutil.szDistance(this.g_Skeleton[i].x, this.g_Skeleton[i].y, szutil.g_maingame.g_mob[j].x, szutil.g_maingame.g_mob[j].y) < nCmp) {
                    nCmp = szutil.szDistance(this.g_Skeleton[i].x, this.g_Skeleton[i].y, szutil.g_maingame.g_mob[j].x, szutil.g_maingame.g_mob[j].y);
                    nIndex = j;
                    nFound = 2;
                }
            }
        }
        // The nearest target index is stored even when it is beyond 140 pixels, and -1 is stored
        // when no mob has state above 1.
        this.g_Skeleton[i].z = nIndex;
        if (nIndex != -1 && szutil.szDistance(this.g_Skeleton[i].x, this.g_Skeleton[i].y, szutil.g_maingame.g_mob[nIndex].x, szutil.g_maingame.g_mob[nIndex].y) <= 140) {
            short[] attr = szutil.g_maingame.g_game.AttrID;
            int nX = szutil.g_maingame.g_mob[nIndex].x;
            int nY = szutil.g_maingame.g_mob[nIndex].y;
            int nMaxRadiusX = szutil.szRandRange(15, 25);
            int nMaxRadiusY = szutil.szRandRange(5, 10);
            int nAngle1 = szutil.szFindAngle(this.g_Skeleton[i].x, this.g_Skeleton[i].y, szutil.g_maingame.g_mob[nIndex].x, szutil.g_maingame.g_mob[nIndex].y);
            int nTry = 0;
            int nFx = 0;
            int nFy = 0;
            // Look for a walkable tile next to the target
            for (; nTry < 10; nTry++) {
                // Offsets run 0, +10, -10, +20, -20 and so on up to +50, so the straight line is
                // tried first; adding 360 keeps the angle positive, e.g. (5 - 10 + 360) % 360 =
                // 355.
                int nAngle = (offset[nTry] + nAngle1 + 360) % 360;
                // Subtracting the offset puts the point on the skeleton's side of the target, on
                // an ellipse 15 to 25 pixels wide and 5 to 10 pixels tall.
                nFx = nX - szutil.szRadiusX(nAngle, nMaxRadiusX);
                nFy = nY - szutil.szRadiusY(nAngle, nMaxRadiusY);
                int nCurPos = ((nFy / 16) * szutil.g_maingame.g_game.mapW) + (nFx / 16);
                // Tiles are 16 pixels square and attr holds one entry per tile, row by row; a tile
                // is accepted only when bit 128 of its attribute is clear.
                if (nCurPos >= 0 && nCurPos < szutil.g_maingame.g_game.mapW * szutil.g_maingame.g_game.mapH && (attr[nCurPos] & 128) == 0) {
                    break;
                }
            }
            // When all ten angles land on blocked or off-map tiles, the skeleton heads for the
            // target's own position instead.
            if (nTry == 10) {
                this.g_Skeleton[i].x0 = szutil.g_maingame.g_mob[nIndex].x;
                this.g_Skeleton[i].y0 = szutil.g_maingame.g_mob[nIndex].y;
            } else {
                this.g_Skeleton[i].x0 = nFx;
                this.g_Skeleton[i].y0 = nFy;
            }
            return true;
        }
        return false;
    }

    void doSkelRoadMove(int i, int nSpeed) {
        short road = this.g_Skeleton[i].road;
        int nCount = szutil.g_maingame.g_road.nLastCount_mob[road];
        int nPreStep = 1;
        // The road is walked from its end toward index 0, two entries at a time while more than
        // one remain. With a count of 5 the targets are indexes 3, 1 and then 0.
        if (szutil.g_maingame.g_road.nLastCount_mob[road] > 1) {
            nPreStep = 2;
        }
        System.out.println("nCount=========================" + nCount);
        // A count of 0 is raised to 1 so that the index used below is never negative.
        if (nCount == 0) {
            nCount = 1;
        }
        int nX = szutil.g_maingame.g_road.mobRoad[road][nCount - nPreStep] % szutil.g_maingame.g_game.mapW;
        int nY = szutil.g_maingame.g_road.mobRoad[road][nCount - nPreStep] / szutil.g_maingame.g_game.mapW;
        // The aim point is 8 pixels into the tile horizontally and 14 down, matching the offsets
        // used for the angle below.
        int nDist = szutil.szDistance(this.g_Skeleton[i].x, this.g_Skeleton[i].y, (nX * 16) + 8, (nY * 16) + 14);
        if (nDist < 2) {
            szutil.g_maingame.g_road.nLastCount_mob[road] -= nPreStep;
            int nCount2 = szutil.g_maingame.g_road.nLastCount_mob[road];
            // At the end of the road the skeleton frees it and resets its road fields; state 8 is
            // kept rather than replaced with 2.
            if (nCount2 <= 0) {
                if (this.g_Skeleton[i].state != 8) {
                    Mob mob = this.g_Skeleton[i];
                    mob.state = 2;
                }
                Mob mob2 = this.g_Skeleton[i];
                mob2.term = 10;
                szutil.g_maingame.g_road.bFull[road] = false;
                this.g_Skeleton[i].road = -1;
                Mob mob3 = this.g_Skeleton[i];
                mob3.block_time = 0;
                return;
            }
            // After arriving, the next entry is targeted in the same frame so the skeleton keeps
            // moving.
            int nPreStep2 = 1;
            if (nCount2 > 1) {
                nPreStep2 = 2;
            }
            nX = szutil.g_maingame.g_road.mobRoad[road][nCount2 - nPreStep2] % szutil.g_maingame.g_game.mapW;
            nY = szutil.g_maingame.g_road.mobRoad[road][nCount2 - nPreStep2] / szutil.g_maingame.g_game.mapW;
            nDist = szutil.szDistance(this.g_Skeleton[i].x, this.g_Skeleton[i].y, (nX * 16) + 8, (nY * 16) + 14);
        }
        this.g_Skeleton[i].angle = szutil.szFindAngle(this.g_Skeleton[i].x, this.g_Skeleton[i].y, (nX << 4) + 8, (nY << 4) + 14);
        this.g_Skeleton[i].dir = szutil.szFindDir4590(this.g_Skeleton[i].angle, this.g_Skeleton[i].id);
        // Capping the step at the remaining distance keeps the skeleton from overshooting the
        // point.
        if (nDist > nSpeed) {
            nDist = nSpeed;
        }
        this.g_Skeleton[i].x += szutil.szRadiusX(this.g_Skeleton[i].angle, nDist);
        this.g_Skeleton[i].y += szutil.szRadiusY(this.g_Skeleton[i].angle, nDist);
    }

    void drawDummy() {
        // World positions become screen positions by subtracting the camera origin g_sx1/g_sy1.
        int nX = szutil.g_maingame.g_dummy.x - szutil.g_maingame.g_sx1;
        int nY = szutil.g_maingame.g_dummy.y - szutil.g_maingame.g_sy1;
        switch (szutil.g_maingame.g_dummy.action) {
            case 2:
            case 3:
                szutil.szDrawSprite(szutil.g_maingame.g_sprDummy, nX, nY, 0, szutil.g_maingame.g_dummy.dir, true, szutil.g_grp.screen);
                return;
            case 4:
            case 6:
            case 7:
                szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprDummy, nX, nY, 1, szutil.g_maingame.g_dummy.dir, true, 0, szutil.g_grp.screen);
                return;
            default:
                return;
            // Actions not listed here draw nothing.
            case 19:
                // The dummy body appears only from frame 4 of the regen effect; the regen sprite
                // advances the shared frame counter.
                if (szutil.GET_FRAME(szutil.g_maingame.g_dummy.frame) >= 4) {
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprDummy, nX, nY, 0, 4, true, 18, szutil.g_grp.screen);
                }
                szutil.g_maingame.g_dummy.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, nX, nY, 0, 4, szutil.g_maingame.g_dummy.frame, szutil.g_grp.screen);
                return;
            case 30:
                // This action faces the dummy in the hero's direction, not its own.
                if (szutil.GET_FRAME(szutil.g_maingame.g_dummy.frame) >= 3) {
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprDummy, nX, nY, 0, this.pMC.g_hero.dir, true, 18, szutil.g_grp.screen);
                } else {
                    szutil.szDrawSprite(szutil.g_maingame.g_sprDummy, nX, nY, 0, this.pMC.g_hero.dir, true, szutil.g_grp.screen);
                }
                szutil.g_maingame.g_dummy.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, nX, nY, 0, 4, szutil.g_maingame.g_dummy.frame, szutil.g_grp.screen);
                return;
        }
    }

    void drawDummy2() {
        int action = szutil.g_maingame.g_dummy.action;
        if (action == 7) {
            szutil.g_maingame.g_dummy.frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprLutoCriff, szutil.g_maingame.g_dummy.x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_dummy.y - szutil.g_maingame.g_sy1, 1, szutil.g_maingame.g_dummy.dir, szutil.g_maingame.g_dummy.frame, 4, szutil.g_grp.screen);
        } else if (action == 8) {
            // For action 8, frame2 selects the animation; for action 19 it is the frame counter of
            // the skill sprite drawn under the body.
            if (szutil.g_maingame.g_dummy.frame2 == 1) {
                szutil.g_maingame.g_dummy.frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprLutoCriff, szutil.g_maingame.g_dummy.x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_dummy.y - szutil.g_maingame.g_sy1, 1, szutil.g_maingame.g_dummy.dir, szutil.g_maingame.g_dummy.frame, 4, szutil.g_grp.screen);
            } else {
                szutil.g_maingame.g_dummy.frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprLutoCriff, szutil.g_maingame.g_dummy.x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_dummy.y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_dummy.dir, szutil.g_maingame.g_dummy.frame, 4, szutil.g_grp.screen);
            }
        } else if (action == 4) {
            szutil.g_maingame.g_dummy.frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprLutoCriff, szutil.g_maingame.g_dummy.x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_dummy.y - szutil.g_maingame.g_sy1, 1, szutil.g_maingame.g_dummy.dir, szutil.g_maingame.g_dummy.frame, 4, szutil.g_grp.screen);
        } else if (action == 9) {
            szutil.g_maingame.g_dummy.frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprLutoCriff, szutil.g_maingame.g_dummy.x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_dummy.y - szutil.g_maingame.g_sy1, szutil.g_maingame.g_dummy.combo, szutil.g_maingame.g_dummy.dir, szutil.g_maingame.g_dummy.frame, 4, szutil.g_grp.screen);
        } else if (action == 19) {
            szutil.g_maingame.g_dummy.frame2 = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprSkill2, szutil.g_maingame.g_dummy.x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_dummy.y - szutil.g_maingame.g_sy1, 0, 4, szutil.g_maingame.g_dummy.frame2, 4, szutil.g_grp.screen);
            szutil.g_maingame.g_dummy.frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprLutoCriff, szutil.g_maingame.g_dummy.x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_dummy.y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_dummy.dir, szutil.g_maingame.g_dummy.frame, 4, szutil.g_grp.screen);
        } else {
            szutil.g_maingame.g_dummy.frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprLutoCriff, szutil.g_maingame.g_dummy.x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_dummy.y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_dummy.dir, szutil.g_maingame.g_dummy.frame, 4, szutil.g_grp.screen);
        }
    }

    void drawElectron(int i) {
        // Only the last call advances the frame, so all three layers stay on the same frame. Other
        // dir values draw nothing.
        if (this.g_PinkSkill[i].dir == 2 || this.g_PinkSkill[i].dir == 6) {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill1, this.g_PinkSkill[i].x - szutil.g_maingame.g_sx1, this.g_PinkSkill[i].y - szutil.g_maingame.g_sy1, 2, 2, this.g_PinkSkill[i].frame, szutil.g_grp.screen);
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill1, this.g_PinkSkill[i].x - szutil.g_maingame.g_sx1, this.g_PinkSkill[i].y - szutil.g_maingame.g_sy1, 3, 2, this.g_PinkSkill[i].frame, szutil.g_grp.screen);
            PinkSkill pinkSkill = this.g_PinkSkill[i];
            pinkSkill.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill1, this.g_PinkSkill[i].x - szutil.g_maingame.g_sx1, this.g_PinkSkill[i].y - szutil.g_maingame.g_sy1, 4, 2, this.g_PinkSkill[i].frame, szutil.g_grp.screen);
        } else if (this.g_PinkSkill[i].dir == 0 || this.g_PinkSkill[i].dir == 4) {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill1, this.g_PinkSkill[i].x - szutil.g_maingame.g_sx1, this.g_PinkSkill[i].y - szutil.g_maingame.g_sy1, 5, 4, this.g_PinkSkill[i].frame, szutil.g_grp.screen);
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill1, this.g_PinkSkill[i].x - szutil.g_maingame.g_sx1, this.g_PinkSkill[i].y - szutil.g_maingame.g_sy1, 6, 4, this.g_PinkSkill[i].frame, szutil.g_grp.screen);
            PinkSkill pinkSkill2 = this.g_PinkSkill[i];
            pinkSkill2.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill1, this.g_PinkSkill[i].x - szutil.g_maingame.g_sx1, this.g_PinkSkill[i].y - szutil.g_maingame.g_sy1, 7, 4, this.g_PinkSkill[i].frame, szutil.g_grp.screen);
        }
    }

    void drawHitRangeTest() {
        // This computes one distance per screen pixel and shades every pixel within 60 of the hit
        // origin. dir >> 1 halves the direction, so hitStart needs a row for each halved value.
        for (int i = 0; i < szutil.g_dh; i++) {
            for (int j = 0; j < szutil.g_dw; j++) {
                if (szutil.szDistance(this.pMC.g_hero.x + this.hitStart[this.pMC.g_hero.dir >> 1][0], this.pMC.g_hero.y + this.hitStart[this.pMC.g_hero.dir >> 1][1], szutil.g_maingame.g_sx1 + j, szutil.g_maingame.g_sy1 + i) < 60) {
                    szutil.szFillRectAlpha(j, i, 1, 1, 0, 16, szutil.g_grp.screen);
                }
            }
        }
    }
}
