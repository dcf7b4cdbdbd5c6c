/*
 * Builds the only swipe action for each row of the main list: a 90 dp wide item with a solid
 * background colour and the delete icon. Because it is the single item added, it always arrives as
 * index 0 in DeleteMenuItemListener.
 */
package com.evnebex.quicknote.aty;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.evnebex.quicknote.R;

class MainMenuCreator implements SwipeMenuCreator{
	final AtyMain activity;
	MainMenuCreator(AtyMain atyMain){
		activity=atyMain;
	}
	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,0x3F,0x25)));
		// set item width
		deleteItem.setWidth(activity.dpToPx(90));
		// set a icon
		deleteItem.setIcon(R.drawable.ic_delete);
		// add to menu
		menu.addMenuItem(deleteItem);	
	}

}
