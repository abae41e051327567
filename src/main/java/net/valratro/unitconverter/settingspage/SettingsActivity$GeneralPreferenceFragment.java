package net.valratro.unitconverter.settingspage;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

/**
 * A preference fragment for the "General" settings page.
 */
@TargetApi(11)
public class SettingsActivity$GeneralPreferenceFragment extends PreferenceFragment {

    /**
     * Loads the General entries; the general binder currently attaches nothing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_general);

        // The host activity must be a SettingsActivity, or the listeners created here throw.
        PreferenceBinder.bindGeneralPreferences(getActivity(), getPreferenceScreen());
    }
}
