package com.lanbevio.guardGame;

import android.content.Intent;

import com.lanbevio.guard.BillingLanbevio;
import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Graphics;
import com.lanbevio.guard.Image;
import com.lanbevio.guard.MainActivity;

class maingame {

	MainCanvas pMC;

	AniCount g_ani;
	InfoKey g_info;
	TempSave g_temp;

	
	Npc[] g_npc;
	Item[] g_item;
	Quest[] g_quest;
	Dialogue g_questDial;
	Game g_game;

	public Image[] Img_Back;
	Image[] Img_Billing;
	Image[] Img_InfoSystem;

	boolean Touch_Back, Help_moveY, Exist1;
	int Help_saveY, Help_savey, Help_count;
	int help_saveY;

	boolean Billing_touch, Billing_touch1;
	int Billing_count;
	boolean System_touch;

	boolean screen_320B;

	void handleQuest(int key) {
		int saveQuest = pMC.g_hero.nQuest.id;
		int saveNpc = pMC.g_hero.nQuest.npcid;
		switch (key) {
		case -7:
			releaseStateInGame(pMC.g_gameState);
			pMC.g_gameState = 25;
			break;

		case -5:
		case '5':
			if (g_info.depth == 0) {
				// The first press shows both lines of the pair; later presses advance two lines at
				// a time.
				if (g_questDial.topbottom < 2)
					g_questDial.topbottom = 2;
				else if (g_questDial.curLine + 2 < g_questDial.nCount) {
					g_questDial.curLine += 2;
					g_questDial.topbottom = 0;
					g_questDial.offset = 0;
				} else {
					// NPC에게 말걸을 때
					if (g_npc[saveNpc].questState == 3)
					{
						releaseStateInGame(pMC.g_gameState);
						pMC.g_gameState = 25;
						if (g_npc[saveNpc].id == 6)
							goLearnSkill(0);
						else if (g_npc[saveNpc].id == 29) {
							goShop(1);
						}

					} else if (g_npc[saveNpc].questState == 4) {
						g_ani.key_term = 14;
						_Sound.szPlaySound("quest", false, 0);
						g_info.depth = 2;

						if (g_quest[saveQuest].itemCount > 0) {
							int ii = 0;
							for (ii = 0; ii < g_quest[saveQuest].itemCount; ii++) {
								if (g_item[g_quest[saveQuest].itemid[ii]].usejob == 0) {
									g_info.cursor1 = ii;
									break;
								} else if (g_item[g_quest[saveQuest].itemid[ii]].usejob == 1) {
									if (pMC.g_hero.kind == 0) {
										g_info.cursor1 = ii;
										break;
									}
								} else if (g_item[g_quest[saveQuest].itemid[ii]].usejob == 2) {
									if (pMC.g_hero.kind == 1) {
										g_info.cursor1 = ii;
										break;
									}
								}
							}
							if (ii == g_quest[saveQuest].itemCount)
								g_info.cursor1 = 0;
						}
					} else {
						_Sound.szPlaySound("quest", false, 0);
						g_info.depth = 1;
					}
					g_info.cursor1 = 0;
				}
			} else if (g_info.depth == 1) {
				releaseStateInGame(pMC.g_gameState);
				pMC.g_gameState = 25;
				_Sound.szPlaySound("questdown", false, 0);

				// Quest 16 needs a free inventory slot before it can be accepted.
				if (g_quest[saveQuest].num == 16) {
					if (!checkEmptyInven(1)) {
						goMsg(38, false, true);
						break;
					}
				}

				pMC.g_message.temp1 = g_quest[saveQuest].num;
				goMsg(5, false, true);

			} else if (g_info.depth == 2) {
				// Handing in is refused with message 52 unless Exist1 is set.
				if (!Exist1) {
					goMsg(52, false, true);
					break;
				}

				releaseStateInGame(pMC.g_gameState);
				pMC.g_gameState = 25;
				_Sound.szPlaySound("questdown", false, 0);
				if (g_quest[saveQuest].itemCount > 0) {
					if (!checkEmptyInven(1)) {
						goMsg(39, false, true);
						break;
					}
				}

				pMC.g_message.temp1 = g_quest[saveQuest].num;
				goMsg(6, false, true);

			}
			break;

		case '4':
		case -3:
			if (g_info.depth == 2) {
				g_info.cursor1--;
				if (g_info.cursor1 < 0)
					g_info.cursor1 = szutil.szMax(0, g_quest[saveQuest].itemCount - 1);

				g_info.term2 = 7;
			}
			break;

		case '6':
		case -4:
			if (g_info.depth == 2) {
				g_info.cursor1++;
				if (g_info.cursor1 >= g_quest[saveQuest].itemCount)
					g_info.cursor1 = 0;

				g_info.term2 = 7;
			}
			break;

		case '*':
			if (g_info.depth == 2) {
				g_info.bOpen = (short) ((g_info.bOpen != 0) ? 0 : 1);
				g_info.term2 = 7;
			}
			break;

		default:
			break;
		}
	}

