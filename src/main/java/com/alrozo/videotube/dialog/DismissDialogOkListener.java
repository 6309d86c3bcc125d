/*
 * Closes DialogHelper.confirmDialog from a dialog button click; the dialog and button arguments
 * are ignored.
 */
package com.alrozo.videotube.dialog;

import android.content.DialogInterface;

class DismissDialogOkListener implements DialogInterface.OnClickListener {
	
    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper.confirmDialog.dismiss();
    }
}
