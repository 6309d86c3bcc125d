/*
 * A base fragment that gives its screens shared library selection, playback queue, sharing and
 * database actions, along with the cleanup done when the fragment is torn down. The static
 * selection fields and PlaybackFragment's trackList, queueIndex and currentTrack are shared by
 * every instance. setPlaybackState and setPlaylistQueue write them, and openPlayerActivity reads
 * the selection back. Actions on the current record (favourite, review, follow, delete, create
 * playlist) write through DatabaseManager, show a toast and close the menu. Some of them then send
 * a broadcast so other components can refresh. onCreateView must run first, because it sets
 * activity, which the dialogs, toasts, database calls and broadcasts all use.
 */
package com.alrozo.videotube.chart;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.FacebookDialog.Callback;
import com.facebook.widget.FacebookDialog.ShareDialogBuilder;
import com.alrozo.videotube.R;
import com.alrozo.videotube.activity.ActivityUtils;
import com.alrozo.videotube.activity.YoutubePlayerActivity;
import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.callbacks.EmptyCallback;
import com.alrozo.videotube.callbacks.FlagCallback;
import com.alrozo.videotube.model.Category;
import com.alrozo.videotube.model.Playlist;
import com.alrozo.videotube.model.SearchResult;
import com.alrozo.videotube.model.Song;
import com.alrozo.videotube.model.SongDetails;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.model.Tile;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.dialog.ApiManager;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.PreferencesManager;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.gui.PlaylistDialog;
import com.alrozo.videotube.gui.SongListDialog;
import com.alrozo.videotube.gui.ResolveInfoAdapter;
import com.alrozo.videotube.http.BackgroundTask;
import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.util.Logger;
import com.alrozo.videotube.util.MemoryManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Only onCreateView assigns activity, layoutInflater and settings, so any method that needs them
 * only works once the view has been created.
 */
public class BaseFragment extends SherlockFragment {
	
	/**
	 * Being static, a single record is shared by every instance of every subclass.
	 */
	protected static Song sharedRecord = new Song();


	/**
	 * This is replaced by a new task on each reload from createPlaylist or
	 * showAddToPlaylistPicker, and both tasks run addToPlaylistLoader.
	 */
	protected BackgroundTask loadTask;
	protected SongListDialog listAdapter;
	protected UiLifecycleHelper facebookHelper;
	protected EmptyCallback emptyCallback;




	
	/**
	 * This keeps at most one song info dialog open. showSongInfoDialog dismisses the previous
	 * dialog, and onDestroy dismisses the last one.
	 */
	private PlaylistDialog                  songInfoDialog;

	/**
	 * This stays null until onCreateView runs.
	 */
	public FragmentActivity activity;
	

	protected PreferencesManager settings;
	protected LayoutInflater layoutInflater;

	public TextView titleView=null;
	
	protected ViewGroup rootContainer;

	/**
	 * addSongToFavorites, addSongToReview and followChannel all act on this record.
	 */
	public SongRecord currentPlaylist =new SongRecord();
	protected Song newItem=new Song();
	public String tag = getClass().getSimpleName();
	public View rootView;

    /**
     * These static fields hold the last selection passed to setPlaybackState, and every instance
     * sees the same values.
     */
    public  static       String selectedLibValue          = "0", selectedLibName = AppConfig.DEFAULT_LIB_NAME;
	public  static int libType=7;
	public  static int orderSongPlaying                   = 0;
	public  static int playlistType                       = 1;
	
	public boolean pendingFlag=false;
	protected int menuKind=0;
	protected String pendingText="";
	public int playbackIndex=0;
	protected int defaultLibType=6;
    protected String libName="";
	
	protected SongDetails primaryData  =new SongDetails();
	protected SongDetails secondaryData=new SongDetails();
	
