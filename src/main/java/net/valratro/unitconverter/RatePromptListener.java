/*
 * Dialog click handler that opens this app's own store page from its stored Activity, for the rate
 * prompt.
 */
package net.valratro.unitconverter;

import android.app.Activity;
import android.content.DialogInterface;

final class RatePromptListener implements DialogInterface.OnClickListener {
    final Activity activity;

    RatePromptListener(Activity context) {
        this.activity = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StoreLinks.openAppPage(activity);
    }
}
