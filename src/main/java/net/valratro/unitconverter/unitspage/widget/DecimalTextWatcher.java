/*
 * Turns the decimal field of a FractionsConverterView into a reduced numerator and denominator as
 * the user types. Only the focused decimal field reacts, so writing the other two fields does not
 * start their watchers.
 */
package net.valratro.unitconverter.unitspage.widget;

import android.text.Editable;
import android.text.TextWatcher;

import net.valratro.unitconverter.unitspage.equation.OperatorTable;
import net.valratro.unitconverter.unitspage.fraction.Fraction;

class DecimalTextWatcher implements TextWatcher {

	final FractionsConverterView view;

	DecimalTextWatcher(FractionsConverterView view) {
		this.view = view;
	}

	@Override
	public void beforeTextChanged(CharSequence chars, int start, int count, int after) {
		/* Do nothing. */
	}

	@Override
	public void onTextChanged(CharSequence chars, int start, int before, int count) {
		if (view.decimalInput.hasFocus()) {
			String input = chars.toString();
			if (OperatorTable.isNumber(input)) {
				// Parses the field's trimmed text rather than the callback argument. For example,
				// 0.75 becomes 75/100, which is reduced to 3/4.
				double decimal = Double.parseDouble(view.decimalInput.getText().toString().trim());
				Fraction fraction = Fraction.fromDouble(decimal);
				view.numeratorInput.setText("" + fraction.getNumerator());
				view.denominatorInput.setText("" + fraction.getDenominator());
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
        /* Do nothing. */
	}

}
