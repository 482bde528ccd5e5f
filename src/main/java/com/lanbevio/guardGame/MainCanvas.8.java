package com.lanbevio.guardGame;
import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Image;
import com.lanbevio.guard.MainGame;

public class MainCanvas implements MainGame {

	int g_gameState;

	TouchInfo g_touchinfo = new TouchInfo();

	InfoKey g_menu = new InfoKey();

	DialogMsg g_message = new DialogMsg();

	Option g_option = new Option();

	Image Img_MENU[] = new Image[19];

	// Main Menu
	boolean Menu_touch;
	boolean Music_touch;
	boolean Helmet_touch;
	boolean Sound_touch;
	boolean Vib_touch;
	int Speed_x;
	int Music_x;
	float scale = 2;
	int count = 0;

	int title_menu;
	int Option;
	int[] Menu_index = new int[6];

	// help
	Image Img_help[] = new Image[23];

	// Option
	Image Img_OPTION[] = new Image[12];

	// Select Hero
	int Selecthero_depth;

	public Touch touch;

	void handleTouchReleasedSelectHero(int touch_x, int touch_y) {

	}

	void handleTouchRegist(int touch_x, int touch_y) {
		int cx2 = szutil.g_grp.hw;
		int cy2 = szutil.g_grp.hh - 68;
		int keyy = 99;

		// Two-tap confirm: the first tap on Y or N only moves cursor1 to it, and a second tap on
		// the button already selected confirms through handleRegist(-5).
		if (g_menu.depth == 0 || (g_menu.depth == 1 && g_menu.view == 1)) { // OK,
			// Cancel버튼
			int code = -1;

			if (szutil.szPtInTouch(touch_x, touch_y, cx2 - 69, cy2 + 10 + keyy + 4,
					64, 19)) {
				code = 0; // Y
			} else if (szutil.szPtInTouch(touch_x, touch_y, cx2 - 69 + 79, cy2
					+ 10 + keyy + 4, 64, 19)) {
				code = 1; // N
			}

			if (code != -1) {
				if (g_menu.cursor1 == code) {
					handleRegist(-5);
				} else {
					g_menu.cursor1 = code;
				}
			}

		} else if (g_menu.depth == 1 && g_menu.view == 0) {

			if (szutil.szPtInTouch(touch_x, touch_y, cx2 - 50, cy2 + 10
					+ keyy + 7, 100, 20)) {
				g_menu.view = 1;
			}

		}
	}

	void handleTouchMsg(int touch_x, int touch_y) {
		int code = -1;
		int h = szutil.g_grp.hh;
		int hw = szutil.g_grp.hw;

		// A yes/no dialog uses the same two-tap rule as registration, while a dialog with one OK
		// button confirms on the first tap inside its box.
		if (g_message.type) { // yes or no

			if (szutil.szPtInTouch(touch_x, touch_y, hw - 69, h + 26, 61, 40)) {
				code = 0;
			} else if (szutil.szPtInTouch(touch_x, touch_y, hw - 69 + 79, h
					+ 26, 61, 40)) {
				code = 1;
			}

			if (code != -1) {
				if (code == g_message.cursor) {
					szutil.g_maingame.handleMsg(-5);
				} else {
					g_message.cursor = (short) code;
				}
			}
		} else {
			// ok
			if (szutil.szPtInTouch(touch_x, touch_y, hw - 29, h + 26, 60, 22)) {
				szutil.g_maingame.handleMsg(-5);
			}
		}
	}

