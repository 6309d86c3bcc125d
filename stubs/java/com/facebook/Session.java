// Stand-in for the Facebook SDK 3 (no network, never signs in): the session and its status callback.
package com.facebook;

public class Session {

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }
}
