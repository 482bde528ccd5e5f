package com.lanbevio.guardGame;

import com.lanbevio.guard.Image;

class maingame
{
	//
	boolean			Skilleffect;
	//──────────────────────────────
	Image[]			Img_INFOMENU;
	Image[]			Img_InfoEquip;
	Image[]			Img_InfoInven;
	Image[]			Img_InfoSkill;
	Image[]			Img_InfoShop;
	Image[]			Img_InfoQuest;
	Image[]			Img_InfoSystem;
	public Image[]			Img_Back;
	boolean			SkillMove_Touch;
	int				SkillMove_Y;
	int				SkillMove_Y1;
	int				SkillEffect_X;
	int				SkillEffect_Y;
	int				SkillChoice;
	int				WordMap_savex,WordMap_savey;  
	int				WordMap_savex1,WordMap_savey1,WordMap_movex,WordMap_movey;
	boolean			WordMap_touch;
	int				InfoQuest_X;
	boolean			InfoInven_slide;
	int				InfoInven_Y;
	int				InfoInven_slideY;
	int				InfoInven_slideY1;
	int				InfoInven_touchY;
	int				InfoInven_saveY;
	boolean 		Touch_Back;
	int				LearnSkill_saveY;
	int				LearnSkill_moveY;
	int				LearnSkill_SmoveY;
	int				LearnSkill_moveX;
	int				Skillcount;
	int				g_nCurScript;
	Game			g_game;
	Count			g_count;
	InfoKey			g_info;
	TempSave		g_temp;
	PassiveEffect	g_pass;
	SkillPassive	g_passSkill;
	MapSprite[]		g_mapSpr;
	MapObj[]		g_obj;
	Item[]			g_item;
	DropItem[]		g_dropItem;
	DropItem[]		g_dropBox;
	Script[]		g_script;
	MySprite		g_sprDebuf;
	DrawDepth		g_depth;
	Image[]			g_imgIcon;
	public Image[]	g_imgSkill;
	byte[]			g_iconBuffer;
	Dialogue		g_questDial;
	MainCanvas		pMC;
	//──────────────────────────────
	void PlayObject() {
		//キャラなど
		for(int i=0;i < g_count.obj;i++){ //ここでのみ動かす
			if(g_obj[i].frame > 1){
				// frame2 cycles from 0 to 2*frame-1, so frame 3 gives 0..5. Objects with frame 1
				// or less never advance.
				if(++g_obj[i].frame2 >= (g_obj[i].frame<<1))g_obj[i].frame2=0;
			}
		}
		//ドロップアイテム
		for(int i=0;i<20;i++){
			if(g_dropItem[i].state >= 2){ //消えるまでのタイマー
				// A term of 998 or more never counts down, so that drop stays until removed some
				// other way.
				if(g_dropItem[i].term > 0 && g_dropItem[i].term < 998) g_dropItem[i].term--;
				// Below 40 ticks the drop switches to state 15.
				if(g_dropItem[i].term < 40)  g_dropItem[i].state = 15;
				if(g_dropItem[i].term==0){
					// Icon images are reference counted in g_iconBuffer. The image is dropped only
					// when the last drop using it goes away.
					if(--g_iconBuffer[g_item[g_dropItem[i].id].icon]==0)
						g_imgIcon[g_item[g_dropItem[i].id].icon] =null;
					g_dropItem[i].state = 0;
					g_dropItem[i].id = 0;
					g_dropItem[i].x = 0; g_dropItem[i].y = 0;
				}
			}
		}
		//宝箱のアイテム
		for(int i=0;i<20;++i){
			// Chest items in state 15 count down and free their slot when term reaches 0. Both
			// drop tables have 20 fixed slots.
			if(g_dropBox[i].state == 15){
				if(--g_dropBox[i].term==0){
					g_dropBox[i].state= 0;
					g_dropBox[i].x = g_dropBox[i].y = 0;
					g_dropBox[i].id = 0;
				}
			}
		}
		short[] attrID = g_game.AttrID;
		//タイルを動かす
		for(int i=0;i < g_count.mapSprite;i++){ //ここでのみ動かす
			// Tile timers stop at 0 and never go negative.
			if(g_mapSpr[i].term > 0){
				g_mapSpr[i].term--;
			}
		}
	}
	//──────────────────────────────
	
