/*
 * Shows a list of other apps. onCreateView inflates the layout and wires the click listener, then
 * onViewCreated builds an AppAdapter and loads the shared BaseActivity.otherApps list into it.
 * MoreAppsItemClickListener looks up the apps field by tapped position, so that field must stay in
 * the same order as the adapter's contents.
 */
package com.alrozo.videotube.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.alrozo.videotube.R;
import com.alrozo.videotube.activity.BaseActivity;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.gui.adapters.AppAdapter;
import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.model.VideoDetails;

import java.util.ArrayList;

/**
 * Lists app entries that come from BaseActivity.otherApps and switches to an empty-state text when
 * there are none.
 */
public class MoreAppsFragment extends BaseFragment implements View.OnClickListener {

    private ListView appList;
    private TextView emptyText;
    /**
     * Starts as an empty local list; refreshApps replaces it with the BaseActivity.otherApps
     * object itself, so both names then refer to one list.
     */
    ArrayList<VideoDetails> apps = new ArrayList<VideoDetails>();

    private AppAdapter adapter = null;

    private AdapterView.OnItemClickListener appClickListener = new MoreAppsItemClickListener(this);
    private TaskCallbacks loadCallback = new MoreAppsLoadCallback(this);

    public void onClick(View view) {

    }

    /**
     * appList must already be assigned by onCreateView or setAdapter fails on null; calling this
     * from onViewCreated guarantees that order.
     */
    private void setupAdapter() {
        adapter = new AppAdapter(activity, apps);

        appList.setAdapter(adapter);
        refreshApps();
    }

    /**
     * A size of zero hides the list and shows the empty text; any positive size does the reverse.
     */
    private void updateEmptyState() {
        if (apps.size() > 0) {
            appList.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        } else {
            appList.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter is given the new list before notifyDataSetChanged, and the empty state is
     * checked last, against the list that was just loaded.
     */
    private void refreshApps() {
        apps = BaseActivity.otherApps;
        adapter.setApps(apps);
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        layoutInflater = inflater;
        rootContainer = container;

        View rootView = inflater.inflate(
                R.layout.p_6q_qf7dftrn7ebgevsi3qg19pzfv2_kn0wqarj_, container,
                false);

        emptyText = (TextView) rootView.findViewById(R.id.noAppTxt);

        appList = (ListView) rootView.findViewById(R.id.moreAppListView);
        appList.setOnItemClickListener(appClickListener);

        AnalyticsTracker.getInstance(activity);
        AnalyticsTracker.trackScreen("Other Apps Screen");

        return rootView;
    }

    /**
     * The home (up) button closes the hosting activity and returns false; every other item id
     * falls through to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                activity.finish();
                return false;
            default:

        }
        return super.onOptionsItemSelected(item);
    }

    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAdapter();
    }

}
