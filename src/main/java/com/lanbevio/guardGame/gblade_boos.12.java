package com.lanbevio.guardGame;

/**
 * Draw routines for mobs, NPCs and hit effects. All state is read from szutil.g_maingame, and
 * world positions become screen positions by subtracting g_sx1/g_sy1. pMC must be set before
 * drawMolmort or drawNpc runs.
 */
class gblade_boos
{
    MainCanvas pMC;

    void drawMissile()
    {
        // Draws mob slot 1 at its own position and dir, but with the sprite set of slot 0's id, so
        // whatever occupies slot 0 decides the look. Each dir picks a pair of arguments: 0→15/0,
        // 1→16/0, 2→17/4, 3→16/4, 4→15/4, 5→14/4, 6→13/4, 7→14/0. Dirs 0/4, 1/3 and 5/7 share an
        // animation and differ only in the second number. Any other dir draws nothing.
        if(szutil.g_maingame.g_mob[1].dir == 0)
        {
            szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[1].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[1].y - szutil.g_maingame.g_sy1), 15, 0, true, szutil.g_grp.screen);
            return;
        } else
        if(szutil.g_maingame.g_mob[1].dir == 1)
        {
            szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[1].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[1].y - szutil.g_maingame.g_sy1), 16, 0, true, szutil.g_grp.screen);
            return;
        } else
        if(szutil.g_maingame.g_mob[1].dir == 2)
        {
            szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[1].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[1].y - szutil.g_maingame.g_sy1), 17, 4, true, szutil.g_grp.screen);
            return;
        } else
        if(szutil.g_maingame.g_mob[1].dir == 3)
        {
            szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[1].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[1].y - szutil.g_maingame.g_sy1), 16, 4, true, szutil.g_grp.screen);
            return;
        } else
        if(szutil.g_maingame.g_mob[1].dir == 4)
        {
            szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[1].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[1].y - szutil.g_maingame.g_sy1), 15, 4, true, szutil.g_grp.screen);
            return;
        } else
        if(szutil.g_maingame.g_mob[1].dir == 5)
        {
            szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[1].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[1].y - szutil.g_maingame.g_sy1), 14, 4, true, szutil.g_grp.screen);
            return;
        } else
        if(szutil.g_maingame.g_mob[1].dir == 6)
        {
            szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[1].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[1].y - szutil.g_maingame.g_sy1), 13, 4, true, szutil.g_grp.screen);
            return;
        } else
        if(szutil.g_maingame.g_mob[1].dir == 7)
        {
            szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[1].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[1].y - szutil.g_maingame.g_sy1), 14, 0, true, szutil.g_grp.screen);
            return;
        }
    }
    void drawMob(int mobIndex)
    {
        int heightOffset = 0;
        // A mob in state 0 without bExDeadEffect shows only the coma effect, 10 px above it, until
        // GET_FRAME of its counter reaches maxframe; after that it draws nothing. The early return
        // also skips the faint and curse overlays below.
        if (szutil.g_maingame.g_mob[mobIndex].state == 0 
            && szutil.g_maingame.g_mob[mobIndex].bExDeadEffect == false)
        {
            if (szutil.GET_FRAME(szutil.g_maingame.g_mob[mobIndex].frame) < szutil.g_maingame.g_mob[mobIndex].maxframe)
            {
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprComaEffect, szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1 - 10, 0, 4, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
            }
            return;
        }
        // heightOffset lifts the faint effect above the body. Ids that never set it (67, 68, 70 to
        // 83 and unlisted ids) keep 0, so their faint effect sits at the mob's own y. Unlisted ids
        // draw no body but still get the overlays.
        switch (szutil.g_maingame.g_mob[mobIndex].id)
        {
        case 37:
        case 35:
        case 32:
        case 26:
        case 18:
        case 17:
            heightOffset = 32;
            drawCirera(mobIndex);
            break;

        case 1:
        case 0:
        case 38:
            heightOffset = 24;
            drawWeakRabbit(mobIndex);
            break;

        case 4:
        case 3:
        case 2:
        case 36:
        case 59:
            heightOffset = 28;
            drawMetti(mobIndex);
            break;

        case 6:
        case 5:
        case 28:
            heightOffset = 42;
            drawSting(mobIndex);
            break;

        case 29:
        case 25:
            heightOffset = 42;
            drawUnderSting(mobIndex);
            break;

        case 12:
        case 10:
        case 9:
            heightOffset = 28;
            drawClaping(mobIndex);
            break;

        case 7:
        case 8:
        case 13:
        case 14:
        case 39:
        case 54:
        case 60:
            heightOffset = 50;
            drawHafi(mobIndex);
            break;

        case 16:
        case 15:
        case 11:
        case 45:
            heightOffset = 50;
            drawSeiren(mobIndex);
            break;

        case 19:
        case 20:
        case 30:
        case 34:
        case 61:
            heightOffset = 65;
            drawWood(mobIndex);
            break;

        case 22:
        case 33:
            heightOffset = 53;
            drawLostSoul(mobIndex);
            break;

        case 21:
        case 40:
        case 44:
        case 47:
        case 50:
        case 63:
            heightOffset = 53;
            drawSkull(mobIndex);
            break;

        case 41:
        case 52:
        case 62:
        case 27:
        case 24:
            heightOffset = 48;
            drawMolmort(mobIndex);
            break;

        case 42:
        case 51:
        case 31:
            heightOffset = 30;
            drawAkryung(mobIndex);
            break;

        case 23:
            heightOffset = 30;
            drawYuryung(mobIndex);
            break;

        case 53:
        case 49:
        case 48:
        case 64:
            heightOffset = 62;
            drawAmsuk(mobIndex);
            break;

        case 57:
        case 58:
        case 46:
            heightOffset = 60;
            drawDariman(mobIndex);
            break;

        case 43:
        case 55:
        case 56:
            heightOffset = 36;
            drawDunguri(mobIndex);
            break;

        case 65:
            heightOffset = 104;
            drawBossNaga();
            break;

        case 66:
        case 69:
            heightOffset = 150;
            drawBossKiri(mobIndex);
            break;

        case 67:
            drawBossSiegeGolem();
            break;

        case 68:
            drawBossEbolan();
            break;

        case 70:
            drawBossBeholder(mobIndex);
            break;

        case 71:
            drawBossSillion(mobIndex);
            break;

        case 72:
            drawTornado(mobIndex);
            break;

        case 73:
            drawIce(mobIndex);
            break;

        case 74:
            drawBoomRobot(mobIndex);
            break;

        case 75:
            drawMissile();
            break;

        case 76:
            drawRepairRobot(mobIndex);
            break;

        case 78:
            drawPoison2(mobIndex);
            break;

        case 79:
            drawSpear(mobIndex);
            break;

        case 80:
            drawDraingu();
            break;

        case 81:
            drawMiniBeholder(mobIndex);
            break;

        case 82:
            drawPoison3(mobIndex);
            break;

        case 83:
            drawMiniLaser(mobIndex);
            break;

        default:
            break;
        }
        // Overlays are drawn after the body so they stay on top. State 17 suppresses the faint
        // effect even while faint is positive. It animates through frame2, apart from the body's
        // frame.
        if (szutil.g_maingame.g_mob[mobIndex].faint > 0 && szutil.g_maingame.g_mob[mobIndex].state != 17)
        {
            szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, (szutil.g_maingame.g_mob[mobIndex].y - heightOffset - szutil.g_maingame.g_sy1), 1, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
        }
        // The frame comes from g_passSkill.recall, one shared counter, so every cursed mob shows
        // the same frame in step. This method never advances it.
        if (szutil.g_maingame.g_mob[mobIndex].curse == 100)
        {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill8, szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, 4, szutil.GET_FRAME(szutil.g_maingame.g_passSkill.recall), szutil.g_grp.screen);
        }
        if (szutil.g_maingame.g_mob[mobIndex].curse2 == 200)
        {
            // effectid only advances while g_sprSkill1 has a non-zero sprid. Otherwise it stays
            // put and curse2 remains 200 until something else changes it.
            if (szutil.g_maingame.g_sprSkill1.sprid != 0)
            {
                szutil.g_maingame.g_mob[mobIndex].effectid = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill1, szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, 0, szutil.GET_FRAME(szutil.g_maingame.g_mob[mobIndex].effectid), szutil.g_grp.screen);
            }
            // The curse2 effect ends itself: once the counter comes back as 3, both effectid and
            // curse2 are cleared, so it plays through once per curse2 = 200.
            if (szutil.g_maingame.g_mob[mobIndex].effectid == 3)
            {
                szutil.g_maingame.g_mob[mobIndex].effectid = 0;
                szutil.g_maingame.g_mob[mobIndex].curse2 = 0;
            }
        }
    }

    void drawMobHitEffect()
    {
        // Walks a fixed 20 slots; g_effect must hold at least that many.
        for (int i = 0; i < 20; i++)
        {
            if (szutil.g_maingame.g_effect[i].state)
            {
                int x1 = szutil.g_maingame.g_effect[i].x1 - szutil.g_maingame.g_sx1;
                int y1 = szutil.g_maingame.g_effect[i].y1 - szutil.g_maingame.g_sy1;
                int frame = szutil.GET_FRAME(szutil.g_maingame.g_effect[i].frame);
                // Finished effects stop drawing here, but this method leaves their state flag set.
                if (frame < szutil.g_maingame.g_effect[i].maxFrame)
                {
                    // The kind1 layer uses the same frame as kind2, read before the counter
                    // advances, so both layers stay in step. bFatal only changes the second number
                    // from 4 to 6.
                    if (szutil.g_maingame.g_effect[i].bFatal)
                    {
                        szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprHitEffect, x1, y1 - 10, szutil.g_maingame.g_effect[i].kind1, 6, frame, szutil.g_grp.screen);
                    }
                    else
                    {
                        szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprHitEffect, x1, y1 - 10, szutil.g_maingame.g_effect[i].kind1, 4, frame, szutil.g_grp.screen);
                    }
                    // Only this call stores the advanced counter, so each effect steps once per
                    // call.
                    szutil.g_maingame.g_effect[i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, x1, y1 - 10, szutil.g_maingame.g_effect[i].kind2, 4, szutil.g_maingame.g_effect[i].frame, szutil.g_grp.screen);
                }
            }
        }

    }

    void drawMolmort(int mobIndex)
    {
        int x1 = szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1;
        int y1 = szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1;
        // The ground effect is drawn before the body so it sits underneath; states 0 and 1 get
        // none.
        if (szutil.g_maingame.g_mob[mobIndex].state > 1)
        {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, x1, y1 + 1, 0, 0, 0, szutil.g_grp.screen);
        }
        // Unlisted states draw only the ground effect, if any.
        switch (szutil.g_maingame.g_mob[mobIndex].state)
        {
        case 17:
        case 18:
        case 3:
        case 2:
            szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x1, y1, 0, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
            break;

        case 21:
        case 22:
        case 7:
        case 8:
        case 5:
        case 4:
            szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x1, y1, 1, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
            break;

        case 9:
            szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x1, y1, 2, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
            break;

        case 16:
        case 15:
            szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x1, y1, 26, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
            break;

        // Drawn raised by z, and the returned counter is discarded, so in this state the frame
        // holds unless something else changes it.
        case 29:
            szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x1, y1 - szutil.g_maingame.g_mob[mobIndex].z, 0, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
            break;

        case 1:
            // During term 2 to 4 the hit effect follows the hero's combo step. 1 and 4 share
            // animation 11, 2 uses 12, 3 uses 13, and other values add nothing. It runs on frame2
            // so the body's frame keeps its own pace.
            if (szutil.g_maingame.g_mob[mobIndex].term >= 2 && szutil.g_maingame.g_mob[mobIndex].term <= 4)
            {
                if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4)
                {
                    szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, x1, y1 - 20, 11, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
                }
                else if (pMC.g_hero.combo == 2)
                {
                    szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, x1, y1 - 20, 12, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
                }
                else if (pMC.g_hero.combo == 3)
                {
                    szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, x1, y1 - 20, 13, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
                }
            }
            szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x1, y1, 27, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
            break;

        case 30:
            // The body is drawn through the effect variant at a fixed frame 0. The regen sprite
            // drives the mob's frame counter.
            szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x1, y1, 0, 4, 0, 18, szutil.g_grp.screen);
            szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, x1, y1, 0, 4, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
            break;

        case 19:
            // The body only appears once the regen animation reaches frame 4; before that only the
            // regen sprite shows.
            if (szutil.GET_FRAME(szutil.g_maingame.g_mob[mobIndex].frame) >= 4)
            {
                szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x1, y1, 0, 4, true, 18, szutil.g_grp.screen);
            }
            szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, x1, y1, 0, 4, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
            break;
        }
    }
    /**
     * drawMob routes id 65 to drawBossNaga, not here.
     */
    void drawNaga(int mobIndex)
    {
    }

    void drawNpc(int npcIndex)
    {
        int x1 = szutil.g_maingame.g_npc[npcIndex].x - szutil.g_maingame.g_sx1;
        int y1 = szutil.g_maingame.g_npc[npcIndex].y - szutil.g_maingame.g_sy1;
        // Only id 29 draws differently. Every other id, listed or not, goes to drawLosy.
        switch (szutil.g_maingame.g_npc[npcIndex].id)
        {
        case 37:
        case 36:
        case 35:
        case 34:
        case 33:
        case 32:
        case 31:
        case 30:
        case 28:
        case 27:
        case 26:
        case 25:
        case 24:
        case 23:
        case 22:
        case 21:
        case 20:
        case 19:
        case 18:
        case 17:
        case 16:
        case 15:
        case 14:
        case 13:
        case 12:
        case 11:
        case 10:
        case 9:
        case 8:
        case 7:
        case 6:
        case 5:
        case 4:
        case 3:
        case 2:
        case 1:
        case 0:
            drawLosy(npcIndex);
            break;

        case 29:
            drawBkDealer(npcIndex);
            break;

        default:
            drawLosy(npcIndex);
            break;
        }
        // Quest marker height above the NPC: 45 px, or 70 for id 36.
        int y2 = 45;
        if (szutil.g_maingame.g_npc[npcIndex].id == 36)
        {
            y2 = 70;
        }
        // No marker in game state 28 or while state2 is 31.
        if (pMC.g_gameState != 28 && szutil.g_maingame.g_npc[npcIndex].state2 != 31)
        {
            // questState 0 and 1 show the same still marker. 2 and 4 animate through frame2, 3
            // shows a still frame of animation 2, and any other value shows none.
            if (szutil.g_maingame.g_npc[npcIndex].questState == 0)
            {
                szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprNoticeQ, x1, y1 - y2, 0, 4, 0, szutil.g_grp.screen);
                return;
            }
            if (szutil.g_maingame.g_npc[npcIndex].questState == 1)
            {
                szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprNoticeQ, x1, y1 - y2, 0, 4, 0, szutil.g_grp.screen);
                return;
            }
            if (szutil.g_maingame.g_npc[npcIndex].questState == 2)
            {
                szutil.g_maingame.g_npc[npcIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprNoticeQ, x1, y1 - y2, 1, 4, szutil.g_maingame.g_npc[npcIndex].frame2, szutil.g_grp.screen);
                return;
            }
            if (szutil.g_maingame.g_npc[npcIndex].questState == 3)
            {
                szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprNoticeQ, x1, y1 - y2, 2, 4, 0, szutil.g_grp.screen);
                return;
            }
            if (szutil.g_maingame.g_npc[npcIndex].questState == 4)
            {
                szutil.g_maingame.g_npc[npcIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprNoticeQ, x1, y1 - y2, 3, 4, szutil.g_maingame.g_npc[npcIndex].frame2, szutil.g_grp.screen);
            }
        }
    }

    void drawPoison2(int mobIndex)
    {
        // Uses slot 0's sprite set at this mob's position, always animation 22. State 4 holds
        // frame 0, state 9 holds frame 3, state 3 animates and state 1 draws with alpha. Other
        // states draw nothing.
        if (szutil.g_maingame.g_mob[mobIndex].state == 4)
        {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1), 22, 4, 0, szutil.g_grp.screen);
            return;
        } else
        if(szutil.g_maingame.g_mob[mobIndex].state == 1)
        {
            // The (short) cast keeps only the low 16 bits of frame2.
            szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1), 22, 4, 3, (short)szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
            return;
        } else
        if(szutil.g_maingame.g_mob[mobIndex].state == 3)
        {
            szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1), 22, 4, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
            return;
        } else
        if(szutil.g_maingame.g_mob[mobIndex].state == 9)
        {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1), 22, 4, 3, szutil.g_grp.screen);
            return;
        }
    }

    void drawPoison3(int mobIndex)
    {
        // Animates on every call regardless of state, using slot 0's sprite set and animation 12.
        szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1), 12, 4, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
    }


}
