/*
 * Stand-in for the swipe-menu list library com.baoyz.swipemenulistview, which no registry here
 * serves: builds the menu that SwipeMenuListView gives each row.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
