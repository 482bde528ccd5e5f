package com.lanbevio.guardGame;

import com.lanbevio.guard.Image;

class maingame {

    Game g_game;
    Count g_count;
    Mob g_mob[];
    Npc g_npc[];
    HeroForEvent g_dummy;

    MySprite g_sprNpc[];
    MySprite g_sprMob[];
    MySprite g_sprObj[];
    Image g_imgObj[];

    MapSprite g_mapSpr[];
    RoadInfo g_road;
    RoadTile g_openTile[];
    RoadTile g_closedTile[];

    MySprite g_sprLutoCriff;
    MySprite g_sprPinksPeil;
    MySprite g_sprDDong;
    MainCanvas pMC;
    NameDB MobName[];

    void moveDummy(int step) {
        if (step == 0)
        {
            return;
        }
        int newX = g_dummy.x + szutil.szRadiusX(g_dummy.angle, step);
        int newY = g_dummy.y + szutil.szRadiusY(g_dummy.angle, step);
        if (!checkMove(newX, newY, 2, 2))
        {
            // Backward moves that are blocked are dropped rather than shortened or sidestepped.
            if (step < 0)
            {
                return;
            }
            // Try shorter steps until one fits
            int shorter = step;
            // The pre-decrement never tests the full step again. If no shorter step fits, the loop
            // leaves shorter at 0.
            for (; --shorter > 0;)
            {
                newX = g_dummy.x + szutil.szRadiusX(g_dummy.angle, shorter);
                newY = g_dummy.y + szutil.szRadiusY(g_dummy.angle, shorter);
                if (checkMove(newX, newY, 2, 2))
                {
                    break;
                }
            }

            if (shorter == 0)
            {
                newX = g_dummy.x;
                newY = g_dummy.y;
            }
            // The sidestep is probed from the shortened position plus one full step along the
            // angle.
            int bypassDir = checkBypass(newX + szutil.szRadiusX(g_dummy.angle, step), newY + szutil.szRadiusY(g_dummy.angle, step), szutil.szFindDir90(g_dummy.angle));
            if (bypassDir >= 0)
            {
                // Bypass directions 0, 2, 4 and 6 move +x, -y, -x and +y by the full step. Any
                // other non-negative value changes nothing.
                if (bypassDir == 0)
                {
                    newX += step;
                } else
                if (bypassDir == 2)
                {
                    newY -= step;
                } else
                if (bypassDir == 4)
                {
                    newX -= step;
                } else
                if (bypassDir == 6)
                {
                    newY += step;
                }
                g_game.prevDir = bypassDir;
                if (!checkMove(newX, newY, 2, 2))
                {
                    newX = g_dummy.x;
                    newY = g_dummy.y;
                    // block_time grows only when both the straight move and the sidestep fail.
                    g_dummy.block_time++;
                } else
                if (g_dummy.action < 15)
                {
                    g_dummy.dir = szutil.szFindDir90(g_dummy.angle);
                }
            } else
            {
                g_dummy.dir = szutil.szFindDir90(g_dummy.angle);
                g_dummy.block_time++;
            }
        }
        g_dummy.x = newX;
        g_dummy.y = newY;
    }

