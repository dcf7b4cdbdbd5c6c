/*
 * Runs when the main list's delete dialog is confirmed. It moves the note at the remembered
 * position to the recycle bin, reloads the remaining notes in create_time order into a new
 * adapter, and restores the scroll position saved by MainScrollListener. It reaches AtyMain
 * through the long-click listener that created it.
 */
package com.evnebex.quicknote.aty;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;

import com.evnebex.quicknote.storage.NoteAdapter;
import com.evnebex.quicknote.model.Note;

class MainDeleteConfirmListener implements DialogInterface.OnClickListener{
	final MainItemLongClickListener outer;
	final int position;
	MainDeleteConfirmListener(MainItemLongClickListener mainItemListener,int position){
		outer=mainItemListener;
		this.position=position;
	}
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public void onClick(DialogInterface oDialog, int whichButton) {
		outer.activity.database.moveToRecycleBin(((Note)outer.activity.notes.get(position)).getId());
		outer.activity.notes = outer.activity.database.queryCreatedNotes(
				"select * from mynote where folder != 'recycleBin' order by create_time desc");
		outer.activity.adapter = new NoteAdapter(outer.activity.inflater, outer.activity.notes);
		outer.activity.listView.setAdapter(outer.activity.adapter);
		outer.activity.listView.setSelectionFromTop(outer.activity.firstVisible,outer.activity.topOffset);
	}

}
