package com.lanbevio.guardGame;
import com.lanbevio.guard.MainGame;

public class MainCanvas implements MainGame {
	int Menu_index[] = new int[6];
	boolean g_bPressed;
	int Option;
	short g_scrollUpDown;
	/****** common *******/
	int g_gameState;
	Hero g_hero = new Hero();
	InfoKey g_menu = new InfoKey();
	Option g_option = new Option();

	/****** config *******/
	void handleConfig(int keyCode, int gameAction) {
		if (g_menu.depth == 1)
			handleGameData(keyCode);
		else {
			// Keys 50, 52, 53, 54 and 56 are the character codes of '2', '4', '5', '6' and '8';
			// each is paired with one of the codes -1 to -5 so both inputs do the same thing.
			switch (keyCode) {
			case 50:
			case -1:
				// The wrap bound depends on gameAction: with 0, cursor2 cycles over 0..2;
				// otherwise over 0..3.
				if (g_menu.depth == 0) {
					if (--g_menu.cursor2 < 0) {
						if (gameAction == 0)
							g_menu.cursor2 = 2;
						else
							g_menu.cursor2 = 3;
					}
				}
				break;
			case 56:
			case -2:
				if (g_menu.depth == 0) {
					if (gameAction == 0) {
						if (++g_menu.cursor2 > 2)
							g_menu.cursor2 = 0;
					} else if (++g_menu.cursor2 > 3)
						g_menu.cursor2 = 0;
				}
				break;
			case -3:
			case 52:
				if (g_menu.depth == 0) {
					if (g_menu.cursor2 == 0) {
						// Sound and speed both range over 0..5 and wrap at either end, so going
						// left from 0 gives 5 and going right from 5 gives 0.
						if (--g_option.sound < 0)
							g_option.sound = 5;
						// The volume is applied and the cursor sound played at once, so the player
						// hears the new level while choosing it.
						_Sound.szSetVolume(g_option.sound);
						_Sound.szPlaySound("cursor", false, 0);
					} else if (g_menu.cursor2 == 1) {
						if (--g_option.speed < 0)
							g_option.speed = 5;
					} else if (g_menu.cursor2 == 2) {
						g_option.vib = (short) (g_option.vib != 0 ? 0 : 1);
						// Vibrates only when vibration has just been turned on, as feedback for
						// that setting.
						if (g_option.vib != 0)
							_Sound.szVibrate(100);
					} else if (g_menu.cursor2 == 3) {
						g_option.minimap = (short) (g_option.minimap != 0 ? 0
								: 1);
					} else if (g_menu.cursor2 == 4 && gameAction == 1) {
						g_option.helmet = (short) (g_option.helmet != 0 ? 0 : 1);
						// reload the hero costume so the helmet change shows
						if (g_hero.equipment[0].equiped != 0) {
							if (g_hero.kind == 0) {
								szutil.szReleaseSprite(szutil.g_maingame.g_sprLutoCriff);
								szutil.szLoadSprite(110,
										szutil.g_maingame.g_sprLutoCriff);
								szutil.g_maingame
										.loadHeroCostume(szutil.g_maingame.g_sprLutoCriff);
							} else {
								szutil.szReleaseSprite(szutil.g_maingame.g_sprPinksPeil);
								szutil.szLoadSprite(140,
										szutil.g_maingame.g_sprPinksPeil);
								szutil.g_maingame
										.loadHeroCostume(szutil.g_maingame.g_sprPinksPeil);
							}
						}
					}
					// Every change is saved as soon as it is made, not when the screen closes.
					saveOption();
				}

				break;
			case -4:
			case 54:
				if (g_menu.depth == 0) {
					if (g_menu.cursor2 == 0) {
						if (++g_option.sound > 5)
							g_option.sound = 0;
						_Sound.szSetVolume(g_option.sound);
						_Sound.szPlaySound("cursor", false, 0);
					} else if (g_menu.cursor2 == 1) {
						if (++g_option.speed > 5)
							g_option.speed = 0;
					} else if (g_menu.cursor2 == 2) {
						g_option.vib = (short) (g_option.vib != 0 ? 0 : 1);
						if (g_option.vib != 0)
							_Sound.szVibrate(100);
					} else if (g_menu.cursor2 == 3) {
						g_option.minimap = (short) (g_option.minimap != 0 ? 0
								: 1);
					} else if (g_menu.cursor2 == 4 && gameAction == 1) {
						g_option.helmet = (short) (g_option.helmet != 0 ? 0 : 1);
					}
					saveOption();
				}
				break;
			case 53:
			case -5:
				if (g_menu.depth == 0) {
					if (g_menu.cursor2 == 0) {
						if (++g_option.sound > 5)
							g_option.sound = 0;
						_Sound.szSetVolume(g_option.sound);
						_Sound.szPlaySound("cursor", false, 0);
					} else if (g_menu.cursor2 == 1) {
						if (++g_option.speed > 5)
							g_option.speed = 0;
					} else if (g_menu.cursor2 == 2) {
						g_option.vib = (short) (g_option.vib != 0 ? 0 : 1);
						if (g_option.vib != 0)
							_Sound.szVibrate(100);
					} else if (g_menu.cursor2 == 3) {
						if (gameAction == 0) {
							g_menu.cursor3 = 0;
							g_gameState = 46;
						} else
							g_option.helmet = (short) (g_option.helmet != 0 ? 0
									: 1);
					}
					saveOption();
				}
				break;
			case -7:
				if (g_menu.depth == 0) {
					if (gameAction == 0) {
						releaseState(15);
						g_gameState = 11;
						for (int i = 0; i < Menu_index.length; i++)
							Menu_index[i] = 0;
						g_menu.cursor1 = -1;
					}
				}
				// Runs at any depth. Option 0 restarts the looping title music; any other value
				// resets g_info.depth instead.
				saveOption();
				if (Option == 0) {
					_Sound.szPlaySound("title", true, 0);
				} else {
					szutil.g_maingame.g_info.depth = 0;
				}
				break;
			}
		}
	}

