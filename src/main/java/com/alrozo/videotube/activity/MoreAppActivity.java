/*
 * Screen that lists other apps in a ListView. onCreate sets the layout, looks up views, builds an
 * AppAdapter over an empty list and calls fetchOtherApps. When the base class calls the
 * filterOtherApps override, the filtered otherApps list replaces apps and the adapter redraws. The
 * up button closes the screen.
 */
package com.alrozo.videotube.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.alrozo.videotube.R;
import com.alrozo.videotube.gui.adapters.AppAdapter;
import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.model.VideoDetails;

import java.util.ArrayList;

public class MoreAppActivity extends BaseActivity implements
		View.OnClickListener {

	
	private ListView moreAppListView;
	

	
	/**
	 * Starts empty and is replaced as a whole by otherApps in filterOtherApps, not appended to.
	 */
	ArrayList<VideoDetails> apps = new ArrayList<VideoDetails>();

	private AppAdapter adapter = null;

	/**
	 * Field initializers run before onCreate, so these listener objects already exist when
	 * initViews attaches them.
	 */
	private AdapterView.OnItemClickListener appClickListener = new MoreAppItemClickListener(this);

	private TextView noAppText;

	private TaskCallbacks taskListener = new MoreAppScanCallback(this);
	
	
	/**
	 * Views have to be looked up before initContent runs, because it attaches the adapter to
	 * the list view.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_6q_qf7dftrn7ebgevsi3qg19pzfv2_kn0wqarj_);
		initViews();
		initContent();
		
	}

	private void initViews() {
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		// text
		
		noAppText = (TextView) findViewById(R.id.noAppTxt);
		
		//listView
		
		
		moreAppListView = (ListView) findViewById(R.id.moreAppListView);
		// The click listener is set before any adapter exists; initContent attaches the adapter
		// afterward.
		moreAppListView.setOnItemClickListener(appClickListener);
	}
	
	private void initContent() {
		
		// Set the list adapter for the ListView
		getSupportActionBar().setTitle(getString(R.string.h1h5yno7wmy52qhjha7ynnp9lljplgt2l3sw5uhsy));
		// Sets the inherited activity field before it is passed to the AppAdapter.
		activity = this;
		adapter = new AppAdapter(activity, apps);
		moreAppListView.setAdapter(adapter);

		fetchOtherApps();

	}

	/**
	 * The fetched list is filtered last, so it is shown from here.
	 */
	@Override
	protected void filterOtherApps() {
		super.filterOtherApps();
		// apps now refers to the same list object as otherApps, and the adapter is pointed at it
		// before the redraw.
		apps = otherApps;
		adapter.setApps(apps);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		
		case android.R.id.home:
			finish();
			// Returns false after finishing, so the up press is not reported as handled.
			return false;
		default:
			return super.onOptionsItemSelected(item);
		}

	}

	/**
	 * Takes no action.
	 */
	@Override
	public void onClick(View v) {

	}
	
	
}
