package com.lanbevio.guardGame;
import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Image;

class maingame {
    MainCanvas pMC;
    Dialogue g_dialog;
    public Image[] g_imgSkill;

	boolean g_bCapableSkip;
	boolean screen_320E;
	Image g_imgSkip;
	int g_nCurScript;
	Script[] g_script;
	AniCount g_ani;
	InfoKey g_info;
	TempSave g_temp;
	boolean Prologue_touch;
	int InfoInven_slideY;
	int InfoInven_touchY;
	int InfoInven_saveY;
	boolean InfoInven_slide;
	int InfoInven_slideY1;
	int Equip_arrows;
	Image[] Img_gui;
	float scaleL;
	float scaleR;
	float scale;
	Image[] Img_InfoEquip;
	boolean Equip_discard;
	boolean Equip_install;
	Image[] Img_InfoSkill;
	boolean SkillChoice_Touch1;
	boolean SkillChoice_Touch3;
	boolean Skillshortcut;
	int[] Skill_round;
	int[] Skill_angle;
	int SkillChoice;
	int SkillEffect;
	int InfoInven_Y;
	boolean Skilleffect;
	boolean Help_moveY;

	Image[] Img_INFOMENU;
	int Help_count;

	int help_saveY;

	void handleTouchEvent(int x, int y) {
		if (!Prologue_touch) {
			// The skip box runs from 40 px left of the image to the right edge. While
			// Prologue_touch is set, every touch is ignored.
			if ((g_bCapableSkip) && (x > szutil.g_dw - g_imgSkip.getWidth() - 40) && (x < szutil.g_dw) && (y > 5) && (y < 40 + g_imgSkip.getHeight() + 5)) {
				scale = 2.0F;
				Prologue_touch = true;
			} else {
				if ((g_script[g_nCurScript].command == 1) && (szutil.szPtInTouch(x, y, 0, 0, szutil.g_dw, szutil.g_dh))) {
					handleEvent(-5);
				}
				if (g_script[g_nCurScript].command == 11) {
					if (g_script[g_nCurScript].who == 0) {
						// This is 68 plus 16 per line for 1 to 4 lines. Any other nCount,
						// including 0, keeps 110.
						int dialog_height = 110;
						if (g_dialog.nCount == 1) {
							dialog_height = 68;
						} else if (g_dialog.nCount == 2) {
							dialog_height = 84;
						} else if (g_dialog.nCount == 3) {
							dialog_height = 100;
						} else if (g_dialog.nCount == 4) {
							dialog_height = 116;
						}
						// Both halves add back to dialog_height because every height here is even.
						// For nCount 2: y1 = hh - 50 + 42 + 42 - 25 = hh + 9, so the button box
						// starts at hh + 1.
						int y1 = szutil.g_grp.hh - 50 + (dialog_height >> 1) + (dialog_height >> 1) - 25;
						if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 35, y1 - 8, 75, 25)) {
							pMC.handleKeyPressed(-5);
							return;
						}
					} else if ((g_script[g_nCurScript].who == 1) && (g_script[g_nCurScript].param2 == 1) && (g_script[g_nCurScript].param3 == 0) && (g_script[g_nCurScript].param1 == 1) && (g_ani.eventTerm2 == 0) && (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 35, szutil.g_grp.hh - 65, 75, 25))) {
						pMC.handleKeyPressed(-5);
						return;
					}
					if (g_script[g_nCurScript].param1 == 4) {
						if ((x > 0) && (x < Img_gui[0].getWidth()) && (y > 0) && (y < Img_gui[0].getHeight())) {
							// Setting eventTerm1 stops a second tap from reopening the menu while
							// it is open.
							if ((pMC.g_hero.action > 1) && (pMC.g_hero.action != 9) && (pMC.g_hero.action != 10) && (g_ani.delayState == 0) && (g_script[g_nCurScript].who == 1) && (g_script[g_nCurScript].param1 == 4) && (g_ani.eventTerm1 == 0)) {
								g_ani.eventTerm1 = 1;
								goInfoMenu();
								g_ani.eventBlur = 1;
							}
						}
					} else if (g_script[g_nCurScript].param1 == 5) {
						handleTouchInfoMenu(x, y);
						if (pMC.g_gameState == 3) {
							if (g_info.depth == 0) {
								if ((!SkillChoice_Touch1) && (!SkillChoice_Touch3) && (szutil.szPtInTouch(x, y, szutil.g_dw - Img_InfoSkill[52].getWidth() - 25, 32 + Img_INFOMENU[1].getHeight() + Img_InfoSkill[6].getHeight(), Img_InfoSkill[52].getWidth(), Img_InfoSkill[52].getHeight()))) {
									Skillshortcut = true;
								}
							} else if (g_info.depth == 1) {
								// This caches 8 points on a 145 px circle around (xc + 9, yc + 9)
								// as x,y pairs. Skill_round needs 16 entries and Skill_angle needs
								// 8, given in degrees. An angle of 0 gives xx = xc + 154.
								for (int i = 0; i < 8; i++) {
									int xc = szutil.g_dw / 2 - pMC.touch.touchimg[7].getWidth() / 2;
									int yc = szutil.g_dh - pMC.touch.touchimg[7].getHeight() - 10;
									double angle = Math.toRadians(Skill_angle[i]);
									int xx = (int) (xc + 9 + 145.0D * Math.cos(angle));
									int yy = (int) (yc + 9 + 145.0D * Math.sin(angle));
									Skill_round[(i * 2)] = xx;
									Skill_round[(i * 2 + 1)] = yy;
								}
							}
						}
					} else if (g_script[g_nCurScript].param1 == 6) {
						if (g_info.frame1 == 0) {
							// Only slot 0 is tested. Skill_round must already hold the positions
							// filled at step 5.
							for (int i = 0; i < 1; i++) {
								if (szutil.szPtInTouch(x, y, Skill_round[(i * 2)], Skill_round[(i * 2 + 1)], pMC.touch.touchimg[7].getWidth(), pMC.touch.touchimg[7].getHeight())) {
									SkillEffect = i;
									doInputSkillSlot(i, pMC.g_hero.skillTree[g_info.cursor2][(SkillChoice * 3 + 1)].id, g_info.cursor2, g_info.cursor2, SkillChoice * 3 + 1);
									// A nonzero frame1 blocks this whole block until frame1
									// returns to 0.
									g_info.frame1 = 12;
									return;
								}
							}
							if (szutil.szPtInTouch(x, y, szutil.g_dw / 2 - pMC.touch.touchimg[7].getWidth() / 2 - 2, szutil.g_dh - pMC.touch.touchimg[7].getHeight() - 20 - g_imgSkill[(g_info.cursor2 * 18 + SkillChoice * 3 + 1)].getHeight(), 30, 30)) {
								Skilleffect = true;
							}
						}
					} else if ((g_script[g_nCurScript].param1 == 7) && (g_info.depth == 3)) {
						// The cells form a 3-column grid on a 28 px pitch, starting at (hw - 90,
						// hh - 54). cursor3 = 4 puts the box at (hw - 62, hh - 26).
						if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 105 - 4 + g_info.cursor3 % 3 * 28 + 19, szutil.g_grp.hh - 69 - 4 + g_info.cursor3 / 3 * 28 + 19, 63, 21)) {
							handleTouchInfoSkill(x, y);
						} else if ((szutil.szPtInTouch(x, y, szutil.g_grp.hw - 105 - 4 + g_info.cursor3 % 3 * 28 + 19, szutil.g_grp.hh - 69 - 4 + g_info.cursor3 / 3 * 28 + 19 + 21 + 1, 63, 21)) && (g_info.cursor3 == 0)) {
							handleTouchInfoSkill(x, y);
						}
					} else if ((g_script[g_nCurScript].param1 == 7) && (g_info.depth == 4)) {
						for (int i = 0; i < 8; i++) {
							// The cells form a 4x2 grid of 24 px cells on a 25 px pitch from (hw -
							// 49, hh - 17). Tapping the selected cell confirms only for cell 0.
							// Tapping any other cell moves the selection.
							if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 85 - 4 + 40 + i % 4 * 25, szutil.g_grp.hh - 54 - 4 + 41 + i / 4 * 25, 24, 24)) {
								if (i == g_info.cursor5) {
									if (i == 0) {
										handleEvent(-5);
									}
								} else {
									handleTouchInfoSkill(x, y);
								}
							}
						}
					} else if ((g_script[g_nCurScript].param1 == 7) && (g_info.depth == 5)) {
						handleTouchInfoSkill(x, y);
					}
				}
			}
		}
	}

	/**
	 * The first tap selects an item. A tap on the already-selected item confirms it. Depth 2 has
	 * two buttons 79 px apart, and other depths have three rows on a 26 px pitch.
	 */
	void handleTouchGameOver(int x, int y) {
		int cursor = -1;
		if (pMC.g_menu.depth == 2) {
			if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 69, szutil.g_grp.hh + 68, 61, 40)) {
				cursor = 0;
			} else if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 69 + 79, szutil.g_grp.hh + 68, 61, 40)) {
				cursor = 1;
			}
			if (cursor != -1) {
				if (cursor == pMC.g_menu.cursor2) {
					handleGameOver(-5);
				} else {
					pMC.g_menu.cursor2 = cursor;
				}
			}
		} else {
			if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 97, szutil.g_grp.hh - 42, 195, 16)) {
				cursor = 0;
			} else if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 97, szutil.g_grp.hh - 16, 195, 16)) {
				cursor = 1;
			} else if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 97, szutil.g_grp.hh + 10, 195, 16)) {
				cursor = 2;
			}
			if (cursor != -1) {
				if (cursor == pMC.g_menu.cursor1) {
					handleGameOver(-5);
				} else {
					pMC.g_menu.cursor1 = cursor;
				}
			}
		}
	}

	void handleTouchHelp(int x, int y) {
		help_saveY = y;
		if (szutil.szPtInTouch(x, y, 5, szutil.g_dh / 2 - pMC.Img_help[6].getHeight() / 2, pMC.Img_help[6].getWidth(), pMC.Img_help[6].getHeight())) {
			pMC.Help_left = true;
		}
		if (szutil.szPtInTouch(x, y, szutil.g_dw - pMC.Img_help[8].getWidth() - 5, szutil.g_dh / 2 - pMC.Img_help[8].getHeight() / 2, pMC.Img_help[8].getWidth(), pMC.Img_help[8].getHeight())) {
			pMC.Help_right = true;
		}
		if (szutil.szPtInTouch(x, y, szutil.g_dw / 2 - pMC.Img_help[2].getWidth() / 2, szutil.g_dh / 2 - pMC.Img_help[2].getHeight() / 2, pMC.Img_help[2].getWidth(), pMC.Img_help[2].getHeight())) {
			// Help_count is added to on every hit and never reset here. strbuf needs at least 32
			// entries.
			for (int i = 0; i < 32; i++) {
				if (pMC.strbuf[i] != null) {
					Help_count += 1;
				}
			}
			Help_moveY = true;
		}
	}

	void handleTouchHelpCall(int x, int y) {
		int cursor = -1;
		// y0 + 105 puts both buttons at hh + 37.
		int y0 = szutil.g_grp.hh - 60 - 8;
		if (pMC.g_menu.depth == 0) {
			if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 60, szutil.g_grp.hh + 47, 120, 16)) {
				pMC.handleKeyPressed(-5);
			}
		} else if (pMC.g_menu.depth == 1) {
			if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 69, y0 + 10 + 95, 63, 19)) {
				cursor = 0;
			} else if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 69 + 79, y0 + 10 + 95, 63, 19)) {
				cursor = 1;
			}
			if (cursor != -1) {
				if (pMC.g_menu.cursor2 == cursor) {
					pMC.handleKeyPressed(-5);
				} else {
					pMC.g_menu.cursor2 = cursor;
				}
			}
		}
	}

	void handleTouchInfoEquip(int x, int y) {
		// A tap taken by the menu tabs goes no further.
		if (handleTouchInfoMenu(x, y)) {
			return;
		}

		Touch_PressedBack(x, y);
		// On 320-wide screens, every box shifts 35 px right. screen_320E is cleared before the hit
		// tests below may set it again.
		int screen_320 = 0;
		if (GlobalClass.screen_320) {
			screen_320 = 35;
			screen_320E = false;
		}
		// Slot order is top centre, right and left of row 1, right and left of row 2, then bottom
		// centre. Rows are image height + 3 apart.
		int[][] arr = {{szutil.g_dw / 2 - Img_InfoEquip[1].getWidth() / 2 + screen_320, Img_INFOMENU[1].getHeight() + 22}, {szutil.g_dw / 2 + Img_InfoEquip[1].getWidth() * 3 / 2 + screen_320, Img_INFOMENU[1].getHeight() + 22 + (Img_InfoEquip[1].getHeight() + 3)}, {szutil.g_dw / 2 - Img_InfoEquip[1].getWidth() * 5 / 2 + screen_320, Img_INFOMENU[1].getHeight() + 22 + (Img_InfoEquip[1].getHeight() + 3)}, {szutil.g_dw / 2 + Img_InfoEquip[1].getWidth() * 3 / 2 + screen_320, Img_INFOMENU[1].getHeight() + 22 + (Img_InfoEquip[1].getHeight() + 3) * 2}, {szutil.g_dw / 2 - Img_InfoEquip[1].getWidth() * 5 / 2 + screen_320, Img_INFOMENU[1].getHeight() + 22 + (Img_InfoEquip[1].getHeight() + 3) * 2}, {szutil.g_dw / 2 - Img_InfoEquip[1].getWidth() / 2 + screen_320, Img_INFOMENU[1].getHeight() + 22 + (Img_InfoEquip[1].getHeight() + 3) * 3}};
		// The slide handle only responds once InfoInven_Y passes 262.
		if (InfoInven_Y > 262) {
			if (szutil.szPtInTouch(x, y, szutil.g_dw - Img_InfoEquip[18].getWidth(), szutil.g_dh - Img_InfoEquip[18].getHeight() + 20, Img_InfoEquip[18].getWidth(), Img_InfoEquip[19].getHeight())) {
				InfoInven_slide = true;
				InfoInven_touchY = y;
				if (GlobalClass.screen_320) {
					screen_320E = true;
				}
			}
		}
		// Picking a slot resets cursor, scroll and slide state. It then returns so the strip and
		// buttons below do not also take the tap.
		for (int i = 0; i < 6; i++) {
			if (szutil.szPtInTouch(x, y, arr[i][0], arr[i][1], Img_InfoEquip[14].getWidth(), Img_InfoEquip[14].getHeight())) {
				g_info.cursor2 = i;
				doSortInvenItem(g_info.cursor2);
				doLoadInfoItem(1);
				g_info.cursor3 = 0;
				Equip_arrows = 0;
				g_info.depth = 0;
				g_info.scroll = 0;
				InfoInven_slideY = 0;
				InfoInven_saveY = 0;
				InfoInven_slideY1 = 0;
				if ((pMC.g_hero.equipment[g_info.cursor2].equiped != 0) && (GlobalClass.screen_320)) {
					screen_320E = true;
				}
				g_info.term2 = 5;
				applyEquipAbility((short) g_info.cursor2, 0);
				return;
			}
		}
		// Five strip cells, j = -2..2, are centred on a pitch of image width - 2. cursor3 = j + 2
		// + scroll, so with scroll 3 the middle cell is item 5.
		for (int j = -2; j < 3; j++) {
			if (szutil.szPtInTouch(x, y, szutil.g_dw / 2 - Img_InfoEquip[14].getWidth() / 2 + (Img_InfoEquip[14].getWidth() - 2) * j + screen_320, szutil.g_dh - Img_InfoEquip[14].getHeight() * 3 / 2, Img_InfoEquip[14].getWidth(), Img_InfoEquip[14].getHeight())) {
				// Depth 1 is entered only when the sorted list is not empty.
				if (g_info.depth == 0) {
					doSortInvenItem(g_info.cursor2);
					doLoadInfoItem(1);
					if (g_temp.eqSubCount > 0) {
						g_info.depth = 1;
						g_info.term2 = 5;
						g_info.frame1 = -1;
						applyEquipAbility((short) g_info.cursor2, 0);
						applyHeroAbility();
						if (GlobalClass.screen_320) {
							screen_320E = true;
						}
					}
				}
				if (g_temp.eqSubCount > 0) {
					g_info.cursor3 = j + 2 + g_info.scroll;
					Equip_arrows = (j + 2);
					g_info.term2 = 5;
					applyEquipAbility((short) g_info.cursor2, 0);
					applyHeroAbility();
					if (GlobalClass.screen_320) {
						screen_320E = true;
					}
				}
				InfoInven_slideY = 0;
				InfoInven_saveY = 0;
				InfoInven_slideY1 = 0;
			}
		}
		// Equip_arrows moves against scroll so the highlight stays on the same item. The right
		// arrow works only while more than 5 items lie past scroll.
		if ((g_info.scroll > 0) && (szutil.szPtInTouch(x, y, szutil.g_dw / 2 - (Img_InfoEquip[14].getWidth() - 1) * 7 / 2 + screen_320, szutil.g_dh - Img_InfoEquip[14].getHeight() * 3 / 2, Img_InfoEquip[14].getWidth(), Img_InfoEquip[14].getHeight()))) {
			scaleL = 2.0F;
			scaleR = 1.0F;
			Equip_arrows += 1;
			if (g_info.scroll > 0) {
				g_info.scroll -= 1;
			}
		} else if ((g_temp.eqSubCount - g_info.scroll > 5) && (szutil.szPtInTouch(x, y, szutil.g_dw / 2 + (Img_InfoEquip[14].getWidth() - 2) * 5 / 2 + screen_320, szutil.g_dh - Img_InfoEquip[14].getHeight() * 3 / 2, Img_InfoEquip[14].getWidth(), Img_InfoEquip[14].getHeight()))) {
			scaleR = 2.0F;
			scaleL = 1.0F;
			Equip_arrows -= 1;
			g_info.scroll += 1;
		} else {
			// Install returns, so a tap where both boxes overlap never also discards.
			if (szutil.szPtInTouch(x, y, szutil.g_dw - Img_InfoEquip[18].getWidth(), szutil.g_dh - Img_InfoEquip[23].getHeight(), Img_InfoEquip[23].getWidth(), Img_InfoEquip[23].getHeight())) {
				Equip_install = true;
				if (GlobalClass.screen_320) {
					screen_320E = true;
				}
				return;
			}
			if (szutil.szPtInTouch(x, y, szutil.g_dw - Img_InfoEquip[23].getWidth(), szutil.g_dh - Img_InfoEquip[23].getHeight(), Img_InfoEquip[23].getWidth(), Img_InfoEquip[23].getHeight())) {
				Equip_discard = true;
				if (GlobalClass.screen_320) {
					screen_320E = true;
				}
			}
		}
	}

}