	void PlayQuest() {
		if(g_info.depth == 0)
		{
			// An empty first line skips the dialogue and moves straight to depth 1.
			if(g_questDial.dialog[0].length() <= 0){
				g_info.depth = 1;
			}else{
				if(g_questDial.dialog[g_questDial.curLine + g_questDial.topbottom] != null){
					if(g_questDial.offset < g_questDial.dialog[g_questDial.curLine].length())
						 g_questDial.offset++;
					if(g_questDial.offset >= g_questDial.dialog[g_questDial.curLine +		//	ＴＥＸＴの長さ
							g_questDial.topbottom].length()){
						g_questDial.offset = 0;
						g_questDial.topbottom++;
						// Skips to the end when the first line is the last one.
						if(g_questDial.topbottom == 1 &&
									g_questDial.curLine + 1 >= g_questDial.nCount)
							g_questDial.topbottom++;
					}
				}
			}
		}
		drawQuest();
	}
	
	void PlayShop() {
		drawShop();
	}

//	-------------------------------------------------------------------------------------------------------------------------
	// メニューで使っていたイメージ解放
	//-----------------------------------------------------------
	void Release_MENU()
	{
	    int i;
		// Entries below index 15 stay loaded. The null checks make repeated calls harmless.
		for(i=15;i<Img_INFOMENU.length;i++){
			if(Img_INFOMENU[i] != null){
				Img_INFOMENU[i].Release();
				Img_INFOMENU[i]=null;
			}
		}for(i=0;i<Img_InfoEquip.length;i++){
			if(Img_InfoEquip[i] != null){
				Img_InfoEquip[i].Release();
				Img_InfoEquip[i]=null;
			}
		}for(i=0;i<Img_InfoInven.length;i++){
			if(Img_InfoInven[i] != null){
				Img_InfoInven[i].Release();
				Img_InfoInven[i]=null;
			}
		}for(i=0;i<Img_InfoSystem.length;i++){
			if(Img_InfoSystem[i] != null){
				Img_InfoSystem[i].Release();
				Img_InfoSystem[i]=null;
			}
		}for(i=0;i<Img_InfoSkill.length;i++){
			if(Img_InfoSkill[i] != null){
				Img_InfoSkill[i].Release();
				Img_InfoSkill[i]=null;
			}
		}for(i=0;i<Img_InfoQuest.length;i++){
			if(Img_InfoQuest[i] != null){
				Img_InfoQuest[i].Release();
				Img_InfoQuest[i]=null;
			}
		}for(i=0;i<pMC.Img_OPTION.length;i++){
			if(pMC.Img_OPTION[i] != null){
				pMC.Img_OPTION[i].Release();
				pMC.Img_OPTION[i]=null;
			}
		} 
		szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSub);
	}

