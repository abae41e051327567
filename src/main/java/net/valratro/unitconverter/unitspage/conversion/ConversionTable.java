/*
 * Builds a table with one editable row per Unit and handles selection and saving for those rows.
 * setItems inflates the rows, makes each label toggle its check box, and gives each input a
 * ConversionCellTextWatcher that converts through a ConversionManager built from the first unit's
 * category. showSelection reveals every row with its check box. hideSelection either applies the
 * check states to visibility or restores the stored flags. writeChecks and writeValues then copy
 * check states and typed text into the Units and store them through the database.
 */
package net.valratro.unitconverter.unitspage.conversion;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

import java.util.ArrayList;

import net.valratro.unitconverter.database.ConverterDatabase;
import net.valratro.unitconverter.database.model.Category;
import net.valratro.unitconverter.database.model.Unit;
import net.valratro.unitconverter.settingspage.AppPreferences;
import net.valratro.unitconverter.unitspage.equation.ConversionManager;
import net.valratro.util.CurrencyNames;

@SuppressLint("ViewConstructor")
public class ConversionTable extends TableLayout implements ConversionTableActions {

    protected Activity activity;
    private ArrayList<Unit> items;
    private Category category;
    protected ArrayList<ConversionRow> rows;
    /**
     * Looked up in the activity's layout, not in this table; subclasses attach their custom
     * keyboards to it.
     */
    protected KeyboardView keyboardView;
	/**
	 * Replaced on each non-empty setItems call. Watchers read it at conversion time, so they
	 * always use the current instance.
	 */
	protected ConversionManager adapter;
	/** whether this conversion is a currency one */
	boolean currency;

	/**
	 * Read by CheckBoxToggleListener, so label clicks toggle the check box only while selecting.
	 */
	boolean selectionMode = false;

    /**
     * setup runs inside this constructor, so the overridden getTableRowLayoutResId and setupInput
     * run before a subclass constructor body does.
     */
    public ConversionTable(Activity activity, Category category, ArrayList<Unit> items) {
        super(activity);
        this.activity = activity;
        this.category = category;
        this.items = items;
        setup(activity);
    }

