package net.valratro.unitconverter.unitspage.conversion;

import android.text.InputFilter;
import android.text.Spanned;

import net.valratro.unitconverter.database.model.Unit;

/**
 * Filters out input that is not a valid number in the base of the given
 * {@link #conversion}. Only valid number values of that base will pass
 * through the filter.
 */
final class BaseDigitsInputFilter implements InputFilter {

	final Unit conversion;

	BaseDigitsInputFilter(Unit conversion) {
		this.conversion = conversion;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		// Deletions, where end equals start, are always allowed.
		if (end <= start) {
			// No characters are added, always allow
			return null;
		}

		// Determine allowable characters based on the conversion's base
		int base = Integer.parseInt(conversion.getFormula());
		// Only the inserted text is checked, not the whole result. Returning null keeps the text
		// and "" drops it.
		if (NumberBaseConversionTable.isValidDigits(source.subSequence(start, end).toString(), base)) {
			return null;
		} else {
			return "";
		}
	}

}
