/*
 * Confirm button of the editor's delete dialog. It calls deleteNote with the editor's noteId and
 * closes the editor without saving the edited text.
 */
package com.evnebex.quicknote.aty;

import android.content.DialogInterface;

class ModifyDeleteConfirmListener implements DialogInterface.OnClickListener{
	final AtyModifyNote activity;
	ModifyDeleteConfirmListener(AtyModifyNote atyModifyNote){
		activity=atyModifyNote;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.database.deleteNote(activity.noteId);
		activity.finish();
	}

}
