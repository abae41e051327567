/*
 * Dialog click handler that starts the feedback email from its stored Activity; the About dialog's
 * email button uses it.
 */
package net.valratro.unitconverter;

import android.app.Activity;
import android.content.DialogInterface;

final class FeedbackEmailListener implements DialogInterface.OnClickListener {
    final Activity activity;

    FeedbackEmailListener(Activity context) {
        this.activity = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppDialogs.sendFeedbackEmail(activity);
    }
}
