package com.alrozo.videotube.model;

/**
 * Result entry with a string id, display name, type, sort order, position and tag. The natural
 * ordering uses the numeric id, not sortOrder or position.
 */
public class SearchResult implements Comparable<Object>{
	
	protected String id;
	protected String name;
	private int sortOrder;
	private int position;
	private String tag;
	protected int type;
    protected boolean selected;
    
    
    /**
     * Defaults use empty strings rather than null, and type 1.
     */
    public SearchResult() {
    	this.id = "";
    	this.name = "";
    	this.sortOrder = 0;
    	this.position = 0;
    	this.tag = "";
    	this.type = 1;	
    	this.selected= false;
    }
    
    /**
     * Every argument is stored as given, with selected always starting false.
     */
    public SearchResult(String id, String name, int type, int sortOrder, int position, String tag) {
    	this.id = id;
    	this.name = name;
    	this.type = type;
    	this.sortOrder = sortOrder;
    	this.position = position;
    	this.selected= false;
    	this.tag = tag;
    }
    
    
    public String getId() {
    	return this.id;    	
    }
    
    public void setSortOrder(int s) {
    	this.sortOrder = s;    	
    }
    
    public void setId(String id) {
    	this.id = id;    	
    }
    
    public String getName() {
    	return this.name;    	
    }
    
    public void setPosition(int s) {
    	this.position = s;    	
    }
    
    
    public int getSortOrder() {
    	return this.sortOrder;    	
    }
    
    public void  setTag(String t) {
    	this.tag = t;    	
    }
    
    public void setName(String s) {
    	this.name = s;    	
    }
    
    public void setType(int t) {
    	this.type = t;    	
    }
    
    public int getPosition(){
    	return this.position;
    }
    
    public int getType() {
    	return this.type;    	
    }
    
    public String getTag() {
    	return this.tag;    	
    }
    
    
    /**
     * The id is parsed as long for comparison. Any exception, such as a non-numeric id, a null or
     * a different class, yields 0. Sorting a list with such ids therefore treats them as equal to
     * everything.
     */
    public int compareTo(Object another) {
    	int order = 0;
    	try{
    		SearchResult other = (SearchResult) another;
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
