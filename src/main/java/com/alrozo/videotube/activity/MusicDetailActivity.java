/*
 * Screen that hosts a YoutubeSongListFragment in the content view and reports a screen view. The
 * fragment is added only when none is already in android.R.id.content, so a recreated activity
 * keeps the restored fragment instead of stacking a second one.
 */
package com.alrozo.videotube.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.alrozo.videotube.dialog.AnalyticsTracker;

public class MusicDetailActivity extends BaseActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FragmentManager fm = getSupportFragmentManager();
		Fragment fragment = fm.findFragmentById(android.R.id.content);
		if (fragment == null) {
			fragment = new YoutubeSongListFragment();
			fm.beginTransaction().add(android.R.id.content, fragment)
					.commit();
		}
		
		// getInstance is called before trackScreen, so the tracker has the activity first.
		AnalyticsTracker.getInstance(activity);
		AnalyticsTracker.trackScreen("Detail Screen");
	}
	
}
