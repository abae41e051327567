/*
 * Converts density-independent sizes to pixels and reads the default display's width and height in
 * pixels for an Activity.
 */
package net.valratro.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.TypedValue;

public class ScreenUtils {
    /**
     * Shared scratch point that getSize overwrites on each call; each getter reads its coordinate
     * right after filling it.
     */
    private static final Point screenSize = new Point();

    /**
     * The cast truncates, so 10 dp at density 1.33 gives 13.3 and returns 13.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Activity context) {
        // Display.getSize needs API 13, so older devices fall back to the deprecated getWidth and
        // getHeight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            context.getWindowManager().getDefaultDisplay().getSize(screenSize);
            return screenSize.x;
        }
        else {
            return context.getWindowManager().getDefaultDisplay().getWidth();
        }
    }

    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            context.getWindowManager().getDefaultDisplay().getSize(screenSize);
            return screenSize.y;
        }
        else {
            return context.getWindowManager().getDefaultDisplay().getHeight();
        }
    }

} // ScreenUtils
