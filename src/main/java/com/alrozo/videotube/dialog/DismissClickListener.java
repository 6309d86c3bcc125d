/*
 * Closes the shared DialogHelper.playlistEditDialog on click, without calling any callback.
 */
package com.alrozo.videotube.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	
    @Override
    public void onClick(View v) {

        DialogHelper.playlistEditDialog.dismiss();
    }
}
