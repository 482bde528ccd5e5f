package com.lanbevio.guardGame;

class maingame {
    
    MainCanvas pMC;
    Count g_count;
    AniCount g_ani;
    InfoKey g_info;
    TempSave g_temp;
    
    Mob[] g_mob;
    Npc[] g_npc;
    Item[] g_item;

    Quest[] g_quest;
    
    boolean doInputInventory(int itemId, int amount) // 道具入包裹函数
    {
        short allIndex = 0, index = 0;
        short qH = 0; // 判断是否为任务物品
        int[] szHeroMagic = new int[4];
        boolean bC = false;
        int magicCount;
        
        // 做收集物品的任务时
        for ( allIndex = 0; allIndex < pMC.g_hero.questingCnt; allIndex++ ) {
            qH = pMC.g_hero.questingId[allIndex];
            if ( qH < 0 )
                continue;
            if ( g_quest[qH].target != 2 )
                continue; // 判断任务是否正确,正确找收集物品
            if ( g_quest[qH].targetid != itemId )
                continue;
            if ( g_item[g_quest[qH].targetid].kind != 10 )
                continue; // 判断物品是否是收集物品

            // This inner loop reuses allIndex, so when no entry matches it ends equal to
            // collectCount, which is the append slot written below.
            for ( allIndex = 0; allIndex < pMC.g_hero.collectCount; allIndex++ ) {
                if ( pMC.g_hero.collectId[allIndex] == itemId ) {
                    pMC.g_hero.collectCnt[allIndex] += amount;
                    if ( pMC.g_hero.collectCnt[allIndex] > g_quest[qH].param[0] ) {
                        pMC.g_hero.collectCnt[allIndex] = g_quest[qH].param[0];
                    }
                    bC = true;
                }
            }
            if ( bC == false ) {
                pMC.g_hero.collectId[allIndex] = (short) itemId;
                pMC.g_hero.collectCnt[allIndex] = (short) amount;
                pMC.g_hero.collectQuestId[allIndex] = qH;
                pMC.g_hero.collectCount++;
            }
            // Returns after the first quest that collects this item, whether the count was raised
            // or a new entry appended, so such items never reach the bag.
            return true;
        }
        
        // qH here still holds the last quest id the loop above read, or 0 when questingCnt is 0.
        if ( itemId == 218 || itemId == 220 || itemId == 222 ) {
            pMC.g_hero.collectId[pMC.g_hero.collectCount] = (short) itemId;
            pMC.g_hero.collectCnt[pMC.g_hero.collectCount] = (short) amount;
            pMC.g_hero.collectQuestId[pMC.g_hero.collectCount] = qH;
            pMC.g_hero.collectCount++;
            return true;
        }
        
        if ( g_item[itemId].kind >= 6 ) {
            for ( index = 0; index < pMC.g_hero.bagCount; index++ ) {
                for ( allIndex = 0; allIndex < 24; allIndex++ ) {
                    if ( pMC.g_hero.inven[index].cnt[allIndex] == 0 )
                        continue;
                    if ( pMC.g_hero.inven[index].cnt[allIndex] <= 0 )
                        continue;
                    if ( pMC.g_hero.inven[index].id[allIndex] != itemId )
                        continue;
                    if ( pMC.g_hero.inven[index].cnt[allIndex] >= 20 )
                        continue;
                    // Merges only when the whole amount fits under 20. For example, a stack of 18
                    // plus 3 gives 21, so the item falls through to a new slot instead.
                    if ( pMC.g_hero.inven[index].cnt[allIndex] + amount <= 20 ) {
                        pMC.g_hero.inven[index].cnt[allIndex] += amount;
                        return true;
                    }
                }
            }
        }
        
        if ( itemId == 999 )
            itemId = (short) szutil.szRandRange(70, 79);
        
        bC = false;
        // Takes the first empty slot, scanning bags in order. bC breaks both loops so that index
        // and qH point at that slot.
        for ( index = 0; index < pMC.g_hero.bagCount; index++ ) {
            for ( allIndex = 0; allIndex < 24; allIndex++ ) {
                if ( pMC.g_hero.inven[index].cnt[allIndex] == 0 ) {
                    qH = allIndex;
                    bC = true;
                    break;
                }
            }
            if ( bC == true )
                break;
        }
        // When every bag is full, nothing is written and the caller sees false.
        if ( bC == false ) {
            return false;
        }
        // 初始化
					pMC.g_hero.inven[index].id[qH] = (short) itemId; // ID
					pMC.g_hero.inven[index].cnt[qH] = (short) amount;
					pMC.g_hero.inven[index].equiped[qH] = false; // 是否装备
		
// 宝石ID
					pMC.g_hero.inven[index].rune[qH][0] = 0;
				pMC.g_hero.inven[index].rune[qH][1] = 0;
	pMC.g_hero.inven[index].rune[qH][2] = 0;
	pMC.g_hero.inven[index].runeCount[qH] = 0;
					
					pMC.g_hero.inven[index].mune[qH][0] = 0;
					
					pMC.g_hero.inven[index].mune[qH][1] = 0;
			pMC.g_hero.inven[index].mune[qH][2] = 0;
			pMC.g_hero.inven[index].bConfirm[qH] = false;

			pMC.g_hero.inven[index].sta[qH] = 0;
			pMC.g_hero.inven[index].str[qH] = 0;
				pMC.g_hero.inven[index].reName[qH] = g_item[itemId].name;
					
					pMC.g_hero.inven[index].count++;
		
					// 直接刷出来的装备扣能力
					// 判断是神品的还是极品的
					// 判断后把grade放到g_temp临时下这里判断直接出来的装备是否极品
		
					if ( g_temp.weaponGrade > 0 ) {
						pMC.g_hero.inven[index].grade[qH] = g_temp.weaponGrade;
					} else if ( g_temp.limitGrade > 0 ){
						pMC.g_hero.inven[index].grade[qH] = (short) szutil.szRandMax(g_temp.limitGrade); // 这里扣这刷出来的装备极品上限

					} else if ( g_item[itemId].grade == 4 ){
						
						pMC.g_hero.inven[index].grade[qH] = 4;
					
					} else if ( ( itemId == 0 || itemId == 1
							|| itemId == 20 || itemId == 21 || itemId == 50 || itemId == 60 )
							&& pMC.g_hero.level == 1 ) {
						// 玩家1级时得到的这些装备强制转化成0级
						pMC.g_hero.inven[index].grade[qH] = 0;
				} else if ( g_item[itemId].randOption == 0 ){
					
					pMC.g_hero.inven[index].grade[qH] = g_item[itemId].grade;
					
				} else {
						
						
						int m_grade = (short) szutil.szRandRange(0, 99);
						
						// In game state 23 with g_info.temp at 0, the roll is forced to 0, which
						// yields grade 0.
						if ( pMC.g_gameState == 23 ){
							if ( g_info.temp == 0 )
								m_grade = 0;
						}
		
						// Over a roll from 0 to 99, 65 values give grade 0, 20 give 1, 12 give 2
						// and the rest give 3.
						if ( m_grade >= 0 && m_grade < 65 ) {
							
							pMC.g_hero.inven[index].grade[qH] = 0;
		
						} else if ( m_grade >= 65 && m_grade < 85 ){
							
							pMC.g_hero.inven[index].grade[qH] = 1;
		
						} else if ( m_grade >= 85 && m_grade < 97 ){
							
							pMC.g_hero.inven[index].grade[qH] = 2;
		
						} else {
							
							pMC.g_hero.inven[index].grade[qH] = 3;
		
						}
		
					}
			
		
					szutil.Memset(szHeroMagic, 0, 4);
		
					if ( pMC.g_hero.inven[index].grade[qH] == 0 ) {
						
						pMC.g_hero.inven[index].socket[qH] = 0;
			
					// A grade 0 item whose table socket is 4 gets 1 to 3 sockets. A roll below 45
					// gives 1, below 75 gives 2, otherwise 3.
					if ( g_item[pMC.g_hero.inven[index].id[qH]].socket == 4 ){
						// 判断是否镶嵌
						int m_grade = (short) szutil.szRandMax(100);
						
						if ( m_grade >= 0 && m_grade < 45 ) {

							
							pMC.g_hero.inven[index].socket[qH] = 1;
							
				
						} else if ( m_grade >= 45 && m_grade < 75 ){
							
							pMC.g_hero.inven[index].socket[qH] = 2;
							
						} else {
							
							pMC.g_hero.inven[index].socket[qH] = 3;
							
						}
		
					}
		
		
				} else if ( pMC.g_hero.inven[index].grade[qH] == 1 ){
		
						int count = 0, m_index = 0, dex = 1;
		
						if ( szutil.szRandMax(100) >= 60 )
							dex = 2;
		
						// Keeps drawing slots until dex distinct ones are filled, each with a
						// bonus of szRandMax(4)+1. This relies on szHeroMagic starting at zero and
						// bonuses being above 0.
						while ( count < dex ) {
						// m_index must stay within 0-3 to index the four-entry array.
						m_index = szutil.szRandMax(4);
						if ( szHeroMagic[m_index] > 0 )
							continue;
						szHeroMagic[m_index] = szutil.szRandMax(4) + 1;

			
								count++;
							}
			
				} else if ( pMC.g_hero.inven[index].grade[qH] == 2 ){
		
							pMC.g_hero.inven[index].grade[qH] = 2;
		
							magicCount = 0;
		
					// Grade 2 fills three distinct stats, each with szRandMax(9)+5.
					while ( magicCount < 3 ) {
						int m_grade = szutil.szRandMax(4);
						if ( szHeroMagic[m_grade] > 0 )
							continue;
						szHeroMagic[m_grade] = szutil.szRandMax(9) + 5;

									magicCount++;
								}
		
					pMC.g_hero.inven[index].socket[qH] = 0;
		
		
			} else {
		
						// Grade 3 and above set all four stats, each to szRandMax(7)+14.
						szHeroMagic[0] = szutil.szRandMax(7) + 14;
						szHeroMagic[1] = szutil.szRandMax(7) + 14;
		
					szHeroMagic[2] = szutil.szRandMax(7) + 14;
		
					szHeroMagic[3] = szutil.szRandMax(7) + 14;
			
					pMC.g_hero.inven[index].socket[qH] = 0;
		}
			
		// Any grade above 0 rerolls the socket and overrides the 0 set above. Below 70 gives none,
		// 70-84 gives one, 85-94 gives two, anything else gives three.
		if ( pMC.g_hero.inven[index].grade[qH] > 0 )
		{
			int socketnum = 0;
			socketnum = szutil.szRandMax(99);
			if ( socketnum >= 0 && socketnum < 70 ){
				pMC.g_hero.inven[index].socket[qH] = 0;
			} else if ( socketnum >= 70 && socketnum < 85 ){
				pMC.g_hero.inven[index].socket[qH] = 1;
			} else if ( socketnum >= 85 && socketnum < 95 ){
				pMC.g_hero.inven[index].socket[qH] = 2;
			} else {
				pMC.g_hero.inven[index].socket[qH] = 3;
			}
		}
			// 装备评测
		pMC.g_hero.inven[index].str[qH] = (short) szHeroMagic[0];
		pMC.g_hero.inven[index].dex[qH] = (short) szHeroMagic[1];
		pMC.g_hero.inven[index].sta[qH] = (short) szHeroMagic[2];
		pMC.g_hero.inven[index].intel[qH] = (short) szHeroMagic[3];

				// Marks the slot as fully rolled.
				pMC.g_hero.inven[index].bConfirm[qH] = true;
		return true;
	}
	
