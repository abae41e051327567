/*
 * Blocks every change to the save-results checkbox in the free edition, showing an upgrade toast
 * and returning false so the stored value stays as it was; other editions accept any change.
 */
package net.valratro.unitconverter.settingspage;

import android.app.Activity;
import android.preference.Preference;

import net.valratro.unitconverter.AppEdition;
import net.valratro.unitconverter.keyboard.ToastUtils;

final class SaveResultsChangeListener implements Preference.OnPreferenceChangeListener {

    final Activity activity;

    SaveResultsChangeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        boolean result;

        if (AppEdition.isFreeVersion()) {
            ToastUtils.showProVersionToast(activity);
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
