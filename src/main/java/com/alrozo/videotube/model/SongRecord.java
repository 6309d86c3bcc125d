/*
 * Detailed track record: text metadata, links and images, several counters kept as strings, int
 * play-state values, a long play count and a catalog number. A new record comes from the defaults
 * or the 34-argument constructor and is then adjusted through setters, and copy() builds a
 * separate record with the same values. The database id is outside the constructor and is set only
 * through setId or carried over by copy().
 */
package com.alrozo.videotube.model;

/**
 * Full record for one track with a copy method. The default constructor fills text with empty
 * strings, sets author, rate, viewCount and dateAdded to "0", and sets catalogId to 10.
 */
public class SongRecord {
	/**
	 * 0 after either constructor; only setId or copy() changes it.
	 */
	protected long id = 0;
	
	protected String songId;
	protected String songTitle;
	protected String album;
	protected String genre;
	protected String albumArt;
	protected String artist;
	protected String uri;
	protected String playlistId;
	protected String author;
	/**
	 * rate, viewCount and rateCount are text, not numbers, so any arithmetic on them needs parsing
	 * first; the defaults put "0" in all three.
	 */
	protected String rate;
	protected String viewCount;
	protected String rateCount;
	protected String commentLink;
	protected String videoLink;
	protected String username;
	protected String channel;
	protected String thumbnail;
	protected String coverArt;
	protected String tag;
	protected int seekTime;
	protected int markWatch;
	/**
	 * point, duration and size are int, whereas playedCount below is long.
	 */
	protected int point;
	protected int duration;
	protected int size;
	protected boolean visible;
	protected String dateAdded;
	protected int rank;
	private String  channelId;
	private String  description;
	private String kind;
	private String etag;
	private String live;
	/**
	 * 10 in a default record; set by the last constructor argument or by setCatalogId.
	 */
	private int catalogId;
	
	protected long playedCount;
	/**
	 * No constructor takes source, so it is null in any new record; copy() is the only code here
	 * that assigns it.
	 */
	protected String source;
	
	public SongRecord() {
		// Defaults in order: nine empty strings (songId to author), "0" for rate, viewCount and
		// rateCount, seven more empty strings, six numeric zeros, visible true, dateAdded "0",
		// rank 0, five empty strings and catalogId 10.
		this(
				"", "", "", "", "", "", "", "", "", "0", "0", "0", "", "", "", "", "", "", "", 
				0, 0, 0, 0, 0, 0, true, "0", 0, "", "", "", "", "", 10
			);
	}
	/**
	 * Arguments must keep this exact order of 19 Strings, 5 ints, a long, an int, a boolean, a
	 * String, an int and 5 Strings, then the catalogId int.
	 */
	public SongRecord(
				String songId, String songTitle, String album, String genre, String albumArt, String artist, 
				String uri, String playlistId, String author, String rate, 
				String viewCount, String rateCount, String commentLink,
				String videoLink, String username, String channel, String thumbnail,
				String coverArt, String tag, int seekTime, int markWatch, int point,
				int duration, long playedCount, int size, boolean visible, String dateAdded, int rank,
				String description, String kind,String etag ,String live,String channelId, int catalogId
			) {
        // Every parameter is stored without checks, so nulls pass through; id and source are not
        // parameters.
        this.songId = songId;
        this.songTitle = songTitle;
        this.album = album;
        this.genre = genre;
        this.albumArt = albumArt;
        this.artist = artist;
        this.uri = uri;
        this.playlistId = playlistId;
        this.author = author;
        this.rate = rate;
        this.viewCount = viewCount;
        this.rateCount = rateCount;
        this.commentLink = commentLink;
        this.videoLink = videoLink;
        this.username = username;
        this.channel = channel;
        this.thumbnail = thumbnail;
        this.coverArt = coverArt;
        this.tag = tag;
        this.seekTime = seekTime;
        this.markWatch = markWatch;
        this.point = point;
        this.duration = duration;
        this.playedCount = playedCount;
        this.size = size;
        this.visible = visible;
        this.dateAdded = dateAdded;
        this.rank = rank;
        this.description = description;
        this.kind = kind;
        this.etag = etag;
        this.live = live;
        this.channelId = channelId;
        this.catalogId = catalogId;
	}
	
	
	public String getKind() {
		return kind;
	}	
	
