/*
 * Handles clicks on a tool's avatar according to the item's own state, not the row mode. State 101
 * cancels the download and, on success, saves the progress shown in the ring. State 103 marks the
 * task finished and requests the package again. Both paths post a LoopBack of type 14 through
 * NetworkService, and any other state ignores the click.
 */
package com.netease.xone.itemview;

import android.view.View;

import com.netease.xone.widget.ToolPackageManager;

import app.data.account.DownloadTaskDao;
import protocol.NetworkService;
import protocol.meta.LoopBack;

class ToolActionListener implements View.OnClickListener {
        ToolActionListener(ToolItemView owner) {
            mOwner = owner;
        }

        final ToolItemView mOwner;

        @Override
        public void onClick(View v) {
            // mItem is set by ToolItemView.bind, so a click before the first bind has no item to
            // act on.
            if (mOwner.mItem.state == 101) {
                boolean ret = ToolPackageManager.getInstance().cancelDownload2(
                        mOwner.mItem.toolVO.linkUrl, mOwner.mItem.toolId);
                // The progress is saved and the LoopBack posted only when cancelDownload2 returns
                // true.
                if (ret) {
                    // The value saved is whatever the progress ring currently shows.
                    DownloadTaskDao.updateProgressAndReset(mOwner.mItem.toolId,
                            mOwner.mProgressView.getProgress());
                    LoopBack loopBack = new LoopBack();
                    loopBack.mType = 14;
                    NetworkService.getInstance().requestMessage(loopBack);
                }
            } else if (mOwner.mItem.state == 103) {
                // These are the same three steps as the STATE_UPDATE branch in ToolClickListener.
                DownloadTaskDao.markFinished(mOwner.mItem.toolId);
                ToolPackageManager.getInstance().requestPackage(mOwner.mItem.toolId,
                        mOwner.mItem.version, mOwner.mItem.toolVO.linkUrl, null);
                LoopBack loopBack = new LoopBack();
                loopBack.mType = 14;
                NetworkService.getInstance().requestMessage(loopBack);
            }
        }
    }
