package com.lanbevio.guardGame;

class maingame {

	Count g_count;
	AniCount g_ani;
	Script[] g_script;
	InfoKey g_info;
	HitEffect[] g_effect;
	DemageAni[] g_demage;
	Mob[] g_mob;
	Item[] g_item;
	MainCanvas pMC;
	
	int g_nCurScript;
	boolean g_bScriptEx;
	MySprite g_sprInfoSub;
	MySprite g_sprSkill0;
	Quest[] g_quest;
	Dialogue g_dialog;

	void doEventTutorial() {

		if (g_ani.eventBlur != 0) {
			drawInfoSkill();
		}

		if (g_ani.shake > 0) {
			g_ani.shake--;
		}
		if (pMC.g_keyDelay>0) {
			pMC.g_keyDelay--;
		}
		if (g_ani.dashDelay>0) {
			g_ani.dashDelay--;
		}

		// A who value of 0 shows a plain centred dialog box. A value of 1 runs the tutorial step
		// chosen by param1, but only when param2 is 0, and then draws its box.
		if (g_script[g_nCurScript].who == 0) {

			int h, hh, hhh;
			h = 110;
			if (g_dialog.nCount == 1) {
				// The box height is 50 + 8 + 16*(nCount-1) + 10, with 16 px per dialog line; for 3
				// lines that gives 100. Any count outside 1..4 keeps the default of 110.
				h = 50+8+10;
			}
			else if (g_dialog.nCount == 2) {
				h = 50+24+10;
			}
			else if (g_dialog.nCount == 3) {
				h = 50+40+10;
			}
			else if (g_dialog.nCount == 4) {
				h = 50+56+10;
			}
			hh = szutil.g_grp.hh - 50;
			hhh = hh + (h>>1);
			// eventTerm2 counts down 2, 1, 0, so the box opens at a third, then half, then full
			// width. Text and the confirm button appear only at 0.
			if (g_ani.eventTerm2 == 2) {
				szutil.szDrawTransBlack(szutil.g_grp.hw - 29, hhh - (h/3>>1), 178/3, h/3, 12, szutil.g_grp.mainscreen);
			}
			else if (g_ani.eventTerm2 == 1) {
				szutil.szDrawTransBlack(szutil.g_grp.hw - 44, hhh - (h/2>>1), 178/2, h/2, 12, szutil.g_grp.mainscreen);
			}
			else if (g_ani.eventTerm2 == 0) {
				szutil.szDrawTransBlack(szutil.g_grp.hw - 89, hhh - (h>>1), 178, h, 12, szutil.g_grp.mainscreen);
				szutil.szDrawRect(szutil.g_grp.hw - 89, hhh - (h>>1), 178, h, 200, 200, 200, szutil.g_grp.mainscreen);
				szutil.szSetColor(255, 255, 0);
				szutil.szDrawString("\u6559\u7a0b", szutil.g_grp.hw, hh+10, 2, szutil.g_grp.mainscreen);
				szutil.szSetColor(200, 200, 200);
				for(int i=0;i<g_dialog.nCount;i++){
					szutil.szDrawString(g_dialog.dialog[i], szutil.g_grp.hw, hh+16+10+i*16, 2, szutil.g_grp.mainscreen);
				}
				if (g_sprInfoSub.ani_count == 0) {
					szutil.szLoadSprite(10, g_sprInfoSub);
				}
				szutil.szSetColor(255, 255, 255);
				szutil.szDrawSprite(g_sprInfoSub, szutil.g_grp.hw - 27, hhh+(h>>1)-25, 0, 0, true, szutil.g_grp.mainscreen);
				szutil.szDrawString("\u786e\u8ba4", szutil.g_grp.hw+1, hhh+(h>>1)-24, 2, szutil.g_grp.mainscreen);
			}

			if (g_ani.eventTerm2>0) {
				g_ani.eventTerm2--;
			}
		}else if (g_script[g_nCurScript].who == 1) {
			if (g_script[g_nCurScript].param2 == 0) {
				if (g_script[g_nCurScript].param1 == 1) {
					if (pMC.g_hero.kind == 0) {
						szutil.g_HeeoLutc.PlayLutoCriff();
					}
					else {
						szutil.g_HeeoLutc.PlayPinksPeil();
					}
					
					moveCamera(pMC.g_hero.x, pMC.g_hero.y, pMC.g_hero.move_d);
					
					// The pools are fixed at 64 damage slots and 20 effects, so g_demage and
					// g_effect must hold at least that many entries.
					for (int i = 0; i < 64; i++) {
						if (g_demage[i].term > 0) {
							g_demage[i].term--;
						}
					}
					for (int i = 0; i < 20; i++) {
						if (szutil.GET_FRAME(g_effect[i].frame) >= g_effect[i].maxFrame) {
							g_effect[i].state = false;
						}
					}
					for (int i = 0; i < g_count.mob; i++) {
						g_mob[i].term = 0;
						szutil.g_gbBoos.playEventMob(i);
					}
					

					if (pMC.g_hero.hp <= 0) {
						for (int i = 0; i < 20; i++) {
							g_effect[i].HitEffect_init(0);
						}
						for (int i = 0; i < 64; i++) {
							g_demage[i].DemageAni_init(0);
						}
						pMC.g_keyDelay = 0;
						g_ani.shake = 0;
						pMC.g_hero.action = 3;
						pMC.g_hero.move_d = 11;
						
						g_ani.shakeDist=pMC.g_hero.move_d;
						
						pMC.g_hero.hp = pMC.g_hero.maxhp;
						for (int i = 0; i < g_count.mob; i++) {
							g_mob[i].state = 3;
						}
						g_bScriptEx = false;
						g_ani.key_term=4;
						// When the hero dies, everything is reset, hp is refilled and the script
						// index steps back by one instead of advancing.
						g_nCurScript--;
					}else if (g_ani.eventTerm1 > 0) {
						g_ani.eventTerm1--;
					}
					else if (g_ani.eventTerm1 == 0) {
						// eventTerm1 is a countdown for surviving this step; if it is already 0 on
						// entry, the step completes on the first frame.
						for (int i = 0; i < 20; i++) {
							g_effect[i].HitEffect_init(0);
						}
						for (int i = 0; i < 64; i++) {
							g_demage[i].DemageAni_init(0);
						}
						pMC.g_keyDelay = 0;
						g_ani.shake = 0;
						for (int i = 0; i < g_count.mob; i++) {
							g_mob[i].state = 3;
						}
						pMC.g_hero.action = 3;
						pMC.g_hero.move_d = 11;
						
						g_ani.shakeDist=pMC.g_hero.move_d;
						
						pMC.g_hero.hp = pMC.g_hero.maxhp;
						
						g_bScriptEx = false;
						g_nCurScript++;
						g_ani.key_term=4;
					}

				}
				else if (g_script[g_nCurScript].param1 == 2) {
					if (pMC.g_hero.kind == 0) {
						szutil.g_HeeoLutc.PlayLutoCriff();
					}
					else {
						szutil.g_HeeoLutc.PlayPinksPeil();
					}
					
					moveCamera(pMC.g_hero.x, pMC.g_hero.y, pMC.g_hero.move_d);
					
					for (int i = 0; i < 64; i++) {
						if (g_demage[i].term > 0) {
							g_demage[i].term--;
						}
					}
					for (int i = 0; i < 20; i++) {
						if (szutil.GET_FRAME(g_effect[i].frame) >= g_effect[i].maxFrame) {
							g_effect[i].state = false;
						}
					}
					for (int i = 0; i < g_count.mob; i++) {
						g_mob[i].term = 0;
						szutil.g_gbBoos.playEventMob(i);
					}
					

					if (pMC.g_hero.hp <= 0) {
						for (int i = 0; i < 20; i++) {
							g_effect[i].HitEffect_init(0);
						}
						for (int i = 0; i < 64; i++) {
							g_demage[i].DemageAni_init(0);
						}
						pMC.g_keyDelay = 0;
						g_ani.shake = 0;
						pMC.g_hero.action = 3;
						pMC.g_hero.move_d = 11;
						
						g_ani.shakeDist=pMC.g_hero.move_d;
						
						pMC.g_hero.hp = pMC.g_hero.maxhp;
						for (int i = 0; i < g_count.mob; i++) {
							g_mob[i].state = 3;
						}
						g_bScriptEx = false;
						g_ani.key_term=4;
						g_nCurScript--;
					}else if (g_ani.eventTerm1 == 8) {
						for (int i = 0; i < 20; i++) {
							g_effect[i].HitEffect_init(0);
						}
						for (int i = 0; i < 64; i++) {
							g_demage[i].DemageAni_init(0);
						}
						pMC.g_keyDelay = 0;
						g_ani.shake = 0;
						for (int i = 0; i < g_count.mob; i++) {
							g_mob[i].state = 3;
						}
						pMC.g_hero.action = 3;
						pMC.g_hero.move_d = 11;
						
						g_ani.shakeDist=pMC.g_hero.move_d;
						
						pMC.g_hero.hp = pMC.g_hero.maxhp;
						
						g_ani.eventTerm1=0;
						g_bScriptEx = false;
						g_nCurScript++;
						g_ani.key_term=4;
					}

				}
				else if (g_script[g_nCurScript].param1 == 3) {
					if (pMC.g_hero.action == 6) {
						if (pMC.g_hero.term == 1) {
							// On the last dash frame the hero is pushed six times in a row.
							moveHero(12, false);
							moveHero(12, false);
							moveHero(12, false);
							moveHero(12, false);
							moveHero(12, false);
							moveHero(12, false);
						}
						else if (pMC.g_hero.term == 0) {
							pMC.g_hero.action = 3;
							pMC.g_keyDelay = 0;
							g_ani.dashDelay = 0;
							// The dash passes only if it covered more than 30 px along the axis it
							// faced: x for dir 0 and 4, y for dir 2 and 6. eventTerm1 is only a
							// flag here and is cleared at once.
							if(pMC.g_hero.dir==0 || pMC.g_hero.dir==4){
								if(szutil.szAbs(pMC.g_hero.x-g_ani.dashStartX)>30){
									g_ani.eventTerm1=1;
								}
							}else if(pMC.g_hero.dir==2 || pMC.g_hero.dir==6){
								if(szutil.szAbs(pMC.g_hero.y-g_ani.dashStartY)>30){
									g_ani.eventTerm1=1;
								}
							}
							if(g_ani.eventTerm1==1){
								g_ani.eventTerm1=0;
								g_bScriptEx=false;
								g_nCurScript++;
								g_ani.key_term=4;
								
							}
						}
						if (pMC.g_hero.term > 0) {
							pMC.g_hero.term--;
						}
					}
				}
				else if (g_script[g_nCurScript].param1 == 4) {
					// Because eventTerm1 is set just above, completion depends only on g_info.view
					// being -1. Completion advances the index by two, passing over the next
					// script.
					g_ani.eventTerm1 = 1;
					doLoadInfoItem(3);
					goInfoMenu1();
					pMC.touch.pointerSELECT = false;
					
					g_ani.eventBlur = 1;
					g_info.cursor1=3;
					
					if (g_ani.eventTerm1 == 1 && g_info.view==-1) {
						g_ani.eventTerm1 = 0;
						g_bScriptEx = false;
						g_nCurScript++;
						g_nCurScript++;
						g_ani.key_term=4;
					}
					
					// eventBlur was set to 1 above, so this branch always returns and the dialog
					// box below is not drawn for this step.
					if (g_ani.eventBlur != 0) {
						drawInfoSkill();
						return;
					}
				}
				else if (g_script[g_nCurScript].param1 == 5) {
					if (g_info.cursor1 == 3) {
						g_ani.eventTerm1 = 0;
						g_bScriptEx = false;
						g_nCurScript++;
						g_ani.key_term=4;
					}

				}
				else if (g_script[g_nCurScript].param1 == 6) {
					if (g_info.frame1 == 1) {
						g_ani.eventTerm1 = 1;
					}
					if (g_ani.eventTerm1 == 1) {
						// Leaving eventTerm1 at 2 instead of 0 changes which g_info.depth range
						// lowers the box at line 412.
						g_ani.eventTerm1=2;
						g_bScriptEx = false;
						g_nCurScript++;
						g_ani.key_term=4;
					}

				}
				else if (g_script[g_nCurScript].param1 == 7) {
					releaseStateInGame(32);
					
					g_ani.eventBlur=0;
					g_ani.eventTerm1 = 0;
					g_bScriptEx = false;
					g_nCurScript++;
					g_ani.key_term=4;
				}

				else if (g_script[g_nCurScript].param1 == 8) {
					if (pMC.g_hero.kind == 0) {
						szutil.g_HeeoLutc.PlayLutoCriff();
					}
					else {
						szutil.g_HeeoLutc.PlayPinksPeil();
					}
					
					moveCamera(pMC.g_hero.x, pMC.g_hero.y, pMC.g_hero.move_d);
					
					for (int i = 0; i < 64; i++) {
						if (g_demage[i].term > 0) {
							g_demage[i].term--;
						}
					}
					for (int i = 0; i < 20; i++) {
						if (szutil.GET_FRAME(g_effect[i].frame) >= g_effect[i].maxFrame) {
							g_effect[i].state = false;
						}
					}
					for (int i = 0; i < g_count.mob; i++) {
						g_mob[i].term = 0;
						szutil.g_gbBoos.playEventMob(i);
					}
					
					// The zoom eases back by 10 per frame until it is no longer above 100, and it
					// is held while skillWarming is 1.
					if(szutil.g_grp.zoom>100 && g_ani.skillWarming!=1){
						szutil.g_grp.zoom-=10;
					}
					
					
					System.out.println("g_ani.eventTerm1========================================="+g_ani.eventTerm1);
					
					if(g_ani.eventTerm1==1){
						// eventFrame1 is a countdown, and the step finishes only once it reaches
						// 0.
						if (g_ani.eventFrame1==0) {
							for (int i = 0; i < 20; i++) {
								g_effect[i].HitEffect_init(0);
							}
							for (int i = 0; i < 64; i++) {
								g_demage[i].DemageAni_init(0);
							}
							for(int i=0;i<18;i++){
								szutil.g_HeeoLutc.g_PinkSkill[i].PinkSkill_init(0);
							}
							for (int i = 0; i < g_count.mob; i++) {
								g_mob[i].state = 3;
							}
							
							g_ani.shake = 0;
							
							g_ani.eventTerm1=0;
							g_bScriptEx = false;
							g_nCurScript++;
							g_ani.key_term=4;
							
							szutil.szReleaseSprite(g_sprSkill0);
							
						}else{
							g_ani.eventFrame1--;
						}
					}

				}
			}

			// If a step above advanced g_nCurScript, this layout already reads the next script's
			// params in the same frame.
			int h, hh, hhh;
			h = 110;
			if (g_dialog.nCount == 1) {
				h = 50+8+10;
			}
			else if (g_dialog.nCount == 2) {
				h = 50+24+10;
			}
			else if (g_dialog.nCount == 3) {
				h = 50+40+10;
			}
			else if (g_dialog.nCount == 4) {
				h = 50+56+10;
			}
			if(g_script[g_nCurScript].param2==0){
				// A param2 of 0 means no confirm button, so the box is 24 px shorter; the button
				// is drawn only when param2 is 1.
				h-=24;
			}
			if(g_script[g_nCurScript].param3==0){
				hh = szutil.g_grp.hh-50-70;
			}else{
				hh = szutil.g_grp.hh-50-70;
			}
			// Steps 5 to 7 move the box lower, and step 7 moves it 70 px further when the info
			// menu depth is in range.
			if(g_script[g_nCurScript].param1==5||g_script[g_nCurScript].param1==6||g_script[g_nCurScript].param1==7){
				hh = szutil.g_grp.hh-80+50;
			}
			if(g_script[g_nCurScript].param1==7){
				if(g_ani.eventTerm1==0){
					if(g_info.depth>=4&&g_info.depth<=5){
						hh = szutil.g_grp.hh-80+50+70;
					}
				}else{
					if(g_info.depth>=3&&g_info.depth<=5){
						hh = szutil.g_grp.hh-80+50+70;
					}
				}
			}
			hhh = hh + (h>>1);
			if (g_ani.eventTerm2 == 2) {
				szutil.szDrawTransBlack(szutil.g_grp.hw - 29, hhh - (h/3>>1), 178/3, h/3, 8, szutil.g_grp.mainscreen);
			}
			else if (g_ani.eventTerm2 == 1) {
				szutil.szDrawTransBlack(szutil.g_grp.hw - 44, hhh - (h/2>>1), 178/2, h/2, 8, szutil.g_grp.mainscreen);
			}
			else if (g_ani.eventTerm2 == 0) {
				szutil.szDrawTransBlack(szutil.g_grp.hw - 89, hh, 178, h, 8, szutil.g_grp.mainscreen);
				szutil.szDrawRect(szutil.g_grp.hw - 89, hhh - (h>>1), 178, h, 200, 200, 200, szutil.g_grp.mainscreen);
				szutil.szSetColor(255, 255, 0);
				szutil.szDrawString("\u6559\u7a0b", szutil.g_grp.hw, hh+10, 2, szutil.g_grp.mainscreen);
				szutil.szSetColor(200, 200, 200);
				for(int i=0;i<g_dialog.nCount;i++){
					szutil.szDrawString(g_dialog.dialog[i], szutil.g_grp.hw, hh+16+10+i*16, 2, szutil.g_grp.mainscreen);
				}
				if (g_sprInfoSub.ani_count == 0) {
					szutil.szLoadSprite(10, g_sprInfoSub);
				}
				szutil.szSetColor(255, 255, 255);
				if(g_script[g_nCurScript].param2==1){
					szutil.szDrawSprite(g_sprInfoSub, szutil.g_grp.hw - 27, hhh+(h>>1)-25, 0, 0, true, szutil.g_grp.mainscreen);
					szutil.szDrawString("\u786e\u8ba4", szutil.g_grp.hw+1, hhh+(h>>1)-24, 2, szutil.g_grp.mainscreen);
				}
			}

			if (g_ani.eventTerm2>0) {
				g_ani.eventTerm2--;
			}
		}


	}
	
