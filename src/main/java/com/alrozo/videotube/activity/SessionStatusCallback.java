/*
 * Passes every Facebook session state change, with its session, state and any exception, straight
 * to the base activity's handler.
 */
package com.alrozo.videotube.activity;

import com.facebook.Session;
import com.facebook.SessionState;

class SessionStatusCallback implements Session.StatusCallback {
    final BaseActivity activity;

    SessionStatusCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Session session, SessionState sessionState, Exception e) {
        activity.handleSessionState(session, sessionState, e);
    }
}
