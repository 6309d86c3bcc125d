package com.alrozo.videotube.model;

/**
 * Track details tied to a video and playlist by string ids. The default constructor passes empty
 * strings, zeros, visible true and rank 0.
 */
public class SongDetails {
	
	
	protected long id = 0;    
	protected String videoId;
	protected String songId;
	protected String songTitle;
	protected String album;
	protected String genre;
	protected String duration;
	protected String artist;
	protected String uri;
	protected String playlistId;
	protected int trackNumber;
	protected boolean visible;
	protected String tag;
	protected long dateAdded;
	protected long size;
	protected String sourceName;
	protected String lyrics;
	protected String composer;
	protected String publisher;
	protected String copyright;
	protected int rank;
	
	public SongDetails() {
		this("", "", "", "", "", "", "", "", "", "", "", "", "", "", 0, 0, 0, true, "", 0);
	}
	
	/**
	 * Order matters among the fourteen leading String parameters. The id field is not set here and remains 0.
	 */
	public SongDetails(
				String videoId, String songId, String songTitle, String album, String genre, 
				String duration, String artist,  String uri,  String playlistId,
				String sourceName, String lyrics, String composer, String publisher,
				String copyright, int trackNumber, long dateAdded, long size, boolean visible,
				String tag, int rank
			) {
        this.videoId = videoId;
        this.songId = songId;
        this.songTitle = songTitle;
        this.album = album;
        this.genre = genre;
        this.duration = duration;
        this.artist = artist;
        this.uri = uri;	
        this.playlistId = playlistId;
        this.trackNumber = trackNumber;
        this.visible = visible;
        this.tag = tag;
        this.dateAdded = dateAdded;
        this.size = size;
        this.sourceName = sourceName;
        this.lyrics = lyrics;
        this.composer = composer;
        this.publisher = publisher;
        this.copyright = copyright;
        this.rank = rank;
	}
	
		
	/**
	 * Returns 0 until setId has been called, since no constructor sets the id.
	 */
	public long getId() {
		return this.id;
	}
	
	public void setTrackNumber(int t) {
		this.trackNumber = t;
	}
	
	public void setDateAdded(long d) {
		this.dateAdded = d;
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
	
	public void setRank(int rank) {
		this.rank = rank;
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
	
	public void setSize(long size) {
		this.size = size;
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
	
	public int getTrackNumber() {
		return this.trackNumber;
	}
	
	
	public void setDuration(String v) {
		this.duration = v;
	}
	
	/**
	 * Duration is kept as free text; the class does not parse or validate it.
	 */
	public String getDuration() {
		return this.duration;
	}
	
	
	public void setTag(String t) {
		this.tag = t;
	}
	
	public long getDateAdded() {
		return this.dateAdded;
	}
	
	public void setSourceName(String v) {
		this.sourceName = v;
	}
	
	public void setLyrics(String v) {
		this.lyrics = v;
	}
	
	public String getTag() {
		return this.tag;
	}
	
	public void setComposer(String v) {
		this.composer = v;
	}
	
	public String getSourceName() {
		return this.sourceName;
	}
	
	
	public void setPublisher(String v) {
		this.publisher = v;
	}
	
	public String getLyrics() {
		return this.lyrics;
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
	
	
	public long getSize() {
		return this.size;
	}
	
	public String getVideoId() {
		return this.videoId;
	}
	
	public int getRank() {
		return this.rank;
	}
	
	
	/**
	 * Shows only the identifying and main text fields. Lyrics, composer, size, dates and rank are
	 * left out.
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
