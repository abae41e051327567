/*
 * Runs CurrencyManager.updateRates and passes its result, an empty string when no rates came back,
 * to the callback.
 */
package net.valratro.unitconverter.database.currency;

import android.app.Activity;

final class RatesUpdateTask implements Runnable {

  final RatesCallback callback;
  final Activity activity;

  RatesUpdateTask(RatesCallback callback, Activity activity) {
    this.callback = callback;
    this.activity = activity;
  }

  @Override
  public void run() {
    // Without a callback, no update runs at all.
    if (callback != null) {
      callback.onRatesUpdated(CurrencyManager.updateRates(activity));
    }
  }

}
