package com.alrozo.videotube.model;

/**
 * Full record for one track with a copy method. The default constructor fills text with empty
 * strings, sets lyrics, composer, publisher and note to "0", and sets priority to 10.
 */
public class SongRecord {
	protected long id = 0;
	
	protected String songId;
	protected String songTitle;
	protected String album;
	protected String genre;
	protected String lyricist;
	protected String artist;
	protected String uri;
	protected String playlistId;
	protected String lyrics;
	protected String composer;
	protected String publisher;
	protected String copyright;
	protected String isrc;
	protected String year;
	protected String label;
	protected String url;
	protected String thumbnail;
	protected String coverArt;
	protected String tag;
	protected int trackNumber;
	protected int discNumber;
	protected int playCount;
	protected int rating;
	protected int size;
	protected boolean visible;
	protected String note;
	protected int rank;
	private String  path;
	private String  caption;
	private String subtitle;
	private String author;
	private String producer;
	private int priority;
	
	protected long dateAdded;
	protected String source;
	
	public SongRecord() {
		this(
				"", "", "", "", "", "", "", "", "", "0", "0", "0", "", "", "", "", "", "", "", 
				0, 0, 0, 0, 0, 0, true, "0", 0, "", "", "", "", "", 10
			);
	}
	/**
	 * Arguments must keep this exact order of 19 Strings, 5 ints, a long, an int, a boolean, a
	 * String, an int and 5 Strings, then the priority int.
	 */
	public SongRecord(
				String songId, String songTitle, String album, String genre, String lyricist, String artist, 
				String uri, String playlistId, String lyrics, String composer, 
				String publisher, String copyright, String isrc,
				String year, String label, String url, String thumbnail,
				String coverArt, String tag, int trackNumber, int discNumber, int playCount,
				int rating, long dateAdded, int size, boolean visible, String note, int rank,
				String caption, String subtitle,String author ,String producer,String path, int priority
			) {
        this.songId = songId;
        this.songTitle = songTitle;
        this.album = album;
        this.genre = genre;
        this.lyricist = lyricist;
        this.artist = artist;
        this.uri = uri;
        this.playlistId = playlistId;
        this.lyrics = lyrics;
        this.composer = composer;
        this.publisher = publisher;
        this.copyright = copyright;
        this.isrc = isrc;
        this.year = year;
        this.label = label;
        this.url = url;
        this.thumbnail = thumbnail;
        this.coverArt = coverArt;
        this.tag = tag;
        this.trackNumber = trackNumber;
        this.discNumber = discNumber;
        this.playCount = playCount;
        this.rating = rating;
        this.dateAdded = dateAdded;
        this.size = size;
        // The source parameter does not exist here. This assigns the field to itself, so source
        // stays null.
        this.source = source;
        this.visible = visible;
        this.note = note;
        this.rank = rank;
        this.caption = caption;
        this.subtitle = subtitle;
        this.author = author;
        this.producer = producer;
        this.path = path;
        this.priority = priority;
	}
	
	
	public String getSubtitle() {
		return subtitle;
	}	
	
	public String getAuthor() {
		return author;
	}	
	
	public String getProducer() {
		return producer;
	}	
	
	public String getCaption() {
		return caption;
	}	
	
	public int getPriority() {
		return priority;
	}
	
	public String getPath(){
		return path;
	}
	
	/**
	 * Field-by-field copy of the record. String fields share the same references, which is fine
	 * because strings are immutable.
	 */
	public SongRecord copy() {
		SongRecord s = new SongRecord();
		s.id = this.id;
		s.songId  		   = this.songId;
		s.songTitle        = this.songTitle;
		s.artist           = this.artist;
		s.album            = this.album;
		s.genre            = this.genre;
		s.lyricist 			= this.lyricist;
		s.uri              = this.uri;
		s.rating           = this.rating;
		s.playCount		   = this.playCount;
		s.playlistId 	   = this.playlistId;
	    s.lyrics 		   = this.lyrics;
	    s.composer 		   = this.composer;
	    s.publisher 	   = this.publisher;
	    s.copyright        = this.copyright;
	    s.isrc        	   = this.isrc;
	    s.year             = this.year;
	    s.label            = this.label;
	    s.url              = this.url;
	    s.thumbnail        = this.thumbnail;
	    s.coverArt         = this.coverArt;
	    s.tag              = this.tag;
		s.trackNumber      = this.trackNumber;
		s.discNumber       = this.discNumber;
		s.dateAdded 	   = this.dateAdded;
		s.size 	   		   = this.size;
		s.source           = this.source;
		s.visible          = this.visible;
		s.note 			   = this.note;
	    s.rank 			   = this.rank;
	   
	    s.path = this.path;
	    s.caption = this.caption;
	    s.subtitle = this.subtitle;
	    s.author = this.author;
	    s.producer = this.producer;
	    s.priority = this.priority;
		return s;
	}
	
	
	