	public String getEtag() {
		return etag;
	}	
	
	public String getLive() {
		return live;
	}	
	
	public String getDescription() {
		return description;
	}	
	
	public int getCatalogId() {
		return catalogId;
	}
	
	public String getChannelId(){
		return channelId;
	}
	
	/**
	 * Field-by-field copy of the record. String fields share the same references, which is fine
	 * because strings are immutable.
	 */
	public SongRecord copy() {
		// Starts from a default record, so any field not assigned below would keep its default
		// value (for example catalogId 10) instead of this record's value.
		SongRecord s = new SongRecord();
		// id must be copied explicitly because no constructor sets it; without this line the copy
		// would have id 0.
		s.id = this.id;
		s.songId  		   = this.songId;
		s.songTitle        = this.songTitle;
		s.artist           = this.artist;
		s.album            = this.album;
		s.genre            = this.genre;
		s.albumArt 			= this.albumArt;
		s.uri              = this.uri;
		s.duration           = this.duration;
		s.point		   = this.point;
		s.playlistId 	   = this.playlistId;
	    s.author 		   = this.author;
	    s.rate 		   = this.rate;
	    s.viewCount 	   = this.viewCount;
	    s.rateCount        = this.rateCount;
	    s.commentLink        	   = this.commentLink;
	    s.videoLink             = this.videoLink;
	    s.username            = this.username;
	    s.channel              = this.channel;
	    s.thumbnail        = this.thumbnail;
	    s.coverArt         = this.coverArt;
	    s.tag              = this.tag;
		s.seekTime      = this.seekTime;
		s.markWatch       = this.markWatch;
		s.playedCount 	   = this.playedCount;
		s.size 	   		   = this.size;
		// Copies source, which no constructor fills, so a copy keeps whatever the original held,
		// null included.
		s.source           = this.source;
		s.visible          = this.visible;
		s.dateAdded 			   = this.dateAdded;
	    s.rank 			   = this.rank;
	   
	    s.channelId = this.channelId;
	    s.description = this.description;
	    s.kind = this.kind;
	    s.etag = this.etag;
	    s.live = this.live;
	    // With catalogId assigned, all 36 fields are copied; a field added to the class has to be
	    // added here too, or the copy gets the default value.
	    s.catalogId = this.catalogId;
		return s;
	}
	
	
	
	public String getSongId() {
		return this.songId;
	}
	
	public void setSongId(String id) {
		this.songId = id;
	}
	
	/**
	 * seekTime and markWatch are ints stored without range checks; a default record has 0 for
	 * both.
	 */
	public void setSeekTime(int t) {
		this.seekTime = t;
	}
	
	/**
	 * Takes a long, so play counts beyond int range are kept.
	 */
	public void setPlayedCount(long d) {
		this.playedCount = d;
	}
		
	public String getSongTitle() {
		return this.songTitle;
	}
	
	public void setSongTitle(String v) {
		this.songTitle = v;
	}
	
