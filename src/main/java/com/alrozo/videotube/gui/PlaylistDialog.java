/*
 * Builds a plain dialog for one SongRecord, with the song title as the dialog title and a padded
 * TextView as its only content.
 */
package com.alrozo.videotube.gui;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.util.StringUtils;

/**
 * Shows one song's title, channel, duration and view count.
 */
public class PlaylistDialog extends Dialog {

    public PlaylistDialog(Context context, SongRecord song) {
        super(context);
        setTitle(song.getSongTitle());
        TextView info = new TextView(context);
        info.setPadding(20, 20, 20, 20);
        // The duration is multiplied by 1000 before formatting, so a stored 215 is passed on as
        // 215000.
        info.setText(song.getAuthor() + "\n" + StringUtils.formatDuration(song.getDuration() * 1000) + "\n"
                + song.getViewCount() + " views");
        setContentView(info);
    }
}
