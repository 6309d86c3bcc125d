/*
 * Builds and shows the app's dialogs through static methods: titled alert boxes for messages and
 * confirmations, custom-layout info, edit, menu and list dialogs, and a loading overlay. Each kind
 * of custom dialog lives in one static slot field. A show method first calls the slot's dismiss
 * method if the slot is set, then builds a new Dialog with the shared background call and a
 * layout. It wires the views to caller-supplied callbacks or listener classes and shows the
 * dialog. The matching dismiss method closes the dialog and clears the slot. Alert-based confirm
 * methods share the confirmDialog slot and return early while it is showing.
 */
package com.alrozo.videotube.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.callbacks.AdActionCallback;
import com.alrozo.videotube.callbacks.AddListener;
import com.alrozo.videotube.callbacks.FlagCallback;
import com.alrozo.videotube.callbacks.ItemListener;
import com.alrozo.videotube.callbacks.StringCallback;
import com.alrozo.videotube.callbacks.StringFlagCallback;
import com.alrozo.videotube.gui.adapters.AppAdapter;
import com.alrozo.videotube.gui.adapters.ChannelAdapter;
import com.alrozo.videotube.gui.adapters.RegionAdapter;
import com.alrozo.videotube.gui.adapters.SongAdapter;
import com.alrozo.videotube.gui.adapters.SongIndexAdapter;
import com.alrozo.videotube.model.DownloadItem;
import com.alrozo.videotube.model.SearchResult;
import com.alrozo.videotube.model.Song;
import com.alrozo.videotube.model.SongDetails;
import com.alrozo.videotube.model.VideoDetails;
import com.alrozo.videotube.util.DialogUtils;
import com.alrozo.videotube.util.ImageLoader;
import com.alrozo.videotube.util.KeyboardUtils;
import com.alrozo.videotube.util.ListUtils;
import com.alrozo.videotube.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Holds no instance state: every field and method is static, so each slot is shared by every
 * screen that calls into it within the process.
 */
public final class DialogHelper {

	/**
	 * Shared by every alert-based confirm method and by showDeleteConfirm. The alert-based ones
	 * return early while it is showing, so a second confirm request is dropped, not queued. It is
	 * package-private, unlike the private and public slots beside it.
	 */
	static Dialog confirmDialog = null;
	private static Dialog pendingDialog = null;
	private static Dialog tempDialog = null;
	private static Dialog infoDialog = null;
	private static Dialog savedDialog = null;
	private static Dialog cachedDialog = null;
	/**
	 * Set only by showLoading and cleared by dismissLoading. It is public, so outside code can
	 * also read or replace it directly.
	 */
	public static Dialog loadingDialog = null;
	public static Dialog spareDialog = null;
	public static Dialog menuDialog = null;
	/**
	 * Holds the dialog from showSongList or from showSongYoutubeList, so opening either one closes
	 * the other if it is showing.
	 */
	public static Dialog songListDialog = null;
	/**
	 * Shared by the playlist name, number and rename dialogs, so opening any one of them closes
	 * whichever of the others is showing.
	 */
	public static Dialog playlistEditDialog = null;
	/**
	 * Shared by the four menu methods, so only one item menu is held at a time.
	 */
	public static Dialog itemMenuDialog = null;
	public static Dialog songIndexDialog = null;
	/**
	 * Shared by showSongInfo and showSongDetails.
	 */
	public static Dialog videoInfoDialog = null;
	/**
	 * Shared by showRegionDialog and showMoreApps.
	 */
	public static Dialog listDialog = null;
	public static Dialog extraDialog = null;

	/**
	 * dismiss loading
	 */
	public static void dismissLoading() {
		// Uses cancel() rather than dismiss(), so any cancel listener on the dialog also fires.
		// The reference is cleared even when the dialog was not showing. If cancel throws, the
		// exception is swallowed and the field keeps its old dialog.
		if (loadingDialog != null) {
			try {
				loadingDialog.cancel();
				loadingDialog = null;
			} catch (Exception e) {
			}
		}
	}

	/**
	 * show information of app
	 * 
	 * @param context
	 */
	public static void showInfo(Context context) {
		// A null context shows nothing instead of throwing.
		if (context == null) {
			return;
		}
		// Only one info box at a time: a call while one is showing does nothing, and a closed one
		// is rebuilt from scratch.
		if (infoDialog == null || !infoDialog.isShowing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(context.getString(R.string.ypualr2fwd9c3_949xcxrouyxe3o9_m9dz3cb419q));
			builder.setMessage(context.getText(R.string.tuk6nvkmtk7v0v8hbpnw24p_anzwz0ehsyaela1u1));
			// With a null listener the button only closes the alert, since AlertDialog dismisses
			// itself after a button click.
			builder.setPositiveButton(context.getString(R.string.hgvtqoj7avbksz793_8cbs53q0wgsi_3d_huxrzlu), null);
			infoDialog = builder.create();
			infoDialog.show();
		}
	}

	/**
	 * show message
	 * 
	 * @param context
	 * @param stringId
	 */
	public static void showMessage(Context context, int stringId) {
		// The context is used here before the String overload's null check, so callers must pass a
		// non-null context.
		showMessage(context, context.getString(stringId));
	}

	/**
	 * Routes the no_network string through showMessage(Context, int), so the same non-null context
	 * rule applies.
	 */
	public static void showNoNetworkDialog(Context context) {
		showMessage(context, R.string.no_network);
	}

