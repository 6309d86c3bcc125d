/*
 * Stores an activity and a fragment transaction for the EmptyCallback interface but declares no
 * methods of its own; the transaction is never read here.
 */
package com.alrozo.videotube.activity;

import android.support.v4.app.FragmentTransaction;

import com.alrozo.videotube.callbacks.EmptyCallback;

class FragmentTransactionCallback implements EmptyCallback {
    final MainActivity activity;
    private final FragmentTransaction transaction;

    FragmentTransactionCallback(MainActivity activity, FragmentTransaction transaction) {
        this.activity = activity;
        this.transaction = transaction;
    }

    
}
