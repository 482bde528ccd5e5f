package com.lanbevio.guardGame;

// This file shows one part of the maingame class: the handlers that process key input
// for the info, status, learn-skill and minimap screens. Members used here but declared
// in other parts of the class:
// void applyEquipAbility(int i, int i1)
// void applyHeroAbility()
// boolean checkEmptyInven(int i)
// int checkExistItem(int i)
// boolean doCheckCashInventory(int i)
// boolean doInputInventory(int i, int i1)
// void doLoadInfoItem(int i)
// void doMakeSkillList()
// void doPayDone()
// void doSortCashShopItem()
// int getExistItemCount(int i)
// void goMsg(int i, boolean type, boolean blurType)
// void releaseStateInGame(int i)
class maingame {
	MainCanvas pMC;
	AniCount g_ani;
	InfoKey g_info;
	Payment g_payment;
	CashItem []g_cashItem; 
	TempSave g_temp;
	Game g_game;
	MySprite g_sprInfoSub;

	void handleInfoStatus(int keyCode)
	{
		switch(keyCode)
		{
		case -5:
		case '5' :
			if(g_info.depth==0)
			{
				if(pMC.g_hero.stat_point==0)
				{								
					g_info.depth=2;												
				}										
				else
				{
					if(g_info.cursor2 ==0)
					{
						pMC.g_hero.str +=1;											
					}
					else if (g_info.cursor2 ==1)
					{
						pMC.g_hero.dex +=1;
					}
					else if (g_info.cursor2 ==2)
					{
						pMC.g_hero.vit +=1;
					}
					else
					{
						pMC.g_hero.intel +=1;
					}	
					applyHeroAbility();							
					// The second argument is the stat slot 1-4, one more than the cursor.
					applyEquipAbility(0,(short)(g_info.cursor2 + 1));
					// stat[0..3] count the points spent on each stat in this visit and stat[4]
					// counts the total. The cancel branch subtracts these counts and refunds the
					// points.
					g_temp.stat[g_info.cursor2]+=1;
					g_temp.stat[4]+=1;
					pMC.g_hero.stat_point-=1;
				}
			}										
			else if(g_info.depth==1)
			{
				if(g_info.cursor3==0)
				{	
					g_info.depth=0;
					applyHeroAbility();					
					// On confirm, the current vit, intel and max hp/mp become the new baseline.
					// Clearing stat[0..3] keeps cancel from taking back the points just kept.
					g_temp.prevVit=pMC.g_hero.vit;
					g_temp.prevIntel=pMC.g_hero.intel;
					pMC.g_hero.prevMaxhp =pMC.g_hero.maxhp;
					pMC.g_hero.prevMaxmp =pMC.g_hero.maxmp;	
					for(int i=0;i<4;i++)
						g_temp.stat[i]=0;
				}
				else
				{
					pMC.g_hero.str-=g_temp.stat[0];
					pMC.g_hero.dex-=g_temp.stat[1];
					pMC.g_hero.vit-=g_temp.stat[2];
					pMC.g_hero.intel-=g_temp.stat[3];
					pMC.g_hero.stat_point+=g_temp.stat[4];
					applyHeroAbility();
					g_info.depth=0;
					for(int i=0;i<4;i++)
						g_temp.stat[i]=0;
				}
			}
			else if(g_info.depth==2) g_info.depth=0;

			break;
		case -4:
		case '6' :
			if(g_info.depth == 0)
			{
				g_info.cursor2++;
				if(g_info.cursor2 >3)
				{
					g_info.cursor2=0;
				}
				applyEquipAbility(0,(short)( g_info.cursor2 + 1));					 
			}
			else if(g_info.depth == 1) g_info.cursor3 = (g_info.cursor3!=0)? 0 : 1;
			break;
		case -3:
		case '4' :			
			
			if(g_info.depth == 0)
			{
				g_info.cursor2--;
				if(g_info.cursor2<0)
				{
					g_info.cursor2 =3;
				}
				applyEquipAbility(0,(short)((g_info.cursor2 + 1))); 					 
			}
			else if(g_info.depth == 1) g_info.cursor3 = (g_info.cursor3!=0)? 0 : 1;
			break;
		case -2:
		case '8' :	
			// The four stats form a 2x2 grid (cursor2 0-3), so moving two steps switches rows in
			// the same column, e.g. 1 becomes 3 and 3 becomes 1.
			if(g_info.depth == 0)
			{
				int cur=2;
				if(g_info.cursor2<cur)
				{
					g_info.cursor2+=cur;
				}
				else
				{
					g_info.cursor2-=cur;
				}
				applyEquipAbility(0,(short)( g_info.cursor2 + 1));					 
			}
			break;
		case -1:
		case '2':
			if(g_info.depth == 0)
			{
				int cur=2;
				if(g_info.cursor2 > cur-1)
				{
					g_info.cursor2-=cur;
				}
				else
				{
					g_info.cursor2+=cur;
				}
				applyEquipAbility(0,(short)( g_info.cursor2 + 1));					 
			}
			break;
		case -7:
		
			if(g_info.depth == 0)
			{
				// leave only when no stat point was spent; otherwise ask to confirm
				int checkSTAT;
				// The loop ends with checkSTAT == 4 only when no stat count is above zero. Any
				// spent point opens the confirm prompt instead of leaving.
				for(checkSTAT=0;checkSTAT<4;checkSTAT++)
				{
					if(g_temp.stat[checkSTAT]>0)
					{
						g_info.depth=1;
						g_info.cursor3=0;
						break;
					}
				}
				
				if(checkSTAT == 4) 
				{
					releaseStateInGame(0x20);
					pMC.g_gameState = 0x19;
				}
				
			}
			else if(g_info.depth == 3) g_info.depth=0;
			break;
		default:
			break;
		}
	}