	public static void showSongInfo(Context context, Song song) {
		// Any previous info or details dialog is closed first, since both methods share the
		// videoInfoDialog slot.
		if (videoInfoDialog != null) {
			dismissVideoInfo();
		}
		ImageLoader imageLoader = ImageLoader.getInstance(context);
		// initDefaultOptions() runs before any displayImage call on this loader.
		imageLoader.initDefaultOptions();
		// A plain Dialog with a custom layout. Every view below comes from findViewById, so each
		// id must exist in that layout or the later setText call hits a null reference.
		videoInfoDialog = new Dialog(context);
		DialogUtils.setDialogBackground(videoInfoDialog, Color.WHITE, 190);
		videoInfoDialog.setContentView(R.layout.wobvucnlobsnqv12_mufv_377ub04mnq_t35kv7qi);
		videoInfoDialog.setTitle(R.string.t4mltziausueq6pmfwgio26e4jdio377gtrjg2iy7);
		TextView nameTxt = (TextView) videoInfoDialog.findViewById(R.id.artistYoutubeTxt);
		TextView subscriberTxt = (TextView) videoInfoDialog.findViewById(R.id.numberSubscribeTxt);
		TextView videoCountTxt = (TextView) videoInfoDialog.findViewById(R.id.numberVideoTxt);
		TextView totalViewTxt = (TextView) videoInfoDialog.findViewById(R.id.totalViewTxt);
		TextView commentCountTxt = (TextView) videoInfoDialog.findViewById(R.id.totalCommentTxt);
		ImageView artLarge = (ImageView) videoInfoDialog.findViewById(R.id.albumArtLarge);
		nameTxt.setText(song.getName());
		 // Subscriber and view counts go through formatNumber and the comment count through
		 // formatCountShort, each with a localized suffix after a space. The video count comes
		 // whole from videoCountLabel, with no suffix appended.
		 subscriberTxt.setText(StringUtils.formatNumber(song.getSubscriberCount()) + " "
		 +context.getString(R.string.ewl4io1xc6nbuq_vluxpsrufktfcgtmq1ecppqr1t));
		 videoCountTxt.setText(StringUtils.videoCountLabel(song.getVideoCount()));
		 totalViewTxt.setText(StringUtils.formatNumber(song.getTotalViewCount()) + " "
		 + context.getString(R.string.suy2zzvdkma8iu6lzv7pmwsbbgi3jquvvmwn0ylly));
		 commentCountTxt.setText(StringUtils.formatCountShort(song.getCommentCount()) + " "
		 + context.getString(R.string.nqy54drdp0un_wpd44wwhv213wh9ak1i3sesi4ntr));
		// An empty album art falls back to the placeholder drawable. A null one throws here.
		if (imageLoader != null && !song.getAlbumArt().equals("")) {
			imageLoader.displayImage(song.getAlbumArt(), artLarge);
		} else {
			artLarge.setImageResource(R.drawable.se623trhc3v8c0u3w10hcqxq8wf5w5cypiuvkp3or);
		}
		// Copies the width into the height to square the art view. With an exact width of 300 px
		// the height becomes 300 px. If the layout width is MATCH_PARENT (-1) or WRAP_CONTENT
		// (-2), the height takes that same constant instead, so the view is square only when the
		// width is a fixed size.
		LayoutParams params = artLarge.getLayoutParams();
		params.height = params.width;
		artLarge.setLayoutParams(params);
		videoInfoDialog.show();
	}

	public static void showSongDetails(final Context context, SongDetails song) {
		// Closes any open info or details dialog first, because both methods use the
		// videoInfoDialog slot.
		if (videoInfoDialog != null) {
			dismissVideoInfo();
		}
		ImageLoader imageLoader = ImageLoader.getInstance(context);
		imageLoader.initDefaultOptions();
		videoInfoDialog = new Dialog(context);
		DialogUtils.setDialogBackground(videoInfoDialog, Color.WHITE, 190);
		videoInfoDialog.setContentView(R.layout.uuch1v5bjtrqzr8j44g4jhcecbr0zjg907om16o8t);
		videoInfoDialog.setTitle(R.string.t4mltziausueq6pmfwgio26e4jdio377gtrjg2iy7);
		TextView titleTxt = (TextView) videoInfoDialog.findViewById(R.id.nameSongTxt);
		TextView artistTxt = (TextView) videoInfoDialog.findViewById(R.id.artistSongTxt);
		TextView albumTxt = (TextView) videoInfoDialog.findViewById(R.id.albumSongTxt);
		TextView uriTxt = (TextView) videoInfoDialog.findViewById(R.id.uriSongTxt);
		ImageView artLarge = (ImageView) videoInfoDialog.findViewById(R.id.albumArtLarge);
		ImageView likeImage = (ImageView) videoInfoDialog.findViewById(R.id.likeImage);
		ImageView dislikeImage = (ImageView) videoInfoDialog.findViewById(R.id.dislikeImage);
		TextView pointTxt = (TextView) videoInfoDialog.findViewById(R.id.scoreFavorTxt);
		TextView dateAddTxt = (TextView) videoInfoDialog.findViewById(R.id.dateAddTxt);
		titleTxt.setText(song.getSongTitle());
		artistTxt.setText(song.getArtist());
		albumTxt.setText(song.getAlbum());
		uriTxt.setText(song.getUri());
		// The score line is the localized label, then a colon and a space, then the raw point
		// value; for 7 points it ends in ": 7".
		pointTxt.setText(context.getString(R.string.monojf8ekj5_4anyp1hvrn0e0asi61a3tbz1g6mrh) + ": " + song.getPoint());
		// The date text comes entirely from StringUtils.formatCompactDate applied to the song's
		// added date.
		dateAddTxt.setText(StringUtils.formatCompactDate(song.getDateAdded()));
		// An empty album art address shows the placeholder instead.
		if (imageLoader != null && !song.getAlbumArt().equals("")) {
			imageLoader.displayImage(song.getAlbumArt(), artLarge);
		} else {
			artLarge.setImageResource(R.drawable.se623trhc3v8c0u3w10hcqxq8wf5w5cypiuvkp3or);
		}
		// A like level of 1 selects the alternate like background and 2 the alternate dislike
		// background. Level 0 sets both to their plain state, and any other value leaves the layout
		// defaults.
		switch (song.getLevelLike()) {
		case 0:
			likeImage.setBackgroundResource(R.drawable.w892au261e_mmxethrzpl0khs9mrdkm8wm_oxppk5);
			dislikeImage.setBackgroundResource(R.drawable.y1_3chch2glmk9m12wawxrhysn9btc7wxqbv0xlnc);
			break;
		case 1:
			likeImage.setBackgroundResource(R.drawable.w3g9ehdab7ltfbiqtiuytneetd6yhl4avgx2pyjza);
			dislikeImage.setBackgroundResource(R.drawable.y1_3chch2glmk9m12wawxrhysn9btc7wxqbv0xlnc);
			break;
		case 2:
			likeImage.setBackgroundResource(R.drawable.w892au261e_mmxethrzpl0khs9mrdkm8wm_oxppk5);
			dislikeImage.setBackgroundResource(R.drawable.u0n2n9om23wk9vqnrcsex4df_19bvvikosma2bqfq);
			break;
		default:
			break;
		}
		// Both listeners receive the same song and both images, in swapped order: the image that
		// carries the listener comes first.
		likeImage.setOnClickListener(new BackgroundToggleOneListener(song, likeImage, dislikeImage, context));
		dislikeImage.setOnClickListener(new BackgroundToggleTwoListener(song, dislikeImage, likeImage, context));
		videoInfoDialog.show();
	}