// 説明 : キー/タッチ系のみを処理         
//-----------------------------------------------------------
	//　タッチの判定
	void	TouchDrag_Event(int TouchX,int TouchY)
	{
		switch(g_script[g_nCurScript].command)
		{
		case 11:
			switch(g_script[g_nCurScript].param1)
			{
			case 6: //タッチ	
				if(Skilleffect == true)
				{
					// Stores the finger position relative to the icon's rest spot. Horizontally
					// that spot is centred on touchimg[7]. Vertically it is 10 px above
					// touchimg[7], which sits at the bottom of the screen.
					SkillEffect_X=TouchX-(szutil.g_dw/2-pMC.touch.touchimg[7].getWidth()/2)-10;
					// Skill images come 18 per cursor2 page and 3 per skill, and +1 picks the
					// second image; cursor2 1 with SkillChoice 2 gives index 25.
					SkillEffect_Y=TouchY-(szutil.g_dh - pMC.touch.touchimg[7].getHeight()-10 - 
																						g_imgSkill[g_info.cursor2*18 + (SkillChoice*3)+1].getHeight())-10;
				}
				break;
			}
			break;
		}
	}
	//--------------------------
	void	TouchDrag_InfoEquip(int x,int y)
	{
		if(InfoInven_slide==true){
			// The list scrolls only when its height is over 262. The scroll offset slideY+saveY is
			// clamped to 0..InfoInven_Y-200; for example, 400 gives 0..200. Only a drag inside the
			// bar strip at the right edge counts.
			if(InfoInven_Y > 262){
				if(szutil.szPtInTouch(x,y,szutil.g_dw-Img_InfoEquip[18].getWidth(),0,
					Img_InfoEquip[18].getWidth(),szutil.g_dh)){
					int slidespeed = 0;
					InfoInven_slideY = InfoInven_touchY -y; 
					if(InfoInven_slideY+InfoInven_saveY < 0){
						InfoInven_slideY=0;
						InfoInven_saveY=0;
					}if(InfoInven_slideY+InfoInven_saveY > InfoInven_Y-200)
						InfoInven_slideY=InfoInven_Y-200-InfoInven_saveY; 
					slidespeed= -(float)((double)(InfoInven_Y-200+ 0.01)/
										(InfoInven_Y-200-Img_InfoEquip[19].getHeight()+8))-
									(InfoInven_Y-200)/(InfoInven_Y-200-Img_InfoEquip[19].getHeight()+8)>=0.5 ? 1:0;
					
					// When this divisor would be 0, the 199 form makes it 1, which avoids an
					// integer division by zero.
					if(InfoInven_Y-200-Img_InfoEquip[19].getHeight() +
						Img_InfoEquip[20].getHeight()==0)
						InfoInven_slideY1= (InfoInven_slideY+InfoInven_saveY)-
													(InfoInven_slideY+InfoInven_saveY)/
													(((InfoInven_Y-200)/
													(InfoInven_Y-199-Img_InfoEquip[19].getHeight() +
													Img_InfoEquip[20].getHeight()))
														-slidespeed);
					else InfoInven_slideY1= (InfoInven_slideY+InfoInven_saveY)-
													(InfoInven_slideY+InfoInven_saveY)/
													(((InfoInven_Y-200)/
													(InfoInven_Y-200-Img_InfoEquip[19].getHeight() +
													Img_InfoEquip[20].getHeight()))
														-slidespeed);
					// At the bottom limit the thumb position is held at 125 or more.
					if(InfoInven_slideY==InfoInven_Y-200-InfoInven_saveY
						&& InfoInven_slideY1 < 125)
						InfoInven_slideY1 = 125;
				}
			}
		} 
	}
	void	TouchDrag_InfoInven(int x,int y)
	{
		// Drags are ignored while frame1 is positive.
		if(g_info.frame1 > 0) {}
		else{
			if(InfoInven_slide==true){
				if(InfoInven_Y > 262){
					if(szutil.szPtInTouch(x,y,szutil.g_dw-Img_InfoInven[10].getWidth(),0,
						Img_InfoInven[10].getWidth(),szutil.g_dh)){
						int slidespeed = 0;
						InfoInven_slideY = InfoInven_touchY -y; 
						if(InfoInven_slideY+InfoInven_saveY < 0){
							InfoInven_slideY =0;
							InfoInven_saveY=0;
						}if(InfoInven_slideY+InfoInven_saveY > InfoInven_Y-200)
							InfoInven_slideY=InfoInven_Y-200-InfoInven_saveY; 
						slidespeed= -(float)((double)(InfoInven_Y-200+ 0.01)/
											(InfoInven_Y-200-Img_InfoInven[11].getHeight()+8))-
										(InfoInven_Y-200)/(InfoInven_Y-200-Img_InfoInven[11].getHeight()+8)>=0.5 ? 1:0;
						
						if(InfoInven_Y-200-Img_InfoInven[11].getHeight() +
							Img_InfoInven[12].getHeight()==0)
							InfoInven_slideY1= (InfoInven_slideY+InfoInven_saveY)-
														(InfoInven_slideY+InfoInven_saveY)/
														( (InfoInven_Y-200) /
														 (InfoInven_Y-199-Img_InfoInven[11].getHeight()+
														 Img_InfoInven[12].getHeight())-slidespeed );
						else InfoInven_slideY1= (InfoInven_slideY+InfoInven_saveY)-
														(InfoInven_slideY+InfoInven_saveY)/
														( (InfoInven_Y-200) /
														  (InfoInven_Y-200-Img_InfoInven[11].getHeight() +
														   Img_InfoInven[12].getHeight())-slidespeed );
						if(InfoInven_slideY==InfoInven_Y-200-InfoInven_saveY
							&& InfoInven_slideY1 < 125)
							InfoInven_slideY1 = 125;
					}
				}
			}
			{
				if(g_info.depth == 7){
					short IID=0;
					// With view 0 the item comes from the selected inventory slot; otherwise it
					// comes from the collection list.
					IID =(short)((g_info.view==0)? 
							pMC.g_hero.inven[g_info.cursor2].id[ g_info.cursor3 ]:
							pMC.g_hero.collectId[g_info.cursor5]);
					if(Skillcount<=0)
					if(g_info.frame1 == 0)
						if(Skilleffect == true)
						{
							SkillEffect_X=x-(szutil.g_dw/2-pMC.touch.touchimg[7].getWidth()/2)-10;
							SkillEffect_Y=y-(szutil.g_dh - pMC.touch.touchimg[7].getHeight()-10 - g_imgIcon[g_item[IID].icon].getHeight())-10;
						}
				}
			}
		}
	}
	void	TouchDrag_InfoQuest(int x,int y)
	{
		if(InfoInven_slide==true){
			if(InfoInven_Y > 262){
				if(szutil.szPtInTouch(x,y,szutil.g_dw-InfoQuest_X+18,0,
					Img_InfoQuest[9].getWidth(),szutil.g_dh))
				{	
					int slidespeed = 0;			
					InfoInven_slideY = InfoInven_touchY -y; 
					if(InfoInven_slideY+InfoInven_saveY < 0){
						InfoInven_slideY = 0;
						InfoInven_saveY=0;
					}
					if(InfoInven_slideY+InfoInven_saveY > InfoInven_Y-200)
						InfoInven_slideY=InfoInven_Y-200-InfoInven_saveY; 
					slidespeed= -(float)((double)(InfoInven_Y-200+ 0.01)/(InfoInven_Y-200-Img_InfoQuest[10].getHeight()+8))-
									(InfoInven_Y-200)/(InfoInven_Y-200-Img_InfoQuest[10].getHeight()+8)>=0.5 ? 1:0;
					InfoInven_slideY1= (InfoInven_slideY+InfoInven_saveY)-
												(InfoInven_slideY+InfoInven_saveY)/
												(((InfoInven_Y-200)/
												(InfoInven_Y-200-Img_InfoQuest[10].getHeight() +
												Img_InfoQuest[11].getHeight()))-slidespeed);
					if(InfoInven_slideY==InfoInven_Y-200-InfoInven_saveY
						&& InfoInven_slideY1 < 125)
						InfoInven_slideY1 = 125;
				}
			}
		} 
	}
	void	TouchDrag_InfoShop(int x,int y)
	{
		if(InfoInven_slide==true){
			if(InfoInven_Y > 262){
				if(szutil.szPtInTouch(x,y,szutil.g_dw-Img_InfoShop[16].getWidth(),0,
					Img_InfoShop[16].getWidth(),szutil.g_dh)){
					int slidespeed = 0;
					InfoInven_slideY = InfoInven_touchY -y; 
					if(InfoInven_slideY+InfoInven_saveY < 0){
						InfoInven_slideY=0;
						InfoInven_saveY=0;
					}if(InfoInven_slideY+InfoInven_saveY > InfoInven_Y-200)
						InfoInven_slideY=InfoInven_Y-200-InfoInven_saveY; 
					slidespeed= -(float)((double)(InfoInven_Y-200+ 0.01)/
								(InfoInven_Y-200-Img_InfoShop[17].getHeight()+8))-
							(InfoInven_Y-200)/(InfoInven_Y-200-Img_InfoShop[17].getHeight()+8)>=0.5 ? 1:0;
				
					if(InfoInven_Y-200-Img_InfoShop[17].getHeight() +
						Img_InfoShop[18].getHeight()==0)
						InfoInven_slideY1= (InfoInven_slideY+InfoInven_saveY)-
													(InfoInven_slideY+InfoInven_saveY)/
													(((InfoInven_Y-200)/
													(InfoInven_Y-199-Img_InfoShop[17].getHeight() +
													Img_InfoShop[18].getHeight()))-slidespeed);
					else InfoInven_slideY1= (InfoInven_slideY+InfoInven_saveY)-
													(InfoInven_slideY+InfoInven_saveY)/
													(((InfoInven_Y-200)/
													(InfoInven_Y-200-Img_InfoShop[17].getHeight() +
													Img_InfoShop[18].getHeight()))-slidespeed);
					if(InfoInven_slideY==InfoInven_Y-200-InfoInven_saveY
						&& InfoInven_slideY1 < 125)
						InfoInven_slideY1 = 125;
				}
			}
		} 
	}
	void	TouchDrag_InfoSkill(int x,int y)
	{
	
		if(g_info.depth == 0)
		{
			//メニューアイコンを画面の範囲外だったら、動かさないようする。
			if(SkillMove_Touch == true){
				if(szutil.szPtInTouch(x,y,Img_InfoSkill[4].getWidth()+11,0,Img_InfoSkill[5].getWidth(),szutil.g_dh)){
					SkillMove_Y1 = y-34-Img_INFOMENU[1].getHeight();
					// The handle is clamped to 0..height of Img_InfoSkill[49] minus 18.
					if(SkillMove_Y1 < 0){
						SkillMove_Y1 = 0;
					}
					else if(SkillMove_Y1 > Img_InfoSkill[49].getHeight()-18){
						SkillMove_Y1 = Img_InfoSkill[49].getHeight()-18;
					}
					// Scaled by 7/6 with integer division, so a handle at 60 moves the list to 70.
					SkillMove_Y=SkillMove_Y1+((SkillMove_Y1/6));
				}
			}
		}
		else if(g_info.depth == 1){
			if(Skillcount<=0)
			if(g_info.frame1 == 0)
				if(Skilleffect == true)
				{
					SkillEffect_X=x-(szutil.g_dw/2-pMC.touch.touchimg[7].getWidth()/2)-10;
					
					SkillEffect_Y=y-(szutil.g_dh - pMC.touch.touchimg[7].getHeight()-10 - 
																						g_imgSkill[g_info.cursor2*18 + (SkillChoice*3)+1].getHeight())-10;
				}
		}
	}
	void	TouchDrag_InfoSystem(int x,int y) 
	{
		if(g_info.depth ==2){ //カーソルより　システム画面のスクロールバー
			pMC.handleTouchDragConfig(x,y);
		}else if(g_info.depth ==3){
			handleTouchDragHelp(x,y);
		}
		
	}
