/*
 * Stand-in for the operator's billing SDK (cn.cmgame.billing.api.GameInterface), which no registry
 * serves: the members that CMSms and MyMIDlet call. It bills nothing: every purchase answers unpaid.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class GameInterface {
	/** Result code of a purchase that was not paid (1 would be paid). */
	private static final int RESULT_NOT_PAID = 2;

	private static Activity activity;

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public static void initializeApp(Activity gameActivity) {
		activity = gameActivity;
	}

	/** The platform's music setting: on unless the system property billing.music says off. */
	public static boolean isMusicEnabled() {
		return !"off".equals(System.getProperty("billing.music"));
	}

	public static void viewMoreGames(Context context) {
		Toast.makeText(context, "More games are not available here", Toast.LENGTH_SHORT).show();
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("Exit the game?").setCancelable(false)
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	/** Nothing is activated here. */
	public static boolean getActivateFlag(String billingIndex) {
		return false;
	}

	public static void doBilling(Context context, boolean useSms, boolean isRepeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		callback.onResult(RESULT_NOT_PAID, billingIndex, null);
	}
}
