/*
 * Stores app settings in one private SharedPreferences file through a lazily created shared
 * instance. Callers get the instance from getInstance, which keeps the first non-null Context it
 * is given; every read and write then opens the same file by name through that context. The typed
 * getters supply fixed defaults: false, 0, "", or true in getBooleanDefaultTrue. The named setters
 * and getters pair a property with its key, for example setRepeat and getRepeat on VALUE_REPEAT.
 * Saves use commit, so each write finishes before the call returns.
 */
package com.alrozo.videotube.dialog;

import android.content.Context;
import android.content.SharedPreferences;

import com.alrozo.videotube.model.DownloadItem;
import com.alrozo.videotube.util.StringUtils;

public class PreferencesManager {

	/**
	 * Set through getInstance. While it is null, the int and string getters and all the savers
	 * throw NullPointerException, whereas the two boolean getters catch it and return their
	 * defaults.
	 */
	private Context context;
    public static PreferencesManager instance = null;
    
    /**
     * Later calls with a different Context do not replace the stored one. A null passed on the
     * first call is filled in by the next call that supplies a non-null context.
     */
    public static PreferencesManager getInstance(Context c){
    	if (instance == null){
    		instance = new PreferencesManager();
    	}    	
    	if(instance.context == null)
    		instance.context = c;    		    	    	
        return instance;
    }
    
    // GET VALUE REQUEST BY KEY
    public boolean getBoolean(String key){
    	boolean result = false;
    	try {
    		SharedPreferences prefs = context.getSharedPreferences(
    				"VFMUSIC_DROID_PREFERENCES", Context.MODE_PRIVATE);
        	result = prefs.getBoolean(key, false);
		} catch (Exception e) {
			// A stored value of another type, or a null context, lands here and reads as false.
			result = false;
		}
    	
    	return result;
    }
    
    /**
     * Unlike getBoolean, a type mismatch here throws. A missing key reads as 0.
     */
    public int getInt(String key){
    	SharedPreferences prefs = context.getSharedPreferences(
				"VFMUSIC_DROID_PREFERENCES", Context.MODE_PRIVATE);
    	return prefs.getInt(key, 0);
    }
    
    public String getString(String key){
    	SharedPreferences prefs = context.getSharedPreferences(
				"VFMUSIC_DROID_PREFERENCES", Context.MODE_PRIVATE);
    	// A missing key reads as "", which getRegion and getYoutubeRegion treat as nothing saved.
    	return prefs.getString(key, "");
    }
    // ---------------------------------------------------------
    
    // -----------------Save value by key----------------------
    
