package com.lanbevio.guardGame;
import com.lanbevio.guard.Image;

class maingame {
    boolean Touch_Back;
    Image g_imgL1;
    Image g_imgL2;

    int g_sx1;
    int g_sx2;
    int g_sy1;
    int g_sy2;

    Game g_game;
    Count g_count;
    AniCount g_ani;
    TempSave g_temp;

    Item[] g_item;
    Quest[] g_quest;
    public Image[] Img_Back;
    MainCanvas pMC;

    /**
     * Builds the inventory list for one tab into g_temp.equipment. id 0 to 5 picks the item kind
     * through sortitem. Equipped items go to the front, the rest follow in bag order.
     */
    void doSortInvenItem(int id) {
        int i, j;
        short sv;
        int slot = 0;
        short sortitem[] = new short[6];
        sortitem[0] = 2;
        sortitem[1] = 5;
        sortitem[2] = 1;
        sortitem[3] = 3;
        sortitem[4] = 0;
        sortitem[5] = 4;

        g_temp.eqSubCount = 0;
        // Clears all 30 entries so rows left over from a longer earlier list are not shown.
        for (i = 0; i < 30; i++) {
            g_temp.equipment[i].EquipTable_init(0);
        }

        for (i = 0; i < pMC.g_hero.bagCount; i++) {
            for (j = 0; j < 24; j++) {
                if (pMC.g_hero.inven[i].cnt[j] == 0) {
                    continue;
                }

                sv = pMC.g_hero.inven[i].id[j];
                if (g_item[sv].kind != sortitem[id]) {
                    continue;
                }

                // Job filter: a hero of kind 0 skips usejob 2 items, and every other hero skips
                // usejob 1 items.
                if (pMC.g_hero.kind == 0 ? g_item[sv].usejob == 2 : g_item[sv].usejob == 1) {
                    continue;
                }

                if (pMC.g_hero.level < g_item[sv].uselevel) {
                    continue;
                }

                if (pMC.g_hero.inven[i].equiped[j] != false) {
                    // equipped items go to the top of the list
                    if (slot != 0) {
                        // Shifts the list down by one to free index 0, so the equipped item found
                        // last ends up first. Only index `slot` is written, so `slot` must stay
                        // below 30.
                        for (int y = slot; y > 0; y--) {
                            g_temp.equipment[y].id = g_temp.equipment[y - 1].id;
                            g_temp.equipment[y].invenid = g_temp.equipment[y - 1].invenid;
                            g_temp.equipment[y].bagpos = g_temp.equipment[y - 1].bagpos;
                            g_temp.equipment[y].equiped = 0;
                        }

                    }

                    g_temp.equipment[0].id = sv;
                    g_temp.equipment[0].bagpos = (short) i;
                    g_temp.equipment[0].invenid = (short) j;
                    g_temp.equipment[0].equiped = 1;
                    slot++;
                    g_temp.eqSubCount++;
                    // The count is clamped to 29 when the list fills. The break leaves only the
                    // current bag's loop.
                    if (g_temp.eqSubCount >= 30) {
                        g_temp.eqSubCount = 30 - 1;
                        break;
                    }
                } else {
                    g_temp.equipment[slot].id = sv;
                    g_temp.equipment[slot].bagpos = (short) i;
                    g_temp.equipment[slot].invenid = (short) j;
                    g_temp.equipment[slot].equiped = 0;
                    slot++;
                    g_temp.eqSubCount++;
                    if (g_temp.eqSubCount >= 30) {
                        g_temp.eqSubCount = 30 - 1;
                        break;
                    }
                }
            }
        }

    }