	void handleInfoSystem(int keyCode)
	{
		// Saving from the menu is refused while mapNo is any of these map numbers.
		short [] map_savenum=new short[]{(short)1932,(short)2933,(short)1931,(short)3080,(short)1937,(short)4934,(short)4935};
		
		if(g_info.depth==7)
		{
			switch(keyCode)
			{
			case -7:
				g_info.depth=4;
				break;
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
				// recver holds at most 11 digits. Confirming needs at least 10.
				if(g_info.scroll<11)
				{
					// For '0'..'9', keyCode is 48..57, so keyCode - 48 + '0' stores the digit
					// character itself.
					g_temp.recver[g_info.scroll]=(byte)(keyCode-48+'0');
					g_info.scroll++;
				}
				break;
			case -3:
				if(g_info.scroll>0)
				{
					g_info.scroll--;
					g_temp.recver[g_info.scroll]=0;
				}
				break;
			case -5:
				if(g_info.scroll<10)
				{
					goMsg(44,false,true);
				}
				else
				{
					g_info.depth=5;
					g_info.cursor4=1;
				}
				break;
			default:
				break;
			}
		}
		else
		{
			switch(keyCode)
			{
			case -7:
				if(g_info.depth==2)
				{
					// Leaving the config screen writes the options before depth is reset.
					pMC.saveOption();
				}
				if(g_info.depth>0)
				{
					if(g_info.depth==4)
					{
						g_info.depth=0;
					}
					else if(g_info.depth==5)
					{
						g_info.depth=4;
					}
					else if(g_info.depth==3)
					{
						pMC.g_menu.cursor3=0;
						// The help images loaded when the help screen opens are released when it
						// is left.
						for(int i=0;i<pMC.Img_help.length;i++) pMC.Img_help[i].Release();
						g_info.depth=0;
					}
					else
					{
						g_info.depth=0;
					}
					
				}
				else
				{
					g_info.cursor2=0;
					releaseStateInGame(0x20);
					pMC.g_gameState = 0x19;
				}
				break;
			case -5:
			case '5' :
				if(g_info.depth==0)
				{
					if(g_info.cursor2==1)
					{
						boolean check=false;
						for(int i=0;i<map_savenum.length;i++)
						{
							if(g_game.mapNo == map_savenum[i])
							{
								check=true;
								break;
							}
																				
						}
						if(check == false)
						{
							pMC.saveHero();
							pMC.saveOption();
							goMsg(19,false,true);
							_Sound.szPlaySound("questdown", false, 0);
						}
					}
					else if(g_info.cursor2==2)
					{
						// The sound level 0-4 picks the slider x from the widths of Img_OPTION[7]
						// and Img_OPTION[6]. Speed uses the same steps.
						if(pMC.g_option.sound==0)
							pMC.Music_x = 0;
						else if(pMC.g_option.sound==1)
							pMC.Music_x = pMC.Img_OPTION[7].getWidth()/2+5;
						else if(pMC.g_option.sound==2)
							pMC.Music_x = pMC.Img_OPTION[7].getWidth()+5;
						else if(pMC.g_option.sound==3)
							pMC.Music_x = pMC.Img_OPTION[7].getWidth()*3/2+5;
						else if(pMC.g_option.sound==4)
							pMC.Music_x = pMC.Img_OPTION[6].getWidth()-pMC.Img_OPTION[7].getWidth()+9;
						if(pMC.g_option.speed==0)
							pMC.Speed_x = 0;
						else if(pMC.g_option.speed==1)
							pMC.Speed_x =pMC.  Img_OPTION[7].getWidth()/2+5;
						else if(pMC.g_option.speed==2)
							pMC.Speed_x = pMC.Img_OPTION[7].getWidth()+5;
						else if(pMC.g_option.speed==3)
							pMC.Speed_x = pMC.Img_OPTION[7].getWidth()*3/2+5;
						else if(pMC.g_option.speed==4)
							pMC.Speed_x = pMC.Img_OPTION[6].getWidth()-pMC.Img_OPTION[7].getWidth()+9;
						g_info.depth=2;
						g_info.cursor3=0;
						pMC.g_menu.cursor2=0;
						pMC.g_menu.depth=0;
						pMC.g_menu.cursor3=0;
						pMC.g_menu.cursor4=0;
						pMC.g_menu.cursor5=0;					
					}
					else if(g_info.cursor2==3)
					{
						for(int i=0;i<pMC.Img_help.length;i++) pMC.Img_help[i] = szutil.szCreateImage("help/"+i+".png");
						g_info.depth=3;
						g_info.cursor3=0;
						pMC.g_menu.cursor2=1;
						pMC.g_menu.depth=1;
						pMC.g_menu.cursor3=0;
						pMC.g_menu.cursor4=0;
						pMC.g_menu.cursor5=0;
					}
					if(g_info.cursor2==0)
					{
						doLoadInfoItem(5);
						doSortCashShopItem();
						g_info.depth=4;
						g_info.cursor3=0;
						g_info.temp=0;
					}
					else if(g_info.cursor2==4)
					{
						g_info.depth=0;
						goMsg(28,true,false);
					}
				}
				else if(g_info.depth==2)
				{
					pMC.handleConfig(keyCode, 1);
				}
				else if(g_info.depth==3)
				{
					pMC.handleHelp(keyCode, 1);
				}
				else if(g_info.depth ==4)
				{
					if(g_info.cursor5==0) //구입할경우
					{						
						if(g_cashItem[g_info.cursor3].itemid== 0x99)
						{
							int count = getExistItemCount(0x99);

							// Item 0x99 is refused when bagCount is already 7, or when bagCount
							// plus the held count would reach 7.
							if(pMC.g_hero.bagCount>=7)
							{
								goMsg(72,false,true);
								break;
							}
							else if(pMC.g_hero.bagCount<7 && pMC.g_hero.bagCount+count>=7)
							{
								goMsg(73,false,true);
								break;
							}

						}
			
						// The inventory check runs before the per-item limits below. A full
						// inventory shows message 20 whatever the item.
						if(!doCheckCashInventory(g_cashItem[g_info.cursor3].itemid))
						{
							goMsg(20,false,true);	
							break;
						}
						else
						{
							if(g_cashItem[g_info.cursor3].itemid == 0xA6 && pMC.g_hero.gakSungItem>=10)
							{						
								goMsg(63,false,true);
								break;
							}
							else if(g_cashItem[g_info.cursor3].itemid == 0xA8 && (checkExistItem(0xA8)>0))
							{
								goMsg(70,false,true);	
								break;
							}
							else if(g_cashItem[g_info.cursor3].itemid == 0xAA && (checkExistItem(0xAA)>0))
							{
								goMsg(70,false,true);	
								break;
							}
							else if(g_cashItem[g_info.cursor3].itemid == 0xB6 && (checkExistItem(0xB6)>0))
							{
								goMsg(70,false,true);	

								break;
							}
							g_info.depth=5;
							g_info.cursor4=1;
							g_ani.key_term=6;
						}
					}
					else
					{
						g_info.scroll=0;
						g_info.depth=7;
						g_temp.recver=null;
					}
					szutil.szLoadSprite(10, g_sprInfoSub);
				}
				else if(g_info.depth ==5)
				{
					if(g_info.cursor4==0)
					{
						// Gold is compared against the price before anything is charged, so gold
						// never goes below zero here.
						if(pMC.g_hero.gold<g_cashItem[g_info.cursor3].price)
						{
							goMsg(8,false,true);
						}
						else
						{							
							// The payment fields are filled before doPayDone, and gold is deducted
							// and the hero saved only after it returns.
							g_payment.errno					=0;					
							g_payment.ret					=1;
							g_payment.command				=0;//명령(0으로고정)
							g_payment.itemno				=g_cashItem[g_info.cursor3].itemid;//아이템번호					
							doPayDone();												
							pMC.g_hero.gold-=g_cashItem[g_info.cursor3].price;//돈차감
							pMC.saveHero();
							System.out.println("This is Pegasus' 收费商店购买成功");							
							// After Payment_init, the item's contentsid, itemno and pid are set
							// again so the state saved below refers to this item.
							g_payment.Payment_init(0); 
							g_payment.contentsid			=g_cashItem[g_info.cursor3].contentsid;
							g_payment.itemno				=g_cashItem[g_info.cursor3].itemid;//아이템번호
							g_payment.pid					=g_cashItem[g_info.cursor3].pid;
							if(pMC.g_gameState==0x05)
							{
								if(g_info.temp == 0)
									pMC.saveState(0x05);
								else
								{
									// recver is copied into the payment only when temp is
									// non-zero. temp takes cursor5 when the shop is opened from
									// depth 6.
									g_payment.recver = g_temp.recver;
									pMC.saveState(0x05);
								}
							}
							else if(pMC.g_gameState==0x4C)
							{
								pMC.saveState(0x4C);
							}
							
						}
					}				
					else
					{
						g_info.depth=4;
					}					
				}
				else if(g_info.depth==6)
				{
					if(g_info.cursor5==0 ||g_info.cursor5==1)
					{
						doLoadInfoItem(5);
						doSortCashShopItem();
						g_info.depth=4;
						g_info.cursor3=0;
						g_info.temp=g_info.cursor5;
					}
					else
						goMsg(0x43, true, true);
				}
				else if(g_info.depth==8)
				{
					if(g_info.temp==0)
					{
						if(checkEmptyInven(1))
						{						
							doInputInventory((short)g_payment.itemno,1);
							g_payment.count--;
						}
						else
						{
							g_info.depth=6;
							goMsg(20,false,true);
						}					
					}
					else
					{
						g_info.depth=6;
					}
					
				}
				else if(g_info.depth==9)
				{
					g_info.depth=6;
				}
				else if(g_info.depth==10)
				{
					if(g_info.temp!=0)
					{
						g_info.depth=6;
					}
				}
				break;
			case -2:
			case '8' :	
				if(g_info.depth == 0)
				{
					g_info.cursor2++;
					if(g_info.cursor2 >4)
					{
						g_info.cursor2=0;
					}					
				}
				else if(g_info.depth==2) pMC.handleConfig(keyCode, 1);
				else if(g_info.depth==3) pMC.handleHelp(keyCode, 1);
				else if(g_info.depth ==4)
				{
					// The shop grid has rows 0-7, 8-15 and 16-23 of eight slots and a last row
					// 24-29 of six. Slots 22 and 23 have nothing below them, so they wrap to 6 and
					// 7 (22 - 16 = 6); rows 0-2 step down by 8, and the last row wraps to the top
					// by subtracting 24.
					if(g_info.cursor3>=22 && g_info.cursor3<=23)
					{						
						g_info.cursor3-=16;						
					}
					else if(g_info.cursor3<24)
					{
						g_info.cursor3+=8;
					}
					else
					{
						g_info.cursor3-=24;
					}
				}
			
				break;
			case -1:
			case '2':
				if(g_info.depth == 0)
				{
					g_info.cursor2--;
					if(g_info.cursor2<0)
					{
						g_info.cursor2 = 4;
					}								 
				}
				else if(g_info.depth==2) pMC.handleConfig(keyCode, 1);
				else if(g_info.depth==3) pMC.handleHelp(keyCode, 1);
				else if(g_info.depth ==4)
				{
					// Moving up from the top row goes to the last row, but 6 and 7 land on 22 and
					// 23 because the last row only reaches 29.
					if(g_info.cursor3>7)
					{
						g_info.cursor3-=8;			
					}
					else if(g_info.cursor3>=6)
					{
						g_info.cursor3+=16;
					}
					else
					{
						g_info.cursor3+=24;
					}
					
				}
				break;
			case -4:
			case '6' :
				if(g_info.depth==2) pMC.handleConfig(keyCode, 1);
				else if(g_info.depth==3) pMC.handleHelp(keyCode, 1);
				else if(g_info.depth ==4)
				{
					if(g_info.cursor3<8)
					{
						g_info.cursor3++;
						if(g_info.cursor3 >7)
						{
							g_info.cursor3 = 0;
						}
						
					}
					else if(g_info.cursor3>=8 && g_info.cursor3<16)
					{
						g_info.cursor3++;
						if(g_info.cursor3 >15)
						{
							g_info.cursor3 = 8;
						}
						
					}
					else if(g_info.cursor3>=16 && g_info.cursor3<24)
					{
						g_info.cursor3++;
						if(g_info.cursor3 >23)
						{
							g_info.cursor3 = 16;
						}
						
					}
					else
					{
						// The last row holds six slots, so it wraps from 29 back to 24.
						g_info.cursor3++;
						if(g_info.cursor3 >29)
						{
							g_info.cursor3 = 24;
						}
					}
				}
				else if(g_info.depth==5) g_info.cursor4 = (g_info.cursor4!=0)? 0 : 1;
				else if(g_info.depth==8 || g_info.depth==10) g_info.temp = (g_info.temp!=0)? 0 : 1;
				break;
			case -3:
			case '4' :
				if(g_info.depth==2) pMC.handleConfig(keyCode, 1);
				else if(g_info.depth==3) pMC.handleHelp(keyCode, 1);
				else if(g_info.depth ==4)
				{
					if(g_info.cursor3<8)
					{
						g_info.cursor3--;
						if(g_info.cursor3 <0)
						{
							g_info.cursor3 = 7;
						}
						
					}
					else if(g_info.cursor3>=8 && g_info.cursor3<16)
					{
						g_info.cursor3--;
						if(g_info.cursor3 <8)
						{
							g_info.cursor3 = 15;
						}
						
					}
					else if(g_info.cursor3>=16 && g_info.cursor3<24)
					{
						g_info.cursor3--;
						if(g_info.cursor3 <16)
						{
							g_info.cursor3 = 23;
						}
						
					}
					else
					{
						g_info.cursor3--;
						if(g_info.cursor3 <24)
						{
							g_info.cursor3 = 29;
						}
					}
				}
				else if(g_info.depth==5) g_info.cursor4 = (g_info.cursor4!=0)? 0 : 1;
				else if(g_info.depth==8 || g_info.depth==10) g_info.temp = (g_info.temp!=0)? 0 : 1;
				break;
			default:
				break;
			}
		}
	}
	
	
	
