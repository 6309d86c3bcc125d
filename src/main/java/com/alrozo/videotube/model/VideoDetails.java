/*
 * Bundles one app entry's display data (title, description, thumbnail, counts, rating) with
 * update, ad and alert settings, all as plain values with getters and setters. The no-argument
 * constructor delegates to the full one, the one-argument constructor fills fixed sample values,
 * and the full constructor assigns each of its 38 parameters to the field of the same name. No
 * method here reads one field to set another, so callers decide how the values relate.
 */
package com.alrozo.videotube.model;

/**
 * One entry of the backend's app list: an app of the more-apps screen, or the remote config entry
 * ("a51"), each field named for the key it is read from. Only the full constructor sets every
 * field; the other two leave some of them unset.
 */
public class VideoDetails {
	
	
	/**
	 * Numeric id of the entry; it is not tied to appId, which is a separate string.
	 */
	private int id;
	private int downloadCount;
    private int  rateCount;
    
    private int orderDisplay;
    private int typeApp;
    
    /**
     * rating is the only float; the sample constructor sets it to 4.5.
     */
    private float rating ;
   
    private int  clickCount ;
   
    private String title;
    private String description;
    private String thumbnailUrl;
    private String linkRedirect;
    private String region;
    /**
     * Start and end dates are plain strings; nothing here parses or compares them.
     */
    private String dateStart;
    private String dateEnd;
    private String appId;
    private String developerId;
    private String relatedAppIds;
    private String version;
    private String linkUpdate;
    private String messageUpdate;
     
    
    /**
     * Ad, update and alert settings are ints stored as given; this class assigns no meaning or
     * range to them.
     */
    private int adsBanner;
    private int adsFull;
    private int adsFirst;
    private int adsLocal;
    private int adsRelated;
    private int timeAds;
    private int numberAdsLocal;
    private int numberAds;
    private int forceUpdate;
    private int album;
    private int numberDayInstall;
    private int alert;
    
    /**
     * These four ids can be set through setters; this class offers no getter for them.
     */
    private String analyticsId;

    
 private String youtubeId;

 private String adFullId;

 private String adBannerId;

 private String alertMessage;

