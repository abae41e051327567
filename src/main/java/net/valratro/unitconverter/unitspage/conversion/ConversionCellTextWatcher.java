/*
 * Keeps every row of a ConversionTable in step with the cell the user is typing in. Only the
 * focused cell reacts, so the text it writes into other rows does not set off their watchers in
 * turn. An empty cell clears the others. Text that OperatorTable accepts is passed, with a
 * rounding mode, to the table's ConversionManager once for each other row, and the result replaces
 * that row's text.
 */
package net.valratro.unitconverter.unitspage.conversion;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

import net.valratro.unitconverter.database.model.Unit;
import net.valratro.unitconverter.settingspage.AppPreferences;
import net.valratro.unitconverter.unitspage.equation.OperatorTable;
import net.valratro.unitconverter.unitspage.equation.operations.ExpressionException;

class ConversionCellTextWatcher implements TextWatcher {

	final ConversionTable table;
	final EditText view;
	final Unit conversion;

	ConversionCellTextWatcher(ConversionTable table, EditText view, Unit conversion) {
		this.table = table;
		this.view = view;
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
			if (OperatorTable.isValidInput(userInput.toString())) {

				// Do math
				int roundingMode;
				// Currency tables ignore the user's rounding preference and always use a fixed
				// mode.
				if (table.currency) {
					roundingMode = 7; // Fixed value for currencies
				} else {
					roundingMode = AppPreferences.getInstance(table.activity)
							.getRoundingMode();
				}

				// An ExpressionException or IllegalArgumentException stops the loop silently, so
				// rows after the failing one keep their previous text and no error is shown.
				// NumberFormatException is caught separately from its superclass so that only it
				// reports an error.
				try {
					for (ConversionRow row : table.rows) {
						if (row.input != view) {
							row.input.setText(table.adapter.convert(conversion, userInput,
									row.conversion, roundingMode));
						}
					}
				} catch (NumberFormatException e) {
                    // A value too large to convert marks this cell with an error. Rows updated
                    // before the throw keep their new values.
                    view.setError(table.getContext().getString(R.string.error_input_value_too_large));
                } catch (ExpressionException e) {
					// Intentionally do nothing
				} catch (IllegalArgumentException e) {
                    // Intentionally do nothing
                }
            }
        }
    }

}
