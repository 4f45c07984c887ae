package com.netease.xone.fragment;

import com.netease.xone.dataMgr.DataStore;

import protocol.ResponseDispatcher;
import protocol.meta.LoopBack;

class MyMessageLoopBackListener extends ResponseDispatcher {
    final MyFragment owner;
    
    MyMessageLoopBackListener(MyFragment myFragment) {
        owner = myFragment;
    }

    @Override
    public void onResult(int reqId, Object result) {
        if (result != null && result instanceof LoopBack) {
            if (((LoopBack) result).mType == 2) {
                owner.needReload = false;
                owner.refreshData();
            }
        }
    }
    
    @Override
    public void onUnreadUpdate(int type, boolean success) {
        if (!success) {
            owner.messageTab.setCount(0, 0);
            owner.messageTab.setCount(1, 0);
        } else {//成功则刷新
            int adviceCount = DataStore.getInstance().getValue("adviceCount") == null ? 0 : (Integer) DataStore.getInstance().getValue("adviceCount");
            int praiseCount = DataStore.getInstance().getValue("praiseCount") == null ? 0 : (Integer) DataStore.getInstance().getValue("praiseCount");
            int atmeCommentCount = DataStore.getInstance().getValue("atmeCommentCount") == null ? 0 : (Integer) DataStore.getInstance().getValue("atmeCommentCount");
            int atmeDiscussCount = DataStore.getInstance().getValue("atmeDiscussCount") == null ? 0 : (Integer) DataStore.getInstance().getValue("atmeDiscussCount");
            int letterCount = DataStore.getInstance().getValue("letterCount") == null ? 0 : (Integer) DataStore.getInstance().getValue("letterCount");
            int commentCount = DataStore.getInstance().getValue("commentCount") == null ? 0 : (Integer) DataStore.getInstance().getValue("commentCount");
            int newFansCount = DataStore.getInstance().getValue("newFansCount") == null ? 0 : (Integer) DataStore.getInstance().getValue("newFansCount");
            int dynamicCount = DataStore.getInstance().getValue("dynamicCount") == null ? 0 : (Integer) DataStore.getInstance().getValue("dynamicCount");
            dynamicCount = dynamicCount + adviceCount + atmeCommentCount + atmeDiscussCount + commentCount + letterCount + praiseCount;
            owner.messageTab.setCount(0, dynamicCount);
            owner.messageTab.setCount(1, newFansCount);
        }
    }
    

}
