package com.lanbevio.guardGame;
import com.lanbevio.guard.Image;

class maingame 
{
 	Game          	g_game;
		AniCount	    g_ani;
		GuiKey 				g_gi;
		InfoKey              g_info;
		TempSave g_temp;
		PassiveEffect       g_pass;
		SkillPassive         g_passSkill;
		HeroForEvent 		g_dummy;
		Mob[] g_mob;
		Npc[] g_npc;
		Item[] g_item;
		Quest[] g_quest;
		RoadTile[] g_openTile;
		RoadTile[] g_closedTile;
		RoadInfo g_road;
		Image g_imgGold;
		MySprite g_sprReturn;
		MySprite g_sprPinksPeil;
		MySprite g_sprSkill0;
		MySprite g_sprSkill7;
		Image[] g_imgInfo;
		MySprite g_sprInfoStatus;
		MySprite g_sprInfoSub; 
		Image[] g_imgIcon;
		MySprite g_sprQuest; 	
		MySprite g_sprSkill;
		int LearnSkill_moveX;
		int LearnSkill_moveY;
		int LearnSkill_SmoveY;
		boolean LearnMove;
		MySprite g_sprDialog;
		Image[] Img_Quest;        
	    Image[] Img_INFOMENU; 
	    Image[] Img_InfoShop; 
	    Image[] g_imgWorldMap; 
	    Image wordmap;
	    MySprite g_sprWorldMap; 
	    int WordMap_savex1,WordMap_savey1;
	    int WordMap_movex,WordMap_movey;
	    Dialogue g_notice; 
	    boolean Exist;
	    boolean Exist1;
	    MainCanvas pMC;
	    boolean gframestop;
	    
	    void goInfoMenu1()
		{	g_ani.bMakeScreen = true;
			
			_Sound.szStopSound();
			g_ani.delayState = 0;
			g_notice.term = 0;
			
			// All 24 info images are released and nulled before info.res is reloaded into the same
			// array.
			for(int i = 0; i < 24; i++)
			{
				if(g_imgInfo[i] != null)
				{
					g_imgInfo[i].Release();
					g_imgInfo[i] = null;
				}
			}
			
			if(szutil.g_grp.screen != szutil.g_grp.mainscreen)
				szutil.g_grp.screen = null;

			g_ani.bMakeScreen = false;

			szutil.szLoadSprite(2, g_sprInfoStatus);
			szutil.szLoadRes("info.res", g_imgInfo);
			
			g_info.InfoKey_init(0);
			
			g_info.cursor1 = 3;
			g_info.depth = 1;
			g_info.view = -1; 
			
			applyHeroAbility();
			
			szutil.szLoadSprite(10, g_sprInfoSub);

			
			// -1 in questingId[0] is checked before it is used as an index into g_quest.
			if(pMC.g_hero.questingId[0] != -1)
				loadDialogLine(g_quest[pMC.g_hero.questingId[0]].mission);
			for(int i =0; i<15; i++){
		          Img_INFOMENU[i] = szutil.szCreateImage("INFOMENU/" + i + ".png");  
			}
			_Sound.szStopSound();
			g_imgGold = szutil.szLoadResIMG("ui.res", 3);
		}
		
		void goLearnSkill(int temp_p)
		{
		
			pMC.g_hero.action = 3;

			// Only temp_p 0 redraws the play field and takes a new snapshot; other values keep the
			// current screen.
			if(temp_p == 0){
				g_ani.bMakeScreen = true;
				drawPlay();
				
			// The temporary screen image is freed and the screen dropped only when it is not the
			// main screen; the snapshot is then taken from the main screen.
			if(szutil.g_grp.mainscreen != szutil.g_grp.screen)
			{
				if(szutil.g_tmpScreenImg != null)
				{
					szutil.g_tmpScreenImg.Release();
					szutil.g_tmpScreenImg = null;
				}
				szutil.g_grp.screen = null;
			}
			makeScreenShot(szutil.g_grp.mainscreen, 20);
			g_ani.bMakeScreen = false;

		}
			
			doLoadInfoItem(3);
			szutil.szLoadSprite(12, g_sprSkill);
			szutil.szLoadSprite(10, g_sprInfoSub);
			doMakeSkillList();


			pMC.g_gameState = 22;
			pMC.g_gameState_save = 22;

			LearnSkill_moveX = 0;
			LearnSkill_moveY = 0;
			LearnSkill_SmoveY = 0;
			LearnMove = false;

			pMC.touch.pointerSELECT = false; 
			pMC.touch.touch_SELECT = false; 
			g_imgInfo[7] = szutil.szLoadResIMG("info.res", 7);
			g_imgInfo[9] = szutil.szLoadResIMG("info.res", 9);
	        
			
			
			
			g_imgGold = szutil.szLoadResIMG("ui.res", 3);
			g_info.InfoKey_init(0);  

		}


