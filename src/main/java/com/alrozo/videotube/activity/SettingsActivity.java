/*
 * Settings screen built from clickable rows. onCreate sets the layout, initViews looks up the rows
 * and registers this activity as their single click listener, and initContent fills in the version
 * label and the stored most-listened count. onClick then dispatches by view id to a confirm,
 * region or number dialog, the system sound effect panel or the sleep timer, logging an analytics
 * event each time. onResume reloads both region labels from PreferencesManager, so they match the
 * stored values whenever the screen comes back to the foreground.
 */
package com.alrozo.videotube.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.alrozo.videotube.R;
import com.alrozo.videotube.callbacks.StringCallback;
import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.PreferencesManager;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.gui.SleepTimerDialog;
import com.alrozo.videotube.model.DownloadItem;

public class SettingsActivity extends BaseActivity implements
		View.OnClickListener {

	private LinearLayout regionLayout, soundEffectLayout, setTimeSleepLayout,
			regionYoutubeLayout;
	private LinearLayout resetScoreLayout, cleanSearchLayout, numberMostListenLayout;

	private TextView versionText, timeSleepText;
	/**
	 * Package-visible rather than private, so other classes in this package can reach these
	 * labels.
	 */
	TextView regionText, regionYoutubeText;

	TextView numberMostListenText;

	/**
	 * Holds the last sleep timer dialog so the next open can dismiss it first; null until the
	 * timer is first opened.
	 */
	private SleepTimerDialog sleepDialog = null;

	
	/**
	 * These listener objects are created at field initialization, before onCreate, and each is
	 * given this activity.
	 */
	StringCallback numberMostListenCallback = new SettingsTextCallback(
			this);
	View.OnClickListener noOpClickListener = new SettingsPlaceholderClickListener(
			this);

	private DialogInterface.OnClickListener resetScoreDialogListener = new SettingsClearDialogListener(this);

	private DialogInterface.OnClickListener cleanSearchDialogListener = new SettingsCountDialogListener(this);

	private View.OnClickListener regionDialogClickListener = new SettingsOptionClickListener(this);

	private View.OnClickListener regionYoutubeDialogClickListener = new SettingsOptionSecondClickListener(this);

	private void showNumberMostListenDialog() {
		DialogHelper.showNumberDialog(activity, numberMostListenCallback);
	}

	private void showSleepTimerDialog() {
		// Any earlier dialog is dismissed before a fresh one is built, so two sleep timers are
		// never shown together.
		if (sleepDialog != null) {
			sleepDialog.dismiss();
		}
		sleepDialog = new SleepTimerDialog(activity);
		sleepDialog.show();
	}

	private void showResetScoreDialog() {
		// Confirming runs resetScoreDialogListener; the dialog itself is created and held by
		// DialogHelper.
		DialogHelper.showConfirm(
				activity,
				getString(R.string.ndt4yweovwnoudvrc38lnc0s3i_bei_xolxjk2w40),
				getString(R.string.s1wji1bvajnyy7_xysckroprzp_3yu4v7_bfl_32w),
				true, resetScoreDialogListener);
	}

	private void showCleanSearchDialog() {
		DialogHelper.showConfirm(
				activity,
				getString(R.string.bokob38puukcodkspyu35umxt5dzg7iftpi4vayqg),
				getString(R.string.oh7wq1_cd2qt7rldtb3kgbkpllnw294jawnhg3pw0),
				true, cleanSearchDialogListener);
	}

	private void showRegionDialog() {
		// Writes the inherited regions field, so it holds the list from whichever region dialog
		// was opened last.
		regions = buildRegionList();
		// marks this row's own region, not the YouTube one buildRegionList marks
		for (DownloadItem item : regions)
			item.setSelected(item.getCode().equals(settings.getRegion().getCode()));
		DialogHelper
				.showRegionDialog(activity,
						getString(R.string.yo67pyf28dxsb0dbzq9ct59vominq8csd_celv3qq),
						regions, regionDialogClickListener);
	}
	
	private void showRegionYoutubeDialog() {
		// The selection flags are left exactly as buildRegionList set them.
		regions = buildRegionList();
		DialogHelper
				.showRegionDialog(activity,
						getString(R.string.tycejmm8aigqqe1wwoi0z6rokvm8mmhnw253edxht),
						regions, regionYoutubeDialogClickListener);
	}

	private void openSoundEffectPanel() {
		Intent intent = new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL);
		// resolveActivity returns null when no installed app handles the effect panel intent; that
		// case and a start that throws both end in the same short toast.
		if (getPackageManager().resolveActivity(intent, 0) != null) {
			try {
				startActivityForResult(intent, 13);
			} catch (Exception ex) {
				ToastHelper
						.showShortToastResource(
								activity,
								R.string.yeizxhqfjsxilu9l8b_8ga2a9i8vf_pa5ih63i77e);
			}
		} else {
			ToastHelper
					.showShortToastResource(
							activity,
							R.string.yeizxhqfjsxilu9l8b_8ga2a9i8vf_pa5ih63i77e);
		}
	}

	/**
	 * Looks up all views and attaches listeners; this must run before initContent, which
	 * writes to versionText and numberMostListenText.
	 */
	private void initViews() {
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(
				getString(R.string.d2y3f65og0wqe597fvpop28lwx44garnn0yfg7ycg));

		// text
		versionText = (TextView) findViewById(R.id.versionTxt);
		timeSleepText = (TextView) findViewById(R.id.valueTimeSleepTxt);
		regionText = (TextView) findViewById(R.id.nameRegionTxt);
		regionLayout = (LinearLayout) findViewById(R.id.regionLayout);
		regionLayout.setOnClickListener(this);
		
		regionYoutubeText = (TextView) findViewById(R.id.nameRegionYoutubeTxt);
		regionYoutubeLayout = (LinearLayout) findViewById(R.id.regionYoutubeLayout);
		regionYoutubeLayout.setOnClickListener(this);

		// button
		soundEffectLayout = (LinearLayout) findViewById(R.id.soundEffectLayout);
		soundEffectLayout.setOnClickListener(this);
		setTimeSleepLayout = (LinearLayout) findViewById(R.id.setTimeSleepLayout);
		setTimeSleepLayout.setOnClickListener(this);
		resetScoreLayout = (LinearLayout) findViewById(R.id.resetScoreFavorAllSongLayout);
		resetScoreLayout.setOnClickListener(this);
		cleanSearchLayout = (LinearLayout) findViewById(R.id.cleanKeySearchLayout);
		cleanSearchLayout.setOnClickListener(this);
		numberMostListenLayout = (LinearLayout) findViewById(R.id.numberMostListenLayout);
		numberMostListenLayout.setOnClickListener(this);

		numberMostListenText = (TextView) findViewById(R.id.valueNumberMostListenTxt);

	}

	/**
	 * Runs once from onCreate; unlike the region labels, the version label and the most-listened
	 * count are not refreshed in onResume.
	 */
	private void initContent() {
		// Assigned before any PreferencesManager call below, since each of them receives this
		// field.
		activity = this;
		// Shown as the version if the package lookup throws.
		String version = "1.0";
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
			// ignore
		}
		// Appends to the text the label already has from the layout, so that text acts as a prefix
		// for the version.
		versionText.setText(versionText.getText() + version);

		// A stored count of 0 is treated as unset and replaced with
		// AppConfig.defaultNumberMostListen before it is displayed.
		if (PreferencesManager.getInstance(activity).getNumberMostListen() == 0) {
			PreferencesManager.getInstance(activity).setNumberMostListen(
					AppConfig.defaultNumberMostListen);
		}

		numberMostListenText.setText(String.valueOf(PreferencesManager.getInstance(
				activity).getNumberMostListen()));

	}

	@Override
	public void onClick(View v) {
		// An id with no matching case does nothing and logs no event.
		switch (v.getId()) {
		case R.id.regionLayout:
			showRegionDialog();
			// Both region rows log the same event label, so analytics cannot tell the two apart.
			AnalyticsTracker.trackEvent("Settings Screen", "select region action", "");
			break;
		case R.id.regionYoutubeLayout:
			showRegionYoutubeDialog();
			AnalyticsTracker.trackEvent("Settings Screen", "select region action", "");
			break;
		case R.id.soundEffectLayout:
			openSoundEffectPanel();
			AnalyticsTracker.trackEvent("Settings Screen", "sound effect action",
					"");
			break;
		case R.id.resetScoreFavorAllSongLayout:
			showResetScoreDialog();
			AnalyticsTracker.trackEvent("Settings Screen", "reset score action",
					"");
			break;
		case R.id.cleanKeySearchLayout:
			showCleanSearchDialog();
			AnalyticsTracker.trackEvent("Settings Screen", "clean search action",
					"");
			break;
		case R.id.numberMostListenLayout:
			showNumberMostListenDialog();
			AnalyticsTracker.trackEvent("Settings Screen",
					"set number most listen action", "");
			break;
		case R.id.setTimeSleepLayout:
			showSleepTimerDialog();
			AnalyticsTracker.trackEvent("Settings Screen", "set sleep time action",
					"");
			break;
		}
	}

	/**
	 * The activity field is assigned inside initContent, so AnalyticsTracker.getInstance has
	 * to come after that call.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v1f8zscabmkvg6dak041_l1esumi7yi4rduk2q39o);
		initViews();
		initContent();
		AnalyticsTracker.getInstance(activity);
		AnalyticsTracker.trackScreen("Settings Screen");
	}

	@Override
	public boolean onOptionsItemSelected(
			MenuItem item) {
		switch (item.getItemId()) {

		case android.R.id.home:
			finish();
			// Returns false after finishing, so the up press is not reported as handled.
			return false;

		default:
			return super.onOptionsItemSelected(item);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each region row reads its own stored region.
		regionText.setText(PreferencesManager.getInstance(activity).getRegion()
				.getName());
		regionYoutubeText.setText(PreferencesManager.getInstance(activity).getYoutubeRegion()
				.getName());
	}

}
