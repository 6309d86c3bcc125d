/*
 * Acts on the app picked in a share chooser: the ResolveInfo is taken from the adapter at the
 * tapped index, and its package name decides the route. Facebook packages go to the fragment's
 * shareOnFacebook, and the Google+ package gets a PlusShare intent with the URL as its content.
 * Every other app receives an explicit ACTION_SEND intent.
 */
package com.alrozo.videotube.chart;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.gms.plus.PlusShare;
import com.alrozo.videotube.R;
import com.alrozo.videotube.gui.ResolveInfoAdapter;

class ShareDialogClickListener implements DialogInterface.OnClickListener {
    final BaseFragment owner;
    private final ResolveInfoAdapter shareAdapter;
    private final String shareUrl;

    ShareDialogClickListener(BaseFragment owner, ResolveInfoAdapter shareAdapter, String shareUrl) {
        this.owner = owner;
        this.shareAdapter = shareAdapter;
        this.shareUrl = shareUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ResolveInfo resolveInfo = (ResolveInfo) shareAdapter.getItem(which);
        String pkgName = resolveInfo.activityInfo.packageName;

        // contains is a substring match, so any package name that includes "facebook" takes this
        // branch, and this test runs before the Google+ one.
        if (resolveInfo.activityInfo.packageName.contains("facebook")) {

            owner.shareOnFacebook(shareUrl);

        } else if (resolveInfo.activityInfo.packageName.contains("com.google.android.apps.plus")) {
            Intent shareIntent = new PlusShare.Builder(owner.activity)
                    .setType("text/plain")
                    .setText("Share by #TopMusicTube \n")
                    .setContentUrl(Uri.parse(shareUrl))
                    .getIntent();

            owner.startActivityForResult(shareIntent, 0);

        } else {

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // setClassName targets exactly the chosen activity, so no second chooser appears. The
            // URL is sent as the text and a string resource as the subject.
            sendIntent.setClassName(pkgName, resolveInfo.activityInfo.name);
            sendIntent.setType("text/plain");

            sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                    owner.getString(R.string.rj0xizj_oj_xjyo7j_f8i8xy5842i4q6p7hp8tftw));

            sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);

            owner.startActivity(sendIntent);
        }
    }
}