    private void setup(Activity activity) {
        // A table counts as currency when its category name equals the localized currency category
        // name.
        currency = category.getName().equals(this.activity
                .getString(R.string.category_name_currency));
        keyboardView = (KeyboardView) activity.findViewById(R.id.keyboardview);
        // LayoutTransition exists only from Honeycomb onward, so older devices show row changes
        // without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayoutTransition(new LayoutTransition());
        }
		// Column 2 of the row layout stretches to take up spare width.
		setColumnStretchable(2, true);
        setItems(items);
    }

    @Override
    public void setItems(ArrayList<Unit> items) {
		// Old rows are always removed. With an empty list, only the views are cleared; items,
		// adapter and rows keep their previous values.
		removeAllViews();
        if (!items.isEmpty()) {
			this.items = items;
            // Use the first conversion item to set the adapter.
            adapter = ConversionManager.create(activity, items.get(0).getCategoryId());
            rows = new ArrayList<>(items.size());
            // Preferences are read once per call and passed to every row's setupInput.
            boolean useMathKeyboard = AppPreferences.getInstance(activity).isUseMathKeyboard();
            boolean useFullKeyboard = AppPreferences.getInstance(activity).isUseFullKeyboard();
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


			for (Unit conversion : items) {
				TableRow row = (TableRow) inflater.inflate(getTableRowLayoutResId(), this, false);
				CheckBox checkBox = (CheckBox) row.findViewById(R.id.checkbox);
				TextView label = (TextView) row.findViewById(R.id.labelView);
				EditText input = (EditText) row.findViewById(R.id.inputView);

                // Hidden units still get a row, set to GONE, so showSelection can reveal them
                // without rebuilding the table.
                row.setVisibility(conversion.isVisible() ? View.VISIBLE : View.GONE);
                setupCheckBox(checkBox, conversion);
				setupLabel(label, conversion, checkBox);
				setupInput(input, conversion, useMathKeyboard, useFullKeyboard);

				rows.add(new ConversionRow(conversion, row, checkBox, label, input));
				addView(row);
			}
		}
    }

    protected int getTableRowLayoutResId() {
        return R.layout.conversion_view_item_table_row;
    }

    private static void setupCheckBox(CheckBox checkBox, Unit conversion) {
        checkBox.setChecked(conversion.isVisible());
    }

    private void setupLabel(TextView label, Unit conversion, CheckBox checkBox) {
        label.setText(conversion.getName());
        label.setOnClickListener(new CheckBoxToggleListener(this, checkBox));
        label.setOnLongClickListener(new NoOpLongClickListener(this));
    }

    protected EditText setupInput(EditText input, Unit conversion, boolean useMathKeyboard, boolean useFullKeyboard) {
        // The saved text is set before the watcher is added, so restoring it does not start a
        // conversion.
        input.setText(conversion.getSavedValue());
        input.addTextChangedListener(new ConversionCellTextWatcher(this, input, conversion));
        if (!useMathKeyboard && !useFullKeyboard) {
            // When neither custom keyboard is on, the field accepts only signed decimal digits and
            // asks for a 12-key numeric keyboard.
            input.setKeyListener(DigitsKeyListener.getInstance(true, true));
            input.setRawInputType(Configuration.KEYBOARD_12KEY);
        }
        return input;
    }

	@Override
	public boolean isSelecting() {
		return selectionMode;
	}

	@Override
	public void showSelection() {
        // Reveal all the check mark boxes and rows
		selectionMode = true;
		for (ConversionRow row : rows) {
            // Check boxes are reset from the stored visibility each time selection opens, which
            // discards toggles that were never applied.
            row.checkBox.setChecked(row.conversion.isVisible());
            row.checkBox.setVisibility(View.VISIBLE);
			row.row.setVisibility(View.VISIBLE);
			if (currency) {
				// While selecting, currency labels are replaced by CurrencyNames.getCurrencyName
				// of their text. Both hide paths map them back with getCurrencyCode.
				row.label.setText(CurrencyNames.getCurrencyName(row.label.getText().toString()));
            }
        }
    }

	@Override
	public void hideSelection(boolean doSave) {
        // Hide all check mark boxes
		selectionMode = false;
        // Saving applies the check states only to row visibility; the Units stay unchanged until
        // writeChecks runs.
        if (doSave) {
            for (ConversionRow row : rows) {
                row.checkBox.setVisibility(View.GONE);
                row.row.setVisibility(row.checkBox.isChecked() ? View.VISIBLE : View.GONE);
                if (currency) {
                    row.label.setText(CurrencyNames.getCurrencyCode(row.label.getText().toString()));
                }
            }
        } else {
            for (ConversionRow row : rows) {
                row.checkBox.setVisibility(View.GONE);
                // Without saving, each row's visibility goes back to its Unit's stored flag, which
                // drops the toggles.
                row.row.setVisibility(row.conversion.isVisible() ? View.VISIBLE : View.GONE);
                if (currency) {
                    row.label.setText(CurrencyNames.getCurrencyCode(row.label.getText().toString()));
                }
            }
        }
    }

	@Override
    public void writeValues(ConverterDatabase database) {
        // Values are saved only when the preference is on and the category saves its values;
        // otherwise the saved values are cleared.
        boolean writeValues = AppPreferences.getInstance(activity).isSaveResults() &&
                category.isSaveValues();
		for (ConversionRow row : rows) {
            if (writeValues) {
                row.conversion.setSavedValue(row.input.getText().toString());
            } else {
                row.conversion.setSavedValue("");
            }
            // updateUnit is called for every row, even when its saved value has not changed.
            database.updateUnit(row.conversion);
        }
    }

	@Override
    public void writeChecks(ConverterDatabase database) {
		for (ConversionRow row : rows) {
            // Every row is written, whether or not its check state changed.
            row.conversion.setVisible(row.checkBox.isChecked());
            database.updateUnit(row.conversion);
        }
	}

}
