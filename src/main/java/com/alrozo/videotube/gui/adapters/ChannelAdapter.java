/*
 * Binds a list of Song items to channel rows that show a thumbnail, a name, optional subscriber,
 * view and video counts, and a "more" control. Each row is a MoreItemView whose children are
 * cached in a CompactRowHolder stored as its tag, so recycled rows skip the lookups. thumbListener
 * is passed to the row view and moreListener to the more control, both only when the row is
 * created. Later binds change only text, visibility and tags. Because rows are recycled, every
 * bind sets each count block's visibility again, in both the shown and the hidden case.
 */
package com.alrozo.videotube.gui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.gui.BaseVideoAdapter;
import com.alrozo.videotube.model.Song;
import com.alrozo.videotube.util.DialogUtils;
import com.alrozo.videotube.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists channels with a thumbnail, counts and a "more" button. A listType of -1 hides that button.
 */
public class ChannelAdapter extends BaseVideoAdapter {

	private Context context;
	private List<Song> channels;
	private View.OnClickListener thumbListener;
	private View.OnClickListener moreListener;
	private int selectedIndex = -1;
	private int listType;

	/**
	 * listType both switches the more control on or off and forms the first field of its tag.
	 */
	public ChannelAdapter(Context context, List<Song> channels, View.OnClickListener thumbListener, View.OnClickListener moreListener, int listType) {
		super(context);
		this.context = context;
		this.channels = channels;
		this.thumbListener = thumbListener;
		this.moreListener = moreListener;
		this.listType = listType;
	}

	/**
	 * Replaces the list reference only; the setter does not itself request a redraw.
	 */
	public void setChannels(ArrayList<Song> channels) {
		this.channels = channels;
	}

	@Override
	public int getCount() {
		// A null list and an empty list both yield zero rows.
		return (channels != null && !channels.isEmpty()) ? channels.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Assumes a non-null list and a position below getCount().
		return channels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CompactRowHolder holder;
		MoreItemView channelItem;

		if (view == null) {
			channelItem = new MoreItemView(context, thumbListener);
			holder = new CompactRowHolder();

			holder.thumbnail = (ImageView) channelItem.findViewById(R.id.thumbnailImg);
			holder.nameText = (TextView) channelItem.findViewById(R.id.artistNameTxt);
			holder.subscriberCountText = (TextView) channelItem.findViewById(R.id.numberSubscribeTxt);
			holder.videoCountText = (TextView) channelItem.findViewById(R.id.numberVideoTxt);
			holder.viewCountText = (TextView) channelItem.findViewById(R.id.numViewYoutubeTxt);
			holder.orderText = (TextView) channelItem.findViewById(R.id.orderTopSongTxt);
			holder.moreLayout = (RelativeLayout) channelItem.findViewById(R.id.moreFunctionLayout);
			// Attached only at creation, so a recycled row keeps this listener and rows are told
			// apart by the tag written on each bind.
			holder.moreLayout.setOnClickListener(moreListener);

			holder.viewCountLayout = (LinearLayout) channelItem.findViewById(R.id.numberViewLayout);
			holder.videoCountLayout = (LinearLayout) channelItem.findViewById(R.id.numberVideoLayout);
			holder.subscriberCountLayout = (LinearLayout) channelItem.findViewById(R.id.subscribeLayout);

			channelItem.setTag(holder);
		} else {
			channelItem = (MoreItemView) view;
			holder = (CompactRowHolder) channelItem.getTag();
		}

		DialogUtils.setTypeface(holder.nameText, getTitleTypeface());

		Song channel = channels.get(position);

		if (imageLoader != null) {
			imageLoader.displayImage(channel.getAlbumArt(), holder.thumbnail);
		}
		holder.nameText.setText(channel.getName());

		// A count of zero or less hides its whole block, label included; a positive count is
		// shortened through formatCountShort.
		if (channel.getSubscriberCount() > 0) {
			holder.subscriberCountText.setText(StringUtils.formatCountShort(channel.getSubscriberCount()));
			holder.subscriberCountLayout.setVisibility(View.VISIBLE);
		} else {
			holder.subscriberCountLayout.setVisibility(View.GONE);
		}

		// The view count follows the same rule: its block is shown only for a positive count.
		if (channel.getViewCount() > 0) {
			holder.viewCountText.setText(StringUtils.formatCountShort(channel.getViewCount()));
			holder.viewCountLayout.setVisibility(View.VISIBLE);
		} else {
			holder.viewCountLayout.setVisibility(View.GONE);
		}

		if (channel.getVideoCount() > 0) {
			holder.videoCountText.setText(StringUtils.formatCountShort(channel.getVideoCount()));
			holder.videoCountLayout.setVisibility(View.VISIBLE);
		} else {
			holder.videoCountText.setText("N/A");
			holder.videoCountLayout.setVisibility(View.GONE);
		}

		// The order label is hidden on every bind in this adapter.
		holder.orderText.setVisibility(View.GONE);

		if (listType == -1) {
			holder.moreLayout.setVisibility(View.GONE);
		} else {
			holder.moreLayout.setVisibility(View.VISIBLE);
		}
		// The tag holds "listType,position", for example "3,7", for the shared more listener to
		// split.
		holder.moreLayout.setTag(listType + "," + position);

		// Refreshed on every bind so that the stored position follows the channel now shown.
		channelItem.setPosition(position);
		return channelItem;
	}

}
