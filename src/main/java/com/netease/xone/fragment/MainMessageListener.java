package com.netease.xone.fragment;

import android.support.v4.app.Fragment;

import com.netease.xone.widget.tabview.MainTab;
import com.netease.xone.widget.tabview.TabEventData;
import com.netease.xone.dataMgr.DataStore;

import protocol.ResponseDispatcher;
import protocol.meta.LoopBack;

/**
 * Routes NetworkService callbacks to the main page: tab switching, tab images and badges.
 */
class MainMessageListener extends ResponseDispatcher {
    final MainPageFragment fragment;
    MainMessageListener(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoopBack(int action, Object data) {
        if (data != null && data instanceof LoopBack) {
            LoopBack back = (LoopBack)data;
            // A Boolean payload of true jumps to tab 0. Either Boolean value resets the home tab.
            if (back.mType == 2) {
                if (back.mData != null && back.mData instanceof Boolean) {
                    if ((Boolean)back.mData) {
                        fragment.setCurrentTab(0);
                    }
                    Fragment fragment = this.fragment.findTabFragment(0);
                    if (fragment != null && (fragment instanceof HomeFragment)) {
                        ((HomeFragment)fragment).reset();
                    }
                }
            } else if (back.mType == 3) {
                // Tab image changes are ignored once the view is gone.
                if (this.fragment.mainContainer != null && back.mData != null && back.mData instanceof TabEventData) {
                    TabEventData data2 = (TabEventData)back.mData;
                    MainTab mainTab = (MainTab)this.fragment.mainContainer.getMainTab();
                    mainTab.setImageVisibility(data2.tab, data2.visibility);
                }
            }
        }
    }

    @Override
    public void onUnreadUpdate(int type, boolean isOk) {
        // Missing counts read as 0. For example, total 5 and newInviteCount 2 give 3 > 0, so the
        // badge on tab 4 shows.
        int newInvite = DataStore.getInstance().get("newInviteCount") == null?0:(Integer)DataStore.getInstance().get("newInviteCount");
        int invite = DataStore.getInstance().get("total") == null?0:(Integer)DataStore.getInstance().get("total");
        if ((invite - newInvite) > 0) {
            MainTab.showBadge(4);
        } else {
            MainTab.hideBadge(4);
         }
    }
    
    @Override
    public void onCountUpdate(int type, Object data) {
        // Badge 0 is only ever shown here, never hidden. data must be an Integer.
        if ((Integer)data > 0) {
            MainTab.showBadge(0);
         }
    }
}
