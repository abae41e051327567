package net.valratro.unitconverter.unitspage.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

/**
 * A custom view in which the user can convert between a decimal value and a
 * fraction value (a numerator and denominator).
 */
public class FractionsConverterView extends LinearLayout {

	EditText decimalInput;
	EditText numeratorInput;
	EditText denominatorInput;

	/**
	 * The parent is used only for the layout parameters during inflation; the inflated view is
	 * then added to this layout.
	 */
	public FractionsConverterView(Context context, ViewGroup parent) {
		super(context);
		initView(context, parent);
	}

	/**
	 * Setup the view.
	 */
	private void initView(Context context, ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// attachToRoot is false so that addView adds the inflated view exactly once.
		View view = layoutInflater.inflate(R.layout.widget_fractions_converter,
				parent, false);
		addView(view);

		decimalInput = (EditText) findViewById(R.id.decimalInput);
		numeratorInput = (EditText) findViewById(R.id.numeratorInput);
		denominatorInput = (EditText) findViewById(R.id.denominatorInput);

		// Each watcher acts only while its own field has focus, so text set by code in another
		// field does not bounce back and loop.
		decimalInput.addTextChangedListener(new DecimalTextWatcher(this));
		numeratorInput.addTextChangedListener(new NumeratorTextWatcher(this));
		denominatorInput.addTextChangedListener(new DenominatorTextWatcher(this));
	}

	/**
	 * Convenience method to parse an input EditText for an Integer.
	 * 
	 * @return An Integer based off the content of the {@link EditText}, or 0
	 *         if the EditText is null or empty. Text that cannot be parsed is
	 *         replaced by the smallest value if it starts with '-', else by the
	 *         largest value, and that value is returned.
	 */
	static int parseInputInt(EditText editText) {
		if (editText != null) {
			String input = editText.getText().toString().trim();
			if (!TextUtils.isEmpty(input)) {
				try {
					return Integer.parseInt(input);
				} catch (NumberFormatException e) {
					if (input.charAt(0) == '-') {
						// setText fires the field's watcher again, but the clamped value then
						// parses without error.
						editText.setText(Integer.toString(Integer.MIN_VALUE));
						return Integer.MIN_VALUE;
					} else {
						editText.setText(Integer.toString(Integer.MAX_VALUE));
						return Integer.MAX_VALUE;
					}
				}
			}
		}
		return 0;
	}

}