//──────────── スキルを覚える時のアイコンをのドラック

	void	TouchDrag_LearnSkill(int x,int y)
	{
		if(g_info.depth == 0){
			// Scrolling is enabled only with more than 5 skills, at 36 px per row; 8 skills allow
			// up to 108.
			if( (g_temp.skillListCount-5) > 0){
				if( szutil.szPtInTouch(x,y,szutil.g_grp.hw-96-LearnSkill_moveX,0,184,szutil.g_grp.dh)){
					LearnSkill_moveY = LearnSkill_saveY-y;

					if(LearnSkill_SmoveY+LearnSkill_moveY < 0 ){
						LearnSkill_SmoveY=0;
						LearnSkill_moveY=0;
					}
					else if(LearnSkill_SmoveY+LearnSkill_moveY>(g_temp.skillListCount -5)*36){
						LearnSkill_moveY = ((g_temp.skillListCount -5)*36)-LearnSkill_SmoveY;
					}
				}
			}
		}
	}
//──────────── ワールドマップのスクロールＭＯＶＥ
	void	TouchDrag_WORLDMAP(int x,int y)
	{
			if(WordMap_touch == true){
					// During a drag only the delta is kept; release adds it to the saved offset
					// and clamps the result.
					WordMap_movex = WordMap_savex-x;
					WordMap_movey = WordMap_savey-y;
					}
	}
