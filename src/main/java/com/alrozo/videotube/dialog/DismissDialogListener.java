/*
 * Dialog button handler that closes the shared DialogHelper.confirmDialog, whichever button was
 * pressed.
 */
package com.alrozo.videotube.dialog;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	
    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper.confirmDialog.dismiss();
    }
}
