/*
 * Links a playlist and a song, both by string id, with a type that starts at 1; entries are
 * ordered by their long id, which has no setter here and stays 0 unless set from the package or a
 * subclass.
 */
package com.alrozo.videotube.model;

public class PlaylistSong implements Comparable<Object>{
	
	protected long id = 0;
	protected String idPlaylist = "";
	protected String idSong = "";
    protected int type = 1;
    protected boolean selected = false;
    private int sortOrder = 0;
    private int rating = 0;
    
    public long getId() {
    	return this.id;    	
    }
    
    public int compareTo(Object another) {
    	int order = 0;
    	try{
    		PlaylistSong other = (PlaylistSong) another;
	    	// Compares the long ids directly, so no parsing can fail; only a null or
	    	// non-PlaylistSong argument reaches the catch, which returns 0.
	    	if(id > other.getId()) {
	    		order = 1;
	    	} else if(id < other.getId()) {
	    		order = -1;
	    	}
	    	
    	} catch(Exception e) {
    		
    	}
    	return order;
    }
    
    public void setType(int t) {
    	this.type = t;    	
    }
    
    
    public void setIdPlaylist(String v) {
    	this.idPlaylist =v;    	
    }
    
    public String getIdPlaylist() {
    	return this.idPlaylist;    	
    }
    
    
    public void  setIdSong(String v) {
    	this.idSong = v;    	
    }
    
    public String getIdSong() {
    	return this.idSong;    	
    }
    
    public int getType() {
    	return this.type;    	
    }
    
    
    public String toString() {
    	return (	"id: " + id + "- " + 
    				"idPlaylist: " + idPlaylist + "- " + 
    				"idSong: " +idSong  +"- " + 
    				"type: " + type);
    }
    
    
}
