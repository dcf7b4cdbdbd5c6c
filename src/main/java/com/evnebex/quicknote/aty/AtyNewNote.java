/*
 * Creates a note from the typed text when the user leaves with back or home, skipping the insert
 * when the text is empty. It then starts AtyMain again and finishes. The discard item returns to
 * AtyMain without saving. AtyQuickNote extends this screen and reuses its fields, layout and
 * onCreate.
 */
package com.evnebex.quicknote.aty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.evnebex.quicknote.R;
import com.evnebex.quicknote.storage.NoteDao;
import com.evnebex.quicknote.model.Note;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class AtyNewNote extends Activity {
	EditText contentEdit;
	NoteDao database;
	Note note;

	@Override
	public void onBackPressed() {
		String content=contentEdit.getText().toString();
		//如果内容为空，不向数据库插入新的记录
		if(!content.equals("")) {
			SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss");
			String time = dateFormatter.format(new Date(System.currentTimeMillis()));
			//取得内容第一个回车之前的部分为笔记的标题
			String title=content.split("\n",2)[0];
			note=new Note(title, content, time, "all", "all", 0);
			//向数据库内插入即将返回主界面的记录
			database.insertNote(note);
		}
		//返回AtyMain
		Intent intentToMain=new Intent(this, AtyMain.class);
		startActivity(intentToMain);
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_note);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		contentEdit=(EditText)findViewById(R.id.et);
		database=new NoteDao(this);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_new_note, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		case R.id.itemNewNotSave:
			//不保存，直接返回AtyMain
			Intent intentToMain=new Intent(this, AtyMain.class);
			startActivity(intentToMain);
			finish();
			break;
		case android.R.id.home:
			onBackPressed();
			break;
		}
		return true;
	}
}
