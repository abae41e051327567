package net.valratro.unitconverter.database.currency;

import android.content.Context;
import android.support.v4.c.o;
import android.util.Log;
import android.util.Xml;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;

import net.valratro.unitconverter.settingspage.AppPreferences;
import net.valratro.util.HttpUtils;

/**
 * Fetches the European Central Bank's daily reference rates: each currency's rate per euro, and
 * EUR itself at 1. The address is a setting (AppPreferences.getCurrencyRatesUrl).
 */
class CurrencyRatesFetcher extends BaseRatesFetcher {

  public CurrencyRatesFetcher(Context context) {
    super(context);
  }

  /**
   * @return The rates keyed by currency code, or an empty map when offline or when the fetch or
   * its parsing fails
   */
  @Override
  public o<String, String> fetchRates() {
    o<String, String> rates = new o<>();
    // When offline, an empty map comes back at once and no request is made.
    if (!connectionMonitor.isOnline()) {
      return rates;
    }
    try {
      String document = HttpUtils.fetchText(AppPreferences.getInstance(context).getCurrencyRatesUrl());
      XmlPullParser parser = Xml.newPullParser();
      parser.setInput(new StringReader(document));
      // Each rate is a <Cube currency="USD" rate="1.1"/> element.
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          String currency = parser.getAttributeValue(null, "currency");
          String rate = parser.getAttributeValue(null, "rate");
          // Elements that lack either attribute are skipped.
          if (currency != null && rate != null) {
            rates.put(currency, rate);
          }
        }
      }
    } catch (Exception e) {
      Log.w("CurrencyRatesFetcher", "fetchRates() failed: " + e);
      // A new empty map is returned, so rates parsed before the failure never come back as a
      // partial result.
      return new o<>();
    }
    // EUR is added only alongside fetched rates, so an empty map still means nothing was fetched.
    // The rates are per euro, so EUR itself is 1.
    if (!rates.isEmpty()) {
      rates.put("EUR", "1");
    }
    return rates;
  }
}
