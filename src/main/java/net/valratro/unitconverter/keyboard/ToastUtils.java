/*
 * Toast helpers: a plain long toast, and a pro-version-only notice that reuses one Toast per
 * activity.
 */
package net.valratro.unitconverter.keyboard;

import android.app.Activity;
import android.widget.Toast;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

public class ToastUtils {

	private static Toast toast;
	private static Activity lastActivity;

	public static void showToast(Activity context, String message) {
		Toast.makeText( context, message, Toast.LENGTH_LONG ).show();
	}

	/**
	 * A null caller shows nothing. Repeated calls from the same activity re-show the cached toast,
	 * while a call from another activity builds a fresh one.
	 */
	public static void showProVersionToast(Activity callerContext) {
		if (callerContext != null) {
			if (lastActivity != callerContext) {
				toast = Toast.makeText( callerContext, callerContext.getString( R.string.phrase_pro_version_only ), Toast.LENGTH_LONG );
				lastActivity = callerContext;
			}
			toast.show();
		}
	}
}
