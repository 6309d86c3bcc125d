package com.alrozo.videotube.dialog;

import com.google.android.gms.ads.AdListener;

/**
 * Loads the next interstitial once the shown one is closed.
 */
class AdCloseListener extends AdListener {
    final AdManager manager;

    AdCloseListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClosed() {
        // Loading again on close keeps an interstitial ready for the next show.
        manager.reloadAd();
    }
}
