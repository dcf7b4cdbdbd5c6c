/*
 * Reruns the search after every change to the search box and rebuilds the adapter. It finds notes
 * whose content contains the text and that are outside the recycle bin, in create_time order.
 */
package com.evnebex.quicknote.aty;

import android.text.Editable;
import android.text.TextWatcher;

import com.evnebex.quicknote.storage.NoteAdapter;

class SearchTextWatcher implements TextWatcher{
	final AtySearch activity;
	SearchTextWatcher(AtySearch atySearch){
		activity=atySearch;
	}
	@Override
	public void afterTextChanged(Editable s) {
		if(!activity.searchEdit.getText().toString().equals("")){
			activity.notes = activity.database.queryCreatedNotes(
					"select * from mynote where content like '%"+activity.searchEdit.getText().toString().replace("'", "''")+"%' and folder != 'recycleBin' order by create_time desc");
		}
		else{
			// An empty box clears the current results instead of querying, because the pattern %%
			// would match every note.
			activity.notes.clear();
		}
		activity.adapter = new NoteAdapter(activity.inflater, activity.notes);
		activity.resultList.setAdapter(activity.adapter);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		
	}

}
