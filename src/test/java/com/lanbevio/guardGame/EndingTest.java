/*
 * Drives the app into the background and back, then through the final event into the hard-mode
 * restart. It asserts on _Sound's players, the game state and the hero's hardMode field.
 */
package com.lanbevio.guardGame;

import static com.lanbevio.guardGame.Device.hero;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Going to the background and back, and the end of the game with its hard-mode restart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EndingTest {

	/**
	 * Reports whether any of _Sound's players is playing; null slots are skipped.
	 */
	static boolean playing() {
		for (MediaPlayer p : _Sound.mPlayer)
			if (p != null && p.isPlaying())
				return true;
		return false;
	}

	@Test
	public void pauseStopsTheSoundAndResumeOpensTheInfoMenu() {
		Device d = ScreensTest.menu();
		assertTrue("the title music plays", playing());
		// pause() pauses and stops the top activity, and the title music must stop with it.
		d.pause();
		assertFalse(playing());
		d.resume().frames(2);
		assertTrue("and plays again", playing());
		d.close();
		d = new Device().newGame(0);
		// Here the same pause and resume happen during field play rather than on the title.
		d.pause().resume().frames(5);
		assertTrue("info menu", d.state() <= 5 || d.state() == 32);
	}

	@Test
	public void theLastEventEndsTheGameAndOffersHardMode() {
		Device d = new Device().newGame(0);
		hero().bEventEx[22] = true; // the last boss's event is behind the hero
		// Loading map 4911 at 320,416 leads into the final event, which ends in state 72; tapping
		// moves on through its text.
		d.load(4911, 320, 416).until(72, 3000, true);
		assertEquals("the save is marked finished", 1, hero().hardMode);
		d.frames(20).tap(200, 120).until(11, 3000, true).frames(30);
		d.tap(200, 194).until(17, 40, false).tap(60, 120).until(75, 10, false);
		// From screen 75, the two taps at 162,168 start the game over in village 1904, with
		// hardMode going from 1 to 3.
		d.tap(162, 168).tap(162, 168).until(25, 800, true);
		assertEquals(1904, szutil.g_maingame.g_game.mapNo);
		assertEquals(3, hero().hardMode);
	}
}