	/**
	 * itemIndex is a bag index. A stackable item adds to an existing stack with no cap of 20.
	 * Otherwise it takes the first empty slot. When the bag is full, the call does nothing.
	 */
	void doInputInventory_shop(short targetid, short itemIndex, short itemCount){

						int allIndex = 0, index = 0;
		
						for ( index = 0; index < 24; index++ )
				{
				short m_allCount = pMC.g_hero.inven[itemIndex].cnt[index];
							short m_id = pMC.g_hero.inven[itemIndex].id[index];
			if ( g_item[targetid].kind >= 6 ){
				if ( m_allCount > 0 && m_id == targetid ){
					pMC.g_hero.inven[itemIndex].cnt[index] += itemCount;


									break;
								}
							}
					}
			
				// index reaches 24 only when no stack was found, because a merge breaks early.
				if ( index == 24 ){
			
					for ( allIndex = 0; allIndex < 24; allIndex++ ){
			
						if ( pMC.g_hero.inven[itemIndex].cnt[allIndex] == 0 ){
				
							pMC.g_hero.inven[itemIndex].id[allIndex] = targetid;
							pMC.g_hero.inven[itemIndex].cnt[allIndex] = itemCount;
			pMC.g_hero.inven[itemIndex].equiped[allIndex] = false;
				
			pMC.g_hero.inven[itemIndex].rune[allIndex][0] = 0;
					pMC.g_hero.inven[itemIndex].rune[allIndex][1] = 0;
					pMC.g_hero.inven[itemIndex].rune[allIndex][2] = 0;	
						
		pMC.g_hero.inven[itemIndex].mune[allIndex][0] = 0;
						pMC.g_hero.inven[itemIndex].mune[allIndex][1] = 0;
						pMC.g_hero.inven[itemIndex].mune[allIndex][2] = 0;
	
						pMC.g_hero.inven[itemIndex].runeCount[allIndex] = 0;

							// Shop items copy the table socket and get no grade or stat roll.
							pMC.g_hero.inven[itemIndex].socket[allIndex] = (byte)g_item[targetid].socket;
														pMC.g_hero.inven[itemIndex].count++;

														return;
													}
												}
											}
		
									}
	