    void moveHero(int step, boolean useBypass) {
        if (step == 0)
        {
            return;
        }
        // On map 1931, until bClearBoss[2] is set, a hero facing dir 2 (the -y direction, as in
        // the bypass mapping below) cannot move while above y 194.
        if (g_game.mapNo == 1931 && !g_game.bClearBoss[2] && pMC.g_hero.dir == 2 && pMC.g_hero.y < 194)
        {
            return;
        }
        int sizeX = 0;
        int sizeY = 0;
        // The position from before this call is kept in x0 and y0 even when the move is rejected.
        pMC.g_hero.x0 = pMC.g_hero.x;
        pMC.g_hero.y0 = pMC.g_hero.y;
        int newX = pMC.g_hero.x + szutil.szRadiusX(pMC.g_hero.angle, step);
        int newY = pMC.g_hero.y + szutil.szRadiusY(pMC.g_hero.angle, step);
        // Any kind other than 0 or 1 leaves the size at 0 by 0.
        if (pMC.g_hero.kind == 0) {
            sizeX = 2;
            sizeY = 2;
        } else
        if (pMC.g_hero.kind == 1) {
            sizeX = 2;
            sizeY = 2;
        }
        // During action 6 the hero can pass through NPCs and mobs.
        if (pMC.g_hero.action != 6)
        {
            // NPCs and mobs block a box from 14 left to 14 right and from 14 above to 8 below
            // their position.
            for (int n = 0; n < g_count.npc; n++)
            if (g_npc[n].state > 1 && g_npc[n].state2 != 31 && szutil.szPtInRect(newX, newY, g_npc[n].x + -14, g_npc[n].y + -14, g_npc[n].x + 14, g_npc[n].y + 8))
            {
                return;
            }

            // These ids get size 0 in moveMob, so the hero can walk through them as well.
            for (int m = 0; m < g_count.mob; m++)
            if (g_mob[m].state > 1 && g_mob[m].state2 != 31 && (g_mob[m].id != 72 && g_mob[m].id != 73 && g_mob[m].id != 77 && g_mob[m].id != 78 && g_mob[m].id != 79 && g_mob[m].id != 80 && g_mob[m].id != 82 && g_mob[m].id != 83) && szutil.szPtInRect(newX, newY, g_mob[m].x + -14, g_mob[m].y + -14, g_mob[m].x + 14, g_mob[m].y + 8))
            {
                return;
            }
        }
        if (!checkMove(newX, newY, sizeX, sizeY))
        {
            if (step < 0)
            {
                return;
            }
            // Try shorter steps until one fits
            int shorter = step;
            for (; --shorter > 0;)
            {
                newX = pMC.g_hero.x + szutil.szRadiusX(pMC.g_hero.angle, shorter);
                newY = pMC.g_hero.y + szutil.szRadiusY(pMC.g_hero.angle, shorter);
                if (checkMove(newX, newY, 2, 2))
                {
                    break;
                }
            }

            if (shorter == 0)
            {
                newX = pMC.g_hero.x;
                newY = pMC.g_hero.y;
            }
            if (useBypass)
            {
                int bypassDir = checkBypass(newX + szutil.szRadiusX(pMC.g_hero.angle, step), newY + szutil.szRadiusY(pMC.g_hero.angle, step), szutil.szFindDir90(pMC.g_hero.angle));
                if (bypassDir >= 0)
                {
                    if (bypassDir == 0)
                    {
                        newX += step;
                    } else
                    if (bypassDir == 2)
                    {
                        newY -= step;
                    } else
                    if (bypassDir == 4)
                    {
                        newX -= step;
                    } else
                    if (bypassDir == 6)
                    {
                        newY += step;
                    }
                    g_game.prevDir = bypassDir;
                    if (!checkMove(newX, newY, sizeX, sizeY))
                    {
                        newX = pMC.g_hero.x;
                        newY = pMC.g_hero.y;
                    } else
                    if (pMC.g_hero.action < 15)
                    {
                        pMC.g_hero.dir = szutil.szFindDir90(pMC.g_hero.angle);
                    }
                } else
                {
                    pMC.g_hero.dir = szutil.szFindDir90(pMC.g_hero.angle);
                }
            }
        }
        pMC.g_hero.x = newX;
        pMC.g_hero.y = newY;
    }

