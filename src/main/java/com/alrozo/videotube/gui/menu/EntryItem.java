/*
 * A clickable menu entry with a title and an icon resource; isSection is false, so MenuAdapter
 * draws it with the entry layout.
 */
package com.alrozo.videotube.gui.menu;

public class EntryItem implements MenuEntry {
	
	public final String title;
	public final int iconRes;

	public EntryItem(String title, int iconRes) {
		this.title = title;
		this.iconRes = iconRes;
	}

	@Override
	public boolean isSection() {
		return false;
	}
}
