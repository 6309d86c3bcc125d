package com.alrozo.videotube.gui.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the child views of one YoutubeSongItemView row, set as the row's tag so later binds skip
 * findViewById.
 */
class YoutubeSongViewHolder {
	
	/**
	 * Fields are package-private with no accessors: only classes in this package fill and read
	 * them.
	 */
	TextView titleYoutubeTxt;
	
	TextView rateYoutubeTxt;
	
	TextView numViewYoutubeTxt;
	
	TextView durationYoutubeTxt;
	
	TextView authorYoutubeTxt;
	
	ImageView thumbnailImg;
	
	ImageView voteYoutubeImg;
	
	ImageView currentSongImage;
	
	RatingBar ratingSong;
	
	TextView orderTopSongTxt;
	
	RelativeLayout moreFunctionLayout;
	
	TextView numRateYoutubeTxt;
	
	/**
	 * Both come from the same row layout as the views above.
	 */
	LinearLayout numberViewLayout, rateLayout;
}
