/*
 * Tests the currency rate update from the settings screen against a local RatesServer serving
 * three rates, for USD, JPY and ISK. setUp starts Settings in a new process and points the rates
 * URL at the server; update runs the same callback the settings use and waits for its toast. A
 * successful update stores today's date, changes the entry's summary, and a paused currency screen
 * takes the served rates on resume, dropping currencies the server left out; a stopped server or
 * no network leaves the seeded rates in place.
 */
package net.valratro.unitconverter.settingspage;

import static net.valratro.unitconverter.AppTestSupport.find;
import static net.valratro.unitconverter.AppTestSupport.idle;
import static net.valratro.unitconverter.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.Preference;
import android.view.View;
import android.widget.EditText;
import appinventor.ai_danialgoodwin.ConvertUnits.R;
import java.util.LinkedHashMap;
import java.util.Map;
import net.valratro.unitconverter.AppTestSupport;
import net.valratro.unitconverter.database.ConverterDatabase;
import net.valratro.unitconverter.database.currency.CurrencyManager;
import net.valratro.unitconverter.unitspage.ConversionActivity;
import net.valratro.util.DateUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import ratesserver.RatesServer;

@RunWith(RobolectricTestRunner.class)
public class CurrencyRatesUpdateTest {

  private RatesServer server;
  private SettingsActivity settings;
  private AppPreferences preferences;

  @Before
  public void setUp() throws Exception {
    AppTestSupport.newProcess();
    settings = start(SettingsActivity.class);
    preferences = AppPreferences.getInstance(settings);
    Map<String, String> rates = new LinkedHashMap<>();
    rates.put("USD", "1.1");
    rates.put("JPY", "150");
    rates.put("ISK", "140");
    // The rates are kept in insertion order by the LinkedHashMap.
    server = new RatesServer(0, rates);
    // Points the update at this server's address instead of the default rates URL.
    preferences.setCurrencyRatesUrl(server.getUrl());
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * The settings' own update path as a Pro user gets it; the free edition's entry stops before it.
   */
  private void update() throws InterruptedException {
    Preference entry = settings.findPreference(settings.getString(R.string.settings_update_currency_rates_key));
    // A shown progress dialog is handed to the callback, as the settings entry hands one over.
    ProgressDialog dialog = new ProgressDialog(settings);
    dialog.show();
    CurrencyManager.updateRatesAsync(settings,
        new RatesUpdateCallback(SettingsClickListener.create(settings), dialog, entry));
    // The update runs off the main thread, so this polls every 20 ms and drains the main looper
    // for its callback, for at most 500 rounds (about 10 seconds), and stops as soon as any toast
    // exists; if none comes, the assertions that follow fail.
    for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
      Thread.sleep(20);
      idle();
    }
  }

  private static ActivityController<ConversionActivity> openCurrency(Context context) {
    // The conversion screen is built for the category stored here, so storing Currency's id first
    // makes it list currencies.
    AppPreferences.getInstance(context).setLastSelectedCategoryId(
        ConverterDatabase.getInstance(context).getCategoryId("Currency"));
    ActivityController<ConversionActivity> controller = Robolectric.buildActivity(ConversionActivity.class).setup();
    idle();
    return controller;
  }

  private static String convertEuro(ConversionActivity currency, String code) {
    View container = currency.findViewById(R.id.conversion_container);
    // Types 1 into the EUR row, reaching the field through the label's parent; the result is null
    // when the code has no row, as for IDR after the update.
    EditText euro = ((View) find(container, "EUR").getParent()).findViewById(R.id.inputView);
    euro.requestFocus();
    euro.setText("1");
    View row = find(container, code);
    return row == null ? null : ((EditText) ((View) row.getParent()).findViewById(R.id.inputView)).getText().toString();
  }

  @Test
  public void updateTakesTheServedRatesAndTheOpenScreenReloadsThem() throws Exception {
    ActivityController<ConversionActivity> currency = openCurrency(settings);
    // The user leaves the currency screen for Settings.
    currency.pause();
    update();

    String today = DateUtils.getTodayDate();
    assertEquals(settings.getString(R.string.settings_update_currency_rates_phrase_update_successful),
        ShadowToast.getTextOfLatestToast());
    // The date is stored as DateUtils formats today, and the entry's summary shows the same text.
    assertEquals(today, preferences.getCurrencyRatesLastUpdated());
    assertEquals("Last updated: " + today, settings.findPreference(
        settings.getString(R.string.settings_update_currency_rates_key)).getSummary().toString());

    currency.resume();
    idle();
    // After the reload on resume the recently-updated flag reads false.
    assertFalse(preferences.isCurrencyRatesRecentlyUpdated());
    // With the served rates 1 EUR reads 1.100 USD, 150.000 JPY and 140.000 ISK, three decimals
    // each; IDR, absent from the served map, has no row.
    assertEquals("1.100", convertEuro(currency.get(), "USD"));
    assertEquals("150.000", convertEuro(currency.get(), "JPY"));
    assertEquals("140.000", convertEuro(currency.get(), "ISK"));
    assertNull(convertEuro(currency.get(), "IDR"));
  }

  @Test
  public void serverDownShowsTheFailureAndChangesNothing() throws Exception {
    server.stop();
    update();

    assertEquals(settings.getString(R.string.settings_update_currency_rates_phrase_update_failed),
        ShadowToast.getTextOfLatestToast());
    // A failed update leaves the last-updated date empty.
    assertEquals("", preferences.getCurrencyRatesLastUpdated());
    ConversionActivity currency = openCurrency(settings).get();
    // 1.268 is the seeded USD rate, so nothing was replaced, and IDR is still listed.
    assertEquals("1.268", convertEuro(currency, "USD"));
    assertNotNull(convertEuro(currency, "IDR"));
  }

  @Test
  public void offlineShowsTheFailureAndChangesNothing() throws Exception {
    ConnectivityManager connectivity = (ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null active network means no connection, and the update fails just as with the server
    // down.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    update();

    assertEquals(settings.getString(R.string.settings_update_currency_rates_phrase_update_failed),
        ShadowToast.getTextOfLatestToast());
    assertEquals("1.268", convertEuro(openCurrency(settings).get(), "USD"));
  }
}
