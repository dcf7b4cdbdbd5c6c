/*
 * Creates and opens the mydata SQLite database at version 1, whose mynote table stores each note's
 * text, times, folders and markable flag.
 */
package com.evnebex.quicknote.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NoteDbHelper extends SQLiteOpenHelper{
	
	public NoteDbHelper(Context context){
		super(context,"mydata",null,1);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db){
		// With autoincrement, ids of deleted rows are not reused.
		db.execSQL("create table mynote(ids integer PRIMARY KEY autoincrement,title text,"
				+"content text,create_time text,modify_time text,folder text,original_folder text,"
				+"markable integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
