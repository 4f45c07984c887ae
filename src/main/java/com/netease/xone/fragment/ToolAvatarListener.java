/*
 * Handles taps on the tool avatar to pause or resume the package download. While a download runs,
 * it asks ToolPackageManager to cancel and saves the current progress only if the cancel succeeds.
 * When the stored task is paused (state 103), it requests the package again and marks the fragment
 * as downloading. Every path that does not return early then refreshes the button and sends a
 * LoopBack message of type 14.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.widget.ToolPackageManager;
import protocol.NetworkService;
import protocol.meta.LoopBack;
import app.data.account.DownloadTaskDao;

class ToolAvatarListener implements View.OnClickListener {

	final ToolDetailFragment owner;
	
	ToolAvatarListener(ToolDetailFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if(owner.isDownloading){
			boolean canceled = ToolPackageManager.getInstance().cancelDownload2(owner.toolDetail.linkUrl,owner.toolDetail.toolId);
			// A failed cancel leaves the stored state alone and sends no message.
			if(canceled == false){
				return;
			}
			DownloadTaskDao.updateProgressAndReset(owner.toolDetail.toolId, owner.progressView.getProgress());
		}else if(DownloadTaskDao.getTaskById(owner.toolDetail.toolId) != null&& DownloadTaskDao.getTaskById(owner.toolDetail.toolId).state == 103){
			// resume a paused download
			DownloadTaskDao.markFinished(owner.toolId);
			ToolPackageManager.getInstance().requestPackage(owner.toolId, owner.toolDetail.version, owner.toolDetail.linkUrl, null);
			owner.isDownloading = true;
			// If the stored task holds a different link from the current detail, type 16 is sent
			// instead of 14 and the method returns early.
			if(!DownloadTaskDao.getTaskById(owner.toolDetail.toolId).toolVO.linkUrl.equals(owner.toolDetail.linkUrl)){
				owner.updateButtonState();
				LoopBack loopback = new LoopBack();
				loopback.mType = 16;
				NetworkService.getInstance().requestMessage(loopback);
				return;
			}
		}
		owner.updateButtonState();
		LoopBack loopback = new LoopBack();
		loopback.mType = 14;
		NetworkService.getInstance().requestMessage(loopback);
	}

}
