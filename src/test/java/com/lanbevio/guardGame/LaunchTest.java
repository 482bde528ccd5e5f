/*
 * Launches the app from the launcher intent and checks that LogoActivity comes first. Within 120
 * frames MainActivity must show the title in state 10, drawn with its blue background.
 */
package com.lanbevio.guardGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import com.lanbevio.guard.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

	@Test
	public void launcherShowsLogoThenTitle() {
		Device d = new Device().launch();
		assertEquals("LogoActivity", d.top().getClass().getSimpleName());
		// 120 frames move the clock 6 seconds, at 50 ms a frame.
		d.frames(120);
		assertEquals(MainActivity.class, d.top().getClass());
		assertEquals(10, MainCanvas.g_MainCanvas.g_gameState);
		// the title's dark blue background is drawn over the screen
		int p = d.screen.getPixel(20, 20);
		assertTrue(Color.blue(p) > 60 && Color.red(p) < 60);
	}
}