									void doInputQuestingList(short skillQuest) {
		
					// Kind 0 quests overwrite slot 0 without raising questingCnt. Other quests are
					// appended. doInputInventory indexes g_quest by these stored ids.
					if ( g_quest[skillQuest].kind == 0 ){
		
						pMC.g_hero.questingId[0] = g_quest[skillQuest].id;
		
					pMC.g_hero.questingTag[0] = g_quest[skillQuest].target;
			
				} else {
					pMC.g_hero.questingId[pMC.g_hero.questingCnt] = g_quest[skillQuest].id;
					pMC.g_hero.questingTag[pMC.g_hero.questingCnt] = g_quest[skillQuest].target;
					pMC.g_hero.questingCnt++;
				}

		
			if ( g_quest[skillQuest].target == 1 ){
			if ( g_quest[skillQuest].num == 57 ){
						
						doInputInventory(218, 1);
			
							pMC.g_hero.nQuest.saveSoulCount = 0;
			
						// Fills param[0] entries, each with 74 or 75 at even odds.
						for ( int m_hp = 0 ; m_hp < g_quest[skillQuest].param[0] ; m_hp++ ){
			
								if ( szutil.szRandMax(2) == 0 ){
									pMC.g_hero.nQuest.saveSoulid[m_hp] = 74;
								} else {
									pMC.g_hero.nQuest.saveSoulid[m_hp] = 75;
								}
							}
			

					pMC.g_hero.nQuest.saveSoulTarget = (short) (g_quest[skillQuest].targetid + 1);
						
						


					} else if ( g_quest[skillQuest].num == 63 ){	

						
						doInputInventory(220,1);



						pMC.g_hero.nQuest.saveSoulCount = 0;
						pMC.g_hero.nQuest.saveSoulTarget = (short) (g_quest[skillQuest].targetid + 1);
						
						
					} else if( g_quest[skillQuest].num == 67 || g_quest[skillQuest].num == 68){
					
							doInputInventory(222,1);

							pMC.g_hero.nQuest.trainCount=0;
					pMC.g_hero.nQuest.trainTarget = (short)(g_quest[skillQuest].targetid + 1);
							szutil.Memset(pMC.g_hero.nQuest.trainId, 0, 4);
							


					} else if( g_quest[skillQuest].num == 91 ){
						
						pMC.g_hero.nQuest.saveSoulCount = 0;
			
						for ( int m_hp = 0 ; m_hp < g_quest[skillQuest].param[0] ; m_hp++ ){
			
								if ( szutil.szRandMax(2) == 0 ){
									pMC.g_hero.nQuest.saveSoulid[m_hp] = 74;
								} else {
									pMC.g_hero.nQuest.saveSoulid[m_hp] = 75;
								}
							}
			

					pMC.g_hero.nQuest.saveSoulTarget = (short) (g_quest[skillQuest].targetid + 1);
						
					}
			} else if ( g_quest[skillQuest].target == 2 ){
			if ( g_quest[skillQuest].num == 21 ){
						createQuestItem(204, g_quest[skillQuest].param[1],
						g_quest[skillQuest].param[2], g_quest[skillQuest].param[3], 998);
	
	
					} else if ( g_quest[skillQuest].num == 8 ){
						pMC.g_hero.nQuest.bOpenBox = false;
	
							createQuestItem(g_quest[skillQuest].targetid, g_quest[skillQuest].param[1],
						g_quest[skillQuest].param[2], g_quest[skillQuest].param[3], 998);
	
						doInputInventory(g_quest[skillQuest].targetid, 1);
	
	
					} else if ( g_quest[skillQuest].num == 20 ){
						doInputInventory(216, 1);
	
	
					} else if ( g_quest[skillQuest].num == 83 ){
						createQuestItem(230, g_quest[skillQuest].param[1],
						g_quest[skillQuest].param[2], g_quest[skillQuest].param[3], 998);
	
	
					} else if ( g_quest[skillQuest].num == 73 ){
						createQuestItem(225, g_quest[skillQuest].param[1],
						g_quest[skillQuest].param[2], g_quest[skillQuest].param[3], 998);
	
	
					} else if ( g_quest[skillQuest].num == 100 ){
						createQuestItem(241, g_quest[skillQuest].param[1],
						g_quest[skillQuest].param[2], g_quest[skillQuest].param[3], 998);
	
	
					} else if( g_quest[skillQuest].num == 16 ){
							pMC.g_hero.nQuest.muneId = g_quest[skillQuest].targetid;

							pMC.g_hero.nQuest.muneUse = 0;	
			
					} else if ( g_quest[skillQuest].num == 17 ){
							pMC.g_hero.nQuest.runeId = g_quest[skillQuest].targetid;
			
							pMC.g_hero.nQuest.runeUse = 0;	
				}
	
						if ( g_quest[skillQuest].todo == 8 ){
	
							doInputInventory(g_quest[skillQuest].targetid, 1);
			
							g_ani.qListTerm = 45;
			
						g_ani.qListSubject = "$4" + g_item[g_quest[skillQuest].targetid].name + " $6获得$7";
	
					}
	
							} else if ( g_quest[skillQuest].target == 3 ){
	
						if ( g_quest[skillQuest].todo == 3 ){
	
							pMC.g_hero.nQuest.scoutMap = g_quest[skillQuest].targetid;
			
						pMC.g_hero.nQuest.targetX = g_quest[skillQuest].param[0];

						pMC.g_hero.nQuest.targetY = g_quest[skillQuest].param[1];
			
				} else if ( g_quest[skillQuest].todo == 5 ){
	
							pMC.g_hero.nQuest.scoutMap2 = g_quest[skillQuest].targetid;
		
					pMC.g_hero.nQuest.targetX2 = g_quest[skillQuest].param[0];

					pMC.g_hero.nQuest.targetY2 = g_quest[skillQuest].param[1];
			
						pMC.g_hero.nQuest.guardCount2 = 1;

					pMC.g_hero.nQuest.guardId[3] = g_quest[skillQuest].param[2]; 

					pMC.g_hero.nQuest.guardState[3] = 1;
			
						// The guard NPC is looked up by id through getNpcIndex. Both writes go to
						// the same entry.
						g_npc[getNpcIndex(pMC.g_hero.nQuest.guardId[3])].state2 = 31;
	
	
					g_npc[getNpcIndex(pMC.g_hero.nQuest.guardId[3])].term = 225;
	
	
				}
			} else if ( g_quest[skillQuest].target == 4 ){
						if ( g_quest[skillQuest].todo == 7 ){
	
								pMC.g_hero.nQuest.skillLevel = g_quest[skillQuest].targetid;
					pMC.g_hero.nQuest.skillQuest = skillQuest;
								pMC.g_hero.nQuest.skillUseCnt = 0;
	
						}
	
							} else if ( g_quest[skillQuest].target == 0 ){
	
	
		
					if ( g_quest[skillQuest].num == 23 ){
		
						pMC.g_hero.nQuest.guardCount = g_quest[skillQuest].param[0];

						pMC.g_hero.nQuest.guardId[0] = g_quest[skillQuest].param[1]; 
				pMC.g_hero.nQuest.guardId[1] = g_quest[skillQuest].param[2]; 
						pMC.g_hero.nQuest.guardId[2] = g_quest[skillQuest].param[3]; 
		
							pMC.g_hero.nQuest.guardState[0] = 0;	
				pMC.g_hero.nQuest.guardState[1] = 0;	
								pMC.g_hero.nQuest.guardState[2] = 0;	
		
						pMC.g_hero.nQuest.guardMap = g_quest[skillQuest].param[4];
		
				} else if ( g_quest[skillQuest].num == 32 ){
						pMC.g_hero.nQuest.talkNpcCount = 0;
						szutil.Memset(pMC.g_hero.nQuest.talkNpcState, 0, 8);
			
				// Builds the list of NPCs to talk to: every NPC except the quest's from and to
				// NPCs and any current guard.
				for ( int m_hp = 0 ; m_hp < g_count.npc  ; m_hp++ ){
								boolean r_i = true;
		
					if ( g_npc[m_hp].id == g_quest[skillQuest].from ||
									g_npc[m_hp].id == g_quest[skillQuest].to ){
			
										r_i = false;
									}
			

							if ( pMC.g_hero.nQuest.guardCount > 0 ){
								
								for ( int m_guard = 0 ; m_guard < pMC.g_hero.nQuest.guardCount ; m_guard++ ){
			
									if ( pMC.g_hero.nQuest.guardId[m_guard] == g_npc[m_hp].id ){
			
										r_i = false;
									}
				
								}
		
						}
			
									if ( r_i ){
			pMC.g_hero.nQuest.talkNpcId[pMC.g_hero.nQuest.talkNpcCount] = g_npc[m_hp].id;
			
								pMC.g_hero.nQuest.talkNpcCount++;
				
				}
	
		
						}
		
					 } else if ( g_quest[skillQuest].num == 112 ){
	
					pMC.g_hero.nQuest.deadCount = 0;
			szutil.Memset(pMC.g_hero.nQuest.deadNpcState, 0, 15);
		
				}
	
	
			}
		}
	
	
										void doInputRuneSystem(int bagIndex, int slotIndex, int runeIndex, short Rid){

								pMC.g_hero.inven[bagIndex].rune[slotIndex][runeIndex] = (byte)Rid;

			   if(Rid>=94&&Rid<=120)
			   {
			     // Rid 94-102 adds 0, 103-111 adds 10 and 112-120 adds 20 to szRandMax(10)+1. For
			     // example, Rid 105 gives (11/9)*10 = 10 plus the roll.
			     int dindex=szutil.szRandMax(10)+1+(((Rid-94)/9)*10);
			     pMC.g_hero.inven[bagIndex].mune[slotIndex][runeIndex]=(byte)dindex;
			     
			   }

				pMC.g_hero.inven[bagIndex].runeCount[slotIndex]++;

				// Records insertion order: the first rune put into this slot gets 1, the next gets
				// 2.
				pMC.g_hero.inven[bagIndex].sequence[slotIndex][runeIndex] = pMC.g_hero.inven[bagIndex].runeCount[slotIndex]; 

		// These flags only go from 0 to 1 here. doInputQuestingList resets them to 0 when quests
		// 16 and 17 start.
		if ( pMC.g_hero.nQuest.runeUse == 0 )
					pMC.g_hero.nQuest.runeUse = 1;

			if ( pMC.g_hero.nQuest.muneUse == 0 )
				pMC.g_hero.nQuest.muneUse = 1;
		}
		
