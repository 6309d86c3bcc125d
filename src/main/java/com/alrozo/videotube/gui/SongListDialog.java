/*
 * Shows a paged song list and fetches more through ApiManager. The songs list and the seenSongIds
 * map come from the caller, and the page callbacks change them in place. Each load passes from the
 * list's load-more request to LoadMoreTrigger and LoadMoreTask, then to one of the three load
 * methods. Last comes a callback that appends songs and calls updateEmptyState. An empty list
 * starts the first load from the constructor.
 */
package com.alrozo.videotube.gui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.dialog.ApiManager;
import com.alrozo.videotube.gui.adapters.SongListAdapter;
import com.alrozo.videotube.gui.loadmore.LoadMoreListener;
import com.alrozo.videotube.gui.loadmore.LoadMoreListView;
import com.alrozo.videotube.util.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Paged song list dialog; listType 8 loads the top chart by offset, 11 loads channel videos by
 * page token, and any other value searches YouTube for the query by token.
 */
public class SongListDialog extends Dialog {
    /**
     * Replaced by the caller's list in the constructor; the adapter holds that same list, so
     * appended songs show after notifyDataSetChanged.
     */
    ArrayList<SongRecord> songs = new ArrayList<SongRecord>();

    Context context;

    SongListAdapter songAdapter;

    LoadMoreListView songListView;
    TextView noResultText;

    /**
     * Song count taken at each load-more and sent as the offset in every request type.
     */
    int songCount = 0;
    /**
     * LoadMoreTask can shrink it so the top chart stops at AppConfig.MAX_RESULTS.
     */
    int pageSize = AppConfig.PAGE_SIZE;
    /**
     * Set by LoadMoreTask when a top-chart list reaches MAX_RESULTS; it then shows the end toast.
     */
    boolean hasReachedEnd = false;
    private String query = "";
    int listType = 8;
    /**
     * Keys are IDs of songs already added; values are empty strings.
     */
    public HashMap<String, String> seenSongIds = new HashMap<String, String>();

    /**
     * Tokens from the last channel and search responses; empty before the first response.
     */
    String nextPageToken = "";
    String searchPageToken = "";

    private LoadMoreListener loadMoreListener = new LoadMoreTrigger(this);

    public SongListDialog(Context context, ArrayList<SongRecord> songs, HashMap<String, String> seenSongs, 
                           AdapterView.OnItemClickListener songListItemClickListener,
                           View.OnClickListener moreClickListener,
    		               String query, int listType) {        
        super(context);
        this.context = context;
        this.setContentView(R.layout.dialog_song_list);
        // White background at alpha 190.
        DialogUtils.setDialogBackground(this, Color.WHITE, 190);
                
        this.songs = songs;
        this.seenSongIds = seenSongs;
        this.query = query;
        this.listType = listType;
        setTitle(query);
        
        noResultText = (TextView) findViewById(R.id.noResultTxt);
        
        songListView = (LoadMoreListView) findViewById(R.id.songYoutubeTopListView);

        songAdapter = new SongListAdapter(context, songs, null, moreClickListener, listType);
        songListView.setAdapter(songAdapter);
        songListView.setOnItemClickListener(songListItemClickListener);
        
        songListView.setOnLoadMoreListener(this.loadMoreListener);
        
        // Only an empty list starts a load here; a prefilled list waits for the list's own
        // load-more request.
        if(this.songs.size() == 0){
            noResultText.setText( this.context.getString(R.string.song_list_initial_message) );
            noResultText.setVisibility(View.VISIBLE);
            songListView.setVisibility(View.GONE);
            
            if(this.listType == 8){
                this.loadFirstPage();
            }
            else if(this.listType == 11){
            	this.loadNextPage();
            }
            else{
            	this.loadSearchPage();
            }
        }
    }

    /**
     * Called by each callback after it appends songs, to switch between the list and the no-result
     * message.
     */
    final void updateEmptyState(){
        if(songs.size() > 0){
            noResultText.setVisibility(View.GONE);
            songListView.setVisibility(View.VISIBLE);
        }
        else{
            noResultText.setText( context.getString(R.string.song_list_result_message) );
            noResultText.setVisibility(View.VISIBLE);
        	songListView.setVisibility(View.GONE);
        }
    }

    final void loadFirstPage(){
    	ApiManager.fetchTopChart(context, songCount, pageSize, new FirstPageCallback(this));
    }
    
    final void loadNextPage(){		
    	ApiManager.fetchMostViewedMusic(context, songCount, nextPageToken, new NextPageCallback(this));
    }
    
    final void loadSearchPage() {
    	// Sends the current searchPageToken, so each search page follows the previous response.
    	ApiManager.fetchSearchResults(context, listType, searchPageToken, query, new SearchPageCallback(this), query, songCount);
    }
}