    /**
     * Builds the shop list into g_temp.shopItem. With state 0, id 0 to 6 selects a kind through
     * sortitem. id 7 is checked first because sortitem has no index 7.
     */
    void doSortShopItem(int id, int state) {
        int i;
        short sortitem[] = new short[7];
        sortitem[0] = 2;
        sortitem[1] = 1;
        sortitem[2] = 0;
        sortitem[3] = 5;
        sortitem[4] = 3;
        sortitem[5] = 4;
        sortitem[6] = 9;

        g_temp.eqSubCount = 0;
        for (i = 0; i < 30; i++) {
            g_temp.shopItem[i].ShotItemTable_init(0);
        }
        if (state == 0) {

            for (i = 0; i < g_count.item; i++) {
                if (g_item[i].shopItem == 1) {
                    continue;
                }
                // The capacity check comes before the kind filter, so scanning stops at 30 entries
                // whatever the tab.
                if (g_temp.eqSubCount >= 30) {
                    break;
                }

                if (id == 7) {
                    if (g_item[i].kind != 6 && g_item[i].kind != 7) {
                        continue;
                    }

                    g_temp.shopItem[g_temp.eqSubCount].id = i;
                    if (g_item[i].kind == 2) {
                        g_temp.shopItem[g_temp.eqSubCount].price = g_item[i].gamble;
                    } else {
                        g_temp.shopItem[g_temp.eqSubCount].price = g_item[i].buyPrice;
                    }

                    g_temp.shopItem[g_temp.eqSubCount].bExist = true;
                    g_temp.eqSubCount++;

                } else if (id == 6) {
                    // Tab 6 lists kind 9. It also lists item id 198 once the quest from
                    // getQuestIndex(6) has state 3.
                    if (g_item[i].kind != sortitem[id]
                            && !(g_item[i].id == 198 && g_quest[szutil.g_maingame.getQuestIndex(6)].state == 3)) {
                        continue;
                    }

                    g_temp.shopItem[g_temp.eqSubCount].id = i;
                    g_temp.shopItem[g_temp.eqSubCount].price = g_item[i].buyPrice;
                    g_temp.shopItem[g_temp.eqSubCount].bExist = true;
                    g_temp.eqSubCount++;
                } else {
                    if (g_item[i].kind != sortitem[id]) {
                        continue;
                    }
                    // Item id 49 never appears in these lists.
                    if (g_item[i].id == 49) {
                        continue;
                    }

                    g_temp.shopItem[g_temp.eqSubCount].id = i;
                    if (g_item[i].kind == 2) {
                        g_temp.shopItem[g_temp.eqSubCount].price = g_item[i].gamble;
                    } else {
                        g_temp.shopItem[g_temp.eqSubCount].price = g_item[i].buyPrice;
                    }

                    g_temp.shopItem[g_temp.eqSubCount].bExist = true;
                    g_temp.eqSubCount++;
                }
            }
        } else {
            // In this mode the kind-5 tab holds one fixed entry, id 999 at price 30000, instead of
            // scanning the item table.
            if (sortitem[id] == 5) {

                g_temp.shopItem[g_temp.eqSubCount].id = 999;
                g_temp.shopItem[g_temp.eqSubCount].price = 30000;
                g_temp.shopItem[g_temp.eqSubCount].bExist = true;
                g_temp.eqSubCount++;
            } else {
                for (i = 0; i < g_count.item; i++) {
                    if (g_item[i].shopItem == 1) {
                        continue;
                    }
                    if (g_temp.eqSubCount >= 30) {
                        break;
                    }
                    if (g_item[i].kind != sortitem[id]) {
                        continue;
                    }
                    if (g_item[i].id == 49) {
                        continue;
                    }

                    // This stores the item's own id field, while the state 0 branches store the
                    // table index i.
                    g_temp.shopItem[g_temp.eqSubCount].id = g_item[i].id;
                    g_temp.shopItem[g_temp.eqSubCount].price = g_item[i].gamble;
                    g_temp.shopItem[g_temp.eqSubCount].bExist = true;
                    g_temp.eqSubCount++;

                }
            }
        }
    }

