package com.lanbevio.guardGame;

import android.content.Intent;

import com.lanbevio.guard.BillingLanbevio;
import com.lanbevio.guard.Graphics;
import com.lanbevio.guard.MainActivity;

// Part of the maingame class: the handlers that react to input
// during events, the game-over menu, and the equipment screen in the info menu.
// Members used here but declared elsewhere in the class:
//   void applyEquipAbility(int i, int i1)
//   void applyHeroAbility()
//   void doLoadInfoItem(int i)
//   void doSortInvenItem(int i)
//   void goInfoMenu()
//   void goMsg(int i, boolean type, boolean blurType)
//   void handleDir(short dir)
//   void handleInfoMenu(int i)
//   void handleInfoSkill(int i)
//   void handlePlay(int i)
//   void handlePlaySkill(int i)
//   boolean isExistFile(String s)
//   void loadEventState()
//   void loadQuestState()
//   void releaseScreenShot()
//   void releaseStateInGame(int i)
class maingame 
{
	int g_nCurScript;
	int g_nCurEvent;
	boolean g_bScriptEx;
	boolean g_bCapableSkip;
	Dialogue g_dialog;
	TempSave g_temp;
	Evnt[] g_event;
	Script[] g_script;
	AniCount g_ani;
	InfoKey g_info;
	MySprite g_sprGameOver;

	MySprite g_sprInfoSub;
	MySprite g_sprSkill6;
	MySprite g_sprSkill9;

	MainCanvas pMC;
	
