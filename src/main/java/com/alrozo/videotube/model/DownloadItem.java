package com.alrozo.videotube.model;

/**
 * A region: its code, name, language and flag, and whether it is the selected one. The default
 * constructor uses empty strings and selected false.
 */
public class DownloadItem {
	private String code;
	private String name;
	private String language;
	private String flag;
	private boolean selected;
	
	public DownloadItem() {
        this("", "", "", "", false);
	}
	
	/**
	 * Fields are stored as passed; null strings are kept as null.
	 */
	public DownloadItem(String code, String name, String language, String flag, boolean selected) {
        this.code = code;
        this.name = name;
        this.language = language;
        this.flag = flag;	
        this.selected = selected;
	}
	
	public String getCode() {
		return this.code;
	}
	public void setCode(String code) {
		this.code  = code;
	}
	
	public void setSelected(boolean d) {
		this.selected  = d;
	}
	
	public String getName() {
		return this.name;
	}
	public void setName(String name) {
		this.name  = name;
	}
	
	
	public String getLanguage() {
		return this.language;
	}
	public void setLanguage(String t) {
		this.language  = t;
	}
	
	
	public String getFlag() {
		return this.flag;
	}
	public void setFlag(String flag) {
		this.flag  = flag;
	}
	
	public boolean isSelected(){
		return this.selected;
	}
	
}
