/*
 * Runs when the search screen's delete dialog is confirmed. It moves the note at the remembered
 * position to the recycle bin and reruns the search for the current box text. It then sets a new
 * adapter and restores the position saved by SearchScrollListener. The reload uses create_time
 * order whatever sortMode holds.
 */
package com.evnebex.quicknote.aty;

import android.content.DialogInterface;

import com.evnebex.quicknote.storage.NoteAdapter;
import com.evnebex.quicknote.model.Note;

class SearchDeleteConfirmListener implements DialogInterface.OnClickListener{
	final SearchItemLongClickListener outer;
	final int position;
	SearchDeleteConfirmListener(SearchItemLongClickListener searchItemLongClickListener,int position){
		outer=searchItemLongClickListener;
		this.position=position;
	}
	@Override
	public void onClick(DialogInterface oDialog, int whichButton) {
		outer.activity.database.moveToRecycleBin(((Note)outer.activity.notes.get(position)).getId());
		outer.activity.notes = outer.activity.database.queryCreatedNotes(
				"select * from mynote where content like '%"+outer.activity.searchEdit.getText().toString().replace("'", "''")+"%' and folder != 'recycleBin' order by create_time desc");
		outer.activity.adapter = new NoteAdapter(outer.activity.inflater, outer.activity.notes);
		outer.activity.resultList.setAdapter(outer.activity.adapter);
		outer.activity.resultList.setSelectionFromTop(outer.activity.firstVisible,outer.activity.topOffset);
	}

}
