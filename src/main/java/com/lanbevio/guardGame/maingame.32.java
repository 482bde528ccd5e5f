package com.lanbevio.guardGame;
import com.lanbevio.guard.Graphics;
import com.lanbevio.guard.Image;

class maingame {
    Image g_imgCoolNum;

    Image[] g_imgGui;             //图标信息UI

    short[][] Num_gap1;         //卵诞数字间隔
    short[][] Num_gap2;         //暴击数字间隔
    short[][] Num_gap3;         //治疗数字间隔

    MySprite g_sprInfoSub;           //图标信息子区域(多用途光标)
    Dialogue g_notice;               //消息
    MainCanvas pMC;


    void drawMsg() {
        // 按消息行数居中的起始行偏移
        int[] PressAnyKey = {2, 2, 1, 1, 0};
        int my = szutil.g_grp.hh - 58;
        int mh = szutil.g_grp.hh;
        int i;
        drawPrevState();
        if (pMC.g_prevState == 31) {
            drawPlay();
            szutil.szDrawTransBlackScreen(16, szutil.g_grp.mainscreen);
        }
        // 在屏幕上绘制消息框及其内容
        if (pMC.g_message.frame == 1) {
            // Frame 1 draws only an empty box at half size, 89 by 58, centred on the screen.
            int id = 178 / 2;
            int ih = 116 / 2;
            szutil.szDrawTransBlack(szutil.g_grp.hw - id / 2, szutil.g_grp.hh - ih / 2, id, ih, 5, szutil.g_grp.mainscreen);
            szutil.szDrawRect(szutil.g_grp.hw - id / 2, szutil.g_grp.hh - ih / 2, id, ih, 255, 255, 255, szutil.g_grp.mainscreen);
        } else if (pMC.g_message.frame == 0) {
            szutil.szDrawTransBlack(szutil.g_grp.hw - 89, my, 178, 116, 5, szutil.g_grp.mainscreen);
            szutil.szDrawRect(szutil.g_grp.hw - 89, my, 178, 116, 255, 255, 255, szutil.g_grp.mainscreen);
            szutil.szSetColor(255, 255, 255);
            // The count - 1 < 5 guard keeps PressAnyKey in range, so a message with no lines or
            // more than 5 lines draws no text. A single line starts two rows down, at my + 10 + 2
            // * 15 = my + 40.
            for (i = 0; i < pMC.g_message.count && pMC.g_message.count - 1 < 5; i++) {
                szutil.szDrawString(pMC.g_message.msgDialog[i], szutil.g_grp.hw, my + 10 + (PressAnyKey[pMC.g_message.count - 1] + i) * 15, 2, szutil.g_grp.mainscreen);
            }
            // The cursor sprite is loaded on first use, when it has no animation frames yet.
            if (g_sprInfoSub.ani_count == 0) {
                szutil.szLoadSprite(10, g_sprInfoSub);
                pMC.g_message.bLoadCursor = true;
            }
            szutil.szSetColor(255, 255, 255);

            if (!pMC.g_message.type)    //判断消息类型is yes or  no（0是only yes）
            {
                szutil.szDrawSprite(g_sprInfoSub, szutil.g_grp.hw - 27, my + 29 * 3, 0, 0, true, szutil.g_grp.mainscreen);
                szutil.szDrawString("确认", szutil.g_grp.hw + 2, my + 89, 2, szutil.g_grp.mainscreen);
            } else {
                // Cursor 0 puts the sprite at hw - 67, left of "是"; cursor 1 puts it at hw + 12,
                // left of "否".
                szutil.szDrawSprite(g_sprInfoSub, szutil.g_grp.hw - 67 + pMC.g_message.cursor * 79, my + 29 * 3, 0, 0, true, szutil.g_grp.mainscreen);
                if (pMC.g_message.cursor == 0) {
                    szutil.szSetColor(255, 255, 255);
                } else {
                    szutil.szSetColor(136, 136, 136);
                }
                szutil.szDrawString("是", szutil.g_grp.hw - 40, my + 89, 2, szutil.g_grp.mainscreen);
                if (pMC.g_message.cursor == 1) {
                    szutil.szSetColor(255, 255, 255);
                } else {
                    szutil.szSetColor(136, 136, 136);
                }
                szutil.szDrawString("否", szutil.g_grp.hw + 40, my + 89, 2, szutil.g_grp.mainscreen);
            }
        }
        // Frames above 1 draw no box. Each call steps one frame toward 0, and at 0 the full box is
        // drawn on every call.
        if (pMC.g_message.frame > 0) {
            pMC.g_message.frame--;            //当前帧向前走
        }
    }


