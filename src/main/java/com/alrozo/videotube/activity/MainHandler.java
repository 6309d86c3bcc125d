/*
 * Routes messages posted to the main activity's handler. Code 3 passes arg1 to the activity as a
 * navigation item index, and code 4 only reads the str1 entry of its data bundle. Any other code
 * goes to the default Handler.
 */
package com.alrozo.videotube.activity;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                activity.onNavigationItemClick(msg.arg1);
                return;
            case 4:
                msg.getData().getString("str1");
                return;
            default:
                super.handleMessage(msg);
                return;
        }
    }
}