//---------- リリース ----------
//	-------------------------------------------------------------------------------------------------------------------------
	// ボタン・キーとの判定（バックボタンなど）
	//-----------------------------------------------------------
	void		TouchReleaseS_Back(int x,int y)
	{
		// Fires the back key (-7) only when the press that armed Touch_Back was also inside the
		// button. The flag is cleared on every release, so a release alone never triggers it.
		if(x>szutil.g_dw-Img_Back[0].getWidth()-10 && x<szutil.g_dw && y>0 && y<Img_Back[0].getHeight()+15 && Touch_Back==true)
		{pMC.keyPressed(-7);
			}
		Touch_Back = false;
	}
	void		TouchReleaseS_WORLDMAP(int x,int y)
	{
		if(WordMap_touch == true){
			WordMap_savex1+=WordMap_movex;
			WordMap_savey1+=WordMap_movey;

			WordMap_movex=0;
			WordMap_movey=0;
			// The map offset is limited to x -110..630 and y -50..300.
			if(WordMap_savex1 < -110)
				WordMap_savex1 = -110;
			else if(WordMap_savex1 > 630)
				WordMap_savex1 = 630;

			if(WordMap_savey1 < -50)
				WordMap_savey1 = -50;
			else if(WordMap_savey1 > 300)
			WordMap_savey1 = 300;
		}
		WordMap_touch   = false;
	}