	protected SearchResult songItem =new SearchResult();
	protected Category mediaInfo =new Category();
    protected Tile        queueItem       = new Tile();
    protected Playlist historyItem =new Playlist();
	
	
	/**
	 * createPlaylist calls this field without checking it, so showAddToPlaylistPicker must have
	 * assigned it first.
	 */
	protected DatabaseManager database=null;
	protected  ArrayList<SearchResult> songList =new ArrayList<SearchResult>();

	protected Bundle extras=null;
	
	/**
	 * NONE means no share is waiting for a Facebook login. onSessionStateChanged and
	 * resetPendingAction set it back to NONE.
	 */
	protected ShareType pendingAction=ShareType.NONE;
	/**
	 * The session callback and the share callback both hold this fragment, so they can call back
	 * into onSessionStateChanged and the share handling.
	 */
	protected Session.StatusCallback sessionCallback =new SessionCallback(this);
	
	protected Callback dialogCallback =new FacebookShareCallback(this);
	
	 /**
	  * A cancelled or refused Facebook login only shows the alert while a share is pending, that
	  * is while pendingAction is not NONE. The alert then clears pendingAction so it is not shown twice. A
	  * token refresh instead runs resetPendingAction.
	  */
	 protected void onSessionStateChanged(Session session, SessionState state, Exception exception) 
	 {
		 // Both conditions must hold. A cancelled login with nothing pending, or a pending share
		 // that fails with some other kind of exception, does nothing in this branch.
		 if (pendingAction != ShareType.NONE && (
					exception instanceof FacebookOperationCanceledException ||
					exception instanceof FacebookAuthorizationException)) {
				
				AlertDialog.Builder builder=new AlertDialog.Builder(activity);
				
				builder
						.setTitle(R.string.xxqu6djlzeyvwt9pg0qlu7e60iceo2idukvry4dw7)
						.setMessage(R.string.a_c8d59nieyfc9j845rvrrnqjg2q8zqyv85hsxsrb)
						.setPositiveButton(R.string.hgvtqoj7avbksz793_8cbs53q0wgsi_3d_huxrzlu, null)
						.show();
				
				pendingAction=ShareType.NONE;
			}
	        else if (state == SessionState.OPENED_TOKEN_UPDATED) {
		        resetPendingAction();

			}
	}


	/**
	 * The id is the current time in milliseconds, so two playlists created in the same millisecond
	 * would share an id. isMusic gives type 3, otherwise type 4. The list is reloaded
	 * only when the insert returns a row of zero or more, but the toast, dialog dismissal and
	 * tracking run whether or not it succeeded.
	 */
	void createPlaylist(String name,boolean isMusic)
	{
		SearchResult playlist=new SearchResult();
		playlist.setId(String.valueOf(System.currentTimeMillis()));
		playlist.setName(name);
		if (!isMusic)
		{
			playlist.setType(4);
		}			
		else
		{
			playlist.setType(3);
		}
		// A row of -1 from insertPlaylist is taken as a failed insert.
		long row=database.insertPlaylist(playlist);
		if (row>-1)
		{
			// The reload reuses the loader that showAddToPlaylistPicker runs, so the new playlist
			// appears in the same picker.
			loadTask = new BackgroundTask(addToPlaylistLoader);
			loadTask.execute();
		}
		ToastHelper.showToastByCondition(activity, row, getString(R.string.z8f6jckyh1sm6cd7014buqk8n1wj9xj68251dajqb), getString(R.string.j6bce3tzxjfbw59bq3nyc0kmxfn1_ccoj8z90szhn));
		DialogHelper.dismissPlaylistEdit();
		
		AnalyticsTracker.trackEvent("Library Screen", "Create new playlist action", "");
	}


	/**
	 * The keys here must match the ones the receiving screen reads.
	 */
	public Bundle createLibraryArgs(int libraryType,String libraryName,String libValue,int songIndex)
	{
		// For example, createLibraryArgs(6, name, "0", 0) puts type_lib=6, value_lib_selected="0",
		// value_name_lib=name and order_song_playing=0.
		Bundle arguments=new Bundle();
		arguments.putInt("type_lib", libraryType);
		arguments.putString("value_lib_selected", libValue);
		arguments.putString("value_name_lib", libraryName);
		arguments.putInt("order_song_playing", songIndex);
		return arguments;
	}

