package com.lanbevio.guardGame;

import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Image;

/**
 * Touch handling for the info screens: a six-tab bar (cursor1 0..5) and the quest page, with pMC
 * holding the shared game state.
 */
class maingame {
	
	Quest[] g_quest;
	TempSave g_temp;
	InfoKey g_info;
	Image[] g_imgInfo;

	boolean screen_320B;
	int SkillMove_Y;
	int SkillMove_Y1;
	boolean InfoInven_slide; // 是否滑动
	int InfoInven_slideY;
	int InfoInven_touchY; // 按下时Y
	int InfoInven_slideY1;
	int InfoInven_Y;
	int InfoInven_saveY;
	boolean SkillChoice_Touch1;
	boolean SkillChoice_Touch3;
	int SkillChoice;
	int InfoQuest_X;
	boolean InfoQuest_E;
	boolean InfoQuest_EF;
	boolean InfoQuest_delete;
	Image[] Img_INFOMENU;
	Image[] Img_InfoEquip;
	Image[] Img_InfoQuest;
	MainCanvas pMC;

	/**
	 * Tab bar hit test. Unselected tabs are Img_INFOMENU[0] wide and the selected tab is
	 * Img_INFOMENU[1] wide. Tabs left of the selection start at w0*i, and tabs right of it start
	 * at w1 + w0*i, where i counts the other tabs. Returns true when a tab took the touch, so the
	 * caller stops there.
	 */
	boolean handleTouchInfoMenu(int x, int y) {
		int i;
		switch (g_info.cursor1) {
		case 0: 
			for(i = 0; i < 5; i++) {
				if(szutil.szPtInTouch(x, y, Img_INFOMENU[1].getWidth() + Img_INFOMENU[0].getWidth()*i, 0, Img_INFOMENU[0].getWidth()
						, Img_INFOMENU[1].getHeight() + 10)) {
					int j;
					// Leaving tab 0 is refused while any of the first four g_temp.stat entries is
					// positive. Depth and cursor3 are set instead, and returning false lets the
					// caller go on handling the touch.
					for(j=0; j<4; j++)
						if(g_temp.stat[j] > 0) {
							g_info.depth = 1;
							g_info.cursor3 = 0;
							return false;
						}
					if(j == 4) {
						g_info.cursor1 = i + 1;
						pMC.g_gameState = 32;
						// cursor1 is assigned first so that the saved state records the newly
						// chosen tab.
						pMC.g_gameState_save = g_info.cursor1;
						handleInfoMenu(-5);
						return true;
					}
				}
			}
			
			break;
		case 1:
			if(szutil.szPtInTouch(x, y, 0, 0, Img_INFOMENU[0].getWidth(), Img_INFOMENU[1].getHeight() + 10)) {
				g_info.cursor1 = 0;
				// The scroll positions are zeroed so the new tab opens at its top.
				InfoInven_slideY = 0;
				InfoInven_saveY = 0;
				InfoInven_slideY1 = 0;
				InfoInven_Y = 0;
				pMC.g_gameState = 32;
				pMC.g_gameState_save = g_info.cursor1;
				handleInfoMenu(-5);
				return true;
			}
			for(i = 1; i < 5; i++) {
				if(szutil.szPtInTouch(x, y, Img_INFOMENU[1].getWidth() + Img_INFOMENU[0].getWidth()*i, 0, Img_INFOMENU[0].getWidth()
						, Img_INFOMENU[1].getHeight() + 10)) {
					g_info.cursor1 = i + 1;
					InfoInven_slideY = 0;
					InfoInven_saveY = 0;
					InfoInven_slideY1 = 0;
					InfoInven_Y = 0;
					pMC.g_gameState = 32;
					pMC.g_gameState_save = g_info.cursor1;
					handleInfoMenu(-5);
					return true;
				}
			}
			
			break;
		case 2:
			if(szutil.szPtInTouch(x, y, 0, 0, Img_INFOMENU[0].getWidth(), Img_INFOMENU[1].getHeight() + 10)) {
				g_info.cursor1 = 0;
				InfoInven_slideY = 0;
				InfoInven_saveY = 0;
				InfoInven_slideY1 = 0;
				InfoInven_Y = 0;
				pMC.g_gameState = 32;
				pMC.g_gameState_save = g_info.cursor1;
				handleInfoMenu(-5);
				return true;
			}
			
			if(szutil.szPtInTouch(x, y, Img_INFOMENU[0].getWidth(), 0, Img_INFOMENU[0].getWidth(), Img_INFOMENU[1].getHeight() + 10)) {
				g_info.cursor1 = 1;
				InfoInven_slideY = 0;
				InfoInven_saveY = 0;
				InfoInven_slideY1 = 0;
				InfoInven_Y = 0;
				pMC.g_gameState = 32;
				pMC.g_gameState_save = g_info.cursor1;
				handleInfoMenu(-5);
				return true;
			}
			for(i = 2; i < 5; i++) {
				if(szutil.szPtInTouch(x, y, Img_INFOMENU[1].getWidth() + Img_INFOMENU[0].getWidth()*i, 0, Img_INFOMENU[0].getWidth()
						, Img_INFOMENU[1].getHeight() + 10)) {
					g_info.cursor1 = i + 1;
					InfoInven_slideY = 0;
					InfoInven_saveY = 0;
					InfoInven_slideY1 = 0;
					InfoInven_Y = 0;
					pMC.g_gameState = 32;
					pMC.g_gameState_save = g_info.cursor1;
					handleInfoMenu(-5);
					return true;
				}
			}
			
			break;
		case 3:
			for(i = 0; i < 3; i++) {
				if(szutil.szPtInTouch(x, y, Img_INFOMENU[0].getWidth()*i, 0, Img_INFOMENU[0].getWidth(), Img_INFOMENU[1].getHeight() + 10)) {
					g_info.cursor1 = i;
					pMC.g_gameState = 32;
					pMC.g_gameState_save = g_info.cursor1;
					handleInfoMenu(-5);
					SkillMove_Y = 0;
					SkillMove_Y1 = 0;
					SkillChoice = 0;
					SkillChoice_Touch1 = false ;
					SkillChoice_Touch3 = false;
					return true;
				}
			}
			for(i = 3; i < 5; i++) {
				if(szutil.szPtInTouch(x, y, Img_INFOMENU[1].getWidth() + Img_INFOMENU[0].getWidth()*i, 0, Img_INFOMENU[0].getWidth()
						, Img_INFOMENU[1].getHeight() + 10)) {
					g_info.cursor1 = i + 1;
					pMC.g_gameState = 32;
					pMC.g_gameState_save = g_info.cursor1;
					handleInfoMenu(-5);
					SkillMove_Y = 0;
					SkillMove_Y1 = 0;
					SkillChoice = 0;
					SkillChoice_Touch1 = false ;
					SkillChoice_Touch3 = false;
					return true;
				}
			}
			
			break;
		case 4:
			for(i = 0; i < 4; i++) {
				if(szutil.szPtInTouch(x, y, Img_INFOMENU[0].getWidth()*i, 0, Img_INFOMENU[0].getWidth(), Img_INFOMENU[1].getHeight() + 10)) {
					g_info.cursor1 = i;
					pMC.g_gameState = 32;
					pMC.g_gameState_save = g_info.cursor1;
					handleInfoMenu(-5);
					InfoQuest_E = false;
					InfoQuest_X = 0;
					InfoInven_slideY = 0;
					InfoInven_saveY = 0;
					InfoInven_slideY1 = 0;
					InfoInven_Y = 0;
					return true;
				}
			}
			// The loop above leaves i at 4, so this is the one tab right of the selection, giving
			// cursor1 5.
			if(szutil.szPtInTouch(x, y, Img_INFOMENU[1].getWidth() + Img_INFOMENU[0].getWidth()*i, 0, Img_INFOMENU[0].getWidth()
					, Img_INFOMENU[1].getHeight() + 10)) {
				g_info.cursor1 = i + 1;
				pMC.g_gameState = 32;
				pMC.g_gameState_save = g_info.cursor1;
				handleInfoMenu(-5);
				InfoQuest_E = false;
				InfoQuest_X = 0;
				InfoInven_slideY = 0;
				InfoInven_saveY = 0;
				InfoInven_slideY1 = 0;
				InfoInven_Y = 0;
				return true;
			}
			
			break;
		case 5:
			for(i = 0; i < 5; i++) {
				if(szutil.szPtInTouch(x, y, Img_INFOMENU[0].getWidth()*i, 0, Img_INFOMENU[0].getWidth(), Img_INFOMENU[1].getHeight() + 10)) {
					g_info.cursor1 = i;
					pMC.g_gameState = 32;
					pMC.g_gameState_save = g_info.cursor1;
					handleInfoMenu(-5);
					return true;
				}
			}
			
			break;
		}
		return false;
	}
	void handleTouchInfoQuest(int x, int y) {
		// -1 means neither dialog button was hit.
		int i = -1;
		if(g_info.view == 0) {
			if(handleTouchInfoMenu(x, y)) {
				return;
			}
			// In view 0 the touch goes on past the tab bar and back tests into the quest page
			// below.
			Touch_PressedBack(x, y);
		}
		// On 320 screens screen_320B starts false unless InfoQuest_X is positive, and any hit
		// below sets it true.
		if(GlobalClass.screen_320) { screen_320B = false; if(InfoQuest_X > 0) screen_320B = true; }
		if(g_info.view == 1) {
			if(szutil.szPtInTouch(x, y, szutil.g_grp.hw - 67, szutil.g_grp.hh + 17, 70, 40)) i = 0;
			else if(szutil.szPtInTouch(x, y, szutil.g_grp.hw + 12, szutil.g_grp.hh + 17, 70, 40)) i = 1;
			if(i != -1) {
				// The first tap on a button selects it, and a second tap on the selected button
				// confirms it.
				if(i == g_info.cursor4) handleInfoQuest(-5); else g_info.cursor4 = i;
				if(GlobalClass.screen_320) screen_320B = true;
			}
		}else {
			if(szutil.szPtInTouch(x, y, 5 - InfoQuest_X, Img_INFOMENU[1].getHeight() + 20, Img_InfoQuest[0].getWidth(), Img_InfoQuest[0].getHeight())) {
				g_info.depth = 0;
				g_info.cursor2 = 0;
				if(GlobalClass.screen_320) screen_320B = true;
			}
//任务选择
			if(szutil.szPtInTouch(x, y, Img_InfoQuest[2].getWidth() / 2 + 20 - Img_InfoQuest[4].getWidth() / 2 - InfoQuest_X
					, szutil.g_grp.hh + 11, Img_InfoQuest[4].getWidth() - 40, Img_InfoQuest[4].getHeight()) && pMC.g_hero.questingCnt > 1) {
				// Rows are 20 px apart from hh+11, and row k sets cursor2 to k only when
				// questingCnt exceeds k, so empty rows ignore taps. Example: questingCnt 3 enables
				// rows 1 and 2 only.
				g_info.cursor2 = 1;
				g_info.depth = 1;
				if(GlobalClass.screen_320) screen_320B = true;
			}else if(szutil.szPtInTouch(x, y, Img_InfoQuest[2].getWidth() / 2 + 20 - Img_InfoQuest[4].getWidth() / 2 - InfoQuest_X
					, szutil.g_grp.hh + 11 + 20, Img_InfoQuest[4].getWidth() - 40, Img_InfoQuest[4].getHeight()) && pMC.g_hero.questingCnt > 2) {
				g_info.cursor2 = 2;
				g_info.depth = 1;
				if(GlobalClass.screen_320) screen_320B = true;
			}else if(szutil.szPtInTouch(x, y, Img_InfoQuest[2].getWidth() / 2 + 20 - Img_InfoQuest[4].getWidth() / 2 - InfoQuest_X
					, szutil.g_grp.hh + 11 + 40, Img_InfoQuest[4].getWidth() - 40, Img_InfoQuest[4].getHeight()) && pMC.g_hero.questingCnt > 3) {
				g_info.cursor2 = 3;
				g_info.depth = 1;
				if(GlobalClass.screen_320) screen_320B = true;
			}else if(szutil.szPtInTouch(x, y, Img_InfoQuest[2].getWidth() / 2 + 20 - Img_InfoQuest[4].getWidth() / 2 - InfoQuest_X
					, szutil.g_grp.hh + 11 + 60, Img_InfoQuest[4].getWidth() - 40, Img_InfoQuest[4].getHeight()) && pMC.g_hero.questingCnt > 4) {
				g_info.cursor2 = 4;
				g_info.depth = 1;
				if(GlobalClass.screen_320) screen_320B = true;
			}else if(szutil.szPtInTouch(x, y, Img_InfoQuest[2].getWidth() / 2 + 20 - Img_InfoQuest[4].getWidth() / 2 - InfoQuest_X
					, szutil.g_grp.hh + 11 + 80, Img_InfoQuest[4].getWidth() - 20, Img_InfoQuest[4].getHeight()) && pMC.g_hero.questingCnt > 5) {
				g_info.cursor2 = 5;
				g_info.depth = 1;
				if(GlobalClass.screen_320) screen_320B = true;
			}
			
			// InfoQuest_E is set by the reward slots further down, so these two targets respond
			// only from the next touch on.
			if(InfoQuest_E && szutil.szPtInTouch(x, y, szutil.g_dw - Img_InfoQuest[9].getWidth() / 2 - Img_InfoQuest[13].getWidth() / 2 + Img_InfoQuest[9].getWidth() - InfoQuest_X + 18
					, szutil.g_dh - Img_InfoQuest[13].getHeight(), Img_InfoQuest[13].getWidth(), Img_InfoQuest[13].getHeight())) {
				InfoQuest_EF = true;
				if(GlobalClass.screen_320) screen_320B = true;
			}
			
			// The slider can be grabbed only when InfoInven_Y exceeds 262, and the touch y is kept
			// as the drag origin.
			if(InfoQuest_E && InfoInven_Y > 262 && szutil.szPtInTouch(x, y, szutil.g_dw - Img_InfoQuest[9].getWidth() + Img_InfoQuest[9].getWidth() - InfoQuest_X + 18
					, szutil.g_dh - Img_InfoQuest[9].getHeight() + 20, Img_InfoEquip[9].getWidth(), Img_InfoQuest[10].getHeight())) {
				InfoInven_slide = true;
				InfoInven_touchY = y;
				if(GlobalClass.screen_320) screen_320B = true;
			}
			
			// Depth is read after the row tests above, so a row chosen by this touch is already
			// handled as depth 1 here.
			if(g_info.depth == 0) {
				int x0 = szutil.g_grp.hw - 50;
				int y0 = szutil.g_grp.hh + 40;
				// Depth 0 shows questingId[0]. Its three reward slots sit 30 px apart after the
				// drawn width of the label string, and they are tested only when it has items.
				if(g_quest[pMC.g_hero.questingId[0]].itemCount > 0)
				for(i = 0; i < 3; i++) {
					if(szutil.szPtInTouch(x, y, szutil.g_dw - Img_InfoQuest[7].getWidth() + 10 + szutil.g_theApp.stringWidth("- \u5956\u52b1 -") + i * 30 - InfoQuest_X, y0 + 8, g_imgInfo[9].getWidth(), g_imgInfo[9].getHeight())) {
						g_info.cursor3 = i;
						InfoQuest_E = true;
						if(GlobalClass.screen_320) screen_320B = true;
						return;
					}
				}
			}else if(g_info.depth == 1) {
				// The up arrows on both sides of the list use the top half of Img_InfoQuest[8],
				// and the down arrows use the bottom half.
				if(szutil.szPtInTouch(x, y, Img_InfoQuest[2].getWidth() / 2 + 5 - Img_InfoQuest[4].getWidth() / 2 - Img_InfoQuest[8].getWidth() - InfoQuest_X
						, szutil.g_grp.hh + 17, Img_InfoQuest[8].getWidth(), Img_InfoQuest[8].getHeight() / 2)) {
					// cursor2 stays in 1..5 inside a five-row window. Moving above the top row
					// scrolls back instead, never below scroll 0.
					g_info.cursor2--;
					if(g_info.cursor2 < 1) {
						if(g_info.scroll > 0) g_info.scroll--;
						g_info.cursor2 = 1;
					}
					if(GlobalClass.screen_320) screen_320B = true;
				}else
				if(szutil.szPtInTouch(x, y, Img_InfoQuest[2].getWidth() / 2 + 5 + Img_InfoQuest[4].getWidth() / 2 - InfoQuest_X
						, szutil.g_grp.hh + 17, Img_InfoQuest[8].getWidth(), Img_InfoQuest[8].getHeight() / 2)) {
					g_info.cursor2--;
					if(g_info.cursor2 < 1) {
						if(g_info.scroll > 0) g_info.scroll--;
						g_info.cursor2 = 1;
					}
					if(GlobalClass.screen_320) screen_320B = true;
				}else if(szutil.szPtInTouch(x, y, Img_InfoQuest[2].getWidth() / 2 + 5 - Img_InfoQuest[4].getWidth() / 2 - Img_InfoQuest[8].getWidth() - InfoQuest_X
						, szutil.g_grp.hh + 17 + Img_InfoQuest[8].getHeight() / 2, Img_InfoQuest[8].getWidth(), Img_InfoQuest[8].getHeight() / 2)) {
					// Moving past row 5 scrolls the window while entries remain; otherwise cursor2
					// is capped at questingCnt - 1. Example: questingCnt 8, scroll 0, cursor2 5
					// becomes scroll 1, cursor2 5, showing entry 6.
					g_info.cursor2++;
					if(g_info.cursor2 > 5) {
						if(g_info.scroll + (g_info.cursor2 - 1) < pMC.g_hero.questingCnt - 1) g_info.scroll++;
						g_info.cursor2 = 5;
					}else if(g_info.cursor2 > pMC.g_hero.questingCnt - 1) {
						g_info.cursor2 = pMC.g_hero.questingCnt - 1;
					}
					
					if(GlobalClass.screen_320) screen_320B = true;
				}else if(szutil.szPtInTouch(x, y, Img_InfoQuest[2].getWidth() / 2 + 5 + Img_InfoQuest[4].getWidth() / 2 - InfoQuest_X
						, szutil.g_grp.hh + 17 + Img_InfoQuest[8].getHeight() / 2, Img_InfoQuest[8].getWidth(), Img_InfoQuest[8].getHeight() / 2)) {
					g_info.cursor2++;
					if(g_info.cursor2 > 5) {
						if(g_info.scroll + (g_info.cursor2 - 1) < pMC.g_hero.questingCnt - 1) g_info.scroll++;
						g_info.cursor2 = 5;
					}else if(g_info.cursor2 > pMC.g_hero.questingCnt - 1) {
						g_info.cursor2 = pMC.g_hero.questingCnt - 1;
					}
					
					if(GlobalClass.screen_320) screen_320B = true;
				}else {
					// The delete target follows the selected row, 20 px per row from hh+6.
					if(szutil.szPtInTouch(x, y, Img_InfoQuest[2].getWidth() / 2 + Img_InfoQuest[4].getWidth() / 2 - Img_InfoQuest[5].getWidth() - InfoQuest_X
							, szutil.g_grp.hh + 6 + (g_info.cursor2 - 1) * 20, Img_InfoQuest[6].getWidth()
						, Img_InfoQuest[6].getHeight())) {
						InfoQuest_delete = true;
						if(GlobalClass.screen_320) screen_320B = true;
					}
					
					// The selected entry is questingId[cursor2 + scroll].
					if(g_quest[pMC.g_hero.questingId[g_info.cursor2 + g_info.scroll]].itemCount > 0)
					for(i = 0; i < 3; i++) {
						if(szutil.szPtInTouch(x, y, szutil.g_dw - Img_InfoQuest[7].getWidth() + 10 + szutil.g_theApp.stringWidth("- \u5956\u52b1 -") + i * 30 - InfoQuest_X, szutil.g_grp.hh + 40 + 8, g_imgInfo[9].getWidth(), g_imgInfo[9].getHeight())) {
							g_info.cursor3 = i;
							InfoQuest_E = true;
							if(GlobalClass.screen_320) screen_320B = true;
							return;
						}
					}
				}
			}
		}
	}
}
