/*
 * Handles clicks on a tool row's button according to the row mode of its ToolItemView. The delete
 * mode asks for confirmation and hands the answer to DeleteConfirmListener. The open mode first
 * checks the app version against the tool's lowest version, then picks a screen by tool type and
 * code. The not-enabled mode opens the detail screen, and the update mode re-requests the package
 * and posts a LoopBack of type 14. All paths read mContext and mItem, which ToolItemView.bind
 * sets.
 */
package com.netease.xone.itemview;

import com.netease.xone.guess.share.AppUtils;
import android.content.pm.PackageManager;
import android.view.View;

import com.netease.framework.b.AlertHelper;
import com.netease.xone.activity.ActivityGuess;
import com.netease.xone.activity.ActivityToolDetail;
import com.netease.xone.activity.ActivityToolsExplorer;
import com.netease.xone.app.XoneApp;
import com.netease.xone.widget.ToolPackageManager;
import com.netease.xone.xym.R;

import java.io.File;

import app.data.account.DownloadTaskDao;
import protocol.NetworkService;
import protocol.meta.LoopBack;

class ToolClickListener implements View.OnClickListener {
        ToolClickListener(ToolItemView owner) {
            mOwner = owner;
        }

        final ToolItemView mOwner;

        @Override
        public void onClick(View v) {
            // The mode is mState, fixed when the row was built or changed with setState. It is not
            // the item's download state.
            switch (mOwner.mState) {
                case ToolItemView.STATE_DELETE:
                    // The title is the delete_tool_title format filled with the tool's name. The
                    // confirm and cancel labels are delete_tool and cancel, and the answer goes to
                    // a DeleteConfirmListener that holds this listener.
                    AlertHelper.showDialogWithTitleString(mOwner.mContext,
                            0, mOwner.mContext.getResources()
                                    .getString(R.string.delete_tool_title, mOwner.mItem.toolVO.name),
                            R.string.delete_tool_content, -1, R.string.delete_tool,
                            R.string.cancel, new DeleteConfirmListener(this));
                    break;
                case ToolItemView.STATE_OPEN:
                    String versionName = "";
                    PackageManager pm = mOwner.mContext.getPackageManager();
                    try {
                        // If the package lookup throws, versionName stays "" and the comparison
                        // below uses it.
                        versionName = pm.getPackageInfo(mOwner.mContext.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Versions are compared numerically, one dot-separated part at a time. When
                    // lowestVersion is higher than the installed version name, only the warning is
                    // shown and the tool is not opened.
                    if(AppUtils.compareVersions(mOwner.mItem.toolVO.lowestVersion, versionName) > 0) {
                        AlertHelper
                                .showTextDialogWithButton(
                                        mOwner.mContext,
                                        mOwner.mContext.getString(R.string.tip),
                                        mOwner.mContext.getString(R.string.tool_version_to_low), 0,
                                        "确定");
                    }else if(mOwner.mItem.toolVO.toolType == 1 &&
                            mOwner.mItem.toolVO.toolCode == 1){ //猜答案
                        // The guess activity starts only when ensureLoggedIn returns true.
                        if(XoneApp.getInstance().ensureLoggedIn(mOwner.mContext))
                            ActivityGuess.start(mOwner.mContext);
                    }else if(mOwner.mItem.toolVO.toolType == 3) {
                        // Type 3 opens the tool's linkUrl in the explorer, passing its hasNavigate
                        // flag and slug.
                        ActivityToolsExplorer.start(mOwner.mContext,
                                mOwner.mItem.toolVO.linkUrl, mOwner.mItem.toolVO.hasNavigate, mOwner.mItem.toolVO.slug);
                    }else if(mOwner.mItem.toolVO.toolType == 2){
                        // Type 2 opens the local copy only when localPath is set and the file
                        // exists. A null path or a missing file falls back to the detail screen.
                        // Tool types not listed here do nothing.
                        if (mOwner.mItem.localPath == null) {
                            ActivityToolDetail.launch(mOwner.mContext,
                                    mOwner.mItem.toolId, mOwner.mItem.toolVO.name);
                        } else {
                            File file = new File(mOwner.mItem.localPath);
                            if (file.exists()) {
                                ActivityToolsExplorer.startLocal(mOwner.mContext,
                                        mOwner.mItem.localPath);
                            } else {
                                ActivityToolDetail.launch(mOwner.mContext,
                                        mOwner.mItem.toolId, mOwner.mItem.toolVO.name);
                            }
                        }
                    }

                    break;

                case ToolItemView.STATE_NOT_ENABLED:
                    // The detail screen opens only when toolVO is set; otherwise the click does
                    // nothing.
                    if (mOwner.mItem.toolVO != null) {
                        ActivityToolDetail.launch(mOwner.mContext,
                                mOwner.mItem.toolId, mOwner.mItem.toolVO.name);
                    }
                    break;
                case ToolItemView.STATE_UPDATE:
                    // The task is marked finished before requestPackage is called with the item's
                    // version and link.
                    DownloadTaskDao.markFinished(mOwner.mItem.toolId);
                    ToolPackageManager.getInstance().requestPackage(mOwner.mItem.toolId,
                            mOwner.mItem.version, mOwner.mItem.toolVO.linkUrl, null);
                    LoopBack loopBack = new LoopBack();
                    loopBack.mType = 14;
                    NetworkService.getInstance().requestMessage(loopBack);
                    break;
                default:
                    break;
            }
        }
    }
