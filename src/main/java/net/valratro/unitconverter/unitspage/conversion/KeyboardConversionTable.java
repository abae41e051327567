/*
 * ConversionTable variant whose inputs use the in-app math keyboard instead of the system one. It
 * uses a keyboardless row layout. For each input, it runs the base setup as if the math keyboard
 * preference were on, then attaches one shared SimpleMathKeyboard.
 */
package net.valratro.unitconverter.unitspage.conversion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.EditText;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

import java.util.ArrayList;

import net.valratro.unitconverter.database.model.Category;
import net.valratro.unitconverter.database.model.Unit;
import net.valratro.unitconverter.keyboard.CustomKeyboardHelper;
import net.valratro.unitconverter.keyboard.SimpleMathKeyboard;

@SuppressLint("ViewConstructor")
public class KeyboardConversionTable extends ConversionTable {

    /**
     * First assigned while the superclass constructor runs, because setItems calls setupInput from
     * there. Having no initializer, it keeps that instance once the constructor finishes.
     */
    private CustomKeyboardHelper inputHelper;

    public KeyboardConversionTable(Activity activity, Category category, ArrayList<Unit> items) {
        super(activity, category, items);
    }

    @Override
    protected int getTableRowLayoutResId() {
        return R.layout.conversion_view_item_table_row_keyboardless;
    }

    @Override
    protected EditText setupInput(EditText input, Unit conversion, boolean useMathKeyboard, boolean useFullKeyboard) {
        // Passing true and false skips the base class's digits-only key listener, whatever the
        // stored preferences are.
        super.setupInput(input, conversion, true, false);
        setupKeyboard(activity, input);
        return input;
    }

    /**
     * Create the custom soft keyboard once and attach it to the given input.
     */
	private void setupKeyboard(Activity activity, EditText input) {
        if (inputHelper == null) {
            inputHelper = new SimpleMathKeyboard(activity, keyboardView);
        }
		inputHelper.setPreviewEnabled(false);
		inputHelper.attachToEditText(input);
	}

}
