/*
 * Shows the helper's keyboard when a field gains focus and hides it when the field loses focus.
 */
package net.valratro.unitconverter.keyboard;

import android.view.View;

class KeyboardFocusListener implements View.OnFocusChangeListener {
	final CustomKeyboardHelper keyboardHelper;

	KeyboardFocusListener(CustomKeyboardHelper keyboardHelper) {
		this.keyboardHelper = keyboardHelper;
	}

	@Override public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) keyboardHelper.show(v);
		else keyboardHelper.hide();
	}
}
