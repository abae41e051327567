/*
 * Custom keyboard whose key layout is chosen by number base.
 */
package net.valratro.unitconverter.keyboard;

import android.app.Activity;
import android.inputmethodservice.KeyboardView;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

public class NumberBaseKeyboard extends CustomKeyboardHelper {
	public NumberBaseKeyboard(Activity activity, KeyboardView keyboardView, int base) {
		super( activity, keyboardView, getKeyboardResId( base ) );
	}

	/**
	 * Static so it can run inside the super call. Supported bases are 2, 8, 10, 16, 26 and 36; any
	 * other, e.g. 12, throws IllegalArgumentException "Base 12 keyboard not supported".
	 */
	public static int getKeyboardResId(int base) {
		int keyId;
		switch (base) {
			case 10:
				keyId = R.xml.keyboard_base10;
				break;
			case 8:
				keyId = R.xml.keyboard_base8;
				break;
			case 16:
				keyId = R.xml.keyboard_base16;
				break;
			case 2:
				keyId = R.xml.keyboard_base2;
				break;
			case 36:
				keyId = R.xml.keyboard_base36;
				break;
			case 26:
				keyId = R.xml.keyboard_base26;
				break;
			default:
				throw new IllegalArgumentException("Base "+ base + " keyboard not supported");
		}
		return keyId;
	}
}
