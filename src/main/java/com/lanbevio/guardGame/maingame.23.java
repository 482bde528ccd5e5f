package com.lanbevio.guardGame;

import android.graphics.Matrix;
import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Image;

/**
 * Screen state for the info menus. drawInfoEquip advances the blink, arrow-scale and pose counters
 * on every call, so it must run exactly once per frame.
 */
class maingame {

	MainCanvas pMC;
	InfoKey g_info;
	TempSave g_temp;
	Item g_item[];
	boolean Equip_install, Equip_discard, screen_320B, screen_320E;
	int Equip_count, Equip_arrows, InfoInven_slideY, InfoInven_slideY1,
			InfoInven_Y, InfoInven_saveY;
	short g_bOpen;
	MySprite g_sprLutoCriff, g_sprPinksPeil;

	Image g_imgInfo[], g_imgIcon[], Img_INFOMENU[], Img_InfoEquip[],
			Img_Equiparrows[];
	Matrix mXatrixL;
	Matrix mXatrixR;
	float scaleL, scaleR;

	// Draws the equipment info screen: the equipped item slots, the stat
	// comparison column and the item detail panel.
	void drawInfoEquip() {

		// The play scene is drawn first so the menu paints over it.
		drawPlay();

		pMC.draw_BG();

		int select = 0, shiftX = 0, shiftX2 = 0;

		// On 320-wide screens the hero and slots shift 35 px right, and the detail panel is pushed
		// one panel width right, fully off-screen (x = g_dw). screen_320B is cleared each frame
		// and set again only while something is selected.
		if (GlobalClass.screen_320) {
			screen_320B = false;
			shiftX = 35;
			shiftX2 = Img_InfoEquip[18].getWidth();
		}

		szutil.szDrawImage(Img_INFOMENU[0], 0, 9, szutil.g_grp.mainscreen);

		szutil.szDrawImage(Img_INFOMENU[1], Img_INFOMENU[0].getWidth(), 9,
				szutil.g_grp.mainscreen);

		// Header tab strip: tab 0 at x=0, tab 1 next, then four more copies of tab 0. The icons
		// below are centred on each tab: 2 on the first, 9 on tab 1 and 4..7 on the rest.
		for (int i = 1; i < 5; i++) {
			szutil.szDrawImage(Img_INFOMENU[0], Img_INFOMENU[0].getWidth() * i
					+ Img_INFOMENU[1].getWidth(), 9, szutil.g_grp.mainscreen);
		}

		szutil.szDrawImage(Img_INFOMENU[9], Img_INFOMENU[0].getWidth()
				+ Img_INFOMENU[1].getWidth() / 2 - Img_INFOMENU[9].getWidth()
				/ 2, Img_INFOMENU[1].getHeight() / 2 + 9
				- Img_INFOMENU[9].getHeight() / 2, szutil.g_grp.mainscreen);

		szutil.szDrawImage(Img_INFOMENU[2], Img_INFOMENU[0].getWidth() / 2
				- Img_INFOMENU[2].getWidth() / 2, Img_INFOMENU[0].getHeight()
				/ 2 + 9 - Img_INFOMENU[2].getHeight() / 2, szutil.g_grp.mainscreen);

		for (int i = 1; i < 5; i++) {
			szutil.szDrawImage(Img_INFOMENU[i + 3], Img_INFOMENU[0].getWidth()
					* i + Img_INFOMENU[1].getWidth() + Img_INFOMENU[0].getWidth()
					/ 2 - Img_INFOMENU[i + 3].getWidth() / 2,
					Img_INFOMENU[0].getHeight() / 2 + 9
							- Img_INFOMENU[i + 3].getHeight() / 2,
					szutil.g_grp.mainscreen);
		}

		szutil.szDrawImage(Img_INFOMENU[14], 0, Img_INFOMENU[1].getHeight()
				+ 10, szutil.g_grp.mainscreen);

		// A positive temp means a pose animation is playing once. It holds the frame count
		// returned by szInitAni, and when the frame read from term3 reaches it both are zeroed, so
		// the hero falls back to the still frame 0 below.
		if (g_info.temp > 0) {
			if (pMC.g_hero.kind == 0) {

				g_info.term3 = szutil.szDrawSpriteInc(g_sprLutoCriff, szutil.g_grp.hw
						- 6 + shiftX, szutil.g_grp.hh
						+ 10, pMC.g_hero.action, 4, g_info.term3,
						szutil.g_grp.mainscreen);
			} else {

				g_info.term3 = szutil.szDrawSpriteInc(g_sprPinksPeil,
						szutil.g_grp.hw - 6 + shiftX, szutil.g_grp.hh
								+ 10, pMC.g_hero.action, 4, g_info.term3,
						szutil.g_grp.mainscreen);
			}

			select = 0;

			if (szutil.GET_FRAME(g_info.term3) == g_info.temp) {
				g_info.temp = g_info.term3 = 0;
			}

		} else {
			if (pMC.g_hero.kind == 0) {
				szutil.szDrawSprite(g_sprLutoCriff, szutil.g_grp.hw
						- 6 + shiftX, szutil.g_grp.hh
						+ 10, 0, 4, true, szutil.g_grp.mainscreen);
			} else {
				szutil.szDrawSprite(g_sprPinksPeil, szutil.g_grp.hw
						- 6 + shiftX, szutil.g_grp.hh
						+ 10, 0, 4, true, szutil.g_grp.mainscreen);
			}
		}
		// Six slot positions: 0 top centre, 1 and 2 right and left on the next row, 3 and 4 right
		// and left on the row after, 5 bottom centre. Rows are slot height plus 3 apart. With a 30
		// px slot the centre slot spans -15..+15 of mid-screen, the right column +45..+75 and the
		// left -75..-45, so the sides mirror each other one slot width out.
		int slotcoord[][] = {
				{ szutil.g_dw / 2 - Img_InfoEquip[1].getWidth() / 2 + shiftX,
						Img_INFOMENU[1].getHeight() + 22 },
				{
						szutil.g_dw / 2 + Img_InfoEquip[1].getWidth() * 3 / 2 + shiftX,
						Img_INFOMENU[1].getHeight()
								+ 22
								+ (Img_InfoEquip[1].getHeight() + 3) },
				{
						szutil.g_dw / 2 - Img_InfoEquip[1].getWidth() * 5 / 2 + shiftX,
						Img_INFOMENU[1].getHeight()
								+ 22
								+ (Img_InfoEquip[1].getHeight() + 3) },
				{
						szutil.g_dw / 2 + Img_InfoEquip[1].getWidth() * 3 / 2 + shiftX,
						Img_INFOMENU[1].getHeight()
								+ 22
								+ (Img_InfoEquip[1].getHeight() + 3) * 2 },
				{
						szutil.g_dw / 2 - Img_InfoEquip[1].getWidth() * 5 / 2 + shiftX,
						Img_INFOMENU[1].getHeight()
								+ 22
								+ (Img_InfoEquip[1].getHeight() + 3) * 2 },
				{ szutil.g_dw / 2 - Img_InfoEquip[1].getWidth() / 2 + shiftX,
						Img_INFOMENU[1].getHeight() + 22
								+ (Img_InfoEquip[1].getHeight() + 3) * 3 } };

		// Frame images are not in slot order (slot 1 takes image 4, slot 3 image 5, slot 4 image
		// 3); keep these pairings if the slot table changes.
		szutil.szDrawImage(Img_InfoEquip[1], slotcoord[0][0], slotcoord[0][1],
				szutil.g_grp.mainscreen);
		szutil.szDrawImage(Img_InfoEquip[2], slotcoord[2][0], slotcoord[2][1],
				szutil.g_grp.mainscreen);

		szutil.szDrawImage(Img_InfoEquip[4], slotcoord[1][0], slotcoord[1][1],
				szutil.g_grp.mainscreen);
		szutil.szDrawImage(Img_InfoEquip[3], slotcoord[4][0], slotcoord[4][1],
				szutil.g_grp.mainscreen);

		szutil.szDrawImage(Img_InfoEquip[5], slotcoord[3][0], slotcoord[3][1],
				szutil.g_grp.mainscreen);
		szutil.szDrawImage(Img_InfoEquip[6], slotcoord[5][0], slotcoord[5][1],
				szutil.g_grp.mainscreen);

		if (pMC.g_gameState == 1) {
			for (int i = 0; i < 6; i++) {
				if (pMC.g_hero.equipment[i].equiped != 0) {
					// Drawing also re-flags the inventory entry at bagpos/invenid as equipped, so
					// both must be valid indices whenever equiped is non-zero.
					pMC.g_hero.inven[pMC.g_hero.equipment[i].bagpos].equiped[pMC.g_hero.equipment[i].invenid] = true;
					short eid = pMC.g_hero.equipment[i].id;
					szutil.szFillRect(slotcoord[i][0] + 5, slotcoord[i][1] + 5,
							20, 20, 0, szutil.g_grp.mainscreen);

					if (g_info.frame1 > 0 && (2 >= g_info.frame1)
							&& i == g_info.cursor2) {
						szutil.szBitBltEffect(slotcoord[i][0] + 5,
								slotcoord[i][1] + 5, g_imgIcon[g_item[eid].icon],
								0, 0, 20, 20, 17, szutil.g_grp.mainscreen);
					} else {
						szutil.szDrawImage(g_imgIcon[g_item[eid].icon],
								slotcoord[i][0] + 5, slotcoord[i][1] + 5,
								szutil.g_grp.mainscreen);
					}
				}
			}
		}

		// Five item cells at offsets -2..2 around the centre. Each step is two pixels less than
		// the cell width, so neighbours overlap by 2 px.
		for (int i = -2; i < 3; i++) {
			szutil.szDrawImage(Img_InfoEquip[14], szutil.g_dw / 2
					- Img_InfoEquip[14].getWidth() / 2
					+ (Img_InfoEquip[14].getWidth() - 2) * i + shiftX, szutil.g_dh
					- Img_InfoEquip[14].getHeight() * 3 / 2, szutil.g_grp.mainscreen);
		}

		int com_x = szutil.g_grp.hw - 95;
		int com_y = szutil.g_grp.hh - 13;
		short gade = -1, socket = -1;

		if (g_info.depth == 0) {
			boolean isInstalled = pMC.g_hero.equipment[g_info.cursor2].equiped != 0 ? true
					: false;

			short eid = pMC.g_hero.equipment[g_info.cursor2].id;

			if (isInstalled) {
				gade = pMC.g_hero.equipment[g_info.cursor2].bagpos;
				socket = pMC.g_hero.equipment[g_info.cursor2].invenid;
			} else {
				socket = -1;
			}

			if (pMC.g_hero.equipment[g_info.cursor2].equiped != 0) {
				if (GlobalClass.screen_320) {
					screen_320B = true;
				}
				// Blinks: drawn for 5 of every 10 frames. The counter is reset only on a visible
				// frame after passing 100, e.g. at 101.
				if (Equip_count % 10 < 5) {
					szutil.szDrawImage(Img_InfoEquip[15],
							slotcoord[g_info.cursor2][0] + 0,
							slotcoord[g_info.cursor2][1] + 0, szutil.g_grp.mainscreen);
					if (Equip_count > 100) {
						Equip_count = 0;
					}
				}
				Equip_count++;

			}
			// Unscrolled, the first five items of the list fill the five cells; the break caps
			// longer lists.
			for (int i = 0; i < g_temp.eqSubCount; i++) {

				if (i >= 5)
					break;

				szutil.szBitBltEffect(szutil.g_dw / 2 - Img_InfoEquip[14].getWidth()
						/ 2 + (Img_InfoEquip[14].getWidth() - 2) * (i - 2) + 5
						+ shiftX, szutil.g_dh - Img_InfoEquip[14].getHeight() * 3 / 2
						+ 5, g_imgIcon[g_item[g_temp.equipment[i].id].icon], 0,
						0, 20, 20, 0, szutil.g_grp.mainscreen);
			}
		}

		else if (g_info.depth == 1 || g_info.depth == 2) {
			// Only a cursor on a real list entry counts as a selection. Past the end, socket stays
			// -1 for the detail panel.
			if (g_info.depth == 1 && g_info.cursor3 < g_temp.eqSubCount) {

				select = 1;
				if (GlobalClass.screen_320) {
					screen_320B = true;
				}
			}

			short eid = g_temp.equipment[g_info.cursor3].id;

			if (select != 0) {
				gade = g_temp.equipment[g_info.cursor3].bagpos;

				socket = g_temp.equipment[g_info.cursor3].invenid;

			} else {
				socket = -1;
			}

			// The left arrow shows only when the list is scrolled. Its image is rebuilt each frame
			// at scaleL and moved back by half the growth to stay centred: a 20 px arrow at 1.4 is
			// 28 px and moves 4 px up and left.
			if (g_info.scroll > 0) {

				// 좌

				System.out.println("scaleL==============================" + scaleL);
				mXatrixL.reset();
				mXatrixL.postScale(scaleL, scaleL);
				Img_Equiparrows[0] = Image.createImage(Img_InfoEquip[17],
						Img_InfoEquip[17].getTrueWidth(),
						Img_InfoEquip[17].getTrueHeight(), mXatrixL);

				szutil.szDrawImage(
						Img_Equiparrows[0],
						szutil.g_dw
								/ 2
								- (Img_InfoEquip[14].getWidth() - 1)
								* 3
								- (Img_Equiparrows[0].getWidth() / 2 - Img_InfoEquip[17]
										.getWidth()
										/ 2)
								+ shiftX,
						szutil.g_dh
								- Img_InfoEquip[14].getHeight()
								- Img_InfoEquip[16].getHeight()
								/ 2
								- (Img_Equiparrows[0].getHeight() / 2 - Img_InfoEquip[17]
										.getHeight()
										/ 2), szutil.g_grp.mainscreen);

				// Scale is drawn before it is reduced, and reduced by 0.2 before it is clamped, so
				// a start off the 0.2 grid dips for one frame: 1.5, 1.3, 1.1, 0.9, then 1.0.
				if (scaleL > 1.0) {
					scaleL = (float) (scaleL - 0.2);
				} else {
					scaleL = 1.0f;
				}
			}

			// The right arrow shows while more than five items lie at or after scroll. With 8
			// items, scroll 2 leaves 6 and shows it; scroll 3 leaves 5 and hides it.
			if (g_temp.eqSubCount - g_info.scroll > 5) {

				// 우
				mXatrixR.reset();
				mXatrixR.postScale(scaleR, scaleR);
				Img_Equiparrows[1] = Image.createImage(Img_InfoEquip[16],
						Img_InfoEquip[16].getTrueWidth(),
						Img_InfoEquip[16].getTrueHeight(), mXatrixR);

				szutil.szDrawImage(
						Img_Equiparrows[1],
						szutil.g_dw / 2 + (Img_InfoEquip[14].getWidth() - 2) * 5 / 2
								- (Img_Equiparrows[1].getWidth() / 2 - Img_InfoEquip[17]
										.getWidth() / 2) + shiftX,
						szutil.g_dh - Img_InfoEquip[14].getHeight()
								- Img_InfoEquip[16].getHeight()
								/ 2
								- (Img_Equiparrows[1].getHeight() / 2 - Img_InfoEquip[17]
										.getHeight() / 2), szutil.g_grp.mainscreen);
				if (scaleR > 1.0) {
					scaleR = (float) (scaleR - 0.2);
				} else {
					scaleR = 1.0f;
				}

			}

			if (pMC.g_hero.equipment[g_info.cursor2].equiped != 0) {
				szutil.szDrawImage(Img_InfoEquip[15],
						slotcoord[g_info.cursor2][0] + 0,
						slotcoord[g_info.cursor2][1] + 0, szutil.g_grp.mainscreen);
			}
			// Cells show items scroll to scroll+4; the loop stops after five cells.
			for (int i = 0; i < g_temp.eqSubCount; i++) {
				if (i == 5)
					break;

				szutil.szBitBltEffect(
						szutil.g_dw / 2 - Img_InfoEquip[14].getWidth() / 2
								+ (Img_InfoEquip[14].getWidth() - 2) * (i - 2)
								+ 5 + shiftX,
						szutil.g_dh - Img_InfoEquip[14].getHeight() * 3 / 2 + 5,
						g_imgIcon[g_item[g_temp.equipment[g_info.scroll + i].id].icon],
						0, 0, 20, 20, 0, szutil.g_grp.mainscreen);

				// Items already equipped get the g_imgInfo[10] marker on their cell.
				if (g_temp.equipment[g_info.scroll + i].equiped != 0) {
					szutil.szDrawImage(g_imgInfo[10], szutil.g_dw / 2
							- Img_InfoEquip[14].getWidth() / 2
							+ (Img_InfoEquip[14].getWidth() - 2) * (i - 2) + 5
							+ shiftX, szutil.g_dh - Img_InfoEquip[14].getHeight() * 3
							/ 2 + 5, szutil.g_grp.mainscreen);
				}
			}

			// Equip_arrows 0..4 maps to cells -2..2. Outside that range no cell is highlighted and
			// the detail panel below is skipped.
			if (Equip_arrows - 2 > -3 && Equip_arrows - 2 < 3) {
				if (Equip_count % 10 < 5) {
					szutil.szDrawImage(Img_InfoEquip[15], szutil.g_dw / 2
							- Img_InfoEquip[14].getWidth() / 2
							+ (Img_InfoEquip[14].getWidth() - 2)
							* (Equip_arrows - 2) + shiftX, szutil.g_dh
							- Img_InfoEquip[14].getHeight() * 3 / 2,
							szutil.g_grp.mainscreen);
					if (Equip_count > 100) {
						Equip_count = 0;
					}
				}
				Equip_count++;
			}

			// Runs once per countdown: frame1 is zero only on the frame it reaches zero, and the
			// decrement below stops at -1. The sprite is reloaded with the costume, pose 2, 3 or 4
			// is picked from a 0..99 roll split at 33 and 66, and temp is set to start the
			// play-once animation above.
			if (0 >= g_info.frame1) {
				if (0 == g_info.frame1) {

					if (pMC.g_hero.kind == 0) {
						szutil.szReleaseSprite(g_sprLutoCriff);

						szutil.szLoadSprite(110, g_sprLutoCriff);

						loadHeroCostume(g_sprLutoCriff);
					} else {
						szutil.szReleaseSprite(g_sprPinksPeil);

						szutil.szLoadSprite(140, g_sprPinksPeil);

						loadHeroCostume(g_sprPinksPeil);
					}

					pMC.g_hero.action = szutil.szRandRange(0, 99);

					if (pMC.g_hero.action >= 0 && pMC.g_hero.action < 33)
						pMC.g_hero.action = 2;

					else if (pMC.g_hero.action >= 33
							&& pMC.g_hero.action < 66)
						pMC.g_hero.action = 3;

					else
						pMC.g_hero.action = 4;

					if (pMC.g_hero.kind == 0) {
						g_info.temp = szutil.szInitAni(g_sprLutoCriff,
								pMC.g_hero.action, 4);
					} else {
						g_info.temp = szutil.szInitAni(g_sprPinksPeil,
								pMC.g_hero.action, 4);
					}

				}

			}
			// Counts down to -1 and stays there until frame1 is set again. While it is 1 or 2, the
			// cursor slot icon above is drawn with effect 17.
			if (g_info.frame1 >= 0)
				g_info.frame1--;
		}

		g_bOpen = 0;

		szutil.szDrawImage(Img_InfoEquip[7], 0, Img_INFOMENU[1].getHeight()
				+ 22, szutil.g_grp.mainscreen);
		// Label rows are 25 px apart, and the values below use the same rows: maxhp +0, maxmp +25,
		// attack +50, defense +75, hit +100, fatal +125.
		for (int i = 0; i < 6; i++) {
			szutil.szDrawImage(Img_InfoEquip[i + 8], 13,
					Img_INFOMENU[1].getHeight() + 24
					+ Img_InfoEquip[8].getHeight() + i * 25,
					szutil.g_grp.mainscreen);
		}

		// Read at every depth, so cursor3 must index g_temp.equipment even when it is at or past
		// eqSubCount.
		short eid = g_temp.equipment[g_info.cursor3].id;

		if (g_info.depth == 1 || g_info.depth == 0) {

			// 0 hides the stat values. 1 shows an unequipped candidate with up (16) or down (17)
			// marks against the hero's current stats. 2 shows an equipped item's values without
			// marks. Equal values get no mark.
			int isInstalled = 0;

			if (pMC.g_hero.equipment[g_info.cursor2].equiped != 0
					&& g_info.depth == 0) {
				isInstalled = 2;
			}

			if (g_info.cursor3 < g_temp.eqSubCount && g_info.depth == 1) {
				isInstalled = 1;

				if (g_temp.equipment[g_info.cursor3].equiped != 0
						&& g_info.depth == 1) {
					isInstalled = 2;
				}
			}

			szutil.szSetColor(255, 255, 255);

			if (isInstalled > 0) {

				String strNum7 = "" + g_temp.attack;

				drawNum7(Img_INFOMENU[8].getWidth() + 18 + 12,
						Img_INFOMENU[1].getHeight() + 26
						+ Img_InfoEquip[8].getHeight() + 50,
						g_temp.attack, 0, 0, szutil.g_grp.mainscreen);

			}

			if (isInstalled == 1
					&& (g_temp.attack > pMC.g_hero.attack)) {

				szutil.szDrawImage(g_imgInfo[16],
						Img_INFOMENU[8].getWidth() + 25 + 15,
						Img_INFOMENU[1].getHeight() + 26
						+ Img_InfoEquip[8].getHeight() + 50,
						szutil.g_grp.mainscreen);

			} else if (isInstalled == 1
					&& (g_temp.attack < pMC.g_hero.attack)) {

				szutil.szDrawImage(g_imgInfo[17],
						Img_INFOMENU[8].getWidth() + 25 + 15,
						Img_INFOMENU[1].getHeight() + 26
						+ Img_InfoEquip[8].getHeight() + 50,
						szutil.g_grp.mainscreen);

			}

			if (isInstalled > 0) {
				// hit, defense and fatal are shown divided by ten, so 125 displays as 12.
				String strNum = (g_temp.hit / 10) + "";

				drawNum7(Img_INFOMENU[8].getWidth() + 18 + 12,
						Img_INFOMENU[1].getHeight() + 26
						+ Img_InfoEquip[8].getHeight() + 100,
						g_temp.hit / 10, 0, 0, szutil.g_grp.mainscreen);

			}

			if (isInstalled == 1
					&& (g_temp.hit / 10 > pMC.g_hero.hit / 10)) {

				szutil.szDrawImage(g_imgInfo[16],
						Img_INFOMENU[8].getWidth() + 25 + 15,
						Img_INFOMENU[1].getHeight() + 26
						+ Img_InfoEquip[8].getHeight() + 100,
						szutil.g_grp.mainscreen);

			} else if (isInstalled == 1
					&& (g_temp.hit < pMC.g_hero.hit)) {

				szutil.szDrawImage(g_imgInfo[17],
						Img_INFOMENU[8].getWidth() + 25 + 15,
						Img_INFOMENU[1].getHeight() + 26
						+ Img_InfoEquip[8].getHeight() + 100,
						szutil.g_grp.mainscreen);

			}

			if (isInstalled > 0) {

				String strNum7 = "" + g_temp.maxhp;

				drawNum7(Img_INFOMENU[8].getWidth() + 18 + 12,
						Img_INFOMENU[1].getHeight() + 26
						+ Img_InfoEquip[8].getHeight() + 0,
						g_temp.maxhp, 0, 0, szutil.g_grp.mainscreen);

			}

			if (isInstalled == 1
					&& (g_temp.maxhp > pMC.g_hero.maxhp)) {

				szutil.szDrawImage(g_imgInfo[16],
						Img_INFOMENU[8].getWidth() + 25 + 15,
						Img_INFOMENU[1].getHeight() + 26
						+ Img_InfoEquip[8].getHeight() + 0,
						szutil.g_grp.mainscreen);

			} else if (isInstalled == 1
					&& (g_temp.maxhp < pMC.g_hero.maxhp)) {

				szutil.szDrawImage(g_imgInfo[17],
						Img_INFOMENU[8].getWidth() + 25 + 15,
						Img_INFOMENU[1].getHeight() + 26
						+ Img_InfoEquip[8].getHeight() + 0,
						szutil.g_grp.mainscreen);

			}

			if (isInstalled > 0) {

				String strNum7 = "" + g_temp.defense / 10;

				drawNum7(Img_INFOMENU[8].getWidth() + 18 + 12,
						Img_INFOMENU[1].getHeight() + 26
						+ Img_InfoEquip[8].getHeight() + 75,
						g_temp.defense / 10, 0, 0, szutil.g_grp.mainscreen);

			}

			if (isInstalled == 1
					&& (g_temp.defense / 10 > pMC.g_hero.defense / 10)) {

				szutil.szDrawImage(g_imgInfo[16],
						Img_INFOMENU[8].getWidth() + 25 + 15,
						Img_INFOMENU[1].getHeight() + 26
						+ Img_InfoEquip[8].getHeight() + 75,
						szutil.g_grp.mainscreen);

			} else if (isInstalled == 1
					&& (g_temp.defense < pMC.g_hero.defense)) {

				szutil.szDrawImage(g_imgInfo[17],
						Img_INFOMENU[8].getWidth() + 25 + 15,
						Img_INFOMENU[1].getHeight() + 26
						+ Img_InfoEquip[8].getHeight() + 75,
						szutil.g_grp.mainscreen);

			}

			if (isInstalled > 0) {

				String strNum7 = g_temp.fatal / 10 + "";

				drawNum7(Img_INFOMENU[8].getWidth() + 18 + 12,
						Img_INFOMENU[1].getHeight() + 26
						+ Img_InfoEquip[8].getHeight() + 125,
						g_temp.fatal / 10, 0, 0, szutil.g_grp.mainscreen);

			}

			if (isInstalled == 1
					&& (g_temp.fatal / 10 > pMC.g_hero.fatal / 10)) {

				szutil.szDrawImage(g_imgInfo[16],
						Img_INFOMENU[8].getWidth() + 25 + 15,
						Img_INFOMENU[1].getHeight() + 26
						+ Img_InfoEquip[8].getHeight() + 125,
						szutil.g_grp.mainscreen);

			} else if (isInstalled == 1
					&& (g_temp.fatal < pMC.g_hero.fatal)) {

				szutil.szDrawImage(g_imgInfo[17],
						Img_INFOMENU[8].getWidth() + 25 + 15,
						Img_INFOMENU[1].getHeight() + 26
						+ Img_InfoEquip[8].getHeight() + 125,
						szutil.g_grp.mainscreen);

			}

			if (isInstalled > 0) {

				String strNum7 = g_temp.maxmp + "";

				drawNum7(Img_INFOMENU[8].getWidth() + 18 + 12,
						Img_INFOMENU[1].getHeight() + 26
						+ Img_InfoEquip[8].getHeight() + 25,
						g_temp.maxmp, 0, 0, szutil.g_grp.mainscreen);

			}

			if (isInstalled == 1
					&& (g_temp.maxmp > pMC.g_hero.maxmp)) {

				szutil.szDrawImage(g_imgInfo[16],
						Img_INFOMENU[8].getWidth() + 25 + 15,
						Img_INFOMENU[1].getHeight() + 26
						+ Img_InfoEquip[8].getHeight() + 25,
						szutil.g_grp.mainscreen);

			} else if (isInstalled == 1
					&& (g_temp.maxmp < pMC.g_hero.maxmp)) {

				szutil.szDrawImage(g_imgInfo[17],
						Img_INFOMENU[8].getWidth() + 25 + 15,
						Img_INFOMENU[1].getHeight() + 26
						+ Img_InfoEquip[8].getHeight() + 25,
						szutil.g_grp.mainscreen);

			}

		}

		// The panel comes back on screen only when a selection exists and screen_320E is set.
		if (GlobalClass.screen_320 && screen_320B && screen_320E) {
			shiftX2 = 0;
		}

		szutil.szDrawImage(
				Img_InfoEquip[18],
				szutil.g_dw - Img_InfoEquip[18].getWidth() + shiftX2,
				szutil.g_dh - Img_InfoEquip[18].getHeight(), szutil.g_grp.mainscreen);

		if (Equip_arrows - 2 > -3 && Equip_arrows - 2 < 3) {
			if (g_info.depth == 0) {
				if (pMC.g_hero.equipment[g_info.cursor2].equiped != 0) {
					// Clip to the panel interior so detail text scrolled by InfoInven_slideY and
					// InfoInven_saveY does not spill over the frame. The full-screen clip must be
					// restored after, or later drawing is cut.
					szutil.g_theApp.setClip(
							szutil.g_dw - Img_InfoEquip[18].getWidth() - 3,
							szutil.g_dh - Img_InfoEquip[18].getHeight() + 19,
							Img_InfoEquip[18].getWidth(),
							Img_InfoEquip[18].getHeight()
							- Img_InfoEquip[23].getHeight() - 30);

					drawInfoDetail(eid, szutil.g_dw - Img_InfoEquip[18].getWidth()
							- 3 + shiftX2,
							szutil.g_dh - Img_InfoEquip[18].getHeight() + 5
							- InfoInven_slideY - InfoInven_saveY, 0, true,
							gade, socket);

					szutil.g_theApp.setClip(0, 0, szutil.g_dw, szutil.g_dh);

				}
			} else if (g_info.depth == 1 || g_info.depth == 2) {

				if (g_info.cursor3 < g_temp.eqSubCount) {

					szutil.g_theApp.setClip(
							szutil.g_dw - Img_InfoEquip[18].getWidth() - 3,
							szutil.g_dh - Img_InfoEquip[18].getHeight() + 19,
							Img_InfoEquip[18].getWidth(),
							Img_InfoEquip[18].getHeight()
							- Img_InfoEquip[23].getHeight() - 30);

					drawInfoDetail(eid, szutil.g_dw - Img_InfoEquip[18].getWidth()
							- 3 + shiftX2,
							szutil.g_dh - Img_InfoEquip[18].getHeight() + 5
							- InfoInven_slideY - InfoInven_saveY, 0, true,
							gade, socket);

					szutil.g_theApp.setClip(0, 0, szutil.g_dw, szutil.g_dh);
				}
			}
			// The scrollbar appears only when the detail content is taller than 262. The thumb
			// sits InfoInven_slideY1 below the track top.
			if (InfoInven_Y > 262) {
				szutil.szDrawImage(Img_InfoEquip[19],
						szutil.g_dw - Img_InfoEquip[19].getWidth() - 3 + shiftX2,
						szutil.g_dh - Img_InfoEquip[18].getHeight() + 20,
						szutil.g_grp.mainscreen);

				szutil.szDrawImage(Img_InfoEquip[20],
						szutil.g_dw - Img_InfoEquip[19].getWidth() - 3 + shiftX2,
						szutil.g_dh - Img_InfoEquip[18].getHeight() + 20
						+ InfoInven_slideY1, szutil.g_grp.mainscreen);
			}
		}

		szutil.szDrawImage(Img_InfoEquip[21],
				szutil.g_dw - Img_InfoEquip[18].getWidth() + shiftX2,
				szutil.g_dh - Img_InfoEquip[23].getHeight() - 3,
				szutil.g_grp.mainscreen);

		if ((g_info.depth == 1 && g_info.cursor3 < g_temp.eqSubCount
				&& Equip_arrows - 2 > -3 && Equip_arrows - 2 < 3)
				|| g_info.depth == 0) {

			if (Equip_install) {
				szutil.szDrawImage(
						Img_InfoEquip[27],
						szutil.g_dw
								- Img_InfoEquip[18].getWidth()
								+ (Img_InfoEquip[23].getWidth() - Img_InfoEquip[27]
										.getWidth()) / 2 + shiftX2,
						szutil.g_dh
								- Img_InfoEquip[23].getHeight()
								+ (Img_InfoEquip[23].getHeight() - Img_InfoEquip[27]
										.getHeight()) / 2, szutil.g_grp.mainscreen);
			}
			if (g_temp.equipment[g_info.cursor3].equiped != 0) {

				szutil.szDrawImage(
						Img_InfoEquip[28],
						szutil.g_dw
								- Img_InfoEquip[18].getWidth()
								+ (Img_InfoEquip[23].getWidth() - Img_InfoEquip[26]
										.getWidth()) / 2 + shiftX2,
						szutil.g_dh
								- Img_InfoEquip[23].getHeight()
								+ (Img_InfoEquip[23].getHeight() - Img_InfoEquip[26]
										.getHeight()) / 2, szutil.g_grp.mainscreen);
			} else {
				szutil.szDrawImage(
						Img_InfoEquip[26],
						szutil.g_dw
								- Img_InfoEquip[18].getWidth()
								+ (Img_InfoEquip[23].getWidth() - Img_InfoEquip[26]
										.getWidth()) / 2 + shiftX2,
						szutil.g_dh
								- Img_InfoEquip[23].getHeight()
								+ (Img_InfoEquip[23].getHeight() - Img_InfoEquip[26]
										.getHeight()) / 2, szutil.g_grp.mainscreen);
			}
		}
		if (g_info.depth == 1) {
			if (g_temp.equipment[g_info.cursor3].equiped != 0) {
				if (g_info.cursor3 < g_temp.eqSubCount && Equip_arrows - 2 > -3
						&& Equip_arrows - 2 < 3) {

					szutil.szDrawImage(
							Img_InfoEquip[29],
							szutil.g_dw
									- Img_InfoEquip[23].getWidth()
									+ (Img_InfoEquip[23].getWidth() - Img_InfoEquip[26]
											.getWidth()) / 2 + shiftX2,
							szutil.g_dh
									- Img_InfoEquip[23].getHeight()
									+ (Img_InfoEquip[23].getHeight() - Img_InfoEquip[26]
											.getHeight()) / 2, szutil.g_grp.mainscreen);

				}
			} else if (g_info.cursor3 < g_temp.eqSubCount
					&& Equip_arrows - 2 > -3 && Equip_arrows - 2 < 3) {
				if (Equip_discard) {
					szutil.szDrawImage(
							Img_InfoEquip[27],
							szutil.g_dw
									- Img_InfoEquip[23].getWidth()
									+ (Img_InfoEquip[23].getWidth() - Img_InfoEquip[27]
											.getWidth()) / 2 + shiftX2,
							szutil.g_dh
									- Img_InfoEquip[23].getHeight()
									+ (Img_InfoEquip[23].getHeight() - Img_InfoEquip[27]
											.getHeight()) / 2,
							szutil.g_grp.mainscreen);
				}
				szutil.szDrawImage(
						Img_InfoEquip[29],
						szutil.g_dw
								- Img_InfoEquip[23].getWidth()
								+ (Img_InfoEquip[23].getWidth() - Img_InfoEquip[26]
										.getWidth()) / 2 + shiftX2,
						szutil.g_dh
								- Img_InfoEquip[23].getHeight()
								+ (Img_InfoEquip[23].getHeight() - Img_InfoEquip[26]
										.getHeight()) / 2, szutil.g_grp.mainscreen);
			}
		} else if (g_info.depth == 0) {

			szutil.szDrawImage(
					Img_InfoEquip[29],
					szutil.g_dw
							- Img_InfoEquip[23].getWidth()
							+ (Img_InfoEquip[23].getWidth() - Img_InfoEquip[26]
									.getWidth()) / 2 + shiftX2,
					szutil.g_dh
							- Img_InfoEquip[23].getHeight()
							+ (Img_InfoEquip[23].getHeight() - Img_InfoEquip[26]
									.getHeight()) / 2, szutil.g_grp.mainscreen);

		}
	}

}