//	-------------------------------------------------------------------------------------------------------------------------
	// ボタン・キーとの判定（バックボタンなど）
	//-----------------------------------------------------------
	void	Touch_PressedBack(int x,int y)
	{
		// 右上のメニューに戻るが押されたか？
		if(x>szutil.g_dw-Img_Back[0].getWidth()-10 && x<szutil.g_dw && y>0 && y<Img_Back[0].getHeight()+15){
			// Arms the back button; the action happens on release.
			Touch_Back = true;
		}
	}
// 説明 : 表示プライオリティ管理
//-----------------------------------------------------------
	// 表示プライオリティ追加・Y座標から判断
	void addDepth(int kind,int type,int index,int y)
	{
	    int i;
		// Draw list kept sorted by y, capped at 256 entries; once full, further entries are
		// silently dropped. The search breaks only on a strictly greater y, so a new entry goes
		// after existing ones with the same y and draws after them. The shift writes up to index
		// end, so the arrays need at least 256 slots.
		if(g_depth.end == 256) return; //MAX_DEPTH
		for(i = 0;i < g_depth.end;i++){
				if(g_depth.value[i] > y) break;
		}for(int j = g_depth.end-1;j >= i;j--){
				g_depth.kind[j + 1] = g_depth.kind[j];
				g_depth.type[j + 1] = g_depth.type[j];
				g_depth.index[j + 1] = g_depth.index[j];
				g_depth.value[j + 1] = g_depth.value[j]; 
		}
		g_depth.kind[i] = (short)kind;
		g_depth.type[i] = (short)type;
		g_depth.index[i] = (short)index;
		g_depth.value[i] = (short)y;
		g_depth.end++;
	}