	protected void followChannel()
	{	
		 // The channel id comes from currentPlaylist, and the result goes to an
		 // ImportResultListener that holds this fragment. The menu is closed straight away,
		 // without waiting for that result.
		 ApiManager.fetchChannel(activity, new ImportResultListener(this), currentPlaylist.getChannelId());
			
		DialogHelper.dismissMenu();
	}

	
	
	/**
	 * Copies the selection into the static fields and points PlaybackFragment at the track at
	 * songIndex. The current track changes only when the index is below the list size. A negative
	 * index would reach get() and throw.
	 */
	public void setPlaybackState(
			int libraryType,
			String libraryName,
			String libValue,
			int songIndex,
			int type )
	{
        libType = libraryType;
        selectedLibValue = libValue;
        orderSongPlaying = songIndex;
        selectedLibName = libraryName;
		playlistType=type;
		
		// Example: with three tracks queued and songIndex 5, queueIndex becomes 5 but currentTrack
		// keeps its old value.
		PlaybackFragment.queueIndex = orderSongPlaying;
        if ( PlaybackFragment.queueIndex < PlaybackFragment.trackList.size() )
            PlaybackFragment.currentTrack = PlaybackFragment.trackList.get( PlaybackFragment.queueIndex );
	}
	
	
	
	public void openActivity(Context context,Class<?> activityClass,Bundle params)
	{		
		Intent intent = new Intent(context, activityClass);
		intent.putExtras(params);
		startActivity(intent);
		// The transition is set right after startActivity so that it applies to this launch.
		// openUrl does the same.
		getActivity().overridePendingTransition(R.anim.push_in, R.anim.push_out);
	}




	protected void showMediaItem(Song currentItem)
	{
		DialogHelper.showSongInfo(activity, currentItem);
		DialogHelper.dismissMenu();
	}

	public void showSongProperties(SongRecord song)
	{
		showSongInfoDialog(song);
		DialogHelper.dismissMenu();
	}

	protected void confirmDeleteChannel(FlagCallback callback)
	{
		DialogHelper.showConfirm(activity, getString(R.string.f1m2whe90t3wwtvwgzba9r9pr1litsicrtsbxgd5x), getString(R.string.khc_6zauk6cr_8z6omzql5pcxghzfk1w0k5jsvqma), callback);
	}
	
	protected void showConfirmDialog(FlagCallback callback,String title,String msg)
	{
		DialogHelper.showConfirm(activity, title, msg, callback);
	}

	protected void shareOnFacebook(String link)
	{   	
		// The share callback is not passed here. trackPendingDialogCall registers the presented
		// call with facebookHelper, which can then match the result that comes back.
		FacebookDialog shareDialog=buildFacebookShareDialog(link).build();
		
    	facebookHelper.trackPendingDialogCall(shareDialog.present());
	}

	public void showShareChooser(String title,String msg)
	{
		final AlertDialog.Builder builder=new AlertDialog.Builder(activity);
	   	Intent shareIntent = new Intent(Intent.ACTION_SEND);  
	   	builder.setTitle(title);
	   	
	   	shareIntent.setType("text/plain");


	   	PackageManager packageManager=activity.getPackageManager();
		// Flag 0 lists every activity that accepts a plain-text ACTION_SEND. An empty result gives
		// a dialog with a title and no rows.
		List<ResolveInfo> list=packageManager.queryIntentActivities(shareIntent, 0);
		
		ResolveInfoAdapter adapter =
				new ResolveInfoAdapter(activity, R.layout.t45ll_ugix69q_6m2fupjgycfgdfjx6h_pfxg8lst, list.toArray());            		
      	
       	// The message goes to the click listener along with the adapter, not into shareIntent, so
       	// the listener handles the chosen app together with msg.
       	builder.setAdapter(adapter, new ShareDialogClickListener(this,adapter,msg));                	
       	AlertDialog alertDialog=builder.create();	       	
       	 // An alpha of 190 out of 255 makes the dialog background roughly 75% opaque black.
       	 ColorDrawable dw = new ColorDrawable(Color.BLACK);
         dw.setAlpha(190);
       	alertDialog.getWindow().setBackgroundDrawable(dw);
       	alertDialog.show();                   	
       	
	}
	
