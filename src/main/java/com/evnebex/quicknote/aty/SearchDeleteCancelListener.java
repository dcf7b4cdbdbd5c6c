/*
 * Cancel button of the search screen's delete dialog. It does nothing, and the dialog closes with
 * the note untouched.
 */
package com.evnebex.quicknote.aty;

import android.content.DialogInterface;

class SearchDeleteCancelListener implements DialogInterface.OnClickListener{
	final SearchItemLongClickListener outer;
	SearchDeleteCancelListener(SearchItemLongClickListener searchItemLongClickListener){
		outer=searchItemLongClickListener;
	}
	@Override
	public void onClick(DialogInterface oDialog, int whichButton) {
	}

}
