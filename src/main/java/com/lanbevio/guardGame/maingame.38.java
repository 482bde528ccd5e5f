package com.lanbevio.guardGame;
import com.lanbevio.guard.Image;

class maingame {

	int Info_MoveLX;
	int  Info_MoveRX;
	int  Info_MovebY;
	int  Info_MovelX;
	int  Info_MoverX;

	int g_DlgDir;
	int g_PrevDlg;
	boolean g_bCapableSkip;
	boolean g_bScriptEx;
	Image g_imgGold;
	int g_nCurEvent;
	int g_nCurScript;
	boolean gframestop;
	SkillName[][] g_skillName;
	short[][] g_worldMap;
	Game g_game;
	AniCount g_ani;
	GuiKey g_gi;
	InfoKey g_info;
	DemageAni[] g_demage;
	TempSave g_temp;
	Quest[] g_quest;
	RoadTile[] g_closedTile;
	RoadInfo g_road;
	Evnt[] g_event;
	MySprite g_sprLutoCriff;
	MySprite g_sprPinksPeil;
	MySprite g_sprGameOver;
	MySprite g_sprEvent;
	MySprite g_sprInfoStatus;
	MySprite g_sprInfoSub;
	MySprite g_sprLevelup;
	Image[] g_imgInfo;
	Image[] g_imgFace;
	Dialogue g_notice;
	Image[] Img_INFOMENU;
	MainCanvas pMC;

