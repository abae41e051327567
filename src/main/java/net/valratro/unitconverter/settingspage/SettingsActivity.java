/*
 * Hosts the settings screens in one of two layouts: on extra-large screens from Honeycomb on, the
 * framework shows headers from pref_headers whose fragments must pass isValidFragment, while
 * elsewhere loadPreferences stacks every preference resource into a single screen with category
 * headings. Either way each group is wired through PreferenceBinder after its resource is
 * inflated, because the binder looks preferences up by key. Lifecycle hooks report start and stop
 * to AppStartup and reapply the keep-screen-on setting on each resume.
 */
package net.valratro.unitconverter.settingspage;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.view.MenuItem;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

import java.util.List;

import net.valratro.unitconverter.AppEdition;
import net.valratro.unitconverter.startup.AppStartup;
import net.valratro.util.WindowUtils;

public class SettingsActivity extends PreferenceActivity {

    private AppPreferences appPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The action bar and its up arrow exist only from Honeycomb on, and getActionBar can still
        // return null, for example under a theme without an action bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        appPreferences = AppPreferences.getInstance(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // In multi-pane mode loadPreferences adds nothing, leaving the screen to the headers.
        loadPreferences();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppStartup.getInstance(this).activityStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read on every resume rather than once, so the window follows the stored setting each
        // time the screen comes back.
        WindowUtils.setKeepScreenOn(this, appPreferences.isKeepScreenOn());
    }

    @Override
    protected void onStop() {
        // Reported before super.onStop, mirroring onStart, which reports after super.onStart.
        AppStartup.getInstance(this).activityStop(this);
        super.onStop();
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        // The framework asks this before creating a fragment named in the launching intent; any
        // name other than these four nested classes is refused.
        return GeneralPreferenceFragment.class.getName().equals(fragmentName)
                || ConversionsPreferenceFragment.class.getName().equals(fragmentName)
                || GraphicalInterfacePreferenceFragment.class.getName().equals(fragmentName)
                || AboutPreferenceFragment.class.getName().equals(fragmentName);
    }

    private void loadPreferences() {
        if (isSinglePane(this)) {
            // Resources are appended in order to the same root screen, so this call order is the
            // on-screen order.
            addPreferencesFromResource(R.xml.pref_general);

            if (AppEdition.isFreeVersion()) {
                // Only free version should have "upgrade" button
                addPreferencesFromResource(R.xml.pref_free_only);
                // The upgrade key exists only in the free-only resource, so this lookup must stay
                // inside the edition check.
                Preference upgradeButton = getPreferenceScreen().findPreference(getString(R.string.settings_upgrade_key));
                upgradeButton.setOnPreferenceClickListener(SettingsClickListener.create(this));
            }

            // Conversions category
            PreferenceCategory conversionsCategory = new PreferenceCategory(this);
            conversionsCategory.setTitle(getString(R.string.settings_category_conversions));
            // The category is added to the root before the next resource, so it acts as a heading
            // above the preferences that resource appends after it.
            getPreferenceScreen().addPreference(conversionsCategory);
            addPreferencesFromResource(R.xml.pref_conversions);

            // Graphics category
            PreferenceCategory graphicsCategory = new PreferenceCategory(this);
            graphicsCategory.setTitle(getString(R.string.settings_category_graphical_interface));
            getPreferenceScreen().addPreference(graphicsCategory);
            addPreferencesFromResource(R.xml.pref_graphical_interface);

            // About category
            PreferenceCategory aboutCategory = new PreferenceCategory(this);
            aboutCategory.setTitle(getString(R.string.settings_category_about));
            getPreferenceScreen().addPreference(aboutCategory);
            addPreferencesFromResource(R.xml.pref_about);


            // Bind the listeners and summaries of the loaded preferences.
            PreferenceBinder.bindGeneralPreferences(this, getPreferenceScreen());
            // Binding runs only after every resource is loaded, since each bind method looks its
            // preferences up by key on the whole screen and a key not yet loaded would yield null.
            PreferenceBinder.bindConversionsPreferences(this, getPreferenceScreen());
            PreferenceBinder.bindGraphicalPreferences(this, getPreferenceScreen());
            PreferenceBinder.bindAboutPreferences(this, getPreferenceScreen());
        }
    }

    @Override
    public boolean onIsMultiPane() {
        // Multi-pane needs both an extra-large screen and Honeycomb or later; a phone on any
        // version, or an extra-large tablet below Honeycomb, stays single-pane.
        return isXLargeScreen(this) && !isSinglePane(this);
    }

    /**
     * Helper method to determine if the device has an extra-large screen. For
     * example, 10" tablets are extra-large.
     */
    private static boolean isXLargeScreen(Context context) {
        // Masks out the size bits of screenLayout and compares them with the extra-large constant,
        // so any size at or above extra-large counts.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    /**
     * Determines whether the simplified settings UI should be shown. This is
     * true if the device doesn't have newer APIs like preference fragments or the device
     * doesn't have an extra-large screen. In these cases, a single-pane
     * "simplified" settings UI should be shown.
     */
    private static boolean isSinglePane(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB || !isXLargeScreen(context);
    }

    /**
     * Loads the preference headers when the multi-pane settings UI is shown.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onBuildHeaders(List<Header> target) {
        if (!isSinglePane(this)) {
            // In single-pane mode no headers are added, so the screen built by loadPreferences is
            // shown instead of a header list.
            loadHeadersFromResource(R.xml.pref_headers, target);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives as this item; finishing returns to whatever
            // screen launched settings.
            case android.R.id.home:
                // Close this screen
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * A preference fragment for the "General" settings page.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class GeneralPreferenceFragment extends PreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Each fragment inflates its own resource before binding, matching one section of the
            // single-pane layout.
            addPreferencesFromResource(R.xml.pref_general);

            PreferenceBinder.bindGeneralPreferences(getActivity(), getPreferenceScreen());
        }
    }

    /**
     * A preference fragment for the "Conversions" settings page.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class ConversionsPreferenceFragment extends PreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_conversions);

            PreferenceBinder.bindConversionsPreferences(getActivity(), getPreferenceScreen());
        }
    }

    /**
     * A preference fragment for the "Graphical Interface" settings page.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class GraphicalInterfacePreferenceFragment extends PreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_graphical_interface);

            PreferenceBinder.bindGraphicalPreferences(getActivity(), getPreferenceScreen());
        }
    }

    /**
     * A preference fragment for the "About" settings page.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class AboutPreferenceFragment extends PreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_about);

            PreferenceBinder.bindAboutPreferences(getActivity(), getPreferenceScreen());
        }
    }
}
