package com.lanbevio.guardGame;

/**
 * Holds the in-map play state (camera window, entity arrays, sprites) and draws one play frame;
 * g_sx1..g_sx2 and g_sy1..g_sy2 are the visible map rectangle.
 */
class maingame {
	int g_nCurScript; //현재 실행 중인 스크립트 행
	int g_sx1, g_sx2; //맵 기준 화면 가로 시작/끝 좌표
	int g_sy1, g_sy2; //맵 기준 화면 세로 시작/끝 좌표
	Game g_game;
	Count g_count;
	AniCount g_ani;
	SkillPassive g_passSkill;
	HeroForEvent g_dummy;
	MapSprite g_mapSpr[];
	Link g_link[];
	Mob g_mob[];
	Storm g_Storm[];
	Npc g_npc[];
	DropItem g_dropItem[];
	Script g_script[];
	MySprite g_sprLutoCriff;
	MySprite g_sprPinksPeil;
	MySprite g_sprDummy;	
	MySprite g_sprObj[];
	MySprite g_sprLevelup;
	MySprite g_sprLink;

	DrawDepth g_depth;	
	MainCanvas pMC;
	
	/**
	 * Draws one frame of field play: clamps and shakes the camera, queues entities into g_depth,
	 * draws them by kind, then overlays map sprites, effects, GUI and full-screen effects in a
	 * fixed order.
	 */
	void drawPlay()
	{
		if(g_sx1 < 0) g_sx1 = 0;
		if(g_sy1 < 0) g_sy1 = 0;
		// The upper clamp keeps g_sx2 inside the map: mapWidth 480 and g_dw 240 give g_sx1 at most
		// 239, so g_sx2 is at most 478.
		if(g_sx1 > g_game.mapWidth-szutil.g_dw-1) g_sx1 = g_game.mapWidth-szutil.g_dw-1;
		if(g_sy1 > g_game.mapHeight-szutil.g_dh-1) g_sy1 = g_game.mapHeight-szutil.g_dh-1;
//********흔들림 효과*/////
		if(g_ani.shake !=0){
				// shakepos alternates 0 and 1 each frame, moving the camera back and forth by
				// shakeValue. At the 0 edge the camera moves forward instead of back, because the
				// clamp would cancel a backward move.
				if(g_ani.shakepos == 0){
					// Hero directions 0 and 4 shake horizontally; every other direction shakes
					// vertically.
					if(pMC.g_hero.dir ==0 || pMC.g_hero.dir==4 ) {
						if(g_sx1==0)
							g_sx1 = g_sx1 + g_ani.shakeValue;
						else{
							g_sx1 = g_sx1 - g_ani.shakeValue;
							g_ani.shakepos = 1;
						}
					}else{
						if(g_sy1 ==0)
							g_sy1 = g_sy1 + g_ani.shakeValue;
						else{
							g_sy1 = g_sy1 - g_ani.shakeValue;
							g_ani.shakepos = 1;
							if(g_sy1<0) g_sy1=0;
						}
						
					}
				}else if(g_ani.shakepos == 1){
						if(pMC.g_hero.dir ==0 || pMC.g_hero.dir==4 )
							g_sx1 = g_sx1 + g_ani.shakeValue;
						else
							g_sy1 = g_sy1 + g_ani.shakeValue;
						g_ani.shakepos = 0;
				}
				// Re-clamp, because the shake offset can push the window past either map edge.
				if(g_sx1 < 0) g_sx1 = 0;
				if(g_sy1 < 0) g_sy1 = 0;
				if(g_sx1 > g_game.mapWidth-szutil.g_dw-1) g_sx1 = g_game.mapWidth-szutil.g_dw-1;
				if(g_sy1 > g_game.mapHeight-szutil.g_dh-1) g_sy1 = g_game.mapHeight-szutil.g_dh-1;				
		}
		
		// The far edges are derived only after all clamping and shaking, so they always match the
		// final g_sx1/g_sy1.
		g_sx2 = g_sx1 + szutil.g_dw - 1;
        g_sy2 = g_sy1 + szutil.g_dh - 1;
                
        drawMapScreen();

		if(getMapThema(g_game.mapNo) == 3) { 
			g_ani.bBeachEffet = false;
			drawBeachWave();
		}

        // g_depth entries are (kind, id, index, y+offset); kind selects the branch in the draw
        // loop below. The hero index is its kind, 0 or 1.
        addDepth(0, 0, pMC.g_hero.kind, pMC.g_hero.y + 10);
        if(g_passSkill.copyZenTime > 0) {
        	// Index 3 is not 2, so the draw loop sends this entry to drawDummy2.
        	addDepth(0, 0, 3, g_dummy.y + 10);
        }
        
        for(int i=0;i<g_count.npc;i++)
        {
            if(g_npc[i].state > 0)
            {
                // Strict bounds with y-40 keep an NPC counted as visible while its y is up to 40
                // pixels below the bottom edge.
                if(g_npc[i].x <= g_sx1 || g_npc[i].x >= g_sx2 || g_npc[i].y <= g_sy1 || (g_npc[i].y-40) >= g_sy2) //화면에서 보이지 않는다
                {
                	// An off-screen NPC in state 19 is not queued; its animation is jumped to its
                	// last frame instead.
                	if(g_npc[i].state==19)
                		g_npc[i].frame = g_npc[i].maxframe;
                } else {
                	switch(g_npc[i].id)
                	{
                	case 0:
                		addDepth(1, g_npc[i].id, i, g_npc[i].y+10);
                		break;
                	case 1:
                		addDepth(1, g_npc[i].id, i, g_npc[i].y+10);
                		break;
                	case 2:
                		addDepth(1, g_npc[i].id, i, g_npc[i].y+10);
                		break;
                	case 3:
                		addDepth(1, g_npc[i].id, i, g_npc[i].y+10);
                		break;
                	case 4:
                		addDepth(1, g_npc[i].id, i, g_npc[i].y+10);
                		break;
                	case 5:
                		addDepth(1, g_npc[i].id, i, g_npc[i].y+10);
                		break;
                	case 6:
                		addDepth(1, g_npc[i].id, i, g_npc[i].y+10);
                		break;
                	case 7:
                		addDepth(1, g_npc[i].id, i, g_npc[i].y+10);
                		break;
                	case 8:
                		addDepth(1, g_npc[i].id, i, g_npc[i].y+10);
                		break;
                	case 9:
                		addDepth(1, g_npc[i].id, i, g_npc[i].y+10);
                		break;
                	case 10:
                		addDepth(1, g_npc[i].id, i, g_npc[i].y+10);
                		break;
                	case 11:
                		addDepth(1, g_npc[i].id, i, g_npc[i].y+10);
                		break;
                	default:
                		addDepth(1, g_npc[i].id, i, g_npc[i].y+10);
                		break;
                	}
                }
            }
        }
        
        int hitRange;
        for(int i=0;i<g_count.mob;i++)
        {
            if(g_mob[i].state > 0)
            {
            	if(g_mob[0].id >= 65)
            		hitRange = 60;
            	else
            		hitRange = 12;
                // The listed ids are queued even when off screen.
                if( ((g_mob[i].x+hitRange) > g_sx1 && (g_mob[i].x-hitRange) < g_sx2 && g_mob[i].y > g_sy1 && (g_mob[i].y-40) < g_sy2 )
                		|| g_mob[i].id == 65
                		|| g_mob[i].id == 72 || g_mob[i].id == 73
                		|| g_mob[i].id == 67
                		|| g_mob[i].id == 74 || g_mob[i].id == 76
                		|| g_mob[i].id == 75
                		|| g_mob[i].id == 66 || g_mob[i].id == 69
                		|| g_mob[i].id == 68 
                		|| g_mob[i].id == 70
                		|| g_mob[i].id == 71
                		|| g_mob[i].id == 83
                		) //화면에 보이거나 항상 그리는 몹
                {
                	switch(g_mob[i].id) 
                	{
                	case 0:
                		addDepth(3, g_mob[i].id, i, g_mob[i].y+10);                		
                		break;
                	case 1:
                		addDepth(3, g_mob[i].id, i, g_mob[i].y+10);                		
                		break;
                	case 2:
                		addDepth(3, g_mob[i].id, i, g_mob[i].y+10);                		
                		break;
                	case 3:
                		addDepth(3, g_mob[i].id, i, g_mob[i].y+10);                		
                		break;
                	case 4:
                		addDepth(3, g_mob[i].id, i, g_mob[i].y+10);                		
                		break;
                	case 5:
                		addDepth(3, g_mob[i].id, i, g_mob[i].y+10);                		
                		break;
                	case 6:
                		addDepth(3, g_mob[i].id, i, g_mob[i].y+10);                		
                		break;
                	case 7:
                		addDepth(3, g_mob[i].id, i, g_mob[i].y+10);                		
                		break;
                	case 8:
                		addDepth(3, g_mob[i].id, i, g_mob[i].y+10);                		
                		break;
                	case 9:
                		addDepth(3, g_mob[i].id, i, g_mob[i].y+10);                		
                		break;
                	case 66:
                	case 69:
                		if(g_mob[i].state == 9) {
                			// In state 9 these mobs are keyed by the hero's y plus 15, which is 5
                			// more than the hero's own key, instead of by their own y.
                			addDepth(3, g_mob[i].id, i, pMC.g_hero.y+15);   
                		} else {
                			addDepth(3, g_mob[i].id, i, g_mob[i].y+10);                   		
                		}
                		break;
                	default:
                		addDepth(3, g_mob[i].id, i, g_mob[i].y+10);                		
                		break;
                	}
                } 
                // The same bounds test as above, inverted; an off-screen mob in state 19 is jumped
                // to its last frame.
                if( ((g_mob[i].x+hitRange) <= g_sx1 || (g_mob[i].x-hitRange) >= g_sx2  || g_mob[i].y <= g_sy1 || (g_mob[i].y-40) >= g_sy2) ) {
                	if(g_mob[i].state==19)
                		g_mob[i].frame = g_mob[i].maxframe;
                }
            }            
            
        }

        // Drop items use a fixed 20 slots; only state 2 or more on the current map are queued.
        for(int i=0;i<20;i++)
        {
        	if( g_dropItem[i].state >= 2 )
        	{
        		if( g_dropItem[i].mapNo == g_game.mapNo ) {
        			addDepth(6, g_dropItem[i].id, i, g_dropItem[i].y);
        		}
        	}
        }
        
        // Four skeleton slots, queued as kind 7.
        for(int i=0;i<4;i++)
        {
        	if(szutil.g_HeeoLutc.g_Skeleton[i].state > 0 ) {
        		addDepth(7, szutil.g_HeeoLutc.g_Skeleton[i].id, i, szutil.g_HeeoLutc.g_Skeleton[i].y+10);
        	}
        }

        for(int i=0;i<10;i++) //10 는 최대 폭풍 개수
        {
        	if( g_Storm[i].state > 0 ) {
        		addDepth(8, 15, i, g_Storm[i].y+10);
        	}
        }
		
        // First map-sprite pass: everything except 803 and 806. These are drawn before the depth
        // loop, so entities are drawn over them.
        if(g_count.mapSprite > 0) {
        for(int i=0;i<g_count.mapSprite;i++)
        {
        	// A positive term means the sprite is in its pause between cycles and is not drawn.
        	if(g_mapSpr[i].term <= 0 && g_mapSpr[i].sprid!=800 
        			&& g_mapSpr[i].sprid!=801 
        			&& g_mapSpr[i].sprid!=804 
        			&& g_mapSpr[i].sprid!=814	 
        			&& g_mapSpr[i].sprid!=803
					&& g_mapSpr[i].sprid!=806) 
        	{
        		if( g_mapSpr[i].x+10 >= g_sx1 && g_mapSpr[i].x <= g_sx2 && g_mapSpr[i].y-20 >= g_sy1 && g_mapSpr[i].y <= g_sy2 )
        		{
        			// g_sprObj is indexed by sprid-800, so every sprid reaching here must be at
        			// least 800.
        			g_mapSpr[i].frame = szutil.szDrawSpriteInc(g_sprObj[g_mapSpr[i].sprid-800], 
								        			   		   g_mapSpr[i].x-g_sx1, 
								        			   		   g_mapSpr[i].y-g_sy1,
								        			   		   0, 0, g_mapSpr[i].frame,
								        			   		   szutil.g_grp.screen);								
        			// After the last frame the animation restarts. For 805, 815 and 816 a random
        			// pause from szRandRange(0, 30) is set; other ids loop with no pause.
        			if(szutil.GET_FRAME(g_mapSpr[i].frame) == g_mapSpr[i].maxFrame) //깜박임
        			{
        				g_mapSpr[i].frame = 0;
        				if(g_mapSpr[i].sprid == 800 || g_mapSpr[i].sprid == 801)
        					g_mapSpr[i].term = (short) (szutil.szRandRange(0, 30) + 20);
        				else if(g_mapSpr[i].sprid == 805 
        						|| g_mapSpr[i].sprid == 815
        						|| g_mapSpr[i].sprid == 816) {
        					g_mapSpr[i].term = (short) szutil.szRandRange(0, 30);
        				} else {
        					g_mapSpr[i].term = 0;
        				}

        			}
        		}
        	}
        }
        }
        
        // Link arrows are hidden during state 28, which is the event state dispatched to doEvent.
        if(pMC.g_gameState != 28)
        {
	        for(int i=0;i<g_count.link;i++) {
	        	int w = g_link[i].x2 - g_link[i].x1;
	        	int h = g_link[i].y2 - g_link[i].y1;
	        	
	        	szutil.GET_FRAME( g_link[i].frame );
	        			        	
	            if(g_link[i].dir == 0)   //left
	            {
	            	// Left arrow sits 10 pixels left of the link box, vertically centred plus 2.
	            	// Example: y1 100 and y2 140 give h 40, so y is 122 minus g_sy1.
	            	g_link[i].frame = szutil.szDrawSpriteInc(g_sprLink, 
	            			   			    			   	 g_link[i].x1-g_sx1 - 10, 
	            			   			    			   	 g_link[i].y1+(h>>1)-g_sy1 + 2,
	            			   			    			   	 0, 0, g_link[i].frame,
	            			   			    			   	 szutil.g_grp.screen);
	            }
	            else if(g_link[i].dir == 2)  //right
	            {
	            	g_link[i].frame = szutil.szDrawSpriteInc(g_sprLink, 
	            			   			    			   	 g_link[i].x2-g_sx1 + 10, 
	            			   			    			   	 g_link[i].y1+(h>>1)-g_sy1 + 2,
	            			   			    			   	 0, 0, g_link[i].frame,
	            			   			    			   	 szutil.g_grp.screen);
	            } else if(g_link[i].dir == 1) //아래 
	            {
	            	// Down and up arrows are horizontally centred minus 5, placed 20 below y2 or
	            	// 15 above y1.
	            	g_link[i].frame = szutil.szDrawSpriteInc(g_sprLink, 
	            			   			    			   	 g_link[i].x1+(w>>1)-5-g_sx1, 
	            			   			    			   	 g_link[i].y2+20-g_sy1,
	            			   			    			   	 0, 0, g_link[i].frame,
	            			   			    			   	 szutil.g_grp.screen);
	            } else if(g_link[i].dir == 3) { //위 
	            	g_link[i].frame = szutil.szDrawSpriteInc(g_sprLink, 
	            			   			    			   	 g_link[i].x1+(w>>1)-5-g_sx1, 
	            			   			    			   	 g_link[i].y1-15-g_sy1,
	            			   			    			   	 0, 0, g_link[i].frame,
	            			   			    			   	 szutil.g_grp.screen);
	            }
	        }
        }
        
        for(int i=0;i<g_depth.end;i++)
        {
            switch(g_depth.kind[i])
            {
            case 0: //hero (index 0, 1) or dummy (index 2 and above)
            	// While an event is loading, the hero is drawn only after its own sprite has
            	// frames (ani_count not 0).
            	if(g_depth.index[i] <= 1) {
            		if(!g_game.bLoadEvent) {
                    	if(g_depth.index[i] == 0) {
                    		szutil.g_HeeoLutc.drawLutoCriff();
                    	} else if (g_depth.index[i] == 1) {
                    		szutil.g_HeeoLutc.drawPinksPeil();
                    	}            			
            		} else {
                		//event loading: draw only once the hero sprite is loaded
                    	if(pMC.g_hero.kind == 0) {
                    		if(g_sprLutoCriff.ani_count != 0) {
                    			if(g_depth.index[i] == 0) 
                            		szutil.g_HeeoLutc.drawLutoCriff();
                            	else if (g_depth.index[i] == 1)
                            		szutil.g_HeeoLutc.drawPinksPeil();                    			
                    		}
                    	}
                    	if(pMC.g_hero.kind == 1) {
                    		if(g_sprPinksPeil.ani_count != 0) {
                            	if(g_depth.index[i] == 0)
                            		szutil.g_HeeoLutc.drawLutoCriff();
                            	else if (g_depth.index[i] == 1)
                            		szutil.g_HeeoLutc.drawPinksPeil();                    			
                    		}
                    	}            			
            		}
            	} else {
            		if(g_depth.index[i] == 2)
                		szutil.g_HeeoLutc.drawDummy();
                	else 
                		szutil.g_HeeoLutc.drawDummy2();
            	}
                break;
            case 1:	//NPC..
                szutil.g_gbBoos.drawNpc(g_depth.index[i]);
                break;                
            case 2: //Naga
                szutil.g_gbBoos.drawNaga(g_depth.index[i]);
                break;
            case 3: //일반 몹..
                szutil.g_gbBoos.drawMob(g_depth.index[i]); 
                break;
	       case 4:
	               drawMapObj_Depth(i);
	           break;   
            case 6:
                drawDropItem(g_depth.index[i]);
                break;
            case 7:
                szutil.g_HeeoLutc.drawSkeleton(g_depth.index[i]);
                break;
            case 8:
                szutil.g_gbBoos.drawSeirenStorm(g_depth.index[i]);
                break;                
            } 
                        
        }

		if(g_sprDummy.ani_count != 0) {
        	szutil.g_HeeoLutc.drawDummy();
        }

        // Empties the queue so the next frame starts with no stale entries.
        g_depth.end = 0;
        
        drawMapObject(0);
        
        // Second map-sprite pass draws only 803 and 806, after entities, so these appear on top of
        // them.
        if(g_count.mapSprite > 0) {
            for(int i=0;i<g_count.mapSprite;i++)
            {
            	if(g_mapSpr[i].term <= 0 && g_mapSpr[i].sprid!=800 
    					&& g_mapSpr[i].sprid!=801 
    					&& g_mapSpr[i].sprid!=804
    					&& g_mapSpr[i].sprid!=814
						&& (g_mapSpr[i].sprid==803
   					        || g_mapSpr[i].sprid==806)	 
    					) 
            	{
            		if( g_mapSpr[i].x >= g_sx1 && g_mapSpr[i].x <= g_sx2 && g_mapSpr[i].y >= g_sy1 && g_mapSpr[i].y <= g_sy2 )
            		{
            			g_mapSpr[i].frame = szutil.szDrawSpriteInc(g_sprObj[g_mapSpr[i].sprid-800], 
    								        			   		   g_mapSpr[i].x-g_sx1, 
    								        			   		   g_mapSpr[i].y-g_sy1,
    								        			   		   0, 0, g_mapSpr[i].frame,
    								        			   		   szutil.g_grp.screen);                				
    			        if(szutil.GET_FRAME(g_mapSpr[i].frame) == g_mapSpr[i].maxFrame) //깜박임
    			        {
    			            g_mapSpr[i].frame = 0;
    			            if(g_mapSpr[i].sprid == 806) {
    			            	// 806 waits 20 plus szRandRange(0, 30) frames before restarting.
    			            	g_mapSpr[i].term = (short) (szutil.szRandRange(0, 30) + 20);
    			            }						            	
    			            else {
    			            	g_mapSpr[i].term = 0;
    			            }
    			        }
            		}                				
            	}
            }
        }
        
        drawDemageEffect();
		szutil.g_gbBoos.drawMobHitEffect();
		
        // When play was drawn to an off-screen buffer it is copied to the main screen here;
        // everything after draws to the main screen directly.
        if(szutil.g_grp.screen != szutil.g_grp.mainscreen)
        		szutil.szCopyFrameBuffer();
        if(pMC.g_gameState == 25)
        	drawMiniMap(1);

       if(g_script[g_nCurScript].command == 11 || pMC.g_gameState == 25) //터치 명령 또는 플레이 상태일 때 GUI출력
       {
    	   if(g_script[g_nCurScript].param1 != 5 || g_script[g_nCurScript].param1 != 6) {
    		   pMC.touch.DrawTouch();
    		   drawGUI();
    	   }
       }           				        				        	
	        
       if(pMC.g_gameState == 25)
       {
           drawSpeechBubble();
       }
           
           if(g_ani.skillWarming != 0) {
				// Zoom grows by 10 per frame and stops once it reaches 120 or more.
				if(szutil.g_grp.zoom < 120)
					szutil.g_grp.zoom += 10;				
               if(pMC.g_hero.kind == 0)
            	   szutil.g_HeeoLutc.drawSkillWarmingUp();
               else if(pMC.g_hero.kind == 1)
            	   szutil.g_HeeoLutc.drawSkillWarmingUpPink();
           }
           
           if(g_ani.levelupMax > 0) {
        	        szutil.szDrawTransBlackScreen(0x10, szutil.g_grp.mainscreen);
					g_ani.levelupFrame = szutil.szDrawSpriteInc(g_sprLevelup, 
							   		   							pMC.g_hero.x-g_sx1, 
							   		   							pMC.g_hero.y-g_sy1,
							   		   							0, 4, g_ani.levelupFrame,
							   		   							szutil.g_grp.mainscreen);
					// On the last level-up frame the sprite is released and levelupMax cleared, so
					// this block never draws a released sprite.
					if(szutil.GET_FRAME(g_ani.levelupFrame) == g_ani.levelupMax) { 
	        			//사용한 메모리 해제
						szutil.szReleaseSprite(g_sprLevelup);
						g_ani.levelupMax = 0;	        				
					}           	
           }

           // Drawn last, so the black fill hides everything else in the frame.
           if(g_ani.eventBlack == 1) //현재 맵에서 나타는 이벤트
           	szutil.szFillRect(0, 0, szutil.g_dw, szutil.g_dh, 0x00, szutil.g_grp.mainscreen);
    }
	
