/*
 * Binds a list of Note objects to list rows that show each note's title and time. getView inflates
 * a row only when no recycled view is passed in. It caches the row's two text views in a
 * ViewHolder set as the row's tag, so reused rows skip the lookups.
 */
package com.evnebex.quicknote.storage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnebex.quicknote.R;
import com.evnebex.quicknote.model.Note;

import java.util.ArrayList;

public class NoteAdapter extends BaseAdapter {
	LayoutInflater inflater = null;
	/**
	 * Every element must be a Note, since getView casts each one.
	 */
	ArrayList notes;
	
	public NoteAdapter(LayoutInflater inflater, ArrayList notes) {
		super();
		
		this.inflater = inflater;
		this.notes = notes;
	}

	@Override
	public int getCount() {
		return notes.size();
	}

	@Override
	public Object getItem(int position) {
		return notes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder(this);
			
			convertView = inflater.inflate(R.layout.adapter, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_tv1);
			holder.timeView = (TextView) convertView.findViewById(R.id.item_tv2);
			
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.titleView.setText(((Note)notes.get(position)).getTitle());
		holder.timeView.setText(((Note)notes.get(position)).getTime());
		
		return convertView;
	}

}