		void goMsg(int Msgid, boolean bqet, boolean blur)
		{
			// The current state is recorded before g_gameState is replaced by 26.
			pMC.saveState(pMC.g_gameState);

			pMC.g_message.msgId = (short)Msgid;
			pMC.g_message.type = bqet;
			pMC.g_message.blurType = blur;
			pMC.g_message.cursor = 0;
			pMC.g_message.bLoadCursor = false;
			pMC.g_message.frame = 0;

			g_ani.key_term = 8;

			// These message ids open with the cursor on the second choice; the cursor is set
			// before loadMsg runs.
			if(Msgid == 3 || Msgid == 21 || Msgid == 27 || Msgid == 66 || Msgid == 67 || Msgid == 69)
			{
					pMC.g_message.cursor = 1;

			}

			loadMsg(pMC.g_message.msgId);

			pMC.g_gameState = 26;

		}
		
		void goNoticeMission(short id, int delay)
		{	g_notice.curLine = 0;
			g_notice.nCount = 0;
			g_notice.offset = 0;
			g_notice.topbottom = 0;
			g_notice.start = 0;

			loadNoticeMission(id);
			// The notice lasts 15 units per delay step; delay 2 gives a term of 30.
			g_notice.term = 15 * delay;
		}
		
		void goNoticeMsg(int id, int delay)
		{	g_notice.curLine = 0;
			g_notice.nCount = 0;
			g_notice.offset = 0;
			g_notice.topbottom = 0;
			g_notice.start = 0;

			g_notice.id = (byte)id;
			loadNoticeMsg(id);
			g_notice.term = 15 * delay;
		}
		
		void goQuest(int npcid)
		{
			// Any action above 3 is forced back to 3 from frame 0 before the quest dialog opens.
			if (pMC.g_hero.action > 3)  
			{ 
				pMC.g_hero.action = 3; 
				pMC.g_hero.frame = 0;
			}
			
			g_notice.term = 0;
			g_info.bOpen = 0;
			g_info.view = 0;
			g_info.depth = 0;
			g_info.cursor1 = 0;

			pMC.g_gameState = 30;

			pMC.touch.pointerSELECT = false; 
			pMC.touch.touch_SELECT = false; 
			gframestop = false;
			Exist = false;
			pMC.g_hero.nQuest.id = g_npc[npcid].questid;
			pMC.g_hero.nQuest.npcid = (short)npcid;
			
			
			// Exist1 marks a quest that needs no items.
			if(g_quest[pMC.g_hero.nQuest.id].itemCount == 0){
				Exist1 = true;
				}else{
					Exist1 = false;
				}

	            

	        loadQuestDialog(pMC.g_hero.nQuest.id, pMC.g_hero.nQuest.npcid) ;
	        szutil.szLoadSprite(14, g_sprDialog);

			// Quest art is loaded only when the npc's questState is not 3.
			if(g_npc[npcid].questState != 3)
			{
				g_imgInfo[6] = szutil.szLoadResIMG("info.res", 6);
				g_imgInfo[7] = szutil.szLoadResIMG("info.res", 7);
				
				g_imgInfo[9] = szutil.szLoadResIMG("info.res", 9);
				szutil.szLoadSprite(10, g_sprInfoSub);

				szutil.szLoadSprite(11, g_sprQuest);

				
				if(g_quest[pMC.g_hero.nQuest.id].itemCount > 0)
				{
						for(int i = 0; i < g_quest[pMC.g_hero.nQuest.id].itemCount; i++)
						{
							short ice = g_item[g_quest[pMC.g_hero.nQuest.id].itemid[i]].icon;
							// Icons are indexed by the item's icon number and loaded only into
							// empty slots.
							if(g_imgIcon[ice] == null)
								g_imgIcon[ice] = szutil.szLoadResIMG("gicon.res", ice);
						}
				}
			
		for (int i = 0; i < Img_Quest.length; i++) {
				Img_Quest[i] = szutil.szCreateImage("Quest/" + i + ".png");

		}
			}
		}
		
