package net.valratro.unitconverter.settingspage;

import android.app.Activity;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

/**
 * Attaches listeners and summaries to preferences after their XML is loaded. Every key looked up
 * must be present, or the call on the null result throws.
 */
class PreferenceBinder {

    /**
     * Shared by every list preference. It must not hold state for any single preference.
     */
    private static Preference.OnPreferenceChangeListener defaultListener = new SummaryBindingListener();

    public static void bindGeneralPreferences(Activity activity, final PreferenceScreen preferenceScreen) {
    }

    public static void bindConversionsPreferences(Activity activity, final PreferenceScreen preferenceScreen) {
        // Throws unless the activity is a SettingsActivity.
        SettingsClickListener clickListener = SettingsClickListener.create(activity);
        AppPreferences appPreferences = AppPreferences.getInstance(activity);

        // Unit sort mode
        Preference unitSortModeListPref = preferenceScreen.findPreference(activity.getString(R.string.settings_unit_sort_mode_key));
        bindListSummary(unitSortModeListPref);

        // Rounding mode
        Preference roundModeListPref = preferenceScreen.findPreference(activity.getString(R.string.settings_rounding_mode_key));
        bindListSummary(roundModeListPref);
        // This replaces the summary listener that bindListSummary just set. The rounding listener
        // updates the summary itself and also blocks pro-only modes.
        roundModeListPref.setOnPreferenceChangeListener(new RoundingModeChangeListener(activity));

        // Update currency rates
        Preference updateCurrencyButtonPref = preferenceScreen.findPreference(activity.getString(R.string.settings_update_currency_rates_key));
        updateCurrencyButtonPref.setOnPreferenceClickListener(clickListener);
        // With no stored date the summary keeps its XML default, so a blank date is never shown.
        if (!appPreferences.getCurrencyRatesLastUpdated().isEmpty()) {
            updateCurrencyButtonPref.setSummary(activity.getString(R.string.settings_update_currency_rates_phrase_last_updated)
                    + ": "
                    + appPreferences.getCurrencyRatesLastUpdated());
        }

        // Save results
        Preference saveResultsCheckPref = preferenceScreen.findPreference(activity.getString(R.string.settings_is_save_results_key));
        saveResultsCheckPref.setOnPreferenceChangeListener(new SaveResultsChangeListener(activity));
    }

    public static void bindGraphicalPreferences(Activity activity, final PreferenceScreen preferenceScreen) {
        SettingsClickListener clickListener = SettingsClickListener.create(activity);

        // Keep screen on
        Preference keepScreenOnCheckPref = preferenceScreen.findPreference(activity.getString(R.string.settings_is_keep_screen_on_key));
        // Keep-screen-on uses a click listener, so the window flag changes right away. The stored
        // value is written by the preference itself.
        keepScreenOnCheckPref.setOnPreferenceClickListener(clickListener);
    }

    public static void bindAboutPreferences(Activity activity, final PreferenceScreen preferenceScreen) {
        SettingsClickListener clickListener = SettingsClickListener.create(activity);

        // About
        preferenceScreen.findPreference(activity.getString(R.string.settings_about_key)).setOnPreferenceClickListener(clickListener);

        // Rate app
        preferenceScreen.findPreference(activity.getString(R.string.settings_rate_app_key)).setOnPreferenceClickListener(clickListener);

        // Share this app
        preferenceScreen.findPreference(activity.getString(R.string.settings_share_app_key)).setOnPreferenceClickListener(clickListener);

        // Recent updates
        preferenceScreen.findPreference(activity.getString(R.string.settings_recent_updates_key)).setOnPreferenceClickListener(clickListener);
    }

    /**
     * Binds a preference's summary to its value. More specifically, when the preference's value is
     * changed, its summary (line of text below the preference title) is updated to reflect the
     * value. The summary is also immediately updated upon calling this method.
     *
     * @see #defaultListener
     */
    private static void bindListSummary(Preference preference) {
        // Set listener to watch for value changes.
        preference.setOnPreferenceChangeListener(defaultListener);

        // Trigger the listener immediately with the preference's current value.
        defaultListener.onPreferenceChange(preference,
                PreferenceManager.getDefaultSharedPreferences(preference.getContext()).getString(
                        preference.getKey(), ""));
    }
}
