/*
 * Binds a list of VideoDetails to rows that show a title, a description, short download and vote
 * counts, a rating image and an icon. For a new row, getView builds an AppItemView and an
 * AppViewHolder and stores the holder as the view's tag. When the list recycles a row, both are
 * reused through that tag, and every field is filled again from the item at that position. The
 * icon loads through the inherited imageLoader when one exists and the thumbnail URL is non-empty;
 * otherwise a bundled placeholder is shown.
 */
package com.alrozo.videotube.gui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.gui.BaseVideoAdapter;
import com.alrozo.videotube.model.VideoDetails;
import com.alrozo.videotube.util.StringUtils;

import java.util.List;

public class AppAdapter extends BaseVideoAdapter {

	private Context context;
	private List<VideoDetails> apps;

	/**
	 * The list is kept by reference, so later changes to it appear at the next bind.
	 */
	public AppAdapter(Context context, List<VideoDetails> apps) {
		super(context);
		this.context = context;
		this.apps = apps;
	}

	/**
	 * Replaces the list reference only; the setter does not itself request a redraw.
	 */
	public void setApps(List<VideoDetails> apps) {
		this.apps = apps;
	}

	@Override
	public int getCount() {
		// A null list and an empty list both yield zero rows.
		return (apps != null && !apps.isEmpty()) ? apps.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Assumes a non-null list and a position below getCount().
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		AppViewHolder holder;
		AppItemView appItem;

		// A null view means there is no row to recycle, so the children are looked up once here
		// and cached in the holder kept as the tag.
		if (view == null) {
			appItem = new AppItemView(context);
			holder = new AppViewHolder();
			holder.iconImage = (ImageView) appItem.findViewById(R.id.iconAppImage);
			holder.appName = (TextView) appItem.findViewById(R.id.nameApp);
			holder.appDescription = (TextView) appItem.findViewById(R.id.desApp);
			holder.downloadCount = (TextView) appItem.findViewById(R.id.numberDownload);
			holder.voteCount = (TextView) appItem.findViewById(R.id.numberVote);
			holder.rateImage = (ImageView) appItem.findViewById(R.id.rateApp);
			appItem.setTag(holder);
		} else {
			// A recycled view must be an AppItemView built by this adapter, since its tag is cast
			// back to AppViewHolder.
			appItem = (AppItemView) view;
			holder = (AppViewHolder) appItem.getTag();
		}

		VideoDetails app = apps.get(position);
		holder.appName.setText(app.getTitle());
		holder.appDescription.setText(app.getDescription());
		holder.downloadCount.setText(StringUtils.formatCountShort(app.getDownloadCount()));
		holder.voteCount.setText(StringUtils.formatCountShort(app.getRateCount()));
		
		// rate
		int rate = (int) app.getRating();
		int rateDrawable = R.drawable.ko2a_kmf2od7_sgaqgbuwt3xn5r9v4jzztiktykrx;
		switch (rate) {
		case 0:
			rateDrawable = R.drawable.hivk7u8mq652x_3a5nfqytftf3xr33z5fs50_jrp8;
			break;
		case 1:
			rateDrawable = R.drawable.nfwzi0hm0dvu8e_zu0o477eo3kp3be96upg9fk7sf;
			break;
		case 2:
			rateDrawable = R.drawable.zgvn99h5a0ndx99dc27o4aeshz15wab3dqtyek800;
			break;
		case 3:
			rateDrawable = R.drawable.d4ex690myql7diz2isz1nbrqzdz6gs616yl13xbic;
			break;
		case 4:
			rateDrawable = R.drawable.we8_t8opo2jl8_fp2b9vbxrkll22fepjwnirhoino;
			break;
		}
		
		holder.rateImage.setImageResource(rateDrawable);

		// getThumbnailUrl() must not be null, because equalsIgnoreCase is called on it; an empty
		// URL shows the placeholder.
		if (imageLoader != null && !app.getThumbnailUrl().equalsIgnoreCase("")) {
			imageLoader.displayImage(app.getThumbnailUrl(), holder.iconImage);
		} else {
			holder.iconImage.setImageResource(R.drawable.hp55va5p6421hi2nvjb8ogn7afl_jw4lce_34tsnj);
		}

		// Written on every bind, since a recycled view would otherwise keep the position of the
		// row it last showed.
		appItem.setPosition(position);
		return appItem;
	}
}
