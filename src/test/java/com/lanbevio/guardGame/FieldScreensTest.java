package com.lanbevio.guardGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

	@Test
	public void shopListsItsGoodsAndCloses() {
		Device d = new Device().newGame(0);
		szutil.g_maingame.goShop(0);
		d.until(23, 5, false);
		assertTrue(szutil.g_maingame.g_temp.shopItem[0].bExist);
		d.tap(380, 18).until(25, 40, false);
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

	@Test
	public void deathShowsGameOver() {
		Device d = new Device().newGame(0);
		MainCanvas.g_MainCanvas.g_hero.hp = 0;
		d.until(33, 60, false);
	}
}
