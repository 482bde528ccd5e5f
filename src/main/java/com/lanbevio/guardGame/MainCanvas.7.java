package com.lanbevio.guardGame;
import com.lanbevio.guard.Image;
import com.lanbevio.guard.MainActivity;
import com.lanbevio.guard.MainGame;

/**
 * Handles keys and touches for the save-slot, hero-select, hard-mode, options and game-data
 * screens. Screens are switched by setting g_gameState.
 */
public class MainCanvas implements MainGame{
	
	boolean Helmet_touch;
	boolean Music_touch;
	int Music_x;
	int Option;
	boolean Sound_touch;
	int Speed_x;
	boolean Vib_touch;
	
	int g_gameState;							//게임의상태	
	Hero g_hero = new Hero();					//영웅정보
	InfoKey g_menu = new InfoKey();	//메뉴정보
	
	DialogMsg g_message = new DialogMsg();

	Option g_option = new Option();	
	
	MySprite g_sprSelectSlot = new MySprite();	//세이브선택화면스프라이트
	MySprite g_sprSelectHero = new MySprite();	//캐릭터선택화면스프라이트
	/**
	 * Three slots, matching the 0 to 2 wrap of cursor1.
	 */
	SaveSlot[] g_saveslot = new SaveSlot[3];	//세이브슬롯
	
	int SelectHero_Movex;
	Image []Img_SelectHero = new Image[14];
	Image[] Img_OPTION = new Image[12];
	
	public Touch touch;