	void handleTouchMainmenu(int touch_x, int touch_y) {
		int adjust_x = 0;
		int adjust_y = 0;
		// While a menu entry is already selected (cursor1 other than -1), further presses are
		// ignored until the release handler clears the selection.
		if (g_menu.cursor1 != -1) {
			return;
		}
		// Presses count only once title_menu reaches 8; the release handler waits until 21.
		if (title_menu < 8) {
			return;
		}
		if (GlobalClass.screen_320) {
			adjust_x = 20;
			adjust_y = 4;
		}
		if (szutil.szPtInTouch(touch_x, touch_y, (Img_MENU[1].getWidth() - 6),
				(szutil.g_dh - Img_MENU[1].getHeight() * 3 / 2),
				Img_MENU[1].getWidth(),
				Img_MENU[1].getHeight())) {
			// Each hit sets the selection, restarts the scale and count animation at 2 and 0, and
			// marks the matching Menu_index slot.
			g_menu.cursor1 = 2;
			scale = 2;
			count = 0;
			Menu_index[2] = 1;
		} else if (szutil.szPtInTouch(touch_x, touch_y,
				(szutil.g_dw / 4 + 22), (szutil.g_dh
						- Img_MENU[2].getHeight() * 2 - 4),
				Img_MENU[1].getWidth(),
				Img_MENU[1].getHeight())) {
			g_menu.cursor1 = 1;
			scale = 2;
			count = 0;
			Menu_index[1] = 1;
		} else if (szutil
				.szPtInTouch(touch_x, touch_y, (szutil.g_dw / 2
						- Img_MENU[1].getWidth() / 2 + 1),
						(szutil.g_dh - Img_MENU[1].getHeight() * 2 - 10),
						Img_MENU[1].getWidth(), Img_MENU[1].getHeight())) {
			g_menu.cursor1 = 0;
			scale = 2;
			count = 0;
			Menu_index[0] = 1;
		} else if (szutil.szPtInTouch(touch_x, touch_y,
				(szutil.g_dw / 2 + Img_MENU[1].getWidth() - 1 - adjust_x),
				(szutil.g_dh - Img_MENU[4].getHeight() * 2 - 30 + adjust_y),
				Img_MENU[4].getWidth(), Img_MENU[1].getHeight())) {
			g_menu.cursor1 = 3;
			scale = 2;
			count = 0;
			Menu_index[3] = 1;
		} else if (szutil
				.szPtInTouch(touch_x, touch_y, (szutil.g_dw
						- Img_MENU[5].getWidth() * 3 / 2 - 8),
						(szutil.g_dh - Img_MENU[5].getHeight() * 3 - 10),
						Img_MENU[1].getWidth(), Img_MENU[1].getHeight())) {
			g_menu.cursor1 = 4;
			scale = 2;
			count = 0;
			Menu_index[4] = 1;
		} else if (szutil.szPtInTouch(touch_x, touch_y,
				(szutil.g_dw - Img_MENU[17].getWidth() - 10),
				(szutil.g_dh - Img_MENU[17].getHeight() - 10),
				(Img_MENU[17].getWidth() + 10),
				(Img_MENU[17].getHeight() + 10))) {
			// 도움말 이미지 로드
			for (int i = 0; i < Img_help.length; i++) {
				// Loads help/0.png through help/22.png, one per Img_help slot, before switching to
				// the help state.
				Img_help[i] = szutil.szCreateImage("help/" + i + ".png");
			}

			g_gameState = 57;

			g_menu.cursor2 = 0;
			g_menu.depth = 0;
		}
	}

	/**
	 * The hit boxes here must stay identical to those in handleTouchMainmenu, or a press on an
	 * entry would be cancelled by its own release.
	 */
	void handleTouchReleaseMainmenu(int touch_x, int touch_y) {
		int adjust_x = 0;
		int adjust_y = 0;
		if (title_menu < 21)
			return;

		if (GlobalClass.screen_320) {
			adjust_x = 20;
			adjust_y = 4;
		}
		if (szutil.szPtInTouch(touch_x, touch_y, (Img_MENU[1].getWidth() - 6),
				(szutil.g_dh - Img_MENU[1].getHeight() * 3 / 2),
				Img_MENU[1].getWidth(), Img_MENU[1].getHeight())) {
			Menu_touch = true;
		} else if (szutil.szPtInTouch(touch_x, touch_y,
				(szutil.g_dw / 4 + 22), (szutil.g_dh
						- Img_MENU[2].getHeight() * 2 - 4),
				Img_MENU[1].getWidth(), Img_MENU[1].getHeight())) {
			Menu_touch = true;
		} else if (szutil
				.szPtInTouch(touch_x, touch_y, (szutil.g_dw / 2
						- Img_MENU[1].getWidth() / 2 + 1), (szutil.g_dh
						- Img_MENU[1].getHeight() * 2 - 10), Img_MENU[1]
						.getWidth(), Img_MENU[1].getHeight())) {
			Menu_touch = true;
		} else if (szutil.szPtInTouch(touch_x, touch_y,
				(szutil.g_dw / 2 + Img_MENU[1].getWidth() - 1 - adjust_x),
				(szutil.g_dh - Img_MENU[4].getHeight() * 2 - 30 + adjust_y),
				Img_MENU[4].getWidth(), Img_MENU[1].getHeight())) {
			Menu_touch = true;
		} else if (szutil
				.szPtInTouch(touch_x, touch_y, (szutil.g_dw
						- Img_MENU[5].getWidth() * 3 / 2 - 8),
						(szutil.g_dh - Img_MENU[5].getHeight() * 3 - 10),
						Img_MENU[1].getWidth(), Img_MENU[1].getHeight())) {
			Menu_touch = true;
		} else {
			// A release outside every entry drops the pending selection, so cursor1 goes back to
			// -1 and presses are accepted again.
			for (int i = 0; i < Menu_index.length; i++) {
				Menu_index[i] = 0;
			}
			g_menu.cursor1 = -1;
		}
	}

