package net.valratro.unitconverter.settingspage;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

/**
 * A preference fragment for the "Conversions" settings page.
 */
@TargetApi(11)
public class SettingsActivity$ConversionsPreferenceFragment extends PreferenceFragment {

    /**
     * Loads the Conversions entries and binds their summaries and listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_conversions);

        // Binding throws if a key the binder looks up is missing from pref_conversions.
        PreferenceBinder.bindConversionsPreferences(getActivity(), getPreferenceScreen());
    }
}
