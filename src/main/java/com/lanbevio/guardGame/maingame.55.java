package com.lanbevio.guardGame;
import com.lanbevio.guard.Image;

class maingame
{
  boolean g_bCheat;
	Image  g_imgL1;
	Image g_imgL2;
	Image tmpImg;
	NameDB [] MobName;
	NameDB [] NpcName;
	Game g_game;
	Count g_count;
	AniCount g_ani;
	GuiKey g_gi;
	MapSprite[] g_mapSpr;
	MapObj [] g_obj;
  Link [] g_link;
  Mob [] g_mob;
  Storm[] g_Storm;
  Npc[] g_npc;
	DropItem [] g_dropItem;	
	SpeechBubble [] g_bubble;
	Quest[] g_quest;
	MySprite g_sprWaveEffect;
	MySprite g_sprGui;
	MySprite[] g_sprObj;
	Image [] g_imgObj;
	MainCanvas pMC;
	
	
	void loadMap()
	{
		byte [] randBuf;
		byte [] buf, buf2;
		int i, j, k, n, size, idx, questIdx, max;
		
		short [] tmpNpc = { 1932, 2933, 1931, 3080,1937 ,4934,4935};
		byte [] img_num = new byte [20];
		
		///////////////////////////////////////
		pMC.touch.touch_press = false;
		pMC.touch.touch_x = 0;
		pMC.touch.touch_y = 0;

		pMC.touch.touch_UP = false;
		pMC.touch.touch_DOWN = false;
		pMC.touch.touch_LEFT = false;
		pMC.touch.touch_RIGHT = false;
		
		// -1 means no target. Old indices do not apply to the new NPC and mob lists.
		g_game.mobTarget = -1;
		g_game.npcTarget = -1;
		
		for( i = 0;i < 10;i++ ){
			g_Storm[i].Storm_init( 0 );
		}
		
		// Only drop items whose term is 999 are reset.
		for( i = 0;i < 20;i++ ){
			if( g_dropItem[i].term == 999 )
				g_dropItem[i].DropItem_init( 0 );
		}
		
		// The .smd layout is read strictly in order through the cursor j. Every block below must
		// consume exactly its bytes, or every later field is read from the wrong offset.
		buf2 = szutil.szGetResource_smd(""+g_game.mapNo + ".smd");
		
		// Marks the map as visited.
		pMC.g_hero.bPassMap_all[getMapNameIndex((int)g_game.mapNo)] = true;
		
			
	    		szutil.g_grp.screen = szutil.g_grp.mainscreen;

	    		j = 0;
	    		// The header holds map number, width and height (shorts), then the two tile-set
	    		// bytes. Example: mapW 40 and mapH 30 give 1200 cells per layer. The three layers
	    		// fill offsets 8..3607, and the object count sits at 3608.
	    		idx = szutil.szByteToShort(buf2, j); j+=2;
	    		g_game.mapW = szutil.szByteToShort(buf2, j);  
	    		j += 2;
	    		g_game.mapH = szutil.szByteToShort(buf2, j);  
	    		j += 2;

	    		// Tiles are 16 pixels, so 40 x 30 tiles give 640 x 480 pixels.
	    		g_game.mapWidth = g_game.mapW * 16;
	    		g_game.mapHeight = g_game.mapH * 16;
	    		
	    		//////////////////////////////
				if( g_game.mapNo == idx ){
					
					// State 28 keeps the current bLoadEvent. Any other state recomputes it.
					if( pMC.g_gameState != 28 ){
						g_game.bLoadEvent = false;
						g_game.bLoadEvent = checkEventLoading();
					}
					if( g_game.bLoadEvent )
						g_ani.eventBlack = 1;
					else
						g_ani.eventBlack = 0;			
					
					int oldL1 = g_game.L1Tile;
					g_game.L1Tile = buf2[j++];
					int oldL2 = g_game.L2Tile;
					g_game.L2Tile = buf2[j++];
					
					max = g_game.mapW * g_game.mapH;
					
					
					if( g_game.L1ID != null )
						g_game.L1ID = null;
					g_game.L1ID = new short[max];
					short [] MyL1ID = g_game.L1ID;
					if( g_game.L2ID != null )
						g_game.L2ID = null;
					g_game.L2ID = new short [max];
					short [] MyL2ID = g_game.L2ID;
					
					// Layer cells are one unsigned byte each, so IDs run 0..255.
					for( i = 0;i < max;i++ ){
						MyL1ID[i] = szutil.GetUbyte(buf2[j++]);
					}
					
					for( i = 0;i < max;i++ ){
						MyL2ID[i] = szutil.GetUbyte(buf2[j++]);
					}



					if( g_game.AttrID != null )
						g_game.AttrID = null;
					g_game.AttrID = new short [max];
					short [] MyAttrID = g_game.AttrID;
					for( i = 0;i < max;i++ ){
						MyAttrID[i] = szutil.GetUbyte(buf2[j++]);
					}
					
					
					g_count.obj = szutil.szByteToShort(buf2, j); j += 2;
					
					// Caps the object count at 3000. Each record is 13 bytes: three shorts, then
					// seven single bytes.
					if( g_count.obj > 3000) g_count.obj = 3000;
					byte[] objIds = new byte[256];
					for( i = 0;i < g_count.obj;i++ ){
						
						
						 g_obj[i].id = szutil.szByteToShort(buf2, j); j += 2;
						
						g_obj[i].x = szutil.szByteToShort(buf2, j); j += 2;
						 g_obj[i].y = szutil.szByteToShort(buf2, j); j += 2;
						 g_obj[i].frame = buf2[j++];
						 g_obj[i].alpha = buf2[j++];
						 g_obj[i].effect = buf2[j++];
						 g_obj[i].flip = buf2[j++];
						 g_obj[i].rotate = buf2[j++];
						 g_obj[i].zoom = buf2[j++];
						 g_obj[i].draw_m = buf2[j++];
						
						
						g_obj[i].frame2 = 0;
						g_obj[i].state = 3;
						g_obj[i].term = 0;
						
						// Marks which object images this map uses. The object.res loop below only
						// loads marked slots from 0..199.
						objIds[g_obj[i].id] = 1;
						
					}
					
					g_count.mapSprite = szutil.szByteToShort(buf2, j); j += 2;
					// Caps map sprites at 200. Each record is 6 bytes: sprid, x, y.
					if( g_count.mapSprite > 200 ) g_count.mapSprite = 200;
					szutil.Memset(img_num, (byte)0, 20);
					for( i = 0;i < g_count.mapSprite;i++ ){
						g_mapSpr[i].sprid =szutil.szByteToShort(buf2, j);
						g_mapSpr[i].x = szutil.szByteToShort(buf2, j + 2);
						g_mapSpr[i].y = szutil.szByteToShort(buf2, j + 4);
						// These animated sprites get a random start delay of 0..20, so copies of
						// the same sprite do not animate in step.
						if( g_mapSpr[i].sprid == 800
								|| g_mapSpr[i].sprid == 801
								|| g_mapSpr[i].sprid == 805
								|| g_mapSpr[i].sprid == 815 ){
							g_mapSpr[i].term = (short)szutil.szRandRange(0,20);
						} else if( g_mapSpr[i].sprid == 804 ){
							// Sprite 804 is stored as 816 before it is marked. So img_num and the
							// load loop below see 816, not 804.
							g_mapSpr[i].sprid = 816;
							g_mapSpr[i].term = (short)szutil.szRandRange(0,20);
						} else {
							g_mapSpr[i].term = 0;
						}
						
						if( g_mapSpr[i].sprid < 800 )
							j += 6;
						else {
							// img_num has 20 slots, so marked sprids must be 800..819. Slot
							// sprid-800 keeps that sprite from being released below.
							img_num[g_mapSpr[i].sprid - 800] = (byte)1;
							j += 6;
						}
					}
					
					g_count.link = szutil.szByteToShort(buf2, j); j += 2;
					// Each link record is eight shorts, 16 bytes.
					for( i = 0;i < g_count.link;i++ ){
						g_link[i].map = szutil.szByteToShort(buf2, j); j += 2;
						g_link[i].x = szutil.szByteToShort(buf2, j); j += 2;
						g_link[i].y = szutil.szByteToShort(buf2, j); j += 2;
						g_link[i].dir = szutil.szByteToShort(buf2, j); j += 2;
						g_link[i].x1 = szutil.szByteToShort(buf2, j); j += 2;
						g_link[i].y1 = szutil.szByteToShort(buf2, j); j += 2;
						g_link[i].x2 = szutil.szByteToShort(buf2, j); j += 2;
						g_link[i].y2 = szutil.szByteToShort(buf2, j); j += 2;
						g_link[i].frame = 0;
					}
					
					// While an event is loading, the NPC and mob blocks are not read and both
					// counts stay 0. Only escort mobs are added after that.
					g_count.npc = g_count.mob = 0;
					if( !g_game.bLoadEvent ){						
						for( i = 0;i < 64;i++ ){
							g_npc[i].Npc_init(0);
						}
						for( i = 0;i < 5;i++ ){
							g_bubble[i].SpeechBubble_init(0);
						}
				
						
						g_count.npc =szutil.szByteToShort(buf2, j); j += 2;
						for( i = 0;i < g_count.npc;i++ ){
							 g_npc[i].id = szutil.szByteToShort(buf2, j); j += 2;
							 g_npc[i].x = szutil.szByteToShort(buf2, j); j += 2;
							 g_npc[i].y = szutil.szByteToShort(buf2, j); j += 2;
							 // Directions in the file are halved. NPC 2 stored becomes 4.
							 g_npc[i].dir = (short)(szutil.szByteToShort(buf2, j) * 2);  j += 2;
							 g_npc[i].state = szutil.szByteToShort(buf2, j); j += 2;
							 g_npc[i].sprID = NpcName[g_npc[i].id].sprite;
							 g_npc[i].state = 2;
							 
							 //퀘스트 스테이트 적용
							 g_npc[i].questState = applyQuestStateNpc(i);
							
							loadNpcData(i);
							
							// While quest 112 is in states 3..5, its target NPC is hidden. From
							// state 4 it is always hidden. In state 3 it is hidden only if it died
							// on the matching map. param[1], [2] and [3] select deadNpcState
							// offsets 0, +5 and +10.
							if( g_npc[i].id == g_quest[szutil.g_maingame.getQuestIndex(112)].targetid ){
								if( g_quest[szutil.g_maingame.getQuestIndex(112)].state >= 3
										&& g_quest[szutil.g_maingame.getQuestIndex(112)].state <= 5 ){
									
									if( g_quest[szutil.g_maingame.getQuestIndex(112)].state >= 4 )
										g_npc[i].state = 0;
									else if( g_game.mapNo == g_quest[szutil.g_maingame.getQuestIndex(112)].param[1]
											&& pMC.g_hero.nQuest.deadNpcState[i] == 1 ){
										g_npc[i].state = 0;
									} else if( g_game.mapNo == g_quest[szutil.g_maingame.getQuestIndex(112)].param[2]
											&& pMC.g_hero.nQuest.deadNpcState[i+5] == 1 ){
										g_npc[i].state = 0;
									} else if( g_game.mapNo == g_quest[szutil.g_maingame.getQuestIndex(112)].param[3]
											&& pMC.g_hero.nQuest.deadNpcState[i+10] == 1 ){
										g_npc[i].state = 0;
									}
									
								}
							}
						}

						// Each active guard already on the map is moved 15..25 units in front of
						// the hero. The inner loop breaks on a match, so n equals g_count.npc only
						// when no active copy was found. The guard is then appended as a new NPC.
						if( pMC.g_hero.nQuest.guardCount > 0 ){
							
							for( i = 0;i < pMC.g_hero.nQuest.guardCount;i++ ){
								for( n = 0;n < g_count.npc;n++ ){
									if( g_npc[n].id == pMC.g_hero.nQuest.guardId[i] ){
										if(pMC.g_hero.nQuest.guardState[i] == 1 ){
											g_npc[n].state2 = 31;
											g_npc[n].tx = pMC.g_hero.x + szutil.szRadiusX(pMC.g_hero.angle, szutil.szRandRange(15, 25) );
											g_npc[n].ty = pMC.g_hero.y + szutil.szRadiusY(pMC.g_hero.angle, szutil.szRandRange(15, 25) );
											g_npc[n].x = (short)pMC.g_hero.tx;
											g_npc[n].y = (short)pMC.g_hero.ty;
											g_npc[n].questState = 7;
											g_npc[n].term = 225;
											break;
										}
									}
								 }
								
								if( n == g_count.npc ){
									if( pMC.g_hero.nQuest.guardState[i] == 1 ){
										g_count.npc ++;
										g_npc[n].id = pMC.g_hero.nQuest.guardId[i];
										g_npc[n].state = 3;
										g_npc[n].state2 = 31;
										g_npc[n].sprID = NpcName[g_npc[n].id].sprite;
										 g_npc[n].tx = pMC.g_hero.x + szutil.szRadiusX(pMC.g_hero.angle, szutil.szRandRange(15, 25) );
										 g_npc[n].ty = pMC.g_hero.y + szutil.szRadiusY(pMC.g_hero.angle, szutil.szRandRange(15, 25) );
										g_npc[n].x = (short)pMC.g_hero.tx;
										g_npc[n].y = (short)pMC.g_hero.ty;
										g_npc[n].questState = 7;
										g_npc[n].term = 225;
										loadNpcData(n);
									}
								}
							 }
						}
						
						// Same handling for the single guard kept in slot 3.
						if( pMC.g_hero.nQuest.guardCount2 > 0 ){
							for( n = 0;n < g_count.npc;n++ ){
								if( g_npc[n].id == pMC.g_hero.nQuest.guardId[3] ){
									if(pMC.g_hero.nQuest.guardState[3] == 1 ){
										g_npc[n].state2 = 31;
										g_npc[n].tx = pMC.g_hero.x + szutil.szRadiusX(pMC.g_hero.angle, szutil.szRandRange(15, 25) );
										g_npc[n].ty = pMC.g_hero.y + szutil.szRadiusY(pMC.g_hero.angle, szutil.szRandRange(15, 25) );
										g_npc[n].x = (short)pMC.g_hero.tx;
										g_npc[n].y = (short)pMC.g_hero.ty;
										g_npc[n].questState = 7;
										g_npc[n].term = 225;
										break;
									}
								}
							 }
							
							if( n == g_count.npc ){
								if( pMC.g_hero.nQuest.guardState[3] == 1 ){
									g_count.npc ++;
									g_npc[n].id = pMC.g_hero.nQuest.guardId[3];
									g_npc[n].state = 3;
									g_npc[n].state2 = 31;
									g_npc[n].sprID = NpcName[g_npc[n].id].sprite;
									 g_npc[n].tx = pMC.g_hero.x + szutil.szRadiusX(pMC.g_hero.angle, szutil.szRandRange(15, 25) );
									 g_npc[n].ty = pMC.g_hero.y + szutil.szRadiusY(pMC.g_hero.angle, szutil.szRandRange(15, 25) );
									g_npc[n].x = (short)pMC.g_hero.tx;
									g_npc[n].y = (short)pMC.g_hero.ty;
									g_npc[n].questState = 7;
									g_npc[n].term = 225;
									loadNpcData(n);
								}
							}
						 }
						
						///////////
						if( (g_game.mapNo == 1905 && pMC.g_hero.questExcute[szutil.g_maingame.getQuestIndex(23)] == 1 ) 
								|| g_quest[szutil.g_maingame.getQuestIndex(23)].state == 4 || g_quest[szutil.g_maingame.getQuestIndex(23)].state == 5 ){
							
							questIdx = szutil.g_maingame.getQuestIndex(23);
							
							i = getNpcIndex(g_quest[questIdx].param[1]);
							g_npc[i].state = 0;
							
							i = getNpcIndex(g_quest[questIdx].param[2]);
							g_npc[i].state = 0;
							
							i = getNpcIndex(g_quest[questIdx].param[3]);
							g_npc[i].state = 0;
						}
						
						// Quest 49 hides NPC 29 on map 1907 and places it on the target map at
						// param[0], param[1].
						if( pMC.g_hero.questExcute[szutil.g_maingame.getQuestIndex(49)] == 1 ){
							questIdx = szutil.g_maingame.getQuestIndex(49);

							if( g_game.mapNo == 1907 ){
								i	= getNpcIndex(29);
								g_npc[i].state = 0;
							} else if( g_game.mapNo == g_quest[questIdx].targetid ){
								i = g_count.npc;
								g_npc[i].id = 29;
								g_npc[i].state = 3;
								g_npc[i].state2 = 0;
							  g_npc[i].sprID = NpcName[g_npc[i].id].sprite;
							  g_npc[i].tx = g_quest[questIdx].param[0];
							 g_npc[i].ty = g_quest[questIdx].param[1];
								g_npc[i].x = (short)g_npc[i].tx;
							 g_npc[i].y = (short)g_npc[i].ty;
							 
							 g_npc[i].questState = applyQuestStateNpc(i);  // 퀘스트 정보를 NPC에 적용시킨다.
							 		
							 loadNpcData(i);
							 g_count.npc++;
							}
						}
						
						if( pMC.g_hero.questExcute[szutil.g_maingame.getQuestIndex(72)] == 1 ){
							questIdx = szutil.g_maingame.getQuestIndex(72);

							// Quest 72 adds NPC 0 at (220,120) facing 4 on map 3094.
							if( g_game.mapNo == 3094 ){
								i = g_count.npc;
								g_npc[i].id = 0;
								g_npc[i].state = 3;
								g_npc[i].state2 = 0;
							  g_npc[i].sprID = NpcName[g_npc[i].id].sprite;
							  g_npc[i].tx = 220;
							  g_npc[i].ty = 120;
								g_npc[i].x = (short)g_npc[i].tx;
							 g_npc[i].y = (short)g_npc[i].ty;
							 g_npc[i].dir = 4;
							 
							 g_npc[i].questState = applyQuestStateNpc(i);  // 퀘스트 정보를 NPC에 적용시킨다.
							 		
							 loadNpcData(i);
							 g_count.npc++;
							}
						}
						
						// While quest 101 is in states 3..5 and quest 102 is not in state 5, its
						// target NPC is placed on map param[0] at param[1], param[2].
						if( g_quest[szutil.g_maingame.getQuestIndex(101)].state >= 3
								&& g_quest[szutil.g_maingame.getQuestIndex(101)].state <= 5
								&& g_quest[szutil.g_maingame.getQuestIndex(101)].param[0] == g_game.mapNo
								&& g_quest[szutil.g_maingame.getQuestIndex(102)].state != 5 ){
							i = g_count.npc;
							questIdx = szutil.g_maingame.getQuestIndex(101);
							g_npc[i].id = g_quest[questIdx].targetid;
							g_npc[i].state = 3;
							g_npc[i].state2 = 0;
						  g_npc[i].sprID = NpcName[g_npc[i].id].sprite;
						  g_npc[i].tx = g_quest[questIdx].param[1];
						 g_npc[i].ty = g_quest[questIdx].param[2];
							g_npc[i].x = (short)g_npc[i].tx;
						 g_npc[i].y = (short)g_npc[i].ty;
						 
						 g_npc[i].questState = applyQuestStateNpc(i);  // 퀘스트 정보를 NPC에 적용시킨다.
						 		
						 loadNpcData(i);
						 g_count.npc++;
						}
						
						// 이전 맵으로 돌아온 경우 저장된 몹 정보 복원
						k = 0;
						// Returning to the previous map in themes 2..6 restores the saved mobs
						// instead of respawning them. Cheat mode and clearing boss 6 skip this.
						if( !g_game.bClearBoss[6] && pMC.g_hero.prevMapNo == idx 
								&& isExistFile("mobinfo.sav")
								&& !g_bCheat
								&& getMapThema((int)idx) > 1
								&& getMapThema((int)idx) < 7 ){
							buf = FILE.FileRead("mobinfo.sav");
							// Save header: map number, mob count, payload size (ints). The payload
							// starts at byte 12.
							k = szutil.szByteToInt(buf, 0);
							g_count.mob = szutil.szByteToInt(buf, 4);
							size = szutil.szByteToInt(buf, 8);
							// k keeps the saved map number when it matches. A matching save with
							// zero mobs therefore still blocks the respawn below.
							if( k == g_game.mapNo ){
								if( g_count.mob > 0 ){
									randBuf = new byte [size];
									System.arraycopy(buf, 12, randBuf, 0, size);
									n = 0;
									// Each saved mob is 30 bytes: three shorts, then six ints.
									for( i = 0;i < g_count.mob;i++ ){
										g_mob[i].id = szutil.szByteToShort(randBuf, n); n += 2;
										g_mob[i].state  = szutil.szByteToShort(randBuf, n); n += 2;
										g_mob[i].sprID = szutil.szByteToShort(randBuf, n); n += 2;
										g_mob[i].x0 = szutil.szByteToInt(randBuf, n); n += 4;
										g_mob[i].y0 = szutil.szByteToInt(randBuf, n); n += 4;
										g_mob[i].x = szutil.szByteToInt(randBuf, n); n += 4;
										g_mob[i].y = szutil.szByteToInt(randBuf, n); n += 4;
										g_mob[i].dir = szutil.szByteToInt(randBuf, n); n += 4;
										g_mob[i].block_time = szutil.szByteToInt(randBuf, n); n += 4;
										g_mob[i].state2 = -1;
										g_mob[i].term = szutil.szRandRange(20, 40);
										if( g_mob[i].state >= 2 )
											g_mob[i].state = 2;
										
										g_mob[i].map = (int) g_game.mapNo;
										// Saved mobs with id 59 or above stay only when
										// szRatio(20) passes. Otherwise state becomes -1.
										if( g_mob[i].id >= 59 ){
											if( !szutil.szRatio(20) )
												g_mob[i].state = -1;
										}
										loadMobData(i);
										
										
									}//for( i = 0;i < g_count.mob;i++ ){
								}//if( g_count.mob > 0 ){ 
							} else {
								// The save belongs to another map, so k is reset to 0 and the
								// map's own mob list is used.
								k = 0;
							}//if( k == g_game.mapNo ){
						}//if( !bClearBoss[6] && pMC.g_hero.prevMapNo == idx ){ 
						
						
						
						
						// k == 0 means nothing was restored. All 256 mob slots (0..255) are reset,
						// then the map's 10-byte mob records are read.
						if( k == 0 ){
							if( !g_game.bClearBoss[6] ){
								int loadMobCount = 0;
								while( true ) {
								    g_mob[loadMobCount].Mob_init( 0 );
								    loadMobCount ++;
								    if( loadMobCount > 255 ) break;
								}
								g_count.mob =szutil.szByteToShort(buf2, j); j += 2;
								for( i = 0;i < g_count.mob;i++ ){
									 g_mob[i].id = szutil.szByteToShort(buf2, j); j += 2;
									 g_mob[i].x0 = szutil.szByteToShort(buf2, j); j += 2;
									 g_mob[i].y0 = szutil.szByteToShort(buf2, j); j += 2;
									 g_mob[i].dir = szutil.szByteToShort(buf2, j); j += 2;
									 g_mob[i].state = szutil.szByteToShort(buf2, j); j += 2;
								
									 g_mob[i].x = g_mob[i].x0;
										g_mob[i].y = g_mob[i].y0;
										g_mob[i].state2 = -1;
										g_mob[i].state = 2;
										g_mob[i].sprID = MobName[g_mob[i].id].sprite;
										g_mob[i].term = szutil.szRandRange( 40, 70 );
										g_mob[i].block_time = 0;
										g_mob[i].map = (int) g_game.mapNo;
										loadMobData(i);
									}
							}
						}
						
						// tmpNpc entries line up with bClearBoss by index. Once that boss is
						// cleared, its map loads with no mobs.
						for( i = 0;i < 7;i++ ){
							if( g_game.mapNo == tmpNpc[i] ){
								if( g_game.bClearBoss[i] ){
									for( j = 0;j < g_count.mob;j++ )
										g_mob[j].Mob_init( 0 );
									g_count.mob = 0;
								}
							}
						}
					}
						
						
						
					// Escort mobs are appended after the map's mobs. Their id is trainTarget - 1.
					if( pMC.g_hero.nQuest.trainCount > 0 ){
						for( i = 0;i < pMC.g_hero.nQuest.trainCount;i++ ){
							j = g_count.mob;
							 g_mob[j].id = (short) (pMC.g_hero.nQuest.trainTarget-1);
							 g_mob[j].state = 3;
							 g_mob[j].state2 = 31;
							 g_mob[j].sprID = MobName[g_mob[j].id].sprite;
							 g_mob[j].tx = pMC.g_hero.x + szutil.szRadiusX(pMC.g_hero.angle, szutil.szRandRange(15, 25) );
							 g_mob[j].ty = pMC.g_hero.y + szutil.szRadiusY(pMC.g_hero.angle, szutil.szRandRange(15, 25) );
							 g_mob[j].x = (short)pMC.g_hero.tx;
							 g_mob[j].y = (short)pMC.g_hero.ty;
							 loadMobData(j);
							g_count.mob++;
						}
					}
					
					// This runs after the escort mobs are added, so clearing boss 6 removes them
					// too.
					if( g_game.bClearBoss[6] ){
						g_count.mob = 0;
					}
					
					
					// Hero kind 1 has four skeletons. Any with state above 1 is reset to state 2
					// with block_time 55.
					if( pMC.g_hero.kind == 1 ){
						for( i = 0;i < 4;i++ ){
							if( szutil.g_HeeoLutc.g_Skeleton[i].state > 1 ){
								szutil.g_HeeoLutc.g_Skeleton[i].state = 2;
								szutil.g_HeeoLutc.g_Skeleton[i].block_time = 55;
							}
						}
					}
					
					// bLoad is only set at the end of a successful load, so the first load saves
					// no mob info.
					if( g_game.bLoad )
					doSaveMobInfo( 1 );
			
					// Old tile and map-screen images are released before the new tile sets are
					// created.
					if (g_imgL1 != null) { g_imgL1.Release(); g_imgL1 = null; }
					if (g_imgL2 != null) { g_imgL2.Release(); g_imgL2 = null; }
					if (szutil.g_grp.mapscreen != null) { if( szutil.g_mapscreenImg != null ){ szutil.g_mapscreenImg.Release(); szutil.g_mapscreenImg=null;} szutil.g_grp.mapscreen = null; }
					if( tmpImg!= null ) {
						tmpImg.Release();
						tmpImg = null;
					}
					
					
					//맵에 따른 타일 구분
					
					g_imgL1 = szutil.szCreateImage("l1_" + g_game.L1Tile + ".png");
					g_imgL2 = szutil.szCreateImage("l2_" +  g_game.L2Tile + ".png");
	
					// In states 11, 31 and 70 the loading screen is redrawn between the slow
					// loading steps.
					if( pMC.g_gameState == 11 ||  pMC.g_gameState == 31 || pMC.g_gameState == 70 )
						pMC.drawLoading(g_ani.curLoading, true);
					
					
					if( getMapThema((int)g_game.mapNo) == 3 ){
						// Theme 3 needs wave sprite 150. ani_count == 0 means it is not loaded
						// yet, which avoids loading it twice.
						if( g_sprWaveEffect.ani_count == 0 ){
							szutil.szLoadSprite( 150, g_sprWaveEffect );
						}
					} else {
						szutil.szReleaseSprite( g_sprWaveEffect );
					}
					
					
					
					// Sprites this map does not mark are released.
					for( i = 0;i < 20;i++ ){
						 if( img_num[i] == 0 )
							 szutil.szReleaseSprite( g_sprObj[i] );
					}
					
					for( i = 0;i < g_count.mapSprite;i++ ){
						if( g_mapSpr[i].sprid != 800 
								&& g_mapSpr[i].sprid != 801 
								&& g_mapSpr[i].sprid != 804
								&& g_mapSpr[i].sprid != 814 ){
							if( g_sprObj[g_mapSpr[i].sprid-800].ani_count == 0 )
								szutil.szLoadSprite( g_mapSpr[i].sprid, g_sprObj[g_mapSpr[i].sprid-800]);
							g_mapSpr[i].maxFrame = szutil.szInitAni( g_sprObj[g_mapSpr[i].sprid-800], 0, 0 );
							g_mapSpr[i].frame = szutil.szRandMax( g_mapSpr[i].maxFrame-2  );
						}
					}
					
					if( pMC.g_gameState == 11 ||  pMC.g_gameState == 31 || pMC.g_gameState == 70 )
						pMC.drawLoading(g_ani.curLoading, true);
					
					// object.res has 8-byte index entries from offset 4: an int offset, then a
					// short size. Slot 3 reads its offset at 28 and its size at 32.
					buf = szutil.szGetResource("object.res");
					for( i = 0;i < 200;i++ ){
						if( objIds[i] > 0 ){
							idx = szutil.szByteToInt(buf, 4 + 8 * i);
							size = szutil.szByteToShort(buf,  8 + 8 * i);	      		
							randBuf = new byte [size];

							System.arraycopy(buf, idx, randBuf, 0, size);
							g_imgObj[i] = szutil.szCreateImage(randBuf, 0, randBuf.length);			
						} else {
							if( g_imgObj[i] != null ){
								g_imgObj[i].Release();
							}
						}
					} 
					
					pMC.drawLoading(g_ani.curLoading, true);
					
					g_gi.strFrame = 0;g_gi.maxFrame = szutil.szInitAni( g_sprGui, 7, 0 );
					makeMapScreen();

	        g_game.bLoad = true;
	        
	    		pMC.touch.Move_x = 0;
	    		pMC.touch.Move_y = 0;

   		    System.out.println("This is Pegasus' g_game.mapNo == " + g_game.mapNo);
		} else {
			// The header map number did not match the requested one. Nothing is loaded, and the
			// game switches to state 69 with an error message.
			pMC.g_gameState = 69;
			pMC.g_errorMsg = "맵번호 miss "+g_game.mapNo+" "+idx;
		}
	}

}
