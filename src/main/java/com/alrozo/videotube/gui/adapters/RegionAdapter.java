/*
 * Lists DownloadItem entries as selectable regions, each with a name, a radio button and a flag
 * image, and acts as a SectionIndexer for fast scrolling. The constructor walks the list once to
 * build sectionIndex, a string with one character per section. getSections splits that string into
 * strings, and getPositionForSection maps a section back to a row. getView reuses rows through a
 * RegionViewHolder tag and sets the radio from each item's selected flag. It also tags both the
 * row and the radio with the position for the shared click listener. Flags are read from the app's
 * assets on each bind.
 */
package com.alrozo.videotube.gui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.gui.BaseVideoAdapter;
import com.alrozo.videotube.model.DownloadItem;
import com.alrozo.videotube.util.DialogUtils;
import com.alrozo.videotube.util.StringUtils;

import java.io.InputStream;
import java.util.ArrayList;

public class RegionAdapter extends BaseVideoAdapter implements SectionIndexer {

	private Context context;
	private ArrayList<DownloadItem> regions;
	private View.OnClickListener listener;
	private boolean selectable = true;
	/**
	 * Holds one character per section, in list order; '#' stands for names that start below 'A'.
	 */
	private String sectionIndex = "";
	
	public RegionAdapter(Context context, ArrayList<DownloadItem> regions, View.OnClickListener listener) {
		super(context);
		this.context = context;
		this.regions = regions;
		this.listener = listener;
		
		 // create section quick jump
		StringBuilder b = new StringBuilder("");
		// A new section starts only when a name's initial differs, ignoring case, from the last
		// section added, so the list is assumed sorted by name. For example, "1 Up", "Albania",
		// "Austria", "brazil" give "#AB": '1' is below 'A' and adds '#', "Albania" adds 'A',
		// "Austria" matches 'A' and adds nothing, and "brazil" adds 'B' in upper case. Blank names
		// add nothing.
		if (regions != null) { 
			for (DownloadItem region : regions) {
				if (!StringUtils.isBlank(region.getName()) && region.getName().length() > 0) {
					// Digits, spaces and most punctuation sort below 'A' and share the '#'
					// section; characters above it, such as lowercase letters, use their own
					// upper-cased initial.
					if (region.getName().charAt(0) < 'A') {
						if (b.length() == 0) {
							b.append("#");
						} else if (!String.valueOf(b.charAt(b.length() - 1)).equalsIgnoreCase("#")) {
							b.append("#");
						}
					} else {
						if (b.length() == 0) {
							b.append(String.valueOf(region.getName().charAt(0)).toUpperCase());
						} else if (!String.valueOf(b.charAt(b.length() - 1)).equalsIgnoreCase(String.valueOf(region.getName().charAt(0)))) {
							b.append(String.valueOf(region.getName().charAt(0)).toUpperCase());
						}
					}
				}
			}
		}
		this.sectionIndex = b.toString();
	}

	@Override
	public int getCount() {
		// A null list and an empty list both yield zero rows.
		return (regions != null && !regions.isEmpty()) ? regions.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Assumes a non-null list and a position below getCount().
		return regions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	
	/**
	 * Any exception, such as a section beyond the index, is swallowed and returns 0. Blank names
	 * are skipped, as in the index. No match returns -1.
	 */
	public int getPositionForSection(int section) {
		try {
			// With the index "#AB", section 2 gives "B", and the loop returns the first row whose
			// name starts with b or B.
			String s = String.valueOf(this.sectionIndex.charAt(section));
			if (s.equalsIgnoreCase("#")) {
				// '#' maps to row 0, which holds because such names sort first.
				return 0;
			} else {
				for (int i = 0; i < regions.size(); i++) {
					if (!StringUtils.isBlank(regions.get(i).getName()) && String.valueOf(regions.get(i).getName().charAt(0)).equalsIgnoreCase(s))
						return i;
				}
				return -1;
			}
		} catch (Exception e) {

		}
		return 0;
	}

	public int getSectionForPosition(int position) {
		return 0;
	}

	public Object[] getSections() {
		// Builds one single-character string per index character, so "#AB" becomes {"#", "A",
		// "B"}; an empty index gives an empty array.
		String[] sections = new String[this.sectionIndex.length()];
		for (int i = 0; i < this.sectionIndex.length(); i++) {
			sections[i] = String.valueOf(this.sectionIndex.charAt(i));
		}
		return sections;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		RegionViewHolder holder;
		RegionItemView regionItem;
		if (view == null) {
			regionItem = new RegionItemView(context);
			holder = new RegionViewHolder();
			holder.rootLayout = (LinearLayout) regionItem.findViewById(R.id.rootRegionLayout);
			holder.regionName = (TextView) regionItem.findViewById(R.id.regionNameTxt);
			holder.checkRadio = (RadioButton) regionItem.findViewById(R.id.chooseRegionRadio);
			holder.flagImage = (ImageView) regionItem.findViewById(R.id.flagImg);
			// Both the row and its radio report to the same listener, which tells rows apart by
			// the Integer position tags set on each bind.
			holder.rootLayout.setOnClickListener(listener);
			holder.checkRadio.setOnClickListener(listener);
			regionItem.setTag(holder);
		} else {
			regionItem = (RegionItemView) view;
			holder = (RegionViewHolder) regionItem.getTag();
		}
		
		DialogUtils.setTypeface(holder.regionName, getTitleTypeface());

		DownloadItem region = regions.get(position);
		holder.regionName.setText(region.getName());
		// The selection state lives in the DownloadItem, so the radio is set again on every bind
		// and a recycled row shows the new item's state.
		holder.checkRadio.setChecked(region.isSelected());
		holder.checkRadio.setTag(position);

		// The flag file is chosen by the flag field, so "xx" loads "region_flag/xx.png". A
		// missing or unreadable file clears the image, so a recycled row shows no other flag.
		String fileName = "region_flag/" + region.getFlag() + ".png";
		try {
			InputStream istr = context.getAssets().open(fileName);
			Drawable d = Drawable.createFromStream(istr, null);
			istr.close();
			holder.flagImage.setImageDrawable(d);
		} catch (Exception e) {
			holder.flagImage.setImageDrawable(null);
		}

		holder.rootLayout.setTag(position);
		regionItem.setPosition(position);
		return regionItem;
	}

}
