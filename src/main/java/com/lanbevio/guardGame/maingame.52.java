package com.lanbevio.guardGame;

import android.content.Intent;

import com.lanbevio.guard.BillingLanbevio;
import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Graphics;
import com.lanbevio.guard.Image;
import com.lanbevio.guard.MainActivity;

/**
 * Touch handlers for the menu screens. Each one branches on g_info.depth, and menu actions are
 * passed as handle...(-5).
 */
class maingame {
	float scaleL;
	float scaleR;

	boolean INFOMENU42;
	int INFOMENU42_count;

	Image[] Img_INFOMENU;

    TempSave g_temp;
    InfoKey g_info;
    boolean Explain;    
    boolean LearnMove;    
    int LearnSkill_moveY;    
    int LearnSkill_SmoveY;
    int LearnSkill_moveX; 
    int Shop_arrows;
    boolean InfoInven_slide;
    int InfoInven_slideY;
    int InfoInven_slideY1;    
    int InfoInven_Y; 
    boolean InfoQuest_E;
    int InfoInven_saveY;
    int InfoInven_touchY;
    boolean WordMap_touch;
    int WordMap_savex;
    int WordMap_savey;
	
    public Image[] Img_Back;    
    Game g_game;
    
    Image[] Img_InfoShop;
    
    Image[] Img_InfoSystem;
    Image[] g_imgIcon;
    Image g_imgGold;
    
    int Billing_count;
    Image[] Img_Billing;
    boolean Touch_Back;
    boolean Billing_touch;
    boolean Billing_touch1;    
    boolean System_touch;
    boolean InfoSystem_touch;
    boolean Skill;
    
    
	GuiKey g_gi;
	boolean screen_320B;
	MainCanvas pMC;
	
	int WordMap_savex1, WordMap_savey1;
	
	short[][] g_worldMap;
    
    void handleTouchReleaseS_InfoStatus(int x, int y){
		if (g_info.depth == 0) { 
			// Four buttons, each spaced one button width plus 10 pixels apart. All four make the
			// same call.
			if (szutil.szPtInTouch(x, y, szutil.g_dw-Img_INFOMENU[37].getWidth()+5, szutil.g_dh-Img_INFOMENU[37].getHeight()+Img_INFOMENU[39].getHeight()+2, Img_INFOMENU[42].getWidth(), Img_INFOMENU[42].getHeight()))   
				handleInfoStatus(-5);  
			else if (szutil.szPtInTouch(x, y, szutil.g_dw-Img_INFOMENU[37].getWidth()+5+(Img_INFOMENU[42].getWidth()+10), szutil.g_dh-Img_INFOMENU[37].getHeight()+Img_INFOMENU[39].getHeight()+2, Img_INFOMENU[42].getWidth(), Img_INFOMENU[42].getHeight()))   
				handleInfoStatus(-5);
			else if (szutil.szPtInTouch(x, y, szutil.g_dw-Img_INFOMENU[37].getWidth()+5+(Img_INFOMENU[42].getWidth()+10)*2, szutil.g_dh-Img_INFOMENU[37].getHeight()+Img_INFOMENU[39].getHeight()+2, Img_INFOMENU[42].getWidth(), Img_INFOMENU[42].getHeight()))   
				handleInfoStatus(-5);
			else if (szutil.szPtInTouch(x, y, szutil.g_dw-Img_INFOMENU[37].getWidth()+5+(Img_INFOMENU[42].getWidth()+10)*3, szutil.g_dh-Img_INFOMENU[37].getHeight()+Img_INFOMENU[39].getHeight()+2, Img_INFOMENU[42].getWidth(), Img_INFOMENU[42].getHeight()))  
				handleInfoStatus(-5);
	
			// The highlight is cleared after every release at depth 0, whether or not a button was
			// hit.
			INFOMENU42 = false; INFOMENU42_count = -1;        
			
			if (szutil.szPtInTouch(x, y, szutil.g_dw-Img_INFOMENU[35].getWidth(), szutil.g_dh-Img_INFOMENU[49].getHeight()-5, Img_INFOMENU[49].getWidth(), Img_INFOMENU[49].getHeight()))   
				g_info.depth = 3;
	
			Explain = false;
			
		}else if (g_info.depth != 1) {
			short depth = g_info.depth;
		}
    }
    
