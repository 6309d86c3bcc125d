/*
 * Forwards a tap on a row of the main activity's list to the activity, passing only the row
 * position.
 */
package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

class MainItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.onMainItemClick(position);
    }
}
