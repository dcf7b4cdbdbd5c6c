/*
 * Cancel button of the main list's delete dialog. It does nothing, and the dialog closes with the
 * note left in place.
 */
package com.evnebex.quicknote.aty;

import android.content.DialogInterface;

class MainDeleteCancelListener implements DialogInterface.OnClickListener{
	final MainItemLongClickListener outer;
	MainDeleteCancelListener(MainItemLongClickListener mainItemListener){
		outer=mainItemListener;
	}
	@Override
	public void onClick(DialogInterface oDialog, int whichButton) {

	}

}
