package com.lanbevio.guardGame;

import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Image;

class maingame {
	boolean screen_320E, InfoInven_neaten, InfoInven_slide, InfoInven_touch1, InfoInven_touch2, InfoInven_touch3,
	Skilleffect;
int Skill_round[], InfoInven_Y, InfoInven_slideY, Skillcount, InfoInven_saveY, InfoInven_touchY,
		InfoInven_slideY1,SkillEffect;
byte g_openArrow1, g_openArrow2;
short g_openStartX, g_openStartY; 
float scaleL, scaleR;
InfoKey g_info;
	Image Img_InfoInven[];
	Image Img_INFOMENU[];
	Image g_imgIcon[];
	Item g_item[];
MainCanvas pMC;

	void handleTouchInfoInven(int x, int y) {
	short invenPos;
	
	invenPos = -1;
	int bw, bh;
	
	bw = szutil.g_grp.hw - 89;
	bh = szutil.g_grp.hh - 58;
	
	// Touches are ignored entirely while frame1 is positive. Depth 7 sets it to 12 after a skill
	// slot is filled, which blocks input until it drops back to 0 or below.
	if (g_info.frame1 > 0) {
		return;
	}
	
	// The menu strip gets the touch first. If it consumes it, nothing below may react to the same
	// touch.
	boolean function = handleTouchInfoMenu(x, y);
		
	if (function) {
		return;
	}
	
	// On 320 screens the flag is cleared on every touch and set again only by a hit below that
	// targets something.
	if (GlobalClass.screen_320) {
		screen_320E = false;
	}
	
	Touch_PressedBack(x, y);
	
	// bag tabs
	for (int i=0; i<7; i++) {
		// Tabs are laid out left to right at i * (5 + tabWidth) + 32. With a 40-pixel tab, tab 2
		// starts at x = 122.
		if (szutil.szPtInTouch(x, y, i * (5 + Img_InfoInven[0].getWidth()) + 32,
				20 + Img_INFOMENU[1].getHeight(),
				Img_InfoInven[0].getWidth(),
				Img_InfoInven[0].getHeight())) {
			
			// Tabs at or beyond bagCount do nothing. Switching bags also resets every scroll
			// offset of the description panel.
			if (i < pMC.g_hero.bagCount) {
				g_info.cursor2 = i;
				InfoInven_slideY = 0;
				InfoInven_saveY = 0;
				InfoInven_slideY1 = 0;
				InfoInven_Y = 0;

				// In the target-selection depths (4, 9, 10, 11) the bag still switches, but the
				// depth is kept and the handler stops here.
				if (g_info.depth != 4
						&& g_info.depth != 9
						&& g_info.depth != 10
						&& g_info.depth != 11) {
					if (g_info.depth != 0) {
						g_info.depth = 0;
						g_openArrow1 = 0;
						g_openArrow2 = 0;
					}
				} else {
					return;
				}
			} 
		}
	}
	
	// scroll handle of the description panel
	if (g_info.depth > 0
			&& InfoInven_Y > 262
			&& szutil.szPtInTouch(x, y,
					szutil.g_dw - Img_InfoInven[10].getWidth(),
					szutil.g_dh - Img_InfoInven[10].getHeight() + 20,
					Img_InfoInven[10].getWidth(),
					Img_InfoInven[11].getHeight())) {
			// This does not return, so the same touch still reaches the grid and buttons below.
			// InfoInven_touchY is the drag start.
			InfoInven_slide = true ;
			InfoInven_touchY = y ;
			if(GlobalClass.screen_320)
				screen_320E = true;
	}
	
	if (g_info.depth == 0 || g_info.depth == 1 || g_info.depth == 2) {
		// sort button
		if (szutil.szPtInTouch(x, y,
				15 + Img_InfoInven[3].getWidth() - 3
						- Img_InfoInven[6].getWidth(),
				20 + Img_INFOMENU[1].getHeight() + Img_InfoInven[0].getHeight() + Img_InfoInven[3].getHeight() - 4
						- Img_InfoInven[6].getHeight(),
				Img_InfoInven[6].getWidth(),
				Img_InfoInven[6].getHeight())) {
			
			InfoInven_neaten = true ;
		}

		// item grid of the selected bag (3 rows of 8 slots)
		if (x >= 15 + Img_InfoInven[4].getWidth() / 2 + 4
				&& x <= 15 + Img_InfoInven[4].getWidth() / 2 + 4
						+ Img_InfoInven[4].getWidth() * 8
				&& y >= 20 + Img_INFOMENU[1].getHeight() + 5
						+ Img_InfoInven[0].getHeight()
				&& y <= 20 + Img_INFOMENU[1].getHeight() + 5
						+ Img_InfoInven[0].getHeight()
						+ Img_InfoInven[4].getHeight() * 3) {

			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 8; j++) {
					if (szutil.szPtInTouch(x,y,
							15 + Img_InfoInven[4].getWidth() / 2 + 4 + Img_InfoInven[4].getWidth() * j,
							20 + Img_INFOMENU[1].getHeight() + 5 + Img_InfoInven[0].getHeight()+ Img_InfoInven[4].getHeight() * i,
							Img_InfoInven[4].getWidth(), Img_InfoInven[4].getHeight()))
					{
						// Slot index is row * 8 + column, so it runs 0..23. For example, row 2,
						// column 5 gives 21.
						invenPos = (short) (i * 8 + j);
					}
				}
			}

			InfoInven_slideY = 0;
			InfoInven_saveY = 0;
			InfoInven_slideY1 = 0;
			InfoInven_Y = 0;

			g_info.cursor3 = invenPos;
			// Picking a slot from depth 0 or 2 switches to the item detail (depth 1) in bag view.
			// Depth 1 just moves the cursor.
			if (g_info.depth == 0 || g_info.depth == 2) {
				g_info.view = 0;
				g_info.depth = 1;
				g_info.term2 = 7;
			}

			if(GlobalClass.screen_320) {
				if(pMC.g_hero.inven[g_info.cursor2].cnt[g_info.cursor3] != 0)
					screen_320E = true;
			}
		}

