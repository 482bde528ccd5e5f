package com.lanbevio.guardGame;
import com.lanbevio.guard.Image;

class maingame
{
	int InfoInven_Y;
	int InfoInven_saveY;
	int InfoInven_slideY;
	short g_bOpen;
	short g_openX;
	short g_openY;
	short g_openW;
	short g_openH;
	short g_openStartX;
	short g_openStartY;
	TempSave g_temp;
	InfoKey g_info;
	Image [] g_imgInfo; 
	Image [] g_imgIcon;
	Item [] g_item; 
	MainCanvas pMC;
	SetItemEffect[] g_setItemEffect;
	/**
	 * Draws the detail panel for item id at (x, y). A negative invenPos or equipPos means the item
	 * is not an inventory entry. The id 999 takes its own text path for the title and body.
	 */
	void drawInfoDetail(int id, int x, int y, int key, boolean bIcon, int invenPos, int equipPos){
		int line = 0;
		boolean bEquip = false;
		boolean bIsInven = false;
		int nEquipLine = 0;
		String info[] = {"武器","盔甲","帽子","手套","鞋子","首饰","魔石","神石","其他","其他","任务"};
		int setLine = -1;
		int iExtraLine = 0;
		// number of extra detail lines, used to size the info box
		int boxLine = 0;
		// Inventory data is read only for equipment (kind below 6), and only when both indices are
		// non-negative.
		if (invenPos >= 0 && equipPos >= 0&&g_item[id].kind < 6){
			bIsInven = true;
		}
		bEquip = g_item[id].kind < 6;
		if(bIsInven){
			// Bonus, socket and set lines are counted only for items with grade above 0, or for
			// kind 2 at any grade.
			if(pMC.g_hero.inven[invenPos].grade[equipPos]>0||g_item[pMC.g_hero.inven[invenPos].id[equipPos]].kind==2){
				if(pMC.g_hero.inven[invenPos].str[equipPos]>0||pMC.g_hero.inven[invenPos].dex[equipPos]>0||pMC.g_hero.inven[invenPos].sta[equipPos]>0||pMC.g_hero.inven[invenPos].intel[equipPos]>0 ){
					boxLine++;
				}
				if (pMC.g_hero.inven[invenPos].socket[equipPos] > 0) {
					boxLine++;
				}
				if(g_item[pMC.g_hero.inven[invenPos].id[equipPos]].kind != 2){
					// Grade 4 marks a set item. setLine becomes 0 or more only here, and it later
					// selects the set text colours.
					if(g_item[pMC.g_hero.inven[invenPos].id[equipPos]].grade==4){
						boxLine++;
						setLine=0;
						// Only an equipped piece counts the equipped pieces in slots 0 to 5 that
						// share its setid, including itself if it sits there.
						if(pMC.g_hero.inven[invenPos].equiped[equipPos]){
							for(int i=0;i<6;i++){
		 						if(pMC.g_hero.equipment[i].equiped!=0){
		            				if(g_item[pMC.g_hero.equipment[i].id].grade==4&&g_item[pMC.g_hero.equipment[i].id].setid==g_item[pMC.g_hero.inven[invenPos].id[equipPos]].setid){
		            					setLine++;
		            				}
		            			}
							}
						}
					}
				}
			}
		}
		else {
			// Outside the inventory, only a grade 4 item adds a line.
			if(g_item[id].grade==4){
				boxLine++;
			}
		}
		if(g_item[id].kind>=6){
			boxLine++;
		}
		// py is the box height. It is 85 by default, 95 for the special cases, 112 for one extra
		// line (132 for kind 2), 154 for two, and 198 for three or more.
		int py = 85;
		if(boxLine ==0){
			if(pMC.g_gameState == 23&&g_info.temp ==1&&id!=999){
				py = 95;
			}else if(g_item[id].kind ==5){
				py = 95;
			}
		}else if(boxLine ==1){
			py = 112;
			if(g_item[id].kind ==2)
				py = 132;
		}else if(boxLine ==2){
			py = 154;
		}else{
			py = 198;
		}
		
		int openX = x + 75;
		// With py=112 and y=40, openY is 56+40-10=86.
		int openY = py/2 + y - 10;
		// the compact icon view is disabled
		if(false){
			szutil.szDrawTransBlack(x,y,106,31,0,szutil.g_grp.mainscreen);
			szutil.szDrawRect(x,y,106,31,136,136,136,szutil.g_grp.mainscreen);	
			if(bIsInven){
				
				if(g_item[pMC.g_hero.inven[invenPos].id[equipPos]].kind ==2){
	 				szutil.szSetColor(136,136,136);
	 			}else{
	 				if(pMC.g_hero.inven[invenPos].grade[equipPos]==0)
	 						szutil.szSetColor(255,255,255);
	 				else if(pMC.g_hero.inven[invenPos].grade[equipPos]==1)
	 						szutil.szSetColor(10,86,245);
	 				else if(pMC.g_hero.inven[invenPos].grade[equipPos]==2)
	 						szutil.szSetColor(255,146,0);
	 				else if(pMC.g_hero.inven[invenPos].grade[equipPos]==3)
	 						szutil.szSetColor(140,90,240);
	 				else if(pMC.g_hero.inven[invenPos].grade[equipPos]==4)
	 						szutil.szSetColor(255,0,0);
	 			}
				if(id ==999){
					szutil.szDrawString("选择首饰",x+3,y+3,1,szutil.g_grp.mainscreen);
				}else
					szutil.szDrawString(pMC.g_hero.inven[invenPos].reName[equipPos],x+3,y+3,1,szutil.g_grp.mainscreen);
			}else{
				szutil.szSetColor(255,255,255);
				if(id ==999){
					szutil.szDrawString("选择首饰",x+3,y+3,1,szutil.g_grp.mainscreen);
				}else
					szutil.szDrawString(g_item[id].name,x+3,y+3,1,szutil.g_grp.mainscreen);
			}
			szutil.szDrawImage(g_imgInfo[6],x+106-30,y+26-8,szutil.g_grp.mainscreen);
			g_bOpen = 2;
			g_openX = (short)(x+106-32);
			g_openY = (short)(y+26-10);
			g_openStartX = (short)x;
			g_openStartY = (short)y;
			g_openW = 106;
			g_openH = 26;
			if(g_info.term2>0)g_info.term2--;
		}else{
			// term2 delays the panel. It is drawn only once term2 reaches 0, and each call lowers
			// term2 by one.
			if(g_info.term2 ==0){
				g_bOpen = 1;
				// g_openX is x+113 and g_openY is py+y-20. For py=85 and y=40, g_openY is 105.
				g_openX = (short)(openX+38);
				g_openY = (short)(py/2+openY-10);
				g_openStartX = (short)x;
				g_openStartY = (short)y;
				g_openW = 150;
				g_openH = (short)(py);
				if(bIsInven){
					
					if(g_item[pMC.g_hero.inven[invenPos].id[equipPos]].kind ==2){
						szutil.szSetColor(128,128,128);
		 			}else{
		 				// Title colours by grade: 0 white, 1 blue, 2 orange, 3 purple, 4 red. Kind
		 				// 2 is always grey.
		 				if(pMC.g_hero.inven[invenPos].grade[equipPos]==0)
		 						szutil.szSetColor(255,255,255);
		 				else if(pMC.g_hero.inven[invenPos].grade[equipPos]==1)
		 						szutil.szSetColor(10,86,245);
		 				else if(pMC.g_hero.inven[invenPos].grade[equipPos]==2)
		 						szutil.szSetColor(255,146,0);
		 				else if(pMC.g_hero.inven[invenPos].grade[equipPos]==3)
		 						szutil.szSetColor(140,90,240);
		 				else if(pMC.g_hero.inven[invenPos].grade[equipPos]==4)
		 						szutil.szSetColor(255,0,0);
		 			}
					if(id ==999){
						szutil.szDrawString("选择首饰",x+9,y+14,1,szutil.g_grp.mainscreen);
					}else
						szutil.szDrawString(pMC.g_hero.inven[invenPos].reName[equipPos],x+9,y+14,1,szutil.g_grp.mainscreen);
				}else{
					szutil.szSetColor(255,255,255);
					if(id ==999){
						szutil.szDrawString("选择首饰",x+9,y+14,1,szutil.g_grp.mainscreen);
					}else
						szutil.szDrawString(g_item[id].name,x+9,y+14,1,szutil.g_grp.mainscreen);
				}
				szutil.szSetColor(255,255,255);
				if(id !=999){
					// Any usejob other than 0 or 1 shows the third label.
					if(g_item[id].usejob ==0)
						szutil.szDrawString("共同",x+7,y+47,1,szutil.g_grp.mainscreen);
					else if(g_item[id].usejob ==1)
						szutil.szDrawString("罗特",x+7,y+47,1,szutil.g_grp.mainscreen);
					else
						szutil.szDrawString("克里斯蒂",x+7,y+47,1,szutil.g_grp.mainscreen);
						
					// Requires kind to be in 0..10 to index info.
					szutil.szDrawString( info[g_item[id].kind],x+40,y+33,1,szutil.g_grp.mainscreen);
					szutil.szSetColor(255,255,255);
					String useLeve = g_item[id].uselevel + "级";
					szutil.szDrawString(useLeve,x+7,y+33,1,szutil.g_grp.mainscreen);
	
					// InfoInven_Y follows the lowest drawn row, including the scroll offsets and
					// 20 px. Each later branch overwrites it.
					InfoInven_Y = y +20 + InfoInven_slideY+InfoInven_saveY+33;
					
					if(g_item[id].kind ==5 ){
						if(g_item[id].grade ==4){
							// For setid 4 this gives (2+1)*2+1 = 7%. Setids 4 and 5 share the same
							// value.
							szutil.szDrawString("命中率: "+((((g_item[id].setid)>>1)+1)*2+1)+"%",x+7,y+61,1,szutil.g_grp.mainscreen);
							szutil.szDrawString("暴击率: "+((((g_item[id].setid)>>1)+1)*2+1)+"%",x+7,y+75,1,szutil.g_grp.mainscreen);
						}else{
							// For item id 72 this gives 3%.
							szutil.szDrawString("命中率: "+(g_item[id].id-69)+"%",x+7,y+61,1,szutil.g_grp.mainscreen);
							szutil.szDrawString("暴击率: "+(g_item[id].id-69)+"%",x+7,y+75,1,szutil.g_grp.mainscreen);
						}
						
						// Moves the socket rows 14 px down, below the second accessory line.
						iExtraLine+=14;
						InfoInven_Y = y +20 + InfoInven_slideY+InfoInven_saveY+75;
					}
					else if(g_item[id].kind > 5){
						szutil.szSetColor(140,90,240);
						drawStringRange(g_item[id].description,x+7,y+61,1,120,14,szutil.g_grp.mainscreen);
						InfoInven_Y = y +20 + InfoInven_slideY+InfoInven_saveY+61;
						
					}
					else {
						if(g_item[id].attack>0){
							szutil.szDrawString("攻击力:",x+7,y+61,1,szutil.g_grp.mainscreen);
							// useLeve is reused for the stat value. If both attack and defense are
							// positive, the defense label and value are drawn last and win.
							useLeve = ""+(int)g_item[id].attack;
						}
						if(g_item[id].defense>0){
							szutil.szDrawString("防御力:",x+7,y+61,1,szutil.g_grp.mainscreen);
							useLeve = ""+(int)g_item[id].defense;
						}
						szutil.szDrawString(useLeve,x+43+6,y+61,1,szutil.g_grp.mainscreen);
						InfoInven_Y = y +20 + InfoInven_slideY+InfoInven_saveY+61;
						int extra =0;
						if(bEquip){
							if(bIsInven){
								// Bonus stats are shown only for a confirmed item with grade above
								// 0.
								if(pMC.g_hero.inven[invenPos].bConfirm[equipPos]&&pMC.g_hero.inven[invenPos].grade[equipPos]>0){
									line = 0;
									nEquipLine =0;
									szutil.szSetColor(36,182,85);
									if(pMC.g_hero.inven[invenPos].str[equipPos]!=0){
										// extra is 0 here, which is the same as line*14 while line
										// is 0.
										szutil.szDrawString("力量+"+(int)pMC.g_hero.inven[invenPos].str[equipPos],x+7,y+77+extra,1,szutil.g_grp.mainscreen);
										nEquipLine++;
										line++;
									}
									if(pMC.g_hero.inven[invenPos].dex[equipPos]>0){
										szutil.szDrawString("敏捷+"+(int)pMC.g_hero.inven[invenPos].dex[equipPos],x+7,y+77+line*14,1,szutil.g_grp.mainscreen);
										nEquipLine++;
										line++;
									}
									if(pMC.g_hero.inven[invenPos].sta[equipPos]>0){                                                                                                    
										szutil.szDrawString("体力+"+(int)pMC.g_hero.inven[invenPos].sta[equipPos],x+7,y+77+line*14,1,szutil.g_grp.mainscreen);
										nEquipLine++;
										line++;
									}
									if(pMC.g_hero.inven[invenPos].intel[equipPos]>0){
										szutil.szDrawString("智力 +"+(int)pMC.g_hero.inven[invenPos].intel[equipPos],x+7,y+77+line*14,1,szutil.g_grp.mainscreen);
										nEquipLine++;
										line++;
									}
									InfoInven_Y = y +20 + InfoInven_slideY+InfoInven_saveY+77+line*14;
								}else if(pMC.g_hero.inven[invenPos].bConfirm[equipPos]);
							}else if(pMC.g_gameState == 23&&g_info.temp ==1) {
								szutil.szSetColor(255,0,0);
								szutil.szDrawString("未识别",x+7,y+77,1,szutil.g_grp.mainscreen);
								InfoInven_Y = y +20 + InfoInven_slideY+InfoInven_saveY+77;
							}
						}
					}
				}else {
					szutil.szDrawString("在10个物品中",x+7,y+33,1,szutil.g_grp.mainscreen);
					szutil.szDrawString("随机选定一个",x+7,y+47,1,szutil.g_grp.mainscreen);
					szutil.szDrawString("",x+7,y+61,1,szutil.g_grp.mainscreen);
					InfoInven_Y = y +20 + InfoInven_slideY+InfoInven_saveY+61;
				}
				if(bEquip){
					if(bIsInven){
						if(pMC.g_hero.inven[invenPos].grade[equipPos]>0||g_item[pMC.g_hero.inven[invenPos].id[equipPos]].kind==2){
							// One socket icon per socket, spaced 27 px apart.
							for (int j = 0; j < pMC.g_hero.inven[invenPos].socket[equipPos]; j++) {
								szutil.szDrawImage(g_imgInfo[9],x+7+j*27,y+77+iExtraLine+line*14,szutil.g_grp.mainscreen);
							}
							if (pMC.g_hero.inven[invenPos].socket[equipPos] > 0) {
									// A kind 2 item with all 3 sockets filled shows one combined
									// effect text instead of a text for each rune. getRuneCombine
									// runs only when the first two tests pass.
									if(g_item[pMC.g_hero.inven[invenPos].id[equipPos]].kind==2&&pMC.g_hero.inven[invenPos].socket[equipPos]==3&&getRuneCombine(invenPos,equipPos)>0){
										szutil.szSetColor(140,90,240);
										drawStringRange(g_temp.runeEffect,x+7,y+77+iExtraLine+26+line*14,1,120,14,szutil.g_grp.mainscreen);
										// Adds one row for each full 120 px of text width. A width
										// of 250 adds 2.
										line +=szutil.szGetStringWidth(g_temp.runeEffect)/120;
										for (int j = 0; j < pMC.g_hero.inven[invenPos].socket[equipPos]; j++) {
											szutil.szDrawImage(g_imgIcon[g_item[pMC.g_hero.inven[invenPos].rune[equipPos][j]].icon], x + 9+j*27, y + 79 + iExtraLine + nEquipLine * 14, szutil.g_grp.mainscreen);
										}
										line += pMC.g_hero.inven[invenPos].socket[equipPos];
										InfoInven_Y = y +20 + InfoInven_slideY+InfoInven_saveY+79+iExtraLine+line*14;
									}else{
										for (int j = 0; j < pMC.g_hero.inven[invenPos].socket[equipPos]; j++) {
											// A rune id of 0 marks an empty socket.
											if (pMC.g_hero.inven[invenPos].rune[equipPos][j] > 0) { 
												szutil.szDrawImage(g_imgIcon[g_item[pMC.g_hero.inven[invenPos].rune[equipPos][j]].icon], x + 9+j*27, y + 79 + iExtraLine + nEquipLine * 14, szutil.g_grp.mainscreen);
												szutil.szSetColor(10,86,245);
												drawStringRange(g_item[pMC.g_hero.inven[invenPos].rune[equipPos][j]].description,x+7,y+77+iExtraLine+j*14+26+line*14,1,120,14,szutil.g_grp.mainscreen);
												line += szutil.szGetStringWidth(g_item[pMC.g_hero.inven[invenPos].rune[equipPos][j]].description)/120;
											}else{
												szutil.szSetColor(136,136,136);
												szutil.szDrawString("空",x+7,y+77+iExtraLine+j*14+26+line*14,1,szutil.g_grp.mainscreen);
											}
											
										}
										line+=pMC.g_hero.inven[invenPos].socket[equipPos];
										InfoInven_Y = y +20 + InfoInven_slideY+InfoInven_saveY+77+iExtraLine+pMC.g_hero.inven[invenPos].socket[equipPos]*14+26+line*14;
									}
							}
						}else if(pMC.g_hero.inven[invenPos].bConfirm[equipPos]);
					}else if(pMC.g_gameState == 23&&g_info.temp ==1&&id!=999){
						szutil.szSetColor(255,0,0);
						if(g_item[id].kind ==5)
							szutil.szDrawString("未识别",x+7,y+92,1,szutil.g_grp.mainscreen);
						else
							szutil.szDrawString("未识别",x+7,y+77,1,szutil.g_grp.mainscreen);
						InfoInven_Y = y +20 + InfoInven_slideY+InfoInven_saveY+77;
					}
				}
				g_openStartX = (short)x;
				// Pushes the panel origin down past the accessory and bonus rows.
				g_openStartY = (short)(y+iExtraLine+nEquipLine*14);
				// Set text appears only for inventory grade 4 items that are not kind 2.
				if(setLine>=0){
					int linetemp =0;
					if(boxLine==1){
						// With line=3 and iExtraLine=0, this is 72.
						linetemp = (line )*14+30+iExtraLine; 
					}
						
					else if(boxLine==2){
						linetemp = (line )*14+30+iExtraLine; 
					}
					else{
						linetemp = (line )*14+30+iExtraLine; 
					}
					
					// With 0 or 1 pieces, all three set texts are grey. With 2 or 3, the first is
					// purple and the rest grey. With 4 or more, all three stay purple because the
					// colour is not reset.
					if(setLine<=1){
						szutil.szSetColor(64,64,64);
						drawStringRange(g_setItemEffect[g_item[id].setid].sSet_1,x+7,y+77+linetemp,1,120,14,szutil.g_grp.mainscreen);
						// Each wrapped 120 px row adds 14 px. The 16 and 30 px gaps are added to
						// the y position only.
						linetemp += szutil.szGetStringWidth(g_setItemEffect[g_item[id].setid].sSet_1) / 120 * 14;
						drawStringRange(g_setItemEffect[g_item[id].setid].sSet_2,x+7,y+77+linetemp+16,1,120,14,szutil.g_grp.mainscreen);
						linetemp += szutil.szGetStringWidth(g_setItemEffect[g_item[id].setid].sSet_2) / 120 * 14;
						drawStringRange(g_setItemEffect[g_item[id].setid].sSet_3,x+7,y+77+linetemp+30,1,120,14,szutil.g_grp.mainscreen);
						linetemp += szutil.szGetStringWidth(g_setItemEffect[g_item[id].setid].sSet_3) / 120 * 14;

					}else if(setLine>=2&&setLine<=3){
						szutil.szSetColor(140,90,240);
						drawStringRange(g_setItemEffect[g_item[id].setid].sSet_1,x+7,y+77+linetemp,1,120,14,szutil.g_grp.mainscreen);
						
						linetemp += szutil.szGetStringWidth(g_setItemEffect[g_item[id].setid].sSet_1) / 120 * 14;
						
						szutil.szSetColor(64,64,64);
						drawStringRange(g_setItemEffect[g_item[id].setid].sSet_2,x+7,y+77+linetemp+16,1,120,14,szutil.g_grp.mainscreen);
						linetemp += szutil.szGetStringWidth(g_setItemEffect[g_item[id].setid].sSet_2) / 120 * 14;
						drawStringRange(g_setItemEffect[g_item[id].setid].sSet_3,x+7,y+77+linetemp+30,1,120,14,szutil.g_grp.mainscreen);
						linetemp += szutil.szGetStringWidth(g_setItemEffect[g_item[id].setid].sSet_3) / 120 * 14;

					}else if(setLine>=4){
						szutil.szSetColor(140,90,240);
						drawStringRange(g_setItemEffect[g_item[id].setid].sSet_1,x+7,y+77+linetemp,1,120,14,szutil.g_grp.mainscreen);
						
						linetemp += szutil.szGetStringWidth(g_setItemEffect[g_item[id].setid].sSet_1) / 120 * 14;
						drawStringRange(g_setItemEffect[g_item[id].setid].sSet_2,x+7,y+77+linetemp+16,1,120,14,szutil.g_grp.mainscreen);
						linetemp += szutil.szGetStringWidth(g_setItemEffect[g_item[id].setid].sSet_2) / 120 * 14;
						drawStringRange(g_setItemEffect[g_item[id].setid].sSet_3,x+7,y+77+linetemp+30,1,120,14,szutil.g_grp.mainscreen);
						linetemp += szutil.szGetStringWidth(g_setItemEffect[g_item[id].setid].sSet_3) / 120 * 14;

					}
					InfoInven_Y = y +20 + InfoInven_slideY+InfoInven_saveY+77+linetemp+30;
										
				}
			}
			if(g_info.term2>0)g_info.term2--;
		}
	}

}
