package net.valratro.unitconverter.settingspage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

import net.valratro.unitconverter.database.CategorySort;
import net.valratro.unitconverter.database.UnitSort;

/**
 * Manages preferences accessed by this application.
 *
 * @see PreferenceActivity
 * @see PreferenceFragment
 */
public class AppPreferences {

    /**
     * A lazy singleton that is not synchronized; it is built once from the application context, so
     * it holds no activity.
     */
    private static AppPreferences instance;
    private SharedPreferences sharedPreferences;

    private final String unitSortModeKey;
    private final String roundingModeKey;
    private final String currencyRatesLastUpdatedKey;
    private final String currencyRatesRecentlyUpdatedKey;
    private final String saveResultsKey;
    private final String useGridViewKey;
    private final String keepScreenOnKey;
    private final String useFullKeyboardKey;
    private final String useMathKeyboardKey;
    private final String dateLastRatedAppKey;
    private final String dateLastSharedAppKey;

    /**
     * The keys come from string resources, so they must match the keys used in the preference XML.
     */
    private AppPreferences(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        unitSortModeKey = context.getString(R.string.settings_unit_sort_mode_key);
        roundingModeKey = context.getString(R.string.settings_rounding_mode_key);
        currencyRatesLastUpdatedKey = context.getString(R.string.settings_update_date_currency_rates_last_updated_key);
        currencyRatesRecentlyUpdatedKey = context.getString(R.string.settings_is_currency_rates_recently_updated_key);
        saveResultsKey = context.getString(R.string.settings_is_save_results_key);
        useGridViewKey = context.getString(R.string.settings_is_use_grid_view_key);
        keepScreenOnKey = context.getString(R.string.settings_is_keep_screen_on_key);
        useFullKeyboardKey = context.getString(R.string.settings_is_use_full_keyboard_key);
        useMathKeyboardKey = context.getString(R.string.settings_is_use_math_keyboard_key);
        dateLastRatedAppKey = context.getString(R.string.settings_date_last_rated_app_key);
        dateLastSharedAppKey = context.getString(R.string.settings_date_last_shared_app_key);
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context.getApplicationContext());
        }

        return instance;
    }

    public int getLastSelectedCategoryId() {
        // This key is hard-coded, not a resource, and is not shown on any settings screen.
        String prefDescription = "lastSelectedCategoryId";
        // Defaults to category id 1 when no id has been stored.
        return sharedPreferences.getInt(prefDescription, 1);
    }

    public void setLastSelectedCategoryId(int id) {
        String prefDescription = "lastSelectedCategoryId";
        sharedPreferences.edit().putInt(prefDescription, id).apply();
    }

    /**
     * Address of the daily currency reference rates, by default the European Central Bank's. The
     * key is hard-coded and shown on no settings screen.
     */
    public String getCurrencyRatesUrl() {
        String prefDescription = "currencyRatesUrl";
        return sharedPreferences.getString(prefDescription, "https://www.ecb.europa.eu/stats/eurofxref/eurofxref-daily.xml");
    }

    public void setCurrencyRatesUrl(String url) {
        String prefDescription = "currencyRatesUrl";
        sharedPreferences.edit().putString(prefDescription, url).apply();
    }

    public boolean isDeveloperMessageShown() {
        // Hard-coded like lastSelectedCategoryId; the one-time developer message sets it.
        String prefDescription = "isDeveloperMessageShown";
        return sharedPreferences.getBoolean(prefDescription, false);
    }

    public void setDeveloperMessageShown(boolean isShown) {
        String prefDescription = "isDeveloperMessageShown";
        sharedPreferences.edit().putBoolean(prefDescription, isShown).apply();
    }

    public CategorySort getCategorySortMode() {
        String prefDescription = "categorySortModeId";
        int defaultValue = CategorySort.NAME_ASCENDING.getCode();
        // The value is stored as a String, as list preferences store it. A value that is not
        // numeric makes Integer.valueOf throw NumberFormatException.
        int modeId = Integer.valueOf(sharedPreferences.getString(prefDescription, String.valueOf(defaultValue)));

        return CategorySort.fromCode(modeId);
    }

    public UnitSort getUnitSortMode() {
        String defaultValue = String.valueOf(UnitSort.SIZE_DESCENDING.getCode());
        // Defaults to the code for SIZE_DESCENDING. A stored value that is not numeric throws
        // NumberFormatException.
        int modeId = Integer.valueOf(sharedPreferences.getString(unitSortModeKey, defaultValue));

        return UnitSort.fromCode(modeId);
    }

    /**
     * Retrieves the selected rounding mode. Returns 1 by default.
     */
    public int getRoundingMode() {
        String defaultValue = "1";
        // Stored as a String by the list preference, for example "2" parses to 2. Free builds
        // refuse "2" and "3" when they are chosen.
        return Integer.valueOf(sharedPreferences.getString(roundingModeKey, defaultValue));
    }

    /**
     * Retrieves whether rates have been updated recently or not. Returns {@code false} if
     * nothing has been stored yet.
     */
    public boolean isCurrencyRatesRecentlyUpdated() {
        return sharedPreferences.getBoolean(currencyRatesRecentlyUpdatedKey, false);
    }

    /**
     * Sets whether rates have been updated recently or not.
     */
    public void setCurrencyRatesRecentlyUpdated(boolean isUpdated) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(currencyRatesRecentlyUpdatedKey, isUpdated);
        // apply() writes asynchronously, but a read right after sees the new value in memory.
        editor.apply();
    }

    /**
     * Returns the time of the last currency rate update. Has String.isEmpty() == true if rates
     * have never been updated.
     */
    public String getCurrencyRatesLastUpdated() {
        // Returns "" when never set; callers check isEmpty() to tell that case apart.
        return sharedPreferences.getString(currencyRatesLastUpdatedKey, "");
    }

    /**
     * Sets the time of the last currency rate update.
     */
    public void setCurrencyRatesLastUpdated(String updateDate) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(currencyRatesLastUpdatedKey, updateDate);
        editor.apply();
    }

    /**
     * Retrieves whether the app should save results once it is closed. Is "on" by default.
     */
    public boolean isSaveResults() {
        // The default is true, so results are saved until the user turns this off.
        return sharedPreferences.getBoolean(saveResultsKey, true);
    }

    /**
     * Retrieves whether the app should use a Grid View or List View when showing selectable units.
     */
    public boolean isUseGridView() {
        // The default is true, which means grid view.
        return sharedPreferences.getBoolean(useGridViewKey, true);
    }

    /**
     * Retrieves whether the application should keep the screen on.
     */
    public boolean isKeepScreenOn() {
        return sharedPreferences.getBoolean(keepScreenOnKey, false);
    }

    /**
     * Retrieves whether the full android keyboard is shown with number keyboard
     */
    public boolean isUseFullKeyboard() {
        return sharedPreferences.getBoolean(useFullKeyboardKey, false);
    }

    /**
     * Retrieves whether the math-only keyboard is shown with number keyboard
     */
    public boolean isUseMathKeyboard() {
        return sharedPreferences.getBoolean(useMathKeyboardKey, false);
    }

    /**
     * Retrieves the date the user last opened the app's rating page.
     */
    public String getDateLastRatedApp() {
        return sharedPreferences.getString(dateLastRatedAppKey, "");
    }

    /**
     * Sets the date the user last opened the app's rating page.
     */
    public void setDateLastRatedApp(String lastRatedDate) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(dateLastRatedAppKey, lastRatedDate);
        editor.apply();
    }

    /**
     * Retrieves the date the user last chose to share the app.
     */
    public String getDateLastSharedApp() {
        return sharedPreferences.getString(dateLastSharedAppKey, "");
    }

    /**
     * Sets the date the user last chose to share the app.
     */
    public void setDateLastSharedApp(String lastSharedDate) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(dateLastSharedAppKey, lastSharedDate);
        editor.apply();
    }
}