    void drawMsgBox(int mode) {
        szutil.szSetColor(255, 255, 255);
        switch (mode) {
            case 0://界面弹出
                szutil.szDrawTransBlackScreen(14, szutil.g_grp.mainscreen);
                szutil.szDrawTransBlack(szutil.g_grp.hw - 89, szutil.g_grp.hh - 58, 178, 116, 5, szutil.g_grp.mainscreen);
                szutil.szDrawRect(szutil.g_grp.hw - 89, szutil.g_grp.hh - 58, 178, 116, 255, 255, 255, szutil.g_grp.mainscreen);
                break;
            case 1://界面收起
                szutil.szDrawTransBlack(szutil.g_grp.hw - 89, szutil.g_grp.hh - 58, 178, 116, 5, szutil.g_grp.mainscreen);
                szutil.szDrawRect(szutil.g_grp.hw - 89, szutil.g_grp.hh - 58, 178, 116, 255, 255, 255, szutil.g_grp.mainscreen);
                break;
        }
    }

    void drawNotice() {//绘制消息
        // The band is nCount * 18 pixels tall, with a one-pixel line above and below it. Text
        // lines inside it sit 16 pixels apart.
        szutil.szDrawTransBlack(0, szutil.g_grp.hh - 104, szutil.g_dw, g_notice.nCount * 18, 8, szutil.g_grp.mainscreen);
        szutil.szFillRect(0, szutil.g_grp.hh - 105, szutil.g_grp.dw, 1, szutil.RGB565(12, 140, 248), szutil.g_grp.mainscreen);
        szutil.szFillRect(0, szutil.g_grp.hh - 104 + g_notice.nCount * 18, szutil.g_grp.dw, 1, szutil.RGB565(12, 140, 248), szutil.g_grp.mainscreen);


        // start rises by 2 per call and stops at 10. Starting from 0, the text first shows on the
        // fifth call.
        if (g_notice.start >= 8) {
            szutil.szSetColor(255, 255, 255);//设置当前字体颜色
            for (int i = 0; i < g_notice.nCount; i++) {
                szutil.szDrawString(g_notice.dialog[i], szutil.g_grp.hw, szutil.g_grp.hh - 100 + i * 16, 2, szutil.g_grp.mainscreen);
            }

        }


        if (g_notice.start < 10) {
            g_notice.start += 2;
        }
    }

    /**
     * x is the right edge, and digits are drawn right to left, 5 pixels apart, from column digit *
     * 5 of the strip. A value of 0 draws nothing. Any negative value draws only the single glyph
     * at column 50.
     */
    void drawNum5_9(int x, int y, int num, int Colour_code, Graphics graphics) {//数字9*5整合

        if (num >= 0) {
            while (num > 0) {
                int digit = num % 10;
                num /= 10;
                x -= 5;
                szutil.szBitBlt(x, y, pMC.g_imgSmNum[Colour_code], digit * 5, 0, 5, 7, graphics);

            }
        } else {
            szutil.szBitBlt(x - 5, y, pMC.g_imgSmNum[Colour_code], 50, 0, 5, 7, graphics);
        }
    }

    /**
     * Right-aligned at x like drawNum5_9, with 6 pixels per digit. 0 and negative values draw
     * nothing.
     */
    void drawNum6_9(int x, int y, int num, Graphics graphics) {//数字9*6整合
        while (num > 0) {
            int digit = num % 10;
            num /= 10;
            x -= 6;
            szutil.szBitBlt(x, y, g_imgCoolNum, digit * 6, 0, 6, 9, graphics);
        }
    }

