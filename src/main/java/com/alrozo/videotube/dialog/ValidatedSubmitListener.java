/*
 * Click handler for a playlist-name dialog: it reads the text field and the music radio button at
 * click time and forwards both to the callback.
 */
package com.alrozo.videotube.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alrozo.videotube.R;
import com.alrozo.videotube.callbacks.StringFlagCallback;

/**
 * Passes the typed playlist name and the music radio's state on; an empty name only shows a toast.
 */
class ValidatedSubmitListener implements View.OnClickListener {
	private final RadioButton music;
	private final EditText input;
	private final StringFlagCallback callback;
	private final Context context;

	ValidatedSubmitListener(RadioButton music, EditText input, StringFlagCallback callback, Context context) {
		this.music = music;
		this.input = input;
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		String name = input.getText().toString();
		// Only an exactly empty string is rejected, so a name of spaces passes through. Nothing
		// here dismisses the dialog, so it stays open after the toast.
		if ("".equals(name)) {
			ToastHelper.showShortToastResource(context, R.string.d4legu5766lc1ng_vmws41vfvle0qqi05cb03atkr);
		} else {
			callback.onResult(name, music.isChecked());
		}
	}
}
