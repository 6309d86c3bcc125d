/*
 * Tile record with a string id, a name, a type starting at 1, and size and caption fields that
 * have no accessors here; ordering reads the id as a number.
 */
package com.alrozo.videotube.model;

public class Tile implements Comparable<Object>{
	
	protected String id = "";
	protected String name = "";
	protected int type = 1;
    protected boolean selected = false;
    private int width = 0;
    private int height = 0;
    private String caption = "";
    
    public String getId() {
    	return this.id;    	
    }
    
    public int compareTo(Object another) {
    	int order = 0;
    	try{
	    	Tile other = (Tile) another;
	    	// A non-numeric id or a wrong argument type lands in the catch and compares as 0.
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
    				"type: " + this.type);
    }
    
    
}
