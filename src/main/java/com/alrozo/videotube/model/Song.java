/*
 * Holds an artist's profile text (ids, names, links, region, dates) and its counters, filled
 * either through the seventeen-argument constructor or field by field through setters. The
 * database id is kept apart from the other values: no constructor sets it, so it is 0 until setId
 * is called.
 */
package com.alrozo.videotube.model;

/**
 * A YouTube channel or chart artist, as stored in tb_artist_youtube and tb_top_artist_youtube. The
 * default constructor sets every text field to an empty string and every number to zero.
 */
public class Song {
	
	/**
	 * Row id, separate from artistId; stays 0 after construction until setId is called.
	 */
	protected long id = 0;
	protected String artistId;
	protected String albumArt;
	protected String name;
	protected String username;
	protected String description;
	protected String uri;
	protected String webUrl;
	protected String dateUpdate;
	protected String region;
	protected String typeCode;
	protected String lyricist;
	protected int commentCount;
	/**
	 * subscriberCount, totalViewCount and viewCount are long; commentCount and videoCount stay
	 * int, so their setters and getters take and return int.
	 */
	protected long subscriberCount;
	protected long totalViewCount;
	protected int videoCount;
	protected long viewCount;
	protected int typeArtist;	
	
	/**
	 * Passes eleven empty strings and six zeros, so no text field of a new default Song is null.
	 */
	public Song() {
        this("", "", "", "", "", "", "", "", "", "", "", 0, 0, 0, 0, 0, 0);
    }
	
	/**
	 * Arguments must follow the declared order exactly, since eleven adjacent String parameters
	 * are easy to swap. subscriberCount, totalViewCount and viewCount arrive as int here but are
	 * stored as long, so this constructor cannot pass values above Integer.MAX_VALUE.
	 */
	public Song(String artistId, String albumArt, String name, String username, String description,
				String uri, String webUrl, String dateUpdate, String region, 
				String typeCode, String lyricist, int commentCount, int subscriberCount, 
				int totalViewCount, int videoCount, int viewCount, int typeArtist) {
		// Values are stored as given, with no null or range checks; a null string stays null.
		this.artistId = artistId;
        this.albumArt = albumArt;
        this.name = name;
        this.username = username;
        this.description = description;
        this.uri = uri;
        this.webUrl = webUrl;
        this.dateUpdate = dateUpdate;
        this.region = region;
        this.typeCode = typeCode;
        this.lyricist = lyricist;
        this.commentCount = commentCount;
        this.subscriberCount = subscriberCount;
        this.totalViewCount = totalViewCount;
        this.videoCount = videoCount;
        this.viewCount = viewCount;
        this.typeArtist = typeArtist;
	}
	
	public long getId() {
		return this.id;
	}
	
	/**
	 * Comment and video counts are plain ints with no check for negatives.
	 */
	public void setCommentCount(int t) {
		this.commentCount = t;
	}
		
	public void setId(long id) {
		this.id = id;
	}
	
	public void setArtistId(String t) {
		this.artistId = t;		
	}
	
	public String getArtistId() {
		return this.artistId;
	}
	
	public void setAlbumArt(String t) {
		this.albumArt = t;		
	}
	
	public void setVideoCount(int r) {
		this.videoCount = r;
	}
	
	/**
	 * Accepts long, so a value such as 3000000000, which overflows int, can be stored here.
	 */
	public void setSubscriberCount(long subscriberCount) {
		this.subscriberCount = subscriberCount;
	}
	
	public String getAlbumArt() {
		return this.albumArt;
	}	
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setTypeArtist(int typeArtist) {
		this.typeArtist = typeArtist;
	}
	
	/**
	 * Same long range as setSubscriberCount.
	 */
	public void setTotalViewCount(long totalViewCount) {
		this.totalViewCount = totalViewCount;
	}
	public String getName() {
		return this.name;
	}
	
	public void setUsername(String g) {
		this.username = g;		
	}
	
	/**
	 * Long as well; getViewCount returns the value unchanged.
	 */
	public void setViewCount(long d) {
		this.viewCount = d;		
	}
	
	public String getUsername() {
		return this.username;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getDescription() {
		return this.description;
	}
	
	
	public void setUri(String uri) {
		this.uri = uri;
	}
	
	public String getUri() {
		return this.uri;
	}
	
	public void setWebUrl(String v) {
		this.webUrl = v;
	}
	
	public String getWebUrl() {
		return this.webUrl;
	}
	
	
	public void setDateUpdate(String d) {
		this.dateUpdate = d;		
	}
	
	/**
	 * Returns int, unlike the long view and subscriber counts.
	 */
	public int getCommentCount() {
		return this.commentCount;
	}
	
	public void setRegion(String d) {
		this.region = d;		
	}
	
	public long getSubscriberCount() {
		return this.subscriberCount;
	}
	
	
	public void setTypeCode(String l) {
		this.typeCode = l;
	}
	
	public long getTotalViewCount() {
		return this.totalViewCount;
	}
	
	public void setLyricist(String l) {
		this.lyricist = l;
	}
	
	public int getVideoCount() {
		return this.videoCount;
	}
	
	public long getViewCount() {
		return this.viewCount;
	}
	
	public String getDateUpdate() {
		return this.dateUpdate;
	}
	
	public String getRegion() {
		return this.region;
	}
	
	public String getTypeCode() {
		return this.typeCode;
	}
	
	public String getLyricist() {
		return this.lyricist;
	}
	/**
	 * Returned as stored; this class gives the number no meaning and does no check.
	 */
	public int getTypeArtist() {
		return this.typeArtist;
	}
	
	
	
}
