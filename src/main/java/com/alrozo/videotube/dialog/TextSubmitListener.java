package com.alrozo.videotube.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.alrozo.videotube.callbacks.StringCallback;

/**
 * Passes the typed text on; the callback validates it and dismisses the dialog.
 */
class TextSubmitListener implements View.OnClickListener {
	private final EditText input;
	private final StringCallback callback;

	TextSubmitListener(EditText input, StringCallback callback, Context context) {
		this.input = input;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		// The text is passed on exactly as typed, including empty or whitespace-only input.
		callback.onText(input.getText().toString());
	}
}
