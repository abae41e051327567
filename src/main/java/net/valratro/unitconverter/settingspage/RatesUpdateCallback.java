/*
 * Receives the outcome of a currency rate update started from the settings page, closes the
 * progress dialog and hands the update date to a runnable on the UI thread.
 */
package net.valratro.unitconverter.settingspage;

import android.app.ProgressDialog;
import android.preference.Preference;

import net.valratro.unitconverter.database.currency.RatesCallback;

class RatesUpdateCallback implements RatesCallback {

    final SettingsClickListener owner;
    final ProgressDialog dialog;
    final Preference preference;

    RatesUpdateCallback(SettingsClickListener owner, ProgressDialog dialog, Preference preference) {
        this.owner = owner;
        this.dialog = dialog;
        this.preference = preference;
    }

    @Override
    public void onRatesUpdated(String updateDate) {
        dialog.dismiss();

        // The runnable treats an update date that is null or empty as a failed update.
        owner.activity.runOnUiThread(new RatesUpdateResultRunnable(this, updateDate));
    }
}
