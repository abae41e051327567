/*
 * Builds one category's conversion view into a container owned by the activity and keeps the
 * current category and table between calls. show first writes the outgoing table's values, clears
 * the container and chooses the view by comparing the category's name with string resources:
 * Fractions gets its own view and no table, Bases a number base table, Currency a symbol reference
 * button above its table, and the others a keyboard or plain table as the math keyboard setting
 * says. saveValues and reloadIfRatesUpdated do nothing without a table, and callers check canEdit
 * before beginEdit, which uses the table directly.
 */
package net.valratro.unitconverter.unitspage;

import android.view.ViewGroup;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

import java.util.ArrayList;

import net.valratro.unitconverter.database.ConverterDatabase;
import net.valratro.unitconverter.database.model.Category;
import net.valratro.unitconverter.database.model.Unit;
import net.valratro.unitconverter.keyboard.BaseConverterActivity;
import net.valratro.unitconverter.settingspage.AppPreferences;
import net.valratro.unitconverter.unitspage.conversion.ConversionTable;
import net.valratro.unitconverter.unitspage.conversion.KeyboardConversionTable;
import net.valratro.unitconverter.unitspage.conversion.NumberBaseConversionTable;
import net.valratro.unitconverter.unitspage.widget.FractionsConverterView;
import net.valratro.unitconverter.unitspage.widget.SymbolReferenceButton;

/**
 * The conversion content of one category, built into a container of its activity: the fractions
 * converter, or a table of the category's units. The activity's layout holds the keyboardview.
 */
public class ConversionContent {

    final BaseConverterActivity activity;
    private final ViewGroup container;
    private final ConverterDatabase database;
    private Category category;
    /** Null for Fractions, which has no units. */
    ConversionTable table;

    public ConversionContent(BaseConverterActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        database = ConverterDatabase.getInstance(activity);
    }

    public void show(Category category) {
        // The outgoing table's values are written before it is dropped; on the first show the
        // table is still null and nothing is written.
        saveValues();
        this.category = category;
        container.removeAllViews();
        // Reset before the Fractions branch returns, so a Fractions category leaves canEdit false
        // and saveValues idle.
        table = null;
        if (isCategory(R.string.category_name_fractions)) {
            container.addView(new FractionsConverterView(activity, container));
            return;
        }
        if (isCategory(R.string.category_name_currency)) {
            container.addView(new SymbolReferenceButton(activity));
        }
        ArrayList<Unit> units = loadUnits();
        if (isCategory(R.string.category_name_bases)) {
            table = new NumberBaseConversionTable(activity, category, units);
        } else if (AppPreferences.getInstance(activity).isUseMathKeyboard()) {
            table = new KeyboardConversionTable(activity, category, units);
        } else {
            table = new ConversionTable(activity, category, units);
        }
        container.addView(table);
    }

    /**
     * Categories are told apart by name against the string resource in the current locale, not by
     * id.
     */
    private boolean isCategory(int nameResId) {
        return category.getName().equals(activity.getString(nameResId));
    }

    private ArrayList<Unit> loadUnits() {
        return database.getUnits(category.getId(), AppPreferences.getInstance(activity).getUnitSortMode());
    }

    public boolean canEdit() {
        return table != null;
    }

    /**
     * Shows every unit with its checkbox; Save stores the checks as the units' visibility.
     */
    public void beginEdit() {
        table.showSelection();
        // UnitsEditListener reaches the table and the activity through this content when the
        // action mode ends.
        activity.setDoneListener(new UnitsEditListener(this));
        activity.beginDoneActionMode();
    }

    public void saveValues() {
        if (table != null) {
            table.writeValues(database);
        }
    }

    /**
     * Reads the currency units again after their rates were updated, once.
     */
    public void reloadIfRatesUpdated() {
        AppPreferences preferences = AppPreferences.getInstance(activity);
        if (table != null && isCategory(R.string.category_name_currency)
                && preferences.isCurrencyRatesRecentlyUpdated()) {
            table.setItems(loadUnits());
            // The flag is cleared only after a reload here; when no currency table is shown it
            // stays set, so the next screen that shows Currency still reloads once.
            preferences.setCurrencyRatesRecentlyUpdated(false);
        }
    }
}
