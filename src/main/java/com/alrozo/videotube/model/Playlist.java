/*
 * Playlist record with a string id, a name, a song count starting at 1 and a selection flag,
 * ordered by its id read as a number.
 */
package com.alrozo.videotube.model;

public class Playlist implements Comparable<Object>{
	
	protected String id = "";
	protected String name = "";
    protected int numberSongs = 1;
    protected boolean selected = false;
    private String tag = "";
    
    public String getId() {
    	return this.id;    	
    }
    
    public String getName() {
    	return this.name;    	
    }
    
    public int compareTo(Object another) {
    	int order = 0;
    	try{
	    	Playlist other = (Playlist) another;
	    	// A failed parse (the default id "" included) or a wrong argument type is caught and
	    	// returns 0, so such entries compare as equal.
	    	if(Long.parseLong(this.id) > Long.parseLong(other.getId())) {
	    		order = 1;
	    	} else if(Long.parseLong(this.id) < Long.parseLong(other.getId())) {
	    		order = -1;
	    	}
	    	
    	} catch(Exception e) {
    		
    	}
    	return order;
    }
    
    public String toString() {
    	return (	"id: " + this.id + "- " + 
    				"name: " + this.name + "- " + 
    				"numberSongs: " + this.numberSongs);
    }
    
    
}