	/**
	 * show dialog edit playlist name
	 * 
	 * @param context
	 * @param stringFlagCallback
	 *            : callback
	 * @param typeMusic
	 *            : Whether this is music or not
	 */
	public static void showPlaylistEdit(final Context context, final StringFlagCallback stringFlagCallback,
			final boolean typeMusic) {
		// Closes any open name, rename or number dialog, since all of them share the
		// playlistEditDialog slot.
		if (playlistEditDialog != null) {
			dismissPlaylistEdit();
		}
		playlistEditDialog = new Dialog(context);
		DialogUtils.setDialogBackground(playlistEditDialog, Color.WHITE, 190);
		playlistEditDialog.setContentView(R.layout.lpi14j119c6f65kw9j22ta5ym5553cjrpdvp4abje);
		playlistEditDialog.setTitle(R.string.spgif80iddqc_3en5i0b4irs07t26k8ru532bfi6_);
		final EditText editPlaylistTxt = (EditText) playlistEditDialog.findViewById(R.id.namePlaylistTxt);
		// Every text field in the three edit dialogs gets its own SoftInputFocusListener in the
		// same way.
		editPlaylistTxt.setOnFocusChangeListener(new SoftInputFocusListener());
		Button save = (Button) playlistEditDialog.findViewById(R.id.savePlaylistBtn);
		Button cancel = (Button) playlistEditDialog.findViewById(R.id.cancelPlaylistBtn);
		final RadioButton musicRadio = (RadioButton) playlistEditDialog.findViewById(R.id.musicRadio);
		final RadioButton videoRadio = (RadioButton) playlistEditDialog.findViewById(R.id.videoRadio);
		// Presets the radio pair from typeMusic: the music radio when it is true, otherwise the
		// video radio.
		if (typeMusic) {
			musicRadio.setChecked(true);
		} else {
			videoRadio.setChecked(true);
		}
		cancel.setOnClickListener(new DismissClickListener());
		// The save listener gets only the music radio, together with the text field, callback and
		// context. The video radio is not passed to it.
		save.setOnClickListener(new ValidatedSubmitListener(musicRadio, editPlaylistTxt, stringFlagCallback, context));
		playlistEditDialog.show();
		// Runs after show(), so the field already sits in a visible window when the keyboard is
		// requested.
		KeyboardUtils.showKeyboard(context, editPlaylistTxt);
	}

	/**
	 * Reuses the playlistEditDialog slot, so it replaces an open name or rename dialog. The field
	 * opens prefilled with the stored most-listen number.
	 */
	public static void showNumberDialog(Context context, final StringCallback stringCallback) {
		if (playlistEditDialog != null) {
			dismissPlaylistEdit();
		}
		playlistEditDialog = new Dialog(context);
		DialogUtils.setDialogBackground(playlistEditDialog, Color.WHITE, 190);
		playlistEditDialog.setContentView(R.layout.as878y_4qyk_y5rvb687k6md6v_v9kk3a57ik3jdt);
		playlistEditDialog.setTitle(R.string.cn3l8zzs_ovxarfxh9_dyizlidx2ohr_gu_dd51w6);
		EditText txtEditNumberMostListen = (EditText) playlistEditDialog.findViewById(R.id.numberMostListenTxt);
		Button save = (Button) playlistEditDialog.findViewById(R.id.saveNumberMostListenBtn);
		Button cancel = (Button) playlistEditDialog.findViewById(R.id.cancelNumberMostListenBtn);
		long number = PreferencesManager.getInstance(context).getNumberMostListen();
		// String.valueOf writes the stored long as plain digits; a stored 50 appears as "50".
		txtEditNumberMostListen.setText(String.valueOf(number));
		txtEditNumberMostListen.setOnFocusChangeListener(new SoftInputFocusListener());

		cancel.setOnClickListener(new DismissClickListener());
		// The save listener receives the EditText itself, along with the context and callback,
		// rather than the prefilled number.
		save.setOnClickListener(new ConfirmInputListener(txtEditNumberMostListen, context, stringCallback));
		playlistEditDialog.show();
		KeyboardUtils.showKeyboard(context, txtEditNumberMostListen);
	}