	public void setMarkWatch(int d) {
		this.markWatch = d;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	

	
	public String getAlbum() {
		return this.album;
	}
	
	public void setAlbum(String v) {
		this.album = v;
	}
	
	public void setDuration(int d) {
		this.duration = d;
	}
	
	public String getGenre() {
		return this.genre;
	}
	
	public void setGenre(String v) {
		this.genre = v;
	}
	
	/**
	 * int, so values are limited to int range, unlike the long point in SongDetails.
	 */
	public void setPoint(int v) {
		this.point = v;
	}
	
	public String getArtist() {
		return this.artist;
	}	
	
	public void setArtist(String v) {
		this.artist = v;
	}
	
	public void setCatalogId(int v) {
		this.catalogId = v;
	}
	
	public String getUri() {
		return this.uri;
	}
	
	public void setUri(String v) {
		this.uri = v;
	}
	
	public String getPlaylistId() {
		return this.playlistId;
	}
	
	public void setPlaylistId(String v) {
		this.playlistId = v;
	}
	
	public int getSeekTime() {
		return this.seekTime;
	}
	
	public void setAlbumArt(String l) {
		this.albumArt = l;
	}
	
	
	public int getMarkWatch() {
		return this.markWatch;
	}
	
	public void setVideoLink(String y) {
		this.videoLink = y;
	}
	
	public int getDuration() {
		return this.duration;
	}
	
	public void setAuthor(String v) {
		this.author = v;
	}
	
	public int getPoint() {
		return this.point;
	}

	
	public void setRate(String v) {
		this.rate = v;
	}
	
	public String getAlbumArt() {
		return this.albumArt;
	}
	
	
	
	public void setViewCount(String v) {
		this.viewCount = v;
	}
	
	public long getPlayedCount() {
		return this.playedCount;
	}
	
	public void setRateCount(String v) {
		this.rateCount = v;
	}
	
	public String getVideoLink() {
		return this.videoLink;
	}
	

	public void setCommentLink(String commentLink) {
		this.commentLink = commentLink;
	}
	
	public String getAuthor() {
		return this.author;
	}
	
	
	public void setUsername(String l) {
		this.username = l;
	}
	
	public String getRate() {
		return this.rate;
	}
	
	public void setChannel(String v) {
		this.channel = v;
	}
	
	
	/**
	 * Returns the count as text, exactly as stored; "0" for a default record.
	 */
	public String getViewCount() {
		return this.viewCount;
	}
	
	public void setThumbnail(String v) {
		this.thumbnail = v;
	}
	
	
	public String getRateCount() {
		return this.rateCount;
	}
	
	public void setCoverArt(String v) {
		this.coverArt = v;
	}

	public String getCommentLink() {
		return this.commentLink;
	}
	

	public void setTag(String t) {
		this.tag = t;
	}
	
	
	public String getUsername() {
		return this.username;
	}
	
	public void setDateAdded(String n) {
		this.dateAdded = n;
	}
	
	
	public String getChannel() {
		return this.channel;
	}
	
	public void setKind(String s) {
		this.kind = s;
	}
	
	
	public String getThumbnail() {
		return this.thumbnail;
	}

	public void setEtag(String a) {
		this.etag = a;
	}
	
	public String getCoverArt() {
		return this.coverArt;
	}
	
	public void setLive(String p) {
		this.live = p;
	}
	
	public  String getTag() {
		return this.tag;
	}
		
	public void setDescription(String v) {
		this.description = v;
	}
	
	public String getDateAdded() {
		return this.dateAdded;
	}
	
	public void setChannelId(String v) {
		this.channelId = v;
	}
	
	/**
	 * rank has no setter; it comes from the constructor or from copy().
	 */
	public int getRank() {
		return this.rank;
	}
	
	
	
	/**
	 * Summarises only the identifying and main text fields. Fields such as author, catalogId and
	 * channelId are not included.
	 */
	public String toString() {
		// Example: a default record after setId(5) and setSongId("a") gives "id: 5- song id: a-
		// song title: - playlistId :  album:  genre:  artist:  uri: ", the empty fields leaving
		// only their labels.
		return (	"id: " + this.id + "- " +
					"song id: " + this.songId + "- " +
					"song title: " + this.songTitle + "- " +
					"playlistId : " + this.playlistId +
					" album: " + this.album + 
					" genre: " + this.genre + " artist: " + this.artist + " uri: " + this.uri);			
	}
}