		void goReturnVillage()
		{
			if(szutil.g_grp.screen != szutil.g_grp.mainscreen)
			{
				if(szutil.g_tmpScreenImg != null)
				{
					szutil.g_tmpScreenImg.Release();
					szutil.g_tmpScreenImg = null;
				}

				szutil.g_grp.screen = null;
			}
			makeScreenShot(szutil.g_grp.mainscreen, 13);

			szutil.szLoadSprite(40, g_sprReturn);
			g_info.cursor1 = 0; 
			pMC.g_gameState = 71;
			pMC.touch.pointerSELECT = false; 
			pMC.touch.touch_SELECT = false; 
		}
		

		void goRichiAttack()
		{
			
			   	
			   // Skill slot 23 already holding id 5 means the attack is running, so a repeat call
			   // leaves it untouched.
			   if(szutil.g_HeeoLutc.g_PinkSkill[23].id == 5){
			  return;
			   }	
			   pMC.g_hero.action = 9; 
			   pMC.g_hero.next = 1;
			   pMC.g_hero.frame = 0;
			   pMC.g_hero.combo = 1;
			   if(pMC.g_gameState == 28)
			   g_ani.eventTerm1 = 0; 
			   pMC.g_hero.angle = 45 * pMC.g_hero.dir;

			   szutil.g_HeeoLutc.g_PinkSkill[23].PinkSkill_init(0);

			   if(g_sprSkill0.ani_count == 0)
			   szutil.szLoadSprite(129, g_sprSkill7); 

			   szutil.g_HeeoLutc.g_PinkSkill[23].dir = pMC.g_hero.dir;
			   szutil.g_HeeoLutc.g_PinkSkill[23].angle = pMC.g_hero.angle;
			   szutil.g_HeeoLutc.g_PinkSkill[23].id = 5;
			   szutil.g_HeeoLutc.g_PinkSkill[23].state = 4; 
			   szutil.g_HeeoLutc.g_PinkSkill[23].maxframe = 30; 
			 
			   // Spawn offsets depend on facing; any other dir keeps the slot's coordinates as
			   // PinkSkill_init left them.
			   if(pMC.g_hero.dir == 0){
			   szutil.g_HeeoLutc.g_PinkSkill[23].x = pMC.g_hero.x + 20;
			   szutil.g_HeeoLutc.g_PinkSkill[23].y = pMC.g_hero.y - 30;
			   }else if(pMC.g_hero.dir == 2){
			   		szutil.g_HeeoLutc.g_PinkSkill[23].x = pMC.g_hero.x;
			   		szutil.g_HeeoLutc.g_PinkSkill[23].y = pMC.g_hero.y - 30;	
			   }else if(pMC.g_hero.dir == 4){
				   szutil.g_HeeoLutc.g_PinkSkill[23].x = pMC.g_hero.x - 20;
				   szutil.g_HeeoLutc.g_PinkSkill[23].y = pMC.g_hero.y - 30;
			   }else if(pMC.g_hero.dir == 6){
			   		szutil.g_HeeoLutc.g_PinkSkill[23].x = pMC.g_hero.x;
			   		szutil.g_HeeoLutc.g_PinkSkill[23].y  = pMC.g_hero.y + 5;
    			   
			   }
			   pMC.g_hero.maxframe = szutil.szInitAni(g_sprPinksPeil, 2, 4);
			   _Sound.szPlaySound("f_skill_7",false,1);	
			   
		}
		
