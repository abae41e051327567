/*
 * Recomputes the decimal field of a FractionsConverterView while the user edits the denominator.
 * It reacts only when the denominator field has focus, reads both integer fields, and writes their
 * quotient; for example, 3 over 4 gives 0.75.
 */
package net.valratro.unitconverter.unitspage.widget;

import android.text.Editable;
import android.text.TextWatcher;

import net.valratro.unitconverter.unitspage.equation.OperatorTable;
import net.valratro.unitconverter.unitspage.fraction.Fraction;

class DenominatorTextWatcher implements TextWatcher {

	final FractionsConverterView view;

	DenominatorTextWatcher(FractionsConverterView view) {
		this.view = view;
	}

	@Override
	public void beforeTextChanged(CharSequence chars, int start, int count, int after) {
		/* Do nothing. */
	}

	@Override
	public void onTextChanged(CharSequence chars, int start, int before, int count) {
		if (view.denominatorInput.hasFocus()) {
			String input = chars.toString();
			if (OperatorTable.isNumber(input)) {
				int numerator = FractionsConverterView.parseInputInt(view.numeratorInput);
				// An empty field reads as 0, and a zero denominator gives 0.0 instead of a
				// division error. Values outside int range are clamped and written back into the
				// field.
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
