/*
 * Copies each edit in one number-base cell to every other row of a NumberBaseConversionTable. Only
 * the focused field reacts, so text written into the other rows does not set off their own
 * watchers. Emptying the field clears the other rows. Any other text is first checked against this
 * row's base. Each remaining row then gets the same value written in its own base, and a value too
 * large to convert is flagged on the edited field.
 */
package net.valratro.unitconverter.unitspage.conversion;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

import net.valratro.unitconverter.database.model.Unit;
import net.valratro.unitconverter.settingspage.AppPreferences;

class BaseDigitsTextWatcher implements TextWatcher {

	final NumberBaseConversionTable table;
    final EditText view;
    final int base;
	final Unit conversion;

    BaseDigitsTextWatcher(NumberBaseConversionTable table,
                          EditText view, int base,
                          Unit conversion) {
        this.table = table;
        this.view = view;
        this.base = base;
		this.conversion = conversion;
    }

    @Override
	public void beforeTextChanged(CharSequence chars, int start, int count, int after) {
		/* Do nothing. */
	}

	@Override
	public void afterTextChanged(Editable edit) {
		/* Do nothing. */
	}

    @Override
	public void onTextChanged(CharSequence userInput, int start, int before, int count) {

		if (!view.hasFocus()) {
			return; // Only react to the focused input
		}

		if (userInput.length() == 0) {
            // Remove all content from the other cells
            for (ConversionRow row : table.rows) {
                if (row.input != view) {
                    row.input.setText("");
                }
            }
		} else {

			// verify if input value is still valid
            if (!NumberBaseConversionTable.isValidDigits(userInput.toString(), base)) {
                return; // do nothing
            }

			int roundingMode = AppPreferences.getInstance(table.activity)
                    .getRoundingMode();
			try {
				for (ConversionRow row : table.rows) {
					// Errors are cleared on every row, including the edited one, so an old
					// too-large error goes away once a valid value is typed.
					row.input.setError(null);
					if (row.input != view) {
                        row.input.setText(NumberBaseConversionTable.convertDigits(conversion, userInput,
                                row.conversion, roundingMode));
					}
				}
			} catch (NumberFormatException e) {
                // The conversion parses with Long.parseLong, which throws NumberFormatException
                // when the value does not fit in a long. Rows converted before the throw keep
                // their new text.
                view.setError(table.getContext().getString(R.string.error_input_value_too_large));
            }

        }
    }

}