	public String getSongId() {
		return this.songId;
	}
	
	public void setSongId(String id) {
		this.songId = id;
	}
	
	public void setTrackNumber(int t) {
		this.trackNumber = t;
	}
	
	public void setDateAdded(long d) {
		this.dateAdded = d;
	}
		
	public String getSongTitle() {
		return this.songTitle;
	}
	
	public void setSongTitle(String v) {
		this.songTitle = v;
	}
	
	public void setDiscNumber(int d) {
		this.discNumber = d;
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
	
	public void setRating(int d) {
		this.rating = d;
	}
	
	public String getGenre() {
		return this.genre;
	}
	
	public void setGenre(String v) {
		this.genre = v;
	}
	
	public void setPlayCount(int v) {
		this.playCount = v;
	}
	
	public String getArtist() {
		return this.artist;
	}	
	
	public void setArtist(String v) {
		this.artist = v;
	}
	
	public void setPriority(int v) {
		this.priority = v;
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
	
	public int getTrackNumber() {
		return this.trackNumber;
	}
	
	public void setLyricist(String l) {
		this.lyricist = l;
	}
	
	
	public int getDiscNumber() {
		return this.discNumber;
	}
	
	public void setYear(String y) {
		this.year = y;
	}
	
	public int getRating() {
		return this.rating;
	}
	
	public void setLyrics(String v) {
		this.lyrics = v;
	}
	
	public int getPlayCount() {
		return this.playCount;
	}

	
	public void setComposer(String v) {
		this.composer = v;
	}
	
	public String getLyricist() {
		return this.lyricist;
	}
	
	
	
	public void setPublisher(String v) {
		this.publisher = v;
	}
	
	public long getDateAdded() {
		return this.dateAdded;
	}
	
	public void setCopyright(String v) {
		this.copyright = v;
	}
	
	public String getYear() {
		return this.year;
	}
	

	public void setIsrc(String isrc) {
		this.isrc = isrc;
	}
	
	public String getLyrics() {
		return this.lyrics;
	}
	
	
	public void setLabel(String l) {
		this.label = l;
	}
	
	public String getComposer() {
		return this.composer;
	}
	
	public void setUrl(String v) {
		this.url = v;
	}
	
	
	public String getPublisher() {
		return this.publisher;
	}
	
	public void setThumbnail(String v) {
		this.thumbnail = v;
	}
	
	
	public String getCopyright() {
		return this.copyright;
	}
	
	public void setCoverArt(String v) {
		this.coverArt = v;
	}

	public String getIsrc() {
		return this.isrc;
	}
	

	public void setTag(String t) {
		this.tag = t;
	}
	
	
	public String getLabel() {
		return this.label;
	}
	
	public void setNote(String n) {
		this.note = n;
	}
	
	
	public String getUrl() {
		return this.url;
	}
	
	public void setSubtitle(String s) {
		this.subtitle = s;
	}
	
	
	public String getThumbnail() {
		return this.thumbnail;
	}

	public void setAuthor(String a) {
		this.author = a;
	}
	
	public String getCoverArt() {
		return this.coverArt;
	}
	
	public void setProducer(String p) {
		this.producer = p;
	}
	
	public  String getTag() {
		return this.tag;
	}
		
	public void setCaption(String v) {
		this.caption = v;
	}
	
	public String getNote() {
		return this.note;
	}
	
	public void setPath(String v) {
		this.path = v;
	}
	
	public int getRank() {
		return this.rank;
	}
	
	
	
	/**
	 * Summarises only the identifying and main text fields. Fields such as lyrics, priority and
	 * path are not included.
	 */
	public String toString() {
		return (	"id: " + this.id + "- " +
					"song id: " + this.songId + "- " +
					"song title: " + this.songTitle + "- " +
					"playlistId : " + this.playlistId +
					" album: " + this.album + 
					" genre: " + this.genre + " artist: " + this.artist + " uri: " + this.uri);			
	}
}
