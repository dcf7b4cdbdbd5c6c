/*
 * Same editor as AtyNewNote, opened by the launcher shortcut that AtyMain installs. Leaving it
 * only finishes this screen and does not open the main list. Layout, contentEdit and database come
 * from the inherited onCreate, and an empty text is not inserted.
 */
package com.evnebex.quicknote.aty;

import android.view.Menu;
import android.view.MenuItem;

import com.evnebex.quicknote.R;
import com.evnebex.quicknote.model.Note;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class AtyQuickNote extends AtyNewNote {

	@Override
	public void onBackPressed() {
		String content=contentEdit.getText().toString();
		if(!content.equals("")) {
			SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss");
			String time = dateFormatter.format(new Date(System.currentTimeMillis()));
			//取得内容第一个回车之前的部分为笔记的标题
			String title=content.split("\n",2)[0];
			note=new Note(title, content, time, "all", "all", 0);
			//向数据库内插入记录
			database.insertNote(note);
		}
		finish();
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
			finish();
			break;
		case android.R.id.home:
			onBackPressed();
			break;
		}
		return true;
	}

}