	void handleLearnSkill(int keyCode)
	{
		switch(keyCode)
		{
		case -7:
			if(g_info.depth ==0)
			{
				releaseStateInGame(pMC.g_gameState);
				pMC.g_gameState = 0x19;
				pMC.g_gameState_save=-1;
			}
			else if(g_info.depth ==1)
			{
				g_info.depth =0;
			}
			break;
		case '*':
			// cursor1 + scroll is the index into skillList. The check ignores the key on rows past
			// the end of the list, including an empty list.
			if(g_info.cursor1+g_info.scroll<g_temp.skillListCount)
			{
				g_info.bOpen	=(short) (g_info.bOpen ==0 ? 1:0);	
				g_info.term2=7;
			}
			break;
		case -1:
		case '2':
			if(g_info.depth==0)
			{
				// At the top row the cursor stays at 0 and the list scrolls up if it can.
				g_info.cursor1--;
				if(g_info.cursor1<0)
				{
					g_info.cursor1=0;
					if(g_info.scroll>0)
					{
						g_info.scroll--;
						pMC.g_scrollUpDown =1;
					}
				}		
				g_info.term2=7;				
			}
			break;
		case -2:
		case '8' :
			if(g_info.depth == 0)
			{
				// The cursor never moves past the last skill. Past row 4 (five visible rows) the
				// list scrolls instead, while entries remain below.
				if(g_info.cursor1+1!=g_temp.skillListCount)
				{
					g_info.cursor1++;
					if(g_info.cursor1>4)
					{
						g_info.cursor1=4;
						if(g_info.cursor1+g_info.scroll<(g_temp.skillListCount-1))
						{
							g_info.scroll++;
							pMC.g_scrollUpDown =2;
						}
					}	
					g_info.term2=7;	
				}
			}
			break;
		case '4' :
			if(g_info.depth == 1) g_info.cursor2 = (g_info.cursor2!=0)? 0 : 1;
			break;
		case -3:
			if(g_info.depth == 1) g_info.cursor2 = (g_info.cursor2!=0)? 0 : 1;
			break;
		case -4:
		case '6' :
			if(g_info.depth == 1) g_info.cursor2 = (g_info.cursor2!=0)? 0 : 1;
			break;
		case -5:
		case '5' :
			if(g_info.depth == 0)
			{
				// Selecting an empty row does nothing.
				if(g_info.cursor1+g_info.scroll>=g_temp.skillListCount) break;								
				g_info.depth = 1;
				g_info.cursor2=0;
			}
			else if(g_info.depth == 1)
			{				
				int skill_panel=0;
				if(g_info.cursor2==0)
				{
					short id 		=g_temp.skillList[g_info.cursor1 + g_info.scroll].id;
					
					// The checks run in order (level, then master, then gold), and only the first
					// failing one shows its message.
					if(pMC.g_hero.level<g_temp.skillList[g_info.cursor1 + g_info.scroll].limitLevel)
					{
						g_info.depth = 0;
						goMsg(24,false,false);
					}
					else if(pMC.g_hero.skillTree[id/18][id%18].master<g_temp.skillList[g_info.cursor1 + g_info.scroll].master)
					{
						g_info.depth = 0;
						goMsg(62,false,false);
					}
					else if (pMC.g_hero.gold<g_temp.skillList[g_info.cursor1 + g_info.scroll].regist)
					{
						g_info.depth = 0;
						goMsg(8,false,false);	
					}
					else
					{
						// Ids from 18 upward go to panel 1 with the slot reduced by 18, matching
						// id/18 and id%18 for ids under 36.
						int skillIndex=g_temp.skillList[g_info.cursor1 + g_info.scroll].id;
						if(skillIndex>=18)
						{
							skillIndex-=18;
							skill_panel=1;
						}
						// Gold is charged before the master level rises. The list is then rebuilt
						// because the entries depend on the new level.
						pMC.g_hero.gold-=g_temp.skillList[g_info.cursor1 + g_info.scroll].regist;
						++pMC.g_hero.skillTree[skill_panel][skillIndex].master;
						
						doMakeSkillList();
						g_info.depth = 0;
						goMsg(7,false,false);	
										
					}
				}
				else g_info.depth = 0;
			}
			break;
		default:
			break;
		}
		
	}

	void handleMinimap(int keyCode)
	{
		switch (keyCode) 
		{			
			case -7:				
				// Leaving the minimap sets its option to 0 before the state is released.
				pMC.g_option.minimap=0;	
				releaseStateInGame(pMC.g_gameState);
				pMC.g_gameState = 0x19;		

				break;	
		}

	}
}
