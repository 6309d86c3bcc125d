/*
 * Opens the confirmation dialog for clearing a local list. The fragment's listType picks the
 * dialog's title and message, and the fragment's cleanConfirmListener does the deletion once the
 * user confirms.
 */
package com.alrozo.videotube.chart;

import android.view.View;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.DialogHelper;

class CleanClickListener implements View.OnClickListener {
    final SongListFragment fragment;

    CleanClickListener(SongListFragment songListFragment) {
        this.fragment = songListFragment;
    }

    @Override
    public void onClick(View view) {
        String msg = "";
        String cleanTitle = "";
        // Only types 7, 12 and 14 choose text here; ScanCallback.onFinish makes the clean bar that
        // receives this click visible only for those types.
        switch (this.fragment.listType) {
            case 7:
                cleanTitle = this.fragment.getString(R.string.hwg2t43pvuc_nak2k3zyxhfxb9fm4g61q0pflisdb);
                msg = this.fragment.getString(R.string.pnrj8il8810_lfqqowxwy2jewyzwj0sxsy3c900z1);
                break;
            case 12:
            	cleanTitle = this.fragment.getString(R.string.vob7chlbtac1ci4rhnz5cya7sxo5pu36_7r11ubff);
                msg = this.fragment.getString(R.string.d633tkbb4hdc1vr8u92dayf0z9y9zlr6vntzi_kb5);
                break;
            case 14:
            	cleanTitle = this.fragment.getString(R.string.g6vluiriy5l4vivblp7wsm8r5eg4y44iehnvieyfo);
                msg = this.fragment.getString(R.string.r8zubdp_rn8htysfz5i0mcs8p4w6cstgs_xh6gdbk);
                break;
        }
        DialogHelper.showConfirm(this.fragment.activity, cleanTitle, msg, true, this.fragment.cleanConfirmListener);
    }
}