    /**
     * The list object is cleared and refilled in order rather than replaced, so code holding
     * PlaybackFragment.trackList still sees the new queue. queueIndex and currentTrack are left as
     * they were.
     */
    public void setPlaylistQueue( ArrayList<SongRecord> tracks, HashMap<String, String> extraData )
    {
        PlaybackFragment.trackList.clear();
        for ( SongRecord t : tracks )
            PlaybackFragment.trackList.add( t );
    }
    
   
   
    protected ShareDialogBuilder buildFacebookShareDialog(String linkUrl)
    {
    	return new ShareDialogBuilder(activity).setLink(linkUrl);
    }
    
	
	/**
	 * pendingAction is cleared before the switch so that a re-entrant call sees NONE. No state
	 * currently does anything further.
	 */
	protected void resetPendingAction() {
		// Keeping the old value in a local lets the switch act on it after the field has already
		// been reset.
		ShareType tempState=pendingAction;
		pendingAction=ShareType.NONE;

		switch (tempState) {
		case POST_STATUS_UPDATE:

			break;
		
		default:
			break;
		}
	}
	
	protected void showSongInfoDialog(SongRecord song)
	{
		// Dismissing the old dialog first keeps two song info dialogs from stacking.
		if (songInfoDialog!=null)
			songInfoDialog.dismiss();
		songInfoDialog = new PlaylistDialog(activity, song);
		songInfoDialog.show();
		
	}



	public void confirmDeleteSong(FlagCallback callback)
	{
		DialogHelper.showConfirm(activity, getString(R.string.nmnfawrdplq53882bpc57hpvwslvb5fdlqqq3g70f), getString(R.string.ul4f4hep9wcz7xecfcrjg4lr4r3y0qhym9qni2wpo), callback);
	}


	protected void followSelectedChannel()
	{
		// The null check guards against newItem having been reassigned to null. When it is null,
		// only the menu is closed.
		if (newItem !=null) {
			newItem.setTypeArtist(0);
			// The update date is the current time in milliseconds, written as a string.
			newItem.setDateUpdate(String.valueOf(System.currentTimeMillis()));
			long row=DatabaseManager.getInstance(activity).insertChannel(newItem);
			if (row!=-1)
			{
				ToastHelper.showShortToastResource(activity, R.string.tm5_vxuxvazluux07z2ii8otk4nz7ucr9eslotp5t);	
				broadcastFollowingUpdate();
			}				
			else
				ToastHelper.showShortToastResource(activity, R.string.rir7fl6362md95p6ncd5k0633eryph9nus8wx6hxz);	
		}
		DialogHelper.dismissMenu();
	}

