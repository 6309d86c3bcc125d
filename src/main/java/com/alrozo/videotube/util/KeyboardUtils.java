/*
 * Asks the input method service to show the soft keyboard for a text field, as an implicit request
 * that the system may decline.
 */
package com.alrozo.videotube.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
	public static void showKeyboard(Context context, EditText editText) {
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}
}
