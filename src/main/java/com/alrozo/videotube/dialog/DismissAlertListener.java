/*
 * Closes the shared DialogHelper.confirmDialog when the view is clicked.
 */
package com.alrozo.videotube.dialog;

import android.view.View;

class DismissAlertListener implements View.OnClickListener {
	
    @Override
    public void onClick(View v) {
        DialogHelper.confirmDialog.dismiss();
    }
}
