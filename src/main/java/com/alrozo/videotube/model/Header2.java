package com.alrozo.videotube.model;

/**
 * Display header text and styling values. All fields start as empty strings rather than null, so
 * getters never return null unless a setter is given null.
 */
public class Header2 {
	private String title = "";
	private String subtitle = "";
	private String icon = "";
	private String colour = "";
	private String footer = "";
	
	public String getSubtitle() {
		return this.subtitle;
	}
	
	public void setTitle(String t) {
		this.title = t;
	}
	
	public String getIcon() {
		return this.icon;
	}
	
	public void setSubtitle(String s) {
		this.subtitle = s;
	}
	
	public String getColour() {
		return this.colour;
	}
	
	public void setIcon(String c) {
		this.icon = c;
	}
	
	public String getFooter() {
		return this.footer;
	}
	
	public void setColour(String c) {
		this.colour = c;
	}
	
	public void setFooter(String f) {
		this.footer = f;
	}
	
}
