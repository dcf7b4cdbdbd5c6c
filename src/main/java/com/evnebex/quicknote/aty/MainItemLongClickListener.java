/*
 * On a long press, shows a delete confirmation dialog for the pressed row. The row position is
 * fixed in MainDeleteConfirmListener at the moment of the press. Returning true consumes the long
 * press, so no ordinary item click follows it.
 */
package com.evnebex.quicknote.aty;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class MainItemLongClickListener implements AdapterView.OnItemLongClickListener{
	final AtyMain activity;
	MainItemLongClickListener(AtyMain atyMain){
		activity=atyMain;
	}
	@Override
	public boolean onItemLongClick(AdapterView parent, View view,
			int position, long id) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);  
		dialog.setTitle("删除");  
		dialog.setMessage("是否删除笔记");  
		dialog.setNegativeButton("取消", new MainDeleteCancelListener(this));  
        dialog.setPositiveButton("确定", new MainDeleteConfirmListener(this,position));  
        dialog.create().show();  
		return true;
	}

}
