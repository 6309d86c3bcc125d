/*
 * Opens the redirect link of a tapped list entry in whichever app handles the view intent, such as
 * a browser. The position is used directly as an index into the list given at construction, so
 * that list must keep the same order as the adapter's rows.
 */
package com.alrozo.videotube.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.model.VideoDetails;

import java.util.ArrayList;

class ItemOpenListener implements AdapterView.OnItemClickListener {
    private final Context context;
    private final ArrayList<VideoDetails> items;

    ItemOpenListener(ArrayList<VideoDetails> items, Context context) {
    	this.items=items;
    	this.context=context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VideoDetails item = items.get(position);

        // Both branches build the same ACTION_VIEW intent from the redirect link, so the app type
        // does not change the result.
        if (item.getTypeApp() == 0) {
            // Uri.parse does no validation, and if no app can handle the link, startActivity
            // throws ActivityNotFoundException.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLinkRedirect()));
            context.startActivity(browserIntent);
        } else {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLinkRedirect()));
            context.startActivity(browserIntent);
        }
    }
}
