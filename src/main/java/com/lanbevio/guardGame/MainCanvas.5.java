package com.lanbevio.guardGame;
import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Image;
import com.lanbevio.guard.MainGame;

public class MainCanvas implements MainGame {

	Hero g_hero = new Hero();
	InfoKey g_menu = new InfoKey();
	Image[] g_imgLoading = new Image[2];
	Image g_imgAnykey;
	SaveSlot[] g_saveslot = new SaveSlot[3];
	Image[] g_imgTitle = new Image[27];
	MySprite g_sprTitle = new MySprite();
	Image Img_BG = new Image();
	Image g_imgArrow1;
	Image g_imgDelete;
	long g_nowtime;
	long g_sndtime;
	int g_gameState;
	int title_count;
	int title_menu;
	Image[] Img_MENU = new Image[19];
	int[] Menu_index = new int[6];
	Image[] Img_SelectHero = new Image[14];
	Image[] Img_Slot = new Image[9];
	boolean SelectSlot_touch1;
	boolean SelectSlot_touch2;
	boolean SelectSlot_touch3;
	boolean SelectSlot_delete1;
	boolean SelectSlot_delete2;
	boolean SelectSlot_delete3;

	void drawSelectSlot() {
		szutil.szDrawImage(this.Img_SelectHero[0], 0, 0, szutil.g_grp.mainscreen);
		int y_sub = 0;
		int y_sub2 = 0;
		int y_sub3 = 0;
		int y_sub4 = 0;
		// On 320-high screens these offsets pull the delete button, hero sprite and text lines up
		// or left so they stay inside the slot frame.
		if (GlobalClass.screen_320) {
			y_sub2 = 15;
			y_sub = 5;
			y_sub3 = 10;
			y_sub4 = 20;
		}
		for (int i = 0; i < 3; i++) {
			// Slot i's left edge is Img_Slot[0].getWidth()/2 + (width + 20) * i - 35, so slots sit
			// 20 px apart. With a 100 px wide frame, slot 1 starts at 50 + 120 - 35 = 135. The
			// other elements in this loop reuse the same step.
			szutil.szDrawImage(this.Img_Slot[0], (this.Img_Slot[0].getWidth() / 2) + ((this.Img_Slot[0].getWidth() + 20) * i) - 35, (szutil.g_dh / 2) - (this.Img_Slot[0].getHeight() / 2), szutil.g_grp.mainscreen);
			if (i == this.g_menu.cursor1) {
				szutil.szDrawImage(this.Img_Slot[5], (this.Img_Slot[0].getWidth() - (this.Img_Slot[5].getWidth() / 2)) + ((this.Img_Slot[0].getWidth() + 20) * i) - 35, (szutil.g_dh / 2) - (this.Img_Slot[5].getHeight() / 2), szutil.g_grp.mainscreen);
				if (this.SelectSlot_touch1 || this.SelectSlot_touch2 || this.SelectSlot_touch3) {
					szutil.szDrawImage(this.Img_Slot[8], (this.Img_Slot[0].getWidth() - (this.Img_Slot[8].getWidth() / 2)) + ((this.Img_Slot[0].getWidth() + 20) * i) - 35, (szutil.g_dh / 2) - (this.Img_Slot[8].getHeight() / 2), szutil.g_grp.mainscreen);
				}
			}
			// A level above 0 marks an occupied slot. Anything else draws the empty-slot image
			// instead.
			if (this.g_saveslot[i].level > 0) {
				if (i == this.g_menu.cursor1) {
					if (this.SelectSlot_delete1 || this.SelectSlot_delete2 || this.SelectSlot_delete3) {
						szutil.szDrawImage(this.Img_Slot[3], (this.Img_Slot[0].getWidth() + this.Img_Slot[3].getWidth()) + ((this.Img_Slot[0].getWidth() + 20) * i) - 35, ((szutil.g_dh / 2) - (this.Img_Slot[0].getHeight() / 2)) + 20 - y_sub, szutil.g_grp.mainscreen);
					} else {
						szutil.szDrawImage(this.Img_Slot[2], (this.Img_Slot[0].getWidth() + this.Img_Slot[2].getWidth()) + ((this.Img_Slot[0].getWidth() + 20) * i) - 35, ((szutil.g_dh / 2) - (this.Img_Slot[0].getHeight() / 2)) + 20 - y_sub, szutil.g_grp.mainscreen);
					}
				}
				szutil.szSetColor(0, 0, 0);
				String sLevel = new StringBuilder(String.valueOf(this.g_saveslot[i].level)).append(" \u7ea7").toString();
				if (this.g_saveslot[i].kind == 0) {
					if (i == this.g_menu.cursor1) {
						// Only the slot under the cursor animates. Its frame counter is kept per
						// slot in hero_frame[i], and the other slots draw a still shadow at frame
						// 0.
						szutil.g_maingame.g_temp.hero_frame[i] = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprLutoCriff, ((this.Img_Slot[0].getWidth() / 2) + 50) + ((this.Img_Slot[0].getWidth() + 20) * i) - 35 - y_sub2, ((szutil.g_dh / 2) - (this.Img_Slot[0].getHeight() / 2)) + 70, 0, 4, szutil.g_maingame.g_temp.hero_frame[i], szutil.g_grp.mainscreen);
					} else
						szutil.szDrawSpriteShadow(szutil.g_maingame.g_sprLutoCriff, ((this.Img_Slot[0].getWidth() / 2) + 50) + ((this.Img_Slot[0].getWidth() + 20) * i) - 35 - y_sub2, ((szutil.g_dh / 2) - (this.Img_Slot[0].getHeight() / 2)) + 70, 0, 4, 0, szutil.g_grp.mainscreen);
					szutil.szDrawString("\u7f57\u7279", this.Img_Slot[0].getWidth() + ((this.Img_Slot[0].getWidth() + 20) * i) - 35, szutil.g_dh / 2, 2, szutil.g_grp.mainscreen);
				} else if (this.g_saveslot[i].kind == 1) {
					if (i == this.g_menu.cursor1) {
						szutil.g_maingame.g_temp.hero_frame[i] = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprPinksPeil, ((this.Img_Slot[0].getWidth() / 2) + 45) + ((this.Img_Slot[0].getWidth() + 25) * i) - 35, ((szutil.g_dh / 2) - (this.Img_Slot[0].getHeight() / 2)) + 70, 0, 4, szutil.g_maingame.g_temp.hero_frame[i], szutil.g_grp.mainscreen);
					} else
						szutil.szDrawSpriteShadow(szutil.g_maingame.g_sprPinksPeil, ((this.Img_Slot[0].getWidth() / 2) + 45) + ((this.Img_Slot[0].getWidth() + 25) * i) - 35, ((szutil.g_dh / 2) - (this.Img_Slot[0].getHeight() / 2)) + 70, 0, 4, 0, szutil.g_grp.mainscreen);
					szutil.szDrawString("\u514b\u91cc\u65af\u8482", this.Img_Slot[0].getWidth() + ((this.Img_Slot[0].getWidth() + 20) * i) - 35, szutil.g_dh / 2, 2, szutil.g_grp.mainscreen);
				}
				szutil.szSetColor(255, 146, 0);
				szutil.szDrawString(sLevel, this.Img_Slot[0].getWidth() + ((this.Img_Slot[0].getWidth() + 20) * i) - 35, (szutil.g_dh / 2) + 30 - y_sub3, 2, szutil.g_grp.mainscreen);
				szutil.szSetColor(10, 86, 245);
				// Map names wider than 65 px are drawn through drawStringRange in a 90 by 14 box,
				// 5 px higher than the single-line case at +60.
				if (szutil.g_theApp.stringWidth(szutil.g_maingame.g_mapName[szutil.g_maingame.getMapNameIndex(this.g_saveslot[i].curMapNo)].name) > 65)
					szutil.g_maingame.drawStringRange(szutil.g_maingame.g_mapName[szutil.g_maingame.getMapNameIndex(this.g_saveslot[i].curMapNo)].name, this.Img_Slot[0].getWidth() + ((this.Img_Slot[0].getWidth() + 20) * i) - 35, (szutil.g_dh / 2) + 55 - y_sub4, 2, 90, 14, szutil.g_grp.mainscreen);
				else {
					szutil.szDrawString(szutil.g_maingame.g_mapName[szutil.g_maingame.getMapNameIndex(this.g_saveslot[i].curMapNo)].name, this.Img_Slot[0].getWidth() + ((this.Img_Slot[0].getWidth() + 20) * i) - 35, (szutil.g_dh / 2) + 60 - y_sub4, 2, szutil.g_grp.mainscreen);
				}
			} else {
				szutil.szDrawImage(this.Img_Slot[1], (this.Img_Slot[0].getWidth() - (this.Img_Slot[1].getWidth() / 2)) + ((this.Img_Slot[0].getWidth() + 20) * i) - 35, (szutil.g_dh / 2) - (this.Img_Slot[1].getHeight() / 2), szutil.g_grp.mainscreen);
			}
		}
		if (!szutil.g_maingame.Touch_Back)
			szutil.szDrawImage(this.Img_Slot[6], szutil.g_dw - this.Img_Slot[6].getWidth() - 5, 5, szutil.g_grp.mainscreen);
		else
			szutil.szDrawImage(this.Img_Slot[7], szutil.g_dw - this.Img_Slot[7].getWidth() - 5, 5, szutil.g_grp.mainscreen);
	}

	void drawStartNotice() {
	}

	/**
	 * title_count runs from 0 to 40 and wraps. Each animation image stays up for two ticks until
	 * the sequence ends after 22, and from 23 to 40 only the background and panel show.
	 */
	void drawTitle() {

		szutil.szDrawImage(this.g_imgTitle[0], 0, 0, szutil.g_grp.mainscreen);

		szutil.szDrawImage(this.g_imgTitle[5], szutil.g_dw / 2 - this.g_imgTitle[5].getWidth() / 2, szutil.g_dh / 2, szutil.g_grp.mainscreen);
		if (this.title_count <= 2) {
			szutil.szDrawImage(this.g_imgTitle[16], szutil.g_dw / 2 - this.g_imgTitle[5].getWidth() / 2 + 4, szutil.g_dh / 2 + this.g_imgTitle[5].getHeight() / 2 - this.g_imgTitle[16].getHeight() / 2 + 6, szutil.g_grp.mainscreen);
		} else if (this.title_count <= 4)
			szutil.szDrawImage(this.g_imgTitle[17], szutil.g_dw / 2 - this.g_imgTitle[5].getWidth() / 2 + this.g_imgTitle[16].getWidth() + 4, szutil.g_dh / 2 + this.g_imgTitle[5].getHeight() / 2 - this.g_imgTitle[17].getHeight() / 2 + 6, szutil.g_grp.mainscreen);
		else if (this.title_count <= 6)
			szutil.szDrawImage(this.g_imgTitle[18], szutil.g_dw / 2 - this.g_imgTitle[5].getWidth() / 2 + this.g_imgTitle[16].getWidth() + this.g_imgTitle[17].getWidth() + 4, szutil.g_dh / 2 + this.g_imgTitle[5].getHeight() / 2 - this.g_imgTitle[18].getHeight() / 2 + 6, szutil.g_grp.mainscreen);
		else if (this.title_count <= 8)
			szutil.szDrawImage(this.g_imgTitle[19], szutil.g_dw / 2 - this.g_imgTitle[5].getWidth() / 2 + this.g_imgTitle[16].getWidth() + this.g_imgTitle[17].getWidth() + this.g_imgTitle[18].getWidth() + 4, szutil.g_dh / 2 + this.g_imgTitle[5].getHeight() / 2 - this.g_imgTitle[19].getHeight() / 2 + 5, szutil.g_grp.mainscreen);
		else if (this.title_count <= 10)
			szutil.szDrawImage(this.g_imgTitle[20], szutil.g_dw / 2 - this.g_imgTitle[5].getWidth() / 2 + this.g_imgTitle[16].getWidth() + this.g_imgTitle[17].getWidth() + this.g_imgTitle[18].getWidth() + this.g_imgTitle[19].getWidth() + 4, szutil.g_dh / 2 + this.g_imgTitle[5].getHeight() / 2 - this.g_imgTitle[20].getHeight() / 2, szutil.g_grp.mainscreen);
		else if (this.title_count <= 12)
			szutil.szDrawImage(this.g_imgTitle[21], szutil.g_dw / 2 - this.g_imgTitle[5].getWidth() / 2 + this.g_imgTitle[16].getWidth() + this.g_imgTitle[17].getWidth() + this.g_imgTitle[18].getWidth() + this.g_imgTitle[19].getWidth() + this.g_imgTitle[20].getWidth() + 4, szutil.g_dh / 2 + this.g_imgTitle[5].getHeight() / 2 - this.g_imgTitle[21].getHeight() / 2, szutil.g_grp.mainscreen);
		else if (this.title_count <= 14)
			szutil.szDrawImage(this.g_imgTitle[22], szutil.g_dw / 2 + 5, szutil.g_dh / 2 - this.g_imgTitle[22].getHeight() / 2 + 12, szutil.g_grp.mainscreen);
		else if (this.title_count <= 16)
			szutil.szDrawImage(this.g_imgTitle[23], szutil.g_dw / 2 + 19, szutil.g_dh / 2 - this.g_imgTitle[23].getHeight() / 2 + 10, szutil.g_grp.mainscreen);
		else if (this.title_count <= 18)
			szutil.szDrawImage(this.g_imgTitle[24], szutil.g_dw / 2 + 25, szutil.g_dh / 2 - this.g_imgTitle[24].getHeight() / 2 - 1, szutil.g_grp.mainscreen);
		else if (this.title_count <= 20)
			szutil.szDrawImage(this.g_imgTitle[25], szutil.g_dw / 2 + 45, szutil.g_dh / 2 - this.g_imgTitle[25].getHeight() / 2 + 1, szutil.g_grp.mainscreen);
		else if (this.title_count <= 22)
			szutil.szDrawImage(this.g_imgTitle[26], szutil.g_dw / 2 + 73, szutil.g_dh / 2 - this.g_imgTitle[26].getHeight() / 2 + 16, szutil.g_grp.mainscreen);

		// blinking "press any key" prompt
		if (this.title_count <= 10) {
			szutil.szDrawImage(this.g_imgAnykey, szutil.g_grp.dw / 2 - this.g_imgAnykey.getWidth() / 2, szutil.g_dh - 40, szutil.g_grp.mainscreen);
		}
		if (this.title_count > 20 && this.title_count <= 30)
			szutil.szDrawImage(this.g_imgAnykey, szutil.g_grp.dw / 2 - this.g_imgAnykey.getWidth() / 2, szutil.g_dh - 40, szutil.g_grp.mainscreen);
		this.title_count += 1;
		if (this.title_count > 40)
			this.title_count = 0;
		// The title music is only retriggered while the state is 10, the value goTitle sets.
		if ((szutil.szAbs((int)(this.g_nowtime - this.g_sndtime)) > 500L) && (this.g_gameState == 10)) {
			_Sound.szPlaySound("title", true, 3);
		}
	}

	public void draw_BG() {

		// Integer division tiles only whole images. A 480 px wide screen with a 100 px tile gets 4
		// columns, which leaves the last 80 px undrawn.
		for (int nind_w = 0; nind_w < szutil.g_dw / this.Img_BG.getWidth(); nind_w++)
			for (int nind_h = 0; nind_h < szutil.g_dh / this.Img_BG.getHeight(); nind_h++)
				szutil.szDrawImage(this.Img_BG, this.Img_BG.getWidth() * nind_w, this.Img_BG.getHeight() * nind_h, szutil.g_grp.mainscreen);
	}

	void goMainMenu() {

		if (this.g_imgAnykey != null) {
			this.g_imgAnykey.Release();
			this.g_imgAnykey = null;
		}
		// Only missing title images are loaded, because goPlay releases the whole set and goTitle
		// may have filled it already.
		for (int i = 0; i < this.g_imgTitle.length; i++) {
			if (this.g_imgTitle[i] == null) {
				this.g_imgTitle[i] = szutil.szCreateImage("TITLE/" + i + ".png");
			}
		}
		// This loads entries 0 to 12. Entries 17 and 18 reuse files 11 and 12, and entries 13 to
		// 16 are left as they were.
		for (int i = 0; i < this.Img_MENU.length - 6; i++) {
			this.Img_MENU[i] = szutil.szCreateImage("MENU/" + i + ".png");
		}
		this.Img_MENU[17] = szutil.szCreateImage("MENU/11.png");
		this.Img_MENU[18] = szutil.szCreateImage("MENU/12.png");
		this.g_hero.Hero_init((byte)0);

		if (this.g_imgArrow1 == null)
			this.g_imgArrow1 = szutil.szCreateImage("arrow1.png");
		if (szutil.g_maingame.g_imgClrPrev == null)
			szutil.g_maingame.g_imgClrPrev = szutil.szLoadResIMG("system.res", 1);
		if (this.g_imgDelete == null)
			this.g_imgDelete = szutil.szLoadResIMG("system.res", 4);
		if (szutil.g_maingame.g_imgSkip == null)
			szutil.g_maingame.g_imgSkip = szutil.szLoadResIMG("system.res", 0);
		if (szutil.g_maingame.g_imgSort == null)
			szutil.g_maingame.g_imgSort = szutil.szLoadResIMG("system.res", 5);
		if (this.g_imgLoading[0] == null)
			this.g_imgLoading[0] = szutil.szLoadResIMG("ui.res", 0);
		if (this.g_imgLoading[1] == null)
			this.g_imgLoading[1] = szutil.szLoadResIMG("ui.res", 1);
		this.g_menu.cursor1 = 0;
		this.g_menu.cursor2 = 0;
		this.g_menu.frame1 = 0;
		_G._CHEAT_ = false;
		this.g_gameState = 11;
		for (int i = 0; i < this.Menu_index.length; i++) {
			this.Menu_index[i] = 0;
		}
		this.title_menu = 0;
		// This overrides the 0 set above, so the menu opens with cursor1 at -1.
		this.g_menu.cursor1 = -1;
		_Sound.szPlaySound("title", true, 0);

		// Data files load after every image and state reset above.
		szutil.g_maingame.loadDataFile();
	}

	/**
	 * drawLoading runs between the heavy steps so the progress screen repaints while the stage
	 * loads.
	 */
	void goPlay() {
		szutil.g_maingame.g_ani.curLoading = 0;
		szutil.szFillRect(0, 0, szutil.g_dw, szutil.g_dh, 0, szutil.g_grp.mainscreen);
		drawLoading(szutil.g_maingame.g_ani.curLoading, true);
		// Saved hero, quest and event state are only read for an occupied slot. A new game keeps
		// the defaults.
		if (this.g_saveslot[szutil.g_maingame.g_game.selectedSlot].level > 0) {
			drawLoading(szutil.g_maingame.g_ani.curLoading, true);
			loadHero();
			szutil.g_maingame.loadQuestState();
			szutil.g_maingame.loadEventState();
		}
		// The title images are freed before the stage loads, and goMainMenu reloads any that are
		// null.
		for (int i = 0; i < this.g_imgTitle.length; i++) {
			if (this.g_imgTitle[i] != null) {
				this.g_imgTitle[i].Release();
				this.g_imgTitle[i] = null;
			}
		}
		szutil.g_maingame.initStage();
		szutil.szLoadSprite(0, szutil.g_maingame.g_sprGui);
		drawLoading(szutil.g_maingame.g_ani.curLoading, true);
		szutil.g_maingame.loadMap();
		drawLoading(szutil.g_maingame.g_ani.curLoading, true);
		// These fixed counts (72 mobs, 76 NPCs, 4 skeletons) have to stay within the sizes of the
		// arrays they index.
		for (int i = 0; i < 72; i++) {
			szutil.g_maingame.g_sprMob[i].Sprite_init(0);
		}
		for (int i = 0; i < 76; i++) {
			szutil.g_maingame.g_sprNpc[i].Sprite_init(0);
		}
		szutil.Memset(szutil.g_maingame.g_iconBuffer, 0, 268);
		for (int i = 0; i < 4; i++) {
			szutil.g_HeeoLutc.g_Skeleton[i].Mob_init(-1);
		}
		// The map sprites come from the event loader when bLoadEvent is set, and from the plain
		// loader otherwise.
		if (!szutil.g_maingame.g_game.bLoadEvent) {
			System.out.println("1111111111111111111111111111111");
			szutil.g_maingame.loadMapSprite();
		} else {
			szutil.g_maingame.loadMapSpriteEvent();
		}
		drawLoading(szutil.g_maingame.g_ani.curLoading, true);
		szutil.g_maingame.loadGui();
		szutil.g_maingame.loadGameImage();
		// State 25 is set before the quest update and the hero ability pass, so both run with the
		// play state already in place.
		this.g_gameState = 25;
		szutil.g_maingame.updateQuestState();
		drawLoading(szutil.g_maingame.g_ani.curLoading, true);
		szutil.g_maingame.applyHeroAbility();
	}

	void goSelectSlot(boolean first) {
		// Slot data must be loaded before the loop below reads level and kind.
		szutil.g_maingame.loadSaveInfo();
		for (int i = 0; i < 3; i++) {
			if (this.g_saveslot[i].level > 0) {
				// Resetting the frame makes each occupied slot's animation start from its first
				// frame.
				szutil.g_maingame.g_temp.hero_frame[i] = 0;
				if (this.g_saveslot[i].kind == 0) {
					// An ani_count of 0 means the sprite is not loaded yet. Each hero sprite is
					// therefore loaded at most once, even when several slots use the same kind.
					if (szutil.g_maingame.g_sprLutoCriff.ani_count == 0) {
						szutil.szLoadSprite(110, szutil.g_maingame.g_sprLutoCriff);
					}
				} else if ((this.g_saveslot[i].kind == 1) && (szutil.g_maingame.g_sprPinksPeil.ani_count == 0)) {
					szutil.szLoadSprite(140, szutil.g_maingame.g_sprPinksPeil);
				}
			}
		}
		for (int i = 0; i < this.Img_Slot.length; i++) {
			this.Img_Slot[i] = szutil.szCreateImage("SLOT/" + i + ".png");
		}
		this.Img_SelectHero[0] = szutil.szCreateImage("SelectHero/0.png");

		this.g_gameState = 17;
		this.g_menu.cursor1 = 0;
	}

	/**
	 * Unlike goMainMenu, this reloads every title image without checking for null, and it sets
	 * state 10, which drawTitle's sound check relies on.
	 */
	void goTitle() {
		this.g_menu.depth = 0;
		this.g_menu.cursor1 = 0;
		szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSub);
		for (int i = 0; i < this.g_imgTitle.length; i++) {
			this.g_imgTitle[i] = szutil.szCreateImage("TITLE/" + i + ".png");
		}
		szutil.szLoadSprite(53, this.g_sprTitle);
		this.g_imgAnykey = szutil.szCreateImage("anykey.png");
		this.g_gameState = 10;
		_Sound.szPlaySound("title", true, 0);
	}
}