	/**
	 * Snaps a dragged slider to one of five steps, each half of Img_OPTION[7] wide. With that
	 * image 40 wide, x 0 to 20 gives step 0 at x 0, 21 to 40 gives step 1 at x 25, 41 to 60 step 2
	 * at x 45, and 61 to 80 step 3 at x 65.
	 */
	void handleTouchReleaseConfig(int touch_x, int touch_y) {
		if (Option == 1) {
			if (Helmet_touch) {
				Helmet_touch = false;
			}

		}
		if (Music_touch) {
			Music_touch = false;
			// A position past five halves of the knob width matches no band, so sound and Music_x
			// keep their old values, yet the volume is still reapplied below.
			if ((Music_x >= 0) && (Music_x <= Img_OPTION[7].getWidth() / 2)) {
				g_option.sound = 0;
				Music_x = 0;
			} else if ((Music_x > Img_OPTION[7].getWidth() / 2)
					&& (Music_x <= Img_OPTION[7].getWidth())) {
				g_option.sound = 1;
				Music_x = Img_OPTION[7].getWidth() / 2 + 5;
			} else if ((Music_x > Img_OPTION[7].getWidth())
					&& (Music_x <= Img_OPTION[7].getWidth() * 3 / 2)) {
				g_option.sound = 2;
				Music_x = Img_OPTION[7].getWidth() + 5;
			} else if ((Music_x > Img_OPTION[7].getWidth() * 3 / 2)
					&& (Music_x <= Img_OPTION[7].getWidth() * 2)) {
				g_option.sound = 3;
				Music_x = Img_OPTION[7].getWidth() * 3 / 2 + 5;
			} else if ((Music_x > Img_OPTION[7].getWidth() * 2)
					&& (Music_x <= Img_OPTION[7].getWidth() * 5 / 2)) {
				g_option.sound = 4;
				// The last step is placed by the track width of Img_OPTION[6] rather than by a
				// multiple of the knob width.
				Music_x = Img_OPTION[6].getWidth() - Img_OPTION[7].getWidth()
						+ 9;
			}
			_Sound.szSetVolume(g_option.sound);

		} else if (Sound_touch) {
			if ((Speed_x >= 0) && (Speed_x <= Img_OPTION[7].getWidth() / 2)) {
				g_option.speed = 0;
				Speed_x = 0;
			} else if ((Speed_x > Img_OPTION[7].getWidth() / 2)
					&& (Speed_x <= Img_OPTION[7].getWidth())) {
				g_option.speed = 1;
				Speed_x = Img_OPTION[7].getWidth() / 2 + 5;
			} else if ((Speed_x > Img_OPTION[7].getWidth())
					&& (Speed_x <= Img_OPTION[7].getWidth() * 3 / 2)) {
				g_option.speed = 2;
				Speed_x = Img_OPTION[7].getWidth() + 5;
			} else if ((Speed_x > Img_OPTION[7].getWidth() * 3 / 2)
					&& (Speed_x <= Img_OPTION[7].getWidth() * 2)) {
				g_option.speed = 3;
				Speed_x = Img_OPTION[7].getWidth() * 3 / 2 + 5;
			} else if ((Speed_x > Img_OPTION[7].getWidth() * 2)
					&& (Speed_x <= Img_OPTION[7].getWidth() * 5 / 2)) {
				g_option.speed = 4;
				Speed_x = Img_OPTION[6].getWidth() - Img_OPTION[7].getWidth()
						+ 9;
			}
			Sound_touch = false;

		} else if (Vib_touch) {
			Vib_touch = false;
		}

		// The back button fires only if Touch_Back was set by the press and the release also falls
		// inside its enlarged box, three times the icon size.
		if (szutil.g_maingame.Touch_Back) {
			if (szutil.szPtInTouch(
					touch_x,
					touch_y,
					(szutil.g_grp.hw + Img_OPTION[0].getWidth() / 2 - 3 - Img_OPTION[10]
							.getWidth() * 2),
					(szutil.g_grp.hh / 2 - Img_OPTION[0].getHeight()),
					(Img_OPTION[10].getWidth() * 3),
					Img_OPTION[10].getHeight() * 3)) {
				handleConfig(-7, Option);
			}
		}
		// Cleared on every release, so a back press never carries over to a later touch.
		szutil.g_maingame.Touch_Back = false;
	}

