/*
 * Handles taps on the action-bar button that opens the previously downloaded package of the tool
 * shown in ToolDetailFragment. Nothing happens while a download runs. Otherwise it looks up the
 * stored task and shows an error dialog when no local path is recorded or the file is gone; if the
 * file exists, it opens that path in ActivityToolsExplorer.
 */
package com.netease.xone.fragment;

import android.text.TextUtils;
import android.view.View;

import com.netease.framework.b.AlertHelper;
import com.netease.xone.activity.ActivityToolsExplorer;
import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.xym.R;
import app.data.account.DownloadTaskDao;

import java.io.File;

class OpenOldToolListener implements View.OnClickListener {

	final ToolDetailFragment owner;
	
	OpenOldToolListener(ToolDetailFragment tool) {
		this.owner = tool;
	}

	@Override
	public void onClick(View view) {
		ToolItem toolItem = DownloadTaskDao.getTaskById(owner.toolId);
		if(!owner.isDownloading){
			if(TextUtils.isEmpty(toolItem.localPath)){
				AlertHelper.showTextDialogWithButton(owner.getActivity(),owner.getString(R.string.tip),
						owner.getString(R.string.tool_openold_error),0,owner.getString(R.string.confirm));//open old tool
			}else{
				// A recorded path can outlive its file, so the file is checked before it is
				// opened.
				if(!new File(toolItem.localPath).exists()){
					AlertHelper.showTextDialogWithButton(owner.getActivity(),owner.getString(R.string.tip),
							owner.getString(R.string.tool_openold_error),0,owner.getString(R.string.confirm));
				}else{
					ActivityToolsExplorer.startLocal(owner.getActivity(),DownloadTaskDao.getTaskById(owner.toolId).localPath);
				}
			}
		}
	}
}
