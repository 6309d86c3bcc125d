/*
 * Lists SearchResult items as compact rows and serves as a SectionIndexer for fast scrolling. The
 * constructor derives sectionIndex, one character per run of names that share an initial, and
 * getSections and getPositionForSection read it. videoMode, fixed at construction, decides which
 * items are visible. A row is still created for every item, but the inner layout of each item that
 * does not match is hidden. Rows are SongRowView instances with a SongRowViewHolder cached as the
 * tag.
 */
package com.alrozo.videotube.gui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.gui.BaseVideoAdapter;
import com.alrozo.videotube.model.SearchResult;
import com.alrozo.videotube.util.DialogUtils;
import com.alrozo.videotube.util.StringUtils;

import java.util.ArrayList;

public class SongIndexAdapter extends BaseVideoAdapter implements SectionIndexer {

	private Context context;
	private ArrayList<SearchResult> songs;
	private boolean videoMode;
	/**
	 * Stays empty when the list is null or every name is blank.
	 */
	private String sectionIndex = "";
	private View.OnClickListener listener;

	public SongIndexAdapter(Context context, ArrayList<SearchResult> songs, View.OnClickListener listener, boolean videoMode) {
		super(context);
		this.context = context;
		this.songs = songs;
		this.listener = listener;
		this.videoMode = videoMode;

		// create section quick jump
		StringBuilder b = new StringBuilder("");
		// A new section begins only when an initial differs, ignoring case, from the last one
		// added. For example, "10 Songs", "abc", "Bad" give "#AB": '1' is below 'A' and adds '#',
		// "abc" adds 'A', and "Bad" adds 'B'.
		if (songs != null) {
			for (SearchResult song : songs) {
				if (!StringUtils.isBlank(song.getName()) && song.getName().length() > 0) {
					if (song.getName().charAt(0) < 'A') {
						if (b.length() == 0) {
							b.append("#");
						} else if (!String.valueOf(b.charAt(b.length() - 1)).equalsIgnoreCase("#")) {
							b.append("#");
						}
					} else {
						if (b.length() == 0) {
							b.append(String.valueOf(song.getName().charAt(0)).toUpperCase());
						} else if (!String.valueOf(b.charAt(b.length() - 1)).equalsIgnoreCase(String.valueOf(song.getName().charAt(0)))) {
							b.append(String.valueOf(song.getName().charAt(0)).toUpperCase());
						}
					}
				}
			}
		}
		this.sectionIndex = b.toString();
	}

	@Override
	public int getCount() {
		return (songs != null && !songs.isEmpty()) ? songs.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return songs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public int getPositionForSection(int section) {
		// section must be below getSections().length, since charAt throws otherwise and nothing
		// here catches it.
		String s = String.valueOf(this.sectionIndex.charAt(section));
		if (s.equalsIgnoreCase("#")) {
			return 0;
		} else {
			for (int i = 0; i < songs.size(); i++) {
				// Blank names are skipped, and a letter that no row starts with returns -1.
				if (!StringUtils.isBlank(songs.get(i).getName()) && String.valueOf(songs.get(i).getName().charAt(0)).equalsIgnoreCase(s)) {
					return i;
				}
			}
			return -1;
		}
	}

	public int getSectionForPosition(int position) {
		return 0;
	}

	public Object[] getSections() {
		// An index of "#AB" becomes {"#", "A", "B"}.
		String[] sections = new String[this.sectionIndex.length()];
		for (int i = 0; i < this.sectionIndex.length(); i++) {
			sections[i] = String.valueOf(this.sectionIndex.charAt(i));
		}
		return sections;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		SongRowViewHolder holder;
		SongRowView songRow;

		if (view == null) {
			songRow = new SongRowView(context, listener);
			holder = new SongRowViewHolder();
			holder.rowLayout = (LinearLayout) songRow.findViewById(R.id.songRowLayout);
			holder.songName = (TextView) songRow.findViewById(R.id.songNameTxt);
			holder.artistName = (TextView) songRow.findViewById(R.id.artistNameTxt);
			holder.duration = (TextView) songRow.findViewById(R.id.durationTxt);
			songRow.setTag(holder);
		} else {
			songRow = (SongRowView) view;
			holder = (SongRowViewHolder) songRow.getTag();
		}

		SearchResult song = songs.get(position);
		holder.songName.setText(song.getName());
		holder.artistName.setText(StringUtils.songCountLabel(song.getSongCount()));
		// The duration is always shown here, so a duration of 0 is still formatted, from 0
		// milliseconds.
		holder.duration.setText(StringUtils.formatDuration(song.getDuration() * 1000));
		DialogUtils.setTypeface(holder.songName, getTitleTypeface());

		// show or hide the row depending on the mode and the item type
		if ((videoMode && song.getType() == 4) || (!videoMode && song.getType() != 4)) {
			holder.rowLayout.setVisibility(View.GONE);
		} else {
			holder.rowLayout.setVisibility(View.VISIBLE);
		}
		
		songRow.setPosition(position);
		return songRow;
	}
}