	/**
	 * Routes a release by game state; states not listed only get the key release below.
	 */
	void handleTouchReleased(int touch_x, int touch_y) {
		switch (g_gameState) {
		case 0: {
			szutil.g_maingame.handleTouchReleaseS_InfoStatus(touch_x,
					touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		}
		case 1: {
			szutil.g_maingame
					.handleTouchReleaseS_InfoEquip(touch_x, touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		}
		case 2: {
			szutil.g_maingame.handleTouchReleaseS_InfoInven(touch_x, touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		}
		case 3: {
			szutil.g_maingame
					.handleTouchReleaseS_InfoSkill(touch_x, touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		}
		case 4: {
			szutil.g_maingame
					.handleTouchReleaseS_InfoQuest(touch_x, touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		}
		case 5: {
			szutil.g_maingame.handleTouchReleaseS_InfoSystem(touch_x,
					touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		}
		case 11: {
			handleTouchReleaseMainmenu(touch_x, touch_y);
			break;
		}
		case 14:
			szutil.g_maingame.handleReleaseSHelp(touch_x, touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		case 15: {
			handleTouchReleaseConfig(touch_x, touch_y);
			break;
		}
		case 16: {
			handleTouchReleasedSelectHero(touch_x, touch_y);
			if (Selecthero_depth == 0) {
				szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			}
			break;
		}
		case 17: {
			handleTouchReleasedSelectSlot(touch_x, touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		}
		case 22:
			szutil.g_maingame
					.handleTouchReleaseS_LearnSkill(touch_x, touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		case 23:
			szutil.g_maingame.handleTouchReleaseS_InfoShop(touch_x, touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		case 25: {
			touch.TouchRelease(touch_x, touch_y);
			break;
		}
		case 27:
			szutil.g_maingame.TouchReleaseS_WORLDMAP(touch_x, touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		case 28: {
			szutil.g_maingame.handleTouchReleaseS_EVENT(touch_x, touch_y);

			// A script step with command 11 also forwards the release to touch, matching the press
			// side.
			if (szutil.g_maingame.g_script[szutil.g_maingame.g_nCurScript].command == 11) {
				touch.TouchRelease(touch_x, touch_y);
			}
			break;
		}
		case 30: {
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		}
		case 32: {
			szutil.g_maingame
					.handleTouchReleaseS_INFOMENU(touch_x, touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		}
		case 57:
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		case 71:
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		case 76: {
			szutil.g_maingame.handleTouchReleasedBilling(touch_x, touch_y);
			break;
		}
		}

		// Every release, in any state, also ends as a release of key -5, so touch behaves like the
		// confirm key being let go.
		handleKeyReleased(-5);
	}

	/**
	 * Routes a press by game state, after recording where it happened.
	 */
	void handleTouchPressed(int touch_x, int touch_y) {
		g_touchinfo.touch_x = touch_x;
		g_touchinfo.touch_y = touch_y;

		// Position and g_pressTouch are set before the state check, so they are updated even in
		// states that ignore the press.
		szutil.g_maingame.g_pressTouch[0] = 3;

		// 일부 상태와 결제 진행 중에는 터치를 처리하지 않음
		if ((g_gameState != 37) && (g_gameState != 49)
				&& (g_gameState != 51) && (g_gameState != 53)
				&& (szutil.g_maingame.g_payment.state == 0)
				&& (g_gameState != 61)
				&& (g_gameState != 63)
				&& (g_gameState != 38)) {

			switch (g_gameState) {
			case 0: {
				szutil.g_maingame.handleTouchInfoStatus(touch_x, touch_y);
				break;
			}
			case 1: {
				szutil.g_maingame.handleTouchInfoEquip(touch_x, touch_y);
				break;
			}
			case 2: {
				szutil.g_maingame.handleTouchInfoInven(touch_x, touch_y);
				break;
			}
			case 3: {
				szutil.g_maingame.handleTouchInfoSkill(touch_x, touch_y);
				break;
			}
			case 4: {
				szutil.g_maingame.handleTouchInfoQuest(touch_x, touch_y);
				break;
			}
			case 5: {
				szutil.g_maingame.handleTouchInfoSystem(touch_x, touch_y);
				break;
			}
			case 6:
			case 7: {
				// These states treat any tap anywhere as pressing key -5.
				handleKeyPressed(-5);
				break;
			}
			case 10: {
				handleKeyPressed(-5);
				break;
			}
			case 11: {
				handleTouchMainmenu(touch_x, touch_y);
				break;
			}
			case 12: {
				szutil.g_maingame.handleTouchPrologue(touch_x, touch_y);
				break;
			}
			case 14:
				szutil.g_maingame.handleTouchHelp(touch_x, touch_y);
				szutil.g_maingame.Touch_PressedBack(touch_x, touch_y);
				break;
			case 15: {
				handleTouchConfig(touch_x, touch_y, 0);
				break;
			}
			case 16: {
				handleTouchSelectHero(touch_x, touch_y);
				// The back button is only active at the first hero selection depth; the release
				// side checks the same condition.
				if (Selecthero_depth == 0) {
					szutil.g_maingame.Touch_PressedBack(touch_x, touch_y);
				}
				break;
			}
			case 17: {
				handleTouchSelectSlot(touch_x, touch_y);
				szutil.g_maingame.Touch_PressedBack(touch_x, touch_y);
				break;
			}
			case 22:
				szutil.g_maingame.handleTouchLearnSkill(touch_x, touch_y);
				szutil.g_maingame.Touch_PressedBack(touch_x, touch_y);
				break;
			case 23: {
				szutil.g_maingame.handleTouchShop(touch_x, touch_y);
				szutil.g_maingame.Touch_PressedBack(touch_x, touch_y);
				break;
			}
			case 25: {
				szutil.g_maingame.handleTouchPlay(touch_x, touch_y);
				touch.TouchPress(touch_x, touch_y);
				break;
			}
			case 26: {
				handleTouchMsg(touch_x, touch_y);
				break;
			}
			case 27: {
				szutil.g_maingame.handleTouchWorldMap(touch_x, touch_y);
				szutil.g_maingame.Touch_PressedBack(touch_x, touch_y);
				break;
			}
			case 28: {
				szutil.g_maingame.handleTouchEvent(touch_x, touch_y);
				if (szutil.g_maingame.g_script[szutil.g_maingame.g_nCurScript].command == 11) {
					touch.TouchPress(touch_x, touch_y);
				}
				break;
			}
			case 30:
				szutil.g_maingame.handleTouchQuest(touch_x, touch_y);
				break;
			case 32: {
				szutil.g_maingame.handleTouchInfoMenu(touch_x, touch_y);
				szutil.g_maingame.Touch_PressedBack(touch_x, touch_y);
				break;
			}
			case 33: {
				szutil.g_maingame.handleTouchGameOver(touch_x, touch_y);
				break;
			}
			case 40: {
				handleTouchRegist(touch_x, touch_y);
				break;
			}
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
			case 59: {
				handleTouchGameData(touch_x, touch_y);
				break;
			}
			case 57:
				szutil.g_maingame.handleTouchHelpCall(touch_x, touch_y);
				szutil.g_maingame.Touch_PressedBack(touch_x, touch_y);
				break;
			case 58: {
				handleKeyPressed(-5);
				break;
			}
			case 65:
			case 66: {
				handleTouchSelectFree(touch_x, touch_y);
				break;
			}
			case 71: {
				szutil.g_maingame.handleTouchReturnVillage(touch_x, touch_y);
				break;
			}
			case 72: {
				szutil.g_maingame.handleTouchEnding(touch_x, touch_y);
				break;
			}
			case 74: {
				// The confirm button responds only after scroll has reached 60.
				if (g_menu.scroll >= 60) {
					if (szutil.szPtInTouch(touch_x, touch_y,
							(szutil.g_grp.hw - 20), (szutil.g_grp.hh + 29), 40, 20)) {
						handleKeyPressed(-5);
					}
				}
				break;
			}
			case 75: {
				handleTouchSelectHard(touch_x, touch_y);
				break;
			}
			case 76: {
				szutil.g_maingame.handleTouchBilling(touch_x, touch_y);

				break;
			}
			}
		}
	}

}
