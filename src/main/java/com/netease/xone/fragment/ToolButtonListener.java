/*
 * Handles taps on ToolDetailFragment's main action button according to buttonState. Add calls
 * addTool. Download and update first need a connection. On Wi-Fi they either resume a paused task
 * or add or remove the tool; off Wi-Fi a dialog asks first, and ToolDownloadDialogListener repeats
 * the same choice. Open launches the tool according to its type. A tap in state 5 (downloading)
 * matches no branch and does nothing.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.framework.b.AlertHelper;
import com.netease.framework.b.ToastUtil;
import com.netease.util.PlatformUtil;
import com.netease.xone.activity.ActivityGuess;
import com.netease.xone.activity.ActivityToolsExplorer;
import com.netease.xone.app.XoneApp;
import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.widget.ToolPackageManager;
import com.netease.xone.xym.R;
import app.data.account.DownloadTaskDao;

class ToolButtonListener implements View.OnClickListener {

	final ToolDetailFragment owner;
	
	ToolButtonListener(ToolDetailFragment owner) {
		this.owner = owner;
	}

	// button states: 1 add, 2 update, 3 open, 4 download
	@Override
	public void onClick(View view) {
		if(owner.buttonState == 1){
			owner.addTool();
		}else if(owner.buttonState == 4 || owner.buttonState == 2){
			// Without a connection the user sees a toast and no download starts.
			if(!PlatformUtil.hasConnected(owner.getActivity())){
				ToastUtil.showToast(owner.getActivity(), R.string.error_no_network);
				return;
			}
			if(PlatformUtil.isWifiNetWork(owner.getActivity())){
				ToolItem toolItem = DownloadTaskDao.getTaskById(owner.toolDetail.toolId);
				if(toolItem != null && toolItem.state == 103){//重新下载
					// Resuming marks the task finished before requesting the package again; the
					// avatar and connectivity handlers use the same pair of calls.
					DownloadTaskDao.markFinished(owner.toolId);
					ToolPackageManager.getInstance().requestPackage(owner.toolId, owner.toolDetail.version, owner.toolDetail.linkUrl, null);
					owner.isDownloading = true;
					owner.updateButtonState();
				}else{
					if(owner.buttonState == 4){
						owner.addTool();
					}else if(owner.buttonState == 2){
						// For update, removeTool marks the task finished, and syncToolState
						// requests the package and leaves the screen.
						owner.removeTool();
					}
				}
			}else{
				AlertHelper.showDialog(owner.getActivity(),
						0, -1, R.string.tool_net_tip, -1, 
						R.string.tool_download_continue, R.string.cancel, 
						new ToolDownloadDialogListener(this));
			}
		}else if(owner.buttonState == 3){
			// Type 3 opens the link URL, and type 2 opens the downloaded local path. Type 1 with
			// code 1 starts ActivityGuess only when ensureLoggedIn returns true. The three checks
			// are separate ifs, not else branches.
			if(owner.toolDetail.toolType==3){
				ActivityToolsExplorer.start(owner.getActivity(), owner.toolDetail.linkUrl,owner.toolDetail.hasNavigate,owner.toolDetail.name);
			}
			if(owner.toolDetail.toolType==2){
				ToolItem toolItem = DownloadTaskDao.getTaskById(owner.toolId);
				ActivityToolsExplorer.startLocal(owner.getActivity(),toolItem.localPath);
			}
			if(owner.toolDetail.toolType==1 && owner.toolDetail.toolCode == 1&&XoneApp.getInstance().ensureLoggedIn(owner.getActivity())){
				ActivityGuess.start(owner.getActivity());
			}
		}
	}}
