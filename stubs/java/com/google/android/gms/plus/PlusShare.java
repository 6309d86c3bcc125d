// Stand-in for Google Play Services' Google+ share: builds a plain ACTION_SEND intent.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class PlusShare {

    public static class Builder {
        private final Intent intent = new Intent(Intent.ACTION_SEND);
        private CharSequence text = "";
        private Uri url;

        public Builder(Activity activity) {
        }

        public Builder setType(String type) {
            intent.setType(type);
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setContentUrl(Uri url) {
            this.url = url;
            return this;
        }

        /** EXTRA_TEXT holds the text followed by the URL. */
        public Intent getIntent() {
            return intent.putExtra(Intent.EXTRA_TEXT, url == null ? text.toString() : text + url.toString());
        }
    }
}