	int doFindMobAround() {
		// The table gives a probe offset for each facing, indexed by dir >> 1, so dir is expected
		// to be 0..7.
		int newDir = pMC.g_hero.dir, i, d[] = new int[3], table[][] = new int[][] {
				{ 38, -20 }, { 0, -50 }, { -38, -20 }, { 0, 20 }
		}, mindistance[] = new int[3];

		int nNewX = pMC.g_hero.x + table[pMC.g_hero.dir >> 1][0];
		int nNewY = pMC.g_hero.y + table[pMC.g_hero.dir >> 1][1];
		int distance;
		for (i = 0; i < g_count.mob; i++) {
			// These checks decide which mobs count as targets and must match the loop below, or
			// the two passes disagree.
			if (g_mob[i].state2 != 31 && g_mob[i].state >= 2 && g_mob[i].state != 32 && g_mob[i].state != 30
					&& g_mob[i].state != 19)
			{
				if (g_mob[i].id != 72 && g_mob[i].id != 73 && g_mob[i].id != 77 && g_mob[i].id != 78
						&& g_mob[i].id != 82 && g_mob[i].id != 79 && g_mob[i].id != 80 && g_mob[i].id != 83) {
					if ((g_mob[i].id != 66 && g_mob[i].id != 69) || g_mob[i].state != 24 || g_mob[i].frame2 != 1) {
						distance = szutil.szDistance(nNewX, nNewY, g_mob[i].x, g_mob[i].y);
						// Any target within 50 px of the point in front keeps the current facing.
						if (distance < 50) {
							return pMC.g_hero.dir;
						}
					}
				}
			}
		}
		for (i = 0; i < 3; i++) {
			// The other three quarter turns are tried; &7 wraps them, so a facing of 6 yields 0, 2
			// and 4.
			newDir += 2;
			d[i] = newDir & 7;
			mindistance[i] = 70;
			nNewX = pMC.g_hero.x + table[d[i] >> 1][0];
			nNewY = pMC.g_hero.y + table[d[i] >> 1][1];

			for (int j = 0; j < g_count.mob; j++) {
				if (g_mob[j].state2 != 31 && g_mob[j].state >= 2 && g_mob[j].state != 32 && g_mob[j].state != 30
						&& g_mob[j].state != 19)
				{
					if (g_mob[j].id != 72 && g_mob[j].id != 73 && g_mob[j].id != 77 && g_mob[j].id != 78
							&& g_mob[j].id != 82 && g_mob[j].id != 79 && g_mob[j].id != 80 && g_mob[j].id != 83) {
						if ((g_mob[j].id != 66 && g_mob[j].id != 69) || g_mob[j].state != 24
								|| g_mob[j].frame2 != 1) {
							distance = szutil.szDistance(nNewX, nNewY, g_mob[j].x, g_mob[j].y);
							// Only mobs closer than 70 px to a probe count. On a tie, the earliest
							// turn wins because the comparison is strict.
							if (distance < mindistance[i]) {
								mindistance[i] = distance;
							}
						}
					}
				}
			}
		}

		int mind = mindistance[0], k = 0;
		for (i = 0; i < 3; i++) {
			if (mindistance[i] < mind) {
				mind = mindistance[i];
				k = i;
			}
		}
		// If nothing came within 70 px of any probe, the facing stays unchanged.
		if (mind == 70) {
			return pMC.g_hero.dir;
		}
		return d[k];
	}

