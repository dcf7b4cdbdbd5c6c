/*
 * Reads and writes notes in the mynote table through NoteDbHelper. Each method opens the database,
 * runs one statement or query, then closes it, so the shared db field holds a live connection only
 * during a call. The two list queries run caller-supplied SQL. They differ only in whether a
 * note's time comes from its creation or its modification column.
 */
package com.evnebex.quicknote.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evnebex.quicknote.model.Note;

import java.util.ArrayList;

public class NoteDao {
	Context context = null;
	NoteDbHelper helper = null;
	SQLiteDatabase db = null;
	
	public NoteDao(Context context) {
		super();
		this.context = context;
		helper = new NoteDbHelper(this.context);
	}
	
	public Note getNote(int id){
		Note note = null;
		String content;
		int markable;
		db = helper.getWritableDatabase();
		// Only content and markable are read from the row.
		Cursor cursor = db.rawQuery("select content,markable from mynote where ids="+id, null);
		cursor.moveToFirst();
		content = cursor.getString(cursor.getColumnIndex("content"));
		markable = cursor.getInt(cursor.getColumnIndex("markable"));
		note = new Note(content,markable);
		cursor.close();
		db.close();
		return note;
	}
	
	/**
	 * The query must select the ids, title, create_time and markable columns, and each row becomes
	 * a Note whose time is its creation time.
	 */
	public ArrayList queryCreatedNotes(String sql){
		ArrayList notes = new ArrayList();
		
		db = helper.getWritableDatabase();
		
		Cursor cursor = db.rawQuery(sql, null);
		cursor.moveToFirst();
		
		while(!cursor.isAfterLast()){
			int ids = cursor.getInt(cursor.getColumnIndex("ids"));
			String title = cursor.getString(cursor.getColumnIndex("title"));
			String create_time = cursor.getString(cursor.getColumnIndex("create_time"));
			int markable = cursor.getInt(cursor.getColumnIndex("markable"));
			Note note = new Note(ids, title, create_time, markable);
			notes.add(note);
			cursor.moveToNext();
		}
		cursor.close();
		
		db.close();
		
		return notes;
	}
	
	public void insertNote(Note note){
		db = helper.getWritableDatabase(); 
		// The note's single time value fills both create_time and modify_time, so the two start
		// out equal.
		db.execSQL("insert into mynote(title,content,create_time,"
					+"modify_time,folder,original_folder,markable)values(?,?,?,?,?,?,?)",
				new Object[]{note.getTitle(), note.getContent(), note.getTime(),
				note.getTime(), note.getFolder(), note.getOriginalFolder(),
				note.getMarkable()});
		db.close();
	}
	
	//modification date column should also be updated when update the note
	public void updateNote(Note note){
		db = helper.getWritableDatabase();
		// create_time, folder and original_folder are left as they were.
		db.execSQL("update mynote set title = ?,content=?,modify_time=?,"
					+"markable=? where ids=?",
				new Object[]{note.getTitle(), note.getContent(), note.getTime(),
				note.getMarkable(), note.getId()});
		db.close();
	}
	
	public void deleteNote(int ids){
		db = helper.getWritableDatabase();
		// Removes the row for good, unlike moveToRecycleBin, which only relabels its folder.
		db.execSQL("delete from mynote where ids="+ids);
		db.close();
	}
	
	public void moveToRecycleBin(int ids){
		db = helper.getWritableDatabase();
		db.execSQL("update mynote set folder = 'recycleBin' where ids="+ids);
		db.close();
	}
	
	/**
	 * Same as queryCreatedNotes, except that each Note's time comes from modify_time, which the
	 * query must select instead of create_time.
	 */
	public ArrayList queryModifiedNotes(String sql){
		ArrayList notes = new ArrayList();
		
		db = helper.getWritableDatabase();
		
		Cursor cursor = db.rawQuery(sql, null);
		cursor.moveToFirst();
		
		while(!cursor.isAfterLast()){
			int ids = cursor.getInt(cursor.getColumnIndex("ids"));
			String title = cursor.getString(cursor.getColumnIndex("title"));
			String modify_time = cursor.getString(cursor.getColumnIndex("modify_time"));
			int markable = cursor.getInt(cursor.getColumnIndex("markable"));
			Note note = new Note(ids, title, modify_time, markable);
			notes.add(note);
			cursor.moveToNext();
		}
		cursor.close();
		
		db.close();
		
		return notes;
	}

}
