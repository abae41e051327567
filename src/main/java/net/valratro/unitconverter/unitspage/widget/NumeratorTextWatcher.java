/*
 * Recomputes the decimal field of a FractionsConverterView while the user edits the numerator,
 * reacting only when that field has focus.
 */
package net.valratro.unitconverter.unitspage.widget;

import android.text.Editable;
import android.text.TextWatcher;

import net.valratro.unitconverter.unitspage.equation.OperatorTable;
import net.valratro.unitconverter.unitspage.fraction.Fraction;

class NumeratorTextWatcher implements TextWatcher {

	final FractionsConverterView view;

	NumeratorTextWatcher(FractionsConverterView view) {
		this.view = view;
	}

	@Override
	public void beforeTextChanged(CharSequence chars, int start, int count, int after) {
		/* Do nothing. */
	}

	@Override
	public void onTextChanged(CharSequence chars, int start, int before, int count) {
		if (view.numeratorInput.hasFocus()) {
			String input = chars.toString();
			if (OperatorTable.isNumber(input)) {
				// An empty denominator is filled with 1 first, so typing 5 alone shows 5.0 rather
				// than 0.0. The denominator field is not focused, so this write does not start its
				// watcher.
				if (view.denominatorInput.getText().toString().trim()
						.isEmpty()) {
					view.denominatorInput.setText("1");
				}
				// Numerators outside int range are clamped to the nearest int limit by
				// parseInputInt and written back into the field.
				int numerator = FractionsConverterView.parseInputInt(view.numeratorInput);
				int denominator = FractionsConverterView.parseInputInt(view.denominatorInput);
				double decimal = Fraction.fromRatio(numerator, denominator).getValue();
				view.decimalInput.setText(Double.toString(decimal));
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
        /* Do nothing. */
	}

}
