/*
 * Forwards each Facebook session status change to onSessionStateChanged of the fragment that
 * created it, passing the session, state and exception unchanged.
 */
package com.alrozo.videotube.chart;

import com.facebook.Session;
import com.facebook.SessionState;

class SessionCallback implements Session.StatusCallback {
    final BaseFragment fragment;

    SessionCallback(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception) {
        this.fragment.onSessionStateChanged(session, state, exception);
    }
}
