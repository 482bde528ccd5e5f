/*
 * Checks the game's data tables and event scripts against each other by driving the app on a
 * Robolectric Device, then reading maingame's tables directly. Each test first brings the app to
 * where szutil.g_maingame is set: a new game in field play, or past the title screen.
 */
package com.lanbevio.guardGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataTablesTest {

	@Test
	public void everyEventScriptPlaysToItsEnd() {
		// newGame(0) returns in field play (state 25) in village 1904, so every event below starts
		// from the same place.
		Device d = new Device().newGame(0);
		maingame g = szutil.g_maingame;
		Set<String> tracks = new HashSet<>();
		// Each of the 24 events is set as current and started with goEvent; the event state 28
		// must come within 5 frames.
		for (int e = 0; e < 24; e++) {
			g.g_nCurEvent = e;
			g.goEvent();
			d.until(28, 5, false);
			for (int i = 0; i < 3000 && d.state() == 28; i++) {
				// When the current script line's command is 1, handleEvent(-5) is fed before the
				// frame. The 3000-frame cap turns a stuck script into a failed assertion instead
				// of a hang.
				if (g.g_script[g.g_nCurScript].command == 1)
					g.handleEvent(-5);
				d.frame();
				if (g.g_ani.eventSnd != null)
					tracks.add(g.g_ani.eventSnd);
			}
			// Event 23 leaves state 72 rather than going back to field play, so only the other
			// events wait for state 25 before the next one starts.
			assertTrue("event " + e, g.pMC.g_hero.bEventEx[e]);
			if (e == 23)
				assertEquals("the last event ends the game", 72, d.state());
			else
				d.until(25, 400, false);
		}
		// The sound names gathered over all events must be exactly these three, so an added or
		// lost event sound fails here.
		assertEquals(Set.of("event_1", "event_2", "event_3"), tracks);
	}

	@Test
	public void startingKitFitsEachHeroAtLevelOne() {
		// The tap at 200,120 leaves the title (state 10), and five more frames pass before the
		// tables are read.
		new Device().launch().until(10, 200, false).tap(200, 120).frames(5);
		maingame g = szutil.g_maingame;
		// Each row holds one hero's four kit item ids, and kinds gives the item kind each column
		// must have. For example, hero 1's id 21 must be kind 1.
		int[][] kits = { { 0, 20, 50, 60 }, { 1, 21, 50, 60 } };
		int[] kinds = { 0, 1, 3, 4 };
		for (int hero = 0; hero < 2; hero++)
			for (int k = 0; k < 4; k++) {
				Item it = g.g_item[kits[hero][k]];
				assertEquals(kinds[k], it.kind);
				// A usejob of 0 suits either hero; any other value must be this hero's index plus
				// one.
				assertTrue(it.usejob == 0 || it.usejob == hero + 1);
				assertEquals(1, it.uselevel);
			}
	}

	@Test
	public void darkMerchantPricesEveryItemAboveWhatItSellsFor() {
		new Device().launch().until(10, 200, false).tap(200, 120).frames(5);
		maingame g = szutil.g_maingame;
		for (int tab = 0; tab < 6; tab++) {
			// doSortShopItem(tab, 1) fills g_temp.shopItem and eqSubCount for each of the six
			// tabs; entries with id 999 are skipped.
			g.doSortShopItem(tab, 1);
			for (int i = 0; i < g.g_temp.eqSubCount; i++) {
				ShotItemTable entry = g.g_temp.shopItem[i];
				if (entry.id != 999)
					assertTrue("item " + entry.id, entry.price > g.g_item[entry.id].sellPrice);
			}
		}
	}

	@Test
	public void everyCollectQuestItemIsAQuestItemThatSomethingGives() {
		new Device().launch().until(10, 200, false).tap(200, 120).frames(5);
		maingame g = szutil.g_maingame;
		Set<Integer> given = new HashSet<>();
		// Each mob_dat row gives its drop count at column 8, then its drops in groups of three
		// from column 9, item id first. A count of 2 reads ids at columns 9 and 12.
		for (String[] mob : _TEXT.mob_dat)
			for (int j = 0; j < Integer.parseInt(mob[8]); j++)
				given.add(Integer.parseInt(mob[9 + j * 3]));
		// placed on their maps, or handed over by an NPC (245), by the game's own code
		for (int placed : new int[] { 199, 204, 225, 230, 241, 245 })
			given.add(placed);
		for (short spawner = 131; spawner <= 138; spawner++)
			given.add((int) g.getQuestItemId(spawner));
		for (int i = 0; i < g.g_count.quest; i++) {
			Quest q = g.g_quest[i];
			if (q.todo == 1 && q.target == 2) {
				assertEquals("item " + q.targetid, 10, g.g_item[q.targetid].kind);
				boolean sold = g.g_item[q.targetid].shopItem == 0 && g.g_item[q.targetid].buyPrice > 0;
				assertTrue("nothing gives item " + q.targetid, sold || given.contains((int) q.targetid));
			}
		}
	}
}