	//==============================================================
	/**
	 * 게임중 이벤트 부분 => 키입력이 등장 할 경우 
	 * 
	 * @param key
	 */
	void handleEvent(int key)
	{
		
		switch (key)
		{
			case -7:
				if (g_script[g_nCurScript].command == 11
						&& g_script[g_nCurScript].who == 1)
				{ // 커서
					// eventTerm1 moves the cursor tutorial along: 0 opens the info menu here and
					// becomes 1, and step 7 at depth 1 turns 1 into 2.
					if (g_script[g_nCurScript].param1 == 4 && g_ani.eventTerm1 == 0)
					{
						g_ani.eventTerm1 = 1;
						goInfoMenu();
						g_ani.eventBlur = 1;
					}
					else if (g_script[g_nCurScript].param1 == 7 && g_info.depth == 1 && g_ani.eventTerm1 == 1)
					{
						g_ani.eventTerm1 = 2;
					}
				}
				break;
			case -5:
			case 53:
				if (g_script[g_nCurScript].command == 1)
				{ // 대화문
					// The command test here always holds. The first press only sets topbottom to
					// 2; later presses page the dialogue.
					if (g_script[g_nCurScript].command == 1	&& g_dialog.topbottom < 2)
					{
						g_dialog.topbottom = 2;
					}
					else if (g_dialog.curLine + 2 < g_dialog.nCount)
					{
						g_dialog.curLine += 2;
						g_dialog.topbottom = 0;
						g_dialog.offset = 0;
					}
					else
					{
						g_nCurScript++;
						g_bScriptEx = false;
					}
				}
				else if (g_script[g_nCurScript].command == 11) // 커서
				{
					if (g_script[g_nCurScript].who == 0) // pan
					{
						g_nCurScript++;
						g_bScriptEx = false;
					}
					else if (g_script[g_nCurScript].who == 1) // user
					{
						if (g_script[g_nCurScript].param2 == 1)
							g_script[g_nCurScript].param2 = 0;
						if (g_script[g_nCurScript].param1 == 1)
						{

						}
						else if (g_script[g_nCurScript].param1 == 2)
						{
							handlePlay(key);
						}
						else if (g_script[g_nCurScript].param1 == 6)
						{
							if (g_info.cursor2 == 0 && g_info.cursor3 == 1)
							{
								handleInfoSkill(key);
								// Marks the step done only for the one cursor position checked
								// above; any other confirm does nothing.
								g_ani.eventTerm1 = 1;
							}
						}
						else if (g_script[g_nCurScript].param1 == 7)
						{
							// Step 7 takes input only while eventTerm1 is still 0.
							if (g_ani.eventTerm1 == 0
									&& g_info.cursor5 == 0)
							{
								handleInfoSkill(key);
							}
						}
					}
				}
				break;
			case -4:
			case 54:
				if (g_script[g_nCurScript].command == 11
						&& g_script[g_nCurScript].who == 1)
				{ // 커서
					if (g_script[g_nCurScript].param1 == 1)
					{
						handlePlay(key);
					}
					else if (g_script[g_nCurScript].param1 == 2)
					{
						handlePlay(key);
					}
					else if (g_script[g_nCurScript].param1 == 3)
					{
						handleDir((short) 0);
					}
					else if (g_script[g_nCurScript].param1 == 5)
					{
						handleInfoMenu(key);
					}
					else if (g_script[g_nCurScript].param1 == 6)
					{
						handleInfoSkill(key);
					}
					else if (g_script[g_nCurScript].param1 == 7)
					{
						if (g_ani.eventTerm1 == 0)
						{
							handleInfoSkill(key);
						}
					}
					else if (g_script[g_nCurScript].param1 == 8)
					{
						handlePlay(key);
					}
				}
				break;
			case -3:
			case 52:
				if (g_script[g_nCurScript].command == 11
						&& g_script[g_nCurScript].who == 1)
				{ // 커서
					if (g_script[g_nCurScript].param1 == 1)
					{
						handlePlay(key);
					}
					else if (g_script[g_nCurScript].param1 == 2)
					{
						handlePlay(key);
					}
					else if (g_script[g_nCurScript].param1 == 3)
					{
						handleDir((short) 4);
					}
					else if (g_script[g_nCurScript].param1 == 6)
					{
						handleInfoSkill(key);
					}
					else if (g_script[g_nCurScript].param1 == 7)
					{
						if (g_ani.eventTerm1 == 0)
						{
							handleInfoSkill(key);
						}
					}
					else if (g_script[g_nCurScript].param1 == 8)
					{
						handlePlay(key);
					}
				}
				break;
			case -2:
			case 56:
				if (g_script[g_nCurScript].command == 11
						&& g_script[g_nCurScript].who == 1)
				{ // 커서
					if (g_script[g_nCurScript].param1 == 1)
					{
						handlePlay(key);
					}
					else if (g_script[g_nCurScript].param1 == 2)
					{
						handlePlay(key);
					}
					else if (g_script[g_nCurScript].param1 == 3)
					{
						handleDir((short) 6);
					}
					else if (g_script[g_nCurScript].param1 == 6)
					{
						handleInfoSkill(key);
					}
					else if (g_script[g_nCurScript].param1 == 7)
					{
						if (g_ani.eventTerm1 == 0)
						{
							handleInfoSkill(key);
						}
					}
					else if (g_script[g_nCurScript].param1 == 8)
					{
						handlePlay(key);
					}
				}
				break;
			case -1:
			case 50:
				if (g_script[g_nCurScript].command == 11
						&& g_script[g_nCurScript].who == 1)
				{ // 커서
					if (g_script[g_nCurScript].param1 == 1)
					{
						handlePlay(key);
					}
					else if (g_script[g_nCurScript].param1 == 2)
					{
						handlePlay(key);
					}
					else if (g_script[g_nCurScript].param1 == 3)
					{
						handleDir((short) 2);
					}
					else if (g_script[g_nCurScript].param1 == 6)
					{
						handleInfoSkill(key);
					}
					else if (g_script[g_nCurScript].param1 == 7)
					{
						if (g_ani.eventTerm1 == 0)
						{
							handleInfoSkill(key);
						}
					}
					else if (g_script[g_nCurScript].param1 == 8)
					{
						handlePlay(key);
					}
				}
				break;
				
			case 35:
				// 이벤트 건너뛰기
				if (g_script[g_nCurScript].command != 14 && g_bCapableSkip)
				{
					pMC.g_hero.action = 3;
					g_ani.eventTerm2 = g_nCurScript;
					// Skipping jumps to index scrLen, one past the event's last script, and grows
					// scrLen so that slot counts as part of the event. g_script needs at least
					// scrLen + 1 entries; the original position is kept in eventTerm2.
					g_nCurScript = g_event[g_nCurEvent].scrLen;
					g_event[g_nCurEvent].scrLen++;
					g_ani.eventTerm1 = 12;
					g_bScriptEx = true;
					// The skip slot becomes command 14, so the check above refuses a second skip
					// while it runs.
					g_script[g_nCurScript].command = 14;
				}
				break;
			
			case 49:
				if(g_script[g_nCurScript].command == 11 && g_script[g_nCurScript].who == 1)
				{
					if(g_script[g_nCurScript].param1 == 8)
					{
						// For hero kind 1, eventTerm1 is set before the skill runs.
						if(pMC.g_hero.kind == 1)
						{	
							g_ani.eventTerm1 = 2;			
						}
						
						handlePlaySkill(0);
					}
				}
				break;
			default:
				break;
		}

	}

