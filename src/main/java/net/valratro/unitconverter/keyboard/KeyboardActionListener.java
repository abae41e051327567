package net.valratro.unitconverter.keyboard;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/**
 * Types the keys of the on-screen keyboard into the focused field: the delete key removes the
 * selection or the character before the cursor, and the done key hides the keyboard.
 */
class KeyboardActionListener implements KeyboardView.OnKeyboardActionListener {
	final CustomKeyboardHelper keyboardHelper;

	KeyboardActionListener(CustomKeyboardHelper keyboardHelper) {
		this.keyboardHelper = keyboardHelper;
	}

	@Override public void onKey(int primaryCode, int[] keyCodes) {
		// Focus is read on each key, so keys go to whichever field has focus now.
		View focused = keyboardHelper.activity.getWindow().getCurrentFocus();
		if (primaryCode == Keyboard.KEYCODE_DONE) {
			keyboardHelper.hide();
		} else if (focused instanceof EditText) {
			EditText editText = (EditText) focused;
			Editable text = editText.getText();
			// The selection ends may come in either order and are -1 when there is no selection.
			// Hence min and max, and the clamp at 0.
			int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
			int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
			if (primaryCode == Keyboard.KEYCODE_DELETE) {
				if (start < end) {
					text.delete(start, end);
				} else if (start > 0) {
					text.delete(start - 1, start);
				}
			} else {
				// Any other key code is typed as its character and replaces a selection.
				text.replace(start, end, String.valueOf((char) primaryCode));
			}
		}
	}

	@Override public void onText(CharSequence text) {
		// The keyboards have no keys that output text.
	}

	@Override public void onPress(int primaryCode) {
	}

	@Override public void onRelease(int primaryCode) {
	}

	@Override public void swipeLeft() {
	}

	@Override public void swipeRight() {
	}

	@Override public void swipeDown() {
	}

	@Override public void swipeUp() {
	}
}
