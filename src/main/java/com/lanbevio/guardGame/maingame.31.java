package com.lanbevio.guardGame;
import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Image;

class maingame {

    public Image[] g_imgSkill;

    Image[] g_imgObj;
    Image[] g_imgGui;
    Image[] g_imgInfo;

    Game g_game;

    SkillName[][] g_skillName;

    Count g_count;
    
    TempSave g_temp;

    MainCanvas pMC;

    boolean Skill = false;
    boolean LearnMove = false;
    int LearnSkill_moveX = 0;
    int LearnSkill_moveY = 0;
    int LearnSkill_SmoveY = 0;

    InfoKey g_info;

    MySprite g_sprSkill;

    int g_sx1, g_sx2, g_sy1, g_sy2;

    Image tmpImg;

    DrawDepth g_depth;

    Image g_imgGold;

    Mob[] g_mob;
    Npc[] g_npc;
    Link[] g_link;
    MapObj[] g_obj;

    MySprite g_sprLutoCriff, g_sprPinksPeil, g_sprInfoSub;

    void drawMapObject(int plan_lv) {
        // Only plan level 0 draws map objects.
        if (plan_lv != 0) return;
        for (int i = 0; i < g_count.obj; ++i) {
            // Skipped objects: state 0, id 81, draw_m 0, and objects whose image is not loaded.
            if (g_obj[i].state == 0 || g_obj[i].id == 81 || g_obj[i].draw_m == 0 || g_imgObj[g_obj[i].id] == null) continue;
            short w = (short) g_imgObj[g_obj[i].id].getWidth();
            short h = (short) g_imgObj[g_obj[i].id].getHeight();
            // Objects wholly outside the view rectangle g_sx1..g_sx2 × g_sy1..g_sy2 are not drawn.
            if (g_obj[i].x + w < g_sx1 || g_obj[i].x > g_sx2 ||
                    g_obj[i].y + h < g_sy1 || g_obj[i].y > g_sy2) continue;
            if (g_obj[i].draw_m == 2) {
                // Objects with draw_m 2 are not drawn here. They are queued with their bottom edge
                // (y + h) as the sort key so they can interleave with other depth-sorted sprites.
                addDepth(4, g_obj[i].id, i, g_obj[i].y + h);
                continue;
            }
            short flip = g_obj[i].flip, r = g_obj[i].rotate, z = g_obj[i].zoom, al = g_obj[i].alpha, ef = g_obj[i].effect;
            if (g_obj[i].frame > 1) {
                // Multi-frame images are horizontal strips. frame2 >> 1 advances one frame every
                // two ticks. For example, w 96 and frame 4 give fw 24, and frame2 5 gives a source
                // x of 48.
                int fw = w / g_obj[i].frame;
                szutil.szBitBltEx((int) g_obj[i].x - g_sx1, (int) g_obj[i].y - g_sy1, g_imgObj[g_obj[i].id],
                        (int) (g_obj[i].frame2 >> 1) * fw, 0, fw, h, flip, r, z, al, ef, szutil.g_grp.screen);
            } else {
                szutil.szBitBltEx((int) g_obj[i].x - g_sx1, (int) g_obj[i].y - g_sy1, g_imgObj[g_obj[i].id],
                        0, 0, w, h, flip, r, z, al, ef, szutil.g_grp.screen);
            }
        }
    }

    void drawMapObj_Depth(int d) {
        // The depth entry holds an index into g_obj. The object is drawn exactly as in
        // drawMapObject but without culling.
        int m = g_depth.index[d];
        short flip = g_obj[m].flip, r = g_obj[m].rotate, z = g_obj[m].zoom, al = g_obj[m].alpha, ef = g_obj[m].effect;
        if (g_imgObj[g_obj[m].id] == null) return;
        short w = (short) g_imgObj[g_obj[m].id].getWidth();
        short h = (short) g_imgObj[g_obj[m].id].getHeight();
        if (g_obj[m].frame > 1) {
            int fw = w / g_obj[m].frame;
            szutil.szBitBltEx((int) g_obj[m].x - g_sx1, (int) g_obj[m].y - g_sy1, g_imgObj[g_obj[m].id],
                    (int) (g_obj[m].frame2 >> 1) * fw, 0, fw, h, flip, r, z, al, ef, szutil.g_grp.screen);
        } else {
            szutil.szBitBltEx((int) g_obj[m].x - g_sx1, (int) g_obj[m].y - g_sy1, g_imgObj[g_obj[m].id],
                    0, 0, w, h, flip, r, z, al, ef, szutil.g_grp.screen);
        }
    }

