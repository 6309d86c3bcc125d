package com.alrozo.videotube.gui.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * A ListView that asks its LoadMoreListener for the next page once the last row shows, with a
 * progress footer until onLoadMoreComplete is called. It asks once per end: again only when rows
 * were added since, so a list whose source has no more pages stops asking.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {
	private LoadMoreListener loadMoreListener;
	private OnScrollListener scrollListener;
	private ProgressBar footer;
	private boolean loading;
	/**
	 * -1 matches no real row count, so the first end of the list always asks. Afterwards it holds
	 * the count at the last request; an equal count means no rows arrived since.
	 */
	private int askedAtCount = -1;

	public LoadMoreListView(Context context) {
		super(context);
		init(context);
	}

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		footer = new ProgressBar(context);
		footer.setVisibility(GONE);
		// The footer is added before any setAdapter call, which older platform versions require.
		// false keeps it from being selectable.
		addFooterView(footer, null, false);
		// Registered through super so this view stays the list's scroll listener; the override
		// below only stores a client listener.
		super.setOnScrollListener(this);
	}

	public void setOnLoadMoreListener(LoadMoreListener listener) {
		loadMoreListener = listener;
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		// Does not replace this view as the list's listener; the client gets its calls forwarded
		// from onScroll and onScrollStateChanged.
		scrollListener = listener;
	}

	/**
	 * totalItemCount > 1 skips an empty list, where the footer is the only row.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		// The footer counts as a row, so the last data row shows when the footer does.
		if (loadMoreListener != null && !loading && visibleItemCount > 0 && totalItemCount > 1
				&& firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != askedAtCount) {
			// Recorded before loadMore, so a listener that completes at once without adding rows
			// is not asked again for the same count.
			askedAtCount = totalItemCount;
			loading = true;
			footer.setVisibility(VISIBLE);
			loadMoreListener.loadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	/**
	 * Must be called after each loadMore, also when it fails or adds nothing. Until then no
	 * further request is made.
	 */
	public void onLoadMoreComplete() {
		loading = false;
		footer.setVisibility(GONE);
	}
}
