package net.valratro.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class WindowUtils {

    /**
     * Used to turn Android window keep screen awake flags on and off.
     * @param activity activity, may be null
     * @param isOn Keep screen on (screen won't turn off)?
     */
    public static void setKeepScreenOn(Activity activity, boolean isOn) {
        // A null activity or window is a silent no-op.
        if (null != activity) {
            Window window = activity.getWindow();

            if (window != null) {
                // The flag only applies while this window is visible.
                if (isOn) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }

        }
    } // setKeepScreenOn

} // WindowUtils
