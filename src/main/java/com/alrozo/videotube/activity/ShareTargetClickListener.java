/*
 * Sends a video URL to the share target the user picked from a ResolveInfoAdapter list. Targets
 * whose package name contains "facebook" go to the activity's own Facebook sharing, the Google+
 * app gets a PlusShare intent, and every other target receives an explicit ACTION_SEND intent
 * carrying the URL as text.
 */
package com.alrozo.videotube.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.gms.plus.PlusShare;
import com.alrozo.videotube.R;
import com.alrozo.videotube.gui.ResolveInfoAdapter;

class ShareTargetClickListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    private final ResolveInfoAdapter adapter;
    private final String shareUrl;

    ShareTargetClickListener(BaseActivity activity, ResolveInfoAdapter adapter, String shareUrl) {
        this.activity = activity;
        this.adapter = adapter;
        this.shareUrl = shareUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row, so it indexes the same adapter the dialog was built from.
        ResolveInfo resolveInfo = (ResolveInfo) adapter.getItem(which);

        if (resolveInfo.activityInfo.packageName.contains("facebook")) {
            activity.shareLinkOnFacebook(shareUrl);
        } else if (resolveInfo.activityInfo.packageName.contains("com.google.android.apps.plus")) {
            // Launch the Google+ share dialog
            Intent shareIntent = new PlusShare.Builder(activity.activity)
                    .setType("text/plain")
                    .setText("Share by #TopMusicYouTube \n")
                    .setContentUrl(Uri.parse(shareUrl))
                    .getIntent();

            activity.startActivityForResult(shareIntent, 0);
        } else {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // Setting the class name sends the intent to exactly the chosen app instead of showing
            // a chooser.
            shareIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);

            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.rj0xizj_oj_xjyo7j_f8i8xy5842i4q6p7hp8tftw));
            // The URL goes alone as the text, with a string resource as the subject.
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
            activity.startActivity(shareIntent);
        }
    }
}