    /**
     * With sym 1, a 4 by 3 mark from g_imgSmNum[3] is placed 4 pixels lower after every three
     * digits, but only while digits remain: 1234567 gets two marks and 123 gets none. Values under
     * 10 get a leading 0 glyph, so 5 shows "05" and 0 shows "0".
     */
    void drawNum7(int x, int y, int num, int Colour_code, int sym, Graphics graphics) {//数字7*5
        int nValue = num;
        int digit;
        int count = 0;
        if (num < 0) {
            szutil.szBitBlt(x - 5, y, pMC.g_imgSmNum[Colour_code], 50, 0, 5, 7, graphics);
        } else {
            if (sym == 1) {
                while (nValue > 0) {
                    if (count / 3 != 0) {
                        x -= 4;
                        szutil.szBitBlt(x, y + 4, pMC.g_imgSmNum[3], 0, 0, 4, 3, graphics);
                        count = 0;
                    } else {
                        digit = nValue % 10;
                        nValue /= 10;
                        x -= 5;
                        szutil.szBitBlt(x, y, pMC.g_imgSmNum[Colour_code], digit * 5, 0, 5, 7, graphics);
                        count++;
                    }

                }
            } else {
                while (nValue > 0) {
                    digit = nValue % 10;
                    nValue /= 10;
                    x -= 5;
                    szutil.szBitBlt(x, y, pMC.g_imgSmNum[Colour_code], digit * 5, 0, 5, 7, graphics);

                }
            }
            if (num < 10) {
                szutil.szBitBlt(x - 5, y, pMC.g_imgSmNum[Colour_code], 0, 0, 5, 7, graphics);
            }
        }
    }

    /**
     * Same layout as drawNum7, drawn through szBitBltEffect with y_mianban passed on.
     */
    void drawNum7_effect(int x, int y, int num, int Colour_code, int sym, int y_mianban, Graphics graphics) {//数字7*5
        int nValue = num;
        int digit;
        int count = 0;
        if (num < 0) {
            szutil.szBitBltEffect(x - 5, y, pMC.g_imgSmNum[Colour_code], 50, 0, 5, 7, y_mianban, graphics);
        } else {
            if (sym == 1) {
                while (nValue > 0) {
                    if (count / 3 != 0) {
                        x -= 4;
                        szutil.szBitBltEffect(x, y + 4, pMC.g_imgSmNum[3], 0, 0, 4, 3, y_mianban, graphics);
                        count = 0;
                    } else {
                        digit = nValue % 10;
                        nValue /= 10;
                        x -= 5;
                        szutil.szBitBltEffect(x, y, pMC.g_imgSmNum[Colour_code], digit * 5, 0, 5, 7, y_mianban, graphics);
                        count++;
                    }

                }
            } else {
                while (nValue > 0) {
                    digit = nValue % 10;
                    nValue /= 10;
                    x -= 5;
                    szutil.szBitBltEffect(x, y, pMC.g_imgSmNum[Colour_code], digit * 5, 0, 5, 7, y_mianban, graphics);

                }
            }
            if (num < 10) {
                szutil.szBitBltEffect(x - 5, y, pMC.g_imgSmNum[Colour_code], 0, 0, 5, 7, y_mianban, graphics);
            }
        }
    }