    /**
     * Broadcast the latest playing status
     *
     * @param state
     */
    public void broadcastPlayingStatus( String state )
    {
        // The status is sent only when a current track with a non-empty song id exists. Otherwise
        // nothing is broadcast.
        if ( PlaybackFragment.currentTrack != null && PlaybackFragment.currentTrack.getSongId().length() > 0 ) {
            Intent intent = new Intent( "com.itub.musicyoutube.broadcast.ACTION_STATUS_YOUTUBE_PLAYING" );
            intent.putExtra( "com.itub.musicyoutube.broadcast.VALUE_STATUS_YOUTUBE_PLAYING", state );
            this.activity.sendBroadcast( intent );
        }
    }
	
	
	
	
	/**
	 * Mark 1 flags the record for this insert; addSongToReview uses 3. The
	 * favourite broadcast follows only a successful insert.
	 */
	public void addSongToFavorites()
	{
		if (currentPlaylist !=null) {
			currentPlaylist.setMarkWatch(1);
			long row=DatabaseManager.getInstance(activity).insertTrack(currentPlaylist);
			if (row!=-1)
			{
				ToastHelper.showShortToastResource(activity, R.string.z0rxfc4uacvd8zp4tuczmfc64kjhufwqf4fkrse31);
				broadcastFavoriteUpdate();
			}				
			else
				ToastHelper.showShortToastResource(activity, R.string.yz7n2k4n9cmtgjw5bxrrvbd6gzhkad6gh9jlni55_);	
		}
		DialogHelper.dismissMenu();
	}

    /**
     * Update UI when YouTube player is playing
     *
     * @param state
     */
    public void broadcastPlayingUi( String state )
    {
        // Unlike broadcastPlayingStatus, this is sent whether or not a track is current.
        Intent intent = new Intent( "com.itub.musicyoutube.broadcast.ACTION_STATUS_YOUTUBE_PLAYING_UI" );
        intent.putExtra( "com.itub.musicyoutube.broadcast.VALUE_STATUS_YOUTUBE_PLAYING_UI", state );
        this.activity.sendBroadcast( intent );
    }
	
	
	/**
	 * Stores the record with mark 3 and the current time as its date added. Unlike addSongToFavorites,
	 * no broadcast is sent.
	 */
	public void addSongToReview()
	{
		if (currentPlaylist !=null) {
			currentPlaylist.setMarkWatch(3);
			currentPlaylist.setDateAdded(String.valueOf(System.currentTimeMillis()));
			long row=DatabaseManager.getInstance(activity).insertTrack(currentPlaylist);
			if (row!=-1)
			{
				ToastHelper.showShortToastResource(activity, R.string.twssjfwop6j37nyl2zelpw43w3h62_k3jjucl5nw8);
			}				
			else
				ToastHelper.showShortToastResource(activity, R.string.jxr4dqzlh9ee0rjwhhs1yu7n2vd8h3lx12sz6oeni);	
		}
		DialogHelper.dismissMenu();
	}

    /**
     * Update play/pause button state
     *
     * @param state
     */
    protected void broadcastPlayPause( String state )
    {
        Intent intent = new Intent( "com.itub.musicyoutube.broadcast.ACTION_STATUS_YOUTUBE_PLAY_PAUSE" );
        intent.putExtra( "com.itub.musicyoutube.broadcast.VALUE_STATUS_YOUTUBE_PLAY_PAUSE", state );
        this.activity.sendBroadcast( intent );
    }

	
	public void showAddToPlaylistPicker(){

		// This creates a new DatabaseManager rather than using getInstance, and stores it in the
		// field that createPlaylist reads.
		database=new DatabaseManager(activity);
		loadTask= new BackgroundTask(addToPlaylistLoader);
		loadTask.execute();

	}
	
	protected void broadcastFullScreen(String flag)
	{
		Intent intent = new Intent("com.playtubemusic.playeryoutube.broadcast.ACTION_FULL_SCREEN");
		intent.putExtra("com.playtubemusic.playeryoutube.broadcast.VALUE_FULL_SCREEN", flag);
		activity.sendBroadcast(intent);
	}

	
	protected void openPlayerActivity()
	{
		DialogHelper.dismissMenu();
		// The arguments use defaultLibType and libName instead of the static libType and
		// selectedLibName, and always start at song index 0.
		Bundle params=createLibraryArgs(defaultLibType,libName,selectedLibValue,0);
		params.putInt("type_playlist", playlistType);
		openActivity(activity, YoutubePlayerActivity.class, params);
	}

