package com.lanbevio.guardGame;
import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Image;

/*
 * Quest and return-village screen drawing.
 */
class maingame {
    boolean Exist = false;
    MainCanvas pMC;

    boolean Exist1 = false;
    InfoKey g_info;
    Quest[] g_quest;

    void drawQuest() {
        int i;
        short nQuestId, npcid;
        int x;
        int y;

        drawPlay();
        nQuestId = pMC.g_hero.nQuest.id;
        npcid = pMC.g_hero.nQuest.npcid;

        if (g_info.depth == 0) {
            i = 0;
            // On 320-wide screens the dialogue text moves 40 px left, so it starts at x = 46
            // instead of 86.
            if (GlobalClass.screen_320) {
                i = 40;
            }
            szutil.szDrawSpriteFrame(g_sprDialog, szutil.g_grp.hw, 50, 0, 0, 0, szutil.g_grp.mainscreen);

            szutil.szSetColor(255, 255, 255);
            // topbottom selects the typing stage: 0 types the first line up to offset, 1 shows the
            // first line in full and types the second, and any other value shows both in full.
            // offset must not exceed the typed line's length, or substring throws.
            if (g_questDial.topbottom == 0) {
                szutil.szDrawString(g_questDial.dialog[g_questDial.curLine].substring(0, g_questDial.offset), 86 - i, 57, 1, szutil.g_grp.mainscreen);
            } else if (g_questDial.topbottom == 1) {
                szutil.szDrawString(g_questDial.dialog[g_questDial.curLine], 86 - i, 57, 1, szutil.g_grp.mainscreen);
                if (g_questDial.curLine + 1 < g_questDial.nCount) {
                    szutil.szDrawString(g_questDial.dialog[g_questDial.curLine + 1].substring(0, g_questDial.offset), 86 - i, 73, 1, szutil.g_grp.mainscreen);
                }
            } else {
                szutil.szDrawString(g_questDial.dialog[g_questDial.curLine], 86 - i, 57, 1, szutil.g_grp.mainscreen);
                if (g_questDial.curLine + 1 < g_questDial.nCount) {
                    szutil.szDrawString(g_questDial.dialog[g_questDial.curLine + 1], 86 - i, 73, 1, szutil.g_grp.mainscreen);
                }
            }
        } else if (g_info.depth == 1 || g_info.depth == 2) {
            pMC.draw_BG();
            szutil.szDrawImage(Img_Quest[0], szutil.g_grp.hw - (Img_Quest[0].getWidth() / 2), 0, szutil.g_grp.mainscreen);
            szutil.szDrawImage(Img_Quest[1], szutil.g_grp.hw - (Img_Quest[0].getWidth() / 2), Img_Quest[0].getHeight(), szutil.g_grp.mainscreen);
            szutil.szDrawSpriteFrame(g_sprQuest, szutil.g_grp.hw, szutil.g_grp.hh, 0, 0, 1, szutil.g_grp.mainscreen);
            szutil.szSetColor(128, 79, 16);

            if (g_quest[nQuestId].kind == 0) {
                // Each label is drawn twice, one pixel apart, to make it look bold.
                szutil.szDrawString("主线 - ", szutil.g_grp.hw - 95, szutil.g_grp.hh - 82, 1, szutil.g_grp.mainscreen);
                szutil.szDrawString("主线 - ", szutil.g_grp.hw - 94, szutil.g_grp.hh - 82, 1, szutil.g_grp.mainscreen);
            } else {
                szutil.szDrawString("支线 - ", szutil.g_grp.hw - 95, szutil.g_grp.hh - 82, 1, szutil.g_grp.mainscreen);
                szutil.szDrawString("支线 - ", szutil.g_grp.hw - 94, szutil.g_grp.hh - 82, 1, szutil.g_grp.mainscreen);
            }
            szutil.szDrawString(g_quest[nQuestId].subject, szutil.g_grp.hw - 52, szutil.g_grp.hh - 82, 1, szutil.g_grp.mainscreen);
            szutil.szDrawString(g_quest[nQuestId].subject, szutil.g_grp.hw - 51, szutil.g_grp.hh - 82, 1, szutil.g_grp.mainscreen);
            szutil.szSetColor(0, 0, 0);
            drawStringRange(g_quest[nQuestId].mission, szutil.g_grp.hw - 96, szutil.g_grp.hh - 44, 1, 190, 14, szutil.g_grp.mainscreen);

            for (int i2 = 0; i2 < g_quest[nQuestId].itemCount; i2++) {
                // Reward icons sit 42 px apart, so slot 2 is at hw - 4. The cursor marker and the
                // detail popup use the same 42 px step.
                szutil.szDrawImage(g_imgIcon[g_item[g_quest[nQuestId].itemid[i2]].icon], szutil.g_grp.hw - 88 + i2 * 42, szutil.g_grp.hh + 43, szutil.g_grp.mainscreen);
            }
            szutil.szDrawString("" + (int) g_quest[nQuestId].gold, szutil.g_grp.hw - 67, szutil.g_grp.hh + 75, 1, szutil.g_grp.mainscreen);
            szutil.szDrawString("经验值:", szutil.g_grp.hw - 95, szutil.g_grp.hh + 89, 1, szutil.g_grp.mainscreen);
            szutil.szDrawString("" + (int) g_quest[nQuestId].expr, szutil.g_grp.hw - 42, szutil.g_grp.hh + 89, 1, szutil.g_grp.mainscreen);

            // The slot marker blinks: it shows while g_cnt2 % 12 is 0..5 and hides for 6..11. It
            // appears only for slots whose itemCnt is above zero.
            if (Exist1 && g_quest[nQuestId].itemCnt[g_info.cursor1] > 0 && pMC.g_cnt2 % 12 < 6) {
                szutil.szDrawImage(Img_Quest[2], szutil.g_grp.hw - 93 + g_info.cursor1 * 42, szutil.g_grp.hh + 38, szutil.g_grp.mainscreen);
            }
            drawBack();
        }
        // The item popup is drawn last so it covers the quest panel. The detail is drawn again
        // after the black box and frame so the text sits on top of them.
        if (Exist) {
            x = szutil.g_grp.hw - 70 + g_info.cursor1 * 42;
            y = szutil.g_grp.hh - 29;
            drawInfoDetail(g_quest[nQuestId].itemid[g_info.cursor1], x, y, 0, false, -1, -1);
            szutil.szDrawTransBlack(x, y, g_openW, g_openH, 6, szutil.g_grp.mainscreen);
            szutil.szDrawRect(x, y, g_openW, g_openH, 255, 255, 255, szutil.g_grp.mainscreen);
            drawInfoDetail(g_quest[nQuestId].itemid[g_info.cursor1], x, y, 0, false, -1, -1);
        }
    }

