package net.valratro.unitconverter.unitspage.conversion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.InputFilter;
import android.widget.EditText;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

import java.util.ArrayList;
import java.util.Locale;

import net.valratro.unitconverter.database.model.Category;
import net.valratro.unitconverter.database.model.Unit;
import net.valratro.unitconverter.keyboard.CustomKeyboardHelper;
import net.valratro.unitconverter.keyboard.NumberBaseKeyboard;

/**
 * Special ConversionTable whose units are number bases, given by each unit's
 * formula.
 */
@SuppressLint("ViewConstructor")
public class NumberBaseConversionTable extends ConversionTable {

	private CustomKeyboardHelper inputHelper;

	public NumberBaseConversionTable(Activity activity, Category category, ArrayList<Unit> items) {
		super(activity, category, items);
	}

	@Override
	protected int getTableRowLayoutResId() {
		return R.layout.conversion_view_item_table_row_keyboardless;
	}

	@Override
	protected EditText setupInput(EditText input, Unit conversion, boolean useMathKeyboard, boolean useFullKeyboard) {
		// Throws NumberFormatException when the formula is not numeric.
		int base = Integer.parseInt(conversion.getFormula());
		input.setText(conversion.getSavedValue());
		input.setFilters(createFilters(conversion));
		input.addTextChangedListener(new BaseDigitsTextWatcher(this, input, base, conversion));
		// A new keyboard helper is made for each row, so inputHelper keeps only the one for the
		// last row.
		setupKeyboard(activity, input, base);
		return input;
	}

	/**
	 * Assign the custom soft keyboard.
	 */
	private void setupKeyboard(Activity activity, EditText input, int base) {
		inputHelper = new NumberBaseKeyboard(activity, keyboardView, base);
		inputHelper.setPreviewEnabled(false);
		inputHelper.attachToEditText(input);
	}

	/**
	 * String of the allowed digits for a given base.
	 */
	private static String digitsForBase(int base) {
		if (base >= 2 && base <= 36) {
			// For base 16 the allowed digits are "0123456789ABCDEF".
			return "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".substring(0, base);
		} else {
			return "";
		}
	}

	/**
	 * Verify if the given input is valid for the given base.
	 */
	static boolean isValidDigits(String input, int base) {
		String digits = digitsForBase(base);
		// Input is upper-cased so that lower-case letters count as digits too.
		input = input.toUpperCase(Locale.ENGLISH);
		// Empty input passes, since no character is checked.
		for (int i = 0; i < input.length(); i++) {
			if (!digits.contains(input.charAt(i) + "")) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Convert the given string from <code>fromUnit</code> base to
	 * <code>toUnit</code> base.
	 * 
	 * @return The converted base string representation of the given numerical
	 *         string.
	 */
	static CharSequence convertDigits(Unit fromUnit, CharSequence numeric, Unit toUnit, int roundMode) {
		int toBase = Integer.parseInt(toUnit.getFormula());
		int fromBase = Integer.parseInt(fromUnit.getFormula());
		return convertBase(fromBase, toBase, numeric.toString());
	}

	/**
	 * Create new filers to set on the given EditText input, based on the given
	 * {@link Unit} conversion.
	 */
	private static InputFilter[] createFilters(Unit conversion) {
		return new InputFilter[] { new BaseDigitsInputFilter(conversion) };
	}

	/**
	 * Convert the given number string from one base to another.
	 */
	private static String convertBase(int fromBase, int toBase, String input) {
		long valueInDecimal = parseInBase(fromBase, input);
		return formatInBase(toBase, valueInDecimal);
	}

	/**
	 * Parse a <code>integer</code> string in the given number base.
	 * 
	 * @return A long value representing the value of the given string, base 10
	 *         (base ten is the conventional way we write our numbers). If the
	 *         given base is invalid, then 0 value is returned.
	 */
	private static long parseInBase(int base, String input) {
		if (base >= 2 && base <= 36) {
			// Throws NumberFormatException for empty input or values outside the long range;
			// callers catch it and show an error.
			return Long.parseLong(input, base);
		} else {
			return 0;
		}
	}

	/**
	 * Format a <code>decimalValue</code> in the other number base.
	 * 
	 * @return A base <code>base</code> {@link String} representation of the
	 *         given <code>decimalValue</code>. This method will never return
	 *         <code>null</code>.
	 */
	private static String formatInBase(int base, long decimalValue) {
		// A fixed locale keeps upper-casing from changing with the device language, for example
		// 255 in base 16 gives "FF".
		return Long.toString(decimalValue, base).toUpperCase(Locale.ENGLISH);
	}

}
