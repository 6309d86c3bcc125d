/*
 * Lets the user pick a countdown and runs it in ServicePlayPro. Starting writes the total seconds
 * to ServicePlayPro.timerSeconds, starts the service and binds to it. Once connected, the service
 * gets a message carrying replyMessenger, and TimerMessageHandler feeds the updates back into
 * updateCountdown. At zero the dialog broadcasts a stop status and returns to the picker. A newly
 * opened dialog asks isTimerRunning whether to show the countdown.
 */
package com.alrozo.videotube.gui;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.dialog.PreferencesManager;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.util.StringUtils;
import com.alrozo.videotube.serviceplay.ServicePlayPro;

public class SleepTimerDialog extends Dialog implements ServiceConnection, View.OnClickListener{
    private Context context;
    private TimePicker timePicker;
    private ImageView startButton;
    private ImageView stopButton;
    private TextView timeText;
    /**
     * Set on each bind request and cleared on unbind, so unbindTimerService does its work once per
     * bind.
     */
    boolean isBound;
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected.
     */
    private Messenger serviceMessenger = null;
    /**
     * Receives the service's replies on the Looper of the thread that created the dialog.
     */
    private final Messenger replyMessenger = new Messenger(new TimerMessageHandler(this));

    /**
     * Whether a timer is counting: set true on start and false on stop, and read from the service
     * when a dialog opens.
     */
    public static boolean timerActive = false;
    
    private int remainingSeconds = 0;
    private int elapsedSeconds = 0;
    private int lastSeconds = 0;
    
    public SleepTimerDialog(Context context){

        super(context);
        this.context = context;

        this.setContentView(R.layout.dialog_sleep_timer);
        
        initViews();
        // Runs after initViews because it toggles the views found there.
        refreshState();
    }

    private int toSeconds(int hour, int minute, int second) {
        // e.g. 1 h 30 min 0 s gives 3600 + 1800 + 0 = 5400 seconds.
        return hour * 60 * 60 + minute * 60 + second;
    }
    
    private String formatTime(int totalSeconds){
    	// Converts seconds to milliseconds before formatting.
    	return StringUtils.formatDuration(totalSeconds * 1000);
    }

    private void initViews(){
        setTitle(context.getString(R.string.sleep_timer_title));
        
        timeText = (TextView) findViewById(R.id.timeSleepTxt);
        timeText.setSelected(true);
        
        startButton = (ImageView) findViewById(R.id.startTimerImg);
        startButton.setOnClickListener(this);
        
        stopButton = (ImageView) findViewById(R.id.stopTimerImg);
        stopButton.setOnClickListener(this);
        
        timePicker = (TimePicker) findViewById(R.id.sleepTimePicker);
        timePicker.setIs24HourView(true);
        
        loadSavedTime();
    }

    private void broadcastStatus(String status){
        // updateCountdown uses this to send the stop status as an extra when the count ends.
        Intent intent = new Intent("com.itub.musicyoutube.broadcast.ACTION_STATUS_YOUTUBE_PLAYING");
        intent.putExtra("com.itub.musicyoutube.broadcast.VALUE_STATUS_YOUTUBE_PLAYING", status);
        context.sendBroadcast(intent);
    }	

    private void loadSavedTime(){
        // the saved sleep time is stored in minutes
        int lastSleepMinutes = PreferencesManager.getInstance(context).getLastSetSleepTime();
        // Zero means nothing was saved, so the picker defaults to 0 h 30 min; otherwise, e.g., 95
        // minutes splits into 1 h and 35 min.
        if(lastSleepMinutes != 0){
            int lastSleepHours = lastSleepMinutes/60;
            timePicker.setCurrentHour(lastSleepHours);
            timePicker.setCurrentMinute(lastSleepMinutes - lastSleepHours*60);
        }
        else{
            timePicker.setCurrentHour(0);
            timePicker.setCurrentMinute(30);
        }
    }
    
