/*
 * Opens AtyModifyNote for the tapped search result and passes its note id in the "ids" extra.
 * AtySearch stays open, so its onRestart reruns the search when the editor closes.
 */
package com.evnebex.quicknote.aty;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evnebex.quicknote.model.Note;

class SearchItemClickListener implements AdapterView.OnItemClickListener{
	final AtySearch activity;
	SearchItemClickListener(AtySearch atySearch){
		activity=atySearch;
	}
	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		Intent intentForModify = new Intent(activity.getApplicationContext(),
				AtyModifyNote.class);
		intentForModify.putExtra("ids",((Note)activity.notes.get(position)).getId());
		activity.startActivity(intentForModify);
	}

}
