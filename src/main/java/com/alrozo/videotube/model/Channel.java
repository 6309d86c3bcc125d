package com.alrozo.videotube.model;

/**
 * Channel entry. The id has no getter, and neither constructor sets it, so it stays 0 unless setId
 * is called.
 */
public class Channel {
	
	
	private long id = 0;    
	private String name;
	private String url;
	private int count;
	
	public Channel() {
        this("", "", 0);
	}
	
	/**
	 * A null name or url is stored as is.
	 */
	public Channel(String name, String url, int count) {
        this.name = name;
        this.url = url;
        this.count = count;
	}	

	
	public String getName() {
		return this.name;
	}
	
	public void setCount(int c) {
		this.count = c;
	}
		
	public void setId(long id) {
		this.id = id;
	}
	
	public void setName(String name) {
		this.name  = name;
	}
	
	
	
	public String getUrl() {
		return this.url;
	}
	public void setUrl(String url) {
		this.url  = url;
	}
	
	public int getCount() {
		return this.count;
	}
	
	
}
