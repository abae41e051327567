/*
 * Vetoes rounding modes 2 and 3 in the free edition and otherwise shows the chosen list entry as
 * the summary; a preference holds a single change listener, so this replaces the summary listener
 * that the binder installs first.
 */
package net.valratro.unitconverter.settingspage;

import android.app.Activity;
import android.preference.ListPreference;
import android.preference.Preference;

import net.valratro.unitconverter.AppEdition;
import net.valratro.unitconverter.keyboard.ToastUtils;

final class RoundingModeChangeListener implements Preference.OnPreferenceChangeListener {

    final Activity activity;

    RoundingModeChangeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        boolean result;

        // Returning false makes the framework keep the old stored value, so the list keeps its
        // previous choice after the toast.
        if (AppEdition.isFreeVersion() && ("2".equals(value) || "3".equals(value))) {
            ToastUtils.showProVersionToast(activity);
            result = false;
        } else {
            // Set the summary to reflect the new value.
            ListPreference listPreference = (ListPreference) preference;
            int index = listPreference.findIndexOfValue(value.toString());

            preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);

            result = true;
        }

        return result;
    }
}
