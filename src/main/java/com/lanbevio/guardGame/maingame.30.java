package com.lanbevio.guardGame;
import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Image;

class maingame {

    int g_sx1;

    int g_sx2;

    int g_sy1;

    int g_sy2;

    Image g_imgL1;

    Image g_imgL2;

    MainCanvas pMC;

    Game g_game;

    CashItem[] g_cashItem;

    InfoKey g_info;

    Item[] g_item;

    Image g_imgGold;

    Image[] g_imgIcon;

    MySprite g_sprInfoQuest;

    MySprite g_sprInfoSub;

    Image[] Img_InfoSystem;

    Image[] Img_INFOMENU;

    boolean System_touch = false;

    boolean screen_320B = false;

    SetItemEffect[] g_setItemEffect;

    /**
     * Builds the system menu over the play scene. The game frame is drawn first and draw_BG after
     * it, so the menu always sits on top. g_info.depth picks the view: 1 is the save notice, 2
     * config, 3 help, 4 to 6 the shop, and 5 adds a purchase prompt over the shop.
     */
    void drawInfoSystem() {
        drawPlay();
        pMC.draw_BG();
        int i,j,k;
        // The tab bar is six copies of INFOMENU[0] side by side, starting at y = 9. The sixth slot
        // is then covered by INFOMENU[1], with INFOMENU[13] centred on it.
        for (i = 0; i < 6; i++)
            szutil.szDrawImage(Img_INFOMENU[0], Img_INFOMENU[0].getWidth() * i, 9, szutil.g_grp.mainscreen);
        szutil.szDrawImage(Img_INFOMENU[1], Img_INFOMENU[0].getWidth() * 5, 9, szutil.g_grp.mainscreen);
        szutil.szDrawImage(Img_INFOMENU[13], Img_INFOMENU[1].getWidth() / 2 - Img_INFOMENU[13].getWidth() / 2 + Img_INFOMENU[0].getWidth() * 5,
                Img_INFOMENU[1].getHeight()/2 + 9 - Img_INFOMENU[13].getHeight() / 2, szutil.g_grp.mainscreen);

        for (j = 0; j < 5; j++)
            szutil.szDrawImage(Img_INFOMENU[j + 2], Img_INFOMENU[0].getWidth() * j + Img_INFOMENU[0].getWidth() / 2 - Img_INFOMENU[j + 2].getWidth() / 2,
                    Img_INFOMENU[0].getHeight()/2 + 9 - Img_INFOMENU[j+3].getHeight() / 2, szutil.g_grp.mainscreen);
        szutil.szDrawImage(Img_INFOMENU[14], 0, Img_INFOMENU[1].getHeight() + 10, szutil.g_grp.mainscreen);
        // The five-row option list, with row cursor2 highlighted, is hidden in depths 4 and 5
        // only. Depth 6 still draws it under the shop.
        if (g_info.depth != 4 && g_info.depth != 5)
            for (i = 0; i <  5; i++){
                if (i == g_info.cursor2)
                    szutil.szDrawImage(Img_InfoSystem[1], szutil.g_dw/2-Img_InfoSystem[0].getWidth()/2, Img_INFOMENU[1].getHeight()+25 + Img_InfoSystem[0].getHeight() * i, szutil.g_grp.mainscreen);
                else
                    szutil.szDrawImage(Img_InfoSystem[0], szutil.g_dw/2 - Img_InfoSystem[0].getWidth()/2, Img_INFOMENU[1].getHeight()+25 + Img_InfoSystem[0].getHeight() * i, szutil.g_grp.mainscreen);
                szutil.szDrawImage(Img_InfoSystem[i+2], szutil.g_dw/2 - Img_InfoSystem[i+2].getWidth()/2, Img_INFOMENU[1].getHeight()+25
                        + Img_InfoSystem[0].getHeight() * i + Img_InfoSystem[0].getHeight()/2 - Img_InfoSystem[i+2].getHeight()/2, szutil.g_grp.mainscreen);
            }
        if (g_info.depth == 1) {
            szutil.szDrawSpriteFrame(g_sprInfoQuest,szutil.g_grp.hw, szutil.g_grp.hh, 1, 0, 2, szutil.g_grp.mainscreen);
            szutil.szSetColor(255, 255, 255);

            szutil.szDrawString("保存", szutil.g_grp.hw - 113, szutil.g_grp.hh - 91, 1, szutil.g_grp.mainscreen);
            szutil.szDrawString("保存完毕!", szutil.g_grp.hw, szutil.g_grp.hh - 10, 2, szutil.g_grp.mainscreen);

        } else if (g_info.depth == 2) {
            pMC.drawConfig(1);
        } else if (g_info.depth == 3) {
            pMC.drawHelp(1);
        } else if (g_info.depth == 4 || g_info.depth == 5 || g_info.depth == 6) {
            // 绘制金币
            int screen_320_mk = 0;
            // On 320-wide screens the detail panel is pushed right by its own width, which puts it
            // fully off screen. For example, a 150-wide panel gets x = g_dw - 150 + 150 = g_dw.
            if (GlobalClass.screen_320){
                screen_320_mk = Img_InfoSystem[10].getWidth();
            }
            szutil.szDrawImage(Img_InfoSystem[7], 8, Img_INFOMENU[1].getHeight() + 27, szutil.g_grp.mainscreen);
            szutil.szDrawImage(Img_InfoSystem[9], 12, Img_INFOMENU[1].getHeight() + 31, szutil.g_grp.mainscreen);
            szutil.szDrawImage(g_imgGold, Img_InfoSystem[7].getWidth() / 2 + 8, Img_INFOMENU[1].getHeight() + 33, szutil.g_grp.mainscreen);
            // The text is offset by half the width of the gold value as a string, so the number's
            // position follows its digit count.
            int x = Img_InfoSystem[7].getWidth() / 2 + 30 + szutil.szGetStringWidth("" + pMC.g_hero.gold) / 2;
            int y =	Img_INFOMENU[1].getHeight() + 31 + g_imgGold.getHeight() / 2;
            drawNum7(x, y, pMC.g_hero.gold, 0, 1, szutil.g_grp.mainscreen);
            //	绘制商品格子背景
            for (j = 0; j < 4; j++)
            for (i = 0; i < 8; i++)
                szutil.szDrawImage(Img_InfoSystem[8], Img_InfoSystem[8].getWidth() * i + 10,
                        Img_INFOMENU[1].getHeight() + 52 + Img_InfoSystem[8].getHeight() * j, szutil.g_grp.mainscreen);
            // The grid has 8 columns by 4 rows, which is 32 cells, but only the first 30 are
            // filled. g_cashItem must hold at least 30 entries, and each itemid and icon must be a
            // valid index into g_item and g_imgIcon. Cell k sits in column k % 8, row k / 8, so k
            // = 13 is column 5, row 1. Icons are inset 5 px from the cell background (15 vs 10, 57
            // vs 52).
            for (k = 0; k < 30; k++) {
                i = k % 8;
                j = k / 8;
                x = 15 + Img_InfoSystem[8].getWidth() * i;
                y = Img_INFOMENU[1].getHeight() + 57 + Img_InfoSystem[8].getHeight() * j;
                szutil.szDrawImage(g_imgIcon[g_item[g_cashItem[k].itemid].icon], x, y, szutil.g_grp.mainscreen);
            }
            // The cursor frame blinks: it shows for 6 of every 12 ticks of g_cnt2. cursor3 maps to
            // a cell the same way k does.
            if (pMC.g_cnt2 % 12 < 6)
                szutil.szDrawImage(Img_InfoSystem[13], 10 + Img_InfoSystem[8].getWidth() * (g_info.cursor3 % 8),
                        Img_INFOMENU[1].getHeight() + 52 + Img_InfoSystem[8].getHeight() * (g_info.cursor3 / 8), szutil.g_grp.mainscreen);
            // When screen_320B is set, the offset is cleared so the panel is drawn on screen even
            // on 320-wide screens.
            if (GlobalClass.screen_320 && screen_320B)
                screen_320_mk = 0;
            szutil.szDrawImage(Img_InfoSystem[10], szutil.g_dw - Img_InfoSystem[10].getWidth() + screen_320_mk, szutil.g_dh - Img_InfoSystem[10].getHeight(), szutil.g_grp.mainscreen);
            szutil.szDrawImage(Img_InfoSystem[11], szutil.g_dw - Img_InfoSystem[10].getWidth() + screen_320_mk, szutil.g_dh - Img_InfoSystem[15].getHeight() - 3, szutil.g_grp.mainscreen);
            szutil.szDrawImage(Img_InfoSystem[12], szutil.g_dw - Img_InfoSystem[15].getWidth() / 2 - 8 + screen_320_mk,
                    szutil.g_dh - Img_InfoSystem[15].getHeight() / 2 - Img_InfoSystem[12].getHeight() / 2, szutil.g_grp.mainscreen);
            // This extra overlay is drawn on the button only while System_touch is set.
            if (System_touch)
                szutil.szDrawImage(Img_InfoSystem[14], szutil.g_dw - Img_InfoSystem[15].getWidth() / 2 - 8 + Img_InfoSystem[12].getWidth()/2
                        - Img_InfoSystem[14].getWidth()/2 + screen_320_mk,
                        szutil.g_dh - Img_InfoSystem[15].getHeight() / 2 - Img_InfoSystem[14].getHeight() / 2, szutil.g_grp.mainscreen);


            // The detail panel always shows the item under cursor3.
            j = g_info.cursor3;
            i = g_cashItem[j].itemid;
            System.out.println("g_item[itemId].icon======================" + (int) g_item[i].icon);
            szutil.szDrawImage(g_imgGold,
                    szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + screen_320_mk,
                    szutil.g_dh - Img_InfoSystem[15].getHeight() / 2 - 5,
                    szutil.g_grp.mainscreen);
            //价格
            drawNum7(szutil.g_dw - Img_InfoSystem[10].getWidth() + 15 + szutil.szGetStringWidth("" + g_cashItem[j].price) / 2 + screen_320_mk,
                    szutil.g_dh - Img_InfoSystem[15].getHeight() / 2, g_cashItem[j].price, 0, 1, szutil.g_grp.mainscreen);
            szutil.szSetColor(255, 255, 255);
            szutil.szDrawImage(g_imgIcon[g_item[i].icon],
                    szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + screen_320_mk,
                    szutil.g_dh - Img_InfoSystem[10].getHeight() + 15,
                    szutil.g_grp.mainscreen);
            szutil.szDrawString(g_item[i].name, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + screen_320_mk,
                    szutil.g_dh - Img_InfoSystem[10].getHeight() + 20 + g_imgIcon[g_item[i].icon].getHeight(),
                    1, szutil.g_grp.mainscreen);

            szutil.szSetColor(140, 100, 200);
            drawStringRange(g_item[i].description, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + screen_320_mk,
                    szutil.g_dh - Img_InfoSystem[10].getHeight() + 38 + g_imgIcon[g_item[i].icon].getHeight(),
                    1, 100, 14, szutil.g_grp.mainscreen);
            // These four items also list set-effect lines in purple, taken from g_setItemEffect
            // entries 0, 2, 4 and 6. Each line's y steps by 14, matching the line height passed to
            // drawStringRange.
            if (i == 174) {
                szutil.szSetColor(140, 0, 240);
                drawStringRange(g_setItemEffect[0].sSet_1, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + screen_320_mk,
                        szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[i].icon].getHeight() + 28,
                        1, 140, 14, szutil.g_grp.mainscreen);
                drawStringRange(g_setItemEffect[0].sSet_2, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + screen_320_mk,
                        szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[i].icon].getHeight() + 42,
                        1, 140, 14, szutil.g_grp.mainscreen);
                drawStringRange(g_setItemEffect[0].sSet_3, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + screen_320_mk,
                        szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[i].icon].getHeight() + 56,
                        1, 140, 14, szutil.g_grp.mainscreen);
            } else if (i == 175) {
                szutil.szSetColor(140, 0, 240);
                drawStringRange(g_setItemEffect[2].sSet_1, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + screen_320_mk,
                        szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[i].icon].getHeight() + 28,
                        1, 150, 14, szutil.g_grp.mainscreen);
                drawStringRange(g_setItemEffect[2].sSet_2, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + screen_320_mk,
                        szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[i].icon].getHeight() + 42,
                        1, 150, 14, szutil.g_grp.mainscreen);
                drawStringRange(g_setItemEffect[2].sSet_3, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + screen_320_mk,
                        szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[i].icon].getHeight() + 56,
                        1, 150, 14, szutil.g_grp.mainscreen);
            } else if (i == 176) {
                szutil.szSetColor(140, 0, 240);
                drawStringRange(g_setItemEffect[4].sSet_1, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + screen_320_mk,
                        szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[i].icon].getHeight() + 28,
                        1, 140, 14, szutil.g_grp.mainscreen);
                drawStringRange(g_setItemEffect[4].sSet_2, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + screen_320_mk,
                        szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[i].icon].getHeight()+56,
                        1, 140, 14, szutil.g_grp.mainscreen);
                drawStringRange(g_setItemEffect[4].sSet_3, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + screen_320_mk,
                        szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[i].icon].getHeight()+70,
                        1, 140, 14, szutil.g_grp.mainscreen);
            } else if (i == 177) {
                szutil.szSetColor(140, 0, 240);
                drawStringRange(g_setItemEffect[6].sSet_1, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + screen_320_mk,
                        szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[i].icon].getHeight() + 28,
                        1, 140, 14, szutil.g_grp.mainscreen);
                // For item 177, the middle line comes from entry 7 instead of entry 6 when the
                // hero's kind is not 0.
                if(pMC.g_hero.kind==0){
                    drawStringRange(g_setItemEffect[6].sSet_2, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + screen_320_mk,
                            szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[i].icon].getHeight() + 56,
                            1, 140, 14, szutil.g_grp.mainscreen);
                }else
                {
                    drawStringRange(g_setItemEffect[7].sSet_2, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + screen_320_mk,
                            szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[i].icon].getHeight() + 56,
                            1, 140, 14, szutil.g_grp.mainscreen);
                }
                drawStringRange(g_setItemEffect[6].sSet_3, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + screen_320_mk,
                        szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[i].icon].getHeight() + 84,
                        1, 140, 14, szutil.g_grp.mainscreen);
            }
            // This is the purchase prompt. It dims the shop and draws a 196 x 105 box centred near
            // hh.
            if (g_info.depth == 5) {

                szutil.szDrawTransBlackScreen(16, szutil.g_grp.mainscreen);
                szutil.szFillRect(szutil.g_grp.hw - 100, szutil.g_grp.hh - 60, 196, 105, 0, szutil.g_grp.mainscreen);
                szutil.szDrawRect(szutil.g_grp.hw - 100, szutil.g_grp.hh - 60, 196, 105, 200, 200, 200, szutil.g_grp.mainscreen);
                szutil.szSetColor(255, 255, 255);	//白色
                // The question text is drawn only while cursor5 is 0.
                if (g_info.cursor5 == 0)
                    szutil.szDrawString("确定购买吗?", szutil.g_grp.hw, szutil.g_grp.hh - 24, 2, szutil.g_grp.mainscreen);
                // The selector sits at hw - 67 for 是 (cursor4 = 0) and at hw + 12 for 否 (cursor4 =
                // 1).
                szutil.szDrawSpriteFrame(g_sprInfoSub, szutil.g_grp.hw - 67 + g_info.cursor4 * 79, szutil.g_grp.hh + 10, 0, 0, 0, szutil.g_grp.mainscreen);
                // 是/否选项
                if (g_info.cursor4 == 0)
                    szutil.szSetColor(255, 255, 255);
                else
                    szutil.szSetColor(136, 136, 136);
                szutil.szDrawString("是", szutil.g_grp.hw - 40, szutil.g_grp.hh + 13 - 2, 2, szutil.g_grp.mainscreen);
                if (g_info.cursor4 == 1)
                    szutil.szSetColor(255, 255, 255);
                else
                    szutil.szSetColor(136, 136, 136);
                szutil.szDrawString("否", szutil.g_grp.hw + 40, szutil.g_grp.hh + 13 - 2, 2, szutil.g_grp.mainscreen);

            }
        }

    }
    /**
     * Draws the visible map tiles, which are 16 px squares. Columns run from g_sx1/16 to g_sx2/16
     * and rows from g_sy1/16 to g_sy2/16, both ends inclusive, so partly visible edge tiles are
     * drawn too. Nothing is clamped, so those bounds must lie inside the map or the array reads
     * overrun.
     */
    void drawLayer(int layer) {
        int i, j;
        int i0, j0;

        short[] L1ID = g_game.L1ID, L2ID = g_game.L2ID, AttrID = g_game.AttrID;
        int dwL1Attr, dwL2Attr;

        // Layer 0 draws every L1 tile. It then draws an L2 tile on top only when bits 5 and 6 of
        // AttrID (mask 0x60) hold neither 1 nor 2.
        if (layer == 0) {
            int i2 = g_sx1 / 16, j1 = g_sy1 / 16, i1 = g_sx2 / 16, j2 = g_sy2 / 16;
            int mid0 = 0 + g_game.mapW * j1, mid1 = 0 + g_game.mapW * j1,
                    mid2 = 0 + g_game.mapW * j1;
            for (j = j1; j <= j2; j++) {
                for (i = i2; i <= i1; i++) {
                    // Tile sheets are 16 tiles wide. Tile id 37 gives column 5, row 2, which is
                    // source pixel (80, 32).
                    i0 = L1ID[mid0 + i] % 16;
                    j0 = L1ID[mid0 + i] / 16;
                    szutil.DrawImageEx(i * 16 - g_sx1, j * 16 - g_sy1, 16, 16, g_imgL1, i0 * 16, j0 * 16, 0, 0,szutil.g_grp.screen);

                    dwL2Attr = AttrID[mid2 + i];
                    if (L2ID[mid1 + i] != 0) {
                        // Phase 1 tiles are left for the layer 1 pass. Phase 2 tiles are queued
                        // with a sort key of (j << 4) + 16, the pixel y of the tile row's bottom
                        // edge; for example, row 3 gives 64.
                        if (((dwL2Attr&0x60)>>5) == 1)
                            continue;
                        else if (((dwL2Attr&0x60)>>5) == 2) {
                            addDepth(5, i, j, (j << 4) + 16);
                            continue;
                        }
                        i0 = L2ID[mid0 + i] % 16;
                        j0 = L2ID[mid0 + i] / 16;
                        // The low 5 bits of the attribute are passed as the blit effect.
                        szutil.szBitBltEffect(i * 16 - g_sx1, j * 16 - g_sy1, g_imgL2, i0 * 16, j0 * 16, 16, 16, dwL2Attr&0x1F, szutil.g_grp.screen);
                    }
                }
                // The row offsets move down one map row, which is mapW entries.
                mid0 += g_game.mapW;
                mid1 += g_game.mapW;
                mid2 += g_game.mapW;
            }
        } else if (layer == 1) {
            int i2 = g_sx1 / 16, j1 = g_sy1 / 16, i1 = g_sx2 / 16, j2 = g_sy2 / 16;
            int mid0 = 0 + g_game.mapW * j1, mid1 = 0 + g_game.mapW * j1;
            for (j = j1; j <= j2; j++) {
                for (i = i2; i <= i1; i++) {
                    dwL1Attr = AttrID[mid1 + i];
                    if (L2ID[mid1 + i] != 0) {
                        if (((dwL1Attr&0x60)>>5) == 0)
                            continue;
                        else if (((dwL1Attr&0x60)>>5) == 2)
                            continue;

                        i0 = L2ID[mid0 + i] % 16;
                        j0 = L2ID[mid0 + i] / 16;
                        szutil.szBitBltEffect(i * 16 - g_sx1, j * 16 - g_sy1, g_imgL2, i0 * 16, j0 * 16, 16, 16, dwL1Attr&0x1F, szutil.g_grp.screen);
                    }
                }
                mid0 += g_game.mapW;
                mid1 += g_game.mapW;
            }
        }
    }

    /**
     * Draws the single L2 tile at (_col, _row) with its attribute effect. It makes no phase check
     * and no empty-tile check of its own.
     */
    void drawLayer_Depth(int _col, int _row)
    {
        int i0, j0;

        short[] L2ID = g_game.L2ID, AttrID = g_game.AttrID;

        int i1 = g_sx1 / 16, j1 = g_sy1 / 16, i2 = g_sx2 / 16, j2 = g_sy2 / 16;
        int mid0 = 0 + g_game.mapW * _row, mid1 = 0 + g_game.mapW * _row;
        i0 = L2ID[mid0 + _col] % 16;
        j0 = L2ID[mid0 + _col] / 16;
        szutil.szBitBltEffect(_col * 16 - g_sx1, _row * 16 - g_sy1, g_imgL2, i0 * 16, j0 * 16, 16, 16, AttrID[mid1 + _col]&0x1F, szutil.g_grp.screen);
    }
}
