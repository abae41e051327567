package net.valratro.unitconverter.database.currency;

import android.app.Activity;
import android.support.v4.c.o;
import android.util.Log;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

import java.util.ArrayList;

import net.valratro.unitconverter.database.ConverterDatabase;
import net.valratro.unitconverter.database.UnitDataSeeder;
import net.valratro.unitconverter.database.UnitSort;
import net.valratro.unitconverter.database.model.Unit;
import net.valratro.unitconverter.debug.DebugFlags;
import net.valratro.util.DateUtils;

public class CurrencyManager {

  private static void logDebug(String message) {
    if (DebugFlags.isEnabled()) {
      Log.d("DEBUG: CurrencyManager", message);
    }
  }

  /**
   * Runs network and database work directly, so it must be called off the main thread. Returns
   * today's date on success and an empty string when no rates came back.
   */
  public static String updateRates(Activity activity) {
    CurrencyRatesFetcher currencyApi = new CurrencyRatesFetcher(activity);
    o<String, String> updatedRates = currencyApi.fetchRates();

    logDebug("updateRates(), currencyApi.getUpdatedRates(): " + updatedRates.toString());

    if (updatedRates.isEmpty()) {
      return "";
    }

    // Insert new currency rates
    ConverterDatabase db = ConverterDatabase.getInstance(activity);
    int parentCategoryId = db.getCategoryId(activity.getString(R.string.category_name_currency));

    ArrayList oldDatabaseUnits = db.getUnits(parentCategoryId, UnitSort.NAME_ASCENDING);
    // Assumes the currency category already holds at least one unit; an empty category fails here.
    int referenceUnitId = ((Unit)oldDatabaseUnits.get(0)).getReferenceUnitId();

    int count = updatedRates.size();
    boolean match;

    for (int i = 0; i < count; i++) {
      // For each new data element
      match = false;
      for (int j = 0; j < oldDatabaseUnits.size(); j++) {
        // See if the data element exists in the database
        if (((Unit)oldDatabaseUnits.get(j)).getName().equalsIgnoreCase(updatedRates.b(i))) {
          // If so, update its rate and remove the element
          match = true;

          Unit updatedUnit = (Unit) oldDatabaseUnits.get(j);

          String newRate = updatedRates.c(i);

          // The formula is stored as a prefix and rate joined by "*"; only the prefix is kept so
          // the old rate is replaced, e.g. "$*1.1" becomes "$*1.2".
          String symbol = updatedUnit.getFormula().split("\\*")[0];

          updatedUnit.setFormula(symbol + "*" + newRate);
          db.updateUnit(updatedUnit);

          // Matched units are removed so that only the units with no new rate remain in the list
          // afterwards.
          oldDatabaseUnits.remove(j);
        }
      }

      if (!match) {
        // If didn't find match, add it as a new unit:
        String symbol = UnitDataSeeder.placeholderFor(referenceUnitId);
        String rate = updatedRates.c(i);
        // New currencies are added with a placeholder symbol and the same "symbol*rate" form.
        Unit unit = new Unit(parentCategoryId, referenceUnitId, 100, updatedRates.b(i), "", symbol + "*" + rate);
        db.updateUnit(unit);
      }
    }

    // Units that got no new rate
    if (!oldDatabaseUnits.isEmpty()) {
      for (Unit oldUnit : (ArrayList<Unit>) oldDatabaseUnits) {
        db.deleteUnit(parentCategoryId, oldUnit.getId());
      }
    }

    return DateUtils.getTodayDate();
  }

  public static void updateRatesAsync(Activity activity, RatesCallback callback) {
    new Thread(new RatesUpdateTask(callback, activity)).start();
  }

}
