/*
 * Shows the helper's keyboard for the clicked view, covering taps on an already focused field.
 */
package net.valratro.unitconverter.keyboard;

import android.view.View;

class KeyboardClickListener implements View.OnClickListener {
	final CustomKeyboardHelper keyboardHelper;
	KeyboardClickListener(CustomKeyboardHelper keyboardHelper) {
		this.keyboardHelper = keyboardHelper;
	}

	@Override public void onClick(View v) {
		keyboardHelper.show(v);
	}
}