	void handleReleaseSHelp(int x, int y) {
		if (pMC.Help_left)
			if (szutil.szPtInTouch(x, y, 10 - 5, szutil.g_dh / 2
					- pMC.Img_help[6].getHeight() / 2,
					pMC.Img_help[6].getWidth(),
					pMC.Img_help[6].getHeight())) {
				// Help pages wrap over 0..14, and changing page resets the scroll.
				pMC.g_menu.cursor3--;
				if (pMC.g_menu.cursor3 < 0)
					pMC.g_menu.cursor3 = 14;

				Help_saveY = Help_savey = Help_count = 0;
			}

		if (pMC.Help_right)
			if (szutil.szPtInTouch(x, y, szutil.g_dw
					- pMC.Img_help[8].getWidth() - 10 + 5, szutil.g_dh
					/ 2 - pMC.Img_help[8].getHeight() / 2,
					pMC.Img_help[8].getWidth(),
					pMC.Img_help[8].getHeight())) {
				pMC.g_menu.cursor3++;
				if (pMC.g_menu.cursor3 > 14)
					pMC.g_menu.cursor3 = 0;

				Help_saveY = Help_savey = Help_count = 0;
			}

		pMC.Help_left = pMC.Help_right = false;

		if (Help_moveY) {
			if (Help_count > 10) {

				// With more than 10 help lines the offset is clamped to 0..(Help_count - 10) * 20,
				// so 15 lines allow at most 100; shorter texts snap back to 0.
				if (Help_saveY + Help_savey < -20)
					Help_saveY = 0;

				else if (Help_saveY + Help_savey > (Help_count - 10) * 20)
					Help_saveY = (Help_count - 10) * 20;

				else
					Help_saveY = Help_saveY + Help_savey;

				Help_savey = Help_count = 0;
			} else
				Help_savey = Help_saveY = Help_count = 0;
			Help_moveY = false;
		}
	}

	void handleReturnVillage(int key) {
		int mapList[][] = {
				{ 1901, 317, 151 }, // 하얀늑대굴
				{ 1905, 103, 242 }, // 백습지
				{ 1906, 434, 260 }, // 길드연합
				{ 1907, 354, 160 }, // 조하선착장
				{ 2908, 318, 140 }, // 빛의성
				{ 3093, 163, 234 }, // 고대유적
				{ 2910, 298, 114 }, // 신전
				{ 4911, 334, 399 }, // 검은 종족 바위
		};

		byte hasMapMove = 0;
		switch (key) {
		case -7:
			releaseStateInGame(pMC.g_gameState);
			pMC.g_gameState = 25;
			break;

		case -5:
		case '5':
			// Choosing the map the hero is already on shows message 32 and checks no items.
			if (mapList[g_info.cursor1][0] == g_game.mapNo) {
				goMsg(32, false, true);
				break;
			}

			// find the first inventory slot holding item 183
			for (int i = 0; i < pMC.g_hero.bagCount; i++) {
				for (int j = 0; j < 24; j++) {
					if (pMC.g_hero.inven[i].cnt[j] > 0
							&& pMC.g_hero.inven[i].id[j] == 183) {
						// Packs the bag index into the high 16 bits and the slot into the low 16,
						// so bag 2, slot 5 gives 0x00020005 (131077); both indexes must stay below
						// 65536.
						pMC.g_message.temp4 = ((i << 16) & 0xFFFF0000)
								| (((j << 0) & 0x0000FFFF));
						hasMapMove = 1;
						break;
					}
				}
				if (hasMapMove != 0)
					break;
			}

			if (hasMapMove == 0) {
				goMsg(31, false, true);
				break;
			}

			// The destination must also be unlocked in bPassMap_all, or message 42 is shown.
			if (!pMC.g_hero.bPassMap_all[getMapNameIndex(mapList[g_info.cursor1][0])]) {
				goMsg(42, false, true);
				break;
			}

			// Each mapList row is map number, x, y, handed to message 33 through temp1 to temp3.
			pMC.g_message.temp1 = mapList[g_info.cursor1][0];
			pMC.g_message.temp2 = mapList[g_info.cursor1][1];
			pMC.g_message.temp3 = mapList[g_info.cursor1][2];

			goMsg(33, true, true);
			break;

		case '2':
		case -1:
			g_info.cursor1--;
			// The cursor wraps over 0..7, one value per mapList row.
			if (g_info.cursor1 < 0)
				g_info.cursor1 = 7;

			break;

		case '8':
		case -2:
			g_info.cursor1++;
			if (g_info.cursor1 > 7)
				g_info.cursor1 = 0;

			break;
		default:
			break;
		}
	}

