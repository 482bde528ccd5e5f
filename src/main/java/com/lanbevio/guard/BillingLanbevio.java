package com.lanbevio.guard;

import android.app.Activity;
import android.os.Bundle;

import cn.cmgame.billing.api.GameInterface;

/**
 * Buys product MainActivity.Sataus_count (an index into MainActivity.billing) from the billing
 * service, then finishes. A purchase sets billing[i] and stores it as guard_key<i>; a failed
 * activation (index 0) sets index_JH, which sends the game back to the main menu.
 */
public class BillingLanbevio extends Activity {

	public static int index_JH = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final int index = MainActivity.Sataus_count;
		GameInterface.doBilling(this, String.format("%03d", index),
				new GameInterface.IPayCallback() {
					@Override
					public void onResult(int result, String billingIndex, Object obj) {
						if (result == GameInterface.BILLING_RESULT_SUCCESS) {
							MainActivity.billing[index] = 1;
							MainActivity.settings.edit().putInt("guard_key" + index, 1).commit();
						} else if (index == 0) {
							index_JH = 1;
						}
						finish();
					}
				});
	}
}
