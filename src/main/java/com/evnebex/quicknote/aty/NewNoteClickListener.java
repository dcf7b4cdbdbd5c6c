/*
 * Opens AtyNewNote from the new-note button and finishes the main screen, which is why AtyNewNote
 * starts AtyMain again when it closes.
 */
package com.evnebex.quicknote.aty;

import android.content.Intent;
import android.view.View;

class NewNoteClickListener implements View.OnClickListener{
	final AtyMain activity;
	NewNoteClickListener(AtyMain atyMain){
		activity=atyMain;
	}
	@Override
	public void onClick(View v) {
		Intent intentToNewNote = new Intent(activity.getApplicationContext(),
				AtyNewNote.class);
		activity.startActivity(intentToNewNote);
		activity.finish();
	}

}
