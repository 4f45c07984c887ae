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
    public void onLoopBack(int reqId, Object result) {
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
            int adviceCount = DataStore.getInstance().get("adviceCount") == null ? 0 : (Integer) DataStore.getInstance().get("adviceCount");
            int praiseCount = DataStore.getInstance().get("praiseCount") == null ? 0 : (Integer) DataStore.getInstance().get("praiseCount");
            int atmeCommentCount = DataStore.getInstance().get("atmeCommentCount") == null ? 0 : (Integer) DataStore.getInstance().get("atmeCommentCount");
            int atmeDiscussCount = DataStore.getInstance().get("atmeDiscussCount") == null ? 0 : (Integer) DataStore.getInstance().get("atmeDiscussCount");
            int letterCount = DataStore.getInstance().get("letterCount") == null ? 0 : (Integer) DataStore.getInstance().get("letterCount");
            int commentCount = DataStore.getInstance().get("commentCount") == null ? 0 : (Integer) DataStore.getInstance().get("commentCount");
            int newFansCount = DataStore.getInstance().get("newFansCount") == null ? 0 : (Integer) DataStore.getInstance().get("newFansCount");
            int dynamicCount = DataStore.getInstance().get("dynamicCount") == null ? 0 : (Integer) DataStore.getInstance().get("dynamicCount");
            dynamicCount = dynamicCount + adviceCount + atmeCommentCount + atmeDiscussCount + commentCount + letterCount + praiseCount;
            owner.messageTab.setCount(0, dynamicCount);
            owner.messageTab.setCount(1, newFansCount);
        }
    }
    

}
