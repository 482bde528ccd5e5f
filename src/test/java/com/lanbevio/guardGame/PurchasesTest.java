/*
 * Drives every billing product through the recharge menu, cash shop, hero select, revive and the
 * activation on map 1902, once unpaid and once paid. Purchases show in MainActivity.billing and in
 * the GameSave preferences under guard_key plus the product index, which guardKey reads. The paid
 * flag is static, so the After method resets it for the next test.
 */
package com.lanbevio.guardGame;

import static com.lanbevio.guardGame.Device.hero;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import cn.cmgame.billing.api.GameInterface;
import com.lanbevio.guard.BillingLanbevio;
import com.lanbevio.guard.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Every product of the billing activity, against the stand-in that answers unpaid or paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchasesTest {

	@After
	public void unpaid() {
		GameInterface.setPaid(false);
	}

	/** Opens the recharge menu and taps its row (1 cash shop, 2 VIP, 3 gold, 4 levels). */
	static void recharge(Device d, int row) {
		recharge(d, row, true);
	}

	static void recharge(Device d, int row, boolean leave) {
		maingame g = szutil.g_maingame;
		d.tap(140, 225).until(76, 10, false).frames(10);
		int w2 = g.Img_Billing[2].getWidth(), h2 = g.Img_Billing[2].getHeight();
		// Rows begin 10 pixels below the header image Img_Billing[0], each as tall as
		// Img_Billing[2], and the tap lands mid-row. For example, a header of 40 and a row height
		// of 30 put row 2 at 40+10+60+15 = 125.
		d.tap(200, g.Img_Billing[0].getHeight() + 10 + h2 * row + h2 / 2).frames(10);
		// A granted purchase shows a message (state 26); up to five taps on its button clear it.
		for (int i = 0; i < 5 && d.state() == 26; i++) // the grant's message
			d.tap(200, 156).frames(5);
		// With leave false, cashShop can go on from the open recharge menu.
		if (leave)
			d.tap(380, 18).until(25, 40, false);
	}

	/** Opens the cash shop from the recharge menu and taps its first item twice. */
	static void cashShop(Device d) {
		recharge(d, 1, false);
		d.tap(20, 95).frames(10).tap(20, 95).frames(10);
		// The close button at 380,18 is tapped at most five times until field play returns.
		for (int i = 0; i < 5 && d.state() != 25; i++)
			d.tap(380, 18).frames(10);
		d.until(25, 40, false);
	}

	static int guardKey(int i) {
		return RuntimeEnvironment.getApplication().getSharedPreferences("GameSave", Context.MODE_PRIVATE)
				.getInt("guard_key" + i, 0);
	}

	@Test
	public void unpaidPurchasesGrantNothingAndTheGameGoesOn() {
		Device d = ScreensTest.menu();
		d.tap(200, 194).until(17, 40, false).tap(60, 120).until(16, 20, false);
		// The second hero at 240,185 starts a purchase. Unpaid, the select screen drops back to
		// depth 0, so a second 320,195 tap is needed.
		d.tap(240, 185).frames(5).tap(320, 195).frames(20).tap(320, 195).frames(20);
		assertEquals("the second hero stays locked", 0, MainCanvas.g_MainCanvas.Selecthero_depth);
		assertEquals(0, MainActivity.billing[1]);
		d.close();
		d = new Device().newGame(0);
		maingame g = szutil.g_maingame;
		int gold = hero().gold, level = hero().level;
		for (int row = 2; row <= 4; row++)
			recharge(d, row);
		cashShop(d);
		// Device logs every finished activity, so this shows the billing activity ran and closed.
		assertTrue(d.log.contains("finished BillingLanbevio"));
		assertEquals(gold, hero().gold);
		assertEquals(level, hero().level);
		for (int i = 0; i < 9; i++)
			assertEquals(0, MainActivity.billing[i]);
		hero().hp = 0; // revive without the item asks to buy it
		// The tap at 200,85 on the game-over screen asks for the revive; unpaid, the game stays in
		// state 33.
		d.until(33, 60, false).frames(10).tap(200, 85).frames(20);
		assertEquals(33, d.state());
		// Map 1902 needs the activation, product 0. Unpaid, the game lands in menu state 11, with
		// index_JH back at 0 by then.
		d.load(1902, 320, 64);
		assertEquals("the activation sends the game back to the menu", 11, d.state());
		assertEquals(0, BillingLanbevio.index_JH);
	}

	@Test
	public void paidPurchasesAreGrantedAndKept() {
		GameInterface.setPaid(true);
		Device d = new Device().newGame(1);
		assertEquals("second hero", 1, hero().kind);
		// Buying the second hero in newGame stored guard_key1.
		assertEquals(1, guardKey(1));
		maingame g = szutil.g_maingame;
		int gold = hero().gold, level = hero().level;
		recharge(d, 3);
		// The gold row grants 100000 gold, and the level row grants ten levels.
		assertEquals(gold + 100000, hero().gold);
		recharge(d, 4);
		assertEquals(level + 10, hero().level);
		d.frames(5).until(25, 800, true); // level 8 plays the main quest's event
		assertEquals("consumables are used up", 0, guardKey(6) + guardKey(7));
		cashShop(d);
		assertEquals("cash shop", 1, MainActivity.billing[2]);
		recharge(d, 2);
		assertEquals("VIP", 1, MainActivity.billing[3]);
		// With VIP, the hero's level reads 99.
		assertEquals(99, hero().level);
		hero().hp = 0;
		d.until(33, 60, false).frames(10).tap(200, 85).until(25, 60, false);
		assertEquals("revived", hero().maxhp, hero().hp);
		d.load(1902, 320, 64).until(25, 200, true);
		assertEquals("activated", 1902, g.g_game.mapNo);
		// billing[1] and billing[3] come back after a restart, so they are read back from storage.
		d.restart().until(10, 200, false);
		assertEquals(1, MainActivity.billing[1]);
		assertEquals(1, MainActivity.billing[3]);
	}
}