    /**
     * Raises an inventory item's grade by one and rerolls its bonus stats. Grade 0 becomes 1 with
     * one stat, or two when the roll is 60 or more. Grade 1 becomes 2 with three stats. Grade 2
     * becomes 3 with all four.
     */
    void doUpdateItemGrade(int inIndex, int invenId) {
        int i = 0;
        int m_Grade[] = new int[4]; // 0=str, 1=dex, 2=sta, 3=intel
        int maxgradeCount = 0;
        int m_CookieRate = 0;
        boolean maxok = true;

        szutil.Memset(m_Grade, 0, 4);

        if (pMC.g_hero.inven[inIndex].grade[invenId] == 0) {
            pMC.g_hero.inven[inIndex].grade[invenId]++;

            maxgradeCount = 1;

            m_CookieRate = szutil.szRandMax(100);

            if (m_CookieRate >= 60) {
                maxgradeCount = 2;
            }

            i = 0;

            while (i < maxgradeCount) {
                maxok = true;
                // Keeps drawing a stat index until it finds one not yet set, so no stat gets two
                // bonuses.
                while (maxok) {

                    m_CookieRate = szutil.szRandMax(4);

                    if (i == 0) {
                        if (m_Grade[m_CookieRate] <= 0) {
                            m_Grade[m_CookieRate] = szutil.szRandMax(4) + 1;
                            maxok = false;
                            break;
                        }
                    } else {
                        if (m_Grade[m_CookieRate] <= 0) {
                            m_Grade[m_CookieRate] = szutil.szRandMax(4) + 1;
                            maxok = false;
                            break;
                        }
                    }
                }

                i++;
            }

        } else if (pMC.g_hero.inven[inIndex].grade[invenId] == 1) {
            pMC.g_hero.inven[inIndex].grade[invenId]++;

            i = 0;

            // Only the first positive stat, checked in the order str, dex, sta, intel, carries
            // over. Any other existing bonus is replaced by the writes below.
            if (pMC.g_hero.inven[inIndex].str[invenId] > 0) {
                m_Grade[0] = pMC.g_hero.inven[inIndex].str[invenId];
                i++;
            } else if (pMC.g_hero.inven[inIndex].dex[invenId] > 0) {
                m_Grade[1] = pMC.g_hero.inven[inIndex].dex[invenId];
                i++;
            } else if (pMC.g_hero.inven[inIndex].sta[invenId] > 0) {
                m_Grade[2] = pMC.g_hero.inven[inIndex].sta[invenId];
                i++;
            } else if (pMC.g_hero.inven[inIndex].intel[invenId] > 0) {
                m_Grade[3] = pMC.g_hero.inven[inIndex].intel[invenId];
                i++;
            }

            while (i < 3) {

                maxok = true;
                while (maxok) {
                    m_CookieRate = szutil.szRandMax(4);

                    if (m_Grade[m_CookieRate] <= 0) {
                        // The new bonus is szRandMax(9) + 5. At grade 2 it is szRandMax(7) + 14.
                        m_Grade[m_CookieRate] = szutil.szRandMax(9) + 5;
                        i++;
                        maxok = false;
                    }
                }
            }
        } else if (pMC.g_hero.inven[inIndex].grade[invenId] == 2) {
            pMC.g_hero.inven[inIndex].grade[invenId]++;

            i = 0;

            if (pMC.g_hero.inven[inIndex].str[invenId] > 0) {
                m_Grade[0] = pMC.g_hero.inven[inIndex].str[invenId];
                i++;
            } else if (pMC.g_hero.inven[inIndex].dex[invenId] > 0) {
                m_Grade[1] = pMC.g_hero.inven[inIndex].dex[invenId];
                i++;
            } else if (pMC.g_hero.inven[inIndex].sta[invenId] > 0) {
                m_Grade[2] = pMC.g_hero.inven[inIndex].sta[invenId];
                i++;
            } else if (pMC.g_hero.inven[inIndex].intel[invenId] > 0) {
                m_Grade[3] = pMC.g_hero.inven[inIndex].intel[invenId];
                i++;
            }

            while (i < 4) {

                maxok = true;
                while (maxok) {
                    m_CookieRate = szutil.szRandMax(4);

                    if (m_Grade[m_CookieRate] <= 0) {
                        m_Grade[m_CookieRate] = szutil.szRandMax(7) + 14;
                        i++;
                        maxok = false;
                    }
                }
            }
        }

        // For any other grade m_Grade stays all zero, so these writes clear all four stats.
        pMC.g_hero.inven[inIndex].str[invenId] = (short) m_Grade[0];
        pMC.g_hero.inven[inIndex].dex[invenId] = (short) m_Grade[1];
        pMC.g_hero.inven[inIndex].sta[invenId] = (short) m_Grade[2];
        pMC.g_hero.inven[inIndex].intel[invenId] = (short) m_Grade[3];
    }