	/***************<< Key Event Handler >>*******************************/	
	void handleSelectHard(int key)
	{
		switch(key)
		{
		case -5:
		case 53:
			if(g_menu.cursor2==0) {
				loadHero();

				for(int i=0;i<szutil.g_maingame.g_count.quest;i++) {
					g_hero.questExcute[i] = 0;
					g_hero.questState1[i] = 0;
					g_hero.questState2[i] = 0;

					szutil.g_maingame.g_quest[i].execute = 0;
					szutil.g_maingame.g_quest[i].state = 0;
					szutil.g_maingame.g_quest[i].state2 = 0;
					// Event flags are reset only for indices below 30, whatever the quest count.
					if(i<30) {
						g_hero.bEventEx[i] = false;
						szutil.g_maingame.g_event[i].execute = 0;
					}

					// 아이템 초기화
					szutil.g_maingame.g_quest[i].itemCount = 2;
					// Every quest gets the same two starting items, ids 188 and 192, one of each;
					// slots 2 and 3 are cleared.
					szutil.g_maingame.g_quest[i].itemid[0] = 188;
					szutil.g_maingame.g_quest[i].itemid[1] = 192;
					szutil.g_maingame.g_quest[i].itemid[2] = 0;
					szutil.g_maingame.g_quest[i].itemid[3] = 0;
					szutil.g_maingame.g_quest[i].itemCnt[0] = 1;
					szutil.g_maingame.g_quest[i].itemCnt[1] = 1;
					szutil.g_maingame.g_quest[i].itemCnt[2] = 0;
					szutil.g_maingame.g_quest[i].itemCnt[3] = 0;
				}

				// Both heroes start on map 1904. Kind 0 starts at 334,251 with event 0 marked, any
				// other kind at 257,278 with event 2. The map is written both to the game and to
				// the hero.
				if(g_hero.kind == 0) {
					g_hero.bEventEx[0] = true;
					szutil.g_maingame.g_event[0].execute = 1;
					szutil.g_maingame.g_game.mapNo = 1904;
					g_hero.curMapNo = 1904;
					g_hero.tx = 334;
					g_hero.ty = 251;                       
				} else {
					g_hero.bEventEx[2] = true;
					szutil.g_maingame.g_event[2].execute = 1;
					szutil.g_maingame.g_game.mapNo = 1904;
					g_hero.curMapNo = 1904;	
					g_hero.tx = 257;
					g_hero.ty = 278;   
				}

				g_hero.hardMode = 3;

				g_hero.questingId[0] = -1;
				g_hero.questingCnt = 1;
				g_hero.collectCount = 0;
				g_hero.killCount = 0;
				g_hero.qItemCount = 0;
				g_hero.resistTime = 0;

				for(int i =0;i<30;i++) {
					g_hero.questingId[i] = 0;
					g_hero.questingTag[i] = 0;
				}

				for(int i =0;i<20;i++) {
					g_hero.collectId[i] = 0;
					g_hero.collectCnt[i] = 0;
					g_hero.collectQuestId[i] = 0;
					g_hero.killQuestId[i] = 0;
					g_hero.killMobid[i] = 0;
					g_hero.killMobcnt[i] = 0;
					g_hero.questInven[i] = 0;
					if(i<12) {
						g_hero.skillCoolTime[i] = 0;
					}
				}

				// Only equipped skill slots of kind 3 are emptied; other skills carry over.
				for(int i=0;i<8;i++) {
					if(g_hero.skillSlot[i].equiped != 0 && g_hero.skillSlot[i].kind == 3 ) {
						g_hero.skillSlot[i].equiped = 0;
						g_hero.skillSlot[i].bagpos = 0;
						g_hero.skillSlot[i].invenid = 0;
						g_hero.skillSlot[i].id = 0;
					}
					g_hero.bPassMap[i] = false;
				}
				for(int i=0;i<126;i++) {
					g_hero.bPassMap_all[i] = false;
				}


				// 퀘스트 진행 정보 초기화
				g_hero.nQuest.bClearGolem = false;
				g_hero.nQuest.bClearSillion = false;
				g_hero.nQuest.bOpenBox = false;

				g_hero.nQuest.deadCount = 0;
				for(int i=0;i<15;i++)g_hero.nQuest.deadNpcState[i] = 0;

				g_hero.nQuest.guardCount = 0;	
				g_hero.nQuest.guardCount2 = 0;
				for(int i =0;i<4;i++) {
					g_hero.nQuest.guardId[i] = 0;
					g_hero.nQuest.guardState[i] = 0;
				}
				g_hero.nQuest.guardMap = 0;

				g_hero.nQuest.id = 0;
				g_hero.nQuest.muneId = 0;
				g_hero.nQuest.muneUse = 0;
				g_hero.nQuest.npcid = 0;
				g_hero.nQuest.runeUse = 0;
				g_hero.nQuest.saveSoulCount = 0;
				for(int i=0;i<12;i++) {
					g_hero.nQuest.saveSoulid[i] = 0;
				}
				g_hero.nQuest.saveSoulTarget = 0;
				g_hero.nQuest.scoutMap = 0;
				g_hero.nQuest.scoutMap2 = 0;
				g_hero.nQuest.skillLevel = 0;
				g_hero.nQuest.skillQuest = 0;
				g_hero.nQuest.skillUseCnt = 0;
				g_hero.nQuest.talkNpcCount = 0;
				for(int i=0;i<8;i++) {
					g_hero.nQuest.talkNpcId[i] = 0;
					g_hero.nQuest.talkNpcState[i] = 0;
				}
				g_hero.nQuest.targetX = 0;
				g_hero.nQuest.targetX2 = 0;
				g_hero.nQuest.targetY = 0;
				g_hero.nQuest.targetY2 = 0;
				g_hero.nQuest.trainCount = 0;
				for(int i=0;i<4;i++) {
					g_hero.nQuest.trainId[i] = 0;
				}
				g_hero.nQuest.trainTarget = 0;

				// Quest state is rebuilt and saved before leaving, so the reset progress is what
				// gets stored in the slot.
				szutil.g_maingame.initQuestState();
				saveHero();
				releaseState(17);
				szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSub);
				g_gameState = 41;
				break;
			}

			// Any choice other than cursor2 0 returns to state 17 without changing the hero.
			g_gameState = 17;
			break;
		case -4:
		case -3:
		case 52:
		case 54:	
			// cursor2 only toggles between 0 and 1.
			g_menu.cursor2 = g_menu.cursor2 == 0?1:0;
			break;		
		default:
			break;
		}		
	}


	void handleSelectHero(int key)
	{
		/******************** 캐릭터를 선택하는 화면의 키를 처리한다 **************************/		
		switch(key)
		{
		case -5:
		case 53:
			g_hero.kind = (short)g_menu.cursor1;
			initHero();			
			szutil.g_maingame.initQuestState();

			releaseState(g_gameState);
			g_menu.InfoKey_init(0);
			g_gameState = 12;

			_Sound.szPlaySound("prologue", true, 0);

			szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSub);
			break;

		case -4:
		case -3:
		case 52:
		case 54:	
			g_menu.cursor1 = g_menu.cursor1==0?1:0;
			g_menu.cursor2 = 0;
			g_menu.depth = 0;
			
			// Switching hero restarts both character animations from frame 0.
			g_menu.term1 = szutil.szInitAni(szutil.g_maingame.g_sprLutoCriff,0,4);
			g_menu.term2 = szutil.szInitAni(szutil.g_maingame.g_sprPinksPeil,0,4);
			break;		
		case -7:
			szutil.szReleaseSprite(szutil.g_maingame.g_sprLutoCriff);
			szutil.szReleaseSprite(szutil.g_maingame.g_sprPinksPeil);

			szutil.szReleaseSprite(g_sprSelectHero);

			// Nulling the images lets handleSelectSlot reload them on the next visit.
			for(int i=0; i<Img_SelectHero.length;i++)
			{
				if(Img_SelectHero[i]!=null)
				{
					Img_SelectHero[i].Release();
					Img_SelectHero[i] = null;
				}
			}

			g_menu.InfoKey_init(0);
			goSelectSlot(false);
			break;

		default: break;
		}
		
	}


	void handleSelectSlot(int key)
	{
		/********************** 메모리 슬롯을 선택한다 **********************************/	
		switch (key) {			
		case 50: 
		case -1: 
			// cursor1 wraps over the three save slots, 0 to 2.
			if(--g_menu.cursor1 < 0) g_menu.cursor1 = 2;
			break;

		case 56: 
		case -2: 
			if(++g_menu.cursor1 > 2) g_menu.cursor1 = 0;
			break;

		case 42:

			// A level above 0 marks an occupied slot; message 21 gets the slot index through
			// temp1.
			if(g_saveslot[g_menu.cursor1].level > 0)			
			{
				g_message.temp1 = g_menu.cursor1;
				szutil.g_maingame.goMsg(21,true,true);
			}
			else szutil.g_maingame.goMsg(22,false,true);									
			break;			

		case -5:
		case 53:
			szutil.g_maingame.g_ani.curLoading = 0;

			if(g_saveslot[g_menu.cursor1].level == 0)
			{
				// 캐릭터 선택 화면 이미지 로드
				for(int i=0; i<Img_SelectHero.length;i++)
				{
					if(Img_SelectHero[i]==null)
					{
						// Images are loaded only when null; the back key on the hero screen
						// releases and nulls them, so returning here loads them again.
						Img_SelectHero[i] = szutil.szCreateImage("SelectHero/"+i+".png");
					}						
				}	

				szutil.szReleaseSprite(g_sprSelectSlot);

				szutil.g_maingame.g_game.selectedSlot = (short)g_menu.cursor1;
				MainActivity.selectedSlot = (int) g_menu.cursor1;				
				szutil.szLoadSprite(10, szutil.g_maingame.g_sprInfoSub);

				// Half the width of image 2 is used as the starting value for SelectHero_Movex.
				SelectHero_Movex = Img_SelectHero[2].getWidth()/2;
				g_gameState = 16;

				g_menu.cursor1 = g_menu.cursor2 = g_menu.cursor3 = 0;

				// A sprite is loaded only when it has no animations yet, so coming back does not
				// load it twice.
				if(szutil.g_maingame.g_sprLutoCriff.ani_count==0)
					szutil.szLoadSprite(110, szutil.g_maingame.g_sprLutoCriff);
				if(szutil.g_maingame.g_sprPinksPeil.ani_count==0)
					szutil.szLoadSprite(140, szutil.g_maingame.g_sprPinksPeil);
				if(g_sprSelectHero.ani_count==0)
					szutil.szLoadSprite(17,g_sprSelectHero);


				g_menu.term1 = szutil.szInitAni(szutil.g_maingame.g_sprLutoCriff,0,4);
				g_menu.term2 = szutil.szInitAni(szutil.g_maingame.g_sprPinksPeil,0,4);
				break;
			}
			else 
			{	
				// Hard modes 1 and 2 go to state 75 with cursor2 reset to 0; the other saves
				// release this screen and go straight to state 41.
				if( (g_saveslot[g_menu.cursor1].hardMode==1 || g_saveslot[g_menu.cursor1].hardMode==2)) {
					szutil.g_maingame.g_game.selectedSlot = (short)g_menu.cursor1;
					MainActivity.selectedSlot = (int) g_menu.cursor1;
					g_gameState = 75;
					g_menu.cursor2 = 0;
				} else {
					releaseState(g_gameState);
					szutil.g_maingame.g_game.selectedSlot = (short)g_menu.cursor1;
					MainActivity.selectedSlot = (int) g_menu.cursor1;
					g_gameState = 41;
				}
			}

			// Purchase flags for the three slots start at index 3, so slot 0 reads billing[3] and
			// slot 2 reads billing[5]. Only occupied slots reach this; the empty-slot branch
			// breaks out earlier and leaves _CHEAT_ as it was.
			if(MainActivity.billing[g_menu.cursor1+3] == 1)	// 유료구매 정보 세팅 
			{
				_G._CHEAT_ = true;
			}
			else
			{
				_G._CHEAT_ = false;
			}
	
			break;

		case -7:
			releaseState(g_gameState);
			goMainMenu();
			break;
		}
	}
	
	
	
	void handleTouchConfig(int tx, int ty, int idx)
	{
		// With Option 1 the helmet switch is shown and can be touched.
		if(Option==1)
		{
			//헬멧						
			if(szutil.szPtInTouch(tx, ty, szutil.g_grp.hw+9, szutil.g_grp.hh/2 + Img_OPTION[0].getHeight() - (Img_OPTION[7].getHeight()/2-Img_OPTION[3].getHeight()/2) + Img_OPTION[3].getHeight()*6+5, Img_OPTION[8].getWidth(), Img_OPTION[7].getHeight()))
			{
				Helmet_touch = true;
				Vib_touch = false;
				Music_touch = false;
				Sound_touch = false;

				// The right part, past one knob width, turns the switch on and the left part turns
				// it off. Checking the current value means a tap in the matching half changes
				// nothing.
				if(tx >= szutil.g_grp.hw+9+Img_OPTION[7].getWidth() && g_option.helmet==0)
				{
					g_option.helmet = 1;
				}
				if(tx <= szutil.g_grp.hw+9+Img_OPTION[8].getWidth()-Img_OPTION[7].getWidth() && g_option.helmet==1)
				{
					g_option.helmet = 0;												
				}
			}
		}


		//Music Touch
		if(szutil.szPtInTouch(tx, ty,szutil.g_grp.hw-Img_OPTION[3].getWidth()-2, szutil.g_grp.hh/2 + Img_OPTION[0].getHeight() - (Img_OPTION[7].getHeight()/2-Img_OPTION[3].getHeight()/2), Img_OPTION[6].getWidth(), Img_OPTION[7].getHeight()))
		{
			// Exactly one grab flag stays set so the drag handler knows which control is being
			// held.
			Music_touch = true;
			Sound_touch = false;
			Vib_touch = false;
		}
		
		//Sound Touch
		else if(szutil.szPtInTouch(tx, ty,szutil.g_grp.hw-Img_OPTION[3].getWidth()-2, szutil.g_grp.hh/2 + Img_OPTION[0].getHeight() - (Img_OPTION[7].getHeight()/2-Img_OPTION[3].getHeight()/2) + Img_OPTION[3].getHeight()*2, Img_OPTION[6].getWidth(), Img_OPTION[7].getHeight()))
		{
			System.out.println("ssssssssssssssssssssssssss");
			Sound_touch = true;
			Music_touch = false;
			Vib_touch = false;
		}		
		//진동 Touch		
		else if(szutil.szPtInTouch(tx, ty,szutil.g_grp.hw+9, szutil.g_grp.hh/2 + Img_OPTION[0].getHeight() - (Img_OPTION[7].getHeight()/2-Img_OPTION[3].getHeight()/2) + Img_OPTION[3].getHeight()*4+5, Img_OPTION[8].getWidth(), Img_OPTION[7].getHeight()))
		{
			Vib_touch = true;
			Music_touch = false;
			Sound_touch = false;

			if(tx >= szutil.g_grp.hw+9+Img_OPTION[7].getWidth() && g_option.vib==0)
			{
				g_option.vib = 1;
				_Sound.szVibrate(100);
			}
			if(tx <= szutil.g_grp.hw+9+Img_OPTION[8].getWidth()-Img_OPTION[7].getWidth() && g_option.vib==1)
			{
				g_option.vib = 0;												
			}
		}

		// The back hit box is three times the size of Img_OPTION[10] to make it easier to hit.
		if(szutil.szPtInTouch(tx, ty,szutil.g_grp.hw+Img_OPTION[0].getWidth()/2 -3 - Img_OPTION[10].getWidth()*2, szutil.g_grp.hh/2- Img_OPTION[0].getHeight(), Img_OPTION[10].getWidth()*3, Img_OPTION[10].getHeight()*3))
			szutil.g_maingame.Touch_Back = true;
	}
	
	public void handleTouchDrag(int holding_X,int holding_Y){

		switch(g_gameState)
		{
		
		case 25:
			touch.TouchDrag(holding_X, holding_Y);
			break;
		case 28 :
			szutil.g_maingame.TouchDrag_Event(holding_X, holding_Y);
			// In state 28 the drag also goes to touch only while the current script command is 11.
			if(szutil.g_maingame.g_script[szutil.g_maingame.g_nCurScript].command ==11){
				touch.TouchDrag(holding_X, holding_Y);	
			}
			break;
		
		case 1 : {
			szutil.g_maingame.TouchDrag_InfoEquip(holding_X, holding_Y);
		} break;
		
		case 2 : {
			szutil.g_maingame.TouchDrag_InfoInven(holding_X, holding_Y);
		} break;
		
		case 3 : {
			szutil.g_maingame.TouchDrag_InfoSkill(holding_X, holding_Y);
		} break;
		
		case 4 : {
			szutil.g_maingame.TouchDrag_InfoQuest(holding_X, holding_Y);
		} break;
		
		case 5 : {
			szutil.g_maingame.TouchDrag_InfoSystem(holding_X, holding_Y);
		} break;
		
		case 22 :	//스킬 습득 메뉴
			szutil.g_maingame.TouchDrag_LearnSkill(holding_X, holding_Y);
			break;

		case 23 :	//상점 메뉴
			szutil.g_maingame.TouchDrag_InfoShop(holding_X, holding_Y);
			break;

		case 27: {
			szutil.g_maingame.TouchDrag_WORLDMAP(holding_X, holding_Y);
		} break;
		
		case 15: {
			handleTouchDragConfig(holding_X, holding_Y);		//옵션의 터치 모드 처리
		} break;
		
		case 14: {			
			szutil.g_maingame.handleTouchDragHelp(holding_X, holding_Y);						
		} break;
		
	
		default :
			break;		
		
		}
	}
	
	void handleTouchDragConfig(int tx, int ty)
	{
		if(Option==1)
		{
			//Helmet Touch	// 헬멧			
			if(Helmet_touch){						

				if(tx >= szutil.g_grp.hw+9+Img_OPTION[7].getWidth() )
				{
					g_option.helmet = 1;
				}
				if(tx <= szutil.g_grp.hw+9+Img_OPTION[8].getWidth()-Img_OPTION[7].getWidth())
				{
					g_option.helmet = 0;
				}										
			}
		}

		//Music Touch
		if(Music_touch){	
			// The slider offset is tx minus the track's left edge (hw - w3 - 2 + w7/2), clamped
			// below to 0. With hw=240, w3=20, w7=16 and w6=100 the left edge is 226 and the right
			// limit 314, so tx=250 gives 24 and any tx past 314 gives 100-16+9=93.
			if(tx >= szutil.g_grp.hw-Img_OPTION[3].getWidth()-2+Img_OPTION[7].getWidth()/2 && tx <= szutil.g_grp.hw-Img_OPTION[3].getWidth()-2+Img_OPTION[6].getWidth()-Img_OPTION[7].getWidth()/4){
				Music_x = tx-(szutil.g_grp.hw-Img_OPTION[3].getWidth()-2+Img_OPTION[7].getWidth()/2);
			}
			else if(tx < szutil.g_grp.hw-Img_OPTION[3].getWidth()-2+Img_OPTION[7].getWidth()/2){
				Music_x = 0;
			}
			else if(tx > szutil.g_grp.hw-Img_OPTION[3].getWidth()-2+Img_OPTION[6].getWidth()-Img_OPTION[7].getWidth()/4)
			{											
				Music_x = (Img_OPTION[6].getWidth()-Img_OPTION[7].getWidth())+9;
			}	
		}
		

		//Sound Touch
		else if(Sound_touch){
			// The Sound row drives Speed_x with the same track geometry and clamping as Music_x.
			if(tx >= szutil.g_grp.hw-Img_OPTION[3].getWidth()-2+Img_OPTION[7].getWidth()/2 && tx <= szutil.g_grp.hw-Img_OPTION[3].getWidth()-2+Img_OPTION[6].getWidth()-Img_OPTION[7].getWidth()/4){
				Speed_x = tx-(szutil.g_grp.hw-Img_OPTION[3].getWidth()-2+Img_OPTION[7].getWidth()/2);
			}
			else if(tx < szutil.g_grp.hw-Img_OPTION[3].getWidth()-2+Img_OPTION[7].getWidth()/2){
				Speed_x = 0;
			}
			else if(tx > szutil.g_grp.hw-Img_OPTION[3].getWidth()-2+Img_OPTION[6].getWidth()-Img_OPTION[7].getWidth()/4)
			{											
				Speed_x = (Img_OPTION[6].getWidth()-Img_OPTION[7].getWidth())+9;
			}	
		}

		//Vib Touch
		else if(Vib_touch){

			// Unlike the tap handler, this does not check the current value, so every drag event
			// on the right part vibrates again.
			if(tx >= szutil.g_grp.hw+9+Img_OPTION[7].getWidth() )
			{
				g_option.vib = 1;
				_Sound.szVibrate(100);
			}
			if(tx <= szutil.g_grp.hw+9+Img_OPTION[8].getWidth()-Img_OPTION[7].getWidth())
			{
				g_option.vib = 0;
			}										
		}										

	}
	
	void handleTouchGameData(int tx, int ty)
	{								
		int idx = -1;

		if(g_gameState==46)
		{
			int btnY = szutil.g_grp.hh+54;
			if(szutil.szPtInTouch(tx, ty, szutil.g_grp.hw-29, btnY-2, 63, 19))
				handleGameData(-5);
			else if(szutil.szPtInTouch(tx, ty, szutil.g_grp.hw-97, szutil.g_grp.hh-46, 195, 20))
				idx = 0;
			else if(szutil.szPtInTouch(tx, ty, szutil.g_grp.hw-97, szutil.g_grp.hh-20, 195, 20))
				idx = 1;
			else if(szutil.szPtInTouch(tx, ty, szutil.g_dw-45, szutil.g_dh-23, 45, 23))
				handleGameData(-7);

			if(idx>=0) 
			{
				// The first tap on a row only moves cursor3; tapping the selected row again
				// confirms.
				if(g_menu.cursor3 == idx)
				{
					handleGameData(-5);
				} 
				else g_menu.cursor3 = idx;
			}
		}

		else if(g_gameState==47 || g_gameState==48 || g_gameState==59)
		{
			int btnY = szutil.g_grp.hh+54;
			if(szutil.szPtInTouch(tx, ty, szutil.g_grp.hw-71, btnY-2, 63, 19))
				idx = 0;
			else if(szutil.szPtInTouch(tx, ty, szutil.g_grp.hw+8, btnY-2, 63, 19))
				idx = 1;

			if(idx>=0) 
			{
				if(g_menu.cursor3 == idx)
				{
					handleGameData(-5);
				} 
				else g_menu.cursor3 = idx;
			}
		}

		else if(g_gameState==50 || g_gameState==54)
		{
			int btnY = szutil.g_grp.hh+54;
			if(szutil.szPtInTouch(tx, ty, szutil.g_grp.hw-29, btnY-2, 63, 19))
			{
				handleGameData(-5);
			}
		}

	}
}
