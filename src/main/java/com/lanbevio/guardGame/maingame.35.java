package com.lanbevio.guardGame;

import android.graphics.Matrix;
import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Image;

class maingame {
    InfoKey g_info;
    TempSave g_temp;
    MySprite g_sprInfoSub;
    Image[] g_imgInfo;
    Image[] g_imgIcon;
    Image[] Img_Equiparrows;
    MainCanvas pMC;
    Image[] Img_InfoShop;

    int InfoInven_Y;
    int InfoInven_slideY;
    int InfoInven_saveY;
    int InfoInven_slideY1;
    boolean InfoQuest_E;
    Matrix mXatrixL;
    Matrix mXatrixR;
    float scaleL;
    float scaleR;
    boolean screen_320B;
    int Shop_arrows;

    Item[] g_item;

    // Draws the shop screen: the bag tabs and item grid, the shop item strip, the buy and sell
    // dialogs, the scroll arrows and the item info panel.
    void drawShop() {
        int detailBag = 0;
        int detailSlot = 0;
        int showDetail = 0;
        // The game scene and the background are drawn first, so every shop element after this is
        // painted over them.
        drawPlay();
        pMC.draw_BG();
        System.out.println("This is Orion's TMD g_info.depth====" + (int) g_info.depth);
        int panelOffsetX = 0;
        int goldOffsetX = 0;
        // On 320-wide screens the info panel starts pushed right by its own width, and the gold
        // readout moves 35 pixels right. screen_320B is cleared here each frame and set again only
        // when a detail is shown, which decides later whether the panel moves back into view.
        if (GlobalClass.screen_320) {
            screen_320B = false;
            panelOffsetX = Img_InfoShop[16].getWidth();
            goldOffsetX = 35;
        }
        // This only sets equipped flags for slots the hero has equipped, so the frame around an
        // item reflects the equipment array. It never clears a flag.
        for (int i = 0; i < 6; i++) {
            if (pMC.g_hero.equipment[i].equiped != 0) {
                pMC.g_hero.inven[pMC.g_hero.equipment[i].bagpos].equiped[pMC.g_hero.equipment[i].invenid] = true;
            }
        }
        // There are always seven bag tabs, spaced by tab width plus 5 from x 32. A tab at or past
        // bagCount uses image 1, the selected bag uses image 2 and the others use image 0.
        for (int i = 0; i < 7; i++) {
            if (i < pMC.g_hero.bagCount) {
                if (g_info.cursor1 == i) {
                    szutil.szDrawImage(Img_InfoShop[2], (Img_InfoShop[0].getWidth() + 5) * i + 32, 13, szutil.g_grp.mainscreen);
                } else {
                    szutil.szDrawImage(Img_InfoShop[0], (Img_InfoShop[0].getWidth() + 5) * i + 32, 13, szutil.g_grp.mainscreen);
                }
            } else {
                szutil.szDrawImage(Img_InfoShop[1], (Img_InfoShop[0].getWidth() + 5) * i + 32, 13, szutil.g_grp.mainscreen);
            }
        }
        szutil.szDrawImage(Img_InfoShop[3], 15, Img_InfoShop[0].getHeight() + 13, szutil.g_grp.mainscreen);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 8; col++) {
                szutil.szDrawImage(Img_InfoShop[4], (Img_InfoShop[4].getWidth() / 2) + 5 + 4 + (Img_InfoShop[4].getWidth() * col), Img_InfoShop[0].getHeight() + 18 + (Img_InfoShop[4].getHeight() * row), szutil.g_grp.mainscreen);
            }
        }
        short itemId = 0;
        // The 24 slots form 3 rows of 8. For example, slot 10 is column 10 % 8 = 2 on row 10 / 8 =
        // 1.
        for (int i = 0; i < 24; i++) {
            if (pMC.g_hero.inven[g_info.cursor1].cnt[i] != 0) {
                int info_item_x = ((Img_InfoShop[4].getWidth() / 2) + 10) + 4 + ((i % 8) * Img_InfoShop[4].getWidth());
                int info_item_y = Img_InfoShop[0].getHeight() + 23 + ((i / 8) * Img_InfoShop[4].getHeight());
                itemId = pMC.g_hero.inven[g_info.cursor1].id[i];
                szutil.szBitBltEffect(info_item_x, info_item_y, g_imgIcon[g_item[itemId].icon], 0, 0, 20, 20, 0, szutil.g_grp.mainscreen);
                if (pMC.g_hero.inven[g_info.cursor1].equiped[i]) {
                    szutil.szDrawImage(g_imgInfo[10], info_item_x - 2, info_item_y - 2, szutil.g_grp.mainscreen);
                }
                // A stack count is drawn only for more than one item. Single items show just the
                // icon.
                if (pMC.g_hero.inven[g_info.cursor1].cnt[i] > 1) {
                    drawNum7(info_item_x + 23, info_item_y + 16, pMC.g_hero.inven[g_info.cursor1].cnt[i], 2, 0, szutil.g_grp.mainscreen);
                }
            }
        }
        szutil.szDrawImage(Img_InfoShop[7], (szutil.g_grp.hw - 10) + goldOffsetX, szutil.g_grp.hh + 20, szutil.g_grp.mainscreen);
        drawNum7((szutil.g_grp.hw + 62) + goldOffsetX, szutil.g_grp.hh + 23, pMC.g_hero.gold, 0, 1, szutil.g_grp.mainscreen);
        szutil.szDrawImage(Img_InfoShop[6], 15, szutil.g_dh - Img_InfoShop[6].getHeight(), szutil.g_grp.mainscreen);
        // When g_info.temp is 0 there are eight tab images (8 to 15); otherwise there are six (8
        // to 13).
        if (g_info.temp == 0) {
            for (int i = 0; i < 8; i++) {
                szutil.szDrawImage(Img_InfoShop[i + 8], (Img_InfoShop[4].getWidth() / 2) + 5 + 4 + (Img_InfoShop[4].getWidth() * i), (szutil.g_dh - (Img_InfoShop[4].getHeight() * 2)) - 15, szutil.g_grp.mainscreen);
            }
        } else {
            for (int i = 0; i < 6; i++) {
                szutil.szDrawImage(Img_InfoShop[i + 8], (Img_InfoShop[4].getWidth() / 2) + 5 + 4 + (Img_InfoShop[4].getWidth() * i), (szutil.g_dh - (Img_InfoShop[4].getHeight() * 2)) - 15, szutil.g_grp.mainscreen);
            }
        }
        // Seven shop cells, from -3 to 3, are centred on half the width of image 6.
        for (int i = -3; i < 4; i++) {
            szutil.szDrawImage(Img_InfoShop[4], (Img_InfoShop[6].getWidth() / 2) + (Img_InfoShop[4].getWidth() * i), (szutil.g_dh - Img_InfoShop[4].getHeight()) - 10, szutil.g_grp.mainscreen);
        }
        // The shop item under cursor3 is the default detail item. A bag and slot of -1 mark it as
        // a shop item and not a bag slot. Depth 4 and 5 replace all three values below.
        if (g_temp.shopItem[g_info.cursor3].bExist) {
            itemId = (short) g_temp.shopItem[g_info.cursor3].id;
            detailSlot = -1;
            detailBag = -1;
        }
        // At most seven shop items are shown, starting at g_info.scroll. Because i is 0 to 6, (i -
        // 3) % 7 stays equal to i - 3 in Java, so item 0 sits three cells left of centre.
        for (int i = 0; i < g_temp.eqSubCount && i < 7; i++) {
            int iconX = (Img_InfoShop[6].getWidth() / 2) + 5 + ((i - 3) % 7) * Img_InfoShop[4].getWidth();
            int iconY = (szutil.g_dh - Img_InfoShop[4].getHeight()) - 5;
            // Shop id 999 has no entry in g_item and is drawn with icon 71. The detail panel maps
            // it the same way further down.
            if (g_temp.shopItem[g_info.scroll + i].id == 999) {
                szutil.szDrawImage(g_imgIcon[71], iconX, iconY, szutil.g_grp.mainscreen);
            } else {
                szutil.szDrawImage(g_imgIcon[g_item[g_temp.shopItem[g_info.scroll + i].id].icon], iconX, iconY, szutil.g_grp.mainscreen);
            }
        }
        // Depth 1 and 2 browse the shop strip, 3 is the buy dialog, 4 is the bag cursor and 5 is
        // the sell dialog.
        if (!(g_info.depth == 1 || g_info.depth == 2)) {
            if (g_info.depth == 3) {
                showDetail = 1;
                if (GlobalClass.screen_320) {
                    screen_320B = true;
                }
                drawMsgBox(1);
                String message = "价格: $4" + g_temp.shopItem[g_info.cursor3].price + "金币";
                szutil.szSetColor(255, 255, 255);
                szutil.szDrawString(message, szutil.g_grp.hw, szutil.g_grp.hh - 20, 2, szutil.g_grp.mainscreen);
                szutil.szSetColor(255, 255, 255);
                szutil.szDrawString("要购买吗?", szutil.g_grp.hw, szutil.g_grp.hh + 5, 2, szutil.g_grp.mainscreen);
                // The choice cursor sits at hw - 67 for cursor4 0 ("yes") and at hw + 12 for
                // cursor4 1 ("no").
                szutil.szDrawSprite(g_sprInfoSub, (szutil.g_grp.hw - 67) + (g_info.cursor4 * 79), szutil.g_grp.hh + 28, 0, 0, true, szutil.g_grp.mainscreen);
                if (g_info.cursor4 == 0) {
                    szutil.szSetColor(255, 255, 255);
                } else {
                    szutil.szSetColor(136, 136, 136);
                }
                szutil.szDrawString("是", szutil.g_grp.hw - 40, szutil.g_grp.hh + 29, 2, szutil.g_grp.mainscreen);
                if (g_info.cursor4 == 1) {
                    szutil.szSetColor(255, 255, 255);
                } else {
                    szutil.szSetColor(136, 136, 136);
                }
                szutil.szDrawString("否", szutil.g_grp.hw + 38, szutil.g_grp.hh + 29, 2, szutil.g_grp.mainscreen);
            } else if (g_info.depth == 4) {
                // The cursor blinks and is visible on 6 of every 12 frames of g_cnt2.
                if (pMC.g_cnt2 % 12 < 6) {
                    szutil.szDrawImage(Img_InfoShop[5], (Img_InfoShop[4].getWidth() / 2) + 5 + 4 + ((g_info.cursor2 % 8) * Img_InfoShop[4].getWidth()), Img_InfoShop[0].getHeight() + 18 + ((g_info.cursor2 / 8) * Img_InfoShop[4].getHeight()), szutil.g_grp.mainscreen);
                }
                int info_draw_x = ((Img_InfoShop[4].getWidth() / 2) + 10) + 4 + ((g_info.cursor2 % 8) * Img_InfoShop[4].getWidth());
                int info_draw_y = Img_InfoShop[0].getHeight() + 23 + ((g_info.cursor2 / 8) * Img_InfoShop[4].getHeight());
                if (pMC.g_hero.inven[g_info.cursor1].cnt[g_info.cursor2] > 0) {
                    showDetail = 1;
                    itemId = pMC.g_hero.inven[g_info.cursor1].id[g_info.cursor2];
                    detailBag = g_info.cursor1;
                    detailSlot = g_info.cursor2;
                    if (GlobalClass.screen_320) {
                        screen_320B = true;
                    }
                    szutil.szDrawImage(Img_InfoShop[7], (szutil.g_dw - Img_InfoShop[16].getWidth()) + 5, (szutil.g_dh - Img_InfoShop[20].getHeight()) + ((Img_InfoShop[20].getHeight() - Img_InfoShop[7].getHeight()) / 2), szutil.g_grp.mainscreen);
                    int priceX = (szutil.g_dw - Img_InfoShop[20].getWidth()) - 8;
                    int priceY = (szutil.g_dh - (Img_InfoShop[20].getHeight() / 2)) - 4;
                    int sellPrice = g_item[itemId].sellPrice;
                    // The shown sell value is for the whole stack. For example, 3 items at a sell
                    // price of 20 show 60.
                    drawNum7(priceX, priceY, pMC.g_hero.inven[g_info.cursor1].cnt[g_info.cursor2] * sellPrice, 1, 1, szutil.g_grp.mainscreen);
                }
                short selectedCount = pMC.g_hero.inven[g_info.cursor1].cnt[g_info.cursor2];
            } else if (g_info.depth == 5) {
                if (pMC.g_hero.inven[g_info.cursor1].cnt[g_info.cursor2] > 0) {
                    showDetail = 1;
                    short selectedId = pMC.g_hero.inven[g_info.cursor1].id[g_info.cursor2];
                    detailBag = g_info.cursor1;
                    detailSlot = g_info.cursor2;
                    if (GlobalClass.screen_320) {
                        screen_320B = true;
                    }
                }
                drawMsgBox(1);
                itemId = pMC.g_hero.inven[g_info.cursor1].id[g_info.cursor2];
                // The dialog price likewise multiplies the unit sell price by the slot count.
                String message1 = "售价: $4" + (g_item[itemId].sellPrice * pMC.g_hero.inven[g_info.cursor1].cnt[g_info.cursor2]) + "金币";
                szutil.szSetColor(255, 255, 255);
                szutil.szDrawString(message1, szutil.g_grp.hw, szutil.g_grp.hh - 20, 2, szutil.g_grp.mainscreen);
                szutil.szSetColor(255, 255, 255);
                szutil.szDrawString("要出售吗?", szutil.g_grp.hw, szutil.g_grp.hh + 5, 2, szutil.g_grp.mainscreen);
                szutil.szDrawSprite(g_sprInfoSub, (szutil.g_grp.hw - 67) + (g_info.cursor4 * 79), szutil.g_grp.hh + 28, 0, 0, true, szutil.g_grp.mainscreen);
                if (g_info.cursor4 == 0) {
                    szutil.szSetColor(255, 255, 255);
                } else {
                    szutil.szSetColor(136, 136, 136);
                }
                szutil.szDrawString("是", szutil.g_grp.hw - 40, szutil.g_grp.hh + 29, 2, szutil.g_grp.mainscreen);
                if (g_info.cursor4 == 1) {
                    szutil.szSetColor(255, 255, 255);
                } else {
                    szutil.szSetColor(136, 136, 136);
                }
                szutil.szDrawString("否", szutil.g_grp.hw + 38, szutil.g_grp.hh + 29, 2, szutil.g_grp.mainscreen);
            }
        } else {
            if (g_info.depth == 2) {
                if (g_temp.shopItem[g_info.cursor3].bExist) {
                    showDetail = 1;
                    if (GlobalClass.screen_320) {
                        screen_320B = true;
                    }
                }
                szutil.szDrawImage(Img_InfoShop[7], (szutil.g_dw - Img_InfoShop[16].getWidth()) + 5, (szutil.g_dh - Img_InfoShop[20].getHeight()) + ((Img_InfoShop[20].getHeight() - Img_InfoShop[7].getHeight()) / 2), szutil.g_grp.mainscreen);
                drawNum7((szutil.g_dw - Img_InfoShop[20].getWidth()) - 8, (szutil.g_dh - (Img_InfoShop[20].getHeight() / 2)) - 4, g_temp.shopItem[g_info.cursor3].price, 0, 1, szutil.g_grp.mainscreen);
            }
            int arrowX;
            // The right arrow appears only while items remain past the seven-item window. For
            // example, with 10 items it shows for scroll 0 to 2 but not at 3.
            if (g_temp.eqSubCount > 7 && g_info.scroll < g_temp.eqSubCount - 7) {
                mXatrixR.reset();
                mXatrixR.postScale(scaleR, scaleR);
                // The arrow image is rebuilt from the current scale every frame. The scale then
                // drops by 0.2 per frame and is clamped to 1.0, so a larger scale shrinks back to
                // normal size over a few frames.
                Img_Equiparrows[1] = Image.createImage(Img_InfoShop[24], Img_InfoShop[24].getTrueWidth(), Img_InfoShop[24].getTrueHeight(), mXatrixR);
                arrowX = ((Img_InfoShop[6].getWidth() / 2) + (((Img_InfoShop[4].getWidth() + 7) * 7) / 2)) - (Img_Equiparrows[1].getWidth() / 2);
                int arrowY = ((szutil.g_dh - (Img_InfoShop[4].getHeight() / 2)) - (Img_InfoShop[24].getHeight() / 2)) - (Img_Equiparrows[1].getHeight() / 2);
                szutil.szDrawImage(Img_Equiparrows[1], arrowX, arrowY, szutil.g_grp.mainscreen);
                if (scaleR > 1.0f) {
                    scaleR = (float) (((double) scaleR) - 0.2d);
                } else {
                    scaleR = 1.0f;
                }
            }
            // The left arrow appears only when the window is scrolled away from the first item.
            if (g_info.scroll > 0) {
                mXatrixL.reset();
                mXatrixL.postScale(scaleL, scaleL);
                Img_Equiparrows[0] = Image.createImage(Img_InfoShop[25], Img_InfoShop[25].getTrueWidth(), Img_InfoShop[25].getTrueHeight(), mXatrixL);
                arrowX = ((Img_InfoShop[6].getWidth() / 2) - (((Img_InfoShop[4].getWidth() + 3) * 6) / 2)) - (Img_Equiparrows[0].getWidth() / 2);
                szutil.szDrawImage(Img_Equiparrows[0], arrowX, ((szutil.g_dh - (Img_InfoShop[4].getHeight() / 2)) - (Img_InfoShop[25].getHeight() / 2)) - (Img_Equiparrows[0].getHeight() / 2), szutil.g_grp.mainscreen);
                if (scaleL > 1.0f) {
                    scaleL = (float) (((double) scaleL) - 0.2d);
                } else {
                    scaleL = 1.0f;
                }
            }
            if (g_info.depth == 1) {
                if (pMC.g_cnt2 % 12 < 6) {
                    szutil.szDrawImage(Img_InfoShop[26], ((Img_InfoShop[4].getWidth() / 2) + 5) + 2 + (Img_InfoShop[4].getWidth() * g_info.cursor5), (szutil.g_dh - (Img_InfoShop[4].getHeight() * 2)) - 16, szutil.g_grp.mainscreen);
                }
            } else if (g_info.depth == 2) {
                szutil.szDrawImage(Img_InfoShop[26], ((Img_InfoShop[4].getWidth() / 2) + 5) + 2 + (Img_InfoShop[4].getWidth() * g_info.cursor5), (szutil.g_dh - (Img_InfoShop[4].getHeight() * 2)) - 15, szutil.g_grp.mainscreen);
                // Shop_arrows is used only in the range 0 to 6. For those values, (Shop_arrows -
                // 3) % 4 equals Shop_arrows - 3, so the cursor lands on cells -3 to 3.
                if (Shop_arrows - 3 >= -3 && Shop_arrows - 3 <= 3) {
                    int cursorY = (szutil.g_dh - Img_InfoShop[4].getHeight()) - 5;
                    if (pMC.g_cnt2 % 12 < 6) {
                        szutil.szDrawImage(Img_InfoShop[5], (Img_InfoShop[6].getWidth() / 2) + (Img_InfoShop[4].getWidth() * ((Shop_arrows - 3) % 4)), cursorY - 5, szutil.g_grp.mainscreen);
                    }
                }
            }
        }
        // On 320-wide screens the whole info panel is skipped while the buy or sell dialog is
        // open, leaving room for the message box.
        if (!GlobalClass.screen_320 || !(g_info.depth == 3 || g_info.depth == 5)) {
            if (g_info.depth == 2) {
                int selectedCursor = g_info.cursor3;
            } else if (g_info.depth == 4) {
                int selectedCursor = g_info.cursor2;
            }
            // This uses the same icon substitution as the shop strip, so shop id 999 shows detail
            // for item 71.
            if (itemId == 999) {
                itemId = 71;
            }
            // The panel returns to its on-screen position only in frames where a detail was
            // selected above.
            if (screen_320B) {
                panelOffsetX = 0;
            }
            szutil.szDrawImage(Img_InfoShop[16], (szutil.g_dw - Img_InfoShop[16].getWidth()) + panelOffsetX, szutil.g_dh - Img_InfoShop[16].getHeight(), szutil.g_grp.mainscreen);
            if (showDetail != 0) {
                // The clip keeps the scrolled detail text inside the panel, above the bottom bar.
                // The text moves up by InfoInven_slideY plus InfoInven_saveY.
                szutil.g_theApp.setClip((szutil.g_dw - Img_InfoShop[16].getWidth()) - 3, ((szutil.g_dh - Img_InfoShop[16].getHeight()) + 19), Img_InfoShop[16].getWidth(), (Img_InfoShop[16].getHeight() - Img_InfoShop[20].getHeight()) - 30);
                drawInfoDetail(itemId, (szutil.g_dw - Img_InfoShop[16].getWidth()) - 3, (((szutil.g_dh - Img_InfoShop[16].getHeight()) + 5) - InfoInven_slideY) - InfoInven_saveY, 0, false, detailBag, detailSlot);
                // The full-screen clip must be restored here, or everything drawn afterwards would
                // be cut to the panel area.
                szutil.g_theApp.setClip(0, 0, szutil.g_dw, szutil.g_dh);
            }
            // The scroll track and thumb are drawn only when InfoInven_Y exceeds 262. The thumb is
            // offset by InfoInven_slideY1.
            if (InfoInven_Y > 262) {
                szutil.szDrawImage(Img_InfoShop[17], ((szutil.g_dw - Img_InfoShop[17].getWidth()) - 3) + panelOffsetX, (szutil.g_dh - Img_InfoShop[16].getHeight()) + 20, szutil.g_grp.mainscreen);
                szutil.szDrawImage(Img_InfoShop[18], ((szutil.g_dw - Img_InfoShop[17].getWidth()) - 3) + panelOffsetX, ((szutil.g_dh - Img_InfoShop[16].getHeight()) + 20) + InfoInven_slideY1, szutil.g_grp.mainscreen);
            }
            szutil.szDrawImage(Img_InfoShop[19], (szutil.g_dw - Img_InfoShop[16].getWidth()) + panelOffsetX, (szutil.g_dh - Img_InfoShop[20].getHeight()) - 3, szutil.g_grp.mainscreen);
            if (g_info.depth > 0) {
                if (InfoQuest_E) {
                    szutil.szDrawImage(Img_InfoShop[21], ((szutil.g_dw - (Img_InfoShop[20].getWidth() / 2)) - (Img_InfoShop[21].getWidth() / 2)) + panelOffsetX, (szutil.g_dh - Img_InfoShop[20].getHeight()) + ((Img_InfoShop[20].getHeight() - Img_InfoShop[21].getHeight()) / 2), szutil.g_grp.mainscreen);
                }
                // Depth 2 and 3 use bottom-bar image 22. Depth 1, 4 and 5 use image 23.
                if (g_info.depth == 2 || g_info.depth == 3) {
                    szutil.szDrawImage(Img_InfoShop[22], ((szutil.g_dw - (Img_InfoShop[20].getWidth() / 2)) - (Img_InfoShop[22].getWidth() / 2)) + panelOffsetX, (szutil.g_dh - Img_InfoShop[20].getHeight()) + ((Img_InfoShop[20].getHeight() - Img_InfoShop[22].getHeight()) / 2), szutil.g_grp.mainscreen);
                } else {
                    szutil.szDrawImage(Img_InfoShop[23], ((szutil.g_dw - (Img_InfoShop[20].getWidth() / 2)) - (Img_InfoShop[23].getWidth() / 2)) + panelOffsetX, (szutil.g_dh - Img_InfoShop[20].getHeight()) + ((Img_InfoShop[20].getHeight() - Img_InfoShop[23].getHeight()) / 2), szutil.g_grp.mainscreen);
                }
            }
        }
    }
}
