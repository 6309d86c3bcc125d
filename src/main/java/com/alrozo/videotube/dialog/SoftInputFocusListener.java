/*
 * Keeps the on-screen keyboard visible for the playlist edit dialog once the view gains focus;
 * losing focus changes nothing.
 */
package com.alrozo.videotube.dialog;

import android.view.View;
import android.view.WindowManager;

class SoftInputFocusListener implements View.OnFocusChangeListener {


    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if(hasFocus) {
            // Needs DialogHelper.playlistEditDialog to have been set before focus arrives.
            DialogHelper.playlistEditDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
