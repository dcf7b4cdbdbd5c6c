/*
 * Saves the main list's scroll position into AtyMain so that later reloads can restore it with
 * setSelectionFromTop.
 */
package com.evnebex.quicknote.aty;

import android.view.View;
import android.widget.AbsListView;

class MainScrollListener implements AbsListView.OnScrollListener{
	final AtyMain activity;
	MainScrollListener(AtyMain atyMain){
		activity=atyMain;
	}
	@Override
	public void onScroll(AbsListView listView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView listView, int scrollState) {
		// firstVisible is updated only once scrolling stops.
		if(scrollState==SCROLL_STATE_IDLE){
			activity.firstVisible = activity.listView.getFirstVisiblePosition();
		}
		if(activity.notes!=null){
			View firstVisibleItemView = activity.listView.getChildAt(0);
			// Pixel top of the first visible row, negative when that row is partly scrolled off,
			// or 0 when the list has no rows.
			activity.topOffset =  (null == firstVisibleItemView) ? 0 : firstVisibleItemView.getTop();
		}
	}

}
