package com.lanbevio.guardGame;

class maingame {

    int Skillcount;

    MainCanvas pMC;

	short[]	g_equipKind;

    InfoKey 		g_info;
    Item[] g_item;

    MySprite	g_sprLutoCriff;
  	MySprite	g_sprPinksPeil;

    byte g_openArrow1;
	byte g_openArrow2;

    // info상태에서의 조작
	// 모든 창은 지울때 여기에서 지운다 info종결자
    void handleInfoInven(int p_key)
    {
		int enable = 1;
		short itemid = 0;
		int flag = 0;

		// flag is the highest action-menu index for the chosen item, and cursor4 cycles 0..flag at
		// depth 3. kind below 9 gives 1, kind 9 with id 185 or more gives 2, and other kinds give
		// 0. In the collect list (view 1), flag stays 0 and itemid comes from collectId.
		if ( g_info.depth == 1 || g_info.depth == 2 )
		{
			if(g_info.view == 0)
			{
				itemid = pMC.g_hero.inven[g_info.cursor2].id[g_info.cursor3];
				if( g_item[itemid].kind < 9 )
					flag = 1;
				else if( g_item[itemid].kind == 9 )
				{
					if( g_item[itemid].id >= 184+1 )
						flag = 2;
					else
						flag = 1;
				}
				else
					flag = 0;
			}
			else
				itemid = pMC.g_hero.collectId[g_info.cursor5];
		}

        // Input is taken only while frame1 is 0 or below. Branches that set frame1 to 12 block
        // further keys until frame1 drops back, which stops one held key from acting twice.
        if( g_info.frame1 <= 0 )
        {
            switch( p_key )
            {
			case -7:
				{
					// 취소: 한 단계 뒤로, 가방 화면이면 info 종료
					if( g_info.depth == 0 || g_info.depth == 1 || g_info.depth == 2 )
					{
						g_info.cursor2 = 0;
						g_info.cursor3 = 0;
						g_info.cursor4 = 0;
						g_info.cursor5 = 0;
						g_openArrow1 = 0;
						g_openArrow2 = 0;
						g_info.depth = 0;
						g_info.view = 0;
						g_info.temp2 = 0;
						releaseStateInGame( 32 );
						pMC.g_gameState = 25;
					}
					else if( g_info.depth == 3 )
					{
						// view records whether the menu was opened from the bag (0) or the collect
						// list (1), which decides the depth to return to.
						if( g_info.view == 0 )
							g_info.depth = 1;
						else
							g_info.depth = 2;
						g_info.term2 = 7;
						g_info.view = 0;
						g_info.temp2 = 0;
					}
					else if( g_info.depth == 4 )
					{
						g_openArrow1 = 0;
						g_openArrow2 = 0;
						g_info.depth = 1;
					}
					else if( g_info.depth == 6 )
					{
						g_info.depth = 4;
					}
					else if( g_info.depth == 7 || g_info.depth == 9 || g_info.depth == 10 || g_info.depth == 11 )
					{
						if( g_info.view == 1 )
							g_info.depth = 2;
						else
							g_info.depth = 1;
						g_info.temp2 = 0;
					}
				}
				break;
            // 50, 52, 53, 54 and 56 are the key codes of the digits 2, 4, 5, 6 and 8. Each case
            // pairs a digit with a negative key code so that both keys act the same.
            case -5:
			case 53:
                {
                    if( g_info.depth == 1 || g_info.depth == 2 )
                    {
                        if( g_info.depth == 1 )
                        {
                            if( pMC.g_hero.inven[g_info.cursor2].cnt[g_info.cursor3] > 0 )
                            {
								g_openArrow1 = 0;
								g_openArrow2 = 0;
								g_info.depth = 1;
								g_info.view = 0;
                                g_info.frame1 = -1;
                            }
                        }
						else if( g_info.depth == 2 )
						{
							itemid = pMC.g_hero.collectId[g_info.cursor5];
							if( itemid == 218 || itemid == 220 || itemid == 222 )
							{
								g_info.depth = 2;
								g_info.view = 1;
								g_info.frame1 = -1;
							}
						}
						if( flag >= 1)
                        {
							if(g_info.cursor4 == 0)		//사용
							{
								short	item_id = ( g_info.view == 0 )?pMC.g_hero.inven[g_info.cursor2].id[g_info.cursor3]:pMC.g_hero.collectId[g_info.cursor5];
								if( g_info.view == 0 )
								{
									itemid = pMC.g_hero.inven[g_info.cursor2].id[g_info.cursor3];
									if( g_item[itemid].kind < 6)
									{
										if( !pMC.g_hero.inven[g_info.cursor2].equiped[g_info.cursor3] )
										{
											// Hero kind 0 cannot use usejob 2 items, and any other
											// hero kind cannot use usejob 1 items. Both cases show
											// message 29.
											if( pMC.g_hero.kind == 0 )
											{
												if( g_item[itemid].usejob == 2 )
												{
													goMsg( 29, false, true );
													break;
												}
											}
											else if( g_item[itemid].usejob == 1 )
											{
												goMsg( 29, false, true );
												break;
											}
											if( pMC.g_hero.level < g_item[itemid].uselevel )
											{
												goMsg( 30, false, true );
												break;
											}
											// Only one item of each kind may be equipped. Every
											// equipped slot of the same kind in every bag (24
											// slots each) is cleared before the new one is
											// flagged.
											for( int i = 0;i < pMC.g_hero.bagCount;i++ )
											{
												for( int j = 0;j < 24;j++ )
												{
													if( pMC.g_hero.inven[i].equiped[j] )
													{
														if( g_item[itemid].kind == g_item[pMC.g_hero.inven[i].id[j]].kind )
															pMC.g_hero.inven[i].equiped[j] = false;
													}
												}
											}
											pMC.g_hero.inven[g_info.cursor2].equiped[g_info.cursor3] = true;
											{
												// The equipment slot is the index in g_equipKind
												// whose value matches the item kind.
												int i = 0;
												for( ;i < 6;i++ )
												{
													if( g_equipKind[i] == g_item[itemid].kind )
														break;
												}
												pMC.g_hero.equipment[i].id = pMC.g_hero.inven[g_info.cursor2].id[g_info.cursor3];
												pMC.g_hero.equipment[i].bagpos = (short)g_info.cursor2;
												pMC.g_hero.equipment[i].invenid = (short)g_info.cursor3;
												pMC.g_hero.equipment[i].equiped = 1;
											}
											// The hero sprite is released and loaded again so the
											// costume follows the new gear. applyHeroAbility then
											// recomputes stats from what is equipped.
											if( pMC.g_hero.kind == 0 )
											{
												szutil.szReleaseSprite( g_sprLutoCriff);
												szutil.szLoadSprite( 110, g_sprLutoCriff );
												loadHeroCostume( g_sprLutoCriff );
											}
											else
											{
												szutil.szReleaseSprite( g_sprPinksPeil);
												szutil.szLoadSprite( 140, g_sprPinksPeil );
												loadHeroCostume( g_sprPinksPeil );
											}
											applyHeroAbility();
											g_info.frame1 = 12;
										}
										else
										{
											pMC.g_hero.inven[g_info.cursor2].equiped[g_info.cursor3] = false;
											{
												int i = 0;
												for( ;i < 6;i++ )
												{
													if( g_equipKind[i] == g_item[itemid].kind )
														break;
												}
												pMC.g_hero.equipment[i].id = 0;
												pMC.g_hero.equipment[i].bagpos = 0;
												pMC.g_hero.equipment[i].invenid = 0;
												pMC.g_hero.equipment[i].equiped = 0;
											}
											applyHeroAbility();
											g_info.frame1 = 12;
										}

									}
                                    // 소비 및 기타 아이템 사용
									else if( g_item[itemid].kind == 6 || g_item[itemid].kind == 7 )
									{
										if(pMC.g_hero.level < g_item[itemid].uselevel)
										{
											goMsg(30, false, true);
											break;
										}
										g_info.depth = 4;
										// From here on, (term3, cursor3) holds the bag and slot of
										// the item being used, and (cursor2, cursor5) moves over
										// the target item. Depths 4, 6, 9, 10 and 11 all read both
										// pairs this way.
										g_info.cursor5 = g_info.cursor3;
										g_info.term3 = g_info.cursor2;
										g_info.bOpen = 1;
									}
									else if( g_item[itemid].kind == 9 && g_item[itemid].id >= 184+1 )
									{
										// Pressing use on an already equipped kind 9 item with id
										// 185 or more removes it from its skill slot. Otherwise it
										// opens slot selection at depth 7.
										if( pMC.g_hero.inven[g_info.cursor2].equiped[g_info.cursor3] )
                                        {
                                            doDeleteSkillSlot( 2, (short)g_info.cursor2, (short)g_info.cursor3);
                                            g_info.frame1 = 12;
                                        }
                                        else
                                        {
                                            g_info.depth = 7;
                                            g_info.temp = 0;

                                            g_info.frame1 = 0;

                                            Skillcount = 160;
                                        }
									}
									else if( g_item[itemid].kind == 8 || ( g_item[itemid].kind == 9 && g_item[itemid].id < 184+1 ) )
									{
										if( g_item[itemid].id == 183 )
										{
											goMsg( 34, false, true );
											break;
										}
										if( g_item[itemid].id == 157 )
										{
											goMsg( 43, false, true );
											break;
										}
										if( g_item[itemid].id == 184 )
										{
											// Item 184 is refused once bagCount is already 7 or
											// more.
											if( pMC.g_hero.bagCount >= 7 )
											{
												goMsg( 41, false, true );
												break;
											}
											applyItemUse( g_item[itemid].id );
											g_info.frame1 = 12;
											g_info.temp2 = 1;
											break;
										}
										if( g_item[itemid].id == 169 )
										{
											goMsg( 45, false, true );
											break;
										}
										if( g_item[itemid].id == 164 )
										{
											g_info.depth = 9;
											g_info.cursor5 = g_info.cursor3;
											g_info.term3 = g_info.cursor2;
											g_info.bOpen = 1;
											g_info.temp2 = 2;
											break;
										}
										else if( g_item[itemid].id == 165 )
										{
											g_info.depth = 10;
											g_info.cursor5 = g_info.cursor3;
											g_info.term3 = g_info.cursor2;
											g_info.bOpen = 1;
											g_info.temp2 = 3;
											break;
										}
										else if( g_item[itemid].id == 167 )
										{
											g_info.depth = 11;
											g_info.cursor5 = g_info.cursor3;
											g_info.term3 = g_info.cursor2;
											g_info.bOpen = 1;
											g_info.temp2 = 4;
											break;
										}
										else if( g_item[itemid].id == 182 )
										{
											pMC.g_gameState = 22;
											releaseStateInGame( 32 );
											goLearnSkill( 1 );
											break;
										}
										else if( g_item[itemid].id == 170 )
										{
											pMC.g_gameState = 23;
											releaseStateInGame( 32 );
											goShop( 0 );
											break;
										}

										// 여기서 부터는 캐쉬아이템
										short itemUseResult = applyCashItemUse( g_item[itemid].id );
										// A result of 2 from applyCashItemUse means the item was
										// not applied. It shows message 50, and frame1 and temp2
										// are left unchanged.
										if( itemUseResult == 2 )
										{
											goMsg( 50, false, true );
											break;
										}

										g_info.frame1 = 12;
										g_info.temp2 = 1;
									}
								}
								else if ( g_info.view == 1 || g_item[item_id].kind == 10 )
								{
									g_info.depth = 7;
									g_info.temp = 0;

									g_info.frame1 = 0;

									Skillcount = 160;
								}
                                break;
							}
							else if( g_info.cursor4 == 1 )	//버리기
							{
								// Items still equipped cannot be discarded. The discard
								// confirmation (message 3) receives the bag and slot through
								// g_message.temp1 and temp2.
								if( g_item[itemid].kind > 7 )
								{
									if( g_item[itemid].kind == 8 )
									{
										if( pMC.g_hero.inven[g_info.cursor2].equiped[g_info.cursor3] )
										{
											goMsg( 14, false, true );
											break;
										}
										pMC.g_message.temp1 = g_info.cursor2;
										pMC.g_message.temp2 = g_info.cursor3;
										pMC.g_message.temp3 = 0;
										goMsg( 3, true, true);
									}
									else if( g_item[itemid].kind == 9 )
									{
										if( g_item[itemid].id < 184+1 )
										{
											if( pMC.g_hero.inven[g_info.cursor2].equiped[g_info.cursor3] )
											{
												goMsg( 14, false, true );
												break;
											}
											pMC.g_message.temp1 = g_info.cursor2;
											pMC.g_message.temp2 = g_info.cursor3;
											pMC.g_message.temp3 = 0;
											goMsg( 3, true, true);
										}
										else
										{
											if( g_info.frame1 <= 0 )
											{
												applyItemUse( itemid );
												g_info.temp2 = 1;
												g_info.frame1 = 12;
											}
										}
									}
								}
								else
								{
									if( pMC.g_hero.inven[g_info.cursor2].equiped[g_info.cursor3] )
									{
										goMsg( 14, false, true );
										break;
									}
									pMC.g_message.temp1 = g_info.cursor2;
									pMC.g_message.temp2 = g_info.cursor3;
									pMC.g_message.temp3 = 0;
									goMsg( 3, true, true);
								}
								break;
							}
							else
							{
								if( pMC.g_hero.inven[g_info.cursor2].equiped[g_info.cursor3] )
								{
									goMsg( 14, false, true );
									break;
								}
								pMC.g_message.temp1 = g_info.cursor2;
								pMC.g_message.temp2 = g_info.cursor3;
								pMC.g_message.temp3 = 0;
								goMsg( 3, true, true);
								break;
							}
						}
                        else
                        {
                            if( g_info.view == 0 )
                            {
								if( pMC.g_hero.inven[g_info.cursor2].equiped[g_info.cursor3] )
								{
									goMsg( 14, false, true );
									break;
								}
								pMC.g_message.temp1 = g_info.cursor2;
								pMC.g_message.temp2 = g_info.cursor3;
								pMC.g_message.temp3 = 0;
								goMsg( 3, true, true);
							}
                            else
                            {
                                g_info.depth = 7;
								g_info.temp = 0;

                                g_info.frame1 = 0;

                                Skillcount = 160;
                            }
							break;
                        }
                    }
					else if( g_info.depth == 0 )
					{
						g_info.cursor3 = 0;
						g_info.depth = 1;
						g_info.term2 = 7;
						g_info.frame1 = -1;
						if( pMC.g_hero.nQuest.muneId > 0 )
							szutil.g_maingame.goNoticeMsg( 6 , 2);
						else if( pMC.g_hero.nQuest.runeId > 0 )
							szutil.g_maingame.goNoticeMsg( 8 , 2);
					}
					else if( g_info.depth == 4 )
					{
						if( pMC.g_hero.inven[g_info.cursor2].cnt[g_info.cursor5] == 0 )
							break;

						short id = pMC.g_hero.inven[g_info.cursor2].id[g_info.cursor5];
						if( g_item[id].kind > 5 )
							break;

						// A rune can only go into an equipment item (kind 0..5) that is not
						// equipped and still has a free socket, meaning runeCount is below socket.
						if( pMC.g_hero.inven[g_info.cursor2].equiped[g_info.cursor5] )
						{
							goMsg( 1, false, true );
							break;
						}

						if( pMC.g_hero.inven[g_info.cursor2].socket[g_info.cursor5] <= 0 || pMC.g_hero.inven[g_info.cursor2].runeCount[g_info.cursor5] >= pMC.g_hero.inven[g_info.cursor2].socket[g_info.cursor5] )
						{
							goMsg( 2, false, true );
							break;
						}

						g_openArrow1 = 0;
						g_openArrow2 = 0;
						g_info.depth = 6;
						g_info.temp = 0;
						g_info.frame1 = -1;
						g_info.term2 = 0;
						g_info.bOpen = 1;
					}
                    else if( g_info.depth == 6 )
                    {
                        // 룬 안에 장착하기
                        if( pMC.g_hero.inven[g_info.cursor2].rune[g_info.cursor5][g_info.temp] == 0 &&
                            g_info.frame1 == -1 )
                        {
							doInputRuneSystem( g_info.cursor2, g_info.cursor5, g_info.temp, pMC.g_hero.inven[g_info.term3].id[g_info.cursor3] );
							doReNameItem();
							g_info.frame1 = 12;
						}
					}
					else if( g_info.depth == 5 )
					{
						if( g_info.term2 <= 0 )
						{
							// One unit of the used item is taken, and the slot is deleted when its
							// count reaches 0. The cursor then returns to the target slot.
							pMC.g_hero.inven[g_info.term3].cnt[g_info.cursor3]--;
							if ( pMC.g_hero.inven[g_info.term3].cnt[g_info.cursor3] == 0 )
								doDeleteItemInventory( g_info.term3, g_info.cursor3);
							g_info.depth = 1;
							g_info.term2 = 7;
							g_info.view = 0;
							g_info.temp = 0;
							g_info.cursor3 = g_info.cursor5;
						}
					}
					else if( g_info.depth == 7 )
					{
						// 스킬 슬롯에 넣기
						if( g_info.frame1 == -1 )
						{
							if( g_info.view == 0 )
								doInputSkillSlot( g_info.temp, pMC.g_hero.inven[g_info.cursor2].id[g_info.cursor3], 2, (short)g_info.cursor2, (short)g_info.cursor3 );
							else
								doInputSkillSlot( g_info.temp, pMC.g_hero.collectId[g_info.cursor5], 3, -1, (short)g_info.cursor5 );
							g_info.frame1 = 12;
						}
					}
					else if( g_info.depth == 8 )
					{
						if( g_info.view == 0 )
							g_info.depth = 1;
						else
							g_info.depth = 2;
						g_info.view = 0;
						g_info.term2 = 7;
						g_info.frame1 = -1;
					}
					else if( g_info.depth == 9 )
                    {
                        // 보조장비 아이템 사용
                        if( pMC.g_hero.inven[g_info.cursor2].cnt[g_info.cursor5] > 0 )
                        {
                            // A socket can be added to kind 0..4 items of grade 1..4, or to any
                            // kind 5 item, as long as the item has fewer than 3 sockets. The item
                            // used is consumed only when the socket is added.
                            if(	( pMC.g_hero.inven[g_info.cursor2].grade[g_info.cursor5] >= 1 && pMC.g_hero.inven[g_info.cursor2].grade[g_info.cursor5] <= 4 &&
                                g_item[pMC.g_hero.inven[g_info.cursor2].id[g_info.cursor5]].kind < 5 && pMC.g_hero.inven[g_info.cursor2].socket[g_info.cursor5] < 3 ) ||
								pMC.g_hero.inven[g_info.cursor2].socket[g_info.cursor5] < 3 && g_item[pMC.g_hero.inven[g_info.cursor2].id[g_info.cursor5]].kind == 5 )
							{
								g_info.bOpen = 0;
								g_info.frame1 = 12;

								{
									pMC.g_hero.inven[g_info.cursor2].socket[g_info.cursor5]++;
									pMC.g_hero.inven[g_info.term3].cnt[g_info.cursor3]--;
									if ( pMC.g_hero.inven[g_info.term3].cnt[g_info.cursor3] == 0 )
										doDeleteItemInventory( g_info.term3, g_info.cursor3);
								}
							}
							else
								goMsg( 53, false, true );
						}
                    }
					else if( g_info.depth == 10 )
                    {
                        // 보조장비 아이템 사용
                        if( pMC.g_hero.inven[g_info.cursor2].cnt[g_info.cursor5] > 0 )
                        {
							if( pMC.g_hero.inven[g_info.cursor2].socket[g_info.cursor5] > 0 )
							{
								if( pMC.g_hero.inven[g_info.cursor2].runeCount[g_info.cursor5] > 0 )
								{
									// There must be free inventory room for every rune before
									// anything is removed. Otherwise message 20 is shown and
									// nothing changes.
									if( checkEmptyInven( pMC.g_hero.inven[g_info.cursor2].runeCount[g_info.cursor5]))
									{
										g_info.bOpen = 0;
										g_info.frame1 = 12;

										{
											pMC.g_hero.inven[g_info.term3].cnt[g_info.cursor3]--;
											if ( pMC.g_hero.inven[g_info.term3].cnt[g_info.cursor3] == 0 )
												doDeleteItemInventory( g_info.term3, g_info.cursor3 );

											// Each non-zero rune goes back to the inventory as one
											// item. After that the rune, mune and sequence arrays
											// (3 entries each) and runeCount are cleared together.
											for( int i = 0;i < 3;i++ )
											{
												if( pMC.g_hero.inven[g_info.cursor2].rune[g_info.cursor5][i] > 0 )
													doInputInventory( pMC.g_hero.inven[g_info.cursor2].rune[g_info.cursor5][i], 1 );
											}
											pMC.g_hero.inven[g_info.cursor2].runeCount[g_info.cursor5] = 0;
											szutil.Memset( pMC.g_hero.inven[g_info.cursor2].rune[g_info.cursor5], 0, 3 );
											szutil.Memset( pMC.g_hero.inven[g_info.cursor2].mune[g_info.cursor5], 0, 3 );
											szutil.Memset( pMC.g_hero.inven[g_info.cursor2].sequence[g_info.cursor5], 0, 3 );
										}
									}
									else
										goMsg( 20, false, true );
								}
							}
                        }
                    }
					else if( g_info.depth == 11 )
					{
						if ( pMC.g_hero.inven[g_info.cursor2].cnt[g_info.cursor5] > 0 )
						{		
							// A grade upgrade applies to kind 0..4 items except kind 2, and only
							// below grade 3. The hero is saved right after the grade changes.
							if( g_item[pMC.g_hero.inven[g_info.cursor2].id[g_info.cursor5]].kind < 5 && 
									g_item[pMC.g_hero.inven[g_info.cursor2].id[g_info.cursor5]].kind != 2 &&
									pMC.g_hero.inven[g_info.cursor2].grade[g_info.cursor5] < 3 )
							{
								g_info.bOpen = 0;
								g_info.frame1 = 12;

								{
									pMC.g_hero.inven[g_info.term3].cnt[g_info.cursor3]--;
									if ( pMC.g_hero.inven[g_info.term3].cnt[g_info.cursor3] == 0 )
										doDeleteItemInventory( g_info.term3, g_info.cursor3);
								}

								doUpdateItemGrade( g_info.cursor2, g_info.cursor5);
								pMC.saveHero();
								szutil.g_maingame.goNoticeMsg( 34 , 3);

							}
						}
					}
				}
				break;
			case -4:
            case 54:
                {
					if( g_info.depth == 0 )
					{
						// In bag selection, left and right cycle through the bags with
						// wrap-around.
						if( ++g_info.cursor2 >= pMC.g_hero.bagCount )
							g_info.cursor2 = 0;
						break;
					}
                    if( g_info.depth == 1 )
                    {
						if( pMC.g_hero.bagCount >= 2 )
						{
							// The bag grid is 8 columns by 3 rows, and cursor3%8 is the column.
							// Moving right from column 7 goes to column 0 of the same row in the
							// next bag: for example, cursor3 15 becomes 8 in bag cursor2+1. In the
							// last bag it stays put. With a single bag it wraps to column 0.
							if( g_info.cursor3%8+1 > 7 )
							{
								if( g_info.cursor2 < pMC.g_hero.bagCount-1 )
								{
										g_info.cursor2++;
										g_info.cursor3 -= 7;
								}
							}
							else
								g_info.cursor3++;
						}
						else
						{
							if( g_info.cursor3%8+1 > 7 )
								g_info.cursor3 -= 7;
							else
								g_info.cursor3++;
						}
						if( pMC.g_hero.inven[g_info.cursor2].cnt[g_info.cursor3] != 0 )		g_info.term2 = 7;
						break;
                    }
					if( g_info.depth == 2 ) // 소비창 보고 있을때
					{
						if( pMC.g_hero.collectCount > 7 )
						{
							// With more than 7 entries, cursor5 is the visible row (0..6) and the
							// list scrolls instead. Scrolling stops when the last row shows entry
							// collectCount-1. For example, with 10 entries, scroll stops at 3
							// because 6+3 = 9.
							if( ++g_info.cursor5 > 6 )
							{
								if( g_info.cursor5-1+g_info.scroll < pMC.g_hero.collectCount-1 )
									g_info.scroll++;
								g_info.cursor5 = 6;
							}
						}
						else if( ++g_info.cursor5 >= pMC.g_hero.collectCount )
							g_info.cursor5 = 0;
						g_info.term2 = 7;
						break;
					}
					else if( g_info.depth == 4 || g_info.depth == 9 || g_info.depth == 10 || g_info.depth == 11 )
					{
						// Slots 7, 15 and 23 are the right column of the target grid. Moving right
						// from there goes to the next bag, shifted 7 slots to the left.
						if( g_info.cursor5 == 7 || g_info.cursor5 == 15 || g_info.cursor5 == 23 )
						{
							if( g_info.cursor2 < pMC.g_hero.bagCount-1 )
							{
								g_info.cursor2++;
								g_info.cursor5 = g_info.cursor5 - 7;
							}
						}
						else
							g_info.cursor5++;

						g_info.term2 = 7;
						break;
					}
                    else if( g_info.depth == 6 )
                    {
						// temp selects a socket and wraps within 0..socket-1 of the target item.
						if( ++g_info.temp >= pMC.g_hero.inven[g_info.cursor2].socket[g_info.cursor5] )
							g_info.temp = 0;
                        break;
                    }
					else if( g_info.depth == 7 )
                    {
                        // There are 8 skill slots (temp 0..7), laid out as two rows of 4. Up and
                        // down switch rows by adding or subtracting 4.
                        if( ++g_info.temp > 7 )         g_info.temp = 0;
                        break;
                    }
                }
                break;
			case -3:
            case 52:
                {
					if( g_info.depth == 0 )
					{
						if( --g_info.cursor2 < 0 )
							g_info.cursor2 = pMC.g_hero.bagCount - 1;
						break;
					}
                    if( g_info.depth == 1 )
                    {
						if( pMC.g_hero.bagCount >= 2 )
						{
							if( g_info.cursor3%8-1 < 0 )
							{
								if( g_info.cursor2 > 0 )
								{
										g_info.cursor2--;
										g_info.cursor3 += 7;
								}
							}
							else
								g_info.cursor3--;
						}
						else
						{
							if( g_info.cursor3%8-1 < 0 )
								g_info.cursor3 += 7;
							else
								g_info.cursor3--;
						}
						if( pMC.g_hero.inven[g_info.cursor2].cnt[g_info.cursor3] != 0 )		g_info.term2 = 7;
						break;
                    }
					else if( g_info.depth == 2 )
					{
						if( pMC.g_hero.collectCount > 7 )
						{
							if( --g_info.cursor5 < 0 )
							{
								if( g_info.scroll > 0 )
									g_info.scroll--;
								g_info.cursor5 = 0;
							}
						}
						else if( --g_info.cursor5 < 0 )
							g_info.cursor5 = pMC.g_hero.collectCount - 1;
						g_info.term2 = 7;
						break ;
					}
					else if( g_info.depth == 4 || g_info.depth == 9 || g_info.depth == 10 || g_info.depth == 11 )
					{
						if( g_info.cursor5 == 0 || g_info.cursor5 == 8 || g_info.cursor5 == 16 )
						{
							if( g_info.cursor2 > 0 )
							{
								g_info.cursor2--;
								g_info.cursor5 = g_info.cursor5 + 7;
							}
						}					
						else										g_info.cursor5--;

						g_info.term2 = 7;
						break;
					}
                    else if( g_info.depth == 6 )
                    {
						if( --g_info.temp < 0 )
							g_info.temp = pMC.g_hero.inven[g_info.cursor2].socket[g_info.cursor5]-1;
						
						break;
                    }
                    else if( g_info.depth == 7 )
                    {
                        if( --g_info.temp < 0 )         g_info.temp = 7;
                        break;
                    }
                }
                break;
			case -2:
			case 56:
                {
					if( g_info.depth == 0 )
					{
						g_info.cursor3 = 0;
						g_info.depth = 1;
						g_info.term2 = 7;
						g_info.frame1 = -1;
						break;
					}
                    if( g_info.depth == 1 )
                    {
						// Down from the bottom row (slots 16..23) moves into the collect list, but
						// only if it has entries. The list starts again at its top.
						if( g_info.cursor3 < 16 )
						{
							g_info.cursor3 += 8;
							g_info.term2 = 7;
						}
						else if( pMC.g_hero.collectCount > 0 )
						{
							g_info.depth = 2;
							g_info.cursor5 = 0;
							g_info.term2 = 7;
							g_info.view = 1;
							g_info.scroll = 0;
						}
                        break;
                    }
                    else if( g_info.depth == 3 )
                    {
						if( ++g_info.cursor4 > flag )  g_info.cursor4 = 0;
                        break;
                    }
                    else if( g_info.depth == 4 || g_info.depth == 9 || g_info.depth == 10 || g_info.depth == 11 )
				    {
						// Up and down in the target grid wrap between the first and the third row,
						// for example 18 to 2 and 2 to 18.
						if( g_info.cursor5 > 15 )
							g_info.cursor5 = g_info.cursor5 - 16;
						else
							g_info.cursor5 = g_info.cursor5 + 8;
						g_info.term2 = 7;
						break;
                    }
					else if( g_info.depth == 7 )
                    {
                        if( g_info.temp < 4 )       g_info.temp = g_info.temp + 4;
                        else                    g_info.temp = g_info.temp - 4;
                        break;
                    }
                }
                break;
			case -1:
            case 50:
                {
                    if( g_info.depth == 1 )
                    {
						// Up from the top row returns to bag selection (depth 0).
						if( g_info.cursor3 > 7 )
						{
							g_info.cursor3 -= 8;
							g_info.term2 = 7;
						}
						else
							g_info.depth = 0;
						break;
                    }
					else if( g_info.depth == 2 )
					{
						g_info.view = 0;
						g_info.depth = 1;
						g_info.term2 = 7;
						break;
					}
                    else if( g_info.depth == 3 )
                    {
						if( --g_info.cursor4 < 0 )  g_info.cursor4 = flag;
                        break;
                    }
                    else if( g_info.depth == 4 || g_info.depth == 9 || g_info.depth == 10 || g_info.depth == 11 )
				    {
						if( g_info.cursor5 > 7 )
							g_info.cursor5 = g_info.cursor5 - 8;
						else
							g_info.cursor5 = g_info.cursor5 + 16;
						g_info.term2 = 7;
						break;
                    }
					else if( g_info.depth == 7 )
                    {
                        if( g_info.temp < 4 )       g_info.temp = g_info.temp + 4;
                        else                        g_info.temp = g_info.temp - 4;
                        break;
                    }
                }
                break;
			case 42:	//*
				{
					// Star toggles bOpen between 0 and enable, which is always 1 here. At depth 6
					// it steps back to depth 4.
					if( g_info.depth == 1 || g_info.depth == 2 || g_info.depth == 4 )
						g_info.bOpen = (short)(( g_info.bOpen != 0 )?0:enable);
					else if( g_info.depth == 6 )
						g_info.depth = 4;
				}
				break;
			case 48:
				{
					if( g_info.depth == 0 || g_info.depth == 1 )
					{
						// Message 36 receives the selected bag index in temp1.
						pMC.g_message.temp1 = g_info.cursor2;
						goMsg(36, true, true);
					}
				}
				break;
			default:
				break;
			}
	    }
    }
}
