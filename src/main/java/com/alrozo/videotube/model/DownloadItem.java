package com.alrozo.videotube.model;

/**
 * One downloadable entry. The default constructor uses empty strings and downloaded false.
 */
public class DownloadItem {
	private String title;
	private String url;
	private String thumbnail;
	private String author;
	private boolean downloaded;
	
	public DownloadItem() {
        this("", "", "", "", false);
	}
	
	/**
	 * Fields are stored as passed; null strings are kept as null.
	 */
	public DownloadItem(String title, String url, String thumbnail, String author, boolean downloaded) {
        this.title = title;
        this.url = url;
        this.thumbnail = thumbnail;
        this.author = author;	
        this.downloaded = downloaded;
	}
	
	public String getTitle() {
		return this.title;
	}
	public void setTitle(String title) {
		this.title  = title;
	}
	
	public void setDownloaded(boolean d) {
		this.downloaded  = d;
	}
	
	public String getUrl() {
		return this.url;
	}
	public void setUrl(String url) {
		this.url  = url;
	}
	
	
	public String getThumbnail() {
		return this.thumbnail;
	}
	public void setThumbnail(String t) {
		this.thumbnail  = t;
	}
	
	
	public String getAuthor() {
		return this.author;
	}
	public void setAuthor(String author) {
		this.author  = author;
	}
	
	public boolean isDownloaded(){
		return this.downloaded;
	}
	
}
