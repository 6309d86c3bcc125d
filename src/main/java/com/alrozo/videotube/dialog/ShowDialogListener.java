/*
 * Opens the playlist edit dialog on click and passes on the stored context, result callback and
 * flag, so the dialog can report the entered name and music choice.
 */
package com.alrozo.videotube.dialog;

import android.content.Context;
import android.view.View;

import com.alrozo.videotube.callbacks.StringFlagCallback;

class ShowDialogListener implements View.OnClickListener {
	
	
	private final StringFlagCallback callback;
	private final Context context;
	private final boolean flag;

    ShowDialogListener(Context context, StringFlagCallback callback, boolean flag) {
		this.callback=callback;
		this.context=context;
		this.flag=flag;
	}
    
    
    @Override
    public void onClick(View v) {
        DialogHelper.showPlaylistEdit(this.context, callback, this.flag);
    }
}