    void drawMapScreen() {
        // This copies the visible window of the prerendered map, starting at the view origin.
        szutil.szBitBlt(0, 0, szutil.g_mapscreenImg, g_sx1, g_sy1, szutil.g_dw, szutil.g_dh, szutil.g_grp.screen);
    }

    void drawMiniMap(int dx) {
        // Position j in this table matches index j of bClearBoss and bOpenBossMap. The loop bound
        // of 7 must match the table's length.
        short[] bosses = {1932, 2933, 1931, 3080, 1937, 4934, 4935};
        // The minimap is right-aligned with a 1-px margin and is two pixels wide per unit of mapW.
        // World coordinates are scaled by 1/8.
        int ox = szutil.g_dw - (g_game.mapW << 1) - 1;
        szutil.szDrawImage(tmpImg, ox, 1, szutil.g_grp.mainscreen);
        
        for (int i = 0; i < g_count.link; ++i) {
            // links are hidden on an uncleared boss map and towards a boss map not yet opened
            boolean draw = true;
            for (int j = 0; j < 7; ++j) {
                if (g_game.mapNo == bosses[j] && !g_game.bClearBoss[j]) {
                    draw = false;
                    break;
                }
                if (g_link[i].map == bosses[j] && !g_game.bOpenBossMap[j]) {
                    draw = false;
                    break;
                }
            }
            if (!draw) continue;
            int x = g_link[i].x1 >> 3;
            int y = g_link[i].y1 >> 3;
            szutil.szFillRect(x + ox, y + 1, (g_link[i].x2 >> 3) - x, (g_link[i].y2 >> 3) - y,
                    szutil.RGB565(0, 255, 255), szutil.g_grp.mainscreen);
        }
        
        for (int i = 0; i < g_count.npc; ++i) {
            // Only NPCs with state 2 or higher appear. Quest states 2 and 4 get an icon lifted 4
            // px above the point.
            if (g_npc[i].state >= 2) {
                if (g_npc[i].questState == 2) {
                    szutil.szDrawImage(g_imgGui[7], (g_npc[i].x >> 3) + ox, (g_npc[i].y >> 3) + 1 - 4, szutil.g_grp.mainscreen);
                } else if (g_npc[i].questState == 4) {
                    szutil.szDrawImage(g_imgGui[8], (g_npc[i].x >> 3) + ox, (g_npc[i].y >> 3) + 1 - 4, szutil.g_grp.mainscreen);
                }
                if (g_npc[i].id == 6 || g_npc[i].id == 17 || g_npc[i].id == 18 || g_npc[i].id == 29) {
                    szutil.szFillRect((g_npc[i].x >> 3) + ox - 1, (g_npc[i].y >> 3) + 1 - 4, 3, 3,
                            szutil.RGB565(0, 255, 0), szutil.g_grp.mainscreen);
                }
            }
        }
        
        for (int i = 0; i < g_count.mob; ++i) {
            if (g_mob[i].state >= 2) {
                szutil.szFillRect((g_mob[i].x >> 3) + ox - 1, (g_mob[i].y >> 3) + 1 - 1, 2, 2,
                        szutil.RGB565(255, 0, 0), szutil.g_grp.mainscreen);
            }
        }
        
        // In game state 28 the hero dot shows only while the hero kind's sprite (kind 0 or any
        // other) has a non-zero ani_count.
        if (pMC.g_gameState == 28) {
            if (pMC.g_hero.kind == 0) {
                if (g_sprLutoCriff.ani_count != 0) {
                    szutil.szFillRect((pMC.g_hero.x >> 3) + ox - 2, (pMC.g_hero.y >> 3) + 1 - 2, 4, 4,
                            szutil.RGB565(255, 255, 255), szutil.g_grp.mainscreen);
                }
            } else {
                if (g_sprPinksPeil.ani_count != 0) {
                    szutil.szFillRect((pMC.g_hero.x >> 3) + ox - 2, (pMC.g_hero.y >> 3) + 1 - 2, 4, 4,
                            szutil.RGB565(255, 255, 255), szutil.g_grp.mainscreen);
                }
            }
        } else {
            // The hero is a 4×4 white square centred on its scaled position.
            szutil.szFillRect((pMC.g_hero.x >> 3) + ox - 2, (pMC.g_hero.y >> 3) + 1 - 2, 4, 4,
                    szutil.RGB565(255, 255, 255), szutil.g_grp.mainscreen);
        }
        
        if (pMC.g_hero.nQuest.scoutMap > 0 && pMC.g_hero.nQuest.scoutMap == g_game.mapNo) {
            // Scout targets blink: they are visible for 7 of every 10 ticks of g_cnt2.
            if (pMC.g_cnt2 % 10L < 7L) {
                szutil.szDrawImage(g_imgGui[7], (pMC.g_hero.nQuest.targetX >> 3) + ox,
                        (pMC.g_hero.nQuest.targetY >> 3) + 1 - 4, szutil.g_grp.mainscreen);
            }
        }
        if (pMC.g_hero.nQuest.scoutMap2 > 0 && pMC.g_hero.nQuest.scoutMap2 == g_game.mapNo) {
            if (pMC.g_cnt2 % 10L < 7L) {
                szutil.szDrawImage(g_imgGui[7], (pMC.g_hero.nQuest.targetX2 >> 3) + ox,
                        (pMC.g_hero.nQuest.targetY2 >> 3) + 1 - 4, szutil.g_grp.mainscreen);
            }
        }
    }

