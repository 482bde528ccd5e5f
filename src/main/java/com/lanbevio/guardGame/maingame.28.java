package com.lanbevio.guardGame;

import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Image;

class maingame {
    MainCanvas pMC;

    SkillName[][] g_skillName;
    Item[] g_item;
    Image[] g_imgIcon;
    public Image[] g_imgSkill;
    InfoKey g_info;
    
    public String g_skilliconName;
    byte[] g_iconBuffer;
    byte[] g_imgSkillBuf;
    Image[] Img_INFOMENU;
    Image[] Img_InfoSkill;

    int SkillMove_Y;
    int SkillChoice;
    int SkillMove_Y1;      //技能说明框位移
    int SkillChoice_subordinate;
    int SkillChoice_;//选择技能的下标
    boolean SkillChoice_Touch;
    boolean SkillChoice_Touch1;
    boolean SkillChoice_Touch3;
    int Skill_movex;
    boolean Skillshortcut;
    int[] Skill_angle;
    int[] Skill_round;
    int[] round1;
    int Skillcount;
    int SkillEffect_X, SkillEffect_Y;
    PassiveEffect g_pass;
    int SkillEffect;
            
    /**
     * Draws the skill screen: the tab bar, a scrolling list of six skill rows for tree t, the two
     * side slots and detail pane of the chosen row, and, at depth 1, a ring of eight slots. Images
     * are drawn in painter's order, so later calls cover earlier ones.
     */
    void drawInfoSkill() {
        int[][] m_info = {
            {-107, -79, -51},
            {31, 59, 87},};
        int iOff = 0;
        drawPlay();
        pMC.draw_BG();
        // On 320-wide screens the skill-point digits are moved 6 pixels left.
        if (GlobalClass.screen_320) {
            iOff = 6;
        }
        szutil.szDrawImage(Img_INFOMENU[0], 0, 9, szutil.g_grp.mainscreen);
        for (int i = 0; i < 3; i++) {
            szutil.szDrawImage(Img_INFOMENU[0], Img_INFOMENU[0].getWidth() * i, 9, szutil.g_grp.mainscreen);
        }
        for (int i = 0; i < 3; i++) {
            szutil.szDrawImage(Img_INFOMENU[i + 2], Img_INFOMENU[0].getWidth() * i + Img_INFOMENU[0].getWidth() / 2 - Img_INFOMENU[i + 2].getWidth() / 2, 9 + Img_INFOMENU[0].getHeight() / 2 - Img_INFOMENU[i + 2].getHeight() / 2, szutil.g_grp.mainscreen);
        }
        szutil.szDrawImage(Img_INFOMENU[1], Img_INFOMENU[0].getWidth() * 3, 9, szutil.g_grp.mainscreen);
        szutil.szDrawImage(Img_INFOMENU[11], Img_INFOMENU[0].getWidth() * 3 + Img_INFOMENU[1].getWidth() / 2 - Img_INFOMENU[11].getWidth() / 2, 9 + Img_INFOMENU[1].getHeight() / 2 - Img_INFOMENU[11].getHeight() / 2, szutil.g_grp.mainscreen);
        for (int i = 3; i < 5; i++) {
            szutil.szDrawImage(Img_INFOMENU[0], Img_INFOMENU[0].getWidth() * i + Img_INFOMENU[1].getWidth(), 9, szutil.g_grp.mainscreen);
        }
        for (int i = 3; i < 5; i++) {
            szutil.szDrawImage(Img_INFOMENU[i + 3], Img_INFOMENU[0].getWidth() * i + Img_INFOMENU[1].getWidth() + Img_INFOMENU[0].getWidth() / 2 - Img_INFOMENU[i + 3].getWidth() / 2, 9 + Img_INFOMENU[0].getHeight() / 2 - Img_INFOMENU[i + 3].getHeight() / 2, szutil.g_grp.mainscreen);
        }
        szutil.szDrawImage(Img_INFOMENU[14], 0, 10 + Img_INFOMENU[1].getHeight(), szutil.g_grp.mainscreen);
        int t;
        int choice;
        //技能界面
        t = 0;
        szutil.szDrawImage(Img_InfoSkill[0], 0, Img_INFOMENU[1].getHeight() + 17, szutil.g_grp.mainscreen);
        // Depth 0 and 1 share the same tree choice: cursor2 0 picks tree 0 and cursor2 1 picks
        // tree 1. Any other cursor2 leaves t at 0.
        if (g_info.depth == 0 && g_info.cursor2 == 0 || (g_info.depth == 1 && g_info.cursor2 == 0)) {
            t = 0;
            choice = g_info.cursor3;
            szutil.szDrawImage(Img_InfoSkill[t + 1], 0, Img_INFOMENU[1].getHeight() + 17 + Img_InfoSkill[0].getHeight(), szutil.g_grp.mainscreen);
            szutil.szDrawImage(Img_InfoSkill[27], szutil.g_dw / 4 + 20 - iOff, szutil.g_dh - 27, szutil.g_grp.mainscreen);
            // Skill points are drawn as digit images 28..37, with the tens digit only from 10 up.
            // For example, 23 draws images 30 and 31. The indices stay in that range only while
            // skill_point is 0..99.
            if (pMC.g_hero.skill_point / 10 > 0) {
                szutil.szDrawImage(Img_InfoSkill[28 + pMC.g_hero.skill_point / 10], szutil.g_dw / 4 + Img_InfoSkill[27].getWidth() + 25 - iOff, szutil.g_dh - 29, szutil.g_grp.mainscreen);
            }
            szutil.szDrawImage(Img_InfoSkill[28 + pMC.g_hero.skill_point % 10], szutil.g_dw / 4 + Img_InfoSkill[27].getWidth() + 25 + Img_InfoSkill[28].getWidth() - iOff, szutil.g_dh - 29, szutil.g_grp.mainscreen);
            if (pMC.g_hero.kind == 0) {
                szutil.szDrawImage(Img_InfoSkill[38], 35, szutil.g_dh - Img_InfoSkill[38].getHeight() - 15, szutil.g_grp.mainscreen);
                szutil.szDrawImage(Img_InfoSkill[39], szutil.g_dw * 3 / 4 + Img_InfoSkill[38].getWidth() / 2, szutil.g_dh - Img_InfoSkill[38].getHeight() - 8, szutil.g_grp.mainscreen);
            } else {
                szutil.szDrawImage(Img_InfoSkill[42], 35, szutil.g_dh - Img_InfoSkill[38].getHeight() - 15, szutil.g_grp.mainscreen);
                szutil.szDrawImage(Img_InfoSkill[43], szutil.g_dw * 3 / 4 + Img_InfoSkill[38].getWidth() / 2, szutil.g_dh - Img_InfoSkill[38].getHeight() - 8, szutil.g_grp.mainscreen);
            }

        }
        if (g_info.depth == 0 && g_info.cursor2 == 1 || (g_info.depth == 1 && g_info.cursor2 == 1)) {
            t = 1;
            choice = g_info.cursor4;
            szutil.szDrawImage(Img_InfoSkill[t + 1], 0, Img_INFOMENU[1].getHeight() + 17 + Img_InfoSkill[0].getHeight(), szutil.g_grp.mainscreen);
            szutil.szDrawImage(Img_InfoSkill[27], szutil.g_dw / 2 + 20 - iOff, szutil.g_dh - 27, szutil.g_grp.mainscreen);
            if (pMC.g_hero.skill_point / 10 > 0) {
                szutil.szDrawImage(Img_InfoSkill[28 + pMC.g_hero.skill_point / 10], szutil.g_dw / 2 + Img_InfoSkill[27].getWidth() + 25 - iOff, szutil.g_dh - 29, szutil.g_grp.mainscreen);
            }
            szutil.szDrawImage(Img_InfoSkill[28 + pMC.g_hero.skill_point % 10], szutil.g_dw / 2 + Img_InfoSkill[27].getWidth() + 25 + Img_InfoSkill[28].getWidth() - iOff, szutil.g_dh - 29, szutil.g_grp.mainscreen);
            if (pMC.g_hero.kind == 0) {
                szutil.szDrawImage(Img_InfoSkill[41], 35, szutil.g_dh - Img_InfoSkill[38].getHeight() - 8, szutil.g_grp.mainscreen);
                szutil.szDrawImage(Img_InfoSkill[40], szutil.g_dw * 3 / 4 + Img_InfoSkill[38].getWidth() / 2, szutil.g_dh - Img_InfoSkill[38].getHeight() - 15, szutil.g_grp.mainscreen);
            } else {
                szutil.szDrawImage(Img_InfoSkill[45], 35, szutil.g_dh - Img_InfoSkill[38].getHeight() - 8, szutil.g_grp.mainscreen);
                szutil.szDrawImage(Img_InfoSkill[44], szutil.g_dw * 3 / 4 + Img_InfoSkill[38].getWidth() / 2, szutil.g_dh - Img_InfoSkill[38].getHeight() - 15, szutil.g_grp.mainscreen);
            }
        }
        int x = 10;
        int y = Img_INFOMENU[1].getHeight() + 24;
        szutil.szDrawImage(Img_InfoSkill[3], x, y, szutil.g_grp.mainscreen);
        int SkillCount;
        // Row i is unlocked when i <= SkillCount / 5, with the level capped at 45. Level 12 gives
        // 2, so rows 0..2 are unlocked. Level 25 or more unlocks all six rows.
        if (pMC.g_hero.level > 45) {
            SkillCount = 45;
        } else {
            SkillCount = pMC.g_hero.level;
        }
        x += 5;
        // Clips the list to three row heights, so rows scrolled by SkillMove_Y are cut off. The
        // clip must be reset to the full screen (after the loop) before anything else is drawn.
        szutil.g_theApp.setClip(15, 34 + Img_INFOMENU[1].getHeight(), Img_InfoSkill[4].getWidth(), Img_InfoSkill[4].getHeight() * 3);
        for (int i = 0; i < 6; i++) {
            if (SkillChoice == i) {
                szutil.szDrawImage(Img_InfoSkill[46], 15, 34 + Img_InfoSkill[4].getHeight() * i - SkillMove_Y + Img_INFOMENU[1].getHeight(), szutil.g_grp.mainscreen);
            } else {
                szutil.szDrawImage(Img_InfoSkill[4], 15, 34 + Img_InfoSkill[4].getHeight() * i - SkillMove_Y + Img_INFOMENU[1].getHeight(), szutil.g_grp.mainscreen);
            }
            int g_transx = 15;
            if (i <= SkillCount / 5) {
                // Each row owns three consecutive skillTree entries, and the list shows the middle
                // one at 1 + i*3. Row 2 uses entries 6, 7 and 8 and shows 7.
                if (pMC.g_hero.skillTree[t][1 + i * 3].master == 0) {
                    // Effect 15 is used for an icon whose master is 0, and effect 0 otherwise. The
                    // same rule applies in the side slots.
                    g_transx = 15;
                    szutil.szDrawImage(Img_InfoSkill[47], Img_InfoSkill[4].getWidth() - Img_InfoSkill[47].getWidth(), 24 + 34 + Img_InfoSkill[4].getHeight() * i - SkillMove_Y + Img_INFOMENU[1].getHeight(), szutil.g_grp.mainscreen);
                } else {
                    g_transx = 0;
                    // While g_pass.addSkill is positive, the level badge comes from image 55 +
                    // addSkill instead of 21 + master.
                    if (g_pass.addSkill > 0) {
                        szutil.szDrawImage(Img_InfoSkill[55 + g_pass.addSkill], 5 + x, 16 + 34 + Img_InfoSkill[4].getHeight() * i - SkillMove_Y + Img_INFOMENU[1].getHeight(), szutil.g_grp.mainscreen);
                    } else {
                        szutil.szDrawImage(Img_InfoSkill[21 + pMC.g_hero.skillTree[t][1 + i * 3].master], 5 + x, 16 + 34 + Img_InfoSkill[4].getHeight() * i - SkillMove_Y + Img_INFOMENU[1].getHeight(), szutil.g_grp.mainscreen);
                    }
                    szutil.szDrawImage(Img_InfoSkill[48], Img_InfoSkill[4].getWidth() - Img_InfoSkill[47].getWidth(), 24 + 34 + Img_InfoSkill[4].getHeight() * i - SkillMove_Y + Img_INFOMENU[1].getHeight(), szutil.g_grp.mainscreen);
                }
                szutil.szBitBltEffect(12 + x + Img_InfoSkill[5].getWidth() / 2 - g_imgSkill[pMC.g_hero.skillTree[t][1 + i * 3].id].getWidth() / 2, 9 + 34 + Img_InfoSkill[4].getHeight() * i + Img_InfoSkill[5].getHeight() / 2 - g_imgSkill[pMC.g_hero.skillTree[0][1 + i * 3].id].getHeight() / 2 - SkillMove_Y + Img_INFOMENU[1].getHeight(), g_imgSkill[pMC.g_hero.skillTree[t][1 + i * 3].id], 0, 0, 20, 20, g_transx, szutil.g_grp.mainscreen);
                szutil.szDrawImage(Img_InfoSkill[11 + i], Img_InfoSkill[4].getWidth() - Img_InfoSkill[11 + i].getWidth(), 34 + 11 + Img_InfoSkill[4].getHeight() * i - SkillMove_Y + Img_INFOMENU[1].getHeight(), szutil.g_grp.mainscreen);
            } else {
                // A locked row always draws its icon with effect 15, whatever its master value.
                szutil.szBitBltEffect(12 + x + Img_InfoSkill[5].getWidth() / 2 - g_imgSkill[pMC.g_hero.skillTree[t][1 + i * 3].id].getWidth() / 2, 9 + 34 + Img_InfoSkill[4].getHeight() * i + Img_InfoSkill[5].getHeight() / 2 - g_imgSkill[pMC.g_hero.skillTree[0][1 + i * 3].id].getHeight() / 2 - SkillMove_Y + Img_INFOMENU[1].getHeight(), g_imgSkill[pMC.g_hero.skillTree[t][1 + i * 3].id], 0, 0, 20, 20, (g_transx = 15), szutil.g_grp.mainscreen);
                szutil.szDrawImage(Img_InfoSkill[16 + i], Img_InfoSkill[4].getWidth() - Img_InfoSkill[11 + i].getWidth(), 34 + 11 + Img_InfoSkill[4].getHeight() * i - SkillMove_Y + Img_INFOMENU[1].getHeight(), szutil.g_grp.mainscreen);
                szutil.szDrawImage(Img_InfoSkill[47], Img_InfoSkill[4].getWidth() - Img_InfoSkill[47].getWidth(), 24 + 34 + Img_InfoSkill[4].getHeight() * i - SkillMove_Y + Img_INFOMENU[1].getHeight(), szutil.g_grp.mainscreen);
            }
            szutil.szDrawImage(Img_InfoSkill[5], 11 + x, 8 + 34 + Img_InfoSkill[4].getHeight() * i - SkillMove_Y + Img_INFOMENU[1].getHeight(), szutil.g_grp.mainscreen);
        }
        szutil.g_theApp.setClip(0, 0, szutil.g_dw, szutil.g_dh);
        szutil.szDrawImage(Img_InfoSkill[49], Img_InfoSkill[4].getWidth() + 21, 37 + Img_INFOMENU[1].getHeight(), szutil.g_grp.mainscreen);
        szutil.szDrawImage(Img_InfoSkill[50], Img_InfoSkill[4].getWidth() + 11, 34 + Img_INFOMENU[1].getHeight() + SkillMove_Y1, szutil.g_grp.mainscreen);
        int len;
        // These are the row's two outer entries: i = 0 uses SkillChoice*3, and i = 1 uses
        // SkillChoice*3 + 2.
        for (int i = 0; i < 2; i++) {
            szutil.szDrawImage(Img_InfoSkill[6], 15 + Img_InfoSkill[3].getWidth() + Img_InfoSkill[6].getWidth() * i - Skill_movex, 26 + Img_INFOMENU[1].getHeight(), szutil.g_grp.mainscreen);
            if (SkillChoice_subordinate == i && SkillChoice_Touch) {
                szutil.szDrawImage(Img_InfoSkill[7], 13 + Img_InfoSkill[3].getWidth() + Img_InfoSkill[6].getWidth() / 2 - 10 + Img_InfoSkill[6].getWidth() * i, 26 + Img_INFOMENU[1].getHeight() + Img_InfoSkill[6].getHeight() / 2 - Img_InfoSkill[7].getHeight() / 2, szutil.g_grp.mainscreen);
            }
            szutil.szDrawImage(Img_InfoSkill[8], 15 + Img_InfoSkill[3].getWidth() + Img_InfoSkill[6].getWidth() * i, 26 + Img_INFOMENU[1].getHeight() + Img_InfoSkill[6].getHeight() / 2 - Img_InfoSkill[8].getHeight() / 2, szutil.g_grp.mainscreen);

            if (SkillChoice_Touch1 && i == 0) {//另装
                szutil.szDrawImage(Img_InfoSkill[9], 19 + Img_InfoSkill[3].getWidth(), 27 + Img_INFOMENU[1].getHeight() + Img_InfoSkill[6].getHeight() / 2 - Img_InfoSkill[8].getHeight() / 2, szutil.g_grp.mainscreen);
            }
            if (SkillChoice_Touch3 && i == 1) {//另装
                szutil.szDrawImage(Img_InfoSkill[9], 19 + Img_InfoSkill[3].getWidth() + Img_InfoSkill[6].getWidth(), 27 + Img_INFOMENU[1].getHeight() + Img_InfoSkill[6].getHeight() / 2 - Img_InfoSkill[8].getHeight() / 2, szutil.g_grp.mainscreen);
            }
            int g_transx;
            if (pMC.g_hero.skillTree[t][SkillChoice * 3 + i * 2].master == 0) {
                g_transx = 15;
            } else {
                g_transx = 0;
                szutil.szDrawImage(Img_InfoSkill[21 + pMC.g_hero.skillTree[t][SkillChoice * 3 + i * 2].master], 10 + 6 + Img_InfoSkill[3].getWidth() + Img_InfoSkill[6].getWidth() / 2 + Img_InfoSkill[6].getWidth() * i, 8 + 26 + Img_INFOMENU[1].getHeight() + Img_InfoSkill[6].getHeight() / 2 - Img_InfoSkill[5].getHeight() / 2, szutil.g_grp.mainscreen);
            }
            if (i <= SkillCount / 5) {
                szutil.szBitBltEffect(2 + 15 + Img_InfoSkill[3].getWidth() + Img_InfoSkill[6].getWidth() / 2 - Img_InfoSkill[5].getWidth() / 2 - g_imgSkill[pMC.g_hero.skillTree[t][i * 2].id].getWidth() / 2 + Img_InfoSkill[6].getWidth() * i, 8 + 18 + Img_INFOMENU[1].getHeight() + Img_InfoSkill[6].getHeight() / 2 - g_imgSkill[pMC.g_hero.skillTree[t][i * 2].id].getHeight() / 2, g_imgSkill[pMC.g_hero.skillTree[t][SkillChoice * 3 + i * 2].id], 0, 0, 20, 20, g_transx, szutil.g_grp.mainscreen);
            } else {
                szutil.szBitBltEffect(2 + 15 + Img_InfoSkill[3].getWidth() + Img_InfoSkill[6].getWidth() / 2 - Img_InfoSkill[5].getWidth() / 2 - g_imgSkill[pMC.g_hero.skillTree[t][i * 2].id].getWidth() / 2 + Img_InfoSkill[6].getWidth() * i, 8 + 18 + Img_INFOMENU[1].getHeight() + Img_InfoSkill[6].getHeight() / 2 - g_imgSkill[pMC.g_hero.skillTree[t][i * 2].id].getHeight() / 2, g_imgSkill[pMC.g_hero.skillTree[t][SkillChoice * 3 + i * 2].id], 0, 0, 20, 20, g_transx, szutil.g_grp.mainscreen);
            }
            szutil.szDrawImage(Img_InfoSkill[5], 2 + 15 + Img_InfoSkill[3].getWidth() + Img_InfoSkill[6].getWidth() / 2 - Img_InfoSkill[5].getWidth() + Img_InfoSkill[6].getWidth() * i, 8 + 18 + Img_INFOMENU[1].getHeight() + Img_InfoSkill[6].getHeight() / 2 - Img_InfoSkill[5].getHeight() / 2, szutil.g_grp.mainscreen);
        }

        // Skill_movex wraps back to 0 once it reaches exactly 15. A value that steps past 15 is
        // never reset here.
        if (Skill_movex == 15) {
            Skill_movex = 0;
        }
        szutil.szDrawImage(Img_InfoSkill[10], 15 + Img_InfoSkill[3].getWidth(), Img_INFOMENU[1].getHeight() + 30 + Img_InfoSkill[6].getHeight(), szutil.g_grp.mainscreen);
        len = 20 + Img_InfoSkill[3].getWidth();
        int h = 18 + 10 + Img_INFOMENU[1].getHeight();
        // SkillChoice_ is added as an offset from the chosen row's middle entry. With SkillChoice
        // 2 and SkillChoice_ 0, the detail pane shows entry 7.
        drawSkillDetail(len, h + Img_InfoSkill[6].getHeight(), t, SkillChoice_ + SkillChoice * 3 + 1, -1);

        // The shortcut button appears only while neither side-slot overlay (Touch1/Touch3) is
        // active.
        if (!SkillChoice_Touch1 && !SkillChoice_Touch3) {
            if (Skillshortcut) {
                szutil.szDrawImage(Img_InfoSkill[51], szutil.g_dw - Img_InfoSkill[52].getWidth() - 25, Img_INFOMENU[1].getHeight() + 32 + Img_InfoSkill[6].getHeight(), szutil.g_grp.mainscreen);
            } else {
                szutil.szDrawImage(Img_InfoSkill[52], szutil.g_dw - Img_InfoSkill[52].getWidth() - 25, Img_INFOMENU[1].getHeight() + 32 + Img_InfoSkill[6].getHeight(), szutil.g_grp.mainscreen);
            }
            szutil.szDrawImage(Img_InfoSkill[53], szutil.g_dw - Img_InfoSkill[52].getWidth() / 2 - 25 - Img_InfoSkill[53].getWidth() / 2, 22 + 10 + Img_INFOMENU[1].getHeight() + Img_InfoSkill[6].getHeight() + Img_InfoSkill[52].getHeight() / 2 - Img_InfoSkill[53].getHeight() / 2, szutil.g_grp.mainscreen);
        }
        //加点
        if (g_info.depth == 1) {
            // Redraws the background over the menu, so the slot ring appears on top of the list.
            pMC.draw_BG();
            int skill_centre_x, skill_centre_y;
            skill_centre_x = szutil.g_dw / 2 - pMC.touch.touchimg[7].getWidth() / 2;
            skill_centre_y = szutil.g_dh - pMC.touch.touchimg[7].getHeight() - 10;
            int x1, y1;
            int radius = 145;
            for (int i = 0; i < 8; i++) {
                // Slot angles are offset by Skillcount degrees, which is reduced by 10 per frame,
                // so the ring turns into place. A start value of 90 takes 9 frames.
                double angle = Math.toRadians(Skill_angle[i] - Skillcount);
                x1 = (int) (skill_centre_x + radius * Math.cos(angle));
                y1 = (int) (skill_centre_y + radius * Math.sin(angle));
                // These are the positions for the slot backgrounds only. The next loop overwrites
                // them.
                Skill_round[i * 2] = x1;
                Skill_round[i * 2 + 1] = y1;
                szutil.szDrawImage(pMC.touch.touchimg[7], Skill_round[i * 2], Skill_round[i * 2 + 1], szutil.g_grp.mainscreen);
            }
            for (int i = 0; i < 8; i++) {
                double angle = Math.toRadians(Skill_angle[i] - Skillcount);
                x1 = (int) (skill_centre_x + 9 + radius * Math.cos(angle));
                y1 = (int) (skill_centre_y + 9 + radius * Math.sin(angle));
                // Skill_round ends up offset by 9, and the effect flash below reads these values.
                // Empty-slot images use round1, which is offset by 13.
                Skill_round[i * 2] = x1;
                Skill_round[i * 2 + 1] = y1;
                x1 = (int) (skill_centre_x + 13 + radius * Math.cos(angle));
                y1 = (int) (skill_centre_y + 13 + radius * Math.sin(angle));
                round1[i * 2] = x1;
                round1[i * 2 + 1] = y1;
                if (pMC.g_hero.skillSlot[i].equiped != 0) {
                    // Kind 0 or 1 draws a skill icon. Any other kind draws the icon of an item
                    // from g_item.
                    if (pMC.g_hero.skillSlot[i].kind < 2) {
                        short num = pMC.g_hero.skillSlot[i].id;
                        if (g_imgSkill[num] == null) {
                            // Icons are loaded on first use and kept in the array. The matching
                            // counter is bumped once per load, because the null check stops later
                            // loads.
                            g_imgSkill[num] = szutil.szLoadResIMG(g_skilliconName, num);
                            g_imgSkillBuf[num]++;
                        }
                        szutil.szDrawImage(g_imgSkill[num], Skill_round[i * 2], Skill_round[i * 2 + 1], szutil.g_grp.mainscreen);
                    } else {
                        // This sets the inventory equipped flag again on every frame, and only for
                        // ids below 197.
                        if (pMC.g_hero.skillSlot[i].id < 197) {
                            pMC.g_hero.inven[pMC.g_hero.skillSlot[i].bagpos].equiped[pMC.g_hero.skillSlot[i].invenid] = true;
                        }
                        int num = g_item[pMC.g_hero.skillSlot[i].id].icon;
                        if (g_imgIcon[num] == null) {
                            g_imgIcon[num] = szutil.szLoadResIMG("gicon.res", g_item[pMC.g_hero.skillSlot[i].id].icon);
                            g_iconBuffer[num]++;
                        }
                        szutil.szDrawImage(g_imgIcon[num], Skill_round[i * 2], Skill_round[i * 2 + 1], szutil.g_grp.mainscreen);
                    }
                } else {
                    szutil.szDrawImage(pMC.touch.touchimg[13 + i], round1[i * 2], round1[i * 2 + 1], szutil.g_grp.mainscreen);
                }
            }
            // Skillcount stops moving once it is at or below 0. It can end below 0 if it does not
            // start at a multiple of 10.
            if (Skillcount > 0) {
                Skillcount -= 10;
            }

            // The name and large icon appear only after the ring has stopped turning.
            if (Skillcount <= 0) {
                szutil.szSetColor(0xff, 146, 0);
                // Each tree takes 18 name entries (6 rows of 3). With cursor2 1 and SkillChoice 2,
                // this gives 18 + 6 + 1 = 25. The name set is picked by hero kind.
                szutil.szDrawString(g_skillName[pMC.g_hero.kind][g_info.cursor2 * 18 + SkillChoice * 3 + 1].name, szutil.g_dw / 2 - szutil.g_theApp.stringWidth(g_skillName[pMC.g_hero.kind][g_info.cursor2 * 18 + SkillChoice * 3 + 1].name) / 2, skill_centre_y + 10, 1, szutil.g_grp.mainscreen);

                // This indexes g_imgSkill by the tree slot number itself, not through skillTree
                // id. That image is not loaded lazily here, so it must already be non-null.
                szutil.szBitBlt(skill_centre_x + 8 + SkillEffect_X, skill_centre_y - g_imgSkill[g_info.cursor2 * 18 + SkillChoice * 3 + 1].getHeight() + SkillEffect_Y, g_imgSkill[g_info.cursor2 * 18 + SkillChoice * 3 + 1], 0, 0, 20, 20, szutil.g_grp.mainscreen);
                szutil.szDrawImage(Img_InfoSkill[5], skill_centre_x + 5, skill_centre_y - g_imgSkill[g_info.cursor2 * 18 + SkillChoice * 3 + 1].getHeight() - 3, szutil.g_grp.mainscreen);
                // frame1 counts down a flash on slot SkillEffect. The skill icon is stamped there
                // only in the last two frames. The alpha is frame1 * 2, so frame1 5 gives 10.
                if (g_info.frame1 > 0) {
                    if (g_info.frame1 <= 2) {
                        szutil.szBitBltEffect(Skill_round[SkillEffect * 2], Skill_round[SkillEffect * 2 + 1], g_imgSkill[g_info.cursor2 * 18 + SkillChoice * 3 + 1], 0, 0, 20, 20, 17, szutil.g_grp.mainscreen);
                    }
                    szutil.szFillRectAlpha(Skill_round[SkillEffect * 2], Skill_round[SkillEffect * 2 + 1], 20, 20, 0xffff, g_info.frame1 << 1, szutil.g_grp.mainscreen);

                }
                // This decrement follows the flash drawing, so a frame1 of 1 is still drawn once
                // before reaching 0.
                if (g_info.frame1 > 0) {
                    g_info.frame1--;
                }
            }

        } //end skill
    }
}
