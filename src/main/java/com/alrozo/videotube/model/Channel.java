package com.alrozo.videotube.model;

/**
 * A search history entry: the keyword, its date and its type. The id has no getter, and neither
 * constructor sets it, so it stays 0 unless setId is called.
 */
public class Channel {
	
	
	private long id = 0;    
	private String keyword;
	private String date;
	private int type;
	
	public Channel() {
        this("", "", 0);
	}
	
	/**
	 * A null keyword or date is stored as is.
	 */
	public Channel(String keyword, String date, int type) {
        this.keyword = keyword;
        this.date = date;
        this.type = type;
	}	

	
	public String getKeyword() {
		return this.keyword;
	}
	
	public void setType(int c) {
		this.type = c;
	}
		
	public void setId(long id) {
		this.id = id;
	}
	
	public void setKeyword(String keyword) {
		this.keyword  = keyword;
	}
	
	
	
	public String getDate() {
		return this.date;
	}
	public void setDate(String date) {
		this.date  = date;
	}
	
	public int getType() {
		return this.type;
	}
	
	
}
