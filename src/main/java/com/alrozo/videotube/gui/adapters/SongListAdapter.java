/*
 * Binds a list of SongRecord objects to recycled song rows and supplies letter sections for fast
 * scrolling. getView builds each row view only once, caching its children in a
 * YoutubeSongViewHolder stored as the view's tag. On every bind it fills in the title, author,
 * counts, duration, a rating, the more button and the playing indicator. The setters only replace
 * fields and take effect on the next getView. The more button's tag carries the list type and
 * position to the moreClickListener that every row shares.
 */
package com.alrozo.videotube.gui.adapters;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.gui.BaseVideoAdapter;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.util.DialogUtils;
import com.alrozo.videotube.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SongListAdapter extends BaseVideoAdapter implements SectionIndexer {
	
	/**
	 * Held by reference, not copied; getCount treats null as empty, but getItem and getView expect
	 * a non-null list.
	 */
	private List<SongRecord> songs;
	
	private View.OnClickListener thumbnailClickListener;
	
	private View.OnClickListener moreClickListener;
	
	private Context context;
	/**
	 * The most recently started playing animation, replaced each time the playing row is bound.
	 */
	private AnimationDrawable playingAnimation;
	/**
	 * Index of the row that shows the playing indicator; -1, or any other negative value, means no
	 * row shows it.
	 */
	private int playingPosition = -1;
	/**
	 * 27 section labels, '#' followed by A to Z; a section index is a position in this string.
	 */
	private String sectionLetters = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	/**
	 * Checked against -1 and -2 in getView to hide the more button, and copied into the more
	 * button's tag.
	 */
	private int listType;
	
	public SongListAdapter(Context context, List<SongRecord> songs,
			View.OnClickListener thumbnailClickListener,
			View.OnClickListener moreClickListener, int listType) {
		super(context);
		this.context = context;
		this.songs = songs;
		this.thumbnailClickListener = thumbnailClickListener;
		this.moreClickListener = moreClickListener;
		this.listType = listType;
	}
	
	/**
	 * @param playingPosition the playingPosition to set
	 */
	public void setPlayingPosition(int playingPosition) {
		// Nothing is redrawn here; the indicator moves only when rows are next bound by getView.
		this.playingPosition = playingPosition;
	}
	
	/**
	 * @param songs the songs to set
	 */
	public void setSongs(ArrayList<SongRecord> songs) {
		// Replaces the list reference; counts and rows reflect it only when the list view next
		// queries the adapter.
		this.songs = songs;
	}
	
	/**
	 * @param listType the listType to set
	 */
	
	public void setListType(int listType) {
		// Affects the more button's visibility and tag only for rows bound after this call.
		this.listType = listType;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		return (songs != null && !songs.isEmpty()) ? songs.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return songs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}
	@Override
	public int getPositionForSection(int section) {
		// Maps a section index to its letter, for example 2 to "B"; an index outside 0 to 26
		// throws from charAt.
		String sectionLetter = String.valueOf(sectionLetters.charAt(section));
		// Linear scan returning the first song whose title starts with that letter in either case,
		// so "bach" matches section "B"; it returns -1 when none match and reads the first
		// character of every title it checks.
		for (int i=0;i < songs.size();i++) {
			String currentLetter = String.valueOf(songs.get(i).getSongTitle().charAt(0));
			if(currentLetter.equalsIgnoreCase(sectionLetter)){
				return i;
			}
		}
		
		
		return -1;
	}
	@Override
	public int getSectionForPosition(int position) {
		// Every position maps to section 0.
		return 0;
	}
	@Override
	public Object[] getSections() {
		// One single-character string per label, in the same order that getPositionForSection
		// indexes.
		String[] sections = new String[sectionLetters.length()];
		for (int i = 0; i < sectionLetters.length(); i++)
			sections[i] = String.valueOf(sectionLetters.charAt(i));
		return sections;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		YoutubeSongViewHolder viewHolder;
		View itemView;
		// First use of a row: build the item view, look up each child once, and keep them in the
		// holder stored as the view's tag.
		if (convertView == null) {
			itemView = new YoutubeSongItemView(context, thumbnailClickListener);
			viewHolder = new YoutubeSongViewHolder();
			viewHolder.thumbnailImg = (ImageView) itemView.findViewById(R.id.thumbnailImg);
			viewHolder.voteYoutubeImg = (ImageView) itemView.findViewById(R.id.voteYoutubeImg);
			viewHolder.titleYoutubeTxt = (TextView) itemView.findViewById(R.id.titleYoutubeTxt);
			viewHolder.rateYoutubeTxt = (TextView) itemView.findViewById(R.id.rateYoutubeTxt);
			viewHolder.numViewYoutubeTxt = (TextView) itemView.findViewById(R.id.numViewYoutubeTxt);
			viewHolder.numRateYoutubeTxt = (TextView) itemView.findViewById(R.id.numRateYoutubeTxt);
			viewHolder.durationYoutubeTxt = (TextView) itemView.findViewById(R.id.durationYoutubeTxt);
			viewHolder.authorYoutubeTxt = (TextView) itemView.findViewById(R.id.authorYoutubeTxt);
			viewHolder.currentSongImage = (ImageView) itemView.findViewById(R.id.currentSongImage);
			viewHolder.orderTopSongTxt = (TextView) itemView.findViewById(R.id.orderTopSongTxt);
			viewHolder.ratingSong = (RatingBar) itemView.findViewById(R.id.ratingSong);
			viewHolder.moreFunctionLayout = (RelativeLayout) itemView.findViewById(R.id.moreFunctionLayout);
			// Set once per created row; since all rows share this listener, it tells them apart by
			// the tag set further down.
			viewHolder.moreFunctionLayout.setOnClickListener(moreClickListener);
			viewHolder.numberViewLayout = (LinearLayout) itemView.findViewById(R.id.numberViewLayout);
			viewHolder.rateLayout = (LinearLayout) itemView.findViewById(R.id.rateLayout);
			itemView.setTag(viewHolder);
		// recycle the already inflated view
		// all of this is done to get maximum performance
		// out of the listview
		} else {
			itemView = convertView;
			viewHolder = (YoutubeSongViewHolder) convertView.getTag();
		}
		
		//style the title text
		DialogUtils.setTypeface(viewHolder.titleYoutubeTxt, getTextStyle());
		
		//get current song
		SongRecord songModel = songs.get(position);
		// Without the inherited imageLoader the thumbnail is left untouched, so a recycled row
		// keeps the image it showed before.
		if( imageLoader != null ){
			//load current song image
			imageLoader.displayImage(songModel.getAlbumArt(), viewHolder.thumbnailImg );
		}
		
		//song title
		viewHolder.titleYoutubeTxt.setText(songModel.getSongTitle());
		
		//song rate
		viewHolder.rateYoutubeTxt.setText(songModel.getRate());
		
		//song number view
		if (Long.valueOf(songModel.getViewCount()) > 0) {
			// The view count is a string parsed with Long.valueOf: a count of 0 hides the whole
			// view-count group, and text that is not a number throws NumberFormatException.
			viewHolder.numViewYoutubeTxt.setText(StringUtils.formatCountShort(Long.valueOf(songModel.getViewCount())));
			viewHolder.numberViewLayout.setVisibility(View.VISIBLE);
		} else {
			viewHolder.numberViewLayout.setVisibility(View.GONE);
		}
		
		//song number rate
		if (Long.valueOf(songModel.getRateCount()) > 0) {
			viewHolder.numRateYoutubeTxt.setText(StringUtils.formatCountShort(Integer.valueOf(songModel.getRateCount())));
			viewHolder.rateLayout.setVisibility(View.GONE);
		} else {
			viewHolder.rateLayout.setVisibility(View.GONE);
		}
		
		//song duration
		if (songModel.getDuration() > 0) {
			// The duration is in seconds; for example, 215 becomes 215000 ms before
			// formatting.
			viewHolder.durationYoutubeTxt.setText(StringUtils.formatDuration(songModel.getDuration() * 1000));
			viewHolder.durationYoutubeTxt.setVisibility(View.VISIBLE);
		} else {
			viewHolder.durationYoutubeTxt.setVisibility(View.GONE);
		}
		
		//author name
		viewHolder.authorYoutubeTxt.setText(songModel.getAuthor());
		
		// The rating is random, from 4.0 up to but not including 5.0, drawn again on every bind;
		// it replaces the rate text set above.
		float rating = 4 + new Random().nextFloat();
		viewHolder.rateYoutubeTxt.setText(String.valueOf(rating));
		
		//rating bar
		viewHolder.ratingSong.setRating(rating);
		// The bar moves in steps of 0.2.
		viewHolder.ratingSong.setStepSize(0.2f);
		
		// The order number is hidden on every row of this adapter.
		viewHolder.orderTopSongTxt.setVisibility(View.GONE);
		
		//more button is hidden for sort orders -1 and -2
		if (listType == -1
				|| listType == -2) {
			viewHolder.moreFunctionLayout.setVisibility(View.GONE);
		} else
		{
			viewHolder.moreFunctionLayout.setVisibility(View.VISIBLE);
		}
		// Tag format is "listType,position", for example "3,12", for the more-button listener to
		// split.
		viewHolder.moreFunctionLayout.setTag(listType + "," + position);
		
		//play song image animation
	    if ( playingPosition >= 0 && playingPosition == position) {
	        // Only the row at playingPosition shows the indicator; with playingPosition 3, only
	        // row 3 animates, and the else branch hides it on recycled rows that showed it before.
	        viewHolder.currentSongImage.setVisibility(View.VISIBLE);
	    	viewHolder.currentSongImage.setBackgroundResource(R.anim.song_playing_anim );
	    	// The background taken from the animation resource is an AnimationDrawable, and it
	    	// animates only after start is called.
	    	playingAnimation = (AnimationDrawable) viewHolder.currentSongImage.getBackground();
	    	playingAnimation.start();
	    } else {
	    	viewHolder.currentSongImage.setVisibility(View.GONE);
	    }
	    
		((YoutubeSongItemView) itemView).setPosition(position);
		
		// The returned view is always a YoutubeSongItemView that carries this row's position.
		return itemView;
	}

}
