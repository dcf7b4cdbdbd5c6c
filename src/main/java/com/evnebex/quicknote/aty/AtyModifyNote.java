/*
 * Edits one existing note, loaded by the id passed in the "ids" extra. The note is written back
 * only when the text has changed and the user leaves with back or home. The title is recomputed
 * from the first line, and the time is the current moment formatted as text. The delete item asks
 * for confirmation, and the confirm listener removes the note by noteId and closes the screen. The
 * discard item just finishes.
 */
package com.evnebex.quicknote.aty;

import android.app.Activity;
import android.app.AlertDialog;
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

public class AtyModifyNote extends Activity {
	EditText contentEdit;
	NoteDao database;
	int noteId;
	Note note;
	/**
	 * Text as loaded in onCreate, compared with the edited text to decide whether an update is
	 * needed.
	 */
	String originalContent;
	
	public void showDeleteDialog(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("删除");
		dialog.setMessage("是否删除笔记");
		dialog.setNegativeButton("取消", new ModifyDeleteCancelListener(this));  
		dialog.setPositiveButton("确定", new ModifyDeleteConfirmListener(this));  
		dialog.create().show();
	}
	
	@Override
	public void onBackPressed() {
		String modifiedText=contentEdit.getText().toString();
		//如果内容被改变，更新数据库
		if(!modifiedText.equals(originalContent)) {
			SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss");
			String time = dateFormatter.format(new Date(System.currentTimeMillis()));
			//取得原笔记内容第一个回车之前的部分为笔记的标题
			String title=modifiedText.split("\n",2)[0];
			//将note更新为包含新内容的状态
			note=new Note(noteId, title, modifiedText, time, "all", "all", 0);
			//执行数据库更新操作
			database.updateNote(note);
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_note);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		contentEdit=(EditText)findViewById(R.id.et);
		database=new NoteDao(this);
		
		//从Intent中读入Note的ID
		Intent intentForModify = getIntent();
		// Falls back to 0 when the extra is absent.
		noteId=intentForModify.getIntExtra("ids", 0);
		//从数据库中取出放入显示的Editable中
		note=database.getNote(noteId);
		contentEdit.setText(note.getContent());
		originalContent=note.getContent();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_modify_note, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		case R.id.itemModifyDelete:
			showDeleteDialog();
			break;
		case R.id.itemModifyNotSave:
			finish();
			break;
		case android.R.id.home:
			onBackPressed();
			break;
		}
		return true;
	}
	
}
