package net.valratro.unitconverter.database.currency;

import android.content.Context;
import android.support.v4.c.o;

import net.valratro.util.ConnectionMonitor;

/**
 * Subclasses get the context and a connection monitor to decide whether a fetch is possible.
 */
abstract class BaseRatesFetcher {
  protected Context context;
  protected ConnectionMonitor connectionMonitor;

  public BaseRatesFetcher(Context context) {
    this.context = context;
    this.connectionMonitor = ConnectionMonitor.getInstance(context);
  }

  /**
   * Fetches all available currency rates and returns them.
   * @return Currency rates keyed by currency name
   */
  public abstract o fetchRates();
}
