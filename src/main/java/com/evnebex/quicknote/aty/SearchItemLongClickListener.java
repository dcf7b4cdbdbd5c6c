/*
 * Same long-press delete confirmation as the main list, but for search results. The row position
 * is fixed in SearchDeleteConfirmListener at the press, and returning true consumes the long press
 * so no item click follows.
 */
package com.evnebex.quicknote.aty;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class SearchItemLongClickListener implements AdapterView.OnItemLongClickListener{
	final AtySearch activity;
	SearchItemLongClickListener(AtySearch atySearch){
		activity=atySearch;
	}
	@Override
	public boolean onItemLongClick(AdapterView parent, View view,
			int position, long id) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);  
		dialog.setTitle("删除");  
		dialog.setMessage("是否删除笔记");  
		dialog.setNegativeButton("取消", new SearchDeleteCancelListener(this));  
        dialog.setPositiveButton("确定", new SearchDeleteConfirmListener(this,position));  
        dialog.create().show();  
		return true;
	}

}
