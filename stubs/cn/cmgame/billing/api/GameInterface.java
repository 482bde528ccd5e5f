package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

/**
 * Stand-in for the outside billing SDK, which no registry serves. It holds only the members the
 * game calls. It answers unpaid: a purchase fails and the activation flag is false, unless a
 * test's own call to setPaid has made it pay.
 */
public class GameInterface {

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public interface IPayCallback {
		/** result 1 is paid; any other value is a failure. */
		void onResult(int result, String billingIndex, Object obj);
	}

	public static final int BILLING_RESULT_SUCCESS = 1;
	public static final int BILLING_RESULT_FAILED = 2;

	private static boolean paid;

	/** For tests only: makes every later purchase and activation check succeed or fail. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	public static void initializeApp(Activity activity) {
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void viewMoreGames(Activity activity) {
		Toast.makeText(activity, "More games", Toast.LENGTH_SHORT).show();
	}

	public static void exit(Activity activity, final GameExitCallback callback) {
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("OK", (d, w) -> callback.onConfirmExit())
				.setNegativeButton("Cancel", (d, w) -> callback.onCancelExit())
				.setCancelable(false).show();
	}

	public static boolean getActivateFlag(String billingIndex) {
		return paid;
	}

	public static void doBilling(Activity activity, String billingIndex, IPayCallback callback) {
		callback.onResult(paid ? BILLING_RESULT_SUCCESS : BILLING_RESULT_FAILED, billingIndex, null);
	}
}