    /**
     * Called by TimerMessageHandler with the service's count. A positive value only updates the
     * text. Zero also broadcasts the stop status and switches back to the picker. Negative values
     * are ignored.
     */
    final void updateCountdown(int seconds){
    	if(seconds == 0){
            timeText.setText( formatTime(seconds) );
            broadcastStatus("com.vlogshare.vfmusic.broadcast.DATA_YOUTUBE_STOP");
            timerActive = false;
            updateVisibility();
    	}
    	else if(seconds >0){
            timeText.setText( formatTime(seconds) );
    	}
    }
    
    private void refreshState(){
    	// Must read the service state before updateVisibility, which chooses the views by
    	// timerActive.
    	restoreIfRunning();
        updateVisibility();
    }
   
    private void updateVisibility(){
        if(timerActive){ // show the remaining time
            timePicker.setVisibility(View.GONE);
            timeText.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.GONE);
            stopButton.setVisibility(View.VISIBLE);
        }
        else{ // choose a time and press start button
            timePicker.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.GONE);
            startButton.setVisibility(View.VISIBLE);
            stopButton.setVisibility(View.GONE);
        }
    }
    
    private void startTimer(){
        // Seconds are always passed as 0, so the shortest timer is one minute.
        ServicePlayPro.timerSeconds = toSeconds(timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
        timeText.setText( formatTime( ServicePlayPro.timerSeconds ) );
        // A 0:00 pick only shows a toast; nothing is saved, started or bound.
        if(ServicePlayPro.timerSeconds > 0){
            // Saved in minutes, which is how loadSavedTime reads it back.
            PreferencesManager.getInstance(context).setLastSetSleepTime(timePicker.getCurrentHour()*60 + timePicker.getCurrentMinute() );
            
            timerActive = true;
            updateVisibility();
            
            // start the service and bind to it
            context.startService(new Intent(context, ServicePlayPro.class));
            bindTimerService();
        }
        else{
            ToastHelper.showShortToastResource(context, R.string.sleep_timer_zero_time);
        }
    }
    
    private void stopTimer(){
        // Unbinds, sending its message when connected, before the service is stopped.
        unbindTimerService();
        // stop service
        context.stopService(new Intent(context, ServicePlayPro.class));
        // update view
        timeText.setText( formatTime(0) );
        timerActive = false;
        updateVisibility();
    }
    
    private void restoreIfRunning() {
        // A dialog opened during a countdown rebinds so it keeps getting updates.
        timerActive = ServicePlayPro.isTimerRunning();
        if( timerActive ){
            bindTimerService();
        }
    }

    private void bindTimerService() {
        context.bindService(new Intent(context, ServicePlayPro.class), this, Context.BIND_AUTO_CREATE);
        // Set as soon as binding is requested, so an unbind before onServiceConnected still calls
        // unbindService.
        isBound = true;
    }

    private void unbindTimerService() {
        if (isBound) {
            if (serviceMessenger != null) {
                try {
                    // Sent with replyTo only when a connection exists; a failed send is ignored.
                    Message message = Message.obtain(null, 2);
                    message.replyTo = replyMessenger;
                    serviceMessenger.send(message);
                } catch (RemoteException e) {
                }
            }
            isBound = false;

            // Any exception from unbindService is swallowed so closing the dialog cannot fail
            // here.
            try{
            	context.unbindService(this);
            }
            catch(Exception ex){}
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.startTimerImg:
                startTimer();
                AnalyticsTracker.trackEvent("Timer Screen", "Timer start action", "");
                break;

            case R.id.stopTimerImg:
                stopTimer();
                AnalyticsTracker.trackEvent("Timer Screen", "Timer stop action", "");
                break;
        }
    }

	@Override
	protected void onStop() {
		// Closing the dialog unbinds but does not stop the service, so the countdown keeps
		// running.
		unbindTimerService();
		super.onStop();
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
        // Sends a what-1 message whose replyTo is replyMessenger, the channel updates come back
        // on.
        serviceMessenger = new Messenger(service);
        try {
            Message message = Message.obtain(null, 1);
            message.replyTo = replyMessenger;
            serviceMessenger.send(message);
        }
        catch (RemoteException e) {
        }		
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
        // While null, unbindTimerService skips its message and only unbinds.
        serviceMessenger = null;		
	}
}
