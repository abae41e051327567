/*
 * Runs on the UI thread after a rate update and reports the result: a null or empty date only
 * shows a failure toast, while any other value becomes the preference summary and is stored as the
 * last update date, with the recently-updated flag set.
 */
package net.valratro.unitconverter.settingspage;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

import net.valratro.unitconverter.keyboard.ToastUtils;

class RatesUpdateResultRunnable implements Runnable {

    final RatesUpdateCallback callback;
    final String result;

    RatesUpdateResultRunnable(RatesUpdateCallback callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // Show result to user
        if (result == null || result.isEmpty()) {
            ToastUtils.showToast(callback.owner.activity, callback.owner.activity.getString(R.string.settings_update_currency_rates_phrase_update_failed));
        } else {
            ToastUtils.showToast(callback.owner.activity,
                    callback.owner.activity.getString(R.string.settings_update_currency_rates_phrase_update_successful));

            // Update settings listing
            callback.preference.setSummary(callback.owner.activity.getString(R.string.settings_update_currency_rates_phrase_last_updated) + ": " + result);

            // Set that rates have been recently updated in preferences
            callback.owner.appPreferences.setCurrencyRatesLastUpdated(result);
            // This runnable only ever sets the flag to true.
            callback.owner.appPreferences.setCurrencyRatesRecentlyUpdated(true);
        }
    }
}
