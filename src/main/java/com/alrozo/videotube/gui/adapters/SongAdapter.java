/*
 * Binds SearchResult items to rows that show a name, a song-count label, an optional duration, a
 * play button, a "more" control and a thumbnail. A new row gets a SongItemView and a
 * SongViewHolder cached as its tag, and recycled rows reuse both. The more and play listeners are
 * attached once at creation and tell rows apart by the Integer position tag set on each bind. The
 * showPlayButton flag, fixed at construction, decides whether every row's play button is visible.
 */
package com.alrozo.videotube.gui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.gui.BaseVideoAdapter;
import com.alrozo.videotube.model.SearchResult;
import com.alrozo.videotube.util.DialogUtils;
import com.alrozo.videotube.util.StringUtils;

import java.util.ArrayList;

public class SongAdapter extends BaseVideoAdapter {

	private Context context;
	private ArrayList<SearchResult> songs;
	private String defaultText = "";
	private View.OnClickListener listener;
	private View.OnClickListener moreClickListener;
	private View.OnClickListener playClickListener;
	private boolean showPlayButton;

	public SongAdapter(Context context, ArrayList<SearchResult> songs, View.OnClickListener listener, View.OnClickListener moreClickListener,
			View.OnClickListener playClickListener, boolean showPlayButton) {
		super(context);
		this.context = context;
		this.songs = songs;
		this.playClickListener = playClickListener;
		this.moreClickListener = moreClickListener;
		this.showPlayButton = showPlayButton;
	}

	/**
	 * Replaces the list reference only; the setter does not itself request a redraw.
	 */
	public void setSongs(ArrayList<SearchResult> songs) {
		this.songs = songs;
	}

	@Override
	public int getCount() {
		// A null list and an empty list both yield zero rows.
		return (songs != null && !songs.isEmpty()) ? songs.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Assumes a non-null list and a position below getCount().
		return songs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		SongViewHolder holder;
		SongItemView songItem;

		if (view == null) {
			songItem = new SongItemView(context, listener);
			holder = new SongViewHolder();
			holder.songName = (TextView) songItem.findViewById(R.id.songNameTxt);
			holder.artistName = (TextView) songItem.findViewById(R.id.artistNameTxt);
			holder.duration = (TextView) songItem.findViewById(R.id.durationTxt);
			holder.playButton = (TextView) songItem.findViewById(R.id.videoPlayBtn);
			holder.thumbnail = (ImageView) songItem.findViewById(R.id.thumbnailImg);
			holder.moreLayout = (RelativeLayout) songItem.findViewById(R.id.moreFunctionLayout);
			holder.moreLayout.setOnClickListener(moreClickListener);
			holder.playButton.setOnClickListener(playClickListener);
			songItem.setTag(holder);
		} else {
			songItem = (SongItemView) view;
			holder = (SongViewHolder) songItem.getTag();
		}

		// The name uses the title typeface and the second line the body typeface, both applied
		// again on every bind.
		DialogUtils.setTypeface(holder.songName, getTitleTypeface());
		DialogUtils.setTypeface(holder.artistName, getBodyTypeface());

		SearchResult song = songs.get(position);
		holder.songName.setText(song.getName());
		// The second line shows a label derived from the song count, not an artist name.
		holder.artistName.setText(StringUtils.songCountLabel(song.getSongCount()));

		// The duration is held in seconds and formatted from milliseconds, so 125 is passed as
		// 125000. A duration of zero or less hides the text.
		if (song.getDuration() > 0) {
			holder.duration.setText(StringUtils.formatDuration(song.getDuration() * 1000));
			holder.duration.setVisibility(View.VISIBLE);
		} else {
			holder.duration.setVisibility(View.GONE);
		}

		holder.moreLayout.setTag(position);
		holder.playButton.setTag(position);

		if (this.showPlayButton) {
			holder.playButton.setVisibility(View.VISIBLE);
		} else {
			holder.playButton.setVisibility(View.GONE);
		}

		// Reset to the placeholder first, so a recycled row does not keep the previous item's art
		// while the new image loads or when none is loaded.
		holder.thumbnail.setImageResource(R.drawable.hp55va5p6421hi2nvjb8ogn7afl_jw4lce_34tsnj);
		// getAlbumArt() must not be null, because equalsIgnoreCase is called on it.
		if (imageLoader != null && !song.getAlbumArt().equalsIgnoreCase("")) {
			// Every "0.jpg" in the URL becomes "1.jpg", so ".../0.jpg" loads ".../1.jpg".
			String imgUrl = song.getAlbumArt().replace("0.jpg", "1.jpg");
			imageLoader.displayImage(imgUrl, holder.thumbnail);
		}

		// Refreshed on every bind so that the stored position matches the item shown.
		songItem.setPosition(position);
		return songItem;
	}

}