	void handleShop(int key) {
		// Category cursor2 wraps over 0..maxCount inclusive, so 8 categories, or 6 when temp is 1.
		int maxCount = 7;
		if (g_info.temp == 1)
			maxCount = 5;

		switch (key) {
		case -7:
			releaseStateInGame(pMC.g_gameState);
			pMC.g_gameState = 25;
			break;

		case -5:
		case '5':
			if (g_info.depth == 0) {
				g_info.depth = 4;
				g_info.cursor2 = 0;
			} else if (g_info.depth == 1) {
				g_info.depth = 2;
				g_info.cursor3 = 0;
				g_info.scroll = 0;
				g_info.term2 = 7;
			} else if (g_info.depth == 2) {
				if (g_temp.shopItem[g_info.cursor3].bExist) {
					g_info.depth = 3;

					g_info.cursor4 = 0;
				}
			} else if (g_info.depth == 3) {
				System.out.println("This is nimbus' 普通商店物品购买成功");
				if (g_info.cursor4 == 0) {
					// Depth goes back to the list before the gold check, so every answer returns
					// to depth 2.
					g_info.depth = 2;
					if (pMC.g_hero.gold < g_temp.shopItem[g_info.cursor3].price)
						goMsg(8, false, true);

					else {

						if ((doInputInventory(
								(short) g_temp.shopItem[g_info.cursor3].id, 1)) == true) {
							pMC.g_hero.gold -= g_temp.shopItem[g_info.cursor3].price;
							// The shop with temp 1 saves the hero right after each purchase.
							if (g_info.temp == 1)
								pMC.saveHero();

							goMsg(15, false, true);
						} else
							goMsg(20, false, false);
					}
				}

				else
					g_info.depth = 2;

				g_info.term2 = 7;

			} else if (g_info.depth == 4) {
				// Empty slots are ignored.
				if (pMC.g_hero.inven[g_info.cursor1].cnt[g_info.cursor2] > 0) {
					short id = pMC.g_hero.inven[g_info.cursor1].id[g_info.cursor2];
					if (g_item[id].reSell == 1 || g_item[id].kind == 10
							|| g_item[id].kind == 8)
						goMsg(18, false, true);

					else if (pMC.g_hero.inven[g_info.cursor1].equiped[g_info.cursor2])
						goMsg(17, false, true);

					else {
						g_info.depth = 5;
						g_info.cursor4 = 0;
					}

					g_info.term2 = 7;
				}
			} else if (g_info.depth == 5) {
				if (g_info.cursor4 == 0) {

					// The whole stack is sold: sellPrice times cnt, then the slot is cleared.
					pMC.g_hero.gold += g_item[pMC.g_hero.inven[g_info.cursor1].id[g_info.cursor2]].sellPrice
							* pMC.g_hero.inven[g_info.cursor1].cnt[g_info.cursor2];
					doDeleteItemInventory(g_info.cursor1, g_info.cursor2);
					g_info.term2 = 7;
					goMsg(16, false, false);
					g_info.depth = 4;
				} else
					g_info.depth = 4;
			}
			break;

		case '4':
		case -3:
			if (g_info.depth == 0) {
				g_info.cursor1--;
				if (g_info.cursor1 < 0) {
					g_info.cursor1 = pMC.g_hero.bagCount - 1;
				}
			} else if (g_info.depth == 1) {
				g_info.scroll = 0;
				g_info.cursor2--;
				if (g_info.cursor2 < 0)
					g_info.cursor2 = maxCount;

				doSortShopItem(g_info.cursor2, g_info.temp);
			}
			// 아이템
			else if (g_info.depth == 2) {
				g_info.cursor3--;
				if (g_info.cursor3 < 0) {
					if (g_info.scroll > 0)
						g_info.scroll--;

					g_info.cursor3 = 0;
				}

				g_info.term2 = 7;
			} else if (g_info.depth == 3 || g_info.depth == 5) {
				g_info.cursor4 = ((g_info.cursor4 != 0) ? 0 : 1);
			} else if (g_info.depth == 4) {
				// Depth 4 moves left within a row of 8 and wraps: cursor2 8 becomes 15, cursor2 5
				// becomes 4.
				if (g_info.cursor2 % 8 - 1 < 0)
					g_info.cursor2 += 7;
				else
					g_info.cursor2 -= 1;

				g_info.term2 = 7;
			}
			break;

		case '6':
		case -4:
			if (g_info.depth == 0) {
				g_info.cursor1++;
				if (g_info.cursor1 >= pMC.g_hero.bagCount)
					g_info.cursor1 = 0;
			} else if (g_info.depth == 1) {
				g_info.scroll = 0;
				g_info.cursor2++;
				if (g_info.cursor2 > maxCount)
					g_info.cursor2 = 0;

				doSortShopItem(g_info.cursor2, g_info.temp);
			} else if (g_info.depth == 2) {
				g_info.cursor3++;
				// The item list shows 8 rows; past the last one, scroll grows only while more of
				// eqSubCount's entries remain.
				if (g_info.cursor3 > 7) {
					if (g_info.cursor3 + g_info.scroll < g_temp.eqSubCount)
						g_info.scroll++;

					g_info.cursor3 = 7;
				}

				g_info.term2 = 7;
			} else if (g_info.depth == 3 || g_info.depth == 5) {
				g_info.cursor4 = ((g_info.cursor4 != 0) ? 0 : 1);
			} else if (g_info.depth == 4) {
				// Moving right wraps the same way: cursor2 15 becomes 8.
				if (g_info.cursor2 % 8 + 1 > 7)
					g_info.cursor2 -= 7;
				else
					g_info.cursor2 += 1;

				g_info.term2 = 7;
			}
			break;

		case '8':
		case -2:
			if (g_info.depth == 0) {
				g_info.depth = 1;
				g_info.cursor2 = 0;
				doSortShopItem(0, g_info.temp);
			} else if (g_info.depth == 1) {
				g_info.depth = 2;
				g_info.cursor3 = 0;
			} else if (g_info.depth == 4 && g_info.cursor2 < 16) {
				g_info.cursor2 += 8;
				g_info.term2 = 7;
			}
			break;

		case '2':
		case -1:
			if (g_info.depth == 1) {
				g_info.depth = 0;
			} else if (g_info.depth == 2) {
				g_info.depth = 1;
			} else if (g_info.depth == 4 && g_info.cursor2 > 7) {
				g_info.cursor2 -= 8;
				g_info.term2 = 7;
			}
			break;

		default:
			break;
		}
	}

