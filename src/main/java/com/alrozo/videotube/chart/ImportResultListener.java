package com.alrozo.videotube.chart;

import com.alrozo.videotube.R;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.JsonParser;
import com.alrozo.videotube.dialog.SelectionCallback;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.model.Song;

/**
 * Handles the import dialog result by parsing the first video item and saving it as a followed
 * channel.
 */
class ImportResultListener implements SelectionCallback {
    final BaseFragment owner;

    ImportResultListener(BaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int statusCode) {
        ToastHelper.noOpToastText(owner.activity, owner.activity.getString(R.string.rir7fl6362md95p6ncd5k0633eryph9nus8wx6hxz));
    }

    @Override
    public void onResponse(String body) {

        Song channel = JsonParser.parseFirstChannel(body);
        // An empty username means nothing usable was parsed, so nothing is stored and no broadcast is
        // sent.
        if (!channel.getUsername().equalsIgnoreCase("")) {
            channel.setTypeArtist(0);
            // The update date is set to the current epoch milliseconds as text.
            channel.setDateUpdate(String.valueOf(System.currentTimeMillis()));
            long id = DatabaseManager.getInstance(owner.activity).updateChannel(channel);

            ToastHelper.showToastByCondition(owner.activity, id, owner.activity.getString(R.string.tm5_vxuxvazluux07z2ii8otk4nz7ucr9eslotp5t),
                    owner.activity.getString(R.string.rir7fl6362md95p6ncd5k0633eryph9nus8wx6hxz));

            owner.broadcastFollowingUpdate();
        }
    }
}
