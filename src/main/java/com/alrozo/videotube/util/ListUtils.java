package com.alrozo.videotube.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListUtils {
	public static int widthSpec = 0;
	public static int heightSpec = 0;
	public static int itemCount = 0;
	
	/**
	 * Sets the list view's height to the summed height of all its items and dividers.
	 */
	public static void measureListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter != null) {
			int totalHeight = 0;
			// Rows wrap at the list's width once it is laid out; before that no width is known.
			int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), listView.getWidth() > 0
					? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
			
			for (int i = 0; i < adapter.getCount(); i++) {
				// Passing a null convertView builds a fresh row for every item.
				View listItem = adapter.getView(i, null, listView);
				// An unspecified height lets each row report its full natural height.
				listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
				totalHeight += listItem.getMeasuredHeight();
			}
			
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			// n rows have n-1 dividers, so 3 rows of 50 px with a 2 px divider give 154.
			params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
			listView.setLayoutParams(params);
			listView.requestLayout();
		}
	}
}