    public void saveInt(String key, int value){
    	SharedPreferences prefs = context.getSharedPreferences(
				"VFMUSIC_DROID_PREFERENCES", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = prefs.edit();
    	editor.putInt(key, value);
    	// commit writes synchronously; its boolean success result is ignored.
    	editor.commit();
    }
    
    public void saveBoolean(String key, Boolean value){
    	SharedPreferences prefs = context.getSharedPreferences(
				"VFMUSIC_DROID_PREFERENCES", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = prefs.edit();
    	editor.putBoolean(key, value);
    	editor.commit();
    }
    
    public void saveString(String key, String value){
    	SharedPreferences prefs = context.getSharedPreferences(
				"VFMUSIC_DROID_PREFERENCES", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = prefs.edit();
    	editor.putString(key, value);
    	editor.commit();
    }
    // --------------------------------------------------------
    
    public boolean getBooleanDefaultTrue(String key){
    	boolean result = true;
    	try {
    		SharedPreferences prefs = context.getSharedPreferences(
    				"VFMUSIC_DROID_PREFERENCES", Context.MODE_PRIVATE);
        	result = prefs.getBoolean(key, true);
		} catch (Exception e) {
			// A type mismatch or a null context reads as true here, the same as a missing key.
			result = true;
		}
    	
    	return result;
    }
    
    // SETTING PRIVATE PROPERTIES--------------------------------
    
    public void setRepeat(int repeat) {
		saveInt("VALUE_REPEAT", repeat);
	}
    
    public void setQueryServer(String query) {
		saveString("VALUE_QUERY_SERVER", query);
	}
    
    public void setShuffle(Boolean shuffle) {
		saveBoolean("VALUE_SHUFFLE", shuffle);
	}
    
    public void setFirstScanMusic(Boolean firstScan) {
		saveBoolean("FIRST_SCAN_MUSIC", firstScan);
	}
    
    public void setYoutubeSupport(Boolean support) {
		saveBoolean("VALUE_IS_YOUTUBE_SUPPORT", support);
	}
    
    public void setFirstDisplayTop100(Boolean first) {
		saveBoolean("VALUE_FIRST_DISPLAY_TOP_100", first);
	}
    
    public void setFirstDisplayTopYoutube(Boolean first) {
		saveBoolean("VALUE_FIRST_DISPLAY_TOP_YOUTUBE", first);
	}
    
    public void setNumberMostListen(int num) {
		saveInt("VALUE_NUMBER_MOST_LISTEN", num);
	}
    
    /**
     * Each setter has its own key: the Top-100 region, then the YouTube region.
     */
    public void setRegion(DownloadItem item){
    	// The string format comes from StringUtils.serializeRegion and is read back by
    	// StringUtils.parseRegion in getRegion, so the two must stay in step.
    	String rs = StringUtils.serializeRegion(item);
    	saveString("VALUE_ID_COUNTRY_YOUTUBE_SUPPORT", rs);
    }
    
    public void setYoutubeRegion(DownloadItem item){
    	String rs = StringUtils.serializeRegion(item);
    	saveString("VALUE_ID_COUNTRY_YOUTUBE_SUPPORT_2", rs);
    }
    
    public void setDateLastPlay(int date){
    	saveInt("VALUE_DATE_LAST_PLAY", date);
    }
    
    public void setLastSetSleepTime(int time){
    	saveInt("VALUE_LAST_SET_SLEEP_TIME", time);
    }
    
    // Getting PRIVATE PROPERTIES-------------------------------------
    
    public int getRepeat(){
    	return getInt("VALUE_REPEAT");
    }
    
    public boolean isShuffle(){
    	return getBoolean("VALUE_SHUFFLE");
    }
    
    public int getNumberMostListen(){
    	return getInt("VALUE_NUMBER_MOST_LISTEN");
    }
    
    public String getQueryServer(){
    	return getString("VALUE_QUERY_SERVER");
    }
    
    public boolean isYoutubeSupport(){
    	// Reads as true until false has been saved under this key.
    	return getBooleanDefaultTrue("VALUE_IS_YOUTUBE_SUPPORT");
    }
    
    public boolean isFirstDisplayTop100(){
    	return getBoolean("VALUE_FIRST_DISPLAY_TOP_100");
    }
    
    public boolean isFirstScanMusic(){
    	return getBoolean("FIRST_SCAN_MUSIC");
    }
    
    public DownloadItem getRegion(){
    	DownloadItem region;
    	String stored = getString("VALUE_ID_COUNTRY_YOUTUBE_SUPPORT");
    	// When nothing has been saved, a default US item is returned rather than null; each call
    	// builds a new object.
    	if(stored.equals("")){
    		region = new DownloadItem("US", "United States", "English", "", true);
    	}else{
    		region = StringUtils.parseRegion(stored);
    	}
    	return region;
    }
    
    /**
     * Same behaviour as getRegion, for the key of setYoutubeRegion.
     */
    public DownloadItem getYoutubeRegion(){
    	DownloadItem region;
    	String stored = getString("VALUE_ID_COUNTRY_YOUTUBE_SUPPORT_2");
    	if(stored.equals("")){
    		region = new DownloadItem("US", "United States", "English", "", true);
    	}else{
    		region = StringUtils.parseRegion(stored);
    	}
    	return region;
    }
    
    public int getDateLastPlay(){
    	return getInt("VALUE_DATE_LAST_PLAY");
    }
    
    public int getLastSetSleepTime(){
    	return getInt("VALUE_LAST_SET_SLEEP_TIME");
    }
}
