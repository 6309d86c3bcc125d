package com.alrozo.videotube.dialog;

import android.content.Context;
import android.os.Process;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.alrozo.videotube.activity.BaseActivity;
import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.util.Logger;

/**
 * Shared interstitial controller; the counters and pending flag are static, so every instance sees
 * the same values.
 */
public class AdManager {

    public static AdManager instance = null;
    public static int showCount = 0;
    public static boolean pending = false;
    public Context context;
    public InterstitialAd interstitial;
    AdRequest adRequest;
    private TaskCallbacks loadCallback = new ReloadAdListener(this);
    private AdListener showOnLoadListener = new InterstitialShowListener(this);
    private AdListener reloadOnCloseListener = new AdCloseListener(this);
    private AdListener exitAdListener = new AdFlowListener(this);

    /**
     * Lazily creates the single instance and replaces its context on every call, so the latest
     * caller's context wins.
     */
    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        instance.context = context;
        return instance;
    }

    /**
     * Frees memory and kills the app process
     */
    final void exitApp() {
        // Memory is freed before the process is killed, because nothing after killProcess is
        // guaranteed to run.
        BaseActivity.freeMemory();

        Process.killProcess(Process.myPid());
        System.exit(1);
    }
    /**
     * @param flag should show ad or not
     */
    public void showInterstitial(boolean flag) {
        // Ads are only shown when showMoreAppsIfDue returns false.
        if (!showMoreAppsIfDue(true)) {
            if (getInstance(context).isEnabled()) {
                if (flag) {
                    AppConfig.fullScreenShown = false;
                    // When no ad is loaded, the request is turned into a reload and nothing is shown
                    // on this call.
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                        // The listener is attached only after show(), so it applies to this shown ad's
                        // later events.
                        interstitial.setAdListener(reloadOnCloseListener);
                        Logger.logInfo("--------Show Ads---------- ");
                    }
                    else {
                        reloadAd();
                    }
                }
            }
        }
    }

    public boolean isEnabled() {
        return AppConfig.adsEnabled;
    }

    /**
     * Initialize admob interstitial presence
     */

    public void initAds() {
        // Must run before any show or reload method, which all dereference interstitial and
        // adRequest.
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adRequest = new AdRequest.Builder().build();
    }

    public void showOnTrigger(boolean enabled) {
        if (getInstance(context).isEnabled()) {
            if (enabled) {
                AppConfig.fullScreenShown = false;
                // The counter is incremented before the loaded check, so a request that falls back
                // to loading still counts.
                showCount = showCount + 1;
                if (interstitial.isLoaded()) {
                    interstitial.show();
                    interstitial.setAdListener(reloadOnCloseListener);
                    Logger.logInfo("--------Show Ads---------- ");
                }
                else {
                    reloadAd();
                }
            }
        }
    }

    /**
     * Try to reload new ad only if app is set to show ads / not showing full screen at the moment
     */

    public void reloadAd() {
            // Loads only while ads are enabled and no full-screen ad is marked shown; the log
            // below runs either way.
            if (getInstance(context).isEnabled() &&
                    !AppConfig.fullScreenShown) {
                interstitial.loadAd(adRequest);
                Logger.logInfo("--------ReLoad Ads---------- ");
            }

            Logger.logInfo("-------- reloadFullScreenAds FLAG_DISPLAY_FULLSCREEN ---------- "+AppConfig.fullScreenShown);
    }

    /**
     * Counts a request and shows the more-apps dialog once the count passes the limit
     * @return true if the more-apps dialog was shown
     */
    public boolean showMoreAppsIfDue(boolean enabled) {

        // Returns false without counting when launch ads are off or the argument is false.
        if (!AppConfig.launchAdsEnabled || !enabled) {
            return false;
        }
        showCount = showCount + 1;
        // With showLimit 3, the fourth counted call shows the dialog and resets the count to 0.
        if (showCount > AppConfig.showLimit) {
            DialogHelper.showMoreApps(this.context, BaseActivity.otherApps);
            showCount = 0;
            return true;
        }
        return false;
    }

    /**
     * Start full screen AD task
     */
    public void showFullScreen() {
        if (getInstance(context).isEnabled()) {
            if (AppConfig.fullScreenEnabled) {
                AppConfig.fullScreenShown = false;
                showCount = showCount + 1;
                if (interstitial.isLoaded()) {
                    interstitial.show();
                    // The same listener is set on both branches, so later ad events go to it
                    // whether the ad was shown or had to load first.
                    interstitial.setAdListener(exitAdListener);
                } else {
                    interstitial.loadAd(adRequest);
                    interstitial.setAdListener(exitAdListener);
                }
            }
        }
    }

    /**
     * Shows the interstitial if it is loaded, otherwise starts loading it
     */

    public void showOrLoadAd() {
        // The block below runs only when showMoreAppsIfDue returns false. Because
        // showMoreAppsIfDue also increments showCount, one call can advance the count twice.
        if (!showMoreAppsIfDue(true)) {
            if (getInstance(this.context).isEnabled()) {
                AppConfig.fullScreenShown = false;
                showCount = showCount + 1;

                if (interstitial.isLoaded()) {
                    interstitial.show();
                    Logger.logInfo("--------Show Ads---------- ");
                }
                else {
                	interstitial.loadAd(adRequest);
                    interstitial.setAdListener(showOnLoadListener);
                }
            }
        }
    }
}
