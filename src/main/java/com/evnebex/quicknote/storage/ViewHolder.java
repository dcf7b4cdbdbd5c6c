package com.evnebex.quicknote.storage;

import android.widget.TextView;

//caches the row views of NoteAdapter
class ViewHolder {
	/**
	 * Holds the owning adapter, though the row views never read it.
	 */
	final NoteAdapter adapter;
	ViewHolder(NoteAdapter adapter){
		this.adapter = adapter;
	}
	TextView titleView;
	TextView timeView;
}
