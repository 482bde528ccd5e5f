/*
 * Runs a text script of device commands, one per line, against a launched app. Text after # is
 * dropped and blank lines are skipped. Each line is a command word with up to two integers, except
 * shot, whose second word is a file name.
 */
package com.lanbevio.guardGame;

import android.content.DialogInterface;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on the Robolectric device and plays the commands of the file named by the
 * system property "play" (see the README). Run with: mvn -q -Pplay test -Dplay=FILE
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	@Test
	public void play() throws Exception {
		Device d = new Device().launch();
		for (String raw : Files.readAllLines(Paths.get(System.getProperty("play")))) {
			String line = raw.replaceAll("#.*", "").trim();
			if (line.isEmpty())
				continue;
			String[] w = line.split("\\s+");
			// For shot, w[1] is a name, so x stays 0. Missing numbers default to 0, so "wait"
			// alone plays no frames, while a word where a number belongs throws
			// NumberFormatException.
			int x = w.length > 1 && !w[0].equals("shot") ? Integer.parseInt(w[1]) : 0;
			int y = w.length > 2 ? Integer.parseInt(w[2]) : 0;
			switch (w[0]) {
			case "wait": d.frames(x); break;
			case "tap": d.tap(x, y); break;
			case "press": d.press(x, y); break;
			case "move": d.move(x, y); break;
			case "release": d.release(x, y); break;
			case "back": d.back(); break;
			case "pause": d.pause(); break;
			case "resume": d.resume(); break;
			// ok and cancel press the positive or negative button of the latest dialog, but only
			// if it is an AlertDialog still showing.
			case "ok": d.dialog(DialogInterface.BUTTON_POSITIVE); break;
			case "cancel": d.dialog(DialogInterface.BUTTON_NEGATIVE); break;
			case "restart": d.restart(); break;
			case "shot":
				d.shot(w[1]);
				// Logs the shot with the game state, or "-" before the game view exists, and with
				// the top activity's name.
				System.out.println("shot " + w[1] + " state "
						+ (MainCanvas.g_MainCanvas == null ? "-" : "" + MainCanvas.g_MainCanvas.g_gameState) + " activity "
						+ (d.top() == null ? "none" : d.top().getClass().getSimpleName()));
				break;
			// An unknown word stops the run, so a mistyped command fails the test rather than
			// being skipped.
			default: throw new IllegalArgumentException("unknown command: " + line);
			}
		}
	}
}
