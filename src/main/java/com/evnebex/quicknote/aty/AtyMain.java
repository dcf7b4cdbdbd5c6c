/*
 * Shows the main list of notes whose folder is not 'recycleBin', and rebuilds it from NoteDao with
 * a new NoteAdapter whenever the data or the sort order changes. The fields are package-visible
 * because the separate listener classes in this package read and replace notes, adapter and
 * listView directly. MainScrollListener writes firstVisible and topOffset so that later reloads
 * can scroll back to the same place. The first load is ordered by create_time. The menu toggles
 * between modify_time and create_time order, and onRestart reloads in create_time order.
 */
package com.evnebex.quicknote.aty;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.evnebex.quicknote.R;
import com.evnebex.quicknote.storage.NoteAdapter;
import com.evnebex.quicknote.storage.NoteDao;

import java.util.ArrayList;

public class AtyMain extends Activity {
	Button newNoteButton;
	SwipeMenuListView listView;
	ImageView emptyImage;
	NoteDao database;
	/**
	 * Raw list holding Note objects. Listeners cast its elements back to Note by row position, so
	 * its order must match the adapter built from it.
	 */
	ArrayList notes;
	NoteAdapter adapter;
	LayoutInflater inflater;
	//记录按修改时间还是创建时间排序
	int sortMode=0;
	//用来保存ListView刷新前的状态
	int firstVisible=0;
	int topOffset=0;
	//dp转px
	final int dpToPx(int dp) { 
	    return (int) TypedValue.applyDimension(
	        TypedValue.COMPLEX_UNIT_DIP, 
	        dp, getResources().getDisplayMetrics()); 
	}  
	
	private void addShortcut() {
		// Asks the launcher, by broadcast, to install a home-screen shortcut that opens
		// AtyQuickNote directly with the app icon.
		Intent addShortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		Intent.ShortcutIconResource iconRs = Intent.ShortcutIconResource.fromContext(this, R.drawable.icon_app);
		Intent intent = new Intent(this, AtyQuickNote.class);

		addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "+收集箱");
		addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRs);
		addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);

		sendBroadcast(addShortcutIntent);
	}
	
	private void toggleSort() {
		if(sortMode==0) {//sortMode为0时按修改时间排序显示
			notes = database.queryModifiedNotes(
					"select * from mynote where folder != 'recycleBin' order by modify_time desc");
			// A new adapter replaces the old one rather than updating it, so the list starts again
			// from the top.
			adapter = new NoteAdapter(inflater, notes);
			listView.setAdapter(adapter);
			sortMode = 1;//sortMode置为1表明下次菜单点击是为按创建时间排序显示
		}
		else {//sortMode为1时按创建时间排序显示
			notes = database.queryCreatedNotes(
					"select * from mynote where folder != 'recycleBin' order by create_time desc");
			adapter = new NoteAdapter(inflater, notes);
			listView.setAdapter(adapter);
			sortMode = 0;//sortMode置为0表明下次菜单点击是为按修改时间排序显示
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_list);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		newNoteButton=(Button)findViewById(R.id.bt);
		listView=(SwipeMenuListView)findViewById(R.id.lv);
		emptyImage=(ImageView)findViewById(R.id.img_empty);
		inflater=getLayoutInflater();
		database=new NoteDao(this);
		//根据数据库的内容取出所有note做成ListView的内容
		notes=database.queryCreatedNotes(
				"select * from mynote where folder != 'recycleBin' order by create_time desc");
		adapter=new NoteAdapter(inflater,notes);
		listView.setAdapter(adapter);
		listView.setEmptyView(emptyImage);
		MainMenuCreator creator=new MainMenuCreator(this);
		listView.setMenuCreator(creator);
		//在菜单单击时间监听器中定义删除笔记的逻辑
		listView.setOnMenuItemClickListener(new DeleteMenuItemListener(this));
		listView.setOnSwipeListener(new SwipeStateListener(this));
		newNoteButton.setOnClickListener(new NewNoteClickListener(this));
		listView.setOnItemClickListener(new MainItemClickListener(this));
		listView.setOnItemLongClickListener(new MainItemLongClickListener(this));
		listView.setOnScrollListener(new MainScrollListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		case R.id.itemMainQuick:
			addShortcut();
			break;
		case R.id.itemMainSearch:
			Intent intentToSearch=new Intent(getApplicationContext(),AtySearch.class);
			startActivity(intentToSearch);
			// AtySearch returns by starting a new AtyMain, so this instance is closed here.
			finish();
			break;
		case R.id.itemMainSort:
			toggleSort();
			break;
		case android.R.id.home:
			finish();
			break;
		}
		return true;
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	protected void onRestart() {
		super.onRestart();
		//再次读入数据库的内容创建ListView
		notes=database.queryCreatedNotes(
				"select * from mynote where folder != 'recycleBin' order by create_time desc");
		adapter=new NoteAdapter(inflater,notes);
		listView.setAdapter(adapter);
		sortMode=0;
		//恢复到新建/修改之前的状态
		listView.setSelectionFromTop(firstVisible,topOffset);
	}
}
