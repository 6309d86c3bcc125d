/*
 * Renders a mixed list of menu entries and section headers. For each row, isSection picks the
 * layout, and the entry is cast to SectionItem or EntryItem to read its title and icon.
 */
package com.alrozo.videotube.gui.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrozo.videotube.R;

import java.util.ArrayList;

public class MenuAdapter extends ArrayAdapter<MenuEntry> {
	
	private Context context;
	/**
	 * The same list passed to the ArrayAdapter superclass, read directly in getView.
	 */
	private ArrayList<MenuEntry> menuItems;
	private LayoutInflater inflater;

	public MenuAdapter(Context context, ArrayList<MenuEntry> menuItems) {
		super(context, 0, menuItems);
		this.context = context;
		this.menuItems = menuItems;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused for a non-null entry, since each one gets a freshly inflated
		// view of its own kind; for a null entry, convertView is returned as given.
		View vi = convertView;
		final MenuEntry menuEntry = menuItems.get(position);
		if (menuEntry != null) {
			if (menuEntry.isSection()) {
				SectionItem si = (SectionItem) menuEntry;
				vi = inflater.inflate(
						R.layout.svzobfewgeh2dy8q_eofkbu0wlwjx2s10yadwlvh8,
						null);
				// Clearing the listeners and long-click keeps header rows from reacting to taps.
				vi.setOnClickListener(null);
				vi.setOnLongClickListener(null);
				vi.setLongClickable(false);
				final TextView sectionView = (TextView) vi
						.findViewById(R.id.list_item_section_text);
				sectionView.setText(si.getTitle());
			} else {
				EntryItem ei = (EntryItem) menuEntry;
				vi = inflater.inflate(
						R.layout.ssju9sh1e6tpgwdpv0lystmlytf8ezj90c4como5a,
						null);
				final TextView title = (TextView) vi.findViewById(R.id.title);
				final ImageView icon = (ImageView) vi.findViewById(R.id.icon);
				// The null checks let the entry layout leave out either view.
				if (title != null)
					title.setText(ei.title);
				if (icon != null)
					icon.setImageResource(ei.iconRes);
			}
		}
		return vi;
	}
}
