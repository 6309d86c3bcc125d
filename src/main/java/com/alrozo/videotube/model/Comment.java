package com.alrozo.videotube.model;

/**
 * A comment on a video: its author's channel id and name, the text, when it was last updated and
 * the author's avatar. All fields start as empty strings rather than null, so getters never return
 * null unless a setter is given null.
 */
public class Comment {
	private String channelId = "";
	private String author = "";
	private String text = "";
	private String avatarUrl = "";
	/**
	 * Kept as the string it was set with; nothing here parses it as a date.
	 */
	private String updatedAt = "";
	
	public String getAuthor() {
		return this.author;
	}
	
	/**
	 * Setters store whatever they are given, null included, and then the getters return it.
	 */
	public void setChannelId(String t) {
		this.channelId = t;
	}
	
	public String getText() {
		return this.text;
	}
	
	public void setAuthor(String s) {
		this.author = s;
	}
	
	public String getAvatarUrl() {
		return this.avatarUrl;
	}
	
	public void setText(String c) {
		this.text = c;
	}
	
	public String getUpdatedAt() {
		return this.updatedAt;
	}
	
	public void setAvatarUrl(String c) {
		this.avatarUrl = c;
	}
	
	public void setUpdatedAt(String f) {
		this.updatedAt = f;
	}
	
}
