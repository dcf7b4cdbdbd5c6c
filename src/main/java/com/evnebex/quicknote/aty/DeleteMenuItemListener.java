/*
 * Handles taps on the main list's swipe menu. Index 0 is the only item MainMenuCreator adds. It
 * moves the note at the swiped row into the recycle bin, reloads the list in create_time order
 * with a new adapter, and scrolls back to the position saved by MainScrollListener.
 */
package com.evnebex.quicknote.aty;

import android.annotation.TargetApi;
import android.os.Build;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.evnebex.quicknote.storage.NoteAdapter;
import com.evnebex.quicknote.model.Note;

class DeleteMenuItemListener implements SwipeMenuListView.OnMenuItemClickListener {
	final AtyMain activity;
	DeleteMenuItemListener(AtyMain atyMain){
		activity=atyMain;
	}
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu,
			int index) {
		switch(index) {
		case 0:
			activity.database.moveToRecycleBin(((Note)activity.notes.get(position)).getId());
			activity.notes = activity.database.queryCreatedNotes(
					"select * from mynote where folder != 'recycleBin' order by create_time desc");
			activity.adapter = new NoteAdapter(activity.inflater, activity.notes);
			activity.listView.setAdapter(activity.adapter);
			activity.listView.setSelectionFromTop(activity.firstVisible,activity.topOffset);
			break;
		}
		return false;
	}

}