	//============================================================================
	// key handling 부분(gameover)
	//============================================================================
	void handleGameOver(int key)
	{
		switch (key)
		{
			case -5:
			case 53:				
				if (pMC.g_menu.depth == 0)
				{
					if (pMC.g_menu.cursor1 == 0)
					{					
						/************************************************************************/
						/* 부활약 체크하기                                                      */
						/************************************************************************/
						for(int i = 0 ; i < pMC.g_hero.bagCount ; i++)
						{
							// Scans every bag slot, 24 per bag, and uses the first stack of the
							// checked item with a count above 0. The return makes sure only one is
							// used per press.
							for(int j = 0 ; j < 24 ; j++)
							{
								if(pMC.g_hero.inven[i].cnt[j] > 0 && pMC.g_hero.inven[i].id[j] == 157)
								{
									pMC.g_hero.inven[i].cnt[j]--;									
									goMsg(26, false, false);
									
									return;
								}
							}
						}                        
						// 부활약이 없으면 결제 화면을 연다
						szutil.szLoadSprite(10, g_sprInfoSub);
						pMC.g_menu.cursor2 = 0;
						// Set before the billing activity starts.
						MainActivity.Sataus_count = 8;
						
						Intent i = new Intent(Graphics.m_activity, BillingLanbevio.class);
						Graphics.m_activity.startActivity(i);
					}
					else if (pMC.g_menu.cursor1 == 1)
					{			
						/************************************************************************/
						/* 저장파일이 없으면 바로 메뉴로 막는다                                 */
						/************************************************************************/
						if (isExistFile("hero" + (int) szutil.g_maingame.g_game.selectedSlot + ".sav") == false)
						{
							// With no save for the selected slot, only a message is shown and game
							// state is left as it is.
							goMsg(0, false, false);
							
							break;
						}
						// Zoom state 초기화
												
						releaseScreenShot();
						
						szutil.szReleaseSprite(g_sprGameOver);
											
						g_ani.zoomState = 0;
						szutil.g_grp.zoom = 100;
						
						// load state
						pMC.g_gameState = 70;
						// hp and mp are filled before the hero, quest and event state are loaded.
						// applyHeroAbility runs only after all three.
						pMC.g_hero.hp = pMC.g_hero.maxhp;
						pMC.g_hero.mp = pMC.g_hero.maxmp;
						pMC.loadHero();
						loadQuestState();
						loadEventState();
						applyHeroAbility();
						g_ani.load = 10;
						g_ani.curLoading = 0;
						g_temp.loadMap = pMC.g_hero.curMapNo;
						// The screen is cleared after releaseScreenShot and the sprite release.
						szutil.g_grp.screen = null;
		
						szutil.szReleaseSprite(g_sprSkill6);
						szutil.szReleaseSprite(g_sprSkill9);
						// All four skeleton mobs are reset so none carry over into the reloaded
						// game.
						for(int i = 0;i < 4; i++)   // 해골 몹 초기화
						{
							szutil.g_HeeoLutc.g_Skeleton[i].Mob_init(-1);
						}
					}
					else if (pMC.g_menu.cursor1 == 2)
					{
						g_ani.load = 10;
						pMC.g_menu.depth = 1;
					}
				}
				else if (pMC.g_menu.depth == 2)
				{
					if (pMC.g_menu.cursor2 == 0)
					{
						
						MainActivity.Sataus_count = 8;
						
						Intent i = new Intent(Graphics.m_activity, BillingLanbevio.class);
						Graphics.m_activity.startActivity(i);	
						
						// Both choices return to depth 0 and free the sprite loaded for this
						// screen.
						pMC.g_menu.depth = 0;									
						szutil.szReleaseSprite(g_sprInfoSub);
						
						
					}
					else
					{
						pMC.g_menu.depth = 0;	
						szutil.szReleaseSprite(g_sprInfoSub);
					}
				}
				break;
			case -1:
			case 50:
				if (pMC.g_menu.depth == 0)
				{
					// cursor1 wraps within 0..2 in both directions.
					pMC.g_menu.cursor1--;
					if (pMC.g_menu.cursor1 < 0)
						pMC.g_menu.cursor1 = 2;
				}
				break;
			case -2:
			case 56:
				if (pMC.g_menu.depth == 0)
				{
					pMC.g_menu.cursor1++;
					if (pMC.g_menu.cursor1 > 2)
						pMC.g_menu.cursor1 = 0;
				}
				break;
				
			default:
				break;
		}
	}

