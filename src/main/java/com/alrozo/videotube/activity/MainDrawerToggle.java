/*
 * Drawer toggle that adds work only to the open event: opening sets the title from the activity's
 * drawerTitle, runs the base handler, then refreshes the drawer. Closing just defers to the base
 * class.
 */
package com.alrozo.videotube.activity;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class MainDrawerToggle extends ActionBarDrawerToggle {
    final MainActivity activity;

    MainDrawerToggle(MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(hostActivity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
    }

    @Override
    public void onDrawerOpened(View view) {
        // drawerTitle is turned into a string with toString, so it must be non-null whenever the
        // drawer opens.
        this.activity.updateTitle(this.activity.drawerTitle.toString());
        super.onDrawerOpened(view);
        this.activity.updateDrawer();
    }
}