	/**
	 * Only scores 131 to 138 map to an item id; any other score gives 0.
	 */
	short getQuestItemId(short score) {
		if(score == 131) return (short)197;
		else if(score == 132) return (short)217;
		else if(score == 133) return (short)209;
		else if(score == 134) return (short)210;
		else if(score == 135) return (short)224;
		else if(score == 136) return (short)229;
		else if(score == 137) return (short)236;
		else if(score == 138) return (short)248;
		return 0;
	}
	int getQuestItemPos() {
		int i;
		int pos;
		short itemx = 0;
		short itemy = 0;
		
		// 限定 i<100
		for(i=0;i<100;i++) {
			// Keeps a 30-pixel margin from every map edge, so the ±16 samples below stay on the
			// map.
			itemx = (short)(szutil.szRandRange(30, g_game.mapWidth-30));
			itemy = (short)(szutil.szRandRange(30, g_game.mapHeight-30));
			// Shifts bind looser than plus, so this is (itemy+10)>>4 and (itemx+10)>>4, a 16-pixel
			// tile row and column flattened with mapW. Nine points are sampled: the centre and the
			// points 16 px left, right, up, down and diagonal. A spot is accepted only if bit 0x80
			// is clear on all nine tiles.
			pos = g_game.AttrID[(itemy+10>>4)*g_game.mapW+(itemx+10>>4)];
			if ( (pos&0x80) == 0 ) {
				pos = g_game.AttrID[(itemy+10>>4)*g_game.mapW+(itemx+26>>4)];
				if ( (pos&0x80) == 0 ) {
					pos = g_game.AttrID[(itemy+10>>4)*g_game.mapW+(itemx-6>>4)];
					if ( (pos&0x80) == 0 ) {
						pos = g_game.AttrID[(itemy+26>>4)*g_game.mapW+(itemx+10>>4)];
						if ( (pos&0x80) == 0 ) {
							pos = g_game.AttrID[(itemy-6>>4)*g_game.mapW+(itemx+10>>4)];
							if ( (pos&0x80) == 0 ) {
								pos = g_game.AttrID[(itemy+26>>4)*g_game.mapW+(itemx+26>>4)];
								if ( (pos&0x80) == 0 ) {
									pos = g_game.AttrID[(itemy+26>>4)*g_game.mapW+(itemx-6>>4)];
									if ( (pos&0x80) == 0 ) {
										pos = g_game.AttrID[(itemy-6>>4)*g_game.mapW+(itemx+26>>4)];
										if ( (pos&0x80) == 0 ) {
											pos = g_game.AttrID[(itemy-6>>4)*g_game.mapW+(itemx-6>>4)];
											if ( (pos&0x80) == 0 ) {
												// Packs x into the high 16 bits and y into the low
												// 16 bits. For example, x=100 and y=50 give
												// 6553600+50 = 6553650. A negative y would
												// sign-extend over x.
												return (itemx<<16) | (itemy);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return (itemx<<16) | (itemy);
	}
	int getRuneCombine(int slot, int id) {
		int i = 0;
		// Cleared first so that a rune matching none of the patterns leaves empty text and returns
		// 0.
		g_temp.runeEffect = "";
		// Only the first three characters of the rune select the effect. The effect numbers are 1
		// to 10, in this order.
		if(pMC.g_hero.inven[slot].rune[id][0] == 'S' && pMC.g_hero.inven[slot].rune[id][1] == 'U' && pMC.g_hero.inven[slot].rune[id][2] == 'T') {
			g_temp.runeEffect = "增加药水的效力50%";
			i = 1;
		}
		else if(pMC.g_hero.inven[slot].rune[id][0] == 'P' && pMC.g_hero.inven[slot].rune[id][1] == 'S' && pMC.g_hero.inven[slot].rune[id][2] == 'V') {
			g_temp.runeEffect = "免疫特殊攻击效果";
			i = 2;
		}
		else if(pMC.g_hero.inven[slot].rune[id][0] == 'R' && pMC.g_hero.inven[slot].rune[id][1] == 'Q' && pMC.g_hero.inven[slot].rune[id][2] == 'P') {
			g_temp.runeEffect = "恢复相当于魔法消耗量50%的生命值";
			i = 3;
		}
		else if(pMC.g_hero.inven[slot].rune[id][0] == 'U' && pMC.g_hero.inven[slot].rune[id][1] == 'R' && pMC.g_hero.inven[slot].rune[id][2] == 'Q') {
			g_temp.runeEffect = "所有的属性增加20%";
			i = 4;
		}
		else if(pMC.g_hero.inven[slot].rune[id][0] == 'V' && pMC.g_hero.inven[slot].rune[id][1] == 'T' && pMC.g_hero.inven[slot].rune[id][2] == 'U') {
			g_temp.runeEffect = "反弹所受伤害的25%";
			i = 5;
		}
		else if(pMC.g_hero.inven[slot].rune[id][0] == '\\' && pMC.g_hero.inven[slot].rune[id][1] == 'W' && pMC.g_hero.inven[slot].rune[id][2] == 'X') {
			g_temp.runeEffect = "每次攻击都有20%的概率将敌人击退";
			i = 6;
		}
		else if(pMC.g_hero.inven[slot].rune[id][0] == 'X' && pMC.g_hero.inven[slot].rune[id][1] == ']' && pMC.g_hero.inven[slot].rune[id][2] == '[') {
			g_temp.runeEffect = "所有攻击发挥最大伤害";
			i = 7;
		}
		else if(pMC.g_hero.inven[slot].rune[id][0] == 'W' && pMC.g_hero.inven[slot].rune[id][1] == 'Z' && pMC.g_hero.inven[slot].rune[id][2] == '[') {
			g_temp.runeEffect = "所有技能无冷却";
			i = 8;
		}
		else if(pMC.g_hero.inven[slot].rune[id][0] == '[' && pMC.g_hero.inven[slot].rune[id][1] == 'Y' && pMC.g_hero.inven[slot].rune[id][2] == '\\') {
			g_temp.runeEffect = "将暴击的概率恒定为50%";
			i = 9;
		}
		else if(pMC.g_hero.inven[slot].rune[id][0] == ']' && pMC.g_hero.inven[slot].rune[id][1] == '[' && pMC.g_hero.inven[slot].rune[id][2] == ']') {
			g_temp.runeEffect = "所有技能等级+3";
			i = 10;
		}
		else i = 0;
		return i;
	}

	// for skill name effect string
	String getSkillEffectStr(int value, short effectid) {
		int duration=0;
		String str = null;
		
		// Only kinds 0 and 1 are handled; for any other kind this returns null. Non-negative
		// values get an explicit "+", and negative values already carry their own sign.
		if(pMC.g_hero.kind == 0) {
			switch(effectid) {
			case 3: case 6: case 11: case 15: case 20: case 23:
			case 26: case 29: case 30: case 31: case 34:
				// g_skillName is indexed by kind and then effectid, so effectid must fit the row
				// for that kind.
				str = g_skillName[pMC.g_hero.kind][effectid].sEffect;
				str+="+"; str+=value; str+="秒";
				break;
			case 4: case 12: case 13:
				if(value >= 0) {
					str = g_skillName[pMC.g_hero.kind][effectid].sEffect;
					str+="+"; str+=value; str+="%";
				} else {
					str = g_skillName[pMC.g_hero.kind][effectid].sEffect;
					str+=value; str+="%";
				}
				break;
			case 7: case 19: case 22: case 28:
				if(effectid == 7) duration = 5;
				else if(effectid == 19) duration = 30;
				else if(effectid == 22) duration = 30;
				else if(effectid == 28) {
					// The base time is 30; each master level adds 5 more plus 5. For example,
					// master 2 gives 30+15=45.
					duration = 30;
					if(pMC.g_hero.skillTree[1][11].master > 0) {
						duration += (5*pMC.g_hero.skillTree[1][11].master+5);
					}
				}
				if(value >= 0) {
					str = g_skillName[pMC.g_hero.kind][effectid].sEffect;
					str+="+"; str+=value; str+="%, "; str+=duration; str+="秒";
				} else  {
					str = g_skillName[pMC.g_hero.kind][effectid].sEffect;
					str+=value; str+="%, "; str+=duration; str+="秒";
				}
				break;
			case 10: case 16: case 25:
				if(effectid == 10) duration = 2;
				else if(effectid == 16) duration = 3;
				else if(effectid == 25) duration = 30;
				if(value >= 0) {
					str = g_skillName[pMC.g_hero.kind][effectid].sEffect;
					str+="+"; str+=value; str+="%, "; str+=duration; str+="秒";
				} else {
					str = g_skillName[pMC.g_hero.kind][effectid].sEffect;
					str+=value; str+="%, "; str+=duration; str+="秒";
				}
				break;
			case 17:
				str = g_skillName[pMC.g_hero.kind][effectid].sEffect;
				str+="x"; str+=value;
				break;
			case 18:
				str = g_skillName[pMC.g_hero.kind][effectid].sEffect;
				str+="+"; str+=value;
				break;
			case 33:
				str = g_skillName[pMC.g_hero.kind][effectid].sEffect;
				str+="x"; str+=value;
				break;
			case 35:
				str = "开";
				break;
			case 0: case 1: case 2: case 5: case 8: case 9:
			case 14: case 21: case 24: case 27: case 32:
			default:
				if(value >= 0) {
					str = g_skillName[pMC.g_hero.kind][effectid].sEffect;
					str+="+"; str+=value; str+="%";
				} else {
					str = g_skillName[pMC.g_hero.kind][effectid].sEffect;
					str+=value; str+="%";
				}
				break;
			}
		} else if(pMC.g_hero.kind == 1) {
			switch(effectid) {
			case 1: case 3: case 19: case 22: case 26: case 27:
				str = g_skillName[pMC.g_hero.kind][effectid].sEffect;
				str+="+"; str+=value;
				break;
			case 2:
				str = g_skillName[pMC.g_hero.kind][effectid].sEffect;
				str+=value; str+="%"; str+="递增";
				break;
			case 5:
				str = g_skillName[pMC.g_hero.kind][effectid].sEffect;
				// The value is kept in tenths, so 25 prints as "x2.5".
				str+="x"; str+=value/10; str+="."; str+=value%10;
				break;
			case 6: case 8: case 12: case 32:
				str = g_skillName[pMC.g_hero.kind][effectid].sEffect;
				str+=value; str+="%";
				break;
			case 7: case 11: case 13: case 25: case 30: case 34: case 35:
				str = g_skillName[pMC.g_hero.kind][effectid].sEffect;
				str+=value; str+="秒";
				break;
			case 16:
				str = g_skillName[pMC.g_hero.kind][effectid].sEffect;
				// The count is the tens digit of the value plus 7. For example, 35 gives 3+7=10.
				str+="+"; str+=value; str+="%, "; str+=((value%100)/10)+7; str+="个";
				break;
			case 21: case 23:
				str = g_skillName[pMC.g_hero.kind][effectid].sEffect;
				// The value is kept in tenths of a percent, so 125 prints as "12.5%".
				str+=value/10; str+="."; str+=value%10; str+="%";
				break;
			case 29:
				str = g_skillName[pMC.g_hero.kind][effectid].sEffect;
				str+="+"; str+=value; str+="秒";
				break;
			case 0: case 4: case 9: case 10: case 14: case 15:
			case 17: case 18: case 20: case 24: case 28: case 31: case 33:
			default:
				if(value >= 0) {
					str = g_skillName[pMC.g_hero.kind][effectid].sEffect;
					str+="+"; str+=value; str+="%";
				} else {
					str = g_skillName[pMC.g_hero.kind][effectid].sEffect;
					str+=value; str+="%";
				}
				break;
			}
		}
		return str;
	}

	int getStrLength(String str) {
		if(str == null) return 0;
		return str.length();
	}

	int getValue_G(int index, int des) {
		int i = findData_ClosedList(index);
		// 999 is the not-found result from the closed-list search; a found tile costs its stored G
		// plus 10.
		if( i != 999 ) {
			return (int)(g_closedTile[i].varG+10);
		}
		return 0;
	}
	/**
	 * Manhattan distance in tiles between two flat indices of the form row*mapW+col. For example,
	 * with mapW 10, tpos 23 (3,2) and pEnd 47 (7,4) give 4+2=6.
	 */
	int getValue_H(int tpos) {
	    int sx, mx, endx;
	    int sy, my, endy;

	    sx = tpos%g_game.mapW;
	    sy = tpos/g_game.mapW;

	    mx = g_road.pEnd%g_game.mapW;
	    my = g_road.pEnd/g_game.mapW;

	    endx = mx-sx;
	    endy = my-sy;

	    return (szutil.szAbs(endx)+szutil.szAbs(endy));
	}
	/**
	 * The result depends on the current quest number; within each quest, the first condition that
	 * holds wins. Quest 1 gives 1904 and quests 59 and 60 keep 3094; any case not matched falls
	 * through to 0.
	 */
	int getWorldMapPoint() {
		int point=3094;
		if(g_quest[pMC.g_hero.questingId[0]].num == 1) {
			if(pMC.g_hero.level >= 8) point = 1904;
			else point = 1904;
		}
		else {
			if(g_quest[pMC.g_hero.questingId[0]].num == 18) {
				if(g_quest[szutil.g_maingame.getQuestIndex(44)].state == 4) return 1904;
				if(g_event[9].execute == 1) return 1038;
				if(g_event[8].execute == 1) return 1907;
				if(g_quest[szutil.g_maingame.getQuestIndex(36)].execute == 1) return 1907;
				if(g_quest[szutil.g_maingame.getQuestIndex(20)].execute == 1) return 1906;
				if(g_quest[szutil.g_maingame.getQuestIndex(20)].state== 3) return 1932;
				if(g_quest[szutil.g_maingame.getQuestIndex(18)].state== 3) return 1903;
			}
			else if(g_quest[pMC.g_hero.questingId[0]].num == 47) {
				if(g_event[11].execute == 1) {
					return 2933;
				} else if(g_event[10].execute == 1) {
					return 2908;
				}
			}
			else if(g_quest[pMC.g_hero.questingId[0]].num == 59 || g_quest[pMC.g_hero.questingId[0]].num == 60) return point;
			else if(g_quest[pMC.g_hero.questingId[0]].num == 72) {
				if(g_quest[szutil.g_maingame.getQuestIndex(76)].state == 3) return 3080;
				else if(g_event[16].execute == 1) return point;
			}
			else if(g_quest[pMC.g_hero.questingId[0]].num == 78) {
				if(g_quest[szutil.g_maingame.getQuestIndex(103)].state == 5) return point;
				else if(g_quest[szutil.g_maingame.getQuestIndex(103)].state == 4) return 2910;
				else if(g_quest[szutil.g_maingame.getQuestIndex(103)].state == 3) return 1937;
				else if(g_quest[szutil.g_maingame.getQuestIndex(78)].state == 5) return 2910;
				else if(g_quest[szutil.g_maingame.getQuestIndex(78)].state == 3) return point;
			}
			else if(g_quest[pMC.g_hero.questingId[0]].num == 104) {
				if(g_event[22].execute == 1) return 4911;
				if(g_quest[szutil.g_maingame.getQuestIndex(116)].execute == 1) return 4935;
				if(g_quest[szutil.g_maingame.getQuestIndex(114)].execute == 1) return 4911;
				if(g_event[20].execute == 1) return 4911;
				if(g_quest[szutil.g_maingame.getQuestIndex(104)].state == 3) return 4935;
			}
			point = 0;
		}
		return point;
	}

	// finds the world map grid cell that holds the given point
	void getWorldMapXY(int pos) {
		// break leaves only the inner loop, so a later row holding the same value overwrites the
		// result. If nothing matches, world_x and world_y stay unchanged.
		for(int y = 0; y < 14; y++) {
			for(int x = 0; x < 23; x++) {
				if(pos == g_worldMap[y][x]) {
					g_gi.world_x = x;
					g_gi.world_y = y;
					break;
				}
			}
		}
	}

	void goEnding() {
		g_ani.bKeyFast = false;
		loadEndingDialog();
		pMC.g_gameState = 72;
		// Set before saveHero so the saved hero already carries hardMode.
		pMC.g_hero.hardMode= 1;
		pMC.saveHero();
	}
	void goErrorMessage() {
		pMC.g_gameState = 69;
	}
	void goEvent() {
		// Actions above 3 drop back to 3 and restart their frame before the event takes over.
		if(pMC.g_hero.action > 3) { pMC.g_hero.action = 3; pMC.g_hero.frame = 0; }
		g_PrevDlg = -1;
		g_DlgDir = 0;
		g_nCurScript = 0;
		g_bScriptEx = false;
		g_bCapableSkip = false;

		gframestop = false;
		g_ani.delayState = 0;
		if(g_ani.levelupMax > 0) {
			g_ani.levelupFrame = 0;
			g_ani.levelupMax = 0;
			szutil.szReleaseSprite(g_sprLevelup);
		}

		g_ani.shake = 0;
		g_ani.shakeValue = 0;
		g_ani.shakepos = 0;

		g_ani.eventTerm1 = 0;
		g_ani.eventTerm2 = 0;
		g_ani.eventFrame1 = 0;
		g_ani.eventFrame2 = 0;
		szutil.Memset(g_ani.eventFrame, 0, 3);
		szutil.Memset(g_ani.eventTerm, 0, 3);
		g_ani.eventSnd = null;
		for(int i = 0; i < 18; i++) {
			szutil.g_HeeoLutc.g_PinkSkill[i].PinkSkill_init(-1);
		}
		for(int i = 0; i < 3; i++)	g_ani.eatTerm[i] = 0;

		// Events with trigger 0 start on a black screen.
		if(g_event[g_nCurEvent].trigger == 0)	g_ani.eventBlack = 1;
		for(int i = 0; i < 64; i++)		g_demage[i].term = 0;

		loadEventScript();
		szutil.szLoadSprite(13, g_sprEvent);
		szutil.szLoadRes("face.res", g_imgFace);

		// With bLoadEvent, the camera jumps straight to param1 and param2; otherwise only the
		// target is moved to the hero, and focus_x and focus_y stay as they are.
		if(g_game.bLoadEvent == true) {
			g_game.focus_tx = g_event[g_nCurEvent].param1;
			g_game.focus_ty = g_event[g_nCurEvent].param2;
			g_game.focus_x = g_game.focus_tx;
			g_game.focus_y = g_game.focus_ty;
		} else {
			g_game.focus_tx = pMC.g_hero.x;
			g_game.focus_ty = pMC.g_hero.y;
		}
		g_ani.key_term = 8;

		// state를 EVENT로 완전히 넘기자
		pMC.g_gameState = 28;
		// Records the map the event started on.
		g_temp.loadMap = g_game.mapNo;
	}
	void goGameOver() {
		// bMakeScreen stays true only while drawPlay renders the frame that is captured into slot
		// 13.
		g_ani.bMakeScreen = true;
		drawPlay();
		if(szutil.g_grp.screen != szutil.g_grp.mainscreen) szutil.g_grp.screen = null;
		makeScreenShot(szutil.g_grp.mainscreen, 13);
		g_ani.bMakeScreen = false;

		pMC.g_hero.frame = 0;
		pMC.g_hero.maxframe = 0;
		pMC.g_menu.cursor1 = 0;
		pMC.g_menu.cursor2 = 0;
		pMC.g_menu.depth = 0;
		// 출력할거 멈추고..
		_Sound.szStopSound();

		szutil.szLoadSprite(8, g_sprGameOver);
		g_ani.delayState = 0;
		g_temp.reCount = 0;
		pMC.g_gameState = 33;
	}
	void goHeroAttack() {
		if(pMC.g_hero.kind == 1 && pMC.g_hero.acc > 0) {
			goRichiAttack();
		} else {
			pMC.g_hero.action = 9;
			pMC.g_hero.next = 1;
			pMC.g_hero.frame = 0;
			pMC.g_hero.combo = 1;
			// An attack started inside an event (state 28) restarts the event timer.
			if(pMC.g_gameState == 28) g_ani.eventTerm1 = 0;

			// dir 설정..
			pMC.g_hero.dir = doFindMobAround();
			pMC.g_hero.angle = pMC.g_hero.dir*45;
			// Direction 0 is drawn with animation direction 4; the angle uses the real dir, so dir
			// 2 gives 90.
			int MOB_ATK_DIR = (pMC.g_hero.dir!=0)?pMC.g_hero.dir:4;

			switch(pMC.g_hero.kind) {
			case 0:
				pMC.g_hero.maxframe = szutil.szInitAni(g_sprLutoCriff, 2, MOB_ATK_DIR);
				break;
			case 1:
				pMC.g_hero.maxframe = szutil.szInitAni(g_sprPinksPeil, 2, MOB_ATK_DIR);
				break;
			default:
				break;
			}
		}
	}
	void goInfoMenu() {
		// 가리기 Screen 생성
		g_ani.bMakeScreen = true;

		_Sound.szStopSound();
		g_ani.delayState = 0;
		g_notice.term = 0;

		// All 24 old info images are released before info.res reloads them into the same array.
		for(int i = 0; i < 24; i++) {
			if(g_imgInfo[i] != null) {
				g_imgInfo[i].Release();
				g_imgInfo[i] = null;
			}
		}

		if(szutil.g_grp.screen != szutil.g_grp.mainscreen) szutil.g_grp.screen = null;
		g_ani.bMakeScreen = false;

		// focus_x, focus_y는 유지한다..
		szutil.szLoadSprite(2, g_sprInfoStatus);
		szutil.szLoadRes("info.res", g_imgInfo);

		// 보이는 위치에 포인터를 두자.
		g_info.InfoKey_init(0);
		g_info.view = -1;			// 방어 코드
		applyHeroAbility();

    	szutil.szLoadSprite(10, g_sprInfoSub);
    	if(pMC.g_hero.questingId[0] != -1) loadDialogLine(g_quest[pMC.g_hero.questingId[0]].mission);

    	for(int i = 0; i < Img_INFOMENU.length; i++)
		{
			// One image per slot, named by index, for example "INFOMENU/0.png".
			Img_INFOMENU[i] = szutil.szCreateImage("INFOMENU/"+i+".png");
		}

    	_Sound.szStopSound();
    	g_imgGold = szutil.szLoadResIMG("ui.res", 3);

    	// Only when coming from state 25 does this switch to 32 and reset every slide offset to
    	// 30; from any other state, the game state is left alone.
    	if(pMC.g_gameState == 25) {
			pMC.g_gameState = 32;
			pMC.g_gameState_save  = 0;

			Info_MoveLX	= 30;
			Info_MovelX= 30;
			Info_MoverX= 30;
			Info_MoveRX	= 30;
			Info_MovebY	= 30;
		}
	}
}
