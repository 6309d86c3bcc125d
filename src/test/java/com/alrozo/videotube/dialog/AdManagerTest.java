/*
 * Builds MainActivity with the region prompt answered, turns on launch ads and pauses the
 * StandInPlayer: three pause and play cycles leave DialogHelper.listDialog hidden and the fourth
 * pause shows it. It then turns on ads, sends the favourite-update broadcast and checks
 * AdManager's interstitial reports not loaded. tearDown turns both flags off and zeroes the show
 * counter, as they are static and outlive the test.
 */
package com.alrozo.videotube.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alrozo.videotube.TestSupport;
import com.alrozo.videotube.activity.MainActivity;
import com.alrozo.videotube.config.AppConfig;
import com.google.android.youtube.player.StandInPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ads in the main screen: the house-ad list on every fourth pause, and an interstitial that never loads. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @After
    public void tearDown() {
        AppConfig.launchAdsEnabled = false;
        AppConfig.adsEnabled = false;
        AdManager.showCount = 0;
    }

    @Test
    public void everyFourthPauseShowsTheMoreAppsListAndASaveLoadsNoAd() throws Exception {
        TestSupport.reset();
        PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).setFirstDisplayTop100(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        AppConfig.launchAdsEnabled = true;
        // Zeroed after start-up so only this test's pauses are counted.
        AdManager.showCount = 0;
        StandInPlayer player = StandInPlayer.last;
        player.loadVideo("vidStand001");
        for (int i = 0; i < 3; i++) {
            player.pause();
            player.play();
        }
        // listDialog may still be null here, so null and hidden both count as not shown.
        assertFalse(DialogHelper.listDialog != null && DialogHelper.listDialog.isShowing());
        player.pause();
        assertTrue(DialogHelper.listDialog.isShowing());
        DialogHelper.listDialog.dismiss();

        AppConfig.adsEnabled = true;
        main.sendBroadcast(new Intent("com.playtubemusic.playeryoutube.broadcast.ACTION_UPDATE_FAVORITE_YOUTUBE"));
        TestSupport.settle();
        assertFalse(AdManager.instance.interstitial.isLoaded());
    }
}
