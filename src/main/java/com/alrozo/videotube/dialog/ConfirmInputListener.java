/*
 * Checks the number typed into the playlist edit dialog. A positive integer is saved as the
 * most-listened count, the dialog closes and the callback gets the typed text. Anything else shows
 * a toast and leaves the dialog open.
 */
package com.alrozo.videotube.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.alrozo.videotube.R;
import com.alrozo.videotube.callbacks.StringCallback;

class ConfirmInputListener implements View.OnClickListener {
    private final EditText input;
	private final StringCallback callback;
	private final Context context;
	
    ConfirmInputListener(EditText input, Context context, StringCallback callback) {
    	this.callback=callback;
    	this.context=context;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        String value = input.getText().toString();
        try {
            int vNum = Integer.valueOf(value);
            if(vNum > 0) {
                PreferencesManager.getInstance(context).setNumberMostListen(vNum);
                DialogHelper.playlistEditDialog.dismiss();
                callback.onText(value);
            } else {
                // Zero or a negative number, such as "0" or "-3", gets a different toast than
                // unparseable text.
                ToastHelper.showShortToastResource(context, R.string.ne2kktqcua2x9dxtfj8u8uzws8nltecw6c3yt6gnn);
            }
        } catch (Exception e) {
            // Empty input, non-numeric text or a value outside int range ends up here.
            ToastHelper.showShortToastResource(context, R.string.krht9lkykavvp1dk8028u62onp3i_stv3ydlwp_g6);
        }

    }
}
