/*
 * Runs one load-more step for a SongListDialog. The background thread only waits
 * AppConfig.LOAD_DELAY_MS. Then onPostExecute, on the UI thread, picks the request for the
 * dialog's listType and fires it. The request's callback adds the songs later.
 */
package com.alrozo.videotube.gui;

import android.os.AsyncTask;

import com.alrozo.videotube.R;
import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.dialog.ToastHelper;

class LoadMoreTask extends AsyncTask<Void, Void, Void> {
    final SongListDialog dialog;

    LoadMoreTask(SongListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // A task already cancelled skips the wait and returns at once.
        if(!isCancelled()){
            try {
                Thread.sleep(AppConfig.LOAD_DELAY_MS);
            }
            catch (InterruptedException e) {
                // do nothing
            }
        }
        return null;
    }

    @Override
    protected void onCancelled() {
        this.dialog.songListView.onLoadMoreComplete();
    }   

    @Override
    protected void onPostExecute(Void result){
        // The current count becomes the offset for the next top-chart request.
        this.dialog.songCount = this.dialog.songs.size();

        if(this.dialog.listType == 8){
            if(this.dialog.songCount < AppConfig.MAX_RESULTS){
                // Shrinks the last page so the total stops at MAX_RESULTS; e.g. with MAX_RESULTS
                // 50, 45 songs and pageSize 10, pageSize becomes 5.
                if(this.dialog.songCount + this.dialog.pageSize > AppConfig.MAX_RESULTS)
                	this.dialog.pageSize = AppConfig.MAX_RESULTS - this.dialog.songCount;
                
                this.dialog.loadFirstPage();
            }
            else this.dialog.hasReachedEnd = true;            	
        }
        else if(this.dialog.listType == 11){
        	this.dialog.loadNextPage();
        }
        else{
        	this.dialog.loadSearchPage();
        }

        this.dialog.songAdapter.notifyDataSetChanged();
        
        // No request is sent once the top chart is exhausted, so no callback would end the footer;
        // it is ended here instead.
        if(this.dialog.listType == 8 && this.dialog.hasReachedEnd){
            ToastHelper.showShortToastResource(this.dialog.context, R.string.song_list_end_reached );
            this.dialog.songListView.onLoadMoreComplete();
        }
        super.onPostExecute(result);
    }
}
