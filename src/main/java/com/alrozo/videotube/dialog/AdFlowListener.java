package com.alrozo.videotube.dialog;

import com.google.android.gms.ads.AdListener;

/**
 * Exit ad: shows it once loaded, and exits the app when it is closed or fails to load.
 */
class AdFlowListener extends AdListener {
    final AdManager manager;

    AdFlowListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded() {
        manager.interstitial.show();
    }

    @Override
    public void onAdClosed() {
        manager.exitApp();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failed load also exits, so leaving the app never waits for an ad that will not come.
        manager.exitApp();
    }
}
