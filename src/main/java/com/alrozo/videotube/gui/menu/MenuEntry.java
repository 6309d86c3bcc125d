/*
 * The common type for menu rows; isSection tells MenuAdapter which layout and cast to use.
 */
package com.alrozo.videotube.gui.menu;

public interface MenuEntry {
	public boolean isSection();
}
