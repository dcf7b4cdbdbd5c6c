/*
 * Keeps AtySearch's firstVisible and topOffset current for onRestart and the delete listener to
 * pass to setSelectionFromTop.
 */
package com.evnebex.quicknote.aty;

import android.view.View;
import android.widget.AbsListView;

class SearchScrollListener implements AbsListView.OnScrollListener{
	final AtySearch activity;
	SearchScrollListener(AtySearch atySearch){
		activity=atySearch;
	}
	@Override
	public void onScroll(AbsListView listView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView listView, int scrollState) {
		// firstVisible changes only when scrolling stops.
		if(scrollState==SCROLL_STATE_IDLE){
			activity.firstVisible = activity.resultList.getFirstVisiblePosition();
		}
		if(activity.notes!=null){
			View firstVisibleItemView = activity.resultList.getChildAt(0);
			// Pixel top of the first visible row, negative when it is partly scrolled off, or 0
			// with no rows.
			activity.topOffset =  (null == firstVisibleItemView) ? 0 : firstVisibleItemView.getTop();
		}
	}

}