 private String linkAlert;


    
    
    
    /**
     * Every String becomes "" and every number 0 (rating 0.0f), so, unlike the one-argument
     * constructor, this leaves no field null.
     */
    public VideoDetails() {
    	this(0, 0, 0, 0, 0, 0.0f, 0, "", "", "", "", "", "", "", "", "", "", "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "");
    }
    
    /**
     * Fills in fixed sample values (1000 downloads, 100 rates, rating 4.5, 100 clicks) and a fixed
     * thumbnail link. The ids, links and messages from appId on are never assigned, so they stay
     * null. The ad flags and numbers stay 0.
     */
    public VideoDetails(int id) {
    	// Of the String fields, linkRedirect, region, dateStart and dateEnd are set to empty
    	// strings here, so getRegion returns "" rather than null for such an entry.
    	this.id = id ;
        this.downloadCount =1000 ;
        this.rateCount = 100 ;
        this.rating = 4.5f ;
        this.orderDisplay = 0;
        this.typeApp = 0;
        this.clickCount = 100;
        this.title = "Test Name app";
        this.description = "Test Des app";
        this.thumbnailUrl = "http://i.ytimg.com/vi/fQ5qpgk7k3w/1.jpg";
        this.linkRedirect = "";
        this.region = "";
        this.dateStart = "";
        this.dateEnd = "";
    }
    
    public VideoDetails(int id, int downloadCount, int  rateCount, 
    					int orderDisplay, int typeApp, float rating,
    					int clickCount, String title, String description, 
    					String thumbnailUrl, String linkRedirect, String region, 
    					String dateStart, String dateEnd, String appId, 
    					String developerId, String relatedAppIds, String version, 
    					String linkUpdate, String messageUpdate,
    					int adsBanner, int adsFull, int adsFirst, 
    					int adsLocal, int adsRelated, int timeAds, 
    					int numberAdsLocal, int numberAds, int forceUpdate,  
    					int album, int numberDayInstall, int alert, 
    					String analyticsId, String youtubeId, String adFullId, 
    					String adBannerId, String alertMessage, String linkAlert) {
    	// Assignments follow the parameter list; positions matter because the 12 consecutive int
    	// parameters (adsBanner to alert) and the runs of Strings can be swapped without a compile
    	// error.
    	this.id = id ;
        this.downloadCount = downloadCount ;
        this.rateCount = rateCount ;
        this.orderDisplay = orderDisplay ;
        this.typeApp = typeApp;
        // rating is the sixth argument, after typeApp and before clickCount.
        this.rating = rating;
        this.clickCount = clickCount;
        this.title = title ;
        this.description = description;
        this.thumbnailUrl = thumbnailUrl;
        this.linkRedirect = linkRedirect;
        this.region = region;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.appId = appId;
        this.developerId = developerId ;
        this.relatedAppIds = relatedAppIds;
        this.version = version;
        this.linkUpdate = linkUpdate;
        this.messageUpdate = messageUpdate;

       
        this.adsBanner = adsBanner;
        this.adsFull = adsFull;
        this.adsFirst = adsFirst;
        this.adsLocal = adsLocal;
        this.adsRelated = adsRelated;
        this.timeAds = timeAds;
        this.numberAdsLocal = numberAdsLocal;
        this.numberAds = numberAds;
        this.forceUpdate = forceUpdate;
        this.album = album;    
        this.numberDayInstall = numberDayInstall; 
        this.alert = alert;
        
        this.analyticsId = analyticsId;
        this.youtubeId = youtubeId ;   
        this.adFullId = adFullId;    
        this.adBannerId = adBannerId;  
        this.alertMessage = alertMessage;  
        this.linkAlert = linkAlert;     

    }
    
    /**
     * Returned as stored; 0 for a default entry and for one made by the one-argument constructor.
     */
    public int getNumberDayInstall() {
   	 		return this.numberDayInstall;
   	}
    public int getAlert() {
	 		return this.alert;
   	}
    
    
    /**
     * May be null for an entry made with the one-argument constructor, since alertMessage and
     * linkAlert are not set there.
     */
    public String getAlertMessage(){
    	return this.alertMessage;
    }
    
    
    public String getLinkAlert(){
    	return this.linkAlert;
    }
    
    
   
   /**
    * Null only if set to null; a default entry has "" and a sample entry has fixed text.
    */
   public String getTitle() {
    	return this.title;
    }
   
   public void setTitle(String v) {
   	this.title = v;
   }
   
   
   /**
    * Takes any float, negatives included; there is no bound check.
    */
   public void setRating(float v) {
   	this.rating = v;
   }
   
   /**
    * The download and rate counts are stored as given, with no check for zero or negative values.
    */
   public void setDownloadCount(int v) {
	   	this.downloadCount = v ;
   }
   
   public String getDescription() {
    	return this.description;
    }
   
   
   public void setDescription(String v) {
   	this.description = v;
   }
   
   public void setRateCount(int v) {
   	this.rateCount = v;
   }
   
   public String getThumbnailUrl() {
    	return this.thumbnailUrl;
    }
   
   public void setThumbnailUrl(String v) {
   	this.thumbnailUrl = v;
   }
   
   public void setClickCount(int v) {
   	this.clickCount = v;
   }
   
   public String getLinkRedirect() {
    	return this.linkRedirect;
    }
   
   public void setLinkRedirect(String v) {
   	this.linkRedirect = v;
   }
   
   public void setOrderDisplay(int v) {
   	this.orderDisplay = v;
   }
   
   /**
    * Returns the stored count, 1000 for an entry from the one-argument constructor.
    */
   public int getDownloadCount() {
   	return this.downloadCount;
   }
   
   
   public void setRegion(String v) {
   	this.region = v;
   }
   
   
   
   public void setTypeApp(int v) {
   	this.typeApp = v;
   }
   
   public int getRateCount() {
   	return this.rateCount; 
   }
   
   
   public void setDateStart(String v) {
   	this.dateStart = v;
   }
   
   
   public void setAdsBanner(int v) {
   	this.adsBanner = v;
   }
   
   public float getRating() {
   	return this.rating;
   }
   
   public void setDateEnd(String v) {
   	this.dateEnd = v;
   }
   
   public void setAdsFull(int v) {
   	this.adsFull= v;
   }
   
   /**
    * 100 for a sample entry, 0 for a default one.
    */
   public int getClickCount() {
   	return this.clickCount;
   }
   
   
   public void setAppId(String v) {
   	this.appId= v;
   }
   
   public void setAdsFirst(int v) {
   	this.adsFirst = v;
   }
   
   /**
    * Empty string unless set; the class does not compare or normalise region codes.
    */
   public String getRegion() {
   	return this.region ;
   }
   
   
   public void setDeveloperId(String v) {
   	this.developerId  = v;
   }
   
   public void setAdsLocal(int v) {
   	this.adsLocal  = v;
   }
   
   public int getTypeApp() {
   	return this.typeApp ;  	
   } 	
   
   
   public void setRelatedAppIds(String v) {
   	this.relatedAppIds   = v;
   }
   
   public void setAdsRelated(int v) {
   	this.adsRelated = v;
   }
   
   /**
    * null for a one-argument entry, "" for a default one.
    */
   public String getAppId() {
   	return this.appId;  	
   } 
   
   
   public void setVersion(String v) {
   	this.version = v;
   }
   
   public void setTimeAds(int v) {
   	this.timeAds  = v;
   }
   
   public String getDeveloperId() {
   	return this.developerId;
   }
   
   public void setLinkUpdate(String v) {
   	this.linkUpdate   = v;
   }
   
   public void setNumberAdsLocal(int v) {
   	this.numberAdsLocal = v;
   }
   
   public String getRelatedAppIds() {
   	return this.relatedAppIds;
   }
   
   public void setMessageUpdate(String v) {
   	this.messageUpdate  = v;
   }
   
   public void setNumberAds(int v) {
   	this.numberAds  = v;
   }
   
   /**
    * version and linkUpdate are free text; nothing here compares versions.
    */
   public String getVersion() {
   	return this.version;
   }
   
   
   public void setAnalyticsId(String v) {
   	this.analyticsId  = v;
   }
   
   /**
    * Stored as given; the class does not act on the value.
    */
   public void setForceUpdate(int v) {
   	this.forceUpdate  = v;
   }
   
   public String getLinkUpdate() {
   	return this.linkUpdate;
   }
   
   public void setYoutubeId(String v) {
   	this.youtubeId  = v;
   }
   
   public void setAlbum(int v) {
   	this.album  = v;
   }
   
   public String getMessageUpdate() {
   	return this.messageUpdate;
   }
   
   
   public void setAdFullId(String v) {
   	this.adFullId   = v;
   }
   
   public void setNumberDayInstall(int v) {
   	this.numberDayInstall   = v;
   }
   
   public int getAdsBanner() {
   	return this.adsBanner;
   }
   
   
   public void setAdBannerId(String v) {
   	this.adBannerId   = v;
   }
   
   public void setAlert(int v) {
   	this.alert   = v;
   }
   
   public int getAdsFull() {
   	return this.adsFull;
   }
   
   
   public void setAlertMessage(String v) {
   	this.alertMessage   = v;
   }
  
   public int getAdsFirst() {
   	return this.adsFirst;
   }
   
   
   public void setLinkAlert(String v) {
   	this.linkAlert   = v;
   }
   
   
   public int getAdsLocal() {
   	return this.adsLocal;
   }
   
   public int getAdsRelated() {
	   	return this.adsRelated;
	   }
   
   /**
    * Returned unchanged; the unit is not defined in this class.
    */
   public int getTimeAds() {
	   	return this.timeAds;
	   }
   
   public int getNumberAdsLocal() {
	   	return this.numberAdsLocal;
	   }
   
   public int getNumberAds() {
	   	return this.numberAds;
	   }
   
   
   /**
    * Only reports the stored value; acting on it is left to callers.
    */
   public int getForceUpdate() {
	   	return this.forceUpdate;
	   }
   
   /**
    * album is an int here, while SongRecord and SongDetails keep album as a String.
    */
   public int getAlbum() {
	   	return this.album;
   }
   
   
   
   
    
}
