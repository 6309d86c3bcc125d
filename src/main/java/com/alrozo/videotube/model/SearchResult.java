/*
 * Result entry holding a string id, name, type, song count, duration and album art, with a setter
 * for each of these, plus a selection flag that both constructors set to false. Ordering reads the
 * id as a number, so entries sort by id when their ids are numeric.
 */
package com.alrozo.videotube.model;

/**
 * A playlist: a string id, display name, type, song count, total duration and album art. The
 * natural ordering uses the numeric id, not songCount or duration.
 */
public class SearchResult implements Comparable<Object>{
	
	protected String id;
	protected String name;
	private int songCount;
	private int duration;
	private String albumArt;
	protected int type;
    protected boolean selected;
    
    
    /**
     * Default entry: empty strings, zero counts and type 1 rather than 0.
     */
    public SearchResult() {
    	this.id = "";
    	this.name = "";
    	this.songCount = 0;
    	this.duration = 0;
    	this.albumArt = "";
    	this.type = 1;	
    	this.selected= false;
    }
    
    /**
     * Takes type before songCount and duration, which differs from the field declaration order;
     * selected always starts false.
     */
    public SearchResult(String id, String name, int type, int songCount, int duration, String albumArt) {
    	this.id = id;
    	this.name = name;
    	this.type = type;
    	this.songCount = songCount;
    	this.duration = duration;
    	this.selected= false;
    	this.albumArt = albumArt;
    }
    
    
    public String getId() {
    	return this.id;    	
    }
    
    public void setSongCount(int s) {
    	this.songCount = s;    	
    }
    
    public void setId(String id) {
    	this.id = id;    	
    }
    
    public String getName() {
    	return this.name;    	
    }
    
    public void setDuration(int s) {
    	this.duration = s;    	
    }
    
    
    public int getSongCount() {
    	return this.songCount;    	
    }
    
    public void  setAlbumArt(String t) {
    	this.albumArt = t;    	
    }
    
    public void setName(String s) {
    	this.name = s;    	
    }
    
    public void setType(int t) {
    	this.type = t;    	
    }
    
    public int getDuration(){
    	return this.duration;
    }
    
    public int getType() {
    	return this.type;    	
    }
    
    public String getAlbumArt() {
    	return this.albumArt;    	
    }
    
    
    public int compareTo(Object another) {
    	int order = 0;
    	try{
    		SearchResult other = (SearchResult) another;
	    	// Example: ids "100" and "25" give 1. An empty default id throws
	    	// NumberFormatException, which the catch turns into 0.
	    	if(Long.parseLong(this.id) > Long.parseLong(other.getId())) {
	    		order = 1;
	    	} else if(Long.parseLong(this.id) < Long.parseLong(other.getId())) {
	    		order = -1;
	    	}
	    	
    	} catch(Exception e) {
    		
    	}
    	return order;
    }
    
    /**
     * Song count, duration and album art are not shown.
     */
    public String toString() {
    	return (	"id: " + this.id + "- " + 
    				"name: " + this.name + "- " + 
    				"type: " + this.type);
    }
    
    
}
