// Stand-in for the Facebook SDK 3 (no network, opens nothing): the share dialog, its builder and callbacks.
package com.facebook.widget;

import android.app.Activity;
import android.os.Bundle;

public class FacebookDialog {
    /** The link the last present() shared, for tests. */
    public static String lastLink;
    private final String link;

    FacebookDialog(String link) {
        this.link = link;
    }

    public PendingCall present() {
        lastLink = link;
        return new PendingCall();
    }

    public interface Callback {
        void onComplete(PendingCall pendingCall, Bundle data);
        void onError(PendingCall pendingCall, Exception error, Bundle data);
    }

    public static class PendingCall {
    }

    public static class ShareDialogBuilder {
        private String link;

        public ShareDialogBuilder(Activity activity) {
        }

        public ShareDialogBuilder setLink(String link) {
            this.link = link;
            return this;
        }

        public FacebookDialog build() {
            return new FacebookDialog(link);
        }
    }
}