    /**
     * Redraws the screen of the previous state, then dims it with a translucent black layer.
     */
    void drawPrevState()
    {
    		switch(pMC.g_prevState)
    		{
    			case 0:
    				szutil.g_maingame.drawInfoStatus();
    				szutil.g_maingame.drawBack();
    				break;
    			case 1:
    				szutil.g_maingame.drawInfoEquip();
    				szutil.g_maingame.drawBack();
    				break;
    			case 2:
    				szutil.g_maingame.drawInfoInven();
    				szutil.g_maingame.drawBack();
    				break;
    			case 3:
    				szutil.g_maingame.drawInfoSkill();
    				szutil.g_maingame.drawBack();
    				break;
				case 4:
					szutil.g_maingame.drawInfoQuest();
					szutil.g_maingame.drawBack();
					break;	
				case 5:
					szutil.g_maingame.drawInfoSystem();	
					// At info depth 2 or 3 the back button is not drawn.
					if(szutil.g_maingame.g_info.depth != 3 
					&& szutil.g_maingame.g_info.depth != 2 ) {
						szutil.g_maingame.drawBack();
					}
					break;	
				case 9:
					// scroll counts calls; the 51st call leaves this state, for registration
					// (state 40) when regist is 0, else for the title.
					pMC.g_menu.scroll++;
					if(pMC.g_menu.scroll > 50) {
						if(pMC.g_option.regist == 0) {
							pMC.g_menu.cursor1 = 0;
							pMC.g_gameState = 40;
						} else {
							//타이틀 
							pMC.g_menu.scroll = 0;
							pMC.goTitle();
						}
					}
					break;	
				case 10:
					pMC.drawTitle();
					break;		
				case 11:
					pMC.drawMainMenu();
					break;
				case 12:
					pMC.drawPrologue();
					break;	
				case 14:
					pMC.drawHelp(0);
					break;	
				case 15:
					pMC.drawConfig(0);
					break;		
				case 16:
					pMC.drawSelectHero();
					break;	
				case 17:
					pMC.drawSelectSlot();
					break;					
				case 22:
					szutil.g_maingame.PlayLearnSkill();
					szutil.g_maingame.drawBack();
					break;	
				case 23:
					szutil.g_maingame.drawShop();
					szutil.g_maingame.drawBack();
					break;
				case 25:
					drawPlay();
					break;	
				case 26:
					szutil.g_maingame.drawMsg();	
					break;	
				case 27:
					szutil.g_maingame.drawWorldMap();
					szutil.g_maingame.drawBack();
					break;		
				case 28:
					szutil.g_maingame.doEvent();
					break;	
				case 30:
					szutil.g_maingame.PlayQuest();
					break;						
				case 32:
					szutil.g_maingame.drawInfoMenu();	
					szutil.g_maingame.drawBack();
					break;	
				case 33:
					szutil.g_maingame.drawGameOver();
					break;
				case 40:
					pMC.drawRegist();
					break;	
				case 41:
					// Clears a 178 by 136 box centred on (hw, hh) before the connecting indicator
					// is drawn.
					szutil.szFillRect(szutil.g_grp.hw - 89,
									  szutil.g_grp.hh - 68,
									  89+89,
									  68+68,
									   0x00, szutil.g_grp.mainscreen);
					pMC.drawConnecting(szutil.g_maingame.g_ani.curLoading);
					break;
				case 57:
					pMC.drawHelpCall();
					break;
				case 65:
					pMC.drawSelectFree(0);
					break;	
				case 66:
					pMC.drawSelectFree(1);
					break;	
				case 69:
					pMC.drawResErr();
					break;	
				case 70:
					szutil.g_maingame.doLastLoad();
					break;	
				case 71:
					szutil.g_maingame.drawReturnVillage();
					break;	
				case 72:
					szutil.g_maingame.drawEnding();
					break;
				case 75:
					pMC.drawSelectHard();
					break;
                            	
				case 76:
					drawBilling();
					drawBack();
					break;    
                               	            	
    		}
            // Applied after every case, so the previous screen always appears dimmed.
            szutil.szDrawTransBlackScreen(0x0e, szutil.g_grp.mainscreen);
    }
	
}
