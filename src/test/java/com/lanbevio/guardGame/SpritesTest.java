package com.lanbevio.guardGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import cn.cmgame.billing.api.GameInterface;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Heroes, NPCs, mobs, skills and effects drawn from their sprite files. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpritesTest {

	@After
	public void unpaid() {
		GameInterface.setPaid(false);
	}

	/** The colour drawn a little above the hero's feet. */
	private static int heroPixel(Device d) {
		maingame g = szutil.g_maingame;
		Hero h = MainCanvas.g_MainCanvas.g_hero;
		return d.screen.getPixel((h.x - g.g_sx1) * 2, (h.y - 10 - g.g_sy1) * 2);
	}

	private static void walk(Device d, int x, int y) {
		d.press(x, y).frames(12).release(x, y).frames(3);
	}

	private static void walksAndAttacks(Device d) {
		Hero h = MainCanvas.g_MainCanvas.g_hero;
		int p = heroPixel(d);
		assertTrue("hero drawn", Color.blue(p) > 150 && Color.red(p) < 80);
		int x = h.x, y = h.y;
		walk(d, 95, 170);
		assertTrue(h.x > x);
		walk(d, 15, 170);
		assertTrue(h.x < x + 1000 && h.dir == 4);
		x = h.x;
		walk(d, 50, 130);
		assertTrue(h.y < y);
		y = h.y;
		walk(d, 45, 225);
		assertTrue(h.y > y);
		d.travel(1002, 320, 240).press(370, 210);
		d.frames(2);
		assertEquals("attacking", 9, h.action);
		assertTrue("attack frame drawn", Color.red(heroPixel(d)) > 80);
		d.release(370, 210).frames(30);
	}

	@Test
	public void firstHeroIsDrawnWalksAndAttacks() {
		walksAndAttacks(new Device().newGame(0));
	}

	@Test
	public void secondHeroIsDrawnWalksAndAttacks() {
		GameInterface.setPaid(true);
		walksAndAttacks(new Device().newGame(1));
	}

	@Test
	public void everySkillOfBothHeroesCasts() {
		for (int kind = 0; kind < 2; kind++) {
			if (kind == 1)
				GameInterface.setPaid(true);
			Device d = new Device().newGame(kind);
			Hero h = MainCanvas.g_MainCanvas.g_hero;
			for (int id = 1; id < 36; id += 3) { // the middle node of each group is its active skill
				cast(d, id);
				assertNotEquals("skill " + id + " of hero " + kind + " ends", 10, h.action);
			}
		}
	}

	@Test
	public void aDashLeavesATrailThatRunsThroughTheRunFrames() {
		Device d = new Device().newGame(0).travel(1002, 200, 240);
		MySprite s = szutil.g_maingame.g_sprLutoCriff;
		Ani run = null;
		for (int k = 0; k < s.ani_count; k++)
			if (s.aniid[k].action == 1 && s.aniid[k].dir == 4) // direction 0 is drawn mirrored from direction 4
				run = s.aniid[k];
		d.press(90, 170).frame().release(90, 170);
		int cursor = run.cursor;
		d.press(90, 170).frame().release(90, 170);
		assertEquals("dashing", 6, MainCanvas.g_MainCanvas.g_hero.action);
		assertNotEquals("trail frames", cursor, run.cursor);
	}

	/** Puts skill id in the first shortcut slot, plays it and waits for it to end. */
	private static void cast(Device d, int id) {
		maingame g = szutil.g_maingame;
		Hero h = MainCanvas.g_MainCanvas.g_hero;
		EquipTable slot = h.skillSlot[0];
		slot.kind = 0;
		slot.equiped = 1;
		slot.id = (short) id;
		slot.bagpos = (short) (id / 18);
		slot.invenid = (short) (id % 18);
		h.skillTree[id / 18][id % 18].master = 1;
		h.skillKind = 0;
		h.mp = h.maxmp = 5000;
		g.g_passSkill.coolTime[0] = 0;
		g.g_passSkill.coolFrame[0] = 0;
		g.handlePlaySkill(0);
		assertEquals("skill " + id + " of hero " + h.kind, 10, h.action);
		for (int i = 0; i < 400 && h.action == 10; i++)
			d.frame();
	}

	@Test
	public void theCurseFaintsTheMobsAroundTheHero() {
		GameInterface.setPaid(true);
		Device d = new Device().newGame(1).travel(1002, 320, 240);
		Hero h = MainCanvas.g_MainCanvas.g_hero;
		Mob m = szutil.g_maingame.g_mob[0];
		m.x = h.x + 60;
		m.y = h.y;
		cast(d, 22);
		assertEquals(100, m.curse);
		assertEquals("fainted", 17, m.state);
	}

	@Test
	public void npcsAndMobsAreDrawnWithTheirOwnSprites() {
		Device d = new Device().newGame(0);
		maingame g = szutil.g_maingame;
		assertTrue(g.g_count.npc > 0);
		for (int i = 0; i < g.g_count.npc; i++) {
			MySprite s = g.g_sprNpc[g.g_npc[i].id];
			assertEquals(g.NpcName[g.g_npc[i].id].sprite, s.sprid);
			assertTrue(s.ani_count > 0);
		}
		d.travel(1002, 320, 240);
		assertTrue(g.g_count.mob > 0);
		for (int i = 0; i < g.g_count.mob; i++)
			assertEquals(g.MobName[g.g_mob[i].id].sprite, g.g_sprMob[g.g_mob[i].id].sprid);
		Mob m = g.g_mob[0];
		m.x = MainCanvas.g_MainCanvas.g_hero.x + 60;
		m.y = MainCanvas.g_MainCanvas.g_hero.y;
		d.frame();
		int p = d.screen.getPixel((m.x - g.g_sx1) * 2, (m.y - 10 - g.g_sy1) * 2);
		assertTrue("mob drawn", Color.red(p) > 150 && Color.green(p) < 160);
	}

	@Test
	public void hitsDamageLevelUpAndEffectsShow() {
		Device d = new Device().newGame(0).travel(1002, 320, 240);
		maingame g = szutil.g_maingame;
		Hero h = MainCanvas.g_MainCanvas.g_hero;
		for (MySprite effect : new MySprite[] { g.g_sprHitEffect, g.g_sprRegen, g.g_sprLink, g.g_sprEmoticon })
			assertTrue(effect.ani_count > 0);
		int level = h.level;
		h.expr = h.maxexpr - 1;
		Mob m = g.g_mob[0];
		boolean damageShown = false;
		for (int i = 0; i < 400 && h.level == level; i++) {
			m.x = h.x + 25;
			m.y = h.y;
			h.dir = 0;
			d.press(370, 210).frame().release(370, 210).frame();
			for (DemageAni a : g.g_demage)
				damageShown |= a.term > 0;
		}
		assertTrue("damage numbers", damageShown);
		assertEquals("level up", level + 1, h.level);
		assertEquals(901, g.g_sprLevelup.sprid);
	}

	@Test
	public void newGearChangesTheHerosCostume() {
		Device d = new Device().newGame(0);
		maingame g = szutil.g_maingame;
		Hero h = MainCanvas.g_MainCanvas.g_hero;
		int before = heroPixel(d);
		h.equipment[2].id = 24; // armour of the second band: costume frame 2
		h.equipment[2].equiped = 1;
		g.loadHeroCostume(g.g_sprLutoCriff);
		d.frame();
		assertNotEquals(before, heroPixel(d));
	}
}
