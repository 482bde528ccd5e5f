package com.lanbevio.guardGame;
import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Image;

/**
 * Draws the quest screen of the info menu. Every method here paints onto szutil.g_grp.mainscreen
 * in call order, so later images cover earlier ones.
 */
class maingame {

    MainCanvas pMC;
    NameDB[] NpcName;
    Quest[] g_quest;
    Item[] g_item;

    InfoKey g_info;

    boolean InfoQuest_E;
    boolean InfoQuest_EF;
    boolean InfoQuest_delete;
    int InfoQuest_X;
    boolean screen_320B;

    int InfoInven_Y, InfoInven_saveY;
    int InfoInven_slideY, InfoInven_slideY1;

    Image g_imgGold;
    MySprite g_sprInfoSub;
    Image[] g_imgInfo;
    Image[] g_imgIcon;
    Image[] Img_INFOMENU;
    Image[] Img_InfoQuest;

    /**
     * Order matters: the play view and background go first, the overlays after them, and the
     * confirm box last so it sits on top of everything.
     */
    void drawInfoQuest() {
        short questID = 0;
        int temp2 = 0;      // 1 when the reward cursor is on an existing item
        int temp;
        drawPlay();
        pMC.draw_BG();        //绘制背景

        // temp is an extra x offset added to every element of the right-hand detail panel. On
        // 320-wide screens it starts as the width of Img_InfoQuest[7], which pushes the panel
        // right, unless screen_320B resets it to 0 below.
        temp = 0;
        if (GlobalClass.screen_320)
            temp = Img_InfoQuest[7].getWidth();
        // Four tab frames sit side by side at y 9, and a label image is centred in each one.
        for (int i = 0; i < 4; i++) {
            szutil.szDrawImage(Img_INFOMENU[0], Img_INFOMENU[0].getWidth() * i, 9, szutil.g_grp.mainscreen);
        }
        for (int i = 0; i < 4; i++) {
            szutil.szDrawImage(Img_INFOMENU[2 + i], Img_INFOMENU[0].getWidth() * i + Img_INFOMENU[0].getWidth() / 2 - Img_INFOMENU[2 + i].getWidth() / 2, 9 + Img_INFOMENU[0].getHeight() / 2 - Img_INFOMENU[2 + i].getHeight() / 2, szutil.g_grp.mainscreen);
        }
        szutil.szDrawImage(Img_INFOMENU[1], Img_INFOMENU[0].getWidth() * 4, 9, szutil.g_grp.mainscreen);
        szutil.szDrawImage(Img_INFOMENU[12], Img_INFOMENU[0].getWidth() * 4 + Img_INFOMENU[1].getWidth() / 2 - Img_INFOMENU[13].getWidth() / 2, 9 + Img_INFOMENU[1].getHeight() / 2 - Img_INFOMENU[13].getHeight() / 2, szutil.g_grp.mainscreen);
        // The sixth tab starts after the fifth slot, which uses Img_INFOMENU[1] and can have a
        // different width from the others.
        szutil.szDrawImage(Img_INFOMENU[0], Img_INFOMENU[0].getWidth() * 4 + Img_INFOMENU[1].getWidth(), 9, szutil.g_grp.mainscreen);
        szutil.szDrawImage(Img_INFOMENU[7], Img_INFOMENU[0].getWidth() * 4 + Img_INFOMENU[1].getWidth() + Img_INFOMENU[0].getWidth() / 2 - Img_INFOMENU[7].getWidth() / 2, 9 + Img_INFOMENU[0].getHeight() / 2 - Img_INFOMENU[7].getHeight() / 2, szutil.g_grp.mainscreen);
        szutil.szDrawImage(Img_INFOMENU[14], 0, Img_INFOMENU[1].getHeight() + 10, szutil.g_grp.mainscreen);

        //InfoQuest
        if (InfoQuest_E && InfoQuest_X < (Img_InfoQuest[9].getWidth() + 15)) {
            // InfoQuest_X is the slide offset that every x below subtracts. It jumps straight to
            // Img_InfoQuest[9]'s width + 15 while InfoQuest_E is set, and back to 0 otherwise,
            // with no animation.
            InfoQuest_X = (Img_InfoQuest[9].getWidth() + 15);
        } else if (!InfoQuest_E && InfoQuest_X > 0) {
            InfoQuest_X = 0;
        }
        szutil.szDrawImage(Img_InfoQuest[0], 5 - InfoQuest_X, Img_INFOMENU[1].getHeight() + 20, szutil.g_grp.mainscreen);
        szutil.szDrawImage(Img_InfoQuest[1], Img_InfoQuest[0].getWidth() / 2 + 5 - Img_InfoQuest[1].getWidth() / 2 - InfoQuest_X, Img_INFOMENU[1].getHeight() + 30, szutil.g_grp.mainscreen);
        szutil.szDrawImage(Img_InfoQuest[2], 5 - InfoQuest_X, Img_INFOMENU[1].getHeight() + 20 + Img_InfoQuest[0].getHeight(), szutil.g_grp.mainscreen);
        szutil.szDrawImage(Img_InfoQuest[3], Img_InfoQuest[2].getWidth() / 2 + 5 - Img_InfoQuest[3].getWidth() / 2 - InfoQuest_X, Img_INFOMENU[1].getHeight() + 30 + Img_InfoQuest[0].getHeight(), szutil.g_grp.mainscreen);


        if (GlobalClass.screen_320 && screen_320B)
            temp = 0;
        szutil.szDrawImage(Img_InfoQuest[7], szutil.g_dw - Img_InfoQuest[7].getWidth() - InfoQuest_X + temp, Img_INFOMENU[1].getHeight() + 20, szutil.g_grp.mainscreen);

        // Slot 0 of questingId is shown in this top box, and -1 marks it empty.
        if (pMC.g_hero.questingId[0] != -1) {
            szutil.szSetColor(36, 182, 85);    //green
            szutil.szDrawString(g_quest[pMC.g_hero.questingId[0]].subject, 35 - InfoQuest_X, Img_INFOMENU[1].getHeight() + 38, 1, szutil.g_grp.mainscreen);
            szutil.szSetColor(255, 255, 255);
            drawStringRange(g_quest[pMC.g_hero.questingId[0]].mission, 35 - InfoQuest_X, Img_INFOMENU[1].getHeight() + 58, 1, 240, 14, szutil.g_grp.mainscreen);

        }

        // Five row bars are always drawn, even when the list below has no quests.
        for (int i = 0; i < 5; i++) {
            szutil.szDrawImage(Img_InfoQuest[4], Img_InfoQuest[2].getWidth() / 2 + 5 - Img_InfoQuest[4].getWidth() / 2 - InfoQuest_X, szutil.g_grp.hh + 11 + i * 20, szutil.g_grp.mainscreen);
        }


        // The list holds slots 1 and up only, because slot 0 is already shown above.
        if (pMC.g_hero.questingCnt > 1) {
            szutil.szSetColor(255, 255, 255);
            // At most five rows, with i from 1 to 5. Row i reads questingId[scroll + i] and is
            // drawn at hh + 11 + (i - 1) * 20, so g_info.scroll + i must stay a valid index.
            for (int i = 1; i < pMC.g_hero.questingCnt && i < 6; i++) {
                // Rows whose state or state2 equals 4 are drawn yellow.
                if (g_quest[pMC.g_hero.questingId[g_info.scroll + i]].state == 4 || g_quest[pMC.g_hero.questingId[g_info.scroll + i]].state2 == 4) {
                    szutil.szSetColor(255, 255, 0);
                } else {
                    szutil.szSetColor(255, 255, 255);
                }
                // cursor2 counts from 1, like i. The selection colour replaces yellow, and
                // InfoQuest_delete switches the row marker from image 5 to image 6.
                if (i == g_info.cursor2) {
                    szutil.szSetColor(4, 254, 253);
                    if (InfoQuest_delete) {
                        szutil.szDrawImage(Img_InfoQuest[6], Img_InfoQuest[2].getWidth() / 2 + Img_InfoQuest[4].getWidth() / 2 - Img_InfoQuest[5].getWidth() - InfoQuest_X, szutil.g_grp.hh + 6 + (i - 1) * 20, szutil.g_grp.mainscreen);
                    } else {
                        szutil.szDrawImage(Img_InfoQuest[5], Img_InfoQuest[2].getWidth() / 2 + Img_InfoQuest[4].getWidth() / 2 - Img_InfoQuest[5].getWidth() - InfoQuest_X, szutil.g_grp.hh + 6 + (i - 1) * 20, szutil.g_grp.mainscreen);
                    }
                }
                szutil.szDrawString(g_quest[pMC.g_hero.questingId[g_info.scroll + i]].subject, Img_InfoQuest[2].getWidth() / 2 + 15 - Img_InfoQuest[4].getWidth() / 2 - InfoQuest_X, szutil.g_grp.hh + 11 + (i - 1) * 20, 1, szutil.g_grp.mainscreen);
            }
            // Two Img_InfoQuest[8] images flank the list, one left and one right of the row bars.
            szutil.szDrawImage(Img_InfoQuest[8], Img_InfoQuest[2].getWidth() / 2 + 5 - Img_InfoQuest[4].getWidth() / 2 - Img_InfoQuest[8].getWidth() - InfoQuest_X, szutil.g_grp.hh + 17, szutil.g_grp.mainscreen);
            szutil.szDrawImage(Img_InfoQuest[8], Img_InfoQuest[2].getWidth() / 2 + 5 + Img_InfoQuest[4].getWidth() / 2 - InfoQuest_X, szutil.g_grp.hh + 17, szutil.g_grp.mainscreen);
        }

        System.out.println("g_info.depth====================" + g_info.depth);
        //QuestInfo
        if (g_info.depth == 0) {
            // Depth 0 shows the quest in slot 0. Its id is used as an index at 110 and 114, before
            // the -1 check at 118, so this branch relies on slot 0 holding a quest.
            questID = pMC.g_hero.questingId[0];
            int x = szutil.g_grp.hw - 50;
            int y = szutil.g_grp.hh + 40;
            // cursor3 can sit on any of the three reward frames, but only indexes below itemCount
            // name a real item. temp2 gates the item detail drawn further down.
            if (g_info.cursor3 < g_quest[questID].itemCount) {
                temp2 = 1;
            }

            String questName = NpcName[g_quest[questID].to].name;
            szutil.szSetColor(255, 146, 0);
            szutil.szDrawString(questName, szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 - InfoQuest_X + temp, szutil.g_grp.hh - 50, 1, szutil.g_grp.mainscreen);

            if (pMC.g_hero.questingId[0] != -1) {
                szutil.szSetColor(36, 182, 85);    //green
                szutil.szDrawString(g_quest[questID].subject, szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 - InfoQuest_X + temp, szutil.g_grp.hh - 30, 1, szutil.g_grp.mainscreen);
                szutil.szSetColor(255, 255, 255);
                drawStringRange(g_quest[questID].mission, szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 - InfoQuest_X + temp, szutil.g_grp.hh - 30 + 16, 1, 170, 14, szutil.g_grp.mainscreen);
                // When the mission text is wider than 170 px, drawStringRange wraps it, and the
                // help text moves down one 16 px line.
                int plus1 = 0;
                if (szutil.g_theApp.stringWidth(g_quest[questID].mission) > 170)
                    plus1 = 16;
                szutil.szSetColor(10, 86, 245);
                drawStringRange(getQuestHelpStr(), szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 - InfoQuest_X + temp, szutil.g_grp.hh + 2 + plus1, 1, 170, 14, szutil.g_grp.mainscreen);
            }


            szutil.szSetColor(255, 255, 85);
            szutil.szDrawString("- 奖励 -", szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 - InfoQuest_X + temp, szutil.g_grp.hh + 55, 1, szutil.g_grp.mainscreen);
            // Three empty reward frames are drawn 30 px apart. The item icons drawn next sit 2 px
            // further right inside them.
            for (int i = 0; i < 3; i++) {
                szutil.szDrawImage(g_imgInfo[9], szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 + 5 + szutil.g_theApp.stringWidth("- 奖励 -") + i * 30 - InfoQuest_X + temp, y + 3 + 5, szutil.g_grp.mainscreen);
            }

            for (int i = 0; i < g_quest[questID].itemCount; i++) {
                szutil.szDrawImage(g_imgIcon[g_item[(int) g_quest[questID].itemid[i]].icon], szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 + 7 + szutil.g_theApp.stringWidth("- 奖励 -") + i * 30 - InfoQuest_X + temp, y + 10, szutil.g_grp.mainscreen);
            }


            // The reward cursor blinks: it is visible while g_cnt2 % 12 is 0 to 5, and only while
            // the item panel is open.
            if (pMC.g_cnt2 % 12 < 6 && InfoQuest_E) {
                szutil.szDrawImage(Img_InfoQuest[16], szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 + 2 + szutil.g_theApp.stringWidth("- 奖励 -") + g_info.cursor3 * 30 - InfoQuest_X + temp, y + 5, szutil.g_grp.mainscreen);
            }

            szutil.szSetColor(255, 255, 255);
            szutil.szDrawImage(g_imgGold, szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 + 25 + 5 + 5 - InfoQuest_X + temp, y + 35, szutil.g_grp.mainscreen);
            szutil.szDrawString("金币:", szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 - InfoQuest_X + temp, y + 38, 1, szutil.g_grp.mainscreen);
            szutil.szDrawString("" + g_quest[questID].gold, szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 + 48 + 5 + 5 - InfoQuest_X + temp, y + 38, 1, szutil.g_grp.mainscreen);

            szutil.szDrawString("经验值:", szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 - InfoQuest_X + temp, y + 57, 1, szutil.g_grp.mainscreen);
            szutil.szDrawString("" + g_quest[questID].expr, szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 + 48 - InfoQuest_X + temp, y + 57, 1, szutil.g_grp.mainscreen);

        } else if (g_info.depth == 1) {
            // Depth 1 shows the row picked in the list. cursor2 + scroll is the same index the
            // list used for row i == cursor2.
            questID = pMC.g_hero.questingId[g_info.cursor2 + g_info.scroll];
            int x = szutil.g_grp.hw - 50;
            // This y is 3 px higher than at depth 0, because this layout has no help text line.
            int y = szutil.g_grp.hh + 37;
            if (g_info.cursor3 < g_quest[questID].itemCount) {
                temp2 = 1;
            }
            String questName = NpcName[g_quest[questID].to].name;
            szutil.szSetColor(255, 146, 0);
            szutil.szDrawString(questName, szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 - InfoQuest_X + temp, szutil.g_grp.hh - 50, 1, szutil.g_grp.mainscreen);
            // Quests 15 and 16 get no progress counter.
            if (questID != 15 && questID != 16) {
                if (g_quest[questID].target == 1) {
                    String tipStr;
                    // The counter turns into "已完成" only when the count equals param[0] exactly.
                    // Any other value shows as "count / param[0]".
                    if (getKillCount(questID) == g_quest[questID].param[0]) {
                        tipStr = "已完成";
                    } else {
                        tipStr = getKillCount(questID) + " / " + g_quest[questID].param[0];
                    }
                    szutil.szSetColor(140, 90, 240);
                    // The counter is right-aligned 2 px from the screen edge and still moves with
                    // the slide offset.
                    szutil.szDrawString(tipStr, szutil.g_dw - szutil.g_theApp.stringWidth(tipStr) - 2 - InfoQuest_X + temp, szutil.g_grp.hh - 50, 1, szutil.g_grp.mainscreen);
                } else if (g_quest[questID].target == 2) {
                    String tipStr;
                    if (getCollectCount(questID) == g_quest[questID].param[0]) {
                        tipStr = "已完成";
                    } else {
                        tipStr = getCollectCount(questID) + " / " + g_quest[questID].param[0];
                    }
                    szutil.szSetColor(140, 90, 240);
                    szutil.szDrawString(tipStr, szutil.g_dw - szutil.g_theApp.stringWidth(tipStr) - 2 - InfoQuest_X + temp, szutil.g_grp.hh - 50, 1, szutil.g_grp.mainscreen);
                } else if (g_quest[questID].target == 4) {
                    String bufStr;
                    // For target 4 the progress comes from skillUseCnt, not from a per-quest
                    // count.
                    if (pMC.g_hero.nQuest.skillUseCnt == g_quest[questID].param[0]) {
                        bufStr = "已完成";
                    } else {
                        bufStr = pMC.g_hero.nQuest.skillUseCnt + " / " + g_quest[questID].param[0];
                    }
                    szutil.szSetColor(140, 90, 240);
                    szutil.szDrawString(bufStr, szutil.g_dw - szutil.g_theApp.stringWidth(bufStr) - 2 - InfoQuest_X + temp, szutil.g_grp.hh - 50, 1, szutil.g_grp.mainscreen);
                }
            }


            szutil.szSetColor(255, 255, 255);
            drawStringRange(g_quest[questID].mission, szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 - InfoQuest_X + temp, szutil.g_grp.hh - 30, 1, 170, 14, szutil.g_grp.mainscreen);

            szutil.szSetColor(255, 255, 85);
            szutil.szDrawString("- 奖励 -", szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 - InfoQuest_X + temp, szutil.g_grp.hh + 42, 1, szutil.g_grp.mainscreen);
            for (int i = 0; i < 3; i++) {
                szutil.szDrawImage(g_imgInfo[9], szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 + 5 + szutil.g_theApp.stringWidth("- 奖励 -") + i * 30 - InfoQuest_X + temp, szutil.g_grp.hh + 37, szutil.g_grp.mainscreen);
            }

            for (int i = 0; i < g_quest[questID].itemCount; i++) {
                szutil.szDrawImage(g_imgIcon[g_item[(int) g_quest[questID].itemid[i]].icon], szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 + 7 + szutil.g_theApp.stringWidth("- 奖励 -") + i * 30 - InfoQuest_X + temp, szutil.g_grp.hh + 39, szutil.g_grp.mainscreen);
            }


            if (pMC.g_cnt2 % 12 < 6 && InfoQuest_E) {
                szutil.szDrawImage(Img_InfoQuest[16], szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 + 2 + szutil.g_theApp.stringWidth("- 奖励 -") + g_info.cursor3 * 30 - InfoQuest_X + temp, y - 5 + 2, szutil.g_grp.mainscreen);
            }

            szutil.szSetColor(255, 255, 255);
            szutil.szDrawImage(g_imgGold, szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 + 25 + 5 + 5 - InfoQuest_X + temp, 40 + y - 5, szutil.g_grp.mainscreen);
            szutil.szDrawString("金币:", szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 - InfoQuest_X + temp, y + 38, 1, szutil.g_grp.mainscreen);
            szutil.szDrawString("" + g_quest[questID].gold, szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 + 48 + 5 + 5 - InfoQuest_X + temp, y + 38, 1, szutil.g_grp.mainscreen);

            szutil.szDrawString("经验值:", szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 - InfoQuest_X + temp, y + 57, 1, szutil.g_grp.mainscreen);
            szutil.szDrawString("" + g_quest[questID].expr, szutil.g_dw - Img_InfoQuest[7].getWidth() + 5 + 48 - InfoQuest_X + temp, y + 57, 1, szutil.g_grp.mainscreen);

        }


        //itemImage
        if (InfoQuest_X > 0) {
            // The panel's x works out to g_dw - InfoQuest_X + 18. For example, with [9] 100 px
            // wide and X = 115, x = g_dw - 97, so the panel lands 3 px inside the right edge.
            szutil.szDrawImage(Img_InfoQuest[9], szutil.g_dw - Img_InfoQuest[9].getWidth() + Img_InfoQuest[9].getWidth() - InfoQuest_X + 18, szutil.g_dh - Img_InfoQuest[9].getHeight(), szutil.g_grp.mainscreen);
            // Item detail is drawn only when the reward cursor is on a real item (temp2 set
            // above).
            if (temp2 != 0) {
                // The clip keeps the scrolled detail inside the panel, above the bottom button and
                // a 30 px margin.
                szutil.g_theApp.setClip(szutil.g_dw - Img_InfoQuest[9].getWidth() - 3 + Img_InfoQuest[9].getWidth() - InfoQuest_X + 18, szutil.g_dh - Img_InfoQuest[9].getHeight() + 19, Img_InfoQuest[9].getWidth(), Img_InfoQuest[9].getHeight() - Img_InfoQuest[13].getHeight() - 30);
                // The detail content is shifted up by InfoInven_slideY + InfoInven_saveY to scroll
                // it.
                drawInfoDetail(g_quest[questID].itemid[g_info.cursor3], szutil.g_dw - Img_InfoQuest[9].getWidth() - 3 + Img_InfoQuest[9].getWidth() - InfoQuest_X + 18, szutil.g_dh - Img_InfoQuest[9].getHeight() + 5 - InfoInven_slideY - InfoInven_saveY, 0, false, -1, -1);
                // The clip must go back to the full screen here, or the scrollbar and the confirm
                // box drawn later would be cut off.
                szutil.g_theApp.setClip(0, 0, szutil.g_dw, szutil.g_dh);

            }
            // The scrollbar is shown only when InfoInven_Y is above 262. Its thumb sits
            // InfoInven_slideY1 px below the top of the track.
            if (InfoInven_Y > 262) {
                szutil.szDrawImage(Img_InfoQuest[10], szutil.g_dw - Img_InfoQuest[10].getWidth() - 3 + Img_InfoQuest[9].getWidth() - InfoQuest_X + 18, szutil.g_dh - Img_InfoQuest[9].getHeight() + 20, szutil.g_grp.mainscreen);
                szutil.szDrawImage(Img_InfoQuest[11], szutil.g_dw - Img_InfoQuest[10].getWidth() - 3 + Img_InfoQuest[9].getWidth() - InfoQuest_X + 18, szutil.g_dh - Img_InfoQuest[9].getHeight() + 20 + InfoInven_slideY1, szutil.g_grp.mainscreen);
            }
            szutil.szDrawImage(Img_InfoQuest[12], szutil.g_dw - Img_InfoQuest[9].getWidth() + Img_InfoQuest[9].getWidth() - InfoQuest_X + 18, szutil.g_dh - Img_InfoQuest[13].getHeight() - 3, szutil.g_grp.mainscreen);
            // InfoQuest_EF picks image 14 over 13 for the bottom button. Image 15 is centred on it
            // both ways.
            if ((InfoQuest_EF)) {
                szutil.szDrawImage(Img_InfoQuest[14], szutil.g_dw - Img_InfoQuest[9].getWidth() / 2 - Img_InfoQuest[13].getWidth() / 2 + Img_InfoQuest[9].getWidth() - InfoQuest_X + 18, szutil.g_dh - Img_InfoQuest[13].getHeight(), szutil.g_grp.mainscreen);
            } else {
                szutil.szDrawImage(Img_InfoQuest[13], szutil.g_dw - Img_InfoQuest[9].getWidth() / 2 - Img_InfoQuest[13].getWidth() / 2 + Img_InfoQuest[9].getWidth() - InfoQuest_X + 18, szutil.g_dh - Img_InfoQuest[13].getHeight(), szutil.g_grp.mainscreen);
            }
            szutil.szDrawImage(Img_InfoQuest[15], szutil.g_dw - Img_InfoQuest[9].getWidth() / 2 - Img_InfoQuest[15].getWidth() / 2 + Img_InfoQuest[9].getWidth() - InfoQuest_X + 18, szutil.g_dh - Img_InfoQuest[13].getHeight() + (Img_InfoQuest[13].getHeight() - Img_InfoQuest[15].getHeight()) / 2, szutil.g_grp.mainscreen);
        }


        //Msg Box
        if (g_info.view == 1) {
            // The confirm box ("确定要放弃任务吗?") is drawn last so it covers the whole screen.
            drawMsgBox(0);
            szutil.szSetColor(255, 255, 255);
            szutil.szDrawString("确定要放弃任务吗?", szutil.g_grp.hw, szutil.g_grp.hh - 20, 2, szutil.g_grp.mainscreen);
            // cursor4 is 0 or 1. The marker lands at hw - 67 or hw + 12, which is 27 and 28 px
            // left of the "是" and "否" labels at hw ∓ 40.
            szutil.szDrawSprite(g_sprInfoSub, szutil.g_grp.hw - 67 + g_info.cursor4 * 79, szutil.g_grp.hh + 17, 0, 0, true, szutil.g_grp.mainscreen);
            szutil.szDrawString("是", szutil.g_grp.hw - 40, szutil.g_grp.hh + 18, 2, szutil.g_grp.mainscreen);
            szutil.szDrawString("否", szutil.g_grp.hw + 40, szutil.g_grp.hh + 18, 2, szutil.g_grp.mainscreen);
        }

    }

}
