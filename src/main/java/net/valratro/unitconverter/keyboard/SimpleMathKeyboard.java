/*
 * Custom keyboard using the simple math key layout.
 */
package net.valratro.unitconverter.keyboard;

import android.app.Activity;
import android.inputmethodservice.KeyboardView;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

public class SimpleMathKeyboard extends CustomKeyboardHelper {

	public SimpleMathKeyboard(Activity activity, KeyboardView keyboardView) {
		super(activity, keyboardView, getSimpleMathResId() );
	}

	/**
	 * Static because it is called in the super constructor call, before the instance exists.
	 */
	public static int getSimpleMathResId() {
		return R.xml.keyboard_math_simple;
	}
}
