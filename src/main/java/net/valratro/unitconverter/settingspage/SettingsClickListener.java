/*
 * Handles clicks on the action-style preferences of the settings page by matching the clicked key
 * against string resources in a fixed chain and running the matching action: a currency rate
 * refresh limited to the paid edition, toggling keep-screen-on, opening dialogs or store pages,
 * and recording rate and share dates. Unmatched keys return false, so the framework's default
 * click handling continues.
 */
package net.valratro.unitconverter.settingspage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

import net.valratro.unitconverter.AppDialogs;
import net.valratro.unitconverter.AppEdition;
import net.valratro.unitconverter.StoreLinks;
import net.valratro.unitconverter.database.currency.CurrencyManager;
import net.valratro.unitconverter.keyboard.ToastUtils;
import net.valratro.util.ConnectionMonitor;
import net.valratro.util.DateUtils;
import net.valratro.util.WindowUtils;

class SettingsClickListener implements Preference.OnPreferenceClickListener {

    /**
     * Package-visible because RatesUpdateCallback and RatesUpdateResultRunnable read activity and
     * appPreferences through their owner.
     */
    Activity activity;
    AppPreferences appPreferences;

    private SettingsClickListener(Activity activity) {
        this.activity = activity;
        appPreferences = AppPreferences.getInstance(activity);
    }

    public static SettingsClickListener create(Activity activity) {
        // Only a SettingsActivity may own the listener; any other activity gets an
        // IllegalArgumentException.
        if (!(activity instanceof SettingsActivity)) {
            throw new IllegalArgumentException("Only SettingsActivity can get an instance of this class");
        }

        return new SettingsClickListener(activity);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        boolean clickHandled = true;

        if (preference.getKey().equals(activity.getString(R.string.settings_update_currency_rates_key))) { // User clicked "Update currency rates"
            if (AppEdition.isFreeVersion()) {
                ToastUtils.showProVersionToast(activity);
            } else {
                // When offline, only a toast is shown and no dialog is opened, so there is nothing
                // to dismiss.
                if (!ConnectionMonitor.getInstance(activity).isOnline()) {
                    ToastUtils.showToast(activity, activity.getString(R.string.phrase_no_internet_connection));
                } else {
                    // Show progress
                    ProgressDialog progressDialog = new ProgressDialog(activity);
                    progressDialog.setMessage(activity.getString(R.string.settings_update_currency_rates_phrase_updating_rates));
                    // Not cancelable, so the dialog stays open until RatesUpdateCallback dismisses
                    // it when the update reports back.
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    // Fetch rates
                    CurrencyManager.updateRatesAsync(activity, new RatesUpdateCallback(this, progressDialog, preference));
                }
            }
        } else if (preference.getKey().equals(activity.getString(R.string.settings_is_keep_screen_on_key))) { // User checked "Keep screen on"
            // By the time the click listener runs, the checkbox has already toggled, so isChecked
            // gives the new state, which is applied to this window at once.
            boolean isKeepScreenOn = ((CheckBoxPreference) preference).isChecked();
            WindowUtils.setKeepScreenOn(activity, isKeepScreenOn);
        } else if (preference.getKey().equals(activity.getString(R.string.settings_about_key))) { // User opted to view About information.
            AppDialogs.showAbout(activity);
        } else if (preference.getKey().equals(activity.getString(R.string.settings_rate_app_key))) {
            // The date is stored before the store page opens, so it is recorded even if opening
            // the page fails.
            appPreferences.setDateLastRatedApp(DateUtils.getTodayDate());
            StoreLinks.openAppPage(activity);
        } else if (preference.getKey().equals(activity.getString(R.string.settings_share_app_key))) {
            appPreferences.setDateLastSharedApp(DateUtils.getTodayDate());
            AppDialogs.shareApp(activity);
        } else if (preference.getKey().equals(activity.getString(R.string.settings_recent_updates_key))) {
            AppDialogs.showChangelog(activity);
        } else if (preference.getKey().equals(activity.getString(R.string.settings_upgrade_key))) {
            // This key exists only in the free-only resource, which SettingsActivity loads for the
            // free edition.
            StoreLinks.openProPage(activity);
        } else
            clickHandled = false;

        return clickHandled;
    }
}