    void drawReturnVillage() {
        String[] sVillageTitle =
                {
                        "海一顿乡村 ",
                        "平原野营地",
                        "海岸哨所",
                        "北海野营地",
                        "侦察队驻地",
                        "爱伊伦广场",
                        "骑士团的哨所",
                        "攻击队的基地",
                };
        drawPlay();
        pMC.draw_BG();
        szutil.szDrawSpriteFrame(g_sprReturn, szutil.g_grp.hw, szutil.g_grp.hh, 0, 0, 0, szutil.g_grp.mainscreen); //背景
        szutil.szDrawSpriteFrame(g_sprReturn, szutil.g_grp.hw, szutil.g_grp.hh, 0, 0, 1, szutil.g_grp.mainscreen); //文字
        // Rows are 21 px apart from hh - 78, so row 7 is at hh + 69. cursor1 must stay in 0..7 to
        // index sVillageTitle.
        for (int i = 0; i < 8; i++) {
            szutil.szSetColor(136, 136, 136);
            szutil.szDrawString(sVillageTitle[i], szutil.g_grp.hw, szutil.g_grp.hh - 78 + i * 21, 2, szutil.g_grp.mainscreen);
        }
        szutil.szDrawSpriteFrame(g_sprReturn, szutil.g_grp.hw, szutil.g_grp.hh, 0, 4, g_info.cursor1, szutil.g_grp.mainscreen);
        szutil.szSetColor(255, 255, 255);
        // The selected title is redrawn in white over its grey copy.
        szutil.szDrawString(sVillageTitle[g_info.cursor1], szutil.g_grp.hw, szutil.g_grp.hh - 78 + g_info.cursor1 * 21, 2, szutil.g_grp.mainscreen);
        drawBack();

    }

    MySprite g_sprQuest;
    MySprite g_sprDialog;
    MySprite g_sprReturn;
    Image g_imgIcon[];

    Item g_item[];

    short g_openW;

    short g_openH;

    Image Img_Quest[];
    Dialogue g_questDial;
}
