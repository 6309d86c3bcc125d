package com.alrozo.videotube.dialog;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the interstitial as soon as it has loaded.
 */
class InterstitialShowListener extends AdListener {
    final AdManager manager;

    InterstitialShowListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded() {
        // Every load that uses this listener shows the ad at once, wherever the load was started.
        manager.interstitial.show();
    }
}
