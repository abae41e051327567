package net.valratro.unitconverter.settingspage;

import android.preference.ListPreference;
import android.preference.Preference;

/**
 * Shows a preference's value as its summary: the entry of a list preference's value, or the value
 * itself for other preferences. Every change is accepted.
 */
class SummaryBindingListener implements Preference.OnPreferenceChangeListener {

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        String stringValue = value.toString();
        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            int index = listPreference.findIndexOfValue(stringValue);
            // A value that matches no entry clears the summary.
            preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
        } else {
            preference.setSummary(stringValue);
        }
        // Returning true lets the new value be stored.
        return true;
    }
}