    void moveMob(int i, int step) {
        int sizeX = 0;
        int sizeY = 0;
        int newY = 0;
        int newX = 0;
        int speed = 0;
        if (szutil.g_HeeoLutc.g_PinkSkill[13].id == 4)
        {
            int skillX = szutil.g_HeeoLutc.g_PinkSkill[13].x;
            int skillY = szutil.g_HeeoLutc.g_PinkSkill[13].y;
            int slowRate = 0;
            int slowed = step;
            // Mobs inside the skill's area are slowed by the hero's skill mastery
            if (skillX - 50 <= g_mob[i].x && skillX + 50 >= g_mob[i].x && skillY - 30 <= g_mob[i].y && skillY + 30 >= g_mob[i].y && pMC.g_hero.skillTree[0][12].master > 0)
            {
                // Each mastery level keeps 20% of the step, so master 2 turns a step of 10 into
                // 10*40/100 = 4. Master 5 keeps the full step.
                slowRate = pMC.g_hero.skillTree[0][12].master * 20;
                slowed = slowed * slowRate / 100;
            }
            speed = slowed;
        } else
        {
            speed = step;
        }
        newX = g_mob[i].x + szutil.szRadiusX(g_mob[i].angle, speed);
        newY = g_mob[i].y + szutil.szRadiusY(g_mob[i].angle, speed);
        switch(g_mob[i].id) {
        case 65: // 'A'
            sizeX = 3;
            sizeY = 2;
            break;

        case 0:
            sizeX = 1;
            sizeY = 1;
            break;

        case 66: // 'B'
        case 68: // 'D'
        case 69: // 'E'
        case 70: // 'F'
        case 71: // 'G'
            sizeX = 2;
            sizeY = 3;
            break;

        case 72:
        case 73:
        case 74:
        case 75:
            sizeX = 0;
            sizeY = 0;
            break;

        case 67: // 'C'
            sizeX = 4;
            sizeY = 2;
            break;
            
        case 76:
            sizeX = 1;
            sizeY = 1;
            break;
            
        case 77:
        case 78:
        case 79:
        case 80:
        	sizeX = 0;
        	sizeY = 0;
        	break;
        	
        case 82:
        case 83:
        	sizeX = 0;
        	sizeY = 0;
        	break;
            
        default:
            sizeX = 2;
            sizeY = 2;
            break;
        }
        // Mobs with size 0 ignore the checkMove result and always take the full step.
        if (!checkMove(newX, newY, sizeX, sizeY) && sizeX > 0 && sizeY > 0)
        {
            int shorter = speed;
            while (--shorter > 0)
            {
                newX = g_mob[i].x + szutil.szRadiusX(g_mob[i].angle, shorter);
                newY = g_mob[i].y + szutil.szRadiusY(g_mob[i].angle, shorter);
                if (checkMove(newX, newY, sizeX, sizeY))
                {
                    break;
                }
            }

            if (shorter == 0)
            {
                newX = g_mob[i].x;
                newY = g_mob[i].y;
            }
            int bypassDir = checkBypass_mob(newX + szutil.szRadiusX(g_mob[i].angle, speed), newY + szutil.szRadiusY(g_mob[i].angle, speed), g_mob[i].angle);
            // Unlike the dummy, a mob counts as blocked even when the sidestep succeeds.
            g_mob[i].block_time++;
            if (bypassDir >= 0)
            {
                if (bypassDir == 0)
                {
                    newX += speed;
                } else
                if (bypassDir == 2)
                {
                    newY -= speed;
                } else
                if (bypassDir == 4)
                {
                    newX -= speed;
                } else
                if (bypassDir == 6)
                {
                    newY += speed;
                }
                if (!checkMove(newX, newY, sizeX, sizeY))
                {
                    newX = g_mob[i].x;
                    newY = g_mob[i].y;
                }
            }
        }
        g_mob[i].x = newX;
        g_mob[i].y = newY;
    }

    void moveNpc(int i, int distance) {
        int step = distance;
        int newY = 0;
        int sizeX = 2;
        int sizeY = 2;
        int newX = g_npc[i].x + szutil.szRadiusX(g_npc[i].angle, step);
        newY = g_npc[i].y + szutil.szRadiusY(g_npc[i].angle, step);
        if (!checkMove(newX, newY, sizeX, sizeY) && sizeX > 0 && sizeY > 0)
        {
            int shorter = step;
            while (--shorter > 0)
            {
                newX = g_npc[i].x + szutil.szRadiusX(g_npc[i].angle, shorter);
                newY = g_npc[i].y + szutil.szRadiusY(g_npc[i].angle, shorter);
                if (checkMove(newX, newY, sizeX, sizeY))
                {
                    break;
                }
            }

            if (shorter == 0)
            {
                newX = g_npc[i].x;
                newY = g_npc[i].y;
            }
            int bypassDir = checkBypass_mob(newX + szutil.szRadiusX(g_npc[i].angle, step), newY + szutil.szRadiusY(g_npc[i].angle, step), g_npc[i].angle);
            g_npc[i].block_time++;
            if (bypassDir >= 0)
            {
                if (bypassDir == 0)
                {
                    newX += step;
                } else
                if (bypassDir == 2)
                {
                    newY -= step;
                } else
                if (bypassDir == 4)
                {
                    newX -= step;
                } else
                if (bypassDir == 6)
                {
                    newY += step;
                }
                if (!checkMove(newX, newY, sizeX, sizeY))
                {
                    newX = g_npc[i].x;
                    newY = g_npc[i].y;
                }
            }
        }
        // NPC coordinates are stored as short, so values outside the short range wrap.
        g_npc[i].x = (short)newX;
        g_npc[i].y = (short)newY;
    }

    void playMobSound(int i) {
        // Ids beyond the name table play no sound.
        if (g_mob[i].id >= MobName.length)
        {
            return;
        }
        String s;
        // sndKind 0 to 13 maps to "attack_" plus sndKind+1, except sndKind 9, which plays
        // "attack_13" like sndKind 12. Above 13 it plays "boss_attack_" plus sndKind-13, so 14
        // gives "boss_attack_1".
        if (MobName[g_mob[i].id].sndKind <= 13) {
            if (MobName[g_mob[i].id].sndKind + 1 == 10) {
                s = "attack_13";
            } else {
                s = "attack_" + (MobName[g_mob[i].id].sndKind + 1);
            }
        } else {

            s = "boss_attack_" + (MobName[g_mob[i].id].sndKind - 13);
        }
        _Sound.szPlaySound(s, false, 1);
    }

