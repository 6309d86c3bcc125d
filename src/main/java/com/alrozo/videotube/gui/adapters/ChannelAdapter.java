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
 * Lists channels with a thumbnail, counts and a "more" button. A groupId of -1 hides that button.
 */
public class ChannelAdapter extends BaseVideoAdapter {

	private Context context;
	private List<Song> channels;
	private View.OnClickListener thumbListener;
	private View.OnClickListener moreListener;
	private int selectedIndex = -1;
	private int groupId;

	public ChannelAdapter(Context context, List<Song> channels, View.OnClickListener thumbListener, View.OnClickListener moreListener, int groupId) {
		super(context);
		this.context = context;
		this.channels = channels;
		this.thumbListener = thumbListener;
		this.moreListener = moreListener;
		this.groupId = groupId;
	}

	/**
	 * Only replaces the list; the caller must notify the adapter afterwards.
	 */
	public void setChannels(ArrayList<Song> channels) {
		this.channels = channels;
	}

	@Override
	public int getCount() {
		return (channels != null && !channels.isEmpty()) ? channels.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return channels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CompactRowHolder holder;
		MoreItemView moreItem;

		if (view == null) {
			moreItem = new MoreItemView(context, thumbListener);
			holder = new CompactRowHolder();

			holder.thumbnail = (ImageView) moreItem.findViewById(R.id.thumbnailImg);
			holder.authorText = (TextView) moreItem.findViewById(R.id.artistNameTxt);
			holder.viewCountText = (TextView) moreItem.findViewById(R.id.numberSubscribeTxt);
			holder.ratingText = (TextView) moreItem.findViewById(R.id.numberVideoTxt);
			holder.durationText = (TextView) moreItem.findViewById(R.id.numViewYoutubeTxt);
			holder.titleText = (TextView) moreItem.findViewById(R.id.orderTopSongTxt);
			holder.moreLayout = (RelativeLayout) moreItem.findViewById(R.id.moreFunctionLayout);
			holder.moreLayout.setOnClickListener(moreListener);

			holder.durationLayout = (LinearLayout) moreItem.findViewById(R.id.numberViewLayout);
			holder.rateLayout = (LinearLayout) moreItem.findViewById(R.id.numberVideoLayout);
			holder.viewCountLayout = (LinearLayout) moreItem.findViewById(R.id.subscribeLayout);

			moreItem.setTag(holder);
		} else {
			moreItem = (MoreItemView) view;
			holder = (CompactRowHolder) moreItem.getTag();
		}

		DialogUtils.setTypeface(holder.authorText, getTitleTypeface());

		Song video = channels.get(position);

		// The image loads with no empty check, unlike the other adapters.
		if (imageLoader != null) {
			String imgUrl = video.getAlbumArt();
			imageLoader.displayImage(imgUrl, holder.thumbnail);
		}
		holder.authorText.setText(video.getName());

		if (video.getSubscriberCount() > 0) {
			holder.viewCountText.setText(StringUtils.formatCountShort(video.getSubscriberCount()));
			holder.viewCountLayout.setVisibility(View.VISIBLE);
		} else {
			holder.viewCountLayout.setVisibility(View.GONE);
		}

		if (video.getViewCount() > 0) {
			holder.durationText.setText(StringUtils.formatCountShort(video.getViewCount()));
			holder.durationLayout.setVisibility(View.VISIBLE);
		} else {
			holder.durationLayout.setVisibility(View.GONE);
		}

		if (video.getVideoCount() > 0) {
			holder.ratingText.setText(StringUtils.formatCountShort(video.getVideoCount()));
			holder.rateLayout.setVisibility(View.VISIBLE);
		} else {
			// The "N/A" text is set but its layout is hidden in the same branch.
			holder.ratingText.setText("N/A");
			holder.rateLayout.setVisibility(View.GONE);
		}

		holder.titleText.setVisibility(View.GONE);

		if (groupId == -1) {
			holder.moreLayout.setVisibility(View.GONE);
		} else {
			holder.moreLayout.setVisibility(View.VISIBLE);
		}
		// The tag holds "groupId,position", for example "3,7", for the shared more listener to
		// split.
		holder.moreLayout.setTag(groupId + "," + position);

		moreItem.setPosition(position);
		return moreItem;
	}

}
