package net.valratro.unitconverter.database.currency;

/**
 * The callback may come from a background thread, so UI work must be posted back to the main
 * thread.
 */
public interface RatesCallback {

  /**
   * Called after rates have updated and database is ready to use.
   *
   * @param dateUpdated If set, then the database was updated and can be used.
   */
  void onRatesUpdated(String dateUpdated);

}
