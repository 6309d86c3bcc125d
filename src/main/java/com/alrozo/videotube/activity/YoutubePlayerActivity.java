package com.alrozo.videotube.activity;

import com.alrozo.videotube.model.SongRecord;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The YouTube player screen; listSongs is its "Most Popular" list and seenIds the ids in it.
 */
public class YoutubePlayerActivity extends BaseActivity {
	public static ArrayList<SongRecord> listSongs = new ArrayList<SongRecord>();
	public static HashMap<String, String> seenIds = new HashMap<String, String>();
}
