/*
 * Dialog click handler that opens the Pro version's store page from the Activity it was built
 * with, whichever button fired it.
 */
package net.valratro.unitconverter;

import android.app.Activity;
import android.content.DialogInterface;

final class DeveloperUpgradeListener implements DialogInterface.OnClickListener {
    final Activity activity;

    DeveloperUpgradeListener(Activity context) {
        this.activity = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StoreLinks.openProPage(activity);
    }
}