	/**
	 * show message
	 * 
	 * @param context
	 * @param message
	 *            : String message
	 */
	public static void showMessage(Context context, String message) {
		// No slot keeps these alerts. Repeated calls stack one message box per call, and nothing
		// in this class can dismiss them.
		if (context == null) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.ypualr2fwd9c3_949xcxrouyxe3o9_m9dz3cb419q));
		builder.setMessage(message);
		builder.setPositiveButton(context.getString(R.string.hgvtqoj7avbksz793_8cbs53q0wgsi_3d_huxrzlu), null);
		builder.create().show();
	}

	/**
	 * show context menu with subscribe, delete, properties and share options
	 * 
	 * @param context
	 * @param title
	 * @param type
	 * @param remoteCallback
	 */
	public static void showMenu(Context context, String title, int type, AdActionCallback remoteCallback) {
		// Closes any open item menu first, since all four menu methods share itemMenuDialog.
		if (itemMenuDialog != null) {
			dismissMenu();
		}
		// Menus are built with a dedicated dialog style, while the edit and song dialogs use the
		// one-argument constructor.
		itemMenuDialog = new Dialog(context, R.style.lwg04gykjiuldtzywdg6ri7v1l3dt__q1l7ikx357);
		DialogUtils.setDialogBackground(itemMenuDialog, Color.WHITE, 190);
		itemMenuDialog.setContentView(R.layout.i03y7tygrn86hv5muut31nv5tvq4ni7ryxtzvu50n);
		itemMenuDialog.setTitle(title);
		LinearLayout addToSubscribe = (LinearLayout) itemMenuDialog.findViewById(R.id.addToSubscribeLayout);
		LinearLayout deleteLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.deleteLayout);
		LinearLayout propertiesLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.propetiesLayout);
		LinearLayout shareLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.shareLayout);
		// Each of the four rows gets its own listener class, and every one of them wraps the same
		// remoteCallback.
		addToSubscribe.setOnClickListener(new ClickDismissCallbackListener(remoteCallback));
		deleteLayout.setOnClickListener(new ClickReloadCallbackListener(remoteCallback));
		propertiesLayout.setOnClickListener(new ClickShowCallbackListener(remoteCallback));
		shareLayout.setOnClickListener(new ClickHideCallbackListener(remoteCallback));
		// A type of 18 shows the delete row and hides subscribe; every other value does the
		// reverse. The properties and share rows keep their layout visibility.
		if (type == 18) {
			deleteLayout.setVisibility(View.VISIBLE);
			addToSubscribe.setVisibility(View.GONE);
		} else {
			deleteLayout.setVisibility(View.GONE);
			addToSubscribe.setVisibility(View.VISIBLE);
		}
		itemMenuDialog.show();
	}

	/**
	 * show context menu for playlists
	 * 
	 * @param context
	 * @param title
	 * @param typePlaylist
	 * @param playlistItemListener
	 */
	public static void showMenuPlaylist(Context context, String title, int typePlaylist,
			final ItemListener playlistItemListener) {
		if (itemMenuDialog != null) {
			dismissMenu();
		}
		// Same style and slot as the other menus. The layout here is also used by
		// showMenuPlaylistItem.
		itemMenuDialog = new Dialog(context, R.style.lwg04gykjiuldtzywdg6ri7v1l3dt__q1l7ikx357);
		DialogUtils.setDialogBackground(itemMenuDialog, Color.WHITE, 190);
		itemMenuDialog.setContentView(R.layout.b4duoiqe14l7st9v3x09ao2nox30k6_1v9qfshg88);
		itemMenuDialog.setTitle(title);
		TextView addText = (TextView) itemMenuDialog.findViewById(R.id.addToPlaylistTxt);
		LinearLayout addToPlaylistLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.addToPlaylistLayout);
		LinearLayout renamePlaylistLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.renamePlaylistLayout);
		LinearLayout playVideoLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.playVideoLayout);
		LinearLayout playAudioLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.playAudioLayout);
		LinearLayout deleteLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.deleteLayout);
		LinearLayout propertiesLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.propetiesLayout);
		LinearLayout resetScoreLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.resetScoreFovorLayout);
		// Seven rows each get a separate listener class, and all of them wrap the same
		// playlistItemListener.
		addToPlaylistLayout.setOnClickListener(new ClickExitListener(playlistItemListener));
		renamePlaylistLayout.setOnClickListener(new ClickRetryListener(playlistItemListener));
		playVideoLayout.setOnClickListener(new ClickReloadListener(playlistItemListener));
		playAudioLayout.setOnClickListener(new ClickPlayListener(playlistItemListener));
		deleteLayout.setOnClickListener(new ClickPauseListener(playlistItemListener));
		resetScoreLayout.setOnClickListener(new ClickStopListener(playlistItemListener));
		propertiesLayout.setOnClickListener(new ClickStartListener(playlistItemListener));
		// Type 0 shows properties and reset score and hides play audio. Type 2 shows rename and
		// swaps the add label. Type 6 does the same as type 2 and also hides play audio. Any other
		// value only sets the alternative add label. Rows not touched keep their layout default.
		switch (typePlaylist) {
		case 0:
			propertiesLayout.setVisibility(View.VISIBLE);
			playAudioLayout.setVisibility(View.GONE);
			resetScoreLayout.setVisibility(View.VISIBLE);
			break;
		case 2:
			renamePlaylistLayout.setVisibility(View.VISIBLE);
			addText.setText(context.getString(R.string.rzw737usoq35vlfuf51ba1647uwi4bpna7d0bn366));
			break;
		case 6:
			renamePlaylistLayout.setVisibility(View.VISIBLE);
			addText.setText(context.getString(R.string.rzw737usoq35vlfuf51ba1647uwi4bpna7d0bn366));
			playAudioLayout.setVisibility(View.GONE);
			break;
		default:
			addText.setText(context.getString(R.string.xlmo8mc0whedbykvftaere94dwerodclnp5_gdiwr));
			break;
		}
		// Applied after the switch, so the play video row is hidden for every type.
		playVideoLayout.setVisibility(View.GONE);
		itemMenuDialog.show();
	}

	/**
	 * show menu context for add song to playlist
	 * 
	 * @param context
	 * @param title
	 * @param typePlaylist
	 * @param addMusicListener
	 */
	public static void showMenuAdd(Context context, String title, int typePlaylist, final AddListener addMusicListener) {
		// Closes any open item menu first, since this menu shares the itemMenuDialog slot.
		if (itemMenuDialog != null) {
			dismissMenu();
		}
		itemMenuDialog = new Dialog(context, R.style.lwg04gykjiuldtzywdg6ri7v1l3dt__q1l7ikx357);
		DialogUtils.setDialogBackground(itemMenuDialog, Color.WHITE, 190);
		itemMenuDialog.setContentView(R.layout.kk0bbvm42iiif5cr9zo7it1ps883jyfjy1z5p7rit);
		itemMenuDialog.setTitle(title);
		TextView addText = (TextView) itemMenuDialog.findViewById(R.id.addToPlaylistTxt);
		LinearLayout addToPlaylistLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.addToPlaylistLayout);
		LinearLayout renamePlaylistLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.renamePlaylistLayout);
		LinearLayout favoriteLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.favoriteLayout);
		LinearLayout markReviewLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.markReviewLayout);
		LinearLayout deleteLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.deleteLayout);
		LinearLayout propertiesLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.propetiesLayout);
		LinearLayout shareLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.shareLayout);
		LinearLayout followingLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.followingLayout);
		// Seven listener classes wrap the same addMusicListener, one per row. The rename row gets
		// no listener in this method.
		addToPlaylistLayout.setOnClickListener(new ClickPrevListener(addMusicListener));
		favoriteLayout.setOnClickListener(new ClickNextListener(addMusicListener));
		markReviewLayout.setOnClickListener(new ClickBackListener(addMusicListener));
		followingLayout.setOnClickListener(new ClickShuffleListener(addMusicListener));
		deleteLayout.setOnClickListener(new ClickRepeatListener(addMusicListener));
		propertiesLayout.setOnClickListener(new ClickSearchListener(addMusicListener));
		shareLayout.setOnClickListener(new ClickSaveListener(addMusicListener));
		// Each case changes at most two rows. Type 6 hides mark review, 0 hides favorite, 2
		// relabels add and shows rename, 3 hides delete, 4 hides delete and properties, and 5 only
		// relabels add. Any other type leaves the layout as inflated.
		switch (typePlaylist) {
		case 6:
			markReviewLayout.setVisibility(View.GONE);
			break;
		case 0:
			favoriteLayout.setVisibility(View.GONE);
			break;
		case 2:
			addText.setText(context.getString(R.string.rzw737usoq35vlfuf51ba1647uwi4bpna7d0bn366));
			renamePlaylistLayout.setVisibility(View.VISIBLE);
			break;
		case 3:
			deleteLayout.setVisibility(View.GONE);
			break;
		case 4:
			deleteLayout.setVisibility(View.GONE);
			propertiesLayout.setVisibility(View.GONE);
			break;
		case 5:
			addText.setText(context.getString(R.string.rzw737usoq35vlfuf51ba1647uwi4bpna7d0bn366));
			break;
		default:
			break;
		}
		itemMenuDialog.show();
	}

	/**
	 * show dialog rename
	 * 
	 * @param context
	 * @param name
	 * @param stringCallback
	 */
	public static void showRenameDialog(Context context, String name, final StringCallback stringCallback) {
		// Shares the playlistEditDialog slot with the name and number dialogs, so it replaces
		// whichever of them is open.
		if (playlistEditDialog != null) {
			dismissPlaylistEdit();
		}
		playlistEditDialog = new Dialog(context);
		DialogUtils.setDialogBackground(playlistEditDialog, Color.WHITE, 190);
		playlistEditDialog.setContentView(R.layout.e353cr8r6sqak2ojfh77k1jjs89n62gvnj6hzdqyj);
		playlistEditDialog.setTitle(R.string.z_pvw6xmhpz4g6trz6w96ttn4j768je6m3ved3ogc);
		final EditText editPlaylistTxt = (EditText) playlistEditDialog.findViewById(R.id.namePlaylistTxt);
		Button save = (Button) playlistEditDialog.findViewById(R.id.savePlaylistBtn);
		Button cancel = (Button) playlistEditDialog.findViewById(R.id.cancelPlaylistBtn);
		// Prefilled with the current name. A null name leaves the field empty, since TextView
		// treats null text as empty.
		editPlaylistTxt.setText(name);
		editPlaylistTxt.setOnFocusChangeListener(new SoftInputFocusListener());
		cancel.setOnClickListener(new DismissClickListener());
		save.setOnClickListener(new TextSubmitListener(editPlaylistTxt, stringCallback, context));
		playlistEditDialog.show();
		KeyboardUtils.showKeyboard(context, editPlaylistTxt);
	}

	/**
	 * Show pop-up yes/no dialog
	 * 
	 * @param context
	 * @param title
	 *            : title of the dialog
	 * @param message
	 *            : message to be displayed to the user
	 * @param flagCallback
	 *            : callback called once user has picked an option
	 */
	public static void showConfirm(final Context context, final String title, final String message,
			final FlagCallback flagCallback) {
		// Dropped, not queued, when the context is null or any confirm-slot dialog is still
		// showing, including one opened by showDeleteConfirm.
		if (context == null || (confirmDialog != null && confirmDialog.isShowing())) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		// The negative button gets DismissDialogOkListener and the positive button gets
		// DialogNegativeListener. Only the positive button's listener receives flagCallback.
		builder.setNegativeButton(context.getString(R.string.xxqu6djlzeyvwt9pg0qlu7e60iceo2idukvry4dw7),
				new DismissDialogOkListener());
		builder.setPositiveButton(context.getString(R.string.f07imt9qgank6j08ofnzymypjbhc5amahe2qj1x51),
				new DialogNegativeListener(flagCallback));
		confirmDialog = builder.create();
		confirmDialog.show();
	}

	/**
	 * Show pop-up yes/no dialog
	 * 
	 * @param context
	 * @param title
	 *            : title of the dialog
	 * @param message
	 *            : message to be displayed to the user
	 * @param cancelable
	 * @param onClickListener
	 *            : listener of the positive button
	 */
	public static void showConfirm(final Context context, final String title, final String message, boolean cancelable,
			DialogInterface.OnClickListener onClickListener) {
		// Same guard as the callback overload. The caller's listener is attached to the positive
		// button only, and cancelable decides whether the back key can cancel the alert.
		if (context == null || (confirmDialog != null && confirmDialog.isShowing())) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(cancelable);
		builder.setNegativeButton(context.getString(R.string.xxqu6djlzeyvwt9pg0qlu7e60iceo2idukvry4dw7),
				new DismissDialogListener());
		builder.setPositiveButton(context.getString(R.string.f07imt9qgank6j08ofnzymypjbhc5amahe2qj1x51),
				onClickListener);
		confirmDialog = builder.create();
		confirmDialog.show();
	}

	/**
	 * Three-button variant. The caller names the positive and neutral buttons and supplies all
	 * three listeners, while the negative label comes from a string resource. It uses the same
	 * confirm-slot guard, and a null listener leaves that button only closing the alert.
	 */
	public static void showThreeButtonDialog(Context context, String title, String message, boolean cancelable,
			String posButtonTitle, String neuButtonTitle, DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener neutralListener, DialogInterface.OnClickListener negativeListener) {
		if (context == null || (confirmDialog != null && confirmDialog.isShowing())) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(cancelable);
		builder.setNegativeButton(context.getString(R.string.xxqu6djlzeyvwt9pg0qlu7e60iceo2idukvry4dw7), negativeListener);
		builder.setPositiveButton(posButtonTitle, positiveListener);
		builder.setNeutralButton(neuButtonTitle, neutralListener);
		confirmDialog = builder.create();
		confirmDialog.show();
	}

	/**
	 * show dialog with a list of regions
	 * 
	 * @param context
	 * @param title
	 * @param regionItems
	 * @param listener
	 */
	public static void showRegionDialog(Context context, String title, ArrayList<DownloadItem> regionItems,
			View.OnClickListener listener) {
		// Closes an open region or more-apps dialog first, since both share listDialog.
		if (listDialog != null) {
			dismissRegion();
		}
		listDialog = new Dialog(context);
		DialogUtils.setDialogBackground(listDialog, Color.WHITE, 190);
		listDialog.setContentView(R.layout.fprmdc7sx2uyx19yuvxav82fxhwhj_z4ibuz3dvmj);
		listDialog.setTitle(title);
		ListView songListView = (ListView) listDialog.findViewById(R.id.regionListView);
		songListView.setAdapter(new RegionAdapter(context, regionItems, listener));
		songListView.setFastScrollEnabled(true);
		listDialog.show();
	}

	/**
	 * show dialog with list of more apps
	 * 
	 * @param context
	 * @param appItems
	 */
	public static void showMoreApps(Context context, ArrayList<VideoDetails> appItems) {
		if (listDialog != null) {
			dismissRegion();
		}
		// Collections.shuffle reorders the caller's list in place, so the caller sees the new
		// order too. Seeding from System.nanoTime gives a different order on each call.
		long seed = System.nanoTime();
		Collections.shuffle(appItems, new Random(seed));
		// Uses its own style and, unlike the other custom dialogs here, skips setDialogBackground.
		listDialog = new Dialog(context, R.style.osmyk3hp4eok8hz8uj83mv_yl0rarefvr8d5cla5z);
		listDialog.setContentView(R.layout.p_6q_qf7dftrn7ebgevsi3qg19pzfv2_kn0wqarj_);
		listDialog.setTitle(R.string.hyvxlt92ln9a29g3wgricxr5p0qijsvfz0rj9v7_p);
		TextView txtNoApp = (TextView) listDialog.findViewById(R.id.noAppTxt);
		ListView appListView = (ListView) listDialog.findViewById(R.id.moreAppListView);
		// Set before the adapter and given the already shuffled list, so a clicked position
		// matches the row shown. It is attached even when the list is empty.
		appListView.setOnItemClickListener(new ItemOpenListener(appItems, context));
		// An empty list gets no adapter: the no-app text becomes visible and the list is hidden
		// instead.
		if (appItems.size() > 0) {
			appListView.setAdapter(new AppAdapter(context, appItems));
		} else {
			txtNoApp.setVisibility(View.VISIBLE);
			appListView.setVisibility(View.GONE);
		}
		listDialog.show();
	}

	/**
	 * show dialog with list of songs
	 * 
	 * @param context
	 * @param songArray
	 * @param itemClickListener
	 * @param clickListener
	 */
	public static void showSongList(Context context, ArrayList<Song> songArray,
			AdapterView.OnItemClickListener itemClickListener, View.OnClickListener clickListener) {
		// Closes any open song list first; both song list methods share songListDialog.
		if (songListDialog != null) {
			dismissSongList();
		}
		songListDialog = new Dialog(context);
		DialogUtils.setDialogBackground(songListDialog, Color.WHITE, 190);
		songListDialog.setContentView(R.layout.qjag9fadzj15ovp7jpaye9qyi53udmy0vdnmgfvq6);
		songListDialog.setTitle(R.string.x2cjib8f6l_dudwyt6v6uledg4sd12gljfcd1o6ih);
		ListView songView = (ListView) songListDialog.findViewById(R.id.songListView);
		TextView noResultTxt = (TextView) songListDialog.findViewById(R.id.noResultTxt);
		// With no songs, only the no-result text is made visible. The list keeps its layout
		// visibility and gets neither an adapter nor an item listener.
		if (songArray.size() == 0) {
			noResultTxt.setText(context.getString(R.string.i2igrs8xiqis23r7d45loq9oppk2_llowk1d78wpf));
			noResultTxt.setVisibility(View.VISIBLE);
		} else {
			songView.setAdapter(new ChannelAdapter(context, songArray, null, clickListener, 18));
			songView.setOnItemClickListener(itemClickListener);
			noResultTxt.setVisibility(View.GONE);
			songView.setVisibility(View.VISIBLE);
		}
		songListDialog.show();
	}

	/**
	 * show dialog with list of songs; only results of type 4 are listed
	 * 
	 * @param context
	 * @param songArray
	 * @param itemPlayClickListener
	 * @param itemDownloadClickListener
	 * @param itemClickListener
	 * @param moreClickListener
	 * @param youtubeDownloadListener
	 * @param playClickListener
	 * @param addPlaylistClickListener
	 * @param locked
	 */
	public static void showSongYoutubeList(Context context, ArrayList<SearchResult> songArray,
			AdapterView.OnItemClickListener itemPlayClickListener,
			AdapterView.OnItemClickListener itemDownloadClickListener, View.OnClickListener itemClickListener,
			View.OnClickListener moreClickListener, View.OnClickListener youtubeDownloadListener,
			View.OnClickListener playClickListener, View.OnClickListener addPlaylistClickListener, boolean locked) {
		// Closes any open song list first, for the same shared-slot reason as showSongList.
		if (songListDialog != null) {
			dismissSongList();
		}
		songListDialog = new Dialog(context);
		DialogUtils.setDialogBackground(songListDialog, Color.WHITE, 190);
		songListDialog.setContentView(R.layout.usfm5l6alqzaei7ujdqsgqpx42jempyovv670gpl8);
		songListDialog.setTitle(R.string.u3ebkfsewi4r3anprqc_ocbfnpbhxk71mtok5s6kd);
		LinearLayout playlistLayout = (LinearLayout) songListDialog.findViewById(R.id.addNewPlaylistLayout);
		playlistLayout.setOnClickListener(addPlaylistClickListener);
		ListView songListView = (ListView) songListDialog.findViewById(R.id.songYoutubeListView);
		// Copies only results whose type is 4 into a new list and leaves songArray unchanged. Five
		// results with two of type 4 give a two-row list.
		ArrayList<SearchResult> songs = new ArrayList<SearchResult>();
		for (SearchResult song : songArray) {
			if (song.getType() == 4) {
				songs.add(song);
			}
		}
		songListView.setAdapter(new SongAdapter(context, songs, null, moreClickListener, playClickListener, locked));
		// Row taps go to itemDownloadClickListener, while moreClickListener and playClickListener
		// are handed to the adapter.
		songListView.setOnItemClickListener(itemDownloadClickListener);
		// Runs after setAdapter, so the filtered rows are already attached when the list height is
		// measured.
		ListUtils.measureListViewHeight(songListView);
		songListDialog.show();
	}

	public static void showSongIndex(Context context, ArrayList<SearchResult> songArray,
			AdapterView.OnItemClickListener itemDownloadClickListener, StringFlagCallback indexStringFlagCallback,
			boolean locked) {
		// Closes any open index dialog first; songIndexDialog is used only by this method.
		if (songIndexDialog != null) {
			dismissSongIndex();
		}
		songIndexDialog = new Dialog(context);
		DialogUtils.setDialogBackground(songIndexDialog, Color.WHITE, 190);
		songIndexDialog.setContentView(R.layout.yp_gcl45uixud9drejbka5nr_5fp6pvqbxs1pq9nf);
		songIndexDialog.setTitle(R.string.w4lvc_eapny40acjghm_frpon2mabw_0qmqdc5qgu);
		LinearLayout addNewPlaylistLayout = (LinearLayout) songIndexDialog.findViewById(R.id.addNewPlaylistLayout);
		// The add-new row opens through ShowDialogListener, which is given the callback and the
		// locked flag. The list adapter receives the same locked flag.
		addNewPlaylistLayout.setOnClickListener(new ShowDialogListener(context, indexStringFlagCallback, locked));
		ListView songListView = (ListView) songIndexDialog.findViewById(R.id.songListView);
		songListView.setAdapter(new SongIndexAdapter(context, songArray, null, locked));
		songListView.setOnItemClickListener(itemDownloadClickListener);
		songListView.setFastScrollEnabled(true);
		songIndexDialog.show();
	}

	/**
	 * loading dialog
	 * 
	 * @param context
	 */
	public static void showLoading(Context context) {
		// An existing loading dialog is cancelled first, so at most one is held at a time.
		if (loadingDialog != null) {
			dismissLoading();
		}
		// With a null context nothing new is built.
		if (context != null) {
			loadingDialog = new Dialog(context);
			// Android requires window features to be requested before setContentView, so this call
			// must stay above the layout line.
			loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			loadingDialog.setContentView(R.layout.ur96l0biwj485yl0ac63e99u2a_sprbwoo35zvexu);
			// Alpha 0 here, where other dialogs pass 190, leaves the loading dialog's background
			// transparent.
			DialogUtils.setDialogBackground(loadingDialog, Color.WHITE, 0);
			// Not cancelable, so the back key cannot close it; dismissLoading is the way it is
			// removed.
			loadingDialog.setCancelable(false);
			loadingDialog.show();
		}
	}

	/**
	 * show options dialog menu for a playlist item
	 * 
	 * @param context
	 * @param title
	 * @param typePlaylist
	 * @param playlistItemListener
	 */
	public static void showMenuPlaylistItem(Context context, String title, int typePlaylist,
			final ItemListener playlistItemListener) {
		// Closes any open item menu first, as every menu method does with itemMenuDialog.
		if (itemMenuDialog != null) {
			dismissMenu();
		}
		itemMenuDialog = new Dialog(context, R.style.lwg04gykjiuldtzywdg6ri7v1l3dt__q1l7ikx357);
		DialogUtils.setDialogBackground(itemMenuDialog, Color.WHITE, 190);
		itemMenuDialog.setContentView(R.layout.b4duoiqe14l7st9v3x09ao2nox30k6_1v9qfshg88);
		itemMenuDialog.setTitle(title);
		TextView txtAddToPlaylist = (TextView) itemMenuDialog.findViewById(R.id.addToPlaylistTxt);
		LinearLayout addToPlaylistLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.addToPlaylistLayout);
		LinearLayout renamePlaylistLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.renamePlaylistLayout);
		LinearLayout playVideoLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.playVideoLayout);
		LinearLayout playAudioLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.playAudioLayout);
		LinearLayout deleteLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.deleteLayout);
		LinearLayout propertiesLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.propetiesLayout);
		LinearLayout resetScoreLayout = (LinearLayout) itemMenuDialog.findViewById(R.id.resetScoreFovorLayout);
		// Both play rows are hidden up front, before the switch, for every type.
		playVideoLayout.setVisibility(View.GONE);
		playAudioLayout.setVisibility(View.GONE);
		// Five listener classes, different from those in showMenuPlaylist, wrap the same
		// playlistItemListener, even though both methods inflate the same layout.
		addToPlaylistLayout.setOnClickListener(new ClickFinishListener(playlistItemListener));
		renamePlaylistLayout.setOnClickListener(new ClickSkipListener(playlistItemListener));
		deleteLayout.setOnClickListener(new ClickMuteListener(playlistItemListener));
		resetScoreLayout.setOnClickListener(new ClickLoopListener(playlistItemListener));
		propertiesLayout.setOnClickListener(new ClickResumeListener(playlistItemListener));
		// Type 0 shows properties and reset score. Types 2 and 6 both show rename and switch the
		// add label. Any other type only sets the alternative add label.
		switch (typePlaylist) {
		case 0:
			propertiesLayout.setVisibility(View.VISIBLE);
			resetScoreLayout.setVisibility(View.VISIBLE);
			break;
		case 2:
			renamePlaylistLayout.setVisibility(View.VISIBLE);
			txtAddToPlaylist.setText(context.getString(R.string.rzw737usoq35vlfuf51ba1647uwi4bpna7d0bn366));
			break;
		case 6:
			renamePlaylistLayout.setVisibility(View.VISIBLE);
			txtAddToPlaylist.setText(context.getString(R.string.rzw737usoq35vlfuf51ba1647uwi4bpna7d0bn366));
			break;
		default:
			txtAddToPlaylist.setText(context.getString(R.string.xlmo8mc0whedbykvftaere94dwerodclnp5_gdiwr));
			break;
		}
		itemMenuDialog.show();
	}

	/**
	 * show delete confirmation box
	 * 
	 * @param context
	 * @param title
	 * @param message
	 * @param flagCallback
	 */
	public static void showDeleteConfirm(final Context context, final String title, final String message,
			final FlagCallback flagCallback) {
		// Unlike the alert-based confirms, this replaces a showing confirm dialog instead of
		// returning, and it has no null-context check.
		if (confirmDialog != null) {
			dismissConfirm();
		}
		// A custom-layout dialog in the confirm slot. While it is showing, the alert-based confirm
		// methods return early.
		confirmDialog = new Dialog(context);
		DialogUtils.setDialogBackground(confirmDialog, Color.WHITE, 190);
		confirmDialog.setContentView(R.layout.ea_w207kn2et0mdo9i2hyx9i_zq43ybty4l3510i8);
		confirmDialog.setTitle(title);
		TextView messageTxt = (TextView) confirmDialog.findViewById(R.id.messageConfirmTxt);
		messageTxt.setText(message);

		final CheckBox deleteCheckBox = (CheckBox) confirmDialog.findViewById(R.id.deleteFileCheckBox);
		Button ok = (Button) confirmDialog.findViewById(R.id.confirmDeleteBtn);
		Button cancel = (Button) confirmDialog.findViewById(R.id.cancelDeleteBtn);
		cancel.setOnClickListener(new DismissAlertListener());
		// The ok listener receives the delete-file check box together with flagCallback.
		ok.setOnClickListener(new CheckToggleListener(flagCallback, deleteCheckBox));
		confirmDialog.show();
	}

	/**
	 * Show pop-up dialog; the negative button is only shown when cancelable
	 * 
	 * @param context
	 * @param title
	 *            : title of the dialog
	 * @param message
	 *            : message to be displayed to the user
	 * @param cancelable
	 * @param onClickListener
	 *            : listener of the positive button
	 */
	public static void showConfirmOptional(final Context context, final String title, final String message,
			final boolean cancelable, DialogInterface.OnClickListener onClickListener) {
		// Same guard as the other alert confirms: a null context or a showing confirm-slot dialog
		// means nothing is shown.
		if (context == null || (confirmDialog != null && confirmDialog.isShowing())) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(cancelable);
		// When not cancelable there is no negative button and the back key cannot cancel, so the
		// positive button is the only way to close the alert.
		if (cancelable) {
			builder.setNegativeButton(context.getString(R.string.ea6m55znvg_tabx2jv3w8tlmzhyuja549d3ris2e8),
					new DismissDialogListener());
		}
		builder.setPositiveButton(context.getString(R.string.l0u_1gf930f63qwipcma3s_g4if43qwa7rvkzxy64),
				onClickListener);
		confirmDialog = builder.create();
		confirmDialog.show();
	}

	/**
	 * dismiss song list dialog
	 */
	public static void dismissSongList() {
		// Closes the dialog and clears the slot only when it is showing. A dialog the user has
		// already closed keeps its reference until the next show call replaces it.
		if (songListDialog != null) {
			if (songListDialog.isShowing()) {
				songListDialog.dismiss();
				songListDialog = null;
			}
		}
	}

	/**
	 * dismiss edit playlist name dialog
	 */
	public static void dismissPlaylistEdit() {
		// Same pattern as dismissSongList: the slot is cleared only when the dialog was showing.
		if (playlistEditDialog != null) {
			if (playlistEditDialog.isShowing()) {
				playlistEditDialog.dismiss();
				playlistEditDialog = null;
			}
		}
	}

	/**
	 * show dialog with a positive button only
	 * 
	 * @param context
	 * @param title
	 * @param message
	 * @param cancelable
	 * @param onClickListener
	 */
	public static void showConfirmPositive(final Context context, final String title, final String message,
			boolean cancelable, DialogInterface.OnClickListener onClickListener) {
		// Single-button variant whose button label uses the same string as showMessage's button.
		// The caller's listener is attached to that button, and the same confirm-slot guard
		// applies.
		if (context == null || (confirmDialog != null && confirmDialog.isShowing())) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(cancelable);
		builder.setPositiveButton(context.getString(R.string.hgvtqoj7avbksz793_8cbs53q0wgsi_3d_huxrzlu),
				onClickListener);
		confirmDialog = builder.create();
		confirmDialog.show();
	}

	/**
	 * Closes and clears the song index slot only if its dialog is showing.
	 */
	public static void dismissSongIndex() {
		if (songIndexDialog != null) {
			if (songIndexDialog.isShowing()) {
				songIndexDialog.dismiss();
				songIndexDialog = null;
			}
		}
	}

	/**
	 * dismiss information dialog
	 */
	public static void dismissVideoInfo() {
		// Closes and clears the slot shared by the info and details dialogs, but only while one is
		// showing.
		if (videoInfoDialog != null) {
			if (videoInfoDialog.isShowing()) {
				videoInfoDialog.dismiss();
				videoInfoDialog = null;
			}
		}
	}

	/**
	 * dismiss list dialog
	 */
	public static void dismissRegion() {
		// Clears the list slot used by both showRegionDialog and showMoreApps, only while that
		// dialog is showing.
		if (listDialog != null) {
			if (listDialog.isShowing()) {
				listDialog.dismiss();
				listDialog = null;
			}
		}
	}

	/**
	 * dismiss menu
	 */
	public static void dismissMenu() {
		// Clears the slot shared by all four menu methods, only while a menu is showing.
		if (itemMenuDialog != null) {
			if (itemMenuDialog.isShowing()) {
				itemMenuDialog.dismiss();
				itemMenuDialog = null;
			}
		}
	}

	/**
	 * dismiss confirm dialog
	 */
	public static void dismissConfirm() {
		// Errors from dismiss are swallowed, and the slot is cleared only when dismiss returns
		// normally.
		if (confirmDialog != null) {
			if (confirmDialog.isShowing()) {
				try {
					confirmDialog.dismiss();
					confirmDialog = null;
				} catch (Exception e) {
				}
			}
		}
	}
}
