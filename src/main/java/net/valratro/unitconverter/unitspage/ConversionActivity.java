/*
 * Shows the conversion content of one category full screen: onCreate reads the category id that
 * the list screen stored as last selected, puts its name and icon in the action bar and has a
 * ConversionContent build the view into the container. onResume reloads the currency units once
 * after their rates were updated, onPause writes typed values to the database, and the menu offers
 * unit editing only when the content has a table.
 */
package net.valratro.unitconverter.unitspage;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

import net.valratro.unitconverter.database.ConverterDatabase;
import net.valratro.unitconverter.database.model.Category;
import net.valratro.unitconverter.keyboard.BaseConverterActivity;
import net.valratro.unitconverter.settingspage.AppPreferences;
import net.valratro.unitconverter.settingspage.SettingsActivity;

/**
 * The conversion screen of the category that the list stored as last selected.
 */
public class ConversionActivity extends BaseConverterActivity {

    private ConversionContent content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion);
        setupActionBar();
        // No category comes with the intent; the stored last selected id alone decides what this
        // screen shows.
        Category category = ConverterDatabase.getInstance(this)
                .getCategory(AppPreferences.getInstance(this).getLastSelectedCategoryId());
        setTitle(category.getName());
        setActionBarIcon(category.getIconResId());
        content = new ConversionContent(this, (ViewGroup) findViewById(R.id.conversion_container));
        content.show(category);
    }

    @Override
    protected void onResume() {
        super.onResume();
        content.reloadIfRatesUpdated();
    }

    @Override
    protected void onPause() {
        // Values are written before super.onPause, while the table still holds what was typed.
        content.saveValues();
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.conversion, menu);
        // Fractions has no table, so its screen hides the edit units item.
        menu.findItem(R.id.menu_edit_units).setVisible(content.canEdit());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_edit_units:
                content.beginEdit();
                return true;
            case R.id.menu_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
