/*
 * Task callback whose background step loads the owning AdManager's interstitial with its stored
 * request; initAds must have run first.
 */
package com.alrozo.videotube.dialog;

import com.alrozo.videotube.http.TaskCallbacks;

class ReloadAdListener implements TaskCallbacks {
    final AdManager manager;

    ReloadAdListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onBackground() {
        manager.interstitial.loadAd(manager.adRequest);
    }

    @Override
    public void onFinish() {
    }
}
