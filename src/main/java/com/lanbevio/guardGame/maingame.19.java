package com.lanbevio.guardGame;

import android.content.SharedPreferences;
import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Image;
import com.lanbevio.guard.MainActivity;

class maingame {
    int Billing_count;
    boolean Billing_touch;
    boolean Billing_touch1;
    boolean System_touch;
    boolean Touch_Back;
    Image g_imgGold;
    Image g_imgGoldBox;
    int g_nCurEvent;
    int g_nCurScript;
    int g_sx1;
    int g_sy1;
    boolean screen_320B;
    SetItemEffect[] g_setItemEffect;
    CashItem[] g_cashItem;
    Game g_game;
    InfoKey g_info;
    DemageAni[] g_demage;
    Item[] g_item;
    DropItem[] g_dropItem;
    Evnt[] g_event;
    MySprite g_sprInfoSub;
    Image[] g_imgIcon;
    Dialogue g_dialog;
    Image[] Img_InfoSystem;
    public Image[] Img_Back;
    Image[] Img_Billing;
    MainCanvas pMC;

    public void drawBilling() {
        // apply purchases flagged in MainActivity.billing before drawing the shop
        if (MainActivity.billing[g_game.selectedSlot + 3] == 1 && !_G._CHEAT_) {
            g_info.cursor2 = 0;
            doLevelUp1();
            pMC.saveHero();
            goMsg(49, false, true);
        } else if (MainActivity.billing[6] == 1) {
            g_info.cursor2 = 0;
            MainActivity.billing[6] = 0;
            SharedPreferences.Editor editor = MainActivity.settings.edit();
            editor.putInt("guard_key6", 0);
            editor.commit();
            pMC.g_hero.gold += 100000;
            pMC.saveHero();
            goMsg(49, false, true);
        } else if (MainActivity.billing[7] == 1) {
            g_info.cursor2 = 0;
            MainActivity.billing[7] = 0;
            SharedPreferences.Editor editor = MainActivity.settings.edit();
            editor.putInt("guard_key7", 0);
            editor.commit();
            for (int i = 0; i < 10; i++) {
                if (pMC.g_hero.level < 99) {
                    doLevelUp();
                }
            }
            pMC.saveHero();
            goMsg(49, false, true);
        }
        drawPlay();
        pMC.draw_BG();
        szutil.szDrawImage(Img_Billing[0], 0, 10, szutil.g_grp.mainscreen);
        szutil.szDrawImage(Img_Billing[1], 0, Img_Back[0].getHeight() + 15, szutil.g_grp.mainscreen);
        if (!Touch_Back) {
            szutil.szDrawImage(Img_Back[0], szutil.g_dw - Img_Back[0].getWidth(), 9, szutil.g_grp.mainscreen);
        } else {
            szutil.szDrawImage(Img_Back[1], szutil.g_dw - Img_Back[0].getWidth(), 9, szutil.g_grp.mainscreen);
        }
        if (!Billing_touch1) {
            // menu entries appear one per frame until all are shown
            if (Billing_count < 5) {
                for (int i = 1; i < Billing_count; i++) {
                    szutil.szDrawImage(Img_Billing[3], szutil.g_dw / 2 - Img_Billing[2].getWidth() / 2,
                            Img_Billing[0].getHeight() + 10 + Img_Billing[2].getHeight() * i, szutil.g_grp.mainscreen);
                }
                Billing_count++;
                return;
            }
            for (int i = 1; i < Billing_count; i++) {
                if (Billing_touch && g_info.cursor2 == i) {
                    szutil.szDrawImage(Img_Billing[3], szutil.g_dw / 2 - Img_Billing[2].getWidth() / 2,
                            Img_Billing[0].getHeight() + 10 + Img_Billing[2].getHeight() * i, szutil.g_grp.mainscreen);
                } else {
                    szutil.szDrawImage(Img_Billing[2], szutil.g_dw / 2 - Img_Billing[2].getWidth() / 2,
                            Img_Billing[0].getHeight() + 10 + Img_Billing[2].getHeight() * i, szutil.g_grp.mainscreen);
                }
                szutil.szDrawImage(Img_Billing[i + 3], szutil.g_dw / 2 - Img_Billing[i + 3].getWidth() / 2,
                        Img_Billing[0].getHeight() + 10 + Img_Billing[2].getHeight() * i
                        + Img_Billing[2].getHeight() / 2 - Img_Billing[i + 3].getHeight() / 2, szutil.g_grp.mainscreen);
            }
        } else if (g_info.cursor2 == 1) {
            int xOffset = 0;
            if (GlobalClass.screen_320) {
                xOffset = Img_InfoSystem[10].getWidth();
            }
            szutil.szDrawImage(Img_InfoSystem[7], 8, 60, szutil.g_grp.mainscreen);
            szutil.szDrawImage(Img_InfoSystem[9], 12, 64, szutil.g_grp.mainscreen);
            szutil.szDrawImage(g_imgGold, Img_InfoSystem[7].getWidth() / 2 + 8, 66, szutil.g_grp.mainscreen);
            int goldX = Img_InfoSystem[7].getWidth() / 2 + 30;
            drawNum7(szutil.szGetStringWidth("" + pMC.g_hero.gold) / 2 + goldX, g_imgGold.getHeight() / 2 + 64,
                    pMC.g_hero.gold, 0, 1, szutil.g_grp.mainscreen);
            for (int row = 0; row < 4; row++) {
                for (int col = 0; col < 8; col++) {
                    szutil.szDrawImage(Img_InfoSystem[8], Img_InfoSystem[8].getWidth() * col + 10,
                            Img_InfoSystem[8].getHeight() * row + 85, szutil.g_grp.mainscreen);
                }
            }
            for (int slot = 0; slot < 30; slot++) {
                int iconX = slot % 8 * Img_InfoSystem[8].getWidth() + 15;
                int iconY = slot / 8 * Img_InfoSystem[8].getHeight() + 90;
                szutil.szDrawImage(g_imgIcon[g_item[g_cashItem[slot].itemid].icon], iconX, iconY, szutil.g_grp.mainscreen);
            }
            // blinking selection cursor
            if (pMC.g_cnt2 % 12L < 6L) {
                szutil.szDrawImage(Img_InfoSystem[13], Img_InfoSystem[8].getWidth() * (g_info.cursor3 % 8) + 10,
                        Img_InfoSystem[8].getHeight() * (g_info.cursor3 / 8) + 85, szutil.g_grp.mainscreen);
            }
            if (GlobalClass.screen_320 && screen_320B) {
                xOffset = 0;
            }
            szutil.szDrawImage(Img_InfoSystem[10], szutil.g_dw - Img_InfoSystem[10].getWidth() + xOffset,
                    szutil.g_dh - Img_InfoSystem[10].getHeight(), szutil.g_grp.mainscreen);
            szutil.szDrawImage(Img_InfoSystem[11], szutil.g_dw - Img_InfoSystem[10].getWidth() + xOffset,
                    szutil.g_dh - Img_InfoSystem[15].getHeight() - 3, szutil.g_grp.mainscreen);
            szutil.szDrawImage(Img_InfoSystem[12], szutil.g_dw - Img_InfoSystem[15].getWidth() / 2 - 8 + xOffset,
                    szutil.g_dh - Img_InfoSystem[15].getHeight() / 2 - Img_InfoSystem[12].getHeight() / 2,
                    szutil.g_grp.mainscreen);
            if (System_touch) {
                szutil.szDrawImage(Img_InfoSystem[14],
                        szutil.g_dw - Img_InfoSystem[15].getWidth() / 2 - 8 + Img_InfoSystem[12].getWidth() / 2
                        - Img_InfoSystem[14].getWidth() / 2 + xOffset,
                        szutil.g_dh - Img_InfoSystem[15].getHeight() / 2 - Img_InfoSystem[14].getHeight() / 2,
                        szutil.g_grp.mainscreen);
            }
            int itemid = g_cashItem[g_info.cursor3].itemid;
            szutil.szDrawImage(g_imgGold, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + xOffset,
                    szutil.g_dh - Img_InfoSystem[15].getHeight() / 2 - 5, szutil.g_grp.mainscreen);
            drawNum7(szutil.g_dw - Img_InfoSystem[10].getWidth() + 15
                    + szutil.szGetStringWidth("" + g_cashItem[g_info.cursor3].price) / 2 + xOffset,
                    szutil.g_dh - Img_InfoSystem[15].getHeight() / 2, g_cashItem[g_info.cursor3].price, 0, 1,
                    szutil.g_grp.mainscreen);
            szutil.szSetColor(255, 255, 255);
            szutil.szDrawImage(g_imgIcon[g_item[itemid].icon], szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + xOffset,
                    szutil.g_dh - Img_InfoSystem[10].getHeight() + 15, szutil.g_grp.mainscreen);
            szutil.szDrawString(g_item[itemid].name, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + xOffset,
                    szutil.g_dh - Img_InfoSystem[10].getHeight() + 20 + g_imgIcon[g_item[itemid].icon].getHeight(), 1,
                    szutil.g_grp.mainscreen);
            szutil.szSetColor(140, 100, 200);
            String description = g_item[itemid].description;
            int descX = szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + xOffset;
            int descY = szutil.g_dh - Img_InfoSystem[10].getHeight() + 38;
            drawStringRange(description, descX, g_imgIcon[g_item[itemid].icon].getHeight() + descY, 1, 100, 14,
                    szutil.g_grp.mainscreen);
            // set items show their set bonus lines
            if (itemid == 174) {
                szutil.szSetColor(140, 0, 240);
                drawStringRange(g_setItemEffect[0].sSet_1, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + xOffset,
                        szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[itemid].icon].getHeight()
                        + 28, 1, 140, 14, szutil.g_grp.mainscreen);
                drawStringRange(g_setItemEffect[0].sSet_2, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + xOffset,
                        szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[itemid].icon].getHeight()
                        + 42, 1, 140, 14, szutil.g_grp.mainscreen);
                drawStringRange(g_setItemEffect[0].sSet_3, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + xOffset,
                        szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[itemid].icon].getHeight()
                        + 56, 1, 140, 14, szutil.g_grp.mainscreen);
            } else if (itemid == 175) {
                szutil.szSetColor(140, 0, 240);
                drawStringRange(g_setItemEffect[2].sSet_1, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + xOffset,
                        szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[itemid].icon].getHeight()
                        + 28, 1, 150, 14, szutil.g_grp.mainscreen);
                drawStringRange(g_setItemEffect[2].sSet_2, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + xOffset,
                        szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[itemid].icon].getHeight()
                        + 42, 1, 150, 14, szutil.g_grp.mainscreen);
                drawStringRange(g_setItemEffect[2].sSet_3, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + xOffset,
                        szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[itemid].icon].getHeight()
                        + 56, 1, 150, 14, szutil.g_grp.mainscreen);
            } else if (itemid == 176) {
                szutil.szSetColor(140, 0, 240);
                drawStringRange(g_setItemEffect[4].sSet_1, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + xOffset,
                        szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[itemid].icon].getHeight()
                        + 28, 1, 140, 14, szutil.g_grp.mainscreen);
                drawStringRange(g_setItemEffect[4].sSet_2, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + xOffset,
                        szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[itemid].icon].getHeight()
                        + 56, 1, 140, 14, szutil.g_grp.mainscreen);
                drawStringRange(g_setItemEffect[4].sSet_3, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + xOffset,
                        szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[itemid].icon].getHeight()
                        + 70, 1, 140, 14, szutil.g_grp.mainscreen);
            } else if (itemid == 177) {
                szutil.szSetColor(140, 0, 240);
                drawStringRange(g_setItemEffect[6].sSet_1, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + xOffset,
                        szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[itemid].icon].getHeight()
                        + 28, 1, 140, 14, szutil.g_grp.mainscreen);
                if (pMC.g_hero.kind == 0) {
                    drawStringRange(g_setItemEffect[6].sSet_2, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + xOffset,
                            szutil.g_dh - Img_InfoSystem[10].getHeight() + 40
                            + g_imgIcon[g_item[itemid].icon].getHeight() + 56, 1, 140, 14, szutil.g_grp.mainscreen);
                } else {
                    drawStringRange(g_setItemEffect[7].sSet_2, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + xOffset,
                            szutil.g_dh - Img_InfoSystem[10].getHeight() + 40
                            + g_imgIcon[g_item[itemid].icon].getHeight() + 56, 1, 140, 14, szutil.g_grp.mainscreen);
                }
                drawStringRange(g_setItemEffect[6].sSet_3, szutil.g_dw - Img_InfoSystem[10].getWidth() + 4 + xOffset,
                        szutil.g_dh - Img_InfoSystem[10].getHeight() + 40 + g_imgIcon[g_item[itemid].icon].getHeight()
                        + 84, 1, 140, 14, szutil.g_grp.mainscreen);
            }
            // purchase confirmation dialog
            if (g_info.depth == 5) {
                szutil.szDrawTransBlackScreen(16, szutil.g_grp.mainscreen);
                szutil.szFillRect(szutil.g_grp.hw - 100, szutil.g_grp.hh - 60, 196, 105, 0, szutil.g_grp.mainscreen);
                szutil.szDrawRect(szutil.g_grp.hw - 100, szutil.g_grp.hh - 60, 196, 105, 200, 200, 200,
                        szutil.g_grp.mainscreen);
                szutil.szSetColor(255, 255, 255);
                if (g_info.cursor5 == 0) {
                    szutil.szDrawString("\u786e\u5b9a\u8d2d\u4e70\u5417?", szutil.g_grp.hw, szutil.g_grp.hh - 24, 2,
                            szutil.g_grp.mainscreen);
                }
                szutil.szDrawSpriteFrame(g_sprInfoSub, szutil.g_grp.hw - 67 + g_info.cursor4 * 79, szutil.g_grp.hh + 10,
                        0, 0, 0, szutil.g_grp.mainscreen);
                if (g_info.cursor4 == 0) {
                    szutil.szSetColor(255, 255, 255);
                } else {
                    szutil.szSetColor(136, 136, 136);
                }
                szutil.szDrawString("\u662f", szutil.g_grp.hw - 40, szutil.g_grp.hh + 13 - 2, 2,
                        szutil.g_grp.mainscreen);
                if (g_info.cursor4 == 1) {
                    szutil.szSetColor(255, 255, 255);
                } else {
                    szutil.szSetColor(136, 136, 136);
                }
                szutil.szDrawString("\u5426", szutil.g_grp.hw + 40, szutil.g_grp.hh + 13 - 2, 2,
                        szutil.g_grp.mainscreen);
            }
            return;
        }
    }

    void drawDemageEffect() {
        for (int i = 0; i < 64; i++) {
            if (g_demage[i].term > 0) {
                drawNum_demage(g_demage[i].x0 - g_sx1, g_demage[i].y0 - g_sy1, g_demage[i].demage, g_demage[i].attr,
                        g_demage[i].term, szutil.g_grp.screen);
            }
        }
    }

    void drawDialog(int y) {
        if (g_nCurScript < g_event[g_nCurEvent].scrLen) {
            szutil.szSetColor(255, 255, 255);
            int textY = y + 7;
            int xShift = 0;
            if (GlobalClass.screen_320) {
                xShift = 37;
            }
            // topbottom: 0 = typing first line, 1 = typing second line, else both lines complete
            if (g_dialog.topbottom == 0) {
                szutil.szDrawString(g_dialog.dialog[g_dialog.curLine].substring(0, g_dialog.offset), 83 - xShift, textY, 1,
                        szutil.g_grp.mainscreen);
            } else if (g_dialog.topbottom == 1) {
                szutil.szDrawString(g_dialog.dialog[g_dialog.curLine], 83 - xShift, textY, 1, szutil.g_grp.mainscreen);
                if (g_dialog.curLine + 1 < g_dialog.nCount) {
                    szutil.szDrawString(g_dialog.dialog[g_dialog.curLine + 1].substring(0, g_dialog.offset), 83 - xShift,
                            textY + 16, 1, szutil.g_grp.mainscreen);
                }
            } else {
                szutil.szDrawString(g_dialog.dialog[g_dialog.curLine], 83 - xShift, textY, 1, szutil.g_grp.mainscreen);
                if (g_dialog.curLine + 1 < g_dialog.nCount) {
                    szutil.szDrawString(g_dialog.dialog[g_dialog.curLine + 1], 83 - xShift, textY + 16, 1,
                            szutil.g_grp.mainscreen);
                }
            }
        }
    }

    void drawDropItem(int i) {
        if (pMC.g_gameState != 28) {
            int blinkRate = szutil.szMax(g_dropItem[i].term >> 3, 1) + 1;
            switch (g_dropItem[i].state) {
                case 2:
                    // ids 199 and 900 are gold drops shown as a box
                    if (g_dropItem[i].id != 199 && g_dropItem[i].id != 900) {
                        int nameWidth = getStrLength(g_item[g_dropItem[i].id].name) * 5 + 4;
                        if (g_item[g_dropItem[i].id].grade == 0) {
                            szutil.szSetColor(255, 255, 255);
                        } else if (g_item[g_dropItem[i].id].grade == 1) {
                            szutil.szSetColor(10, 86, 245);
                        } else if (g_item[g_dropItem[i].id].grade == 2) {
                            szutil.szSetColor(255, 146, 0);
                        } else if (g_item[g_dropItem[i].id].grade == 3) {
                            szutil.szSetColor(140, 90, 240);
                        } else if (g_item[g_dropItem[i].id].grade == 4) {
                            szutil.szSetColor(255, 0, 0);
                        }
                        szutil.szDrawString(g_item[g_dropItem[i].id].name, g_dropItem[i].x - g_sx1 + 6,
                                g_dropItem[i].y - g_sy1 - 14 + 1, 2, szutil.g_grp.screen);
                        if (g_imgIcon[g_item[g_dropItem[i].id].icon] == null) {
                            g_imgIcon[g_item[g_dropItem[i].id].icon] = szutil.szLoadResIMG("gicon.res",
                                    g_item[g_dropItem[i].id].icon);
                        }
                        szutil.szDrawImage(g_imgIcon[g_item[g_dropItem[i].id].icon], g_dropItem[i].x - g_sx1,
                                g_dropItem[i].y - g_sy1, szutil.g_grp.screen);
                        break;
                    }
                    if (g_imgGoldBox == null) {
                        g_imgGoldBox = szutil.szCreateImage("goldbox.png");
                    }
                    szutil.szBitBlt(g_dropItem[i].x - g_sx1, g_dropItem[i].y - g_sy1, g_imgGoldBox, 0, 0, 26, 28,
                            szutil.g_grp.screen);
                    break;
                case 3:
                    if (g_dropItem[i].id != 199 && g_dropItem[i].id != 900) {
                        break;
                    }
                    if (g_imgGoldBox == null) {
                        g_imgGoldBox = szutil.szCreateImage("goldbox.png");
                    }
                    szutil.szBitBlt(g_dropItem[i].x - g_sx1, g_dropItem[i].y - g_sy1, g_imgGoldBox, 26, 0, 26, 28,
                            szutil.g_grp.screen);
                    break;
                case 15:
                case 16:
                    if (pMC.g_cnt2 % blinkRate != 0L) {
                        szutil.szDrawImage(g_imgIcon[g_item[g_dropItem[i].id].icon], g_dropItem[i].x - g_sx1,
                                g_dropItem[i].y - g_sy1, szutil.g_grp.screen);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    void drawEnding() {
        szutil.szFillRect(0, 0, szutil.g_dw, szutil.g_dh, 0, szutil.g_grp.mainscreen);
        szutil.szSetColor(255, 255, 255);
        szutil.szDrawString("\u606d\u559c\u60a8\uff01\u60a8\u5df2\u901a\u5173\u3002", szutil.g_grp.hw,
                szutil.g_grp.hh - 36, 2, szutil.g_grp.mainscreen);
        szutil.szDrawString("\u611f\u8c22\u60a8\u5bf9\u672c\u6e38\u620f\u7684\u652f\u6301\u3002", szutil.g_grp.hw,
                szutil.g_grp.hh - 18, 2, szutil.g_grp.mainscreen);
        szutil.szDrawString("\u7ee7\u7eed\u9009\u62e9\u5b58\u6863\u540e\uff0c\u60a8\u53ef\u9009\u62e9\u5f00\u542f\u5730\u72f1\u6a21\u5f0f\u3002",
                szutil.g_grp.hw, szutil.g_grp.hh, 2, szutil.g_grp.mainscreen);
        szutil.szDrawString("\uff08\u5c06\u4f1a\u975e\u5e38\u5177\u6709\u6311\u6218\uff09\u3002", szutil.g_grp.hw,
                szutil.g_grp.hh + 18, 2, szutil.g_grp.mainscreen);
        szutil.szDrawString("- \u8bf7\u70b9\u51fb\u5c4f\u5e55\u8fd4\u56de\u4e3b\u83dc\u5355  -", szutil.g_grp.hw,
                szutil.g_grp.hh + 36, 2, szutil.g_grp.mainscreen);
        _Sound.szPlaySound("ending", true, 3);
    }
}
