package com.alrozo.videotube.gui.menu;

/**
 * Clickable drawer entry with a title and an icon resource id.
 */
public class MenuItem2 implements MenuEntry {
	
	public final String title;
	public final int iconRes;

	public MenuItem2(String title, int iconRes) {
		this.title = title;
		this.iconRes = iconRes;
	}

	@Override
	public boolean isSection() {
		return false;
	}
}
