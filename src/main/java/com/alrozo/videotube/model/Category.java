/*
 * Category record with a string id and name, ordered numerically by id; its fields have no
 * setters, so they are filled only from the same package or a subclass.
 */
package com.alrozo.videotube.model;

public class Category implements Comparable<Object>{
	
	protected String id = "";
	protected String name = "";
    protected int numberSongs = 0;
    protected int total = 0;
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
	    	Category other = (Category) another;
	    	// Ids "9" and "10" give -1 here, unlike a text comparison; an empty id, a non-number
	    	// or a non-Category argument throws, is caught, and leaves 0.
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