    /**
     * x starts 14 pixels per getNumCount digit to the right. Each digit then steps left by its
     * Num_gap width [digit][1] less 1, so neighbouring digits overlap by one pixel. [digit][0] is
     * the offset into a cell 20, 28 or 18 pixels wide.
     */
    void drawNum_demage(int x, int y, int damage, int Colour_Effect, int nAnimeCount, Graphics graphics) {//绘制伤害值
        int[] mh = {34, 33, 30, 30, 0};
        int[] mh1 = {8, 16, 24, 32, 32};
        int digit;
        int shuzhi = damage;
        int startX = x;
        x += 14 * getNumCount(damage);
        switch (Colour_Effect) {
            case 0://卵诞伤害(白色)
                while (shuzhi > 0) {
                    digit = shuzhi % 10;
                    shuzhi /= 10;
                    // For nAnimeCount 1 to 8, row (n - 1) >> 1 of mh and mh1 is used. The offset
                    // below y shrinks from 34 to 30 while the last szBitBltAlpha argument rises
                    // from 8 to 32. Past 8, the number sits at y in the 19-pixel-high strip.
                    // nAnimeCount must be at least 1.
                    if (nAnimeCount > 8) {
                        // digit equals damage only for a single-digit value, which is drawn at the
                        // start x without stepping left.
                        if (digit != damage) {
                            x -= Num_gap2[digit][1] - 1;
                        }
                        szutil.szBitBltAlpha(x, y + mh[4], pMC.g_imgDeNum[2], digit * 28 + Num_gap2[digit][0], 0, Num_gap2[digit][1], 19, mh1[4], szutil.g_grp.screen);
                    } else {
                        if (digit != damage) {
                            x -= Num_gap1[digit][1] - 1;
                        }
                        szutil.szBitBltAlpha(x, y + mh[nAnimeCount - 1 >> 1], pMC.g_imgDeNum[0], digit * 20 + Num_gap1[digit][0], 0, Num_gap1[digit][1], 14, mh1[nAnimeCount - 1 >> 1], szutil.g_grp.screen);
                    }
                }
                break;
            case 1://卵诞伤害(红色)
                while (shuzhi > 0) {
                    digit = shuzhi % 10;
                    shuzhi /= 10;
                    if (nAnimeCount > 8) {
                        if (digit != damage) {
                            x -= Num_gap2[digit][1] - 1;
                        }
                        szutil.szBitBltAlpha(x, y + mh[4], pMC.g_imgDeNum[3], digit * 28 + Num_gap2[digit][0], 0, Num_gap2[digit][1], 19, mh1[nAnimeCount - 1 >> 1], szutil.g_grp.screen);
                    } else {
                        if (digit != damage) {
                            x -= Num_gap1[digit][1] - 1;
                        }
                        szutil.szBitBltAlpha(x, y + mh[nAnimeCount - 1 >> 1], pMC.g_imgDeNum[1], digit * 20 + Num_gap1[digit][0], 0, Num_gap1[digit][1], 14, mh1[nAnimeCount - 1 >> 1], szutil.g_grp.screen);
                    }
                }
                break;
            case 2://暴击伤害(白色)
                while (shuzhi > 0) {
                    digit = shuzhi % 10;
                    shuzhi /= 10;
                    x -= Num_gap2[digit][1] - 1;
                    // Critical numbers rise from 20 pixels above y at count 1 to y at count 6,
                    // while the last argument grows by 5 per count. After that they hold at y with
                    // 32.
                    if (nAnimeCount > 6) {
                        szutil.szBitBltAlpha(x, y, pMC.g_imgDeNum[2], Num_gap2[digit][0] + digit * 28, 0, Num_gap2[digit][1], 19, 32, szutil.g_grp.screen);
                    } else {
                        szutil.szBitBltAlpha(x, y - (24 - nAnimeCount * 4), pMC.g_imgDeNum[2], digit * 28 + Num_gap2[digit][0], 0, Num_gap2[digit][1], 19, nAnimeCount * 5, szutil.g_grp.screen);
                    }
                }
                break;
            case 3://暴击伤害(红色)
                while (shuzhi > 0) {
                    digit = shuzhi % 10;
                    shuzhi /= 10;
                    x -= Num_gap2[digit][1] - 1;
                    if (nAnimeCount > 6) {
                        szutil.szBitBltAlpha(x, y, pMC.g_imgDeNum[3], Num_gap2[digit][0] + digit * 28, 0, Num_gap2[digit][1], 19, 32, szutil.g_grp.screen);
                    } else {
                        szutil.szBitBltAlpha(x, y - (24 - nAnimeCount * 4), pMC.g_imgDeNum[3], digit * 28 + Num_gap2[digit][0], 0, Num_gap2[digit][1], 19, nAnimeCount * 5, szutil.g_grp.screen);
                    }
                }
                break;
            case 4://miss
                // MISS uses the unshifted startX. It rises from 16 pixels above y at count 1 to 4
                // pixels above y at counts 7 and 8.
                szutil.szBitBltAlpha(startX, y - (5 - (nAnimeCount + 1 >> 1)) * 4, g_imgGui[5], 0, 0, 43, 17, mh1[nAnimeCount - 1 >> 1], szutil.g_grp.screen);
                break;
            case 5://卵愈伤害(白色)
                while (shuzhi > 0) {
                    digit = shuzhi % 10;
                    shuzhi /= 10;
                    if (digit != damage) {
                        x -= Num_gap3[digit][1] - 1;
                    }
                    // Healing uses the same rise as MISS, with glyphs 13 pixels high.
                    szutil.szBitBltAlpha(x, y - (5 - (nAnimeCount + 1 >> 1)) * 4, pMC.g_imgDeNum[4], digit * 18 + Num_gap3[digit][0], 0, Num_gap3[digit][1], 13, mh1[nAnimeCount - 1 >> 1], szutil.g_grp.screen);
                }
                break;
        }
    }
}
