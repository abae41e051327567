/*
 * Drives an in-app KeyboardView in place of the system soft keyboard. The constructor loads a
 * Keyboard layout from an XML resource into the view and installs a key listener. attachToEditText
 * wires an EditText so that focusing or clicking it shows this keyboard and losing focus hides it,
 * and show also closes the system soft input for that view. Subclasses choose the layout resource.
 */
package net.valratro.unitconverter.keyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class CustomKeyboardHelper {
	Activity activity;
	private InputMethodManager inputMethodManager;
	private KeyboardView keyboardView;
	private Keyboard keyboard;
	/**
	 * Created with this helper so key presses can reach it.
	 */
	private KeyboardView.OnKeyboardActionListener keyListener = new KeyboardActionListener(this);

	public CustomKeyboardHelper(Activity activity, KeyboardView keyboardView, int keyboardResId) {
		this.activity = activity;
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		this.keyboardView = keyboardView;
		keyboard = new Keyboard(activity, keyboardResId);
		this.keyboardView.setKeyboard(keyboard);
		this.keyboardView.setOnKeyboardActionListener(keyListener);
	}

	/**
	 * The click listener covers taps on a field that already has focus, which raise no focus
	 * change; select-all on focus makes typing replace the old value.
	 */
	public void attachToEditText(EditText editText) {
		editText.setSelectAllOnFocus( true );
		editText.setOnFocusChangeListener( new KeyboardFocusListener(this) );
		editText.setOnClickListener( new KeyboardClickListener(this) );
	}


	/**
	 * Disallow the keyboard to handle touch events, and hide the keyboard.
	 */
	public void hide() {
		keyboardView.setVisibility( View.GONE );
		keyboardView.setEnabled( false );
	}

	/**
	 * Allow the keyboard to handle key events, and close the basic Android keyboard.
	 */
	public void show(View view) {
		// The layout is set again on each show.
		keyboardView.setKeyboard(keyboard);
		keyboardView.setVisibility(View.VISIBLE);
		keyboardView.setEnabled(true);
		if (view != null) inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public void setPreviewEnabled(boolean shouldShowPreview) {
		keyboardView.setPreviewEnabled(shouldShowPreview);
	}
}