	void doInputEatItemList(int nID, int nNum) {

		int i;

		// shift the recent pickup list down by one slot
		for (i = szutil.szMin(2, g_ani.eatCount); i > 0; i--) {
			g_ani.eatId[i] = g_ani.eatId[i - 1];
			g_ani.eatTerm[i] = g_ani.eatTerm[i - 1];
			g_ani.eatName[i] = g_ani.eatName[i - 1];
		}

		g_ani.eatId[0] = (short) nID;
		// A new entry stays on screen for 80 ticks of eatTerm.
		g_ani.eatTerm[0] = 80;
		// Counts of 0 or below are shown as x1.
		if (nNum > 1) {
			g_ani.eatName[0] = g_item[nID].name + " x" + nNum;
		}
		else {
			g_ani.eatName[0] = g_item[nID].name + " x" + 1;
		}

		if (g_ani.eatCount < 3) {
			g_ani.eatCount++;
		}

		// find whether this item is tracked by a collect quest
		for (i = 0; i < pMC.g_hero.collectCount; i++) {
			if (pMC.g_hero.collectId[i] == nID) {
				break;
			}
		}
		// If the loop ran to collectCount, the item is not tracked. A tracked item updates the
		// quest list only while its count has not passed the quest's param[0].
		if (i < pMC.g_hero.collectCount && pMC.g_hero.collectCnt[i] <= g_quest[pMC.g_hero.collectQuestId[i]].param[0]) {
			doInputShowQuestList((short) i, nID, -1);
		}
	}

}
