package net.valratro.unitconverter;

import android.content.Context;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

public class TwoPaneChecker {


    /**
     * @return True if this build uses two-pane layout (such as for tablet)
     */
    public static boolean isTwoPaneMode(Context context) {
        // The value comes from resources, so it follows the device configuration.
        return context.getResources().getBoolean(R.bool.isUseTwoPaneMode);
    }

}