    void handleTouchReleaseS_InfoSystem(int x, int y){
		if(g_info.depth == 0){
			// Five stacked rows. A row acts only if InfoSystem_touch was set, and the flag is
			// cleared afterward.
			for(int i=0 ; i<5 ; i++){
		    	if(szutil.szPtInTouch(x, y, szutil.g_dw/2-Img_InfoSystem[0].getWidth()/2, (Img_INFOMENU[1].getHeight())+25+Img_InfoSystem[0].getHeight()*i, Img_InfoSystem[0].getWidth(), Img_InfoSystem[0].getHeight()))
		    		if(InfoSystem_touch)
		    			handleInfoSystem(-5);
			}
			InfoSystem_touch = false;
			g_info.cursor2 = -1;
		}else if (g_info.depth == 2){
		    pMC.handleTouchReleaseConfig(x, y);
		}else if(g_info.depth == 3){
			handleReleaseSHelp(x, y); 
		}else if(g_info.depth == 4){
			if (szutil.szPtInTouch(x, y, szutil.g_dw-Img_InfoSystem[15].getWidth(), szutil.g_dh-Img_InfoSystem[15].getHeight(), Img_InfoSystem[15].getWidth(), Img_InfoSystem[15].getHeight())){
				MainActivity.Sataus_count = 2; 
				// A billing entry of 0 opens the BillingLanbevio activity. Any other value goes
				// straight to handleInfoSystem.
				if (MainActivity.billing[MainActivity.Sataus_count]==0){
					Intent intent = new Intent(Graphics.m_activity, BillingLanbevio.class);
					Graphics.m_activity.startActivity(intent);
					System_touch = false;
				}else {
					handleInfoSystem(-5);
				}
			}
			System_touch = false;
		}
    }
    