    /**
     * Removes open entry i by shifting the later entries left, keeping their order and renumbering
     * id to the new index.
     */
    void pull_OpenList(int i) {
        int j = i;
        for (; j < g_road.nOpen - 1; j++)
        {
            g_openTile[j].cur_pos = g_openTile[j + 1].cur_pos;
            g_openTile[j].par_pos = g_openTile[j + 1].par_pos;
            g_openTile[j].id = j;
            g_openTile[j].varG = g_openTile[j + 1].varG;
            g_openTile[j].varH = g_openTile[j + 1].varH;
            g_openTile[j].varF = g_openTile[j + 1].varF;
        }

        // The last slot keeps a copy of its old data, but it falls outside nOpen.
        g_road.nOpen--;
    }

    /**
     * Inserts at the front, so the newest closed tile sits at index 0. The array needs room for
     * nClosed+1 entries, and id is not copied.
     */
    void push_ClosedList(RoadTile roadtile) {
        for (int i = g_road.nClosed; i > 0; i--)
        {
            g_closedTile[i].cur_pos = g_closedTile[i - 1].cur_pos;
            g_closedTile[i].par_pos = g_closedTile[i - 1].par_pos;
            g_closedTile[i].varF = g_closedTile[i - 1].varF;
            g_closedTile[i].varG = g_closedTile[i - 1].varG;
            g_closedTile[i].varH = g_closedTile[i - 1].varH;
        }

        g_closedTile[0].cur_pos = roadtile.cur_pos;
        g_closedTile[0].par_pos = roadtile.par_pos;
        g_closedTile[0].varG = roadtile.varG;
        g_closedTile[0].varH = roadtile.varH;
        g_closedTile[0].varF = roadtile.varF;
        g_road.nClosed++;
    }

    /**
     * Inserts the new tile at index 0, shifting the others up and renumbering their ids. F is G
     * plus H.
     */
    void push_OpenList(int parPos, int curPos) {
        int k = g_road.nOpen;
        for (; k > 0; k--)
        {
            g_openTile[k].cur_pos = g_openTile[k - 1].cur_pos;
            g_openTile[k].par_pos = g_openTile[k - 1].par_pos;
            g_openTile[k].varF = g_openTile[k - 1].varF;
            g_openTile[k].varG = g_openTile[k - 1].varG;
            g_openTile[k].varH = g_openTile[k - 1].varH;
            g_openTile[k].id = k;
        }

        g_openTile[0].cur_pos = curPos;
        g_openTile[0].par_pos = parPos;
        g_openTile[0].varG = getValue_G(parPos, curPos);
        g_openTile[0].varH = getValue_H(curPos);
        g_openTile[0].varF = g_openTile[0].varG + g_openTile[0].varH;
        g_openTile[0].id = 0;
        g_road.nOpen++;
        k = g_road.nOpen;
    }

    void releaseMapSprite() {
        szutil.szReleaseSprite(g_sprLutoCriff);
        szutil.szReleaseSprite(g_sprPinksPeil);
        if (g_sprDDong.ani_count != 0)
        {
            szutil.szReleaseSprite(g_sprDDong);
        }
        // The loop bounds 72, 76 and 200 are fixed array sizes, not counts of what is loaded. Only
        // sprites with frames are released.
        for (int i = 0; i < 72; i++)
        {
            if (g_sprMob[i].ani_count > 0)
            {
                szutil.szReleaseSprite(g_sprMob[i]);
            }
        }

        for (int j = 0; j < 76; j++)
        {
            if (g_sprNpc[j].ani_count > 0)
            {
                szutil.szReleaseSprite(g_sprNpc[j]);
            }
        }

        for (int k = 0; k < g_count.mapSprite; k++)
        {
            // Object sprite ids start at 800, so they are indexed from 0 here.
            if (g_sprObj[g_mapSpr[k].sprid - 800].ani_count > 0)
            {
                szutil.szReleaseSprite(g_sprObj[g_mapSpr[k].sprid - 800]);
            }
        }

        for (int l = 0; l < 200; l++)
        {
            if (g_imgObj[l] == null)
            {
                continue;
            }
            if (g_imgObj[l] != null)
            {
                g_imgObj[l].Release();
                // Clearing the slot makes a second release skip it.
                g_imgObj[l] = null;
            }
        }
    }

    void releaseScreenShot() {
        // Drops the reference so the screenshot can be collected.
        szutil.g_grp.screenShot = null;
    }
}
