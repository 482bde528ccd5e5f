package com.lanbevio.guardGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The menus and in-game screens, each reached from the start by taps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

	static Device menu() {
		return new Device().launch().until(10, 200, false).tap(200, 120).until(11, 5, false).frames(30);
	}

	@Test
	public void mainMenuEntriesOpenTheirScreens() {
		Device d = menu();
		d.tap(146, 200).until(15, 20, false).tap(292, 64).until(11, 20, false).frames(25);
		d.tap(271, 174).until(14, 20, false).tap(380, 18).until(11, 20, false).frames(25);
		d.tap(379, 219).until(57, 20, false).tap(380, 18).until(11, 20, false).frames(25);
		d.tap(66, 216).frames(15);
		assertEquals("More games", ShadowToast.getTextOfLatestToast());
		d.tap(344, 170).frames(15).dialog(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(d.top().isFinishing());
		d.back().dialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(d.stack.isEmpty());
	}

	@Test
	public void optionsAreKeptAfterARestart() {
		Device d = menu();
		d.tap(146, 200).until(15, 20, false);
		MainCanvas mc = MainCanvas.g_MainCanvas;
		int vib = mc.g_option.vib;
		d.press(200, 90).move(210, 90).move(206, 90).release(206, 90).frame();
		assertEquals(2, mc.g_option.sound);
		d.tap(225, 147).frame();
		assertNotEquals(vib, mc.g_option.vib);
		d.tap(292, 64).until(11, 20, false);
		d.restart().until(10, 200, false);
		assertEquals(2, MainCanvas.g_MainCanvas.g_option.sound);
		assertNotEquals(vib, MainCanvas.g_MainCanvas.g_option.vib);
	}

	@Test
	public void helpPagesTurnAndGoBack() {
		Device d = menu();
		d.tap(271, 174).until(14, 20, false);
		MainCanvas mc = MainCanvas.g_MainCanvas;
		d.tap(385, 120).frame();
		assertEquals(1, mc.g_menu.cursor3);
		d.tap(15, 120).tap(15, 120).frame();
		assertEquals(14, mc.g_menu.cursor3);
		d.tap(380, 18).until(11, 20, false);
	}

	static Device prologue() {
		Device d = menu();
		d.tap(200, 194).until(17, 40, false).tap(60, 120).until(16, 20, false);
		return d.tap(160, 185).frames(5).tap(320, 195).frames(20).tap(150, 150).until(12, 20, false);
	}

	@Test
	public void slotThenHeroThenPrologueAndItsSkip() {
		Device d = prologue();
		assertEquals(0, MainCanvas.g_MainCanvas.g_hero.kind);
		d.frames(10).tap(370, 220).until(28, 60, false);
	}

	@Test
	public void prologuePlaysToItsEndUntouched() {
		prologue().until(41, 1000, false).until(28, 60, false);
	}

	@Test
	public void infoMenuOpensEveryTab() {
		Device d = new Device().newGame(0);
		d.tap(265, 15).until(0, 40, false);
		for (int tab = 1; tab < 6; tab++)
			d.tap(25 + 50 * tab, 12).until(tab, 40, false);
		d.tap(25, 12).until(0, 40, false).tap(380, 18).until(25, 40, false);
	}
}
