package com.lanbevio.guardGame;

import cn.cmgame.billing.api.GameInterface;
import com.lanbevio.guard.Graphics;
import com.lanbevio.guard.Image;
import com.lanbevio.guard.MainGame;

public class MainCanvas implements MainGame {

	int g_cnt;
	long g_cnt2;
	long g_curtime;

	long g_nowtime;
	long g_prevtime;
	int g_fps;

	int g_tmpSpeed = 0;

	Hero g_hero = new Hero();

	InfoKey g_menu = new InfoKey();

	Image[] g_imgLoading = new Image[2];
	MySprite g_sprSelectHero = new MySprite();
	Option g_option = new Option();

	Image[] g_imgTitle = new Image[27];
	Image[] Img_MENU = new Image[19];
	Image[] Img_SelectHero = new Image[14];
	Image[] Img_Slot = new Image[9];
	Image[] Img_help = new Image[23];
	Image[] Img_OPTION = new Image[12];

	int g_gameState;
	int g_prevState;

	public void paint(Graphics g) {

		// frame delay per speed option
		int[] speedTable = { 150, 130, 110, 90, 70, 50 };
		// An exception ends this frame's work early and is only printed, so the next frame runs
		// normally.
		try {

			szutil.g_grp.mainscreen.setFont(szutil.g_Font);

			g_nowtime = szutil.CurrentTime();
			switch (g_gameState) {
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
				// At depth 2 or 3 the system screen draws without the back button.
				if (szutil.g_maingame.g_info.depth != 3
						&& szutil.g_maingame.g_info.depth != 2)
					szutil.g_maingame.drawBack();

				break;

			case 8:
				// term1 makes the logo sound start only on the first logo frame.
				if (g_menu.term1 == 0) {
					_Sound.szPlaySound("logo", false, 0);
					g_menu.term1 = 1;
				}
				drawLogo();
				// The logo stays for 61 frames. scroll and term1 are reset so later states can
				// reuse them.
				if (++g_menu.scroll > 60) {
					_Sound.szStopSound();
					g_gameState = 9;
					g_menu.scroll = 0;
					g_menu.term1 = 0;
				}

				break;

			case 9:
				// On the registration branch scroll is left as it is.
				if (++g_menu.scroll > 50) {

					// not registered yet: show the registration screen
					if (g_option.regist == 0) {
						g_menu.cursor1 = 0;
						g_gameState = 40;

					} else {
						g_menu.scroll = 0;
						goTitle();
					}

				}

				break;

			case 10:
				drawTitle();
				break;

			case 11:
				drawMainMenu();
				break;

			case 12:
				drawPrologue();
				break;

			case 14:
				drawHelp(0);
				break;

			case 15:
				drawConfig(0);
				break;

			case 16:
				drawSelectHero();
				break;

			case 17:
				drawSelectSlot();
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

				szutil.g_maingame.doPlay();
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

			case 31:
				szutil.g_maingame.doLoad();
				break;

			case 32:
				szutil.g_maingame.drawInfoMenu();
				szutil.g_maingame.drawBack();
				break;

			case 33:
				szutil.g_maingame.drawGameOver();
				break;

			case 40:
				drawRegist();
				break;

			case 41:
				szutil.szFillRect(szutil.g_grp.hw - 89, szutil.g_grp.hh - 68,
						178, 136, 0, szutil.g_grp.mainscreen);
				drawConnecting(szutil.g_maingame.g_ani.curLoading);
				break;

			case 57:
				drawHelpCall();
				break;
			case 58:
				drawReboot();
				break;

			case 65:
				drawSelectFree(0);
				break;

			case 66:
				drawSelectFree(1);
				break;

			case 69:
				drawResErr();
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
				drawSelectHard();
				break;

			case 76:
				szutil.g_maingame.drawBilling();
				break;

			default:
				break;
			}

			// The payment overlay is drawn on top of whatever state is showing. Payment state 7
			// ends the payment.
			if (szutil.g_maingame.g_payment.state != 0) {
				drawConnecting(szutil.g_maingame.g_ani.curLoading);
				if (szutil.g_maingame.g_payment.state == 7)
					szutil.g_maingame.doPayDone();

			}

			if (szutil.g_maingame.g_ani.key_term > 0) {
				szutil.g_maingame.g_ani.key_term--;
			}
			// Notices are not drawn during events (28) or loading (31), and their term doesn't
			// count down there. They reappear afterwards with the time left.
			if (szutil.g_maingame.g_notice.term > 0 && g_gameState != 28
					&& g_gameState != 31) {
				szutil.g_maingame.drawNotice();
				szutil.g_maingame.g_notice.term--;

				// Clearing the id at the end marks that no notice is active.
				if (szutil.g_maingame.g_notice.term == 0)
					szutil.g_maingame.g_notice.id = 0;
			}

			int cnt = (int) (szutil.CurrentTime() - g_nowtime);
			// g_option.speed must be 0 to 5. Any other value makes this index throw, and the catch
			// below then skips the FPS and game-time updates for that frame.
			int time = speedTable[g_option.speed];

			if (szutil.g_maingame.g_ani.delayState == 2 && g_gameState == 25) {
				// This gives a longer delay as the first mob's term drops. For example, term 5
				// gives 150 and term 0 gives 150 - 5*15 = 75.
				g_tmpSpeed = 150 - (5 - szutil.g_maingame.g_mob[0].term) * 15;
			} else if (szutil.g_maingame.g_ani.delayState == 1) {
				g_tmpSpeed = 120;
			} else {
				g_tmpSpeed = 0;
			}

			// The clock is read again after drawing, so the frame delta includes draw time.
			g_nowtime = szutil.CurrentTime();
			g_curtime += g_nowtime - g_prevtime;

			// This counts frames over roughly one second of accumulated time. For example, 20
			// frames before g_curtime passes 1000 ms gives g_fps = 20.
			if (g_curtime > 1000) {
				g_fps = g_cnt;
				g_cnt = 0;
				g_curtime = 0;
			} else
				g_cnt++;

			g_cnt2++;
			if (g_cnt2 > 65000 || g_cnt2 < 0)
				g_cnt = 0;

			if (g_gameState == 25) {

				// Play time only runs in state 25, so menus and overlays don't count. This must
				// come before g_prevtime is overwritten, or the delta would be zero.
				szutil.g_maingame.g_game.gametime += (int) (g_nowtime - g_prevtime);
				szutil.g_maingame.g_game.secTime += (int) (g_nowtime - g_prevtime);
			}
			g_prevtime = g_nowtime;

			if (szutil.g_maingame.g_ani.finger > 0)
				szutil.g_maingame.g_ani.finger--;

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Pointer Dragged Event.
	 * 
	 * @param x
	 *            pointer position X
	 * @param y
	 *            pointer position Y
	 */
	public void pointerMove(int x, int y) {
		handleTouchDrag(x, y);
	}

	/**
	 * Pointer Pressed Event.
	 * 
	 * @param x
	 *            pointer position X
	 * @param y
	 *            pointer position Y
	 */
	public void pointerPressed(int x, int y) {
		handleTouchPressed(x, y);
	}

	/**
	 * Pointer Released Event.
	 * 
	 * @param x
	 *            pointer position X
	 * @param y
	 *            pointer position Y
	 */
	public void pointerReleased(int x, int y) {
		handleTouchReleased(x, y);
	}

	int prevState(boolean bDirect) {
		return g_prevState;
	}

	void releaseMenuSprite() {

	}

	void releaseState(int state) {
		switch (state) {

		case 11:
			for (int i = 0; i < Img_MENU.length; i++) {
				if (Img_MENU[i] != null) {
					Img_MENU[i].Release();
					Img_MENU[i] = null;
				}
			}
			for (int i = 0; i < g_imgTitle.length; i++) {
				if (g_imgTitle[i] != null) {
					g_imgTitle[i].Release();
					g_imgTitle[i] = null;
				}
			}

			break;

		case 14:

			szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSystem);
			szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSub);
			szutil.g_maingame.releaseScreenShot();

			// Every Img_help entry must be loaded before this runs. The entries are released but
			// left in the array.
			for (int i = 0; i < this.Img_help.length; i++) {
				this.Img_help[i].Release();
			}

			break;

		case 15:
			for (int i = 0; i < Img_OPTION.length; i++) {
				if (Img_OPTION[i] != null) {
					Img_OPTION[i].Release();
					Img_OPTION[i] = null;
				}
			}
			break;
		case 16:

			szutil.szReleaseSprite(szutil.g_maingame.g_sprLutoCriff);
			szutil.szReleaseSprite(szutil.g_maingame.g_sprPinksPeil);
			szutil.szReleaseSprite(g_sprSelectHero);

			szutil.g_maingame.releaseScreenShot();
			for (int i = 0; i < Img_SelectHero.length; i++) {
				if (Img_SelectHero[i] != null) {
					Img_SelectHero[i].Release();
					Img_SelectHero[i] = null;
				}
			}

			break;

		case 17:
			for (int i = 0; i < Img_Slot.length; i++) {
				if (Img_Slot[i] != null) {
					Img_Slot[i].Release();
					Img_Slot[i] = null;
				}
			}

			// Leaving the slot screen also releases the first hero-select image.
			if (Img_SelectHero[0] != null) {
				Img_SelectHero[0].Release();
				Img_SelectHero[0] = null;
			}

			break;
		case 57:

			szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSub);
			szutil.g_maingame.releaseScreenShot();

			for (int i = 0; i < this.Img_help.length; i++) {
				this.Img_help[i].Release();
			}

			break;

		case 65:

			szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSystem);
			szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSub);
			szutil.g_maingame.releaseScreenShot();
			break;

		default:
			break;
		}
	}

	void releaseStateALL() {
		for (int i = 0; i < Img_MENU.length; i++) {
			if (Img_MENU[i] != null) {
				Img_MENU[i].Release();
				Img_MENU[i] = null;
			}
		}
		for (int i = 0; i < g_imgTitle.length; i++) {
			if (g_imgTitle[i] != null) {
				g_imgTitle[i].Release();
				g_imgTitle[i] = null;
			}
		}
		for (int i = 0; i < Img_Slot.length; i++) {
			if (Img_Slot[i] != null) {
				Img_Slot[i].Release();
				Img_Slot[i] = null;
			}
		}
		if (Img_SelectHero[0] != null) {
			Img_SelectHero[0].Release();
			Img_SelectHero[0] = null;
		}

		szutil.szReleaseSprite(szutil.g_maingame.g_sprLutoCriff);
		szutil.szReleaseSprite(szutil.g_maingame.g_sprPinksPeil);
		szutil.szReleaseSprite(g_sprSelectHero);

		szutil.g_maingame.releaseScreenShot();
		for (int i = 0; i < Img_SelectHero.length; i++) {
			if (Img_SelectHero[i] != null) {
				Img_SelectHero[i].Release();
				Img_SelectHero[i] = null;
			}
		}
		for (int i = 0; i < Img_OPTION.length; i++) {
			if (Img_OPTION[i] != null) {
				Img_OPTION[i].Release();
				Img_OPTION[i] = null;
			}
		}

		szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSystem);
		szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSub);
		szutil.g_maingame.releaseScreenShot();
		szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSystem);
		szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSub);
		szutil.g_maingame.releaseScreenShot();

		for (int i = 0; i < this.Img_help.length; i++) {
			if (this.Img_help[i] != null)
				this.Img_help[i].Release();
		}
	}

	void removeSave(boolean bEvent) {

		if (isExist("hero0.sav"))
			FILE.RemoveFile("hero0.sav");

		if (isExist("hero1.sav"))
			FILE.RemoveFile("hero1.sav");

		if (isExist("hero2.sav"))
			FILE.RemoveFile("hero2.sav");

		if (isExist("gblade_option.cfg"))
			FILE.RemoveFile("gblade_option.cfg");
	}

	public void run() {
	}

	void saveHero() {
		// Serialized hero data must fit in 10240 bytes.
		byte[] data = new byte[10240];
		int size;

		// The current position is copied into tx/ty before saving, so a load restores where the
		// hero stood.
		g_hero.tx = g_hero.x;
		g_hero.ty = g_hero.y;

		size = g_hero.Data2Byte(data, 0);
		// The file name comes from the slot number, e.g. slot 1 writes "hero1.sav". removeSave
		// deletes slots 0 to 2.
		FILE.FileWrite("hero" + (int) szutil.g_maingame.g_game.selectedSlot
				+ ".sav", data, size);

		// The event-item flag is set on the first hero save and stored with the options.
		if (g_option.bEventItem == false) {
			g_option.bEventItem = true;

			saveOption();
		}
	}

	void saveOption() {
		// Option data has a fixed size of 23 bytes.
		byte[] data = new byte[23];

		g_option.Option_Data2Byte(data, data.length);
		FILE.FileWrite("gblade_option", data);
	}

	void saveState(int state) {
		System.out.println("state========================" + state);
		// This is the value prevState returns, whatever bDirect is.
		g_prevState = state;
	}

	public void showNotify() {
	}

	void startClet() {
		// Options are loaded first so the stored volume can be checked against the platform
		// setting.
		loadOption();
		szutil.szInitSprite();

		// If platform music is off, the volume is forced to 0. If music is on but the stored
		// volume is 0, it is set to 3. Both cases save the options.
		if (GameInterface.isMusicEnabled() == false) {
			g_option.sound = 0;
			_Sound.szSetVolume(g_option.sound);
			saveOption();
		} else if (g_option.sound == 0) {
			g_option.sound = 3;
			_Sound.szSetVolume(g_option.sound);
			saveOption();
		}

		g_gameState = 8;

		goTitle();
		g_imgLoading[0] = szutil.szLoadResIMG("ui.res", 0);
		g_imgLoading[1] = szutil.szLoadResIMG("ui.res", 1);
		g_menu.temp = 0;
		g_menu.term1 = 0;

	}

}