    void drawLearnSkill() {
        // The play scene and background are drawn first so the skill panel overlays them.
        drawPlay();
        pMC.draw_BG();
        
        // An empty list cannot open the detail panel, because the selected entry would not exist.
        if (g_temp.skillListCount == 0) {
            LearnMove = false;
        }
        
        if (GlobalClass.screen_320) {
            // On 320 screens an open panel is pushed to at least hw/2 - 20, and a closed one snaps
            // back to 0.
            if (LearnMove) {
                if (LearnSkill_moveX < szutil.g_grp.hw / 2 - 20) {
                    LearnSkill_moveX = szutil.g_grp.hw / 2 - 20;
                }
            } else {
                if (LearnSkill_moveX > 0) LearnSkill_moveX = 0;
            }
        } else {
            // On non-320 screens the rest position is 3, not 0. A value of 0 moves to 3 on the
            // next frame, and closing snaps any value above 3 back to 0.
            if (LearnSkill_moveX == 0) {
                LearnSkill_moveX = 3;
            } else if (LearnMove) {
                if (LearnSkill_moveX < szutil.g_grp.hw / 2 - 5) {
                    LearnSkill_moveX = szutil.g_grp.hw / 2;
                }
            } else {
                if (LearnSkill_moveX > 3) LearnSkill_moveX = 0;
            }
        }
        
        szutil.szDrawSpriteFrame(g_sprSkill, szutil.g_grp.hw - LearnSkill_moveX, szutil.g_grp.hh, 0, 0, 0, szutil.g_grp.mainscreen);
        szutil.szDrawSpriteFrame(g_sprSkill, szutil.g_grp.hw - LearnSkill_moveX, szutil.g_grp.hh, 0, 0, 1, szutil.g_grp.mainscreen);
        // Rows drawn below are clipped to the list area. The clip is reset to the full screen
        // before the gold total and the scrollbar.
        szutil.g_theApp.setClip(szutil.g_grp.hw - 90 - LearnSkill_moveX, szutil.g_grp.hh - 85,
                szutil.g_grp.hw + 80, szutil.g_grp.hh - 77 + 34 * 4);
        
        int idx = 0;
        for (int s = 0; s < g_temp.skillListCount; ++s) {
            idx = s;
            short skillId = g_temp.skillList[idx].id;
            // An entry can be learned only if the hero's level is high enough and the hero's
            // mastery of the same skill meets the entry's requirement. Unlearnable rows use effect
            // 15.
            if (pMC.g_hero.level >= g_temp.skillList[idx].limitLevel &&
                    pMC.g_hero.skillTree[skillId / 18][skillId % 18].master >= g_temp.skillList[idx].master) {
                // Rows are 36 px apart and shifted up by both scroll offsets.
                szutil.szDrawSpriteFrame(g_sprSkill, szutil.g_grp.hw - LearnSkill_moveX,
                        szutil.g_grp.hh - 84 + idx * 36 - LearnSkill_moveY - LearnSkill_SmoveY, 0, 0, 2, szutil.g_grp.mainscreen);
            } else {
                szutil.szDrawSpriteIncEffect(g_sprSkill, szutil.g_grp.hw - LearnSkill_moveX,
                        szutil.g_grp.hh - 84 + idx * 36 - LearnSkill_moveY - LearnSkill_SmoveY, 0, 0, 2, 15, szutil.g_grp.mainscreen);
            }
        }
        
        // The cursor is drawn only while Skill is set and the list is not empty.
        if (g_temp.skillListCount != 0 && Skill) {
            szutil.szDrawSpriteFrame(g_sprSkill, szutil.g_grp.hw - LearnSkill_moveX,
                    szutil.g_grp.hh - 84 + g_info.cursor1 * 36 - LearnSkill_moveY - LearnSkill_SmoveY, 1, 0, 0, szutil.g_grp.mainscreen);
        }
        
        for (int s = 0; s < g_temp.skillListCount; ++s) {
            idx = s;
            short skillId = g_temp.skillList[idx].id;
            szutil.szDrawImage(g_imgInfo[9], szutil.g_grp.hw - 89 - LearnSkill_moveX,
                    szutil.g_grp.hh - 79 + idx * 36 - LearnSkill_moveY - LearnSkill_SmoveY, szutil.g_grp.mainscreen);
            
            if (pMC.g_hero.level >= g_temp.skillList[idx].limitLevel &&
                    pMC.g_hero.skillTree[skillId / 18][skillId % 18].master >= g_temp.skillList[idx].master) {
                szutil.szBitBlt(szutil.g_grp.hw - 87 - LearnSkill_moveX, szutil.g_grp.hh - 77 + idx * 36 - LearnSkill_moveY - LearnSkill_SmoveY,
                        g_imgSkill[skillId], 0, 0, 20, 20, szutil.g_grp.mainscreen);
                szutil.szDrawImage(g_imgGold, szutil.g_grp.hw + 66 - LearnSkill_moveX,
                        szutil.g_grp.hh - 80 + idx * 36 - LearnSkill_moveY - LearnSkill_SmoveY, szutil.g_grp.mainscreen);
                drawNum7(szutil.g_grp.hw + 63 - LearnSkill_moveX,
                        szutil.g_grp.hh - 75 + idx * 36 - LearnSkill_moveY - LearnSkill_SmoveY, g_temp.skillList[g_info.scroll + idx].regist, 0, 1, szutil.g_grp.mainscreen);
                
                // Each string is drawn twice, 1 px apart horizontally, to thicken the text.
                szutil.szSetColor(146, 0, 0);
                szutil.szDrawString(g_skillName[pMC.g_hero.kind][g_temp.skillList[idx].id].name,
                        szutil.g_grp.hw - 61 - LearnSkill_moveX, szutil.g_grp.hh - 78 + idx * 36 - LearnSkill_moveY - LearnSkill_SmoveY, 1, szutil.g_grp.mainscreen);
                szutil.szDrawString(g_skillName[pMC.g_hero.kind][g_temp.skillList[idx].id].name,
                        szutil.g_grp.hw - 60 - LearnSkill_moveX, szutil.g_grp.hh - 78 + idx * 36 - LearnSkill_moveY - LearnSkill_SmoveY, 1, szutil.g_grp.mainscreen);
                
                String s2 = " " + (1 + g_temp.skillList[idx].master) + "\u7ea7";
                szutil.szDrawString(s2, szutil.g_grp.hw - 21 + 15 - LearnSkill_moveX,
                        szutil.g_grp.hh - 78 + idx * 36 - LearnSkill_moveY - LearnSkill_SmoveY, 1, szutil.g_grp.mainscreen);
                szutil.szDrawString(s2, szutil.g_grp.hw - 20 + 15 - LearnSkill_moveX,
                        szutil.g_grp.hh - 78 + idx * 36 - LearnSkill_moveY - LearnSkill_SmoveY, 1, szutil.g_grp.mainscreen);
                
                String s1 = "\u5b66\u4e60\u6761\u4ef6: " + (int) g_temp.skillList[idx].limitLevel + "\u7b49\u7ea7";
                szutil.szDrawString(s1, szutil.g_grp.hw - 61 - LearnSkill_moveX,
                        szutil.g_grp.hh - 65 + idx * 36 - LearnSkill_moveY - LearnSkill_SmoveY, 1, szutil.g_grp.mainscreen);
                szutil.szDrawString(s1, szutil.g_grp.hw - 60 - LearnSkill_moveX,
                        szutil.g_grp.hh - 65 + idx * 36 - LearnSkill_moveY - LearnSkill_SmoveY, 1, szutil.g_grp.mainscreen);
                continue;
            }
            
            szutil.szBitBltEffect(szutil.g_grp.hw - 87 - LearnSkill_moveX, szutil.g_grp.hh - 77 + idx * 36 - LearnSkill_moveY - LearnSkill_SmoveY,
                    g_imgSkill[skillId], 0, 0, 20, 20, 15, szutil.g_grp.mainscreen);
            szutil.szBitBltEffect(szutil.g_grp.hw + 66 - LearnSkill_moveX, szutil.g_grp.hh - 80 + idx * 36 - LearnSkill_moveY - LearnSkill_SmoveY,
                    g_imgGold, 0, 0, 16, 13, 15, szutil.g_grp.mainscreen);
            drawNum7(szutil.g_grp.hw + 63 - LearnSkill_moveX,
                    szutil.g_grp.hh - 75 + idx * 36 - LearnSkill_moveY - LearnSkill_SmoveY, g_temp.skillList[g_info.scroll + idx].regist, 0, 1, szutil.g_grp.mainscreen);
            
            szutil.szSetColor(64, 64, 64);
            szutil.szDrawString(g_skillName[pMC.g_hero.kind][g_temp.skillList[idx].id].name,
                    szutil.g_grp.hw - 61 - LearnSkill_moveX, szutil.g_grp.hh - 78 + idx * 36 - LearnSkill_moveY - LearnSkill_SmoveY, 1, szutil.g_grp.mainscreen);
            szutil.szDrawString(g_skillName[pMC.g_hero.kind][g_temp.skillList[idx].id].name,
                    szutil.g_grp.hw - 60 - LearnSkill_moveX, szutil.g_grp.hh - 78 + idx * 36 - LearnSkill_moveY - LearnSkill_SmoveY, 1, szutil.g_grp.mainscreen);
            
            String s2 = " " + (1 + g_temp.skillList[idx].master) + "\u7ea7";
            szutil.szDrawString(s2, szutil.g_grp.hw - 21 + 15 - LearnSkill_moveX,
                    szutil.g_grp.hh - 78 + idx * 36 - LearnSkill_moveY - LearnSkill_SmoveY, 1, szutil.g_grp.mainscreen);
            szutil.szDrawString(s2, szutil.g_grp.hw - 20 + 15 - LearnSkill_moveX,
                    szutil.g_grp.hh - 78 + idx * 36 - LearnSkill_moveY - LearnSkill_SmoveY, 1, szutil.g_grp.mainscreen);
            
            szutil.szDrawString("\u5b66\u4e60\u6761\u4ef6: " + (int) g_temp.skillList[idx].limitLevel + "\u7b49\u7ea7",
                    szutil.g_grp.hw - 61 - LearnSkill_moveX, szutil.g_grp.hh - 65 + idx * 36 - LearnSkill_moveY - LearnSkill_SmoveY, 1, szutil.g_grp.mainscreen);
        }
        
        szutil.g_theApp.setClip(0, 0, szutil.g_grp.dw, szutil.g_grp.dh);
        // The gold icon sits left of centre by its own width plus half the width of the gold text,
        // so the icon and number together are centred.
        szutil.szDrawImage(g_imgGold, szutil.g_dw / 2 - (int) g_imgGold.getWidth() - szutil.szGetStringWidth("" + pMC.g_hero.gold) / 2 - LearnSkill_moveX,
                szutil.g_dh - (int) g_imgGold.getHeight() - 5, szutil.g_grp.mainscreen);
        drawNum7(szutil.g_dw / 2 - LearnSkill_moveX, (int) (szutil.g_dh - g_imgGold.getHeight()),
                pMC.g_hero.gold, 0, 1, szutil.g_grp.mainscreen);
        
        // The bar height is 870 / max(5, count), and 870 is 174 × 5, so with five or fewer entries
        // the bar fills the whole 174-px track. With 10 entries it is 87 px.
        int barHeight = 870 / szutil.szMax(5, g_temp.skillListCount);
        int scrollOffset = 0;
        // This is positive only when there are more than five entries, so the divisor count - 5
        // below is at least 1 and never zero. For example, with 10 entries scrolled 5 rows (180
        // px), the offset is 87 × 5 / 5 = 87, which is the bottom of the track.
        if (174 - barHeight > 0) {
            scrollOffset = (174 - barHeight) * ((LearnSkill_SmoveY + LearnSkill_moveY) / 36) / (g_temp.skillListCount - 1 - 4);
        }
        
        // Four 1-px columns in different colours form a 4-px scrollbar.
        szutil.szFillRect(szutil.g_grp.hw + 93 - LearnSkill_moveX, szutil.g_grp.hh - 83 + scrollOffset, 1, barHeight, szutil.RGB565(187, 0, 0), szutil.g_grp.mainscreen);
        szutil.szFillRect(szutil.g_grp.hw + 94 - LearnSkill_moveX, szutil.g_grp.hh - 83 + scrollOffset, 1, barHeight, szutil.RGB565(225, 129, 0), szutil.g_grp.mainscreen);
        szutil.szFillRect(szutil.g_grp.hw + 95 - LearnSkill_moveX, szutil.g_grp.hh - 83 + scrollOffset, 1, barHeight, szutil.RGB565(232, 0, 0), szutil.g_grp.mainscreen);
        szutil.szFillRect(szutil.g_grp.hw + 96 - LearnSkill_moveX, szutil.g_grp.hh - 83 + scrollOffset, 1, barHeight, szutil.RGB565(123, 0, 0), szutil.g_grp.mainscreen);
        
        // The detail panel needs moveX of at least hw/2 - 20. Both screen modes meet this once
        // they are open: 320 screens snap to exactly that value, and the others settle at hw/2 -
        // 5.
        if (LearnMove && LearnSkill_moveX >= szutil.g_grp.hw / 2 - 20 && g_info.bOpen != 0) {
            drawSkillDetail1(szutil.g_dw - 149 - 35, szutil.g_grp.hh - 60,
                    g_temp.skillList[g_info.cursor1 + g_info.scroll].id / 18,
                    g_temp.skillList[g_info.cursor1 + g_info.scroll].id % 18,
                    g_info.cursor1 + g_info.scroll);
        }
        
        // This is the confirmation box for the entry at cursor1 + scroll. cursor2 0 and 1 select
        // the left and right options, 79 px apart.
        if (g_info.depth == 1) {
            drawMsgBox(0);
            szutil.szSetColor(255, 255, 255);
            short skillId = g_temp.skillList[g_info.cursor1 + g_info.scroll].id;
            szutil.szDrawString(g_temp.skillList[g_info.cursor1 + g_info.scroll].master + 1 + "\u7ea7. " + g_skillName[pMC.g_hero.kind][skillId].name,
                    szutil.g_grp.hw - 54, szutil.g_grp.hh - 35, 1, szutil.g_grp.mainscreen);
            szutil.szDrawString("\u8d39\u7528: " + g_temp.skillList[g_info.cursor1 + g_info.scroll].regist,
                    szutil.g_grp.hw - 54, szutil.g_grp.hh - 20, 1, szutil.g_grp.mainscreen);
            szutil.szDrawString("$4 \u91d1\u5e01$7", szutil.g_grp.hw - 54 + szutil.szGetStringWidth("\u8d39\u7528: " + g_temp.skillList[g_info.cursor1 + g_info.scroll].regist) / 2,
                    szutil.g_grp.hh - 22, 1, szutil.g_grp.mainscreen);
            szutil.szDrawString("\u8981\u5b66\u4e60\u5417?", szutil.g_grp.hw - 54, szutil.g_grp.hh + 5, 1, szutil.g_grp.mainscreen);
            szutil.szDrawSprite(g_sprInfoSub, szutil.g_grp.hw - 67 + g_info.cursor2 * 79, szutil.g_grp.hh + 28, 0, 0, true, szutil.g_grp.mainscreen);
            
            if (g_info.cursor2 == 0) szutil.szSetColor(255, 255, 255);
            else szutil.szSetColor(136, 136, 136);
            szutil.szDrawString("\u662f", szutil.g_grp.hw - 40, szutil.g_grp.hh + 29, 2, szutil.g_grp.mainscreen);
            
            if (g_info.cursor2 == 1) szutil.szSetColor(255, 255, 255);
            else szutil.szSetColor(136, 136, 136);
            szutil.szDrawString("\u5426", szutil.g_grp.hw + 38, szutil.g_grp.hh + 29, 2, szutil.g_grp.mainscreen);
        }
        
        // On non-320 screens the jump to hw/2 lasts one frame. The panel then settles at hw/2 - 5,
        // which fails the "< hw/2 - 5" test in the slide code, so it stays put.
        if (!GlobalClass.screen_320 && LearnSkill_moveX == szutil.g_grp.hw / 2) {
            LearnSkill_moveX = szutil.g_grp.hw / 2 - 5;
        }
    }

}