		// action buttons for the selected item
		if ((g_info.depth == 1 || g_info.depth == 2) && g_info.frame1 == -1) {
			short itemID = 0;

			// In collection view the item comes from collectId via cursor5. Otherwise it comes
			// from the bag via cursor2 and cursor3.
			if (g_info.view == 1) {
				itemID = pMC.g_hero.collectId[g_info.cursor5];
			} else {
				itemID = pMC.g_hero.inven[g_info.cursor2].id[g_info.cursor3];
			}

			if (g_info.view == 0) {
				if (pMC.g_hero.inven[g_info.cursor2].cnt[g_info.cursor3] != 0) {
					// Kind 9 items with id 185 or above get three buttons, and touch2 is tested
					// first. Every other item gets only touch1 and touch3.
					if (g_item[itemID].kind == 9
							&& itemID >= 185) {

						System.out.println("1111111111111111111111111111111111");
						// Each button's hit box is 20 pixels taller than its image.
						if (szutil.szPtInTouch(x, y,
								szutil.g_dw - Img_InfoInven[10].getWidth() + Img_InfoInven[10].getWidth() / 2
										- Img_InfoInven[20].getWidth() / 2,
								szutil.g_dh - Img_InfoInven[15].getHeight() / 2
										- Img_InfoInven[20].getHeight() / 2,
								Img_InfoInven[20].getWidth(),
								Img_InfoInven[20].getHeight() + 20)) {
							
							System.out.println("2222222222222222222222222222222222222");
							InfoInven_touch2 = true ;
							if(GlobalClass.screen_320)
								screen_320E = true;
							return;
						} else {
							if (szutil.szPtInTouch(x, y,
									szutil.g_dw - Img_InfoInven[10].getWidth() + Img_InfoInven[15].getWidth() / 2
											- Img_InfoInven[18].getWidth() / 2,
									szutil.g_dh - Img_InfoInven[15].getHeight() / 2
											- Img_InfoInven[18].getHeight() / 2,
									Img_InfoInven[18].getWidth(),
									Img_InfoInven[18].getHeight() + 20)) {
								InfoInven_touch1 = true ;
								if(GlobalClass.screen_320)
									screen_320E = true;
								return;
							} else if (szutil.szPtInTouch(x, y,
									szutil.g_dw - Img_InfoInven[15].getWidth() / 2
											- Img_InfoInven[21].getWidth() / 2,
									szutil.g_dh - Img_InfoInven[15].getHeight() / 2
											- Img_InfoInven[21].getHeight() / 2,
									Img_InfoInven[19].getWidth(),
									Img_InfoInven[19].getHeight() + 20)) {
								InfoInven_touch3 = true ;
								if(GlobalClass.screen_320)
									screen_320E = true;
								return;
							}
					        
						}
					} else {
						if (szutil.szPtInTouch(x, y,
										szutil.g_dw - Img_InfoInven[10].getWidth() + Img_InfoInven[15].getWidth() / 2
												- Img_InfoInven[18].getWidth() / 2,
										szutil.g_dh - Img_InfoInven[15].getHeight() / 2
												- Img_InfoInven[18].getHeight() / 2,
										Img_InfoInven[18].getWidth(),
										Img_InfoInven[18].getHeight() + 20)) {
							InfoInven_touch1 = true ;
							if(GlobalClass.screen_320)
								screen_320E = true;
							return;
						} else if (szutil.szPtInTouch(x, y,
								szutil.g_dw - Img_InfoInven[15].getWidth() / 2
										- Img_InfoInven[21].getWidth() / 2,
								szutil.g_dh - Img_InfoInven[15].getHeight() / 2
										- Img_InfoInven[21].getHeight() / 2,
								Img_InfoInven[19].getWidth(),
								Img_InfoInven[19].getHeight() + 20)) {
							InfoInven_touch3 = true ;
							if(GlobalClass.screen_320)
								screen_320E = true;
							return;
						}
						
					}
				}
			} else {
				// In collection view only ids 218, 220 and 222 offer the touch2 button.
				if (pMC.g_hero.collectId[g_info.cursor5] == 218 
						|| pMC.g_hero.collectId[g_info.cursor5] == 220	
						|| pMC.g_hero.collectId[g_info.cursor5] == 222) {

				if (szutil.szPtInTouch(x, y,
									szutil.g_dw - Img_InfoInven[10].getWidth() + Img_InfoInven[10].getWidth() / 2
											- Img_InfoInven[20].getWidth() / 2,
									szutil.g_dh - Img_InfoInven[15].getHeight() / 2
											- Img_InfoInven[20].getHeight() / 2,
									Img_InfoInven[20].getWidth(),
									Img_InfoInven[20].getHeight() + 20)) {
						InfoInven_touch2 = true ;
						if(GlobalClass.screen_320)
							screen_320E = true;
						return;
					}
				}
			}
		}
	}

	// collection strip at the bottom (7 visible slots with scroll arrows)
	if (g_info.depth == 0 || g_info.depth == 1 || g_info.depth == 2) {
		// The strip covers 7 slots, from i = -3 to 3, around x = Img_InfoInven[8].getWidth() / 2 +
		// 5. With an 8-image width of 200 and slots 30 wide, it spans x 15..225.
		if (x >= Img_InfoInven[8].getWidth() / 2 + 5
				- Img_InfoInven[4].getWidth() * 3
				&& x <= Img_InfoInven[8].getWidth() / 2
						+ 5 + Img_InfoInven[4].getWidth() * 4
				&& y >= szutil.g_dh - Img_InfoInven[4].getHeight()
				&& y <= szutil.g_dh) {

			for (int i = -3; i < 4; i++) {
				if (szutil.szPtInTouch(x, y,
						Img_InfoInven[8].getWidth() / 2 + 5
								+ Img_InfoInven[4].getWidth() * i,
						szutil.g_dh - Img_InfoInven[4].getHeight(),
						Img_InfoInven[4].getWidth(),
						Img_InfoInven[4].getHeight())) {

					// This maps -3..3 to 0..6, and the visible offset is added to scroll to get
					// the collection index.
					invenPos = (short) (i + 3);

					InfoInven_slideY = 0;
					InfoInven_saveY = 0;
					InfoInven_slideY1 = 0;
					InfoInven_Y = 0;

					// With an empty collection the depth is left unchanged, but offsets are still
					// reset and the touch is consumed.
					if (invenPos != -1 && pMC.g_hero.collectCount > 0) {
						g_info.depth = 2;
						g_info.view = 1;
						g_info.frame1 = -1;
						g_info.cursor5 = g_info.scroll + invenPos;

					}
					if (GlobalClass.screen_320) {
						if (pMC.g_hero.collectId[g_info.cursor5] != 0)
							screen_320E = true;
					}

					return;

				}
			}

		}
		// The left arrow only works while something is scrolled off to the left.
		if (g_info.scroll > 0
				&& szutil.szPtInTouch(x, y,
						Img_InfoInven[8].getWidth() / 2 - (Img_InfoInven[4].getWidth() + 3) * 8 / 2,
						szutil.g_dh - Img_InfoInven[4].getHeight(), Img_InfoInven[24].getWidth() * 2,
						Img_InfoInven[4].getHeight())) {
			scaleL = 2.0f;
			scaleR = 1.0f;
			if (g_info.scroll > 0) {
				g_info.scroll--;

			}
			return;
		}
		// The right arrow is active while the last visible slot (scroll + 6) is before the last
		// item. With 10 items, scroll stops at 3.
		if (g_info.scroll + 6 < pMC.g_hero.collectCount - 1
				&& szutil.szPtInTouch(x, y,
						Img_InfoInven[8].getWidth() / 2 + (Img_InfoInven[4].getWidth() + 4) * 7 / 2,
						szutil.g_dh - Img_InfoInven[4].getHeight(), Img_InfoInven[24].getWidth() * 2,
						Img_InfoInven[8].getHeight())) {
			scaleR = 2.0f;
			scaleL = 1.0f;
			g_info.scroll++;
			return;
		}
	}

	// target item selection
	if (g_info.depth == 4 || g_info.depth == 9 || g_info.depth == 10
			|| g_info.depth == 11) {
		// This is the same 3x8 grid, but the pick goes to cursor5 and is read as a slot of bag
		// cursor2, not as a collection index.
		if (x >= 15 + Img_InfoInven[4].getWidth() / 2 + 4
				&& x <= 15 + Img_InfoInven[4].getWidth() / 2 + 4
						+ Img_InfoInven[4].getWidth() * 8
				&& y >= Img_InfoInven[0].getHeight()
						+ Img_INFOMENU[1].getHeight() + 5 + 20
				&& y <= Img_INFOMENU[1].getHeight() + 5
						+ Img_InfoInven[0].getHeight() + 20
						+ Img_InfoInven[4].getHeight() * 3) {

			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 8; j++) {
					if (szutil.szPtInTouch(x,y,
							15 + Img_InfoInven[4].getWidth() / 2 + 4 + Img_InfoInven[4].getWidth() * j,
							Img_INFOMENU[1].getHeight() + 5 + Img_InfoInven[0].getHeight()
									+ Img_InfoInven[4].getHeight() * i + 20,
							Img_InfoInven[4].getWidth(), Img_InfoInven[4].getHeight())) {

						invenPos = (short) (i * 8 + j);

					}
				}
			}

			InfoInven_slideY = 0;
			InfoInven_saveY = 0;
			InfoInven_slideY1 = 0;
			InfoInven_Y = 0;

			if (invenPos != -1) {
				g_info.cursor5 = invenPos;
				if (GlobalClass.screen_320) {
					if(pMC.g_hero.inven[g_info.cursor2].cnt[g_info.cursor5] != 0)
						screen_320E = true;
				}
			}
		}

		if (szutil.szPtInTouch(x, y,
				szutil.g_dw - Img_InfoInven[10].getWidth() + Img_InfoInven[15].getWidth() / 2
						- Img_InfoInven[18].getWidth() / 2,
				szutil.g_dh - Img_InfoInven[15].getHeight() / 2
						- Img_InfoInven[18].getHeight() / 2,
				Img_InfoInven[18].getWidth(),
				Img_InfoInven[18].getHeight() + 20)) {
			InfoInven_touch1 = true ;
			if(GlobalClass.screen_320)
				screen_320E = true;
			return;
		}
	}

	// Depth 5 consumes every touch. Only the 60x20 box below the centre acts.
	if (g_info.depth == 5) {
		if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 29, szutil.g_grp.hh + 26, 60, 20)) {
			handleInfoInven(-5);
		}

		return;
	}
	// socket selection
	if (g_info.depth == 6) {		
		if (szutil.szPtInTouch(x,y,
				g_openStartX,
				g_openStartY + 77,
				Img_InfoInven[4].getWidth(), 
				Img_InfoInven[4].getHeight())) {
			invenPos = 0;
		} else if (szutil.szPtInTouch(x,y,
				g_openStartX + Img_InfoInven[4].getWidth(),
				g_openStartY + 77,
				Img_InfoInven[4].getWidth(), Img_InfoInven[4].getHeight())) {
			invenPos = 1; 
		} else if (szutil.szPtInTouch(x,y,
				g_openStartX + Img_InfoInven[4].getWidth() * 2,
				g_openStartY + 77,
				Img_InfoInven[4].getWidth(), Img_InfoInven[4].getHeight())) {
			invenPos = 2;
		}

		// A socket pick is kept only if the item has that many sockets. Otherwise temp keeps its
		// earlier value.
		if (invenPos != -1 && invenPos < pMC.g_hero.inven[g_info.cursor2].socket[g_info.cursor5]) {
			g_info.temp = invenPos;
		}
		
		if (szutil.szPtInTouch(x, y, szutil.g_dw - Img_InfoInven[10].getWidth()
				+ Img_InfoInven[15].getWidth() / 2
				- Img_InfoInven[18].getWidth() / 2, szutil.g_dh
				- Img_InfoInven[15].getHeight() / 2
				- Img_InfoInven[18].getHeight() / 2, Img_InfoInven[18]
				.getWidth(), Img_InfoInven[18].getHeight() + 20)) {
			InfoInven_touch1 = true ;
		}
		// Depth 6 sets the flag on every touch, hit or not.
		if (GlobalClass.screen_320) {
			screen_320E = true;
		}
		return;
	}
	// skill slot assignment
	if (g_info.depth == 7) {
		if (Skillcount <= 0 && g_info.frame1 == 0) {
			short itemID = 0;
			if (g_info.view == 0) {
				itemID = pMC.g_hero.inven[g_info.cursor2].id[g_info.cursor3];
			} else {
				itemID = pMC.g_hero.collectId[g_info.cursor5];
			}

			if (szutil.szPtInTouch(x, y, szutil.g_dw / 2 - pMC.touch.touchimg[7].getWidth() / 2 - 2,
					szutil.g_dh - pMC.touch.touchimg[7].getHeight() - 20 - g_imgIcon[g_item[itemID].icon].getHeight(), 30, 30)) {
				Skilleffect = true ;
				return;
			}

			for (int i = 0; i < 8; i++) {

				// Skill_round holds x,y pairs, with slot i at [2i] and [2i+1], so it needs 16
				// entries.
				if (szutil.szPtInTouch(x, y, Skill_round[i * 2], Skill_round[i * 2 + 1],
						pMC.touch.touchimg[7].getWidth(), pMC.touch.touchimg[7].getHeight())) {
					SkillEffect = i;
					if (g_info.view == 0) {
						// Source 2 is a bag slot (bag, slot). Source 3 is a collection entry, with
						// -1 for the bag.
						doInputSkillSlot(i, pMC.g_hero.inven[g_info.cursor2].id[g_info.cursor3], 2,
								(short) g_info.cursor2, (short) g_info.cursor3);
					} else {
						doInputSkillSlot(i, pMC.g_hero.collectId[g_info.cursor5], 3, -1,
								(short) g_info.cursor5);
					}
					g_info.frame1 = 12;

					return;
				}
			}
		}

		return;
	}

	if (g_info.depth == 8) {
		// bw and bh are the centre minus (89, 58), so this box starts at (hw - 34, hh + 34).
		if (szutil.szPtInTouch(x, y, bw + 55,
				bh + 92, 66, 20)) {
			handleInfoInven(-5);
		}
	}
}
}
