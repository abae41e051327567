/*
 * Drives the settings screen in Robolectric the way a user would, then checks what each action
 * leaves behind. The helpers find a preference from its key string resource and click its row
 * through the settings ListView. For list preferences they also click the matching item in the
 * AlertDialog the row opens, and they run idle() after each click so posted work finishes.
 * Assertions read the stored values through AppPreferences, the latest toast or dialog, or the
 * next Intent the application started. Some also start a ConversionActivity afterwards to see a
 * setting take effect there. Every test begins from a fresh SettingsActivity built in setUp.
 */
package net.valratro.unitconverter.settingspage;

import static net.valratro.unitconverter.AppTestSupport.find;
import static net.valratro.unitconverter.AppTestSupport.idle;
import static net.valratro.unitconverter.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import appinventor.ai_danialgoodwin.ConvertUnits.R;
import net.valratro.unitconverter.AppTestSupport;
import net.valratro.unitconverter.unitspage.ConversionActivity;
import net.valratro.util.DateUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

  private SettingsActivity settings;
  private AppPreferences preferences;

  @Before
  public void setUp() throws Exception {
    AppTestSupport.newProcess();
    settings = start(SettingsActivity.class);
    preferences = AppPreferences.getInstance(settings);
  }

  /**
   * Keys live in string resources, so the key text is fetched first; findPreference gives null
   * when no preference on the screen has that key, which the non-null checks in the first test
   * rely on.
   */
  private Preference preference(int keyResId) {
    return settings.findPreference(settings.getString(keyResId));
  }

  /** Taps the entry in the settings list, as a user does. */
  private void tap(int keyResId) {
    Preference preference = preference(keyResId);
    ListView list = settings.getListView();
    ListAdapter adapter = list.getAdapter();
    // Adapter items are the Preference objects themselves, so the row is matched by reference, not
    // by key or title.
    for (int i = 0; i < adapter.getCount(); i++) {
      if (adapter.getItem(i) == preference) {
        // Clicking through the list's item-click path lets the preference screen dispatch the
        // click, so the preference's own click handling runs as for a real tap, not just a value
        // change.
        list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
        idle();
        return;
      }
    }
    throw new AssertionError("Not in the list: " + preference.getKey());
  }

  /** Taps a list entry and picks the item with the given value in its dialog. */
  private void choose(int keyResId, String value) {
    tap(keyResId);
    ListPreference preference = (ListPreference) preference(keyResId);
    ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    // Callers pass the stored value, not the entry label: on the sort mode list "2" is the value
    // whose entry reads "Name (A-Z)".
    int index = preference.findIndexOfValue(value);
    items.performItemClick(items.getAdapter().getView(index, null, items), index, index);
    idle();
  }

  private Intent nextStarted() {
    // Robolectric hands back the oldest started Intent not yet taken and removes it, or null when
    // none is left, so successive calls read activity starts in order.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void phoneListHoldsTheEntriesUnderTheirCategories() {
    for (int key : new int[] {R.string.settings_upgrade_key, R.string.settings_unit_sort_mode_key,
        R.string.settings_is_keep_screen_on_key, R.string.settings_about_key,
        R.string.settings_is_use_math_keyboard_key}) {
      assertNotNull(preference(key));
    }
    PreferenceScreen screen = settings.getPreferenceScreen();
    List<String> categories = new ArrayList<>();
    for (int i = 0; i < screen.getPreferenceCount(); i++) {
      if (screen.getPreference(i) instanceof PreferenceCategory) {
        categories.add(screen.getPreference(i).getTitle().toString());
      }
    }
    assertEquals(Arrays.asList("Conversions", "Graphical Interface", "About"), categories);
    shadowOf(settings).clickMenuItem(android.R.id.home);
    assertTrue(settings.isFinishing());
  }

  @Test
  @Config(qualifiers = "xlarge-land")
  public void extraLargeScreenShowsTheFourHeaders() {
    assertTrue(settings.onIsMultiPane());
    assertEquals(4, settings.getListAdapter().getCount());
    assertNotNull(find(settings.getWindow().getDecorView(), "Graphical Interface"));
  }

  @Test
  public void unitSortModeShowsItsEntryAndOrdersTheUnits() {
    assertEquals("Largest first", preference(R.string.settings_unit_sort_mode_key).getSummary().toString());
    choose(R.string.settings_unit_sort_mode_key, "2");

    assertEquals("Name (A-Z)", preference(R.string.settings_unit_sort_mode_key).getSummary().toString());
    ConversionActivity length = openLength();
    // With names sorted A-Z, the first labelView in the length screen belongs to Centimeters, the
    // alphabetically first unit shown there.
    assertEquals("Centimeters", ((TextView) length.findViewById(R.id.labelView)).getText().toString());
  }

  private static ConversionActivity openLength() {
    // Storing a last selected category id before start makes ConversionActivity open that
    // category; callers then read Length units such as Meters and Feet from it.
    AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setLastSelectedCategoryId(10);
    return start(ConversionActivity.class);
  }

  @Test
  public void roundingModeRefusesProModesAndRoundsConversions() {
    // Value "2" is refused in the free edition: the pro-only toast shows and the stored mode stays
    // 1.
    choose(R.string.settings_rounding_mode_key, "2");
    assertEquals(settings.getString(R.string.phrase_pro_version_only), ShadowToast.getTextOfLatestToast());
    assertEquals(1, preferences.getRoundingMode());

    choose(R.string.settings_rounding_mode_key, "6");
    // Value "6" is accepted and its entry becomes the summary; 1 meter is about 3.28084 feet,
    // which two places turn into 3.28.
    assertEquals("2 decimal places", preference(R.string.settings_rounding_mode_key).getSummary().toString());
    ConversionActivity length = openLength();
    View meters = find(length.findViewById(R.id.conversion_container), "Meters");
    EditText input = ((View) meters.getParent()).findViewById(R.id.inputView);
    input.requestFocus();
    input.setText("1");
    View feet = find(length.findViewById(R.id.conversion_container), "Feet");
    assertEquals("3.28", ((EditText) ((View) feet.getParent()).findViewById(R.id.inputView)).getText().toString());
  }

  @Test
  public void freeEditionGatesRatesUpdateAndSaveResults() {
    tap(R.string.settings_update_currency_rates_key);
    assertEquals(settings.getString(R.string.phrase_pro_version_only), ShadowToast.getTextOfLatestToast());
    // Either no dialog was ever shown or the last one is closed, so no rates update dialog is left
    // open.
    assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

    // Cleared so the toast check below can pass only on a toast raised by the save results tap.
    ShadowToast.reset();
    tap(R.string.settings_is_save_results_key);
    // In the free edition the box is still checked and stored, and the pro-only toast shows
    // alongside.
    assertTrue(((CheckBoxPreference) preference(R.string.settings_is_save_results_key)).isChecked());
    assertTrue(preferences.isSaveResults());
    assertEquals(settings.getString(R.string.phrase_pro_version_only), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void keepScreenOnFollowsTheBoxAtOnceAndOnResume() {
    tap(R.string.settings_is_keep_screen_on_key);
    // The flag is set on the settings window at once, and a conversion screen started afterwards
    // sets it too.
    assertTrue(keepsScreenOn(settings));
    assertTrue(keepsScreenOn(openLength()));

    tap(R.string.settings_is_keep_screen_on_key);
    assertFalse(keepsScreenOn(settings));
  }

  private static boolean keepsScreenOn(android.app.Activity activity) {
    return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
  }

  @Test
  public void checkBoxesStoreWhatTheScreensRead() {
    tap(R.string.settings_is_use_grid_view_key);
    tap(R.string.settings_is_use_full_keyboard_key);
    tap(R.string.settings_is_use_math_keyboard_key);

    // Each tap flips its box from the default, so grid view ending false means it starts checked
    // while both keyboards start unchecked.
    assertFalse(preferences.isUseGridView());
    assertTrue(preferences.isUseFullKeyboard());
    assertTrue(preferences.isUseMathKeyboard());
  }

  @Test
  public void aboutShowsTheVersionAndEmailsTheDeveloper() {
    tap(R.string.settings_about_key);
    AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
    TextView message = about.findViewById(android.R.id.message);
    assertTrue(message.getText().toString().contains("Version: 10.5"));

    about.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle();
    Intent email = nextStarted();
    assertEquals(Intent.ACTION_SEND, email.getAction());
    assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("v10.5-free-google"));

    // With activity checks on, Robolectric throws ActivityNotFoundException for an Intent no
    // activity can handle, so the second send takes the app's not-found path and shows
    // phrase_app_not_found.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    tap(R.string.settings_about_key);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle();
    assertEquals(settings.getString(R.string.phrase_app_not_found), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void rateShareRecentUpdatesAndUpgradeOpenTheirPages() {
    String today = DateUtils.getTodayDate();

    tap(R.string.settings_rate_app_key);
    assertEquals(today, preferences.getDateLastRatedApp());
    assertEquals("market://details?id=" + settings.getPackageName(), nextStarted().getDataString());

    tap(R.string.settings_share_app_key);
    assertEquals(today, preferences.getDateLastSharedApp());
    // Sharing starts a chooser that wraps an ACTION_SEND Intent rather than sending directly.
    Intent chooser = nextStarted();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

    tap(R.string.settings_recent_updates_key);
    Dialog changelog = ShadowDialog.getLatestDialog();
    ((AlertDialog) changelog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle();
    assertEquals("market://details?id=net.valratro.unitconverter.pro", nextStarted().getDataString());

    tap(R.string.settings_upgrade_key);
    assertEquals("market://details?id=net.valratro.unitconverter.pro", nextStarted().getDataString());
  }
}
