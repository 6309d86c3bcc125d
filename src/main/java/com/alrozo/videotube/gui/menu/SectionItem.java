/*
 * A menu header that holds only a title; isSection returns true, so MenuAdapter renders it as a
 * non-clickable section row.
 */
package com.alrozo.videotube.gui.menu;

public class SectionItem implements MenuEntry {
	
	private final String title;

	public SectionItem(String title) {
		this.title = title;
	}

	@Override
	public boolean isSection() {
		return true;
	}

	public String getTitle() {
		return title;
	}
}
