package com.lanbevio.guardGame;

import android.graphics.Matrix;
import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Image;

class maingame {
	short g_openStartX;
	short g_openStartY;
	InfoKey g_info;
	TempSave g_temp;
	Item[] g_item;
	Image[] g_imgInfo;
	Image[] g_imgIcon;
	Image g_imgGold;
	int InfoInven_Y;
	boolean InfoInven_neaten;
	int InfoInven_saveY;
	int InfoInven_slideY;
	int InfoInven_slideY1;
	boolean InfoInven_touch1;
	boolean InfoInven_touch2;
	boolean InfoInven_touch3;
	Image[] Img_InfoInven;
	Image[] Img_INFOMENU;
	MainCanvas pMC;

	/**
	 * Draws one frame of the inventory screen: game view, background, menu tabs, bag tabs, the
	 * 24-slot grid, the quick row, gold, the right detail panel and its buttons. It also runs down
	 * g_info.frame1 and applies the pending item action when that reaches 0, so calling it changes
	 * state as well as drawing.
	 */
	void drawInfoInven() {
		drawPlay();

		pMC.draw_BG();
		int nTemp = 0;
		// On 320-wide screens nTemp moves the right panel and its buttons one panel width to the
		// right, starting at g_dw, which is off-screen. screen_320B is recomputed every frame.
		if (GlobalClass.screen_320 == true) {
			screen_320B = false;
			nTemp = Img_InfoInven[10].getWidth();
		}
		szutil.szDrawImage(Img_INFOMENU[0], 0, 9, szutil.g_grp.mainscreen);
		szutil.szDrawImage(Img_INFOMENU[0], Img_INFOMENU[0].getWidth(), 9,
				szutil.g_grp.mainscreen);
		szutil.szDrawImage(Img_INFOMENU[1], Img_INFOMENU[0].getWidth() * 2, 9,
				szutil.g_grp.mainscreen);
		for (int i = 2; i < 5; i++) {
			szutil.szDrawImage(Img_INFOMENU[0],
					Img_INFOMENU[1].getWidth() + Img_INFOMENU[0].getWidth() * i, 9,
					szutil.g_grp.mainscreen);

		}
		szutil.szDrawImage(Img_INFOMENU[10], Img_INFOMENU[0].getWidth() * 2
				+ Img_INFOMENU[1].getWidth() / 2 - Img_INFOMENU[9].getWidth()
				/ 2, 9 + (Img_INFOMENU[1].getHeight() / 2)
				- (Img_INFOMENU[9].getHeight() / 2), szutil.g_grp.mainscreen);

		szutil.szDrawImage(Img_INFOMENU[2], (Img_INFOMENU[0].getWidth() / 2)
				- (Img_INFOMENU[2].getWidth() / 2), 9
				+ (Img_INFOMENU[0].getHeight() / 2)
				- (Img_INFOMENU[2].getHeight() / 2), szutil.g_grp.mainscreen);//inter
		szutil.szDrawImage(Img_INFOMENU[3], Img_INFOMENU[0].getWidth()
				+ (Img_INFOMENU[0].getWidth() / 2)
				- (Img_INFOMENU[3].getWidth() / 2), 9
				+ (Img_INFOMENU[0].getHeight() / 2)
				- (Img_INFOMENU[3].getHeight() / 2), szutil.g_grp.mainscreen);//distrib
		for (int i = 2; i < 5; i++) {
			szutil.szDrawImage(Img_INFOMENU[i + 3], Img_INFOMENU[1].getWidth()
					+ Img_INFOMENU[0].getWidth() * i
					+ (Img_INFOMENU[0].getWidth() / 2)
					- (Img_INFOMENU[i + 3].getWidth() / 2), 9
					+ (Img_INFOMENU[0].getHeight() / 2)
					- (Img_INFOMENU[i + 3].getHeight() / 2), szutil.g_grp.mainscreen);
			//collect skill skillset eqpairrows
		}
		short sId = 0;
		// inventory
		szutil.szDrawImage(Img_INFOMENU[14], 0, Img_INFOMENU[1].getHeight() + 10, szutil.g_grp.mainscreen);
		// Seven bag tabs are drawn, and tabs at or past bagCount use the locked image. Each tab
		// steps by the tab width plus 5, so a width of 30 puts tab 2 at 32 + 35*2 = 102.
		for (int i = 0; i < 7; i++) {
			if(i<pMC.g_hero.bagCount){
				if (g_info.cursor2 == i) {
					szutil.szDrawImage(Img_InfoInven[2], 32
							+ (Img_InfoInven[0].getWidth() + 5) * i,
							Img_INFOMENU[1].getHeight() + 20,
							szutil.g_grp.mainscreen);// //set
				} else {
					szutil.szDrawImage(Img_InfoInven[0], 32
							+ (Img_InfoInven[0].getWidth() + 5) * i,
							Img_INFOMENU[1].getHeight() + 20,
							szutil.g_grp.mainscreen);// //disset
				}
			}else{
				szutil.szDrawImage(Img_InfoInven[1], 32
						+ (Img_InfoInven[0].getWidth() + 5) * i,
						Img_INFOMENU[1].getHeight() + 20,
						szutil.g_grp.mainscreen);// //non
			}
		}
		szutil.szDrawImage(Img_InfoInven[3], 15, Img_INFOMENU[1].getHeight() + 20
				+ Img_InfoInven[0].getHeight(), szutil.g_grp.mainscreen);// //內白inventory
		// 3 rows of 8 cells hold the 24 slots of a bag. Slot i sits at column i % 8 and row i / 8,
		// so slot 13 is at column 5, row 1.
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 8; j++) {
				szutil.szDrawImage(Img_InfoInven[4], (Img_InfoInven[4].getWidth() / 2) + 5 + 4 + (Img_InfoInven[4].getWidth())
						* j, (Img_INFOMENU[1].getHeight() + 25 + Img_InfoInven[0].getHeight())
						+ (Img_InfoInven[4].getHeight() * i), szutil.g_grp.mainscreen);// inventory inside
			}
		}

		szutil.szDrawImage(Img_InfoInven[8], 15, szutil.g_dh
				- (Img_InfoInven[8].getHeight()), szutil.g_grp.mainscreen);// //collect set arrow 橡色背景
		szutil.szDrawImage(Img_InfoInven[9], 22, (szutil.g_dh
				- Img_InfoInven[8].getHeight() + 8), szutil.g_grp.mainscreen);
		for (int i = -3; i < 4; i++) {
			szutil.szDrawImage(Img_InfoInven[4], Img_InfoInven[8].getWidth() / 2
					+ (Img_InfoInven[4].getWidth()) * i, szutil.g_dh
					- Img_InfoInven[4].getHeight() - 5, szutil.g_grp.mainscreen);
		}      
		if (InfoInven_neaten == true) {
			szutil.szDrawImage(Img_InfoInven[7], Img_InfoInven[3].getWidth()
					+ 15 - 3 - Img_InfoInven[6].getWidth(), Img_INFOMENU[1]
					.getHeight() + 20 + Img_InfoInven[0].getHeight()
					+ Img_InfoInven[3].getHeight() - 4
					- (Img_InfoInven[6].getHeight()),
					szutil.g_grp.mainscreen);
		} else {
			szutil.szDrawImage(Img_InfoInven[6], Img_InfoInven[3].getWidth()
					+ 15 - 3 - Img_InfoInven[6].getWidth(), Img_INFOMENU[1]
					.getHeight() + 20 + Img_InfoInven[0].getHeight()
					+ Img_InfoInven[3].getHeight() - 4
					- (Img_InfoInven[6].getHeight()),
					szutil.g_grp.mainscreen);
		}
		szutil.szDrawImage(g_imgGold,
				15 + (Img_InfoInven[3].getWidth() / 2) - g_imgGold.getWidth(),
				szutil.g_dh - Img_InfoInven[8].getHeight()
						- (g_imgGold.getHeight() / 2), szutil.g_grp.mainscreen);
		drawNum7(15 + (Img_InfoInven[3].getWidth() / 2)
				+ szutil.szGetStringWidth("" + pMC.g_hero.gold) / 2, szutil.g_dh
				- Img_InfoInven[8].getHeight(), pMC.g_hero.gold, 0, 1,
				szutil.g_grp.mainscreen);

		// screen_320B turns true only while the selection points at a non-empty slot. This is the
		// same test that guards the detail panel further down.
		if ((g_info.depth > 0)
				&& ((g_info.depth == 1 && pMC.g_hero.inven[g_info.cursor2].cnt[g_info.cursor3] != 0)
						|| (g_info.depth == 2 && pMC.g_hero.collectId[g_info.cursor5
								+ g_info.scroll] != 0) || ((g_info.depth > 2) && (pMC.g_hero.inven[g_info.cursor2].cnt[g_info.cursor5] != 0)))) {
			if (GlobalClass.screen_320 == true) {
				screen_320B = true;
			}
		}
		// The panel returns on-screen only when screen_320B and screen_320E are both set.
		if ((GlobalClass.screen_320 == true) && (screen_320B == true)
				&& (screen_320E == true)) {
			nTemp = 0;
		}
		szutil.szDrawImage(Img_InfoInven[10], (szutil.g_dw - Img_InfoInven[10]
				.getWidth()) + nTemp, (szutil.g_dh - (Img_InfoInven[10].getHeight())),
				szutil.g_grp.mainscreen);//右橡色black背景
		szutil.szDrawImage(Img_InfoInven[13], (szutil.g_dw - Img_InfoInven[10]
				.getWidth()) + nTemp, (szutil.g_dh - (Img_InfoInven[15].getHeight())
				- 3), szutil.g_grp.mainscreen);

		int posx = 0;
		int posy = 0;
		int ope=0;
		int i1 = -1;
		int j1 = -1;
		// Equipment flags are copied onto the bag slots before any grid is drawn, because the
		// equipped frame and the equip/unequip button below read inven[].equiped. This loop only
		// ever sets flags to true and never clears one.
		for (int i = 0; i < 6; i++) {
			if(pMC.g_hero.equipment[i].equiped!=0){
				pMC.g_hero.inven[pMC.g_hero.equipment[i].bagpos].equiped[pMC.g_hero.equipment[i].invenid]=true;
			}
		}
		System.out.println("g_info.depth==========================="+g_info.depth);
		if (g_info.depth == 0) {
			for (int i = 0; i < 24; i++) {
				if (pMC.g_hero.inven[g_info.cursor2].cnt[i] != 0) {
					// Icons sit 5 px right of and 5 px below the cell frames (10 + 4 against 5 +
					// 4, and 30 against 25).
					posx = (Img_InfoInven[4].getWidth() / 2) + 10 + 4
							+ ((i % 8) * Img_InfoInven[4].getWidth());
					posy = (Img_INFOMENU[1].getHeight() + 30 + Img_InfoInven[0]
							.getHeight())
							+ ((i / 8) * Img_InfoInven[4].getHeight());
					sId = pMC.g_hero.inven[g_info.cursor2].id[i];
					// Each icon is loaded on first use and then stays cached in g_imgIcon by icon
					// index.
					if (g_imgIcon[g_item[sId].icon] == null) {
						g_imgIcon[g_item[sId].icon] = szutil.szLoadResIMG(
								"gicon.res", g_item[sId].icon);
					}

					szutil.szBitBltEffect(posx, posy, g_imgIcon[g_item[sId].icon], 0,
							0, 20, 20, 0, szutil.g_grp.mainscreen);

					if (pMC.g_hero.inven[g_info.cursor2].cnt[i] > 1) {
						drawNum7(posx + 23, posy + 16, pMC.g_hero.inven[g_info.cursor2].cnt[i], 2, 0,
								szutil.g_grp.mainscreen);
					}
				}
			}
			for (int j = 0; j < pMC.g_hero.collectCount; j++) {
				// Only seven quick cells exist. Later entries are not drawn, and no detail slot is
				// chosen.
				if (j >= 7) {
					i1 = -1;
					j1 = -1;
					break;
				}
				// Java's % keeps the sign of the dividend, so j = 0..6 gives offsets -3..3 (j=0
				// gives -3, j=3 gives 0). These match the seven background cells drawn around the
				// same centre.
				posx = (Img_InfoInven[8].getWidth() / 2) + 5
						+ (((j - 3) % 7) * Img_InfoInven[4]
								.getWidth());
				posy = szutil.g_dh - Img_InfoInven[4].getHeight();
				if (g_imgIcon[g_item[pMC.g_hero.collectId[j]].icon] == null) {
					g_imgIcon[g_item[pMC.g_hero.collectId[j]].icon] = szutil
							.szLoadResIMG("gicon.res", g_item[pMC.g_hero.collectId[j]].icon);
				}
				szutil
						.szBitBltEffect(posx, posy,
								g_imgIcon[g_item[pMC.g_hero.collectId[j]].icon], 0, 0, 20,
								20, 0, szutil.g_grp.mainscreen);
				// Ids 218, 220 and 222 get the equipped frame when any of the 8 skill slots holds
				// the same id.
				if(pMC.g_hero.collectId[j]==218||pMC.g_hero.collectId[j]==220||pMC.g_hero.collectId[j]==222){
					for (int k = 0; k < 8; k++) {
						if(pMC.g_hero.skillSlot[k].id==pMC.g_hero.collectId[j]){
							szutil.szDrawImage(g_imgInfo[10], posx-2, posy-2, szutil.g_grp.mainscreen);
							break;
						}
					}
				}
				if (pMC.g_hero.collectCnt[j] > 1) {
					drawNum7(posx + 23, posy + 16, pMC.g_hero.collectCnt[j], 2, 0,
							szutil.g_grp.mainscreen);
				}
			}
		} else if (g_info.depth == 1 || g_info.depth == 3 || g_info.depth == 4
				|| g_info.depth == 5 || g_info.depth == 6 || g_info.depth == 7
				|| g_info.depth == 8 || g_info.depth == 9
				|| g_info.depth == 10 || g_info.depth == 11) {
			// The cursor blinks: it shows while g_cnt2 % 12 is 0 to 5 and is hidden for 6 to 11.
			// Depth 7 never shows it.
			if (pMC.g_cnt2 % 12 < 6 && g_info.depth != 7) {
				if (g_info.depth == 2 || g_info.depth == 4
						|| g_info.depth == 9 || g_info.depth == 10
						|| g_info.depth == 11) {
					// Depths 4, 9, 10 and 11 place the cursor by cursor5.
					szutil.szDrawImage(Img_InfoInven[5], (Img_InfoInven[4]
							.getWidth() / 2)
							+ 5
							+ 4
							+ Img_InfoInven[4].getWidth()
							* (g_info.cursor5 % 8), (Img_INFOMENU[1].getHeight() + 25
							+ Img_InfoInven[0].getHeight())
							+ Img_InfoInven[4].getHeight()
							* (g_info.cursor5 / 8), szutil.g_grp.mainscreen);
				} else if (g_info.depth != 6 && g_info.depth != 5) {
					// Depths 1, 3 and 8 place the cursor by cursor3. Depths 5 and 6 draw theirs
					// inside the detail panel.
					szutil.szDrawImage(Img_InfoInven[5], (Img_InfoInven[4]
							.getWidth() / 2)
							+ 5
							+ 4
							+ Img_InfoInven[4].getWidth()
							* (g_info.cursor3 % 8), (Img_INFOMENU[1].getHeight() + 25
							+ Img_InfoInven[0].getHeight())
							+ Img_InfoInven[4].getHeight()
							* (g_info.cursor3 / 8), szutil.g_grp.mainscreen);
				}
			}
			// i1 and j1 name the bag and slot whose details drawInfoDetail shows, and -1 means
			// none. Depths 9 to 11 set them only after the countdown has ended (frame1 < 0) and
			// only for a non-empty slot.
			if ((g_info.depth == 1)
					&& (pMC.g_hero.inven[g_info.cursor2].cnt[g_info.cursor3] != 0)) {
				i1 = g_info.cursor2;
				j1 = g_info.cursor3;
			} else if (g_info.depth == 4) {
				i1 = g_info.cursor2;
				j1 = g_info.cursor5;
				int k1 = pMC.g_hero.inven[i1].socket[j1];
			} else if (g_info.depth == 9 && g_info.frame1 < 0
					&& pMC.g_hero.inven[g_info.cursor2].cnt[g_info.cursor5] > 0) {
				i1 = g_info.cursor2;
				j1 = g_info.cursor5;
				if (pMC.g_hero.inven[i1].grade[j1] >= 1 && pMC.g_hero.inven[i1].grade[j1] <= 4) {
					int l1 = pMC.g_hero.inven[i1].socket[j1];
				}
			} else if (g_info.depth == 10 && g_info.frame1 < 0
					&& pMC.g_hero.inven[g_info.cursor2].cnt[g_info.cursor5] > 0) {
				i1 = g_info.cursor2;
				j1 = g_info.cursor5;
				if (pMC.g_hero.inven[i1].socket[j1] > 0) {
					int i2 = pMC.g_hero.inven[i1].runeCount[j1];
				}
			} else if ((g_info.depth == 11) && (g_info.frame1 < 0)
					&& (pMC.g_hero.inven[g_info.cursor2].cnt[g_info.cursor5] > 0)) {
				i1 = g_info.cursor2;
				j1 = g_info.cursor5;
				if (g_item[pMC.g_hero.inven[i1].id[j1]].kind < 5) {
					int j2 = pMC.g_hero.inven[i1].grade[j1];
				}
			}

			posx = 0;
			posy = 0;
			for (int i = 0; i < 24; i++) {
				if (pMC.g_hero.inven[g_info.cursor2].cnt[i] != 0) {
					posx = (Img_InfoInven[4].getWidth() / 2) + 10 + 4
							+ ((i % 8) * Img_InfoInven[4].getWidth());
					posy = (Img_INFOMENU[1].getHeight() + 30 + Img_InfoInven[0]
							.getHeight())
							+ ((i / 8) * Img_InfoInven[4].getHeight());
					sId = pMC.g_hero.inven[g_info.cursor2].id[i];
					ope = 0;
					if ((g_info.depth == 5)
							&& (g_info.cursor5 == i)) {
						ope = 0;
					}
					if (g_info.depth == 4
							&& (pMC.g_hero.inven[g_info.cursor2].socket[i] > 0)
							&& (pMC.g_hero.inven[g_info.cursor2].runeCount[i] < pMC.g_hero.inven[g_info.cursor2].socket[i])) {
						// ope alternates between 0 and 16: g_cnt2 % 20 > 9 gives 0 for ten frames,
						// then 16 for ten. At depth 4 only slots with unfilled sockets (runeCount
						// below socket) blink.
						ope = (pMC.g_cnt2 % 20 > 9) ? 0 : 16;
					}
					boolean matchFlag = false;
					if (g_info.depth == 9) {
						// At depth 9 a slot blinks if it has fewer than 3 sockets and is either
						// kind 5, or a kind below 5 with grade 1 to 4.
						if (((pMC.g_hero.inven[g_info.cursor2].grade[i] >= 1) &&
								(pMC.g_hero.inven[g_info.cursor2].grade[i] <= 4) &&
								g_item[pMC.g_hero.inven[g_info.cursor2].id[i]].kind < 5 &&
								(pMC.g_hero.inven[g_info.cursor2].socket[i] < 3)) ||
								((pMC.g_hero.inven[g_info.cursor2].socket[i] < 3) &&
								(g_item[pMC.g_hero.inven[g_info.cursor2].id[i]].kind == 5))) {
							matchFlag = true;
						}

						if (matchFlag) {
							ope = (pMC.g_cnt2 % 20 > 9) ? 0 : 16;
						}
					}
					// At depth 10 a slot blinks if it has sockets and at least one rune.
					if (g_info.depth == 10 && (pMC.g_hero.inven[g_info.cursor2].socket[i] > 0)) {
						if ((pMC.g_hero.inven[g_info.cursor2].runeCount[i] > 0)) {
							ope = (pMC.g_cnt2 % 20 > 9) ? 0 : 16;
						}
					}
					// At depth 11 a slot blinks if it has grade below 3 and a kind below 5 other
					// than 2.
					if (g_info.depth == 11
							&& (pMC.g_hero.inven[g_info.cursor2].grade[i] < 3)
							&& (g_item[pMC.g_hero.inven[g_info.cursor2].id[i]].kind < 5)
							&& (g_item[pMC.g_hero.inven[g_info.cursor2].id[i]].kind != 2)) {
						ope = (pMC.g_cnt2 % 20 > 9) ? 0 : 16;
					}
					if (g_imgIcon[g_item[sId].icon] == null) {
						g_imgIcon[g_item[sId].icon] = szutil.szLoadResIMG(
								"gicon.res", g_item[sId].icon);
					}
					szutil.szBitBltEffect(posx, posy, g_imgIcon[g_item[sId].icon], 0,
							0, 20, 20, ope, szutil.g_grp.mainscreen);
					if ((i == g_info.cursor3)
							&& ((g_info.depth == 1) || (g_info.depth == 2))) {
						// frame1 counts down once per frame, and only while the cursor slot is
						// non-empty. The flash alpha is frame1 << 1, so 5 gives 10. Effect 17 is
						// layered on only at frame1 2 and 1. The decrement from 1 to 0 triggers
						// the commit below in the same pass, so 0 is never drawn.
						if (g_info.frame1 >= 0) {
							if (g_info.frame1 <= 2) {
								szutil.szBitBltEffect(posx, posy, g_imgIcon[g_item[sId].icon], 0,
										0, 20, 20, 17, szutil.g_grp.mainscreen);
							}
							szutil.szFillRectAlpha(posx, posy, 20, 20, 65535, g_info.frame1 << 1,
									szutil.g_grp.mainscreen);
							g_info.frame1--;
						}
					}
					if ((i == g_info.cursor5)
							&& ((g_info.depth == 9) || (g_info.depth == 10) || (g_info.depth == 11))) {
						if (g_info.frame1 >= 0) {
							if (g_info.frame1 <= 2) {
								szutil.szBitBltEffect(posx, posy, g_imgIcon[g_item[sId].icon], 0,
										0, 20, 20, 17, szutil.g_grp.mainscreen);
							}
							szutil.szFillRectAlpha(posx, posy, 20, 20, 65535, g_info.frame1 << 1,
									szutil.g_grp.mainscreen);
							g_info.frame1--;
						}
					}

					// Runs once when the countdown reaches 0. The screen returns to depth 1, and
					// frame1 is set to -1 so the remaining slots and later frames skip this block.
					// At depths 9 to 11 the target slot becomes the selected slot.
					if ((g_info.frame1 == 0)
							&& ((g_info.depth == 1) || (g_info.depth == 2) || (g_info.depth == 9) || (g_info.depth == 10) || (g_info.depth == 11))) {
						if (g_info.depth == 9 || g_info.depth == 10 || g_info.depth == 11) {
							g_info.cursor3 = g_info.cursor5;
						}
						g_info.depth = 1;
						g_info.term2 = 7;
						g_info.frame1 = -1;
						// temp2 1 uses up one item, except id 168, whose count is kept. An
						// equipped item whose count falls to 0 is removed from the skill slot. The
						// hero is saved once when bSave is set, and then the flag is cleared.
						if (g_info.temp2 == 1
								&& pMC.g_hero.inven[g_info.cursor2].id[g_info.cursor3] != 168) {
							pMC.g_hero.inven[g_info.cursor2].cnt[g_info.cursor3]--;
							if (pMC.g_hero.inven[g_info.cursor2].cnt[g_info.cursor3] == 0
									&& pMC.g_hero.inven[g_info.cursor2].equiped[g_info.cursor3]) {
								doDeleteSkillSlot(2, (short)g_info.cursor2,
										(short)g_info.cursor3);
							} 
							if (g_temp.bSave) {
								pMC.saveHero();

								szutil.g_maingame.goNoticeMsg(34, 3);
								g_temp.bSave = false;
							}
						} else if ((g_info.temp2 == 2) || (g_info.temp2 == 3)
								|| g_info.temp2 == 4) {
							g_info.bOpen = 1;//是
							goMsg((short) (44 + g_info.temp2), false, true);
						} 
						// Cleared so the action cannot fire again on a later frame.
						g_info.temp2 = 0;
					}
					// Uses the flags copied from equipment at the top of this method.
					if (pMC.g_hero.inven[g_info.cursor2].equiped[i]) {
						szutil.szDrawImage(g_imgInfo[10], posx - 2, posy - 2, szutil.g_grp.mainscreen);
					} 
					if (pMC.g_hero.inven[g_info.cursor2].cnt[i] > 1) {
						drawNum7(posx + 23, posy + 16, pMC.g_hero.inven[g_info.cursor2].cnt[i], 2,
								0, szutil.g_grp.mainscreen);
					}
				}
			}
			if(g_info.depth == 1){
				g_openArrow1=0;
				g_openArrow2=0;
			}
			for (int j = 0; j < pMC.g_hero.collectCount; j++) {
				if (j >= 7) {
					continue;
				}
				posx = (Img_InfoInven[8].getWidth() / 2)
						+ 5
						+ (((j - 3) % 7) * Img_InfoInven[4]
								.getWidth());
				posy = szutil.g_dh - Img_InfoInven[4].getHeight();
				szutil
						.szBitBltEffect(posx, posy,
								g_imgIcon[g_item[pMC.g_hero.collectId[j]].icon], 0, 0, 20,
								20, 0, szutil.g_grp.mainscreen);
				if(pMC.g_hero.collectId[j]==218||pMC.g_hero.collectId[j]==220||pMC.g_hero.collectId[j]==222){
					for (int k = 0; k < 8; k++) {
						if(pMC.g_hero.skillSlot[k].id==pMC.g_hero.collectId[j]){
							szutil.szDrawImage(g_imgInfo[10], posx-2, posy-2, szutil.g_grp.mainscreen);
							break;
						}
					}
				}
				if (pMC.g_hero.collectCnt[j] > 1) {
					drawNum7(posx + 23, posy + 16, pMC.g_hero.collectCnt[j], 2, 0, szutil.g_grp.mainscreen);
				}
				
			}
			// view 1 describes the quick-row entry at cursor5, and any other view describes bag
			// slot cursor3.
			if (g_info.view == 1) {
				sId = pMC.g_hero.collectId[g_info.cursor5];
			} else {
				sId = pMC.g_hero.inven[g_info.cursor2].id[g_info.cursor3];
			}
			// Button bar for depths 1 and 2. The left button is centred at g_dw - [10].w +
			// [15].w/2, the right at g_dw - [15].w/2 and the middle at g_dw - [10].w/2. Image 22
			// is the pressed backdrop behind the left, right and middle buttons for touch1, touch3
			// and touch2.
			if ((g_info.depth == 1) || (g_info.depth == 2)) {
				szutil.szSetColor(255, 255, 255);
				if (((g_info.view == 0) && (g_item[sId].kind < 10))) {
					// Kinds 6 and 7 show only the left and right buttons, and the left one is
					// always image 18.
					if (g_item[sId].kind == 6 || g_item[sId].kind == 7) {
						if (InfoInven_touch1) {
							szutil.szDrawImage(
									Img_InfoInven[22],
									(szutil.g_dw - (Img_InfoInven[10].getWidth()))
											+ (Img_InfoInven[15].getWidth() / 2)
											- (Img_InfoInven[22].getWidth() / 2) + nTemp, ((szutil.g_dh - (Img_InfoInven[15].getHeight() / 2)) - (Img_InfoInven[22].getHeight() / 2)),
									szutil.g_grp.mainscreen);
						} else if (InfoInven_touch3) {
							szutil.szDrawImage(
									Img_InfoInven[22],
									(szutil.g_dw - (Img_InfoInven[15].getWidth() / 2))
											- (Img_InfoInven[22].getWidth() / 2) + nTemp, ((szutil.g_dh - (Img_InfoInven[15].getHeight() / 2)) - (Img_InfoInven[22].getHeight() / 2)),
									szutil.g_grp.mainscreen);
						}
						szutil.szDrawImage(Img_InfoInven[18],
								(szutil.g_dw - (Img_InfoInven[10].getWidth())) + (Img_InfoInven[15]
										.getWidth() / 2)
										- (Img_InfoInven[18].getWidth() / 2) + nTemp, ((szutil.g_dh - (Img_InfoInven[15]
										.getHeight() / 2)) - (Img_InfoInven[18].getHeight() / 2)),
								szutil.g_grp.mainscreen); // ;replace  歸位
						szutil.szDrawImage(Img_InfoInven[21], (szutil.g_dw - (Img_InfoInven[15]
								.getWidth() / 2))
								- (Img_InfoInven[21].getWidth() / 2) + nTemp, ((szutil.g_dh - (Img_InfoInven[15]
								.getHeight() / 2)) - (Img_InfoInven[21]
								.getHeight() / 2)),
								szutil.g_grp.mainscreen); // // ;離開 
					} else if (g_item[sId].kind != 9 && g_item[sId].kind != 8) {
						// Kinds 0 to 5: the left button shows image 19 while the slot is equipped,
						// otherwise image 18.
						if (InfoInven_touch1) {
							szutil.szDrawImage(
									Img_InfoInven[22],
									(szutil.g_dw - (Img_InfoInven[10].getWidth()))
											+ (Img_InfoInven[15].getWidth() / 2)
											- (Img_InfoInven[22].getWidth() / 2) + nTemp, ((szutil.g_dh - (Img_InfoInven[15].getHeight() / 2)) - (Img_InfoInven[22].getHeight() / 2)),
									szutil.g_grp.mainscreen);
						} else if (InfoInven_touch3) {
							szutil.szDrawImage(
									Img_InfoInven[22],
									(szutil.g_dw - (Img_InfoInven[15].getWidth() / 2))
											- (Img_InfoInven[22].getWidth() / 2) + nTemp, ((szutil.g_dh - (Img_InfoInven[15].getHeight() / 2)) - (Img_InfoInven[22].getHeight() / 2)),
									szutil.g_grp.mainscreen);
						}
						if (pMC.g_hero.inven[g_info.cursor2].equiped[g_info.cursor3]) {
							szutil.szDrawImage(Img_InfoInven[19], (szutil.g_dw - (Img_InfoInven[10]
											.getWidth()))
											+ (Img_InfoInven[15]
													.getWidth() / 2)
											- (Img_InfoInven[19].getWidth() / 2) + nTemp, 
											((szutil.g_dh - (Img_InfoInven[15]
											.getHeight() / 2)) - (Img_InfoInven[19]
											.getHeight() / 2)),
									szutil.g_grp.mainscreen); 
						} else {
							szutil.szDrawImage(Img_InfoInven[18], (szutil.g_dw - (Img_InfoInven[10]
											.getWidth()))
											+ (Img_InfoInven[15]
													.getWidth() / 2)
											- (Img_InfoInven[18].getWidth() / 2) + nTemp, 
										((szutil.g_dh - (Img_InfoInven[15]
										.getHeight() / 2)) - (Img_InfoInven[18]
										.getHeight() / 2)),
							 			szutil.g_grp.mainscreen);
						} 
						szutil.szDrawImage(Img_InfoInven[21], (szutil.g_dw - (Img_InfoInven[15].getWidth() / 2))
								- (Img_InfoInven[21].getWidth() / 2) + nTemp, ((szutil.g_dh - (Img_InfoInven[15]
								.getHeight() / 2)) - (Img_InfoInven[21]
								.getHeight() / 2)),
								szutil.g_grp.mainscreen); 
					} else if (g_item[sId].kind == 9 && sId >= 185) {
						// Kind 9 with id 185 or above also gets the middle button, image 20.
						if (InfoInven_touch1) {
							szutil.szDrawImage(Img_InfoInven[22], (szutil.g_dw - (Img_InfoInven[10].getWidth()))
											+ (Img_InfoInven[15].getWidth() / 2)
											 - (Img_InfoInven[22].getWidth() / 2) + nTemp,
										((szutil.g_dh - (Img_InfoInven[15].getHeight() / 2)) - (Img_InfoInven[22].getHeight() / 2)),
									szutil.g_grp.mainscreen);
						} else if (InfoInven_touch3) {
							szutil.szDrawImage(Img_InfoInven[22],
									(szutil.g_dw - (Img_InfoInven[15].getWidth() / 2))
											- (Img_InfoInven[22].getWidth() / 2) + nTemp, ((szutil.g_dh - (Img_InfoInven[15].getHeight() / 2)) - (Img_InfoInven[22].getHeight() / 2)),
									szutil.g_grp.mainscreen);
						} else if (InfoInven_touch2) {
							szutil.szDrawImage(Img_InfoInven[22], (szutil.g_dw - (Img_InfoInven[10].getWidth()))
											+ (Img_InfoInven[10].getWidth() / 2)  
											- (Img_InfoInven[22].getWidth() / 2) + nTemp, ((szutil.g_dh - (Img_InfoInven[15].getHeight() / 2)) - (Img_InfoInven[22].getHeight() / 2)),
									szutil.g_grp.mainscreen);
						}
						szutil.szDrawImage(Img_InfoInven[20], (szutil.g_dw - (Img_InfoInven[10].getWidth()))
										+ (Img_InfoInven[10].getWidth() / 2)
										 - (Img_InfoInven[20].getWidth() / 2) + nTemp,
								 		((szutil.g_dh - (Img_InfoInven[15].getHeight() / 2)) - (Img_InfoInven[20].getHeight() / 2)),
								szutil.g_grp.mainscreen);
						szutil.szDrawImage(Img_InfoInven[18], (szutil.g_dw - (Img_InfoInven[10].getWidth()))
										+ (Img_InfoInven[15].getWidth() / 2)
										 - (Img_InfoInven[18].getWidth() / 2) + nTemp,
										((szutil.g_dh - (Img_InfoInven[15].getHeight() / 2))
										 - (Img_InfoInven[18].getHeight() / 2)),
								 szutil.g_grp.mainscreen); 
						szutil.szDrawImage(Img_InfoInven[21],
								 (szutil.g_dw - (Img_InfoInven[15].getWidth() / 2))
								 - (Img_InfoInven[21].getWidth() / 2) + nTemp,
								 ((szutil.g_dh - (Img_InfoInven[15].getHeight() / 2)) - (Img_InfoInven[21].getHeight() / 2)),
								szutil.g_grp.mainscreen); 
					} else {
						// The remaining kinds below 10 land here: kind 8, and kind 9 below id 185.
						if (InfoInven_touch1) {
							szutil.szDrawImage(Img_InfoInven[22],
									 (szutil.g_dw - (Img_InfoInven[10].getWidth()))
									 + (Img_InfoInven[15].getWidth() / 2)  
									 - (Img_InfoInven[22].getWidth() / 2) + nTemp,
									 ((szutil.g_dh - (Img_InfoInven[15].getHeight() / 2)) - (Img_InfoInven[22].getHeight() / 2)),
									szutil.g_grp.mainscreen);
						} else if (InfoInven_touch3) {
							szutil.szDrawImage(Img_InfoInven[22],
									 (szutil.g_dw - (Img_InfoInven[15].getWidth() / 2))
									 - (Img_InfoInven[22].getWidth() / 2) + nTemp,
									 ((szutil.g_dh - (Img_InfoInven[15].getHeight() / 2)) - (Img_InfoInven[22].getHeight() / 2)),
									szutil.g_grp.mainscreen);
						}
						// Item 168 shows image 19 while bAutoEatItem is non-zero.
						if ((pMC.g_hero.inven[g_info.cursor2].id[g_info.cursor3] == 168) && (pMC.g_hero.bAutoEatItem != 0)) {
							szutil.szDrawImage(Img_InfoInven[19],
									 (szutil.g_dw - (Img_InfoInven[10].getWidth()))
										 + (Img_InfoInven[15].getWidth() / 2)
										 - (Img_InfoInven[19].getWidth() / 2) + nTemp,
										 ((szutil.g_dh - (Img_InfoInven[15].getHeight() / 2)) - (Img_InfoInven[19].getHeight() / 2)),
									szutil.g_grp.mainscreen); 
						} else {
							szutil.szDrawImage(Img_InfoInven[18],
									 (szutil.g_dw - (Img_InfoInven[10].getWidth()))
									 + (Img_InfoInven[15].getWidth() / 2)
									 - (Img_InfoInven[18].getWidth() / 2) + nTemp,
									 (szutil.g_dh - (Img_InfoInven[15].getHeight() / 2))
									 - (Img_InfoInven[18].getHeight() / 2),
								 	szutil.g_grp.mainscreen); //替換
						}
						szutil.szDrawImage(Img_InfoInven[21],
								 (szutil.g_dw - (Img_InfoInven[15].getWidth() / 2))
								 - (Img_InfoInven[21].getWidth() / 2) + nTemp,
								 ((szutil.g_dh - (Img_InfoInven[15].getHeight() / 2)) - (Img_InfoInven[21].getHeight() / 2)),
								szutil.g_grp.mainscreen); //离开 
					}
				} else if (g_info.view == 1) {
					// Quick-row entries show only the middle button.
					if (InfoInven_touch2) {

						szutil.szDrawImage(Img_InfoInven[22],
								 (szutil.g_dw - (Img_InfoInven[10].getWidth())) 
								 + (Img_InfoInven[10].getWidth() / 2) 
								 - (Img_InfoInven[22].getWidth() / 2) + nTemp, 
								(szutil.g_dh - (Img_InfoInven[15].getHeight() / 2)) - (Img_InfoInven[22].getHeight() / 2),
								szutil.g_grp.mainscreen);
					}
					szutil.szDrawImage(Img_InfoInven[20],
							(szutil.g_dw - (Img_InfoInven[10].getWidth()))
							 + (Img_InfoInven[10].getWidth() / 2) 
							 - (Img_InfoInven[20].getWidth() / 2) + nTemp,
							 (szutil.g_dh - (Img_InfoInven[15].getHeight() / 2))
							 - (Img_InfoInven[20].getHeight() / 2),
							szutil.g_grp.mainscreen);
				} else {
					// Every other case, including kinds 10 and up, shows only the right button.
					if (InfoInven_touch3) {
						szutil.szDrawImage(Img_InfoInven[22],
								(szutil.g_dw - (Img_InfoInven[15].getWidth() / 2))
								 - (Img_InfoInven[22].getWidth() / 2) + nTemp,
								(szutil.g_dh - (Img_InfoInven[15].getHeight() / 2))
								- (Img_InfoInven[22].getHeight() / 2),
								szutil.g_grp.mainscreen);
					}

					szutil.szDrawImage(Img_InfoInven[21],
							(szutil.g_dw - (Img_InfoInven[15].getWidth() / 2))
							 - (Img_InfoInven[21].getWidth() / 2) + nTemp,
							 (szutil.g_dh - (Img_InfoInven[15].getHeight() / 2))
							 - (Img_InfoInven[21].getHeight() / 2),
							szutil.g_grp.mainscreen);
				}
			} else if (g_info.depth == 4 || g_info.depth == 9
					|| g_info.depth == 10 || g_info.depth == 11) {
				if (InfoInven_touch1) {
					szutil.szDrawImage(Img_InfoInven[22],
							(szutil.g_dw - (Img_InfoInven[10].getWidth()))
							 + (Img_InfoInven[15].getWidth() / 2) - 
							 (Img_InfoInven[22].getWidth() / 2) + nTemp,
							 ((szutil.g_dh - (Img_InfoInven[15].getHeight() / 2)) - (Img_InfoInven[22].getHeight() / 2)),
							szutil.g_grp.mainscreen);
				}
				szutil.szDrawImage(Img_InfoInven[18],
						(szutil.g_dw - (Img_InfoInven[10].getWidth()))
						 + (Img_InfoInven[15].getWidth() / 2)
						 - (Img_InfoInven[18].getWidth() / 2) + nTemp,
						 ((szutil.g_dh - (Img_InfoInven[15].getHeight() / 2))
						  - (Img_InfoInven[18].getHeight() / 2)),
						szutil.g_grp.mainscreen); //替換
				// The item being moved (bag term3, slot cursor3) is drawn see-through over target
				// cell cursor5. At depths 9 to 11 this happens only while no countdown runs.
				sId = pMC.g_hero.inven[g_info.term3].id[g_info.cursor3];
				posx = (Img_InfoInven[4].getWidth() / 2) + 10 + 4
						+ ((g_info.cursor5 % 8) * Img_InfoInven[4]
								.getWidth());
				posy = (Img_INFOMENU[1].getHeight() + 30 + Img_InfoInven[0]
						.getHeight())
						+ ((g_info.cursor5 / 8) * Img_InfoInven[4]
								.getHeight());
				if (g_info.depth == 4) {
					szutil.szBitBltAlpha(posx, posy, g_imgIcon[g_item[sId].icon], 0,//頭像
							0, 20, 20, 0x10, szutil.g_grp.mainscreen);
				} else if ((g_info.depth == 9 || g_info.depth == 10 || g_info.depth == 11)
						&& g_info.frame1 == -1) {
					szutil.szBitBltAlpha(posx, posy, g_imgIcon[g_item[sId].icon], 0,
							0, 20, 20, 0x10, szutil.g_grp.mainscreen);
				}

				// From here the detail panel describes the target slot, not the moved item.
				sId = pMC.g_hero.inven[g_info.cursor2].id[g_info.cursor5];
				g_openArrow1=0;
				g_openArrow2=0;
			} else if (g_info.depth == 6 || g_info.depth == 5) {
				if (InfoInven_touch1) {
					szutil.szDrawImage(Img_InfoInven[22],
							(szutil.g_dw - (Img_InfoInven[10].getWidth()))
							 + (Img_InfoInven[15].getWidth() / 2) - 
							 (Img_InfoInven[22].getWidth() / 2) + nTemp,
							 ((szutil.g_dh - (Img_InfoInven[15].getHeight() / 2)) - (Img_InfoInven[22].getHeight() / 2)),
							szutil.g_grp.mainscreen);
				}
				szutil.szDrawImage(Img_InfoInven[18],
						(szutil.g_dw - (Img_InfoInven[10].getWidth()))
						 + (Img_InfoInven[15].getWidth() / 2)
						 - (Img_InfoInven[18].getWidth() / 2) + nTemp,
						 ((szutil.g_dh - (Img_InfoInven[15].getHeight() / 2))
						  - (Img_InfoInven[18].getHeight() / 2)),
						szutil.g_grp.mainscreen);
				i1 = g_info.cursor2;
				j1 = g_info.cursor5;
				sId = pMC.g_hero.inven[g_info.cursor2].id[g_info.cursor5];
			}
		} else if (g_info.depth == 2) {
			for (int i = 0; i < 24; i++) {
				if (pMC.g_hero.inven[g_info.cursor2].cnt[i] != 0) {
					posx = (Img_InfoInven[4].getWidth() / 2) + 10 + 4
							+ ((i % 8) * Img_InfoInven[4].getWidth());
					posy = (Img_INFOMENU[1].getHeight() + 30 + Img_InfoInven[0]
							.getHeight())
							+ ((i / 8) * Img_InfoInven[4].getHeight());
					sId = pMC.g_hero.inven[g_info.cursor2].id[i];
					if (g_imgIcon[g_item[sId].icon] == null) {
						g_imgIcon[g_item[sId].icon] = szutil.szLoadResIMG(
								"gicon.res", g_item[sId].icon);
					}
					szutil.szBitBltEffect(posx, posy, g_imgIcon[g_item[sId].icon], 0,
							0, 20, 20, 0, szutil.g_grp.mainscreen);
					if (pMC.g_hero.inven[g_info.cursor2].cnt[i] > 1) {
						drawNum7(posx + 23, posy + 16, pMC.g_hero.inven[g_info.cursor2].cnt[i],
								2, 0, szutil.g_grp.mainscreen);
					}
				}
			}
			sId = pMC.g_hero.collectId[g_info.cursor5];
			
			// The left arrow appears once the row is scrolled. Its scale drops by 0.2 per frame
			// until it is no longer above 1, and then it is reset to 1. A new scaled image is
			// built on every frame it draws.
			if (g_info.scroll > 0) {
				mXatrixL.reset();   
				mXatrixL.postScale(scaleL ,scaleL);
				Img_Equiparrows[0]= Image.createImage(Img_InfoInven[24],
						Img_InfoInven[24].getTrueWidth(), Img_InfoInven[24].getTrueHeight(),
						mXatrixL);
				szutil.szDrawImage(Img_Equiparrows[0],
						(Img_InfoInven[8].getWidth()/2)-(((Img_InfoInven[4].getWidth()+3)*6)/2)-(Img_Equiparrows[0].getWidth()/2),
						szutil.g_dh - Img_InfoInven[4].getHeight()/2-(Img_InfoInven[24].getHeight()/2)+5-(Img_Equiparrows[0].getHeight()/2),
						szutil.g_grp.mainscreen);
				if(scaleL>1){
					scaleL=(float) (scaleL-0.2);
				}else{
					scaleL=1;
				}
			}

			// The right arrow shows while entries remain past the seven visible ones. With
			// collectCount 10, scroll 2 shows it (8 < 9), but scroll 3 hides it.
			if ((g_info.scroll + 6) < (pMC.g_hero.collectCount - 1)) {
				mXatrixR.reset();   
				mXatrixR.postScale(scaleR ,scaleR);
				Img_Equiparrows[1]= Image.createImage(Img_InfoInven[23],
						Img_InfoInven[23].getTrueWidth(), Img_InfoInven[23].getTrueHeight(),
						mXatrixR );
				szutil.szDrawImage(Img_Equiparrows[1],
						(Img_InfoInven[8].getWidth()/2)+(((Img_InfoInven[4].getWidth()+7)*7)/2)-(Img_Equiparrows[1].getWidth()/2),
						szutil.g_dh - Img_InfoInven[4].getHeight()/2-(Img_InfoInven[24].getHeight()/2)+5-(Img_Equiparrows[1].getHeight()/2),
						szutil.g_grp.mainscreen);
				if(scaleR>1){
					scaleR=(float) (scaleR-0.2);
				}else{
					scaleR=1;
				}
			}
			
			// Only ids 218, 220 and 222 get the middle button.
			if (pMC.g_hero.collectId[g_info.cursor5] == 218
					|| pMC.g_hero.collectId[g_info.cursor5] == 220
					|| pMC.g_hero.collectId[g_info.cursor5] == 222) {
				if (InfoInven_touch2) {
					szutil.szDrawImage(Img_InfoInven[22],
							(szutil.g_dw - (Img_InfoInven[10].getWidth()))
							 + (Img_InfoInven[10].getWidth() / 2) 
							 - (Img_InfoInven[22].getWidth() / 2) + nTemp,
							  (szutil.g_dh - (Img_InfoInven[15].getHeight() / 2))
							  - (Img_InfoInven[22].getHeight() / 2),
							szutil.g_grp.mainscreen);
				}
				szutil.szDrawImage(Img_InfoInven[20],
						(szutil.g_dw - (Img_InfoInven[10].getWidth()))
						 + (Img_InfoInven[10].getWidth() / 2)
						 - (Img_InfoInven[20].getWidth() / 2) + nTemp,
						 (szutil.g_dh - (Img_InfoInven[15].getHeight() / 2))
						 - (Img_InfoInven[20].getHeight() / 2),
						szutil.g_grp.mainscreen);
			}
			for (int j = 0; j < pMC.g_hero.collectCount; j++) {
				if (j >= 7) {
					continue;
				}
				// j - 3 runs from -3 to 3 and never reaches 4, so % 4 gives the same offsets as %
				// 7 in the other quick rows (j=6 gives 3).
				posx = (Img_InfoInven[8].getWidth() / 2)
						+ 5
						+ (((j - 3) % 4) * Img_InfoInven[4]
								.getWidth());
				posy = szutil.g_dh - Img_InfoInven[4].getHeight();
				// The cursor cell comes from cursor5 - scroll, and only values 0 to 6 map to
				// distinct cells; 7 wraps to the centre cell.
				if (pMC.g_cnt2 % 12 < 6) {
				szutil.szDrawImage(
						Img_InfoInven[5],
						(Img_InfoInven[8].getWidth() / 2)
								+ ((Img_InfoInven[4].getWidth()) * (((g_info.cursor5 - g_info.scroll) - 3) % 4)),
						posy - 5, szutil.g_grp.mainscreen);
				}
				// Icons come from collectId[scroll + j], so the row shows entries scroll to scroll
				// + 6.
				szutil
						.szBitBltEffect(posx, posy,
								g_imgIcon[g_item[pMC.g_hero.collectId[(g_info.scroll + j)]].icon], 0,
								0, 20, 20, 0, szutil.g_grp.mainscreen);
				if(pMC.g_hero.collectId[g_info.scroll+j]==218||pMC.g_hero.collectId[g_info.scroll+j]==220||pMC.g_hero.collectId[g_info.scroll+j]==222){
					for (int k = 0; k < 8; k++) {
						if(pMC.g_hero.skillSlot[k].id==pMC.g_hero.collectId[g_info.scroll+j]){
							szutil.szDrawImage(g_imgInfo[10], posx-2, posy-2, szutil.g_grp.mainscreen);
							break;
						}
					}
				}
				if (pMC.g_hero.collectCnt[(g_info.scroll + j)] > 1) {
					drawNum7(posx + 23, posy + 16, pMC.g_hero.collectCnt[(g_info.scroll + j)]
							, 2, 0, szutil.g_grp.mainscreen);
				}
			}
			i1 = -1;
			j1 = -1;
			posx = szutil.g_grp.hw - 95;
			posy = szutil.g_grp.hh + 26;
		} else {
			i1 = -1;
			j1 = -1;
		}

		if ((g_info.depth > 0)
				&& ((g_info.depth == 1 && pMC.g_hero.inven[g_info.cursor2].cnt[g_info.cursor3] != 0)
						|| (g_info.depth == 2 && pMC.g_hero.collectId[g_info.cursor5
								+ g_info.scroll] != 0) || ((g_info.depth > 2) && (pMC.g_hero.inven[g_info.cursor2].cnt[g_info.cursor5] != 0)))) {
			// Detail text is clipped to the right panel, between its top edge and the buttons. It
			// scrolls up by InfoInven_slideY + InfoInven_saveY.
			szutil.g_theApp.setClip((szutil.g_dw - (Img_InfoInven[10]
					.getWidth())) - 3, (szutil.g_dh - (Img_InfoInven[10]
					.getHeight())) + 19, Img_InfoInven[10].getWidth(),
					Img_InfoInven[10].getHeight()
							- (Img_InfoInven[15].getHeight()) - 30);
			drawInfoDetail(sId, (szutil.g_dw - (Img_InfoInven[10]
					.getWidth())) - 3 + nTemp, szutil.g_dh - (Img_InfoInven[10].getHeight()) + 5 - InfoInven_slideY - InfoInven_saveY, 0, true, i1, j1);
			if (pMC.g_cnt2 % 12 < 6
					&& (g_info.depth == 6 || g_info.depth == 5)) {
				// Depths 5 and 6 blink a cursor inside the panel at column temp. Each column is
				// g_imgInfo[9] width + 3 wide.
				szutil.szDrawImage(Img_InfoInven[5], g_openStartX
						+ ((g_imgInfo[9].getWidth() + 3) * g_info.temp) + 4, g_openStartY + 74,
						szutil.g_grp.mainscreen);
			}
			// The full-screen clip must be back before the scroll bar and drawInfoInven2 draw.
			szutil.g_theApp.setClip(0, 0, szutil.g_dw, szutil.g_dh);
		}
		// The scroll bar appears only when InfoInven_Y exceeds 262. Its thumb moves down by
		// InfoInven_slideY1.
		if(InfoInven_Y>262){
			szutil.szDrawImage(Img_InfoInven[11], (szutil.g_dw - (Img_InfoInven[11]
				                 .getWidth()))-3, (szutil.g_dh - (Img_InfoInven[10]
				                 .getHeight())) + 20, szutil.g_grp.mainscreen);
			szutil.szDrawImage(Img_InfoInven[12], (szutil.g_dw - (Img_InfoInven[11]
				                 .getWidth()))-3, (szutil.g_dh - (Img_InfoInven[10]
				                 .getHeight())) +20+ InfoInven_slideY1,szutil.g_grp.mainscreen);
		}
		// posx and posy are whatever the branch above left. Depth 2 passes (hw - 95, hh + 26), and
		// the others pass the last cell they placed, or 0.
		drawInfoInven2(posx, posy);
	}
	/**
	 * Rebuilt from images 24 and 23 each time the depth-2 arrows draw, so it must hold two
	 * entries.
	 */
	Image[] Img_Equiparrows;
	/**
	 * Arrow scale factors, where 1 is the resting size.
	 */
	float scaleL,scaleR;
	boolean screen_320B;
	boolean screen_320E;
	/**
	 * Both matrices must exist before depth 2 is drawn, because they are reset on every use.
	 */
	Matrix mXatrixL,mXatrixR;
	/**
	 * Cleared whenever depth 1 or depths 4, 9, 10 and 11 are drawn.
	 */
	byte g_openArrow1;
	byte g_openArrow2;

}