    void drawBack() {
        if (!Touch_Back) {
            // Both states are right-aligned by Img_Back[0]'s width, so the pressed image shares
            // the same left edge.
            szutil.szDrawImage(Img_Back[0], szutil.g_dw - Img_Back[0].getWidth(), 9, szutil.g_grp.mainscreen);
        } else {
            szutil.szDrawImage(Img_Back[1], szutil.g_dw - Img_Back[0].getWidth(), 9, szutil.g_grp.mainscreen);
        }
    }

    void drawBeachWave() {
        int x, y, i, j;
        short MapID[];
        short LID[];
        int mx1, my1, mx2, my2, len;
        int FrameX;
        int px, py;
        MapID = g_game.L1ID;
        LID = g_game.L2ID;
        // Tiles are 16 px. The end tiles are inclusive, so g_sx2 and g_sy2 must stay inside the
        // map or LID is read past its row.
        mx1 = g_sx1 / 16;
        my1 = g_sy1 / 16;
        mx2 = g_sx2 / 16;
        my2 = g_sy2 / 16;
        len = my1 * g_game.mapW;

        if (g_imgL2 != null) {
            FrameX = g_imgL2.getWidth();
            // The cast applies before the division. FrameX is the number of 16 px tile columns in
            // the sheet.
            FrameX = (short) FrameX / 16;
            for (j = my1; j <= my2; j++) {
                for (i = mx1; i <= mx2; i++) {
                    if (LID[(len + i)] >= 12 && LID[(len + i)] <= 84) {
                        if (LID[(len + i)] % 4 == 0 && LID[len + i] != 16) { // wave tile
                            // beach runs 0 to 9, so beach / 3 shifts the source column by 0 to 3.
                            // For example, tile 20 in a sheet 16 tiles wide draws columns 4 to 7
                            // of row 1.
                            x = LID[(len + i)] % FrameX + g_ani.beach / 3;
                            y = LID[(len + i)] / FrameX;
                            x *= 16;
                            y *= 16;
                            px = i * 16 - g_sx1;
                            py = j * 16 - g_sy1;
                            szutil.szBitBlt(px, py, g_imgL2, x, y, 16, 16, szutil.g_grp.screen);
                        }
                    }

                }
                len += g_game.mapW;
            }
            i = pMC.g_hero.x / 16;
            j = pMC.g_hero.y / 16;
            len = j * g_game.mapW + i;
            FrameX = (short) g_imgL1.getWidth();
            FrameX = (short) FrameX / 16;
            // The flag is set when the hero stands on an L1 tile in sheet rows 0 to 9 and columns
            // 10 to 15. It is never cleared here.
            if ((MapID[len] / FrameX <= 9) && (MapID[len] % FrameX >= 10 && MapID[len] % FrameX <= 15)) {
                g_ani.bBeachEffet = true;
            }

            // The wave advances once per call, so its speed follows the draw rate.
            g_ani.beach++;
            if (g_ani.beach > 9) {
                g_ani.beach = 0;
            }
        }
    }

    void drawBgBlur() {
        szutil.szFillRect(0, 0, szutil.g_dw, szutil.g_dh, 0, szutil.g_grp.mainscreen);
        szutil.g_grp.mainscreen.drawRegion(szutil.g_screenShotImg, 0, 0, szutil.g_dw, szutil.g_dh, 0, 0, 0, 0);
    }
}
