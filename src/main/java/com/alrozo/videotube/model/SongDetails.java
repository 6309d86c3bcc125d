/*
 * Track record keyed by string ids for the video, song and playlist, plus text metadata, counters
 * and a like level. Callers either pass all twenty values to the long constructor or start from
 * the default and use setters; the separate long id is set only through setId. toString gives a
 * short debug line.
 */
package com.alrozo.videotube.model;

/**
 * Track details tied to a video and playlist by string ids. The default constructor passes empty
 * strings, zeros, visible true and levelLike 0.
 */
public class SongDetails {
	
	
	/**
	 * Row id, independent of the string ids; 0 until setId is called.
	 */
	protected long id = 0;    
	protected String videoId;
	protected String songId;
	protected String songTitle;
	protected String album;
	protected String genre;
	protected String albumArt;
	protected String artist;
	protected String uri;
	protected String playlistId;
	/**
	 * Duration is an int, while playedCount and point are long.
	 */
	protected int duration;
	protected boolean visible;
	protected String dateAdded;
	protected long playedCount;
	protected long point;
	protected String username;
	protected String channel;
	protected String composer;
	protected String publisher;
	protected String copyright;
	protected int levelLike;
	
	public SongDetails() {
		this("", "", "", "", "", "", "", "", "", "", "", "", "", "", 0, 0, 0, true, "", 0);
	}
	
	/**
	 * Order matters among the fourteen leading String parameters. The id field is not set here and remains 0.
	 */
	public SongDetails(
				String videoId, String songId, String songTitle, String album, String genre, 
				String albumArt, String artist,  String uri,  String playlistId,
				String username, String channel, String composer, String publisher,
				String copyright, int duration, long playedCount, long point, boolean visible,
				String dateAdded, int levelLike
			) {
        this.videoId = videoId;
        this.songId = songId;
        this.songTitle = songTitle;
        this.album = album;
        this.genre = genre;
        this.albumArt = albumArt;
        this.artist = artist;
        this.uri = uri;	
        this.playlistId = playlistId;
        this.duration = duration;
        // visible has no getter or setter in this class, so after construction only the package or
        // a subclass can read or change it.
        this.visible = visible;
        this.dateAdded = dateAdded;
        this.playedCount = playedCount;
        this.point = point;
        this.username = username;
        this.channel = channel;
        this.composer = composer;
        this.publisher = publisher;
        this.copyright = copyright;
        this.levelLike = levelLike;
	}
	
		
	public long getId() {
		return this.id;
	}
	
	public void setDuration(int t) {
		this.duration = t;
	}
	
	/**
	 * Takes a long, so counts past int range fit; there is no check for negatives.
	 */
	public void setPlayedCount(long d) {
		this.playedCount = d;
	}
	
	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}
	
	public String getSongId() {
		return this.songId;
	}
	
	
	public void setSongId(String id) {
		this.songId = id;
	}
	
	/**
	 * Stored as given; the class applies no range to the like level.
	 */
	public void setLevelLike(int levelLike) {
		this.levelLike = levelLike;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	public String getSongTitle() {
		return this.songTitle;
	}
	
	public void setSongTitle(String v) {
		this.songTitle = v;
	}
	
	/**
	 * point is long here, unlike SongRecord's int point.
	 */
	public void setPoint(long point) {
		this.point = point;
	}
	

	
	public String getAlbum() {
		return this.album;
	}
	
	public void setAlbum(String v) {
		this.album = v;
	}
	
	public String getGenre() {
		return this.genre;
	}
	
	public void setGenre(String v) {
		this.genre = v;
	}
	
	public String getArtist() {
		return this.artist;
	}	
	
	public void setArtist(String v) {
		this.artist = v;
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
	
	public int getDuration() {
		return this.duration;
	}
	
	
	public void setAlbumArt(String v) {
		this.albumArt = v;
	}
	
	public String getAlbumArt() {
		return this.albumArt;
	}
	
	
	public void setDateAdded(String t) {
		this.dateAdded = t;
	}
	
	public long getPlayedCount() {
		return this.playedCount;
	}
	
	public void setUsername(String v) {
		this.username = v;
	}
	
	public void setChannel(String v) {
		this.channel = v;
	}
	
	public String getDateAdded() {
		return this.dateAdded;
	}
	
	public void setComposer(String v) {
		this.composer = v;
	}
	
	public String getUsername() {
		return this.username;
	}
	
	
	public void setPublisher(String v) {
		this.publisher = v;
	}
	
	public String getChannel() {
		return this.channel;
	}
	
	
	public void setCopyright(String v) {
		this.copyright = v;
	}
	
	public String getComposer() {
		return this.composer;
	}
	
	
	public String getPublisher() {
		return this.publisher;
	}
	
	
	public String getCopyright() {
		return this.copyright;
	}
	
	
	public long getPoint() {
		return this.point;
	}
	
	public String getVideoId() {
		return this.videoId;
	}
	
	public int getLevelLike() {
		return this.levelLike;
	}
	
	
	/**
	 * Shows only the identifying and main text fields. Channel, composer, point, dates and levelLike are
	 * left out.
	 */
	public String toString() {
		// Example: id 0, song id "s1", title "t" and playlist "p" give "id: 0- song id: s1- song
		// title: t- playlistId : p album: ...", with a space instead of "- " after the playlist
		// id. Null fields print as "null".
		return (	"id: " + this.id + "- " +
					"song id: " + this.songId + "- " +
					"song title: " + this.songTitle + "- " +
					"playlistId : " + this.playlistId +
					" album: " + this.album + 
					" genre: " + this.genre + " artist: " + this.artist + " uri: " + this.uri);			
	}
}
