/*
 * Searches note content as the user types and lists the matching notes outside the recycle bin,
 * using a LIKE query built around the search text. SearchTextWatcher and the click, long-click and
 * scroll listeners read and replace notes, adapter and resultList directly, as the listeners of
 * AtyMain do. The menu toggles between modify_time and create_time order. onRestart reruns the
 * create_time query, so edits or deletes made in AtyModifyNote show on return.
 */
package com.evnebex.quicknote.aty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

import com.evnebex.quicknote.R;
import com.evnebex.quicknote.storage.NoteAdapter;
import com.evnebex.quicknote.storage.NoteDao;

import java.util.ArrayList;

public class AtySearch extends Activity {
	EditText searchEdit;
	ListView resultList;
	NoteDao database;
	ArrayList notes;
	NoteAdapter adapter;
	LayoutInflater inflater;
	//记录按修改时间还是创建时间排序
	int sortMode=0;
	//用来保存ListView刷新前的状态
	int firstVisible=0;
	int topOffset=0;
	
	private void toggleSort() {
		// With an empty search box nothing is queried and sortMode is left unchanged.
		if(!searchEdit.getText().toString().equals("")){
			if(sortMode==0) {//sortMode为0时按修改时间排序显示
				notes = database.queryModifiedNotes(
						"select * from mynote where content like '%"+searchEdit.getText().toString().replace("'", "''")+"%' and folder != 'recycleBin' order by modify_time desc");
				adapter = new NoteAdapter(inflater, notes);
				resultList.setAdapter(adapter);
				sortMode = 1;//sortMode置为1表明下次菜单点击是为按创建时间排序显示
			}
			else {//sortMode为1时按创建时间排序显示
				notes = database.queryCreatedNotes(
						"select * from mynote where content like '%"+searchEdit.getText().toString().replace("'", "''")+"%' and folder != 'recycleBin' order by create_time desc");
				adapter = new NoteAdapter(inflater, notes);
				resultList.setAdapter(adapter);
				sortMode = 0;//sortMode置为0表明下次菜单点击是为按修改时间排序显示
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		// Starts a new AtyMain because AtyMain finished itself when it opened this screen.
		Intent intentToMain=new Intent(getApplicationContext(), AtyMain.class);
		startActivity(intentToMain);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		searchEdit=(EditText)findViewById(R.id.et_search);
		resultList=(ListView)findViewById(R.id.lv_search);
		inflater=getLayoutInflater();
		database=new NoteDao(this);

		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		resultList.setOnItemClickListener(new SearchItemClickListener(this));
		resultList.setOnItemLongClickListener(new SearchItemLongClickListener(this));
		resultList.setOnScrollListener(new SearchScrollListener(this));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_search, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		case R.id.itemSearchSort:
			toggleSort();
			break;
		case android.R.id.home:
			onBackPressed();
			break;
		}
		return true;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		notes = database.queryCreatedNotes(
				"select * from mynote where content like '%"+searchEdit.getText().toString().replace("'", "''")+"%' and folder != 'recycleBin' order by create_time desc");
		adapter = new NoteAdapter(inflater, notes);
		resultList.setAdapter(adapter);
		sortMode=0;
		//恢复到新建/修改之前的状态
		resultList.setSelectionFromTop(firstVisible,topOffset);
	}
	
}