// 説明 : バフ/デバフの処理
//-----------------------------------------------------------
	// バフ/デバフの効果計算
	void applyBufEffect()
	{
		//	体力
		if(g_game.secTime >= 1000) {
			g_game.secTime = 0; //HP
			if(g_pass.addHp > 0){
				{g_game.sumAddHp += pMC.g_hero.maxhp * g_pass.addHp/10;
					}
			}
			if(g_passSkill.addHp > 0){
					g_game.sumAddHp += pMC.g_hero.maxhp * g_passSkill.addHp;
			}
			if(g_game.sumAddHp >= 100){
				pMC.g_hero.hp += g_game.sumAddHp/100;
				pMC.g_hero.hp = szutil.szMin(pMC.g_hero.hp,pMC.g_hero.maxhp);
				g_game.sumAddHp -= g_game.sumAddHp/100*100;
			}
			//	マナ MP
			if(g_pass.addMp > 0){
				g_game.sumAddMp += pMC.g_hero.maxmp * g_pass.addMp/10;
			}
			if(g_passSkill.addMp > 0){
				g_game.sumAddMp += pMC.g_hero.maxmp * g_passSkill.addMp;
			}
			if(g_game.sumAddMp >= 100){
				pMC.g_hero.mp += g_game.sumAddMp/100;
				pMC.g_hero.mp = szutil.szMin(pMC.g_hero.mp,pMC.g_hero.maxmp);
			}
			// Runs whether or not the sum reached 100; below 100 it subtracts 0, so the MP
			// remainder carries just like HP.
			g_game.sumAddMp -= g_game.sumAddMp/100*100;

		}
		//--------- デバフ
		if(pMC.g_hero.resistTime > 0){
			if(pMC.g_hero.resistKind == 0){ //　毒：15フレームごとに最大ＨＰの3%が減少
				// Poison hits once every 15 values of resistTime. With maxhp 500 that is 15 HP, or
				// 1 in cheat mode. Integer division deals 0 when maxhp is below 34, or below 334
				// in cheat mode.
				if(pMC.g_hero.resistTime % 15 == 0){
					if(_G._CHEAT_)pMC.g_hero.hp -= pMC.g_hero.maxhp*3/1000;
					else pMC.g_hero.hp -= pMC.g_hero.maxhp*3/100;
					pMC.g_hero.hp = szutil.szMax(0,pMC.g_hero.hp);
				}
			}else if(pMC.g_hero.resistKind == 1){  
				g_passSkill.bStopMove=true;
			//　麻痺：移動停止
				pMC.g_hero.action=3;			
			}else if(pMC.g_hero.resistKind == 2){ // 魔封：スキル停止、15フレームごとにＭＰが5%減少
				g_passSkill.bStopSkill=true;	
				if(pMC.g_hero.resistTime % 15 == 0){
					// maxmp/20 is 5%, so maxmp 100 loses 5 MP per tick.
					pMC.g_hero.mp -= pMC.g_hero.maxmp/20;
					pMC.g_hero.mp = szutil.szMax(0,pMC.g_hero.mp);
				}
			}else if(pMC.g_hero.resistKind == 3){ // 鈍足：移動速度減少
				g_passSkill.bSpeedDown=true;
			}
		}else {
			// The movement, skill and speed flags are cleared only here, once resistTime is no
			// longer positive. The debuff sprite is released at the same time.
			g_passSkill.bStopMove=false;
			g_passSkill.bStopSkill=false;
			g_passSkill.bSpeedDown=false;
			szutil.szReleaseSprite(g_sprDebuf);
		}
	}
}