	public void handleTouchBilling(int x, int y) {
		// Touch handling starts once Billing_count is at least 4.
		if (Billing_count >= 4) {
			if (x > szutil.g_dw - Img_Back[0].getWidth() - 10 && x < szutil.g_dw
					&& y > 0 && y < Img_Back[0].getHeight() + 15)
				Touch_Back = true;

			if (!Billing_touch1) {
				// Rows 1..Billing_count-1 are each drawn and tested; the row hit last sets
				// cursor2.
				for (int i = 1; i < Billing_count; i++) {
					szutil.szDrawImage(Img_Billing[2],
							szutil.g_dw / 2 - Img_Billing[2].getWidth() / 2,
							Img_Billing[0].getHeight() + 10
									+ Img_Billing[2].getHeight() * i,
									szutil.g_grp.mainscreen);
					
					if (szutil.szPtInTouch(x, y, szutil.g_dw / 2
							- Img_Billing[2].getWidth() / 2, Img_Billing[0].getHeight()
							+ 10 + Img_Billing[2].getHeight() * i,
							Img_Billing[2].getWidth(), Img_Billing[2].getHeight())) {
						g_info.cursor2 = (int) i;
						Billing_touch = true;
					}
				}
			} else {
				if (g_info.cursor2 == 1) {
					short check = -1;
					if(GlobalClass.screen_320){
						screen_320B = false;
					}
					if (g_info.depth == 5) {
						// Two 63x40 buttons 79 apart; tapping the already selected one confirms
						// with -5, otherwise it only selects.
						if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 69,
								szutil.g_grp.hh + 8, 63, 40)) {
							check = 0;
						} else if (szutil.szPtInTouch(x, y, szutil.g_grp.hw
								- 69 + 79, szutil.g_grp.hh + 8,
								63, 40)) {
							check = 1;
						}

						if (check != -1) {
							if (g_info.cursor4 == check) {
								handleInfoSystem(-5);
							} else {
								g_info.cursor4 = (short) check;
							}
						}

					} else if (g_info.depth == 4) {
						for (int j = 0; j < 4; j++)
							for (int k = 0; k < 8; k++) {
								// The grid is 4 rows of 8 with the last row cut to 6 cells, 30 in
								// all; a cell's index is j * 8 + k.
								if (j != 3
										|| (j == 3 && k < 6)) {
									if (szutil.szPtInTouch(x, y,
											Img_InfoSystem[8].getWidth() * k + 10,
											Img_InfoSystem[8].getHeight() * j + 85,
											Img_InfoSystem[8].getWidth(),
											Img_InfoSystem[8].getHeight())) {
										check = (short) (j * 8 + k);
									}
								}
							}

						if (check != -1) {
							if (g_info.cursor3 == check) {
								MainActivity.Sataus_count=2;
								// When billing[2] is 0 the billing activity opens and the method
								// returns before screen_320B is set again.
								if(MainActivity.billing[MainActivity.Sataus_count] == 0){
									
									System_touch = false;

									Intent i2 = new Intent(Graphics.m_activity, BillingLanbevio.class);
									Graphics.m_activity.startActivity(i2);
									return;
								}else handleInfoSystem(-5);

							} else {
								g_info.cursor3 = (short) check;
							}
							if(GlobalClass.screen_320){
								screen_320B = true;
							}
						}
						if (szutil.szPtInTouch(x, y,
								szutil.g_dw - Img_InfoSystem[15].getWidth(),
								szutil.g_dh - Img_InfoSystem[15].getHeight(),
								Img_InfoSystem[15].getWidth(),
								Img_InfoSystem[15].getHeight())) {
							System_touch = true;
							if(GlobalClass.screen_320){
								screen_320B = true;
							}
						}
					}
				}
			}
		}
	}

	void handleTouchCashShop(int x, int y) {



	}

	void handleTouchDragHelp(int x, int y) {
		if (Help_moveY) {

			if (Help_count > 10) {
				// Long texts stop following the drag at the limits; short ones only move up to 20
				// either way.
				if (Help_saveY + Help_savey <= -40
						|| Help_saveY + Help_savey >= (Help_count - 9) * 20)
					;
				else
					Help_savey = help_saveY - y;
			} else {
				Help_savey = help_saveY - y;
				if (Help_savey < -20)
					Help_savey = -20;
				else if (Help_savey > 20)
					Help_savey = 20;
			}
		}
	}

	void handleTouchEnding(int x, int y) {
		// Sound stops before the game state is released and the main menu opens.
		_Sound.szStopSound();
		releaseStateInGame(25);
		g_ani.key_term = 12;
		pMC.goMainMenu();
		g_ani.endingCount = 0;
	}
}
