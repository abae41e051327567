/*
 * Dialog click handler that opens the Pro store page; the free-build changelog's upgrade button
 * uses it.
 */
package net.valratro.unitconverter;

import android.app.Activity;
import android.content.DialogInterface;

final class UpgradePromptListener implements DialogInterface.OnClickListener {
    final Activity activity;

    UpgradePromptListener(Activity context) {
        this.activity = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StoreLinks.openProPage(activity);
    }
}