	protected void openUrl(String url)
	{
		startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
		
		getActivity().overridePendingTransition(R.anim.push_in, R.anim.push_out);
	}
	
	
	protected void deleteSong()
	{
		DialogHelper.dismissMenu();
		// The playlist id comes from songItem and the song id from secondaryData, so both must
		// describe the row being removed. The menu was already closed above, whichever way the
		// delete goes.
		long row=DatabaseManager.getInstance(activity).removeFromPlaylist(songItem.getId(),secondaryData.getSongId());
		if (row>-1)
		{
			ToastHelper.showShortToastResource(activity, R.string.s94odab2l0b88nlejix4k512tkp6hnielx1_i3ix6);	
			
		}				
		else
			ToastHelper.showShortToastResource(activity, R.string.jvngcktbz4afrc552yxwnenw162lto4k88a426pwo);	
	
	}
 

	/**
	 * Field initializers run when the fragment is constructed, so this loader and the listener
	 * below are bound to this instance before any lifecycle callback.
	 */
	private TaskCallbacks addToPlaylistLoader =new ShareLoadCallback(this);

	AdapterView.OnItemClickListener itemClickListener =new AddToPlaylistItemClickListener(this);
	
	public void broadcastPlaylistSongUpdate()
	{
		// This broadcast carries no extras. Receivers only learn that a playlist's songs have
		// changed.
		Intent intent = new Intent("com.vlogshare.vfmusic.broadcast.ACTION_UPDATE_PLAYLIST_SONG");
		activity.sendBroadcast(intent);
	}
	
	public void broadcastFollowingUpdate()
	{
		Intent intent = new Intent("com.playtubemusic.playeryoutube.broadcast.ACTION_UPDATE_FOLLOWING");
		activity.sendBroadcast(intent);
	}
	
	 public void broadcastFavoriteUpdate()
	 {
		 Intent intent = new Intent("com.playtubemusic.playeryoutube.broadcast.ACTION_UPDATE_FAVORITE_YOUTUBE");
	    	activity.sendBroadcast(intent);
	 }






	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);


	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// activity must be set before PreferencesManager and the rest of the fragment use it. The
		// returned rootView is the field as it stands, because nothing is inflated here.
		activity=getActivity();
		layoutInflater=inflater;
		settings=PreferencesManager.getInstance(activity);
		
		limitMemoryCache();
		
		
		ActivityUtils.init();
		return rootView;
	}

	



    @Override
	public void onDestroy() {
		// The dialog is dismissed before the fragment goes away, while its activity window still
		// exists.
		if (songInfoDialog!=null)
			songInfoDialog.dismiss();
		// An exception thrown inside this block is logged as a warning and not rethrown.
		try {
			releaseMemory();
			
			super.onDestroy();
		} catch (Exception e) {
			Logger.logWarning(e.toString());
			
		}
	}
	    
	@Override
	public void onDestroyView() {
		// Together with onDestroy, this means releaseMemory runs twice during a full teardown.
		releaseMemory();
		super.onDestroyView();

	}
	
	protected void releaseMemory()
	{
		Logger.logDebug(tag, "freeMem");

		// This runs three rounds of soft-reference collection, each followed by synchronous
		// finalization, and then asks the runtime to finalize and collect.
		MemoryManager manager=MemoryManager.getInstance();
		manager.gcSoftReferences();
		manager.runFinalizationSync();
		manager.gcSoftReferences();
		manager.runFinalizationSync();
		manager.gcSoftReferences();
		manager.runFinalizationSync();

		Runtime.getRuntime().runFinalization();
		Runtime.getRuntime().gc();
		Runtime.getRuntime().gc();
		System.gc();

	}
	
	protected void limitMemoryCache()
	{
		MemoryManager manager=MemoryManager.getInstance();
		// 4*1024*1024 is 4,194,304 bytes, which is 4 MiB.
		manager.setMinimumHeapSize(4*1024*1024);			
	}

	/**
	 * This only calls super and gives subclasses a point to override.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
	
		super.onStop();
	}

}
