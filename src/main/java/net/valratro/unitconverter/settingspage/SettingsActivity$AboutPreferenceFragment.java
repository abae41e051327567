package net.valratro.unitconverter.settingspage;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

/**
 * A preference fragment for the "About" settings page.
 */
@TargetApi(11)
public class SettingsActivity$AboutPreferenceFragment extends PreferenceFragment {

    /**
     * Loads only the About entries and binds their click actions.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_about);

        // The binder requires the host to be SettingsActivity and throws otherwise.
        PreferenceBinder.bindAboutPreferences(getActivity(), getPreferenceScreen());
    }
}
