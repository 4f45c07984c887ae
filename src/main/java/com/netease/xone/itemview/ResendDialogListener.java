/*
 * Handles the retry menu for a failed message. Each choice wraps the letter of the owning
 * PrivateMessageView in a LoopBack and passes it to NetworkService.requestMessage; the two differ
 * only in mType, 0 for the first choice and 1 for the second. Any other which value does nothing.
 */
package com.netease.xone.itemview;

import com.netease.xone.widget.MenuDialog;
import com.netease.xone.widget.MenuDialogListener;

import protocol.NetworkService;
import protocol.meta.LoopBack;

class ResendDialogListener implements MenuDialogListener {
    final ResendClickListener owner;

    ResendDialogListener(ResendClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(final MenuDialog dialog, int which) {
        switch (which) {
        case 0: { // retry
            LoopBack loop = new LoopBack();
            loop.mData = owner.owner.letter;
            loop.mType = 0;
            NetworkService.getInstance().requestMessage(loop);
            break;
        }

        case 1: { // cancel
            LoopBack loop = new LoopBack();
            loop.mData = owner.owner.letter;
            loop.mType = 1;
            NetworkService.getInstance().requestMessage(loop);
            break;
        }
        }
    }
}
