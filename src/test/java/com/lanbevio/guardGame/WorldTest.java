package com.lanbevio.guardGame;

import static com.lanbevio.guardGame.Device.hero;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import cn.cmgame.billing.api.GameInterface;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The world of maps: openings, links, NPCs and their quests, fights and the boss gates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorldTest {

	@After
	public void unpaid() {
		GameInterface.setPaid(false);
	}

	/** Walks the hero with the touch pad until a map change starts, then plays it through. */
	static void walkThroughLink(Device d, int padX, int padY) {
		d.press(padX, padY);
		for (int i = 0; i < 300 && d.state() == 25; i++)
			d.frame();
		d.release(padX, padY).until(31, 1, false).until(25, 200, false);
	}

	/** Stands in front of the NPC with this id and presses the select button. */
	static void talkTo(Device d, int npcId) {
		talkTo(d, npcId, 30);
	}

	static void talkTo(Device d, int npcId, int opens) {
		maingame g = szutil.g_maingame;
		for (int i = 0; i < g.g_count.npc; i++)
			if (g.g_npc[i].id == npcId) {
				hero().x = g.g_npc[i].x;
				hero().y = g.g_npc[i].y + 24;
				hero().dir = 2;
			}
		d.tap(370, 210).until(opens, 10, false);
	}

	/** Taps through the quest dialog, accepts or hands in, and closes the message. */
	static void answerQuest(Device d) {
		maingame g = szutil.g_maingame;
		for (int i = 0; i < 30 && g.g_info.depth == 0 && d.state() == 30; i++)
			d.tap(200, 120).frames(5);
		if (d.state() == 30)
			d.tap(205, 225).frames(5);
		for (int i = 0; i < 10 && d.state() == 26; i++)
			d.tap(200, 156).frames(5);
		d.until(25, 40, true);
	}

	/** Fights mob slot m next to the hero until it dies. */
	static void kill(Device d, int m) {
		maingame g = szutil.g_maingame;
		Mob mob = g.g_mob[m];
		for (int i = 0; i < 400 && mob.hp > 0; i++) {
			mob.x = hero().x + 25;
			mob.y = hero().y;
			hero().dir = 0;
			d.press(370, 210).frame().release(370, 210).frame();
		}
		assertTrue("mob " + m + " killed", mob.hp <= 0);
		d.frames(30);
	}

	static int bagCount() {
		int n = 0;
		for (short c : hero().inven[0].cnt)
			n += c;
		return n;
	}

	/** The slot of a living mob with this id, waiting for one to come back if need be. */
	static int alive(Device d, int id) {
		maingame g = szutil.g_maingame;
		for (int i = 0; i < 2000; i++, d.frame())
			for (int m = 0; m < g.g_count.mob; m++)
				if (g.g_mob[m].id == id && g.g_mob[m].hp > 0)
					return m;
		throw new AssertionError("no mob " + id + " comes back");
	}

	@Test
	public void eitherHeroPlaysItsOpeningIntoTheVillage() {
		new Device().newGame(0);
		assertTrue(hero().bEventEx[0] && hero().bEventEx[1]);
		assertEquals(1904, szutil.g_maingame.g_game.mapNo);
		GameInterface.setPaid(true);
		new Device().newGame(1);
		assertTrue(hero().bEventEx[2] && hero().bEventEx[3]);
		assertEquals(1904, szutil.g_maingame.g_game.mapNo);
	}

	@Test
	public void theTouchPadWalksAcrossALinkAndBack() {
		Device d = new Device().newGame(0);
		walkThroughLink(d, 45, 225);
		assertEquals(1903, szutil.g_maingame.g_game.mapNo);
		walkThroughLink(d, 50, 130);
		assertEquals(1904, szutil.g_maingame.g_game.mapNo);
	}

	/** Walkers test the tiles around them, so the map's border keeps them off its last row and column. */
	@Test
	public void thePadStopsAtTheBorderInAMapCorner() {
		Device d = new Device().newGame(0);
		d.press(90, 170).frames(200).release(90, 170).frame();
		d.press(45, 225).frames(200).release(45, 225).frame();
		assertEquals(1904, szutil.g_maingame.g_game.mapNo);
		assertTrue(hero().x + "," + hero().y, hero().x < 624 && hero().y < 464);
	}

	@Test
	public void anNpcGivesAQuestAndRewardsItsHandIn() {
		Device d = new Device().newGame(0);
		maingame g = szutil.g_maingame;
		talkTo(d, 1);
		answerQuest(d);
		Quest q = g.g_quest[g.getQuestIndex(2)];
		assertEquals(3, q.state);
		d.travel(1002, 320, 240);
		for (int k = 0; k < 9; k++)
			kill(d, alive(d, 0));
		assertEquals(4, q.state);
		d.travel(1904, 320, 250);
		int gold = hero().gold;
		talkTo(d, 1);
		answerQuest(d);
		assertEquals(5, q.state);
		assertEquals(gold + q.gold, hero().gold);
	}

	@Test
	public void theShopSellsAndBuys() {
		Device d = new Device().newGame(0).travel(1903, 320, 250);
		maingame g = szutil.g_maingame;
		talkTo(d, 18, 23);
		d.frames(10);
		int w4 = g.Img_InfoShop[4].getWidth(), h4 = g.Img_InfoShop[4].getHeight();
		int gold = hero().gold = 1000;
		d.tap(9 + w4 / 2 + w4 * 6 + 2, 240 - 2 * h4 - 15 + 2).frames(5); // the potions
		int goods = g.Img_InfoShop[6].getWidth() / 2 + 2;
		d.tap(goods, 240 - h4 - 10 + 2).frames(5).tap(goods, 240 - h4 - 10 + 2).frames(5);
		d.tap(132, 148).frames(3).tap(132, 148).until(26, 10, false).tap(200, 156).until(23, 10, false);
		int price = gold - hero().gold;
		assertTrue("bought", price > 0);
		int slot = 0;
		while (g.g_item[hero().inven[0].id[slot]].kind != 9 || hero().inven[0].cnt[slot] == 0)
			slot++;
		int cell = 15 + w4 / 2 + 4 + w4 * slot + 2, row = g.Img_InfoShop[0].getHeight() + 25 + 2;
		d.tap(cell, row).frames(5).tap(cell, row).frames(5);
		d.tap(132, 148).frames(3).tap(132, 148).frames(5);
		assertEquals(gold - price + price * 23 / 100, hero().gold);
	}

	@Test
	public void theTrainerTeachesASkill() {
		Device d = new Device().newGame(0).travel(1901, 320, 250);
		maingame g = szutil.g_maingame;
		hero().gold = 10000;
		hero().skill_point = 5;
		int[] before = new int[18];
		for (int i = 0; i < 18; i++)
			before[i] = hero().skillTree[0][i].master;
		talkTo(d, 6, 22);
		d.frames(10).tap(259, 48).frames(5); // the learn end of the first row
		d.tap(132, 148).frames(3).tap(132, 148).frames(5);
		boolean learned = false;
		for (int i = 0; i < 18; i++)
			learned |= hero().skillTree[0][i].master > before[i];
		assertTrue(learned);
	}

	@Test
	public void fightsOnTheFirstFieldKillGiveExperienceAndDrops() {
		Device d = new Device().newGame(0).travel(1002, 320, 240);
		maingame g = szutil.g_maingame;
		int expr = hero().expr;
		DropItem drop = null;
		for (int k = 0; k < 100 && drop == null; k++) {
			kill(d, alive(d, 0));
			for (DropItem it : g.g_dropItem)
				if (it.state != 0)
					drop = it;
		}
		assertTrue("experience", hero().expr > expr);
		assertTrue("a drop", drop != null);
		int items = bagCount();
		hero().x = drop.x;
		hero().y = drop.y;
		d.tap(370, 210).frames(5);
		assertEquals("picked up", 0, drop.state);
		assertTrue(bagCount() > items || drop.id == 900);
	}

	@Test
	public void deathOffersReviveLoadAndMainMenu() {
		Device d = new Device().newGame(0).travel(1002, 320, 240);
		maingame g = szutil.g_maingame;
		MainCanvas.g_MainCanvas.saveHero();
		g.doInputInventory(157, 1);
		hero().hp = 0;
		d.until(33, 60, false).frames(10).tap(200, 85).until(26, 10, false).tap(200, 156).until(25, 10, false);
		assertEquals("revived", hero().maxhp, hero().hp);
		hero().hp = 0;
		d.until(33, 60, false).frames(10).tap(200, 112).tap(200, 112).until(70, 10, false).until(25, 300, false);
		assertEquals("loaded", 1002, g.g_game.mapNo);
		hero().hp = 0;
		d.until(33, 60, false).frames(10).tap(200, 138).tap(200, 138).until(11, 60, false);
	}

	@Test
	public void aBossMapOpensOnlyWhileItsQuestIsOn() {
		Device d = new Device().newGame(0).travel(1041, 64, 240);
		maingame g = szutil.g_maingame;
		d.press(15, 170).frames(40).release(15, 170).frames(5);
		assertEquals("shut", 1041, g.g_game.mapNo);
		assertEquals(25, d.state());
		g.setQuestState(g.getQuestIndex(20), 3);
		g.updateQuestState();
		hero().x = 64;
		d.press(15, 170).frames(40).release(15, 170).until(26, 20, false);
		d.tap(132, 148).until(31, 10, false).until(25, 200, true);
		assertEquals("open", 1932, g.g_game.mapNo);
	}

	@Test
	public void theWorldMapShowsTheMapsPassed() {
		Device d = new Device().newGame(0);
		int before = worldMapCells(d);
		d.travel(1903, 320, 250);
		assertTrue(worldMapCells(d) > before);
	}

	static boolean near(int p, int r, int g, int b) {
		return Math.abs(Color.red(p) - r) < 10 && Math.abs(Color.green(p) - g) < 10 && Math.abs(Color.blue(p) - b) < 10;
	}

	/** Opens the world map and counts the pixels of its map cells. */
	static int worldMapCells(Device d) {
		d.tap(330, 20).until(27, 40, false).frames(5);
		int n = 0;
		for (int y = 0; y < 480; y++)
			for (int x = 0; x < 800; x++) {
				int p = d.screen.getPixel(x, y);
				if (near(p, 90, 140, 70) || near(p, 70, 90, 130)) // town and field cells
					n++;
			}
		d.tap(380, 18).until(25, 40, false);
		return n;
	}
}