    void handleTouchReleaseS_LearnSkill(int x , int y){
		if (g_info.depth == 0) {
                for (int i = 0; i < szutil.szMin(5, g_temp.skillListCount); i++){
            	if (szutil.szPtInTouch(x, y, (szutil.g_grp.hw-96)-LearnSkill_moveX, (szutil.g_grp.hh-82)+(i)*36, 184, 36)){
                    if (g_temp.skillListCount - 5 > 0){//스크롤 
                        LearnSkill_SmoveY += LearnSkill_moveY; LearnSkill_moveY = 0;
                        // Snaps the accumulated scroll offset to the nearest 36-pixel row. For
                        // example, 50 leaves 14, which is not over 18, so it becomes 36; 60 leaves
                        // 24, so it rounds up to 72.
                        if (LearnSkill_SmoveY % 36 > 18) LearnSkill_SmoveY = (LearnSkill_SmoveY / 36 + 1) * 36;
                        else LearnSkill_SmoveY = (LearnSkill_SmoveY / 36) * 36;
                    }
                    // Visible row i shows list entry i + LearnSkill_SmoveY / 36. With an offset of
                    // 72, row 0 is entry 2. Only a tap on the already selected entry acts.
                    if(i == g_info.cursor1 - LearnSkill_SmoveY / 36){

                		// The right 39 pixels of the 184-wide row (x offset 145 to 184) trigger
                		// handleLearnSkill. A tap anywhere else on that row opens the info view
                		// instead.
                		if (szutil.szPtInTouch(x, y, (szutil.g_grp.hw-96+145)-LearnSkill_moveX, (szutil.g_grp.hh-82)+(i)*36, 39, 36))handleLearnSkill(-5);
                		else{
                            g_info.bOpen = 1; 
                            g_info.term2 = 7;
    						LearnMove = true;
                		}
                    }
            		System.out.println("1111111111111111111111111111111111111111111111");
            	}
            }
			Skill = false;
		}
	}
   
    
	public void handleTouchReleasedBilling(int x, int y){ 
		if(Billing_count >= 4){
			if (x > (szutil.g_dw - Img_Back[0].getWidth() - 10) && x < (szutil.g_dw) && y > 0 && y < (Img_Back[0].getHeight() + 15)){
				if(Touch_Back){
			    	if(g_info.cursor2 != 1){
						pMC.g_gameState = 25;
						for(int i=0;i<Img_Billing.length;i++)
							Img_Billing[i].Release();
			    	}else if(g_info.cursor2 == 1){
			    		g_info.cursor2 = 0;
				    	Billing_touch1 = false;
				    	// Back while cursor2 is 1 stays on this screen. It releases only what the
				    	// cursor2 == 1 branch below loads, and nulls each entry so a second
				    	// release skips it.
				    	for(int i=0;i<Img_InfoSystem.length;i++)
				    		if(Img_InfoSystem[i] != null){
				    			Img_InfoSystem[i].Release();
				    			Img_InfoSystem[i] = null;
				    		}
				    	if(g_imgGold != null){
				    		g_imgGold.Release();
				    		g_imgGold = null;
				    	}
				    	// Walks a fixed 268 entries, so g_imgIcon must hold at least that many.
				    	for(int i=0;i<268;i++)
				    		if(g_imgIcon[i] != null){
				    			g_imgIcon[i].Release();
				    			g_imgIcon[i]=null;
				    		}
			    	}
				}
			}
		
			// Cleared after every release, so the back button acts only when Touch_Back has been
			// set again before the next release.
			Touch_Back = false;
			if(!Billing_touch1){
				// Row 0 is not tested. Row i sits i button-heights below the header image.
				for(int i=1 ; i < Billing_count ; i++){
					if(Billing_touch){
						if (szutil.szPtInTouch(x, y, szutil.g_dw/2-Img_Billing[2].getWidth()/2, (Img_Billing[0].getHeight()+10) + (Img_Billing[2].getHeight()*i), Img_Billing[2].getWidth(), Img_Billing[2].getHeight())){
					    	g_info.cursor4 = 0;	
					    	if(g_info.cursor2 == 1){
					    		Billing_touch1 = true;
						    	for(i=0;i<Img_InfoSystem.length;i++)
						    		Img_InfoSystem[i]= szutil.szCreateImage("InfoSystem/"+i+".png");
						    	g_imgGold = szutil.szLoadResIMG("ui.res", 3);
						    	szutil.szLoadRes("gicon.res", g_imgIcon);
				     	    	g_info.cursor3=0;
				     	    	g_info.depth = 4;
					    	}else if(g_info.cursor2 == 2){
					    		// Each save slot has its own billing index: slot 0 uses 3, slot 1
					    		// uses 4, and so on.
					    		MainActivity.Sataus_count = g_game.selectedSlot+3;
					    		if(MainActivity.billing[MainActivity.Sataus_count] == 0){
					    			Intent intent = new Intent(Graphics.m_activity, BillingLanbevio.class);
					    			Graphics.m_activity.startActivity(intent);
					    		}
								szutil.szLoadSprite(10, szutil.g_maingame.g_sprInfoSub);
					    	}else if(g_info.cursor2 == 3){
					    		MainActivity.Sataus_count = 6;
				    			Intent intent = new Intent(Graphics.m_activity, BillingLanbevio.class);
				    			Graphics.m_activity.startActivity(intent);
					    		g_info.cursor2 = 0;	
					    		Billing_touch1 = false;
								szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSub);
								szutil.szLoadSprite(10, szutil.g_maingame.g_sprInfoSub);
					    	}else if(g_info.cursor2 == 4){
					    		// Leads to the purchase screen only if the slot's entry at
					    		// selectedSlot + 3 is not 1 and the hero is below level 99.
					    		// Otherwise message 77 is shown.
					    		if (MainActivity.billing[g_game.selectedSlot+3]!=1 && pMC.g_hero.level<99){
						    		MainActivity.Sataus_count = 7;
					    			Intent intent = new Intent(Graphics.m_activity, BillingLanbevio.class);
					    			Graphics.m_activity.startActivity(intent);  
									szutil.szLoadSprite(10, szutil.g_maingame.g_sprInfoSub);
					    		}else{
					    			g_info.cursor2 = 0;
						    		goMsg(77, false, true);
					    		}
					    	}
						}
					}
				}
				Billing_touch = false;
			}else{
				if(g_info.cursor2 == 1){
		    		if(g_info.depth == 4){
						if (System_touch){
							if (szutil.szPtInTouch(x, y, szutil.g_dw-Img_InfoSystem[15].getWidth(), szutil.g_dh-Img_InfoSystem[15].getHeight(), Img_InfoSystem[15].getWidth(), Img_InfoSystem[15].getHeight())){
								MainActivity.Sataus_count = 2;
								if (MainActivity.billing[MainActivity.Sataus_count]==0){
									System_touch = false;
									Intent intent = new Intent(Graphics.m_activity, BillingLanbevio.class);
									Graphics.m_activity.startActivity(intent);
								}else {
									handleInfoSystem(-5);
								}
							}
							System_touch = false;
						}
		    		} 
				}
			}
		}
	}

	void handleTouchReturnVillage(int x, int y){
		int number = -1;
    	if (szutil.szPtInTouch(x, y, (szutil.g_grp.hw-95), (szutil.g_grp.hh-81), 185, 16))number = 0;
    	else if (szutil.szPtInTouch(x, y, (szutil.g_grp.hw-95), (szutil.g_grp.hh-60), 185, 16))number = 1;
    	else if (szutil.szPtInTouch(x, y, (szutil.g_grp.hw-95), (szutil.g_grp.hh-39), 185, 16))number = 2;
    	else if (szutil.szPtInTouch(x, y, (szutil.g_grp.hw-95), (szutil.g_grp.hh-18), 185, 16))number = 3;
    	else if (szutil.szPtInTouch(x, y, (szutil.g_grp.hw-95), (szutil.g_grp.hh+3), 185, 16))number = 4;
    	else if (szutil.szPtInTouch(x, y, (szutil.g_grp.hw-95), (szutil.g_grp.hh+24), 185, 16))number = 5;
    	else if (szutil.szPtInTouch(x, y, (szutil.g_grp.hw-95), (szutil.g_grp.hh+45), 185, 16))number = 6;
    	else if (szutil.szPtInTouch(x, y, (szutil.g_grp.hw-95), (szutil.g_grp.hh+66), 185, 16))number = 7;
    	// The first tap on a row selects it; a second tap on the same row confirms. Rows are 16
    	// pixels tall at a 21-pixel pitch, so the 5-pixel gaps hit nothing.
    	if (number != -1)if (number == g_info.cursor1)handleReturnVillage(-5);else g_info.cursor1 = number;
    	maingame.this.Touch_PressedBack(x, y);
	}
	
    void handleTouchShop(int x, int y){
			short number = -1;

			int box_X = szutil.g_grp.hw-89, box_Y = szutil.g_grp.hh-58;

			if (g_info.depth != 5 && szutil.szPtInTouch(x, y, szutil.g_dw-Img_InfoShop[20].getWidth(), szutil.g_dh-Img_InfoShop[20].getHeight(), Img_InfoShop[20].getWidth(), Img_InfoShop[20].getHeight())){
   				// On a 320 screen without screen_320B, this tap is dropped before any other
   				// handling.
   				if(GlobalClass.screen_320 && !screen_320B) return;
   				InfoQuest_E = true;
   			}
			// The slide handle is hit-tested only once InfoInven_Y exceeds 262. While it is
			// grabbed, nothing else in this touch is handled.
			if(InfoInven_Y > 262 && szutil.szPtInTouch(x, y, szutil.g_dw-Img_InfoShop[16].getWidth(), szutil.g_dh-Img_InfoShop[16].getHeight()+20, Img_InfoShop[16].getWidth(), Img_InfoShop[17].getHeight())){
				InfoInven_slide = true;
				InfoInven_touchY = y;
			}
			else{
	        	if (g_info.depth == 0 || g_info.depth == 4 || g_info.depth == 1 || g_info.depth == 2 ) {//캐릭터
					for (int j = 0; j < 7; j++)//캐릭터
						if (szutil.szPtInTouch(x, y, (5 + Img_InfoShop[0].getWidth()) * j+32, 20, Img_InfoShop[0].getWidth(), Img_InfoShop[0].getHeight())){
							if(j < pMC.g_hero.bagCount){
								g_info.depth = 0;
								g_info.cursor1 = j;//아이템
								InfoInven_slideY = InfoInven_saveY = InfoInven_slideY1 =  InfoInven_Y = 0;
							}
						}
					
		    		// A bounding-box test comes before the 3x8 grid. A cell number is row*8+col,
		    		// so row 1, column 2 is 10.
		    		if (x >=15+Img_InfoShop[4].getWidth()/2+4 && x <= 15+Img_InfoShop[4].getWidth()/2+4+Img_InfoShop[4].getWidth()*8 &&
		    			y >= Img_InfoShop[0].getHeight()+25 && y <= Img_InfoShop[0].getHeight()+25+Img_InfoShop[4].getHeight()*3 ){
		    			for (int i = 0; i < 3; i++) {
		    				for (int j = 0; j < 8; j++){
		    					if (szutil.szPtInTouch(x, y, 15+Img_InfoShop[4].getWidth()/2+4+Img_InfoShop[4].getWidth()*j,Img_InfoShop[0].getHeight()+18+Img_InfoShop[4].getHeight()*i ,Img_InfoShop[4].getWidth(), Img_InfoShop[4].getHeight())){
		    						number = (short) (i * 8 + j);
		    					}
		    				}
		    			}
		    			InfoInven_slideY = InfoInven_saveY = InfoInven_slideY1 =  InfoInven_Y = 0;
		    			if (number != -1){
		    				if (number == g_info.cursor2) handleShop(-5);
		    				else {g_info.cursor2 = number;}
		    			}
		    		  	// A grid tap from depth 0, 1 or 2 moves to depth 4 and resets the slot
		    		  	// highlight and scroll.
		    		  	if(g_info.depth == 0 || g_info.depth == 1 || g_info.depth == 2) { 
				    		g_info.view = 0;
							g_info.depth = 4;
							g_info.term2=7;
							g_info.cursor3=0;
					    	Shop_arrows=-1;
					    	g_info.scroll = 0;
		    		  	}
		    			return;
		    		}
		    		if (x >=Img_InfoShop[6].getWidth()/2+5-Img_InfoShop[4].getWidth()*3 && x <=Img_InfoShop[6].getWidth()/2+5+Img_InfoShop[4].getWidth()*4 &&
		    			y >= szutil.g_dh-Img_InfoShop[4].getHeight()-10 && y <= szutil.g_dh){
		    			// Seven slots centred on Img_InfoShop[6].getWidth()/2. Offsets -3..3 map
		    			// to slot numbers 0..6, and the chosen item is scroll + slot.
		    			for (int i = -3; i < 4; i++) {
		    				if (szutil.szPtInTouch(x, y, Img_InfoShop[6].getWidth()/2+Img_InfoShop[4].getWidth()*i, szutil.g_dh-Img_InfoShop[4].getHeight()-10 ,Img_InfoShop[4].getWidth(), Img_InfoShop[4].getHeight())){
		    					number = (short) (i+3);
		    					InfoInven_slideY = InfoInven_saveY = InfoInven_slideY1 =  InfoInven_Y = 0; g_info.depth = 2;
		    					if(number != -1){
		    						// Tapping the already highlighted slot confirms it; any other
		    						// slot only moves the highlight.
		    						if (number == Shop_arrows){
		    							handleShop(-5);
		    							return;
		    						}
		    						g_info.cursor3 = g_info.scroll+number;
		    						Shop_arrows = number;
		    					}
		    					return;
		    				}
		    			}
		    		}
		    		// Left arrow. Shop_arrows is raised while scroll is lowered, so scroll +
		    		// Shop_arrows stays on the same item as the strip shifts.
		    		if (g_info.scroll > 0 && szutil.szPtInTouch(x, y, Img_InfoShop[6].getWidth()/2-Img_InfoShop[4].getWidth()*8/2, szutil.g_dh-Img_InfoShop[4].getHeight() ,Img_InfoShop[25].getWidth()*2, Img_InfoShop[4].getHeight())){
						scaleR = 1;
						scaleL = 2f;
		    			Shop_arrows ++;
		    			
		    			if (g_info.scroll > 0)g_info.scroll--;
		    			return;
		    			
		    		}
		    		// Right arrow, shown only when there are more than 7 entries. Scroll stops at
		    		// eqSubCount - 7: with 10 entries, the largest scroll is 3.
		    		if (g_temp.eqSubCount > 7 && g_info.scroll < g_temp.eqSubCount-7 &&
		    				szutil.szPtInTouch(x, y, Img_InfoShop[6].getWidth()/2+(Img_InfoShop[4].getWidth()+7)*7/2, szutil.g_dh-Img_InfoShop[4].getHeight() ,Img_InfoShop[24].getWidth()*2, Img_InfoShop[4].getHeight())){
						scaleL = 1;
						scaleR = 2f;
		    			Shop_arrows --;
		    			g_info.scroll++;
		    			return;
		    		}
		    	

		    		// temp 0 offers 8 category tabs; any other value offers 6.
		    		if(g_info.temp == 0){
				    	for(int j = 0 ; j < 8  ; j++){
				    		if (szutil.szPtInTouch(x, y, (5+4+Img_InfoShop[4].getWidth()/2)+Img_InfoShop[4].getWidth()*j, ((szutil.g_dh-Img_InfoShop[4].getHeight()*2)-15), Img_InfoShop[4].getWidth(), Img_InfoShop[4].getHeight()))			
				    		{
				    			g_info.cursor3 = 0;// 메시지박스 커서 시작점
					    		Shop_arrows=-1;
				    			g_info.scroll = 0;
								g_info.depth = 1; //메시지 박스 열기
								g_info.cursor5 = j;//카테고리
								doSortShopItem(g_info.cursor5, g_info.temp);
				    			return;
				    		}
				    	}
		    		}else{
				    	for(int j = 0 ; j < 6  ; j++){
				    		if (szutil.szPtInTouch(x, y, (5+4+Img_InfoShop[4].getWidth()/2)+Img_InfoShop[4].getWidth()*j, ((szutil.g_dh-Img_InfoShop[4].getHeight()*2)-15), Img_InfoShop[4].getWidth(), Img_InfoShop[4].getHeight()))			
				    		{
				    			g_info.cursor3 = 0;// 메시지박스 커서 시작점
					    		Shop_arrows=-1;
				    			g_info.scroll = 0;
								g_info.depth = 1; //메시지 박스 열기
								g_info.cursor5 = j;//카테고리
								doSortShopItem(g_info.cursor5, g_info.temp);
				    			return;
				    		}
				    	}
		    		}
	        	}
		    			
		    	if (g_info.depth == 3 || g_info.depth == 5){
		    		if (szutil.szPtInTouch(x, y, szutil.g_grp.hw-69, szutil.g_grp.hh+26, 61, 40))number = 0; //네,아니오
		    		else if (szutil.szPtInTouch(x, y, szutil.g_grp.hw-69+79, szutil.g_grp.hh+26, 61, 40))number = 1;

		        	// Yes/no also needs two taps: the first moves cursor4, the second on the same
		        	// button confirms.
		        	if(number != -1)if(number == g_info.cursor4) handleShop(-5);//선택
		        	else g_info.cursor4 = number;
		    	}
			}
    }
	
    void handleTouchWorldMap(int x, int y){
    	WordMap_touch = true;
    	WordMap_savex = x;
    	WordMap_savey = y;
		int startX = szutil.g_grp.hw-90;
		for (int i = 0; i < 14; i++) {
			for (int j = 0; j < 23; j++) {
				// Cells sit on a 40x32 pitch with 28x28 hit boxes, shifted by the map pan. Since
				// startX is hw-90, the left edge is -4 + j*40 - WordMap_savex1.
				if (szutil.szPtInTouch(x, y, (szutil.g_grp.hw-94)-startX+j*40-this.WordMap_savex1, (szutil.g_grp.hh-76)+i*32-this.WordMap_savey1, 28, 28)) {
					if (0+(j) >= 0 && 0+(i) >= 0 && 0+(j) <23 && 0 + (i) < 14) {
						int id = g_worldMap[0+(i)][0+(j)];//아이디값..
						// Cells with id 0 cannot be selected.
						if(id != 0){
							g_gi.world_x = j;
							g_gi.world_y = i;
						}
					}
				}
			}
		}
    }
}