	/**
	 * Drives the save-data screens by g_gameState. cursor3 is the 0/1 choice in each screen.
	 */
	void handleGameData(int keyCode) {
		switch (keyCode) {
		case 50:
		case -1:
			if (g_gameState == 46) {
				if (--g_menu.cursor3 < 0)
					g_menu.cursor3 = 1;
			}
			break;
		case 56:
		case -2:
			if (g_gameState == 46) {
				if (++g_menu.cursor3 > 1)
					g_menu.cursor3 = 0;
			}
			break;
		case -4:
		case 54:
			// Left and right toggle the choice only in the two-option states 47, 48 and 59.
			if (g_gameState == 47 || g_gameState == 48
					|| g_gameState == 59) {
				g_menu.cursor3 = g_menu.cursor3 != 0 ? 0 : 1;
			}
			break;
		case -3:
		case 52:
			if (g_gameState == 47 || g_gameState == 48
					|| g_gameState == 59) {
				g_menu.cursor3 = g_menu.cursor3 != 0 ? 0 : 1;
			}
			break;
		case -5:
		case 53:
			if (g_gameState == 46) {
				if (g_menu.cursor3 == 0) {
					// Each confirmation step starts with cursor3 on 1, so a single repeated fire
					// press never runs straight through to loading.
					g_gameState = 47;
					g_menu.cursor3 = 1;
				} else {
					g_gameState = 51;
				}
			} else if (g_gameState == 47) {
				if (g_menu.cursor3 == 0) {
					g_gameState = 48;
					g_menu.cursor3 = 1;
				} else {
					g_gameState = 46;
					g_menu.cursor3 = 0;
				}
			} else if (g_gameState == 48) {
				if (g_menu.cursor3 == 0) {
					g_gameState = 49;
					// Loading starts only after two confirmations, in states 47 and 48; curLoading
					// restarts at 0 for the loading state.
					szutil.g_maingame.loadSaveInfo();
					szutil.g_maingame.g_ani.curLoading = 0;
				} else {
					g_gameState = 47;
					g_menu.cursor3 = 1;
				}
			} else if (g_gameState == 50) {
				removeSave(true);
			} else if (g_gameState == 59) {
				if (g_menu.cursor3 == 0) {
					g_gameState = 53;
				} else {
					g_gameState = 46;
				}
			} else if (g_gameState == 54) {
				// 처음시작으로 이동.. 타이틀이나 프롤로그로..
				if (prevState(true) == 9) {
					szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSystem);
					szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSub);
					if (g_option.regist == 0) {
						g_menu.cursor1 = 0;
						g_gameState = 40;
					} else {
						g_menu.scroll = 0;
						goTitle();
					}
					g_option.bFirstStart = true;
					saveOption();
				} else {
					g_gameState = 46;
					loadOption();
				}
			} else if (g_gameState == 54) {
				g_gameState = 46;
			} else if (g_gameState == 55) {
				g_gameState = 46;
			}
			break;
		case -7:
			if (g_gameState == 46) {
				g_gameState = 15;

			}
			break;
		}
	}

	/****** help *******/

	void handleHelp(int keyCode, int gameAction) {
		switch (keyCode) {
		case 50:
		case -1:
			if (g_menu.depth == 0) {
				if (--g_menu.cursor2 < 0)
					g_menu.cursor2 = 1;
			} else if (g_menu.depth == 1) {
				// At depth 1, cursor4 scrolls the current help page and never goes below 0.
				if ((g_menu.cursor2 <= 1) && (g_menu.cursor4 > 0))
					g_menu.cursor4--;
			}
			break;
		case 56:
		case -2:
			if (g_menu.depth == 0) {
				if (++g_menu.cursor2 > 1)
					g_menu.cursor2 = 0;
			} else if (g_menu.depth == 1) {
				// Each page has its own scroll limit for cursor4. A page with no check here never
				// scrolls down.
				if (g_menu.cursor2 == 0) {
					if (g_menu.cursor3 == 1 && g_menu.cursor4 < 3)
						g_menu.cursor4++;
					if (g_menu.cursor3 == 2 && g_menu.cursor4 < 2) {
						g_menu.cursor4++;
					}
					if (g_menu.cursor3 == 3 && g_menu.cursor4 < 6)
						g_menu.cursor4++;
				} else if (g_menu.cursor2 == 1) {
					if (g_menu.cursor3 == 2 && g_menu.cursor4 < 8)
						g_menu.cursor4++;
					if (g_menu.cursor3 == 3 && g_menu.cursor4 < 8)
						g_menu.cursor4++;
					if (g_menu.cursor3 == 4 && g_menu.cursor4 < 7)
						g_menu.cursor4++;
					if (g_menu.cursor3 == 5 && g_menu.cursor4 < 1)
						g_menu.cursor4++;
					if (g_menu.cursor3 == 7 && g_menu.cursor4 < 10)
						g_menu.cursor4++;
					if (g_menu.cursor3 == 8 && g_menu.cursor4 < 22)
						g_menu.cursor4++;
					if (g_menu.cursor3 == 9 && g_menu.cursor4 < 2)
						g_menu.cursor4++;
					if (g_menu.cursor3 == 10 && g_menu.cursor4 < 4)
						g_menu.cursor4++;
				}
			}
			break;
		case -3:
		case 52:
			if (g_menu.depth <= 1) {
				// Changing page resets the scroll to the top. Pages wrap over 0..3 for category 0
				// and 0..10 for category 1.
				--g_menu.cursor3;
				g_menu.cursor4 = 0;
				if (g_menu.cursor2 == 0 && g_menu.cursor3 < 0)
					g_menu.cursor3 = 3;
				else if (g_menu.cursor2 == 1 && g_menu.cursor3 < 0)
					g_menu.cursor3 = 10;
			}
			break;
		case -4:
		case 54:
			if (g_menu.depth <= 1) {
				++g_menu.cursor3;
				g_menu.cursor4 = 0;
				if (g_menu.cursor2 == 0 && g_menu.cursor3 > 3)
					g_menu.cursor3 = 0;
				else if (g_menu.cursor2 == 1 && g_menu.cursor3 > 10)
					g_menu.cursor3 = 0;
			}
			break;
		case -5:
		case 53:
			if (g_menu.depth == 0) {
				if (g_menu.cursor2 == 0 || g_menu.cursor2 == 1
						|| g_menu.cursor2 == 2)
					g_menu.depth = 1;
			} else if (g_menu.depth == 1) {
				if (g_menu.cursor2 == 3 || g_menu.cursor2 == 4)
					g_menu.depth = 0;
			}
			break;
		case -7:
			// Leaves help for the main menu from the top level, or always when gameAction is 1.
			// Otherwise it only steps back to depth 0. Both paths release state 14 first.
			if ((g_menu.depth == 0 && gameAction == 0) || gameAction == 1) {
				g_menu.cursor3 = 0;
				releaseState(14);
				g_gameState = 11;
				// Menu_index is cleared and cursor1 set to -1 on every return to the main menu.
				for (int i = 0; i < Menu_index.length; i++)
					Menu_index[i] = 0;
				g_menu.cursor1 = -1;
			} else {
				releaseState(14);
				g_menu.depth = 0;
				g_menu.cursor3 = 0;
				g_menu.cursor4 = 0;
			}
			break;
		}
	}

	void handleHelpCall(int keyCode) {
		switch (keyCode) {
		case 52:
		case -3:
			if (g_menu.depth == 1)
				g_menu.cursor2 = g_menu.cursor2 != 0 ? 0 : 1;
			break;
		case 54:
		case -4:
			if (g_menu.depth == 1)
				g_menu.cursor2 = g_menu.cursor2 != 0 ? 0 : 1;

			break;
		case -7:
			releaseState(g_gameState);
			g_gameState = 11;
			for (int i = 0; i < Menu_index.length; i++)
				Menu_index[i] = 0;
			g_menu.cursor1 = -1;
			break;
		}
	}

	void handleLgGuide(int keyCode) {
		switch (keyCode) {
		case 53:
		case -5:
			g_gameState = prevState(true);
			break;
		}
	}

	void handleSelectFree(int keyCode) {

	}

	/***** regist ******/
	void handleRegist(int keyCode) {
		switch (keyCode) {
		case 52:
		case -3:
			if (g_menu.depth == 0) {
				g_menu.cursor1 = g_menu.cursor1 != 0 ? 0 : 1;
			} else {
				g_menu.cursor1 = g_menu.cursor1 != 0 ? 0 : 1;
			}
			break;
		case 54:
		case -4:
			if (g_menu.depth == 0) {
				g_menu.cursor1 = g_menu.cursor1 != 0 ? 0 : 1;
			} else {
				g_menu.cursor1 = g_menu.cursor1 != 0 ? 0 : 1;
			}
			break;
		case 53:
		case -5:
			// At depth 0, cursor1 0 enters depth 1 and any other value goes to the title. At depth
			// 1, the current state is saved before moving to 41.
			if (g_menu.depth == 0) {
				if (g_menu.cursor1 == 0) {
					g_menu.depth = 1;
				} else {
					goTitle();
				}
			} else {
				saveState(g_gameState);
				g_gameState = 41;

			}
			break;
		}
	}

	/**** prologue *****/
	void handlePrologue(int keyCode) {
		switch (keyCode) {
		case '#':
			// '#' skips the prologue: menu state is reset and sound stopped before moving to 41.
			g_menu.InfoKey_init(0);
			_Sound.szStopSound();
			g_gameState = 41;
			break;
		}
	}

	/****** title *******/
	void handleMainMenu(int keyCode) {
		switch (keyCode) {
		case 52:
		case -3:
			// The main menu cursor wraps over items 0..4. Item 4 does nothing on fire.
			if (--g_menu.cursor1 < 0)
				g_menu.cursor1 = 4;
			break;
		case 54:
		case -4:
			if (++g_menu.cursor1 > 4)
				g_menu.cursor1 = 0;
			break;
		case 53:
		case -5:
			if (g_menu.cursor1 == 0) {
				_Sound.szStopSound();
				// Title music is stopped and state 11 resources released before slot selection.
				releaseState(11);
				goSelectSlot(true);
			} else if (g_menu.cursor1 == 1) { // 환경설정
				szutil.szLoadSprite(8, szutil.g_maingame.g_sprInfoSystem);
				szutil.szLoadSprite(10,szutil.g_maingame.g_sprInfoSub);
				szutil.g_maingame.g_imgInfo[11] = szutil.szLoadResIMG("info.res",
						11);
				szutil.g_maingame.g_imgInfo[12] = szutil.szLoadResIMG("info.res",
						12);
				szutil.g_maingame.g_imgInfo[13] = szutil.szLoadResIMG("info.res",
						13);
				szutil.g_maingame.g_imgInfo[14] = szutil.szLoadResIMG("info.res",
						14);
				// The main screen is captured into slot 13 before the state change, while it still
				// shows the menu.
				szutil.g_maingame.makeScreenShot(szutil.g_grp.mainscreen, 13);
				g_menu.cursor2 = 0;
				g_menu.depth = 0;
				g_gameState = 15;
			} else if (g_menu.cursor1 == 2) { // 도움말
				szutil.szLoadSprite(8, szutil.g_maingame.g_sprInfoSystem);
				szutil.szLoadSprite(10,
						szutil.g_maingame.g_sprInfoSub);
				szutil.g_maingame.makeScreenShot(szutil.g_grp.mainscreen, 13);
				g_menu.cursor2 = 0;
				g_menu.depth = 0;
				g_gameState = 14;
			} else if (g_menu.cursor1 == 3) {
				szutil.szLoadSprite(10,
						szutil.g_maingame.g_sprInfoSub);
				g_gameState = 57;
				szutil.g_maingame.makeScreenShot(szutil.g_grp.mainscreen, 13);
				g_menu.cursor2 = 0;
				g_menu.depth = 0;
			} else if (g_menu.cursor1 == 4) {
			}
			break;
		}
	}

	void handleKeyPressed(int keyCode) {

		// input is ignored while loading, transitions or payment are in progress
		if ((g_gameState == 37)
				|| (g_gameState == 49)
				|| (g_gameState == 51)
				|| (g_gameState == 53)
				|| szutil.g_maingame.g_payment.state != 0
				|| (g_gameState == 61)
				|| (g_gameState == 63) || (g_gameState == 38)
				|| (g_gameState == 41))
			return;

		// Set before the key_term check, so a fire press still sets the finger animation even when
		// the rest of the key is then dropped.
		if (keyCode == -5)
			szutil.g_maingame.g_ani.finger = 4;
		if (szutil.g_maingame.g_ani.key_term > 0)
			return;
		switch (g_gameState) {
		case 0:
			szutil.g_maingame.handleInfoStatus(keyCode);
			break;
		case 1:
			szutil.g_maingame.handleInfoEquip(keyCode);
			break;
		case 2:
			szutil.g_maingame.handleInfoInven(keyCode);
			break;
		case 3:
			szutil.g_maingame.handleInfoSkill(keyCode);
			break;
		case 4:
			szutil.g_maingame.handleInfoQuest(keyCode);
			break;
		case 5:
			szutil.g_maingame.handleInfoSystem(keyCode);
			break;
		case 6:
			g_gameState = 7;
			break;
		case 7:
			g_gameState = 8;
			g_menu.scroll = 0;
			break;
		case 10:
			if (keyCode == -5)
				goMainMenu();
			break;
		case 11:
			handleMainMenu(keyCode);
			break;
		case 12:
			handlePrologue(keyCode);
			break;
		case 14:
			handleHelp(keyCode, 0);
			break;
		case 15:
			handleConfig(keyCode, 0);
			break;
		case 16:
			handleSelectHero(keyCode);
			break;
		case 17:
			handleSelectSlot(keyCode);
			break;
		case 22:
			szutil.g_maingame.handleLearnSkill(keyCode);
			break;
		case 23:
			szutil.g_maingame.handleShop(keyCode);
			break;
		case 25:
			szutil.g_maingame.handlePlay(keyCode);
			break;
		case 26:
			szutil.g_maingame.handleMsg(keyCode);
			break;
		case 27:
			szutil.g_maingame.handleWorldMap(keyCode);
			break;
		case 28:
			szutil.g_maingame.handleEvent(keyCode);
			break;
		case 30:
			szutil.g_maingame.handleQuest(keyCode);
			break;
		case 32:
			szutil.g_maingame.handleInfoMenu(keyCode);
			break;
		case 33:
			szutil.g_maingame.handleGameOver(keyCode);
			break;
		case 40:
			handleRegist(keyCode);
			break;
		case 46:
		case 47:
		case 48:
		case 49:
		case 50:
		case 51:
		case 52:
		case 53:
		case 54:
		case 55:
		case 59:
			handleGameData(keyCode);
			break;
		case 57:
			handleHelpCall(keyCode);
			break;
		case 58:
			// Any key in state 58 sets bKtStart and saves, but this method does not change the
			// state.
			g_option.bKtStart = true;
			saveOption();
			break;
		case 65:
		case 66:
			handleSelectFree(keyCode);
			break;
		case 71:
			szutil.g_maingame.handleReturnVillage(keyCode);
			break;
		case 72:
			szutil.g_maingame.handleEnding(keyCode);
			break;
		case 74:
			// State 74 accepts a key only once scroll has reached 60.
			if (g_menu.scroll >= 60) {
				g_gameState = 8;
				g_menu.scroll = 0;
			}
			break;
		case 75:
			handleSelectHard(keyCode);
			break;
		default:
			break;
		}
	}

	/**
	 * Clears everything that lasts only while a key is held. Hero action 4 falls back to 3 only in
	 * states 25 and 28.
	 */
	void handleKeyReleased(int keyCode) {
		g_bPressed = false;

		if ((g_gameState == 25 || g_gameState == 28)
				&& g_hero.action == 4) {
			g_hero.action = 3;
		}
		if (szutil.g_maingame.g_temp.skillMove > 0) {
			szutil.g_maingame.g_temp.skillMove = 0;
		}
		g_scrollUpDown = 0;
		szutil.g_maingame.g_ani.bKeyFast = false;
	}

}
