package com.alrozo.videotube.model;

/**
 * Holds details for one video. Only the full constructor sets every field; the other two leave
 * some of them unset.
 */
public class VideoDetails {
	
	
	private int id;
	private int total;
    private int  pageSize;
    
    private int likes;
    private int dislikes;
    
    private float rating ;
   
    private int  viewCount ;
   
    private String title;
    private String description;
    private String thumbnailUrl;
    private String channelTitle;
    private String publishedAt;
    private String duration;
    private String url;
    private String category;
    private String language;
    private String quality;
    private String ownerId;
    private String country;
    private String privacy;
     
    
    private int width;
    private int height;
    private int commentCount;
    private int favoriteCount;
    private int shareCount;
    private int age;
    private int frameRate;
    private int bitrate;
    private int fileSize;
    private int durationSec;
    private int startTime;
    private int endTime;
    
    private String subtitle;

    
 // The caption track's content URL
 private String captionUrl;

 private String playerUrl;

 private String embedUrl;

 // The channel url
 private String channelUrl;

 private String channelId;


    
    
    
    /**
     * Fills everything with zero or empty-string defaults. The argument list must match the
     * 38-parameter constructor's order of ints, floats and Strings.
     */
    public VideoDetails() {
    	this(0, 0, 0, 0, 0, 0.0f, 0, "", "", "", "", "", "", "", "", "", "", "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "");
    }
    
    /**
     * Fills in fixed sample values (total 1000, page size 100, rating 4.5, 100 views) and a fixed
     * thumbnail link. Category, language, quality, owner, country, privacy, subtitle and all URL
     * and channel fields are never assigned, so they stay null. Width, height, the counts and the
     * timing ints stay 0.
     */
    public VideoDetails(int id) {
    	this.id = id ;
        this.total =1000 ;
        this.pageSize = 100 ;
        this.rating = 4.5f ;
        this.likes = 0;
        this.dislikes = 0;
        this.viewCount = 100;
        this.title = "Test Name app";
        this.description = "Test Des app";
        this.thumbnailUrl = "http://i.ytimg.com/vi/fQ5qpgk7k3w/1.jpg";
        this.channelTitle = "";
        this.publishedAt = "";
        this.duration = "";
        this.url = "";
    }
    
    /**
     * Parameter order matters because long runs share the same type: 20 leading String and int
     * values, then 12 ints, then 6 Strings. A swapped argument still compiles.
     */
    public VideoDetails(int id, int total, int  pageSize, 
    					int likes, int dislikes, float rating,
    					int viewCount, String title, String description, 
    					String thumbnailUrl, String channelTitle, String publishedAt, 
    					String duration, String url, String category, 
    					String language, String quality, String ownerId, 
    					String country, String privacy,
    					int width, int height, int commentCount, 
    					int favoriteCount, int shareCount, int age, 
    					int frameRate, int bitrate, int fileSize,  
    					int durationSec, int startTime, int endTime, 
    					String subtitle, String captionUrl, String playerUrl, 
    					String embedUrl, String channelUrl, String channelId) {
    	this.id = id ;
        this.total = total ;
        this.pageSize = pageSize ;
        this.likes = likes ;
        this.dislikes = dislikes;
        this.rating = rating;
        this.viewCount = viewCount;
        this.title = title ;
        this.description = description;
        this.thumbnailUrl = thumbnailUrl;
        this.channelTitle = channelTitle;
        this.publishedAt = publishedAt;
        this.duration = duration;
        this.url = url;
        this.category = category;
        this.language = language ;
        this.quality = quality;
        this.ownerId = ownerId;
        this.country = country;
        this.privacy = privacy;

       
        this.width = width;
        this.height = height;
        this.commentCount = commentCount;
        this.favoriteCount = favoriteCount;
        this.shareCount = shareCount;
        this.age = age;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        this.fileSize = fileSize;
        this.durationSec = durationSec;    
        this.startTime = startTime; 
        this.endTime = endTime;
        
        this.subtitle = subtitle;
        this.captionUrl = captionUrl ;   
        this.playerUrl = playerUrl;    
        this.embedUrl = embedUrl;  
        this.channelUrl = channelUrl;  
        this.channelId = channelId;     

    }
    
    /**
     * Start and end times are plain ints; the class itself does not check that the end comes after
     * the start.
     */
    public int getStartTime() {
   	 		return this.startTime;
   	}
    public int getEndTime() {
	 		return this.endTime;
   	}
    
    
    public String getChannelUrl(){
    	return this.channelUrl;
    }
    
    
    public String getChannelId(){
    	return this.channelId;
    }
    
    
   
   public String getTitle() {
    	return this.title;
    }
   
   public void setTitle(String v) {
   	this.title = v;
   }
   
   
   public void setRating(float v) {
   	this.rating = v;
   }
   
   /**
    * Total and page size are stored as given, with no check for zero or negative values.
    */
   public void setTotal(int v) {
	   	this.total = v ;
   }
   
   public String getDescription() {
    	return this.description;
    }
   
   
   public void setDescription(String v) {
   	this.description = v;
   }
   
   public void setPageSize(int v) {
   	this.pageSize = v;
   }
   
   public String getThumbnailUrl() {
    	return this.thumbnailUrl;
    }
   
   public void setThumbnailUrl(String v) {
   	this.thumbnailUrl = v;
   }
   
   /**
    * View, like, comment and share counts are int and cannot hold values above Integer.MAX_VALUE.
    */
   public void setViewCount(int v) {
   	this.viewCount = v;
   }
   
   public String getChannelTitle() {
    	return this.channelTitle;
    }
   
   public void setChannelTitle(String v) {
   	this.channelTitle = v;
   }
   
   public void setLikes(int v) {
   	this.likes = v;
   }
   
   public int getTotal() {
   	return this.total;
   }
   
   
   public void setPublishedAt(String v) {
   	this.publishedAt = v;
   }
   
   
   
   public void setDislikes(int v) {
   	this.dislikes = v;
   }
   
   public int getPageSize() {
   	return this.pageSize; 
   }
   
   
   /**
    * The duration string and durationSec are stored apart, and nothing keeps them in agreement.
    */
   public void setDuration(String v) {
   	this.duration = v;
   }
   
   
   public void setWidth(int v) {
   	this.width = v;
   }
   
   public float getRating() {
   	return this.rating;
   }
   
   public void setUrl(String v) {
   	this.url = v;
   }
   
   public void setHeight(int v) {
   	this.height= v;
   }
   
   public int getViewCount() {
   	return this.viewCount;
   }
   
   
   public void setCategory(String v) {
   	this.category= v;
   }
   
   public void setCommentCount(int v) {
   	this.commentCount = v;
   }
   
   public String getPublishedAt() {
   	return this.publishedAt ;
   }
   
   
   public void setLanguage(String v) {
   	this.language  = v;
   }
   
   public void setFavoriteCount(int v) {
   	this.favoriteCount  = v;
   }
   
   public int getDislikes() {
   	return this.dislikes ;  	
   } 	
   
   
   public void setQuality(String v) {
   	this.quality   = v;
   }
   
   public void setShareCount(int v) {
   	this.shareCount = v;
   }
   
   public String getCategory() {
   	return this.category;  	
   } 
   
   
   public void setOwnerId(String v) {
   	this.ownerId = v;
   }
   
   public void setAge(int v) {
   	this.age  = v;
   }
   
   public String getLanguage() {
   	return this.language;
   }
   
   public void setCountry(String v) {
   	this.country   = v;
   }
   
   public void setFrameRate(int v) {
   	this.frameRate = v;
   }
   
   public String getQuality() {
   	return this.quality;
   }
   
   public void setPrivacy(String v) {
   	this.privacy  = v;
   }
   
   public void setBitrate(int v) {
   	this.bitrate  = v;
   }
   
   public String getOwnerId() {
   	return this.ownerId;
   }
   
   
   public void setSubtitle(String v) {
   	this.subtitle  = v;
   }
   
   /**
    * File size is an int, so values over Integer.MAX_VALUE cannot be represented.
    */
   public void setFileSize(int v) {
   	this.fileSize  = v;
   }
   
   public String getCountry() {
   	return this.country;
   }
   
   public void setCaptionUrl(String v) {
   	this.captionUrl  = v;
   }
   
   public void setDurationSec(int v) {
   	this.durationSec  = v;
   }
   
   public String getPrivacy() {
   	return this.privacy;
   }
   
   
   public void setPlayerUrl(String v) {
   	this.playerUrl   = v;
   }
   
   public void setStartTime(int v) {
   	this.startTime   = v;
   }
   
   public int getWidth() {
   	return this.width;
   }
   
   
   public void setEmbedUrl(String v) {
   	this.embedUrl   = v;
   }
   
   public void setEndTime(int v) {
   	this.endTime   = v;
   }
   
   public int getHeight() {
   	return this.height;
   }
   
   
   public void setChannelUrl(String v) {
   	this.channelUrl   = v;
   }
  
   public int getCommentCount() {
   	return this.commentCount;
   }
   
   
   public void setChannelId(String v) {
   	this.channelId   = v;
   }
   
   
   public int getFavoriteCount() {
   	return this.favoriteCount;
   }
   
   public int getShareCount() {
	   	return this.shareCount;
	   }
   
   public int getAge() {
	   	return this.age;
	   }
   
   public int getFrameRate() {
	   	return this.frameRate;
	   }
   
   public int getBitrate() {
	   	return this.bitrate;
	   }
   
   
   public int getFileSize() {
	   	return this.fileSize;
	   }
   
   public int getDurationSec() {
	   	return this.durationSec;
   }
   
   
   
   
    
}