		/**
		 * qID -1 means targetCount indexes the collect list. Otherwise it indexes killMobcnt.
		 * qListSubject stays null unless the goal is met.
		 */
		void doInputShowQuestList(int targetCount, int targetId, int qID){


			g_ani.qListTerm = 60;
			g_ani.qListName = "";
					g_ani.qListSubject = null;
					if ( qID == -1 ){
				if ( pMC.g_hero.collectCnt[targetCount] >= g_quest[pMC.g_hero.collectQuestId[targetCount]].param[0] ){
					g_ani.qListSubject = "$4" + g_quest[pMC.g_hero.collectQuestId[targetCount]].subject + "$6已完成$7";
				} else {
						g_ani.qListName = g_item[targetId].name + " " + pMC.g_hero.collectCnt[targetCount] +
								"/" + g_quest[pMC.g_hero.collectQuestId[targetCount]].param[0];
				}
			} else {
				g_ani.qListName = g_mob[getMobIndex(targetId,0)].name + " " +
							pMC.g_hero.killMobcnt[targetCount] + "/" + g_quest[qID].param[0];
			
						if ( pMC.g_hero.killMobcnt[targetCount] >= g_quest[qID].param[0] ){
					g_ani.qListSubject = "$4" + g_quest[qID].subject + "$6已完成$7";
			
						}
	
	}



				
	}
}
