/*
 * Cancel button of the editor's delete dialog. It does nothing, so the note and the edits stay as
 * they were.
 */
package com.evnebex.quicknote.aty;

import android.content.DialogInterface;

class ModifyDeleteCancelListener implements DialogInterface.OnClickListener{
	final AtyModifyNote activity;
	ModifyDeleteCancelListener(AtyModifyNote atyModifyNote){
		activity=atyModifyNote;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
