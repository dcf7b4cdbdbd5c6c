/*
 * Swipe listener for the main list whose two callbacks are empty, so swiping triggers no extra
 * action.
 */
package com.evnebex.quicknote.aty;

import com.baoyz.swipemenulistview.SwipeMenuListView;

class SwipeStateListener implements SwipeMenuListView.OnSwipeListener{
	final AtyMain activity;
	SwipeStateListener(AtyMain atyMain){
		activity=atyMain;
	}
	@Override
	public void onSwipeStart(int position) {
		
	}

	@Override
	public void onSwipeEnd(int position) {
		
	}

}
