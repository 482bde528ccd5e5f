/*
 * Saves through the info menu's system tab, then closes and relaunches to check what a slot
 * restores, what deleting it clears, and how mobs are kept across maps. Device.close ends the
 * activities but keeps files and preferences, so slots(d) continues from the same storage.
 */
package com.lanbevio.guardGame;

import static com.lanbevio.guardGame.Device.hero;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;
import com.lanbevio.guard.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Saving from the system tab, continuing after a restart, and deleting a save slot. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavesTest {

	@After
	public void unpaid() {
		GameInterface.setPaid(false);
	}

	/** Saves through the info menu's system tab. */
	static void save(Device d) {
		d.tap(265, 15).until(0, 40, false).tap(275, 12).until(5, 40, false).frames(5);
		// The tap at 200,85 saves, and the message that follows is confirmed at 200,156.
		d.tap(200, 85).until(26, 10, false).tap(200, 156).until(5, 10, false).frames(5);
		for (int i = 0; i < 3 && d.state() != 25; i++) // the first tap after the message only lands
			d.tap(380, 18).frames(5);
		d.until(25, 40, false);
	}

	/** From the launcher to the save-slot screen. */
	static Device slots(Device d) {
		// The menu (state 11) must come within 5 frames of the title tap; 30 frames pass before
		// the slot screen is opened.
		d.launch().until(10, 200, false).tap(200, 120).until(11, 5, false).frames(30);
		return d.tap(200, 194).until(17, 40, false);
	}

	@Test
	public void aSaveContinuesAfterARestart() {
		Device d = new Device().newGame(0).travel(1002, 300, 200);
		maingame g = szutil.g_maingame;
		hero().gold = 1234;
		hero().nQuest.deadCount = 2;
		g.doInputInventory(185, 3);
		// These values are taken before saving, to compare with what the slot restores.
		int x = hero().x, y = hero().y, level = hero().level, items = WorldTest.bagCount();
		boolean quest = g.g_quest[g.getQuestIndex(1)].state == 3;
		save(d);
		d.close();
		// The tap on slot 0 passes through state 41 and plays on to field play, tapping through
		// any text.
		slots(d).tap(60, 120).until(41, 10, false).until(25, 300, true);
		assertEquals(1002, g.g_game.mapNo);
		g = szutil.g_maingame;
		assertEquals(x, hero().x);
		assertEquals(y, hero().y);
		assertEquals(level, hero().level);
		assertEquals(1234, hero().gold);
		assertEquals("quest progress", 2, hero().nQuest.deadCount);
		assertEquals(items, WorldTest.bagCount());
		assertEquals(quest, g.g_quest[g.getQuestIndex(1)].state == 3);
	}

	@Test
	public void deletingASlotClearsItsSaveAndItsVip() {
		GameInterface.setPaid(true);
		Device d = new Device().newGame(0);
		PurchasesTest.recharge(d, 2);
		assertEquals(1, MainActivity.billing[3]);
		save(d);
		d.close();
		// Two press and release pairs on slot 0 at 90,60 open a message. The taps at 132,148 and
		// 200,156 then confirm, back on the slot screen (17).
		slots(d).press(90, 60).release(90, 60).press(90, 60).release(90, 60).until(26, 10, false);
		d.tap(132, 148).tap(132, 148).until(26, 10, false).tap(200, 156).until(17, 10, false);
		// A kind and level that sum to 0 mark the slot as empty.
		assertEquals(0, MainCanvas.g_MainCanvas.g_saveslot[0].kind + MainCanvas.g_MainCanvas.g_saveslot[0].level);
		d.restart().until(10, 200, false);
		assertEquals("the slot's VIP stays gone", 0, MainActivity.billing[3]);
		// Deletion also clears guard_key3 in the preferences, so the VIP does not return.
		assertEquals(0, PurchasesTest.guardKey(3));
	}

	@Test
	public void aFieldKeepsItsMobsWhenTheHeroComesStraightBack() {
		Device d = new Device().newGame(0).travel(1002, 320, 240);
		maingame g = szutil.g_maingame;
		// alive(d, 0) gives a living mob's index, and m ^ 1 is its neighbour in the pair, e.g. 4
		// and 5.
		int m = WorldTest.alive(d, 0);
		WorldTest.kill(d, m);
		int state = g.g_mob[m].state, x = g.g_mob[m ^ 1].x, y = g.g_mob[m ^ 1].y;
		// Device.load calls doSaveMobInfo(0) before each map change, so going to 1901 and straight
		// back must restore the dead mob's state and its neighbour's position.
		d.travel(1901, 576, 240).travel(1002, 64, 240);
		assertEquals("the killed mob is not back", state, g.g_mob[m].state);
		assertEquals(x, g.g_mob[m ^ 1].x);
		assertEquals(y, g.g_mob[m ^ 1].y);
	}
}
