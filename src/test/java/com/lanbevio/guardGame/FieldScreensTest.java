package com.lanbevio.guardGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The screens that open over field play, each left again by its back button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FieldScreensTest {

	@Test
	public void worldMapButtonOpensTheMap() {
		Device d = new Device().newGame(0);
		d.tap(330, 20).until(27, 40, false).tap(380, 18).until(25, 40, false);
	}

	/** The buttons and lists of the info tabs, each tapped where it is drawn. */
	@Test
	public void infoTabControlsEachDoTheirOwnJob() {
		Device d = new Device().newGame(0);
		maingame g = szutil.g_maingame;
		Hero h = Device.hero();
		d.tap(265, 15).until(0, 40, false).tap(75, 12).until(1, 40, false).frames(30);
		// equip tab: the left button takes the chosen slot's item off, the right one asks to discard it
		int slot = g.g_info.cursor2;
		d.tap(290, 228).frames(20);
		assertEquals(0, h.equipment[slot].equiped);
		d.tap(380, 228).until(26, 20, false);
		assertEquals(3, MainCanvas.g_MainCanvas.g_message.msgId);
		d.tap(240, 166).tap(240, 166).until(1, 20, false);
		// inventory: the left button takes the gloves in slot 2 off, the right one discards them
		d.tap(125, 12).until(2, 40, false).tap(94, 80).frames(10).tap(292, 228).frames(20);
		assertTrue(h.inven[0].cnt[2] > 0 && !h.inven[0].equiped[2]);
		d.tap(94, 80).frames(10).tap(378, 228).until(26, 20, false).tap(160, 166).tap(160, 166).frames(20);
		assertEquals(0, h.inven[0].cnt[2]);
		// skill tab: the second and third rows are chosen by a tap, and the list scrolls
		d.tap(175, 12).until(3, 40, false).tap(70, 120).frames(5);
		assertEquals(1, g.SkillChoice);
		d.tap(70, 162).frames(5);
		assertEquals(2, g.SkillChoice);
		d.press(154, 64).move(154, 150).frame().release(154, 150).frames(5);
		assertTrue(g.SkillMove_Y > 0);
	}

	@Test
	public void rechargeButtonOpensTheRechargeMenu() {
		Device d = new Device().newGame(0);
		d.tap(140, 225).until(76, 10, false).frames(10).tap(380, 18).until(25, 40, false);
	}

	@Test
	public void backAsksBeforeLeavingAndNoStays() {
		Device d = new Device().newGame(0);
		d.back().until(26, 5, false);
		d.tap(240, 166).tap(240, 166).until(25, 10, false);
		d.back().until(26, 5, false).tap(160, 166).until(11, 60, false);
	}

	/** In the open shop, taps the tab at x, the strip's first cell twice and yes, up to the message. */
	static void buyFirstItemOfTab(Device d, int tabX) {
		d.until(23, 5, false).tap(tabX, 183).frames(5).tap(46, 216).frames(5).tap(46, 216).frames(5);
		d.tap(160, 166).until(26, 5, false);
	}

	/** A tab's first item sits in the strip's first cell: two taps on it and a yes buy it. */
	@Test
	public void shopSellsTheFirstItemOfATabAndCloses() {
		Device d = new Device().newGame(0);
		maingame g = szutil.g_maingame;
		Hero h = Device.hero();
		h.gold = 1000;
		g.goShop(0);
		buyFirstItemOfTab(d, 205);
		assertEquals(1, g.getExistItemCount(183));
		assertEquals(1000 - g.g_item[183].buyPrice, h.gold);
		d.tap(200, 156).until(23, 20, false).frames(5).tap(380, 18).until(25, 40, false);
	}

	/** The dark merchant's accessory entry swaps itself for one of the ten accessories. */
	@Test
	public void darkMerchantSellsARandomAccessoryForItsEntry() {
		Device d = new Device().newGame(0);
		maingame g = szutil.g_maingame;
		Hero h = Device.hero();
		h.gold = 30000;
		g.goShop(1);
		buyFirstItemOfTab(d, 121);
		assertEquals(0, h.gold);
		int bought = 0;
		for (int id = 70; id <= 79; id++)
			bought += g.getExistItemCount(id);
		assertEquals(1, bought);
	}

	@Test
	public void learnSkillOpensAndCloses() {
		Device d = new Device().newGame(0);
		szutil.g_maingame.goLearnSkill(0);
		d.until(22, 5, false).tap(380, 18).until(25, 40, false);
	}

	@Test
	public void returnToVillageTakesTheHeroThere() {
		Device d = new Device().newGame(0);
		maingame g = szutil.g_maingame;
		g.doInputInventory(183, 1);
		g.pMC.g_hero.bPassMap_all[g.getMapNameIndex(1901)] = true; // visited before
		g.goReturnVillage();
		d.until(71, 5, false).tap(200, 47).until(26, 5, false).tap(160, 166).until(25, 300, false);
		assertEquals(1901, g.g_game.mapNo);
	}

	@Test
	public void questDialogHandsOnTheQuest() {
		Device d = new Device().newGame(0);
		maingame g = szutil.g_maingame;
		g.goQuest(1);
		d.until(30, 5, false);
		for (int i = 0; i < 20 && g.g_info.depth == 0; i++)
			d.tap(200, 120).frames(5);
		d.tap(205, 225).until(26, 20, false).tap(200, 156).until(25, 20, false);
		assertEquals(3, g.g_quest[g.getQuestIndex(2)].state);
	}

	/**
	 * A hand-in's reward shows its item at once, even when the bag was left before its own detail
	 * came up; once main quest 1 is handed in, its list slot holds -1 and the quest tab still opens.
	 */
	@Test
	public void handInShowsItsRewardAndTheQuestTabOutlivesMainQuestOne() {
		Device d = new Device().newGame(0);
		maingame g = szutil.g_maingame;
		Hero h = Device.hero();
		d.tap(265, 15).until(0, 40, false).tap(125, 12).until(2, 40, false).frames(3);
		d.tap(94, 80).frame().tap(380, 18).until(25, 40, false);
		while (h.level < 8) {
			h.expr = h.maxexpr;
			g.doLevelUp();
		}
		d.frames(40);
		g.goQuest(0);
		d.frames(5).tap(200, 120).frames(5).tap(200, 120).frames(5);
		d.tap(122, 172).frame();
		assertTrue("the reward's dark panel", Color.red(d.screen.getPixel(400, 300)) < 100);
		d.tap(205, 225).frames(5).tap(205, 225).until(26, 20, false);
		d.tap(200, 156).until(25, 200, true);
		assertEquals(-1, h.questingId[0]);
		d.tap(265, 15).until(0, 40, false).tap(225, 12).until(4, 40, false).frames(5).tap(300, 180).frames(5);
	}

	@Test
	public void deathShowsGameOver() {
		Device d = new Device().newGame(0);
		MainCanvas.g_MainCanvas.g_hero.hp = 0;
		d.until(33, 60, false);
	}
}