	void handleInfoEquip(int key)
	{
		// Input is ignored while frame1 is positive. It is set to 12 after each equip or unequip;
		// the -1 set on entering the list does not block.
		if(g_info.frame1 > 0) return;
		
		switch (key)
		{
			case -5:
			case 53:
				if (g_info.depth == 0)
				{
					if(g_temp.eqSubCount > 0)
					{
						doSortInvenItem(g_info.cursor2);
						doLoadInfoItem(1);								
						
						// Checked again because the sort and reload above rebuild the list. The
						// list is only entered when it is still non-empty.
						if(g_temp.eqSubCount > 0)
						{
							g_info.cursor3 = 0;
							g_info.depth = 1;
							g_info.term2 = 7;
							g_info.frame1 = -1;
							applyEquipAbility((short)g_info.cursor2, 0);									
						}
					}
				}
				else if (g_info.depth == 1)
				{
					// The selected row is cursor3 + scroll, and it must lie inside eqSubCount.
					if(g_info.cursor3 + g_info.scroll < g_temp.eqSubCount)
					{
						g_info.depth = 2;
						g_info.cursor4 = 0;
					}
				}
				else if (g_info.depth == 2)
				{
					if (g_info.cursor4 != 0)
					{
						// An equipped item cannot take the second action. For the others, the
						// message gets the bag position and inventory index through temp1..temp3.
						if(g_temp.equipment[g_info.cursor3 + g_info.scroll].equiped != 0)
						{
							goMsg(14, false, true);							
							return;
						}
						else
						{
						
							pMC.g_message.temp1 = g_temp.equipment[g_info.cursor3 + g_info.scroll].bagpos;
							pMC.g_message.temp2 = g_temp.equipment[g_info.cursor3 + g_info.scroll].invenid;
							pMC.g_message.temp3 = 1;
						
							goMsg(3, true, true);
						}
						
						
					}
					else
					{
						// Choosing the item already worn takes it off: it clears the inventory
						// flag, the hero's slot and the list flag, then recalculates abilities.
						if(g_temp.equipment[g_info.cursor3 + g_info.scroll].equiped != 0)
						{
							int oldInvenid = g_temp.equipment[g_info.cursor3 + g_info.scroll].invenid;
							int oldBagpos = g_temp.equipment[g_info.cursor3 + g_info.scroll].bagpos;
							
							
							pMC.g_hero.inven[oldBagpos].equiped[oldInvenid] = false;
							pMC.g_hero.equipment[g_info.cursor2].id = 0;								
							pMC.g_hero.equipment[g_info.cursor2].invenid = 0;
							pMC.g_hero.equipment[g_info.cursor2].bagpos = 0;
							pMC.g_hero.equipment[g_info.cursor2].equiped = 0;
							g_temp.equipment[g_info.cursor3 + g_info.scroll].equiped = 0;														
							
							applyHeroAbility();
							g_info.frame1 = 12;
							g_info.depth = 1;
							return;
						}	
						
						//먼저 장착되어 있던 아이템이 있는지를 먼저 판단한다.
						int oldInvenid;
						int oldBagpos;
						
						// The old item's inventory flag is cleared before the new one is set, so
						// only one item per slot is ever flagged.
						if(pMC.g_hero.equipment[g_info.cursor2].equiped != 0)
						{
							
							oldInvenid = pMC.g_hero.equipment[g_info.cursor2].invenid;
							oldBagpos = pMC.g_hero.equipment[g_info.cursor2].bagpos;
							
							pMC.g_hero.inven[oldBagpos].equiped[oldInvenid] = false;								
						}
						
						int invenid = g_temp.equipment[g_info.cursor3 + g_info.scroll].invenid;
						int bagpos =  g_temp.equipment[g_info.cursor3 + g_info.scroll].bagpos;
						pMC.g_hero.equipment[g_info.cursor2].id = g_temp.equipment[g_info.cursor3 + g_info.scroll].id;
						pMC.g_hero.equipment[g_info.cursor2].invenid = invenid;
						pMC.g_hero.equipment[g_info.cursor2].bagpos = bagpos;
						pMC.g_hero.equipment[g_info.cursor2].equiped = 1;
						pMC.g_hero.inven[bagpos].equiped[invenid] = true;
						
						
						//전 단계에서 장착되어 있던 아이템의 정보를 세팅해 준다.
						for(int i = 0 ; i < g_temp.eqSubCount ; i++)
						{
							if(g_temp.equipment[i].equiped == 1)
								g_temp.equipment[i].equiped = 0;
						}
						g_temp.equipment[g_info.cursor3 + g_info.scroll].equiped = 1;							
						
						applyHeroAbility();
						
						g_info.frame1 = 12;
						g_info.depth = 1;							 
					}
				}
				break;
			case -1:
			case 50:
				if (g_info.depth == 0)
				{
					// The six slots form two columns of three. Up and down move by 2 and wrap: 0
					// goes to 4, 1 to 5, 4 to 0 and 5 to 1.
					if(g_info.cursor2 >= 2)
					{
						g_info.cursor2-=2;
					}
					else if(g_info.cursor2 == 0)
					{
						g_info.cursor2 = 4;
					}
					else if(g_info.cursor2 == 1)
					{
						g_info.cursor2 = 5;
					}
					
					// While bOpen is set, landing on an equipped slot restarts term2.
					if(g_info.bOpen != 0)
					{
						if(pMC.g_hero.equipment[g_info.cursor2].equiped != 0)
						{
							g_info.term2 = 7;
						}
					}
					doSortInvenItem(g_info.cursor2);
					doLoadInfoItem(1);
				}
				else if (g_info.depth == 2)
				{
					// cursor4 only ever holds 0 or 1.
					g_info.cursor4 = (g_info.cursor4 == 0) ? 1 : 0;
				}
				break;
			case -2:
			case 56:
				if (g_info.depth == 0)
				{
					if(g_info.cursor2 < 4)
					{
						g_info.cursor2+=2;
					}
					else if(g_info.cursor2 == 4)
					{
						g_info.cursor2 = 0;
					}
					else if(g_info.cursor2 == 5)
					{
						g_info.cursor2 = 1;
					}
					
					
					if(g_info.bOpen != 0)
					{
						if(pMC.g_hero.equipment[g_info.cursor2].equiped != 0)
						{
							g_info.term2 = 7;
						}
					}
					
					doSortInvenItem(g_info.cursor2);
					doLoadInfoItem(1);
				}
				else if (g_info.depth == 2)
				{
					g_info.cursor4 = (g_info.cursor4 == 0) ? 1 : 0;
				}
				break;
			case -3:
			case 52:
				if (g_info.depth == 0)
				{
					// Left and right step through the slots 0..5 and wrap at both ends.
					g_info.cursor2--;
					if (g_info.cursor2 < 0)
						g_info.cursor2 = 5;
					
					
					if(g_info.bOpen != 0)
					{
						if(pMC.g_hero.equipment[g_info.cursor2].equiped != 0)
						{
							g_info.term2 = 7;
						}
					}
					doSortInvenItem(g_info.cursor2);
					doLoadInfoItem(1);
				}
				else if (g_info.depth == 1)
				{
					// cursor3 stays in 0..6. At either edge the scroll moves the window instead.
					g_info.cursor3--;
					if (g_info.cursor3 < 0)
					{
						g_info.cursor3 = 0;
						if (g_info.scroll > 0)
							g_info.scroll--;
					}
					
					applyEquipAbility((short)g_info.cursor2, 0);
					g_info.term2 = 7;
				}
				break;
			case -4:
			case 54:
				if (g_info.depth == 0)
				{
					g_info.cursor2++;
					if (g_info.cursor2 > 5)
						g_info.cursor2 = 0;
					
					
					if(g_info.bOpen != 0)
					{
						if(pMC.g_hero.equipment[g_info.cursor2].equiped != 0)
						{
							g_info.term2 = 7;
						}
					}
					doSortInvenItem(g_info.cursor2);
					doLoadInfoItem(1);
				}
				else if (g_info.depth == 1)
				{
					g_info.cursor3++;
					// With eqSubCount 10, cursor3 stays at 6 and scroll grows while 6 + scroll <
					// 9. Scroll ends at 3, so the last row is index 9.
					if (g_info.cursor3 > 6)
					{
						g_info.cursor3 = 6;
						if (g_info.cursor3 + g_info.scroll < g_temp.eqSubCount - 1)
							g_info.scroll++;
					}
					g_info.term2 = 7;
					
					applyEquipAbility((short)g_info.cursor2, 0);
				}
				break;
			case -7:
				// Leaving resets the slot cursor and scroll, so the screen reopens at the first
				// slot.
				g_info.cursor2 = 0;
				releaseStateInGame(32);
				pMC.g_gameState = 25;						
				g_info.scroll = 0;
				break;
			case 42:
				// bOpen can be toggled only at depth 0 or 1.
				if(g_info.depth==0 || g_info.depth==1)
				{
					g_info.bOpen = (g_info.bOpen != 0) ? (short) 0 : (short) 1;
					g_info.term2 = 7;
				}
				break;
			default:
				break;
		}
	}

}
