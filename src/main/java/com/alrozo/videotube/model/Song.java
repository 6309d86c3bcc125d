package com.alrozo.videotube.model;

/**
 * Plain holder for one audio track's metadata. The default constructor sets every text field to an
 * empty string and every number to zero.
 */
public class Song {
	
	protected long id = 0;
	protected String title;
	protected String artist;
	protected String album;
	protected String genre;
	protected String path;
	protected String thumbnail;
	protected String webUrl;
	protected String year;
	protected String composer;
	protected String label;
	protected String lyricist;
	protected int trackNumber;
	protected long duration;
	protected long size;
	protected int rank;
	protected long dateAdded;
	protected int plays;	
	
	public Song() {
        this("", "", "", "", "", "", "", "", "", "", "", 0, 0, 0, 0, 0, 0);
    }
	
	/**
	 * Arguments must follow the declared order exactly, since eleven adjacent String parameters
	 * are easy to swap. Duration, size and dateAdded arrive as int here but are stored as long, so
	 * this constructor cannot pass values above Integer.MAX_VALUE.
	 */
	public Song(String title, String artist, String album, String genre, String path,
				String thumbnail, String webUrl, String year, String composer, 
				String label, String lyricist, int trackNumber, int duration, 
				int size, int rank, int dateAdded, int plays) {
		this.title = title;
        this.artist = artist;
        this.album = album;
        this.genre = genre;
        this.path = path;
        this.thumbnail = thumbnail;
        this.webUrl = webUrl;
        this.year = year;
        this.composer = composer;
        this.label = label;
        this.lyricist = lyricist;
        this.trackNumber = trackNumber;
        this.duration = duration;
        this.size = size;
        this.rank = rank;
        this.dateAdded = dateAdded;
        this.plays = plays;
	}
	
	/**
	 * The id is never set by either constructor; it stays 0 until setId is called.
	 */
	public long getId() {
		return this.id;
	}
	
	public void setTrackNumber(int t) {
		this.trackNumber = t;
	}
		
	public void setId(long id) {
		this.id = id;
	}
	
	public void setTitle(String t) {
		this.title = t;		
	}
	
	public String getTitle() {
		return this.title;
	}
	
	public void setArtist(String t) {
		this.artist = t;		
	}
	
	public void setRank(int r) {
		this.rank = r;
	}
	
	/**
	 * The setter takes a long, unlike the constructor, so larger durations can only be stored
	 * through it.
	 */
	public void setDuration(long duration) {
		this.duration = duration;
	}
	
	public String getArtist() {
		return this.artist;
	}	
	
	public void setAlbum(String album) {
		this.album = album;
	}
	
	public void setPlays(int plays) {
		this.plays = plays;
	}
	
	/**
	 * Takes a long, allowing sizes the int constructor parameter cannot carry.
	 */
	public void setSize(long size) {
		this.size = size;
	}
	public String getAlbum() {
		return this.album;
	}
	
	public void setGenre(String g) {
		this.genre = g;		
	}
	
	/**
	 * Takes a long, allowing values the int constructor parameter cannot carry.
	 */
	public void setDateAdded(long d) {
		this.dateAdded = d;		
	}
	
	public String getGenre() {
		return this.genre;
	}
	
	public void setPath(String path) {
		this.path = path;
	}
	
	public String getPath() {
		return this.path;
	}
	
	
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	
	public String getThumbnail() {
		return this.thumbnail;
	}
	
	public void setWebUrl(String v) {
		this.webUrl = v;
	}
	
	public String getWebUrl() {
		return this.webUrl;
	}
	
	
	public void setYear(String d) {
		this.year = d;		
	}
	
	public int getTrackNumber() {
		return this.trackNumber;
	}
	
	public void setComposer(String d) {
		this.composer = d;		
	}
	
	public long getDuration() {
		return this.duration;
	}
	
	
	public void setLabel(String l) {
		this.label = l;
	}
	
	public long getSize() {
		return this.size;
	}
	
	public void setLyricist(String l) {
		this.lyricist = l;
	}
	
	public int getRank() {
		return this.rank;
	}
	
	public long getDateAdded() {
		return this.dateAdded;
	}
	
	public String getYear() {
		return this.year;
	}
	
	public String getComposer() {
		return this.composer;
	}
	
	public String getLabel() {
		return this.label;
	}
	
	public String getLyricist() {
		return this.lyricist;
	}
	public int getPlays() {
		return this.plays;
	}
	
	
	
}
