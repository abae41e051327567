package net.valratro.unitconverter.settingspage;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

/**
 * A preference fragment for the "Graphical Interface" settings page.
 */
@TargetApi(11)
public class SettingsActivity$GraphicalInterfacePreferenceFragment extends PreferenceFragment {

    /**
     * Loads the Graphical Interface entries and binds the keep-screen-on click.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_graphical_interface);

        // Hooks the keep-screen-on checkbox so the window flag changes at once.
        PreferenceBinder.bindGraphicalPreferences(getActivity(), getPreferenceScreen());
    }
}
