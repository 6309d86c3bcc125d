/*
 * Dialog click handler that only dismisses the shared confirm dialog through DialogHelper,
 * whatever button was pressed; the stored activity is not used.
 */
package com.alrozo.videotube.activity;

import android.content.DialogInterface;

import com.alrozo.videotube.dialog.DialogHelper;

	class ConfirmClickListener implements DialogInterface.OnClickListener {
        final MainActivity activity;

        ConfirmClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
		public void onClick(DialogInterface dialog, int which) {
			DialogHelper.dismissConfirm();
		}
	}