		void goSearchRoad(int startX, int startY, int endX, int endY, int bSearch, int id)
		{
			RoadTile tile = new RoadTile();

			short i = 0;

			// Positions become tile indices of 16 pixels in row-major order; startX 35, startY 50
			// and mapW 20 give (3 * 20) + 2 = 62.
			g_road.pStart = ((startY >> 4) * g_game.mapW) + (startX >> 4);
			g_road.pEnd = ((endY >> 4) * g_game.mapW) + (endX >> 4);

			g_road.bSearch = bSearch;
			
			// find the first free road slot
			if(bSearch > 0)
			{
				for(i = 0; i < 10; i++)
				{
					if(g_road.bFull[i])
					{
						continue;
					}
					else
					{
						break;
					}
				}
				
				if(i == 5)
				{	g_road.bSearch = 0;
					return;
				}
			}

			// bSearch picks the owner of the reserved slot: 1 an npc, 2 a mob, 3 g_dummy, 4 a
			// skeleton, each storing the slot number in its road field. With bSearch 0 no slot is
			// reserved and startSearchRoad receives slot 0.
			if(bSearch == 1)
			{
				g_road.bFull[i] = true;
				g_road.id[i] = id;
				g_npc[id].road = i;
			}
			else if(bSearch == 2)
			{
				g_road.bFull[i] = true;
				g_road.id[i] = id;

				
				g_mob[id].road = i;
			}
			else
			{
				if(bSearch == 3)
				{
					g_road.bFull[i] = true;
					g_road.id[i] = id;

					g_dummy.road = i;
				}
				else
				{
					if(bSearch == 4)
					{
						g_road.bFull[i] = true;
						g_road.id[i] = id;

						szutil.g_HeeoLutc.g_Skeleton[id].road = i;
					}
				}
			}
			
			// Both lists are fully reset before every search, 100 open and 700 closed entries, so
			// no tiles carry over from an earlier route.
			for(int n = 0; n < 100; n++)
			{
				g_openTile[n].RoadTile_init(0);
			}
			
			for(int m = 0; m < 700; m++)
			{
				g_closedTile[m].RoadTile_init(0);
			}
			
			g_road.nOpen = 0;
			g_road.nClosed = 0;
			g_road.pCurrent = 999;
			g_road.bSuccess = false;

			// The start tile has G 0, so its F equals its H. It goes straight onto the closed list
			// and its neighbours are expanded before the search loop starts.
			tile.cur_pos = g_road.pStart;
			tile.par_pos = g_road.pStart;
			tile.id = 0;
			tile.varG = 0;
			tile.varH = getValue_H(tile.cur_pos);
			tile.varF = tile.varH;

			push_ClosedList(tile);
			makeChildList(tile.cur_pos);
			
			startSearchRoad(i);
		}
		
 
		void goShop(int temp)
		{
			pMC.g_hero.action = 3;

			if(szutil.g_grp.mainscreen != szutil.g_grp.screen)
			{
				if(szutil.g_tmpScreenImg != null)
				{
					szutil.g_tmpScreenImg.Release();
					szutil.g_tmpScreenImg = null;
				}
				szutil.g_grp.screen = null;
			}
			makeScreenShot(szutil.g_grp.mainscreen, 20);
			szutil.szLoadSprite(10, g_sprInfoSub);
			
			szutil.szLoadRes("gicon.res", g_imgIcon);
			g_imgInfo[6] = szutil.szLoadResIMG("info.res", 6);
			
            g_imgInfo[7] = szutil.szLoadResIMG("info.res", 7);
			g_imgInfo[9] = szutil.szLoadResIMG("info.res", 9);
			g_imgInfo[10] = szutil.szLoadResIMG("info.res", 10);
            for (int i = 0; i < Img_InfoShop.length; i++) {
            	Img_InfoShop[i] = szutil.szCreateImage("Infoshop/" + i + ".png");
    		}
			doSortShopItem(0, temp);
			pMC.g_gameState = 23;
			
			pMC.touch.pointerSELECT = false; 
			pMC.touch.touch_SELECT = false; 

			doSortInvenBag(0);
			g_info.InfoKey_init(0);
			
			// bOpen and temp are set after InfoKey_init, so these values are the ones left in
			// place.
			g_info.bOpen = 0;
			g_info.temp = temp;
		}
		
