/*
 * Opens AtyModifyNote for the tapped row and passes its note id in the "ids" extra. AtyMain is not
 * finished, so its onRestart reloads the list when the editor closes.
 */
package com.evnebex.quicknote.aty;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evnebex.quicknote.model.Note;

class MainItemClickListener implements AdapterView.OnItemClickListener{
	final AtyMain activity;
	MainItemClickListener(AtyMain atyMain){
		activity=atyMain;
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