		void goWorldMap()
		{

			g_ani.bMakeScreen = true;   
			drawPlay();

			if(szutil.g_grp.mainscreen != szutil.g_grp.screen)
			{
				if(szutil.g_tmpScreenImg != null)
				{
					szutil.g_tmpScreenImg.Release();
					szutil.g_tmpScreenImg = null;
				}
				szutil.g_grp.screen = null;
			}
			makeScreenShot(szutil.g_grp.mainscreen, 13);
			g_ani.bMakeScreen = false;

		    szutil.szLoadRes("worldmap.res", g_imgWorldMap);

		    szutil.szLoadSprite(18, g_sprWorldMap);

			szutil.szLoadSprite(10, g_sprInfoSub);

		
            wordmap = szutil.szCreateImage("wordmap.png");  
			// getWorldMapXY runs first because the saved offsets below read g_gi.world_x and
			// world_y.
			getWorldMapXY(g_game.mapNo);
			WordMap_movex = 0;
			WordMap_movey = 0;
			// world_x 5 and world_y 4 give offsets of 120 and 64.
			WordMap_savex1 =(g_gi.world_x-2)*40;
			WordMap_savey1 =(g_gi.world_y-2)*32;
			pMC.g_gameState = 27;
		}
		
		
		void handleDir(short dir)
		{
			// Each press is handled once until g_bPressed is cleared elsewhere.
			if(!pMC.g_bPressed)
			{
				pMC.g_bPressed = true;

				if(pMC.g_hero.action == 3)
				{
					// A second press in the same direction while g_keyDelay is still counting,
					// with no dash pending, is a double tap. In state 25 on a map theme of 1 or
					// less it only walks; otherwise it starts a dash.
					if(pMC.g_keyDelay > 0 && g_ani.dashDelay == 0 && pMC.g_hero.dir == dir)
					{
						if(pMC.g_gameState == 25 && getMapThema(g_game.mapNo) <= 1)
						{
							// Walk speed is 11 plus the passive bonus, capped at 15; a bonus of 6
							// gives 17, clipped to 15.
							pMC.g_hero.move_d = (short)(11 + g_pass.moved);
							pMC.g_hero.move_d = (short)szutil.szMin(15, pMC.g_hero.move_d);

							pMC.g_hero.action = 4;
							pMC.g_hero.dir = dir;
							// Angles are 45 degrees per direction step, so dir 2 gives 90.
							pMC.g_hero.angle = 45 * pMC.g_hero.dir;
							pMC.g_hero.frame = 0;
							
							g_ani.dashDelay = 0;
						}
						else
						{
							pMC.g_hero.action = 6;
							pMC.g_hero.angle = 45 * pMC.g_hero.dir;
							pMC.g_hero.frame = 0;
							pMC.g_hero.term = 1;
							pMC.g_hero.move_d = 11;
							
							// The dash remembers where it started and sets a delay of 4, which
							// blocks another double tap until it returns to 0.
							g_ani.dashDelay = 4;
							g_ani.dashStartX = pMC.g_hero.x;
							g_ani.dashStartY = pMC.g_hero.y;
						}  
					}
					else
					{
						pMC.g_hero.move_d = (short)(11 + g_pass.moved);
						pMC.g_hero.move_d = (short)szutil.szMin(15, pMC.g_hero.move_d);
						
						pMC.g_hero.action = 4;
						pMC.g_hero.dir = dir;
						pMC.g_hero.angle = 45 * pMC.g_hero.dir;
						pMC.g_hero.frame = 0;
					}
					
					// Speed-up overrides any computed speed with the cap of 15.
					if(g_passSkill.bSpeedUp)
						pMC.g_hero.move_d = 15;
					
					g_ani.shakeDist = pMC.g_hero.move_d;
					pMC.g_keyDelay = 5;
				}

				else if(pMC.g_hero.action == 9)
				{
					pMC.g_hero.move_d = (short)(11 + g_pass.moved);
					pMC.g_hero.move_d = (short)szutil.szMin(15, pMC.g_hero.move_d);
					g_ani.shakeDist = pMC.g_hero.move_d;

					pMC.g_hero.action = 4;
					pMC.g_hero.dir = dir;
					pMC.g_hero.angle =  45 * pMC.g_hero.dir;
					pMC.g_hero.frame = 0;
				}
				
				else if(pMC.g_hero.action == 10 && pMC.g_hero.combo == 5 && g_ani.skillWarming == 0)
				{
					pMC.g_hero.dir = dir;
					pMC.g_hero.angle = 45 * pMC.g_hero.dir;

					g_temp.skillMove = 1;
				}
				
				else if(pMC.g_hero.action == 6 || pMC.g_hero.action == 7)
				{
					// While dashing, the same direction drops back to action 3 at base speed;
					// another direction only turns the hero.
					if(pMC.g_hero.dir == dir)
					{
						pMC.g_hero.move_d = 11;
						g_ani.shakeDist = pMC.g_hero.move_d;

						pMC.g_hero.action = 3;
					}
					else
					{
						pMC.g_hero.dir = dir;
						pMC.g_hero.angle = 45 * pMC.g_hero.dir;
					}
				}
			}
		}
		
		void handleEnding(int key)
		{
			switch(key)
			{
			// Key codes -5 and 53 both set the fast flag.
			case -5:
			case 53:
				g_ani.bKeyFast = true;
				break;
			default:
				break;
			}
	}
}
