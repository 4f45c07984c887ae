package com.netease.xone.fragment;

import com.netease.framework.b.ToastUtil;
import com.netease.log.NTLog;
import com.netease.xone.activity.ActivityPrivateMessageSession;
import protocol.ResponseDispatcher;

import java.util.List;

import protocol.meta.LoopBack;
import protocol.meta.PrivateList;
import protocol.meta.User;

class PrivateListLoopBackListener extends ResponseDispatcher {
    final PrivateMessageListFragment owner;
    
    PrivateListLoopBackListener(PrivateMessageListFragment privateMessageListFragment) {
        owner = privateMessageListFragment;
    }

    @Override
    public void onLoopBack(int reqId, Object result) {
        LoopBack loopBack = (LoopBack) result;
        if (loopBack.mType == 6) {
            String str = (String) loopBack.mData;
            User user =User.fromJson(str);
            ActivityPrivateMessageSession.start(owner.getActivity(), user);
        } else if (loopBack.mType == 12 ){
            PrivateList updatePrivateList = (PrivateList) loopBack.mData;   
            PrivateList.merge2List(owner.privateLists, updatePrivateList);
            PrivateList.topData(updatePrivateList, owner.privateLists);
            owner.adapter.clear();
            owner.adapter.addAllLast(owner.privateLists);
            owner.adapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public void onLoadError(int type, int errorCode, String message) {
        if (owner.requestId != type) {
            return;
        }

        owner.listView.onRefreshComplete();
        NTLog.i(BaseFragment.TAG, "error code=" + errorCode);
        if (owner.isPullRefresh) {
            ToastUtil.showToastMessage(owner.getActivity(), "" + message);
        } else if (owner.isFirstPage) {
            owner.hasRequested = false;
            if (owner.cursor > 0)
                owner.listView.onLoadingComplete(owner.listView.hasMore());
            else {
                if (errorCode == 8193) {
                    owner.listView.showNetworkError();
                } else {
                    owner.listView.showLoadError();
                }
            }
        }
    }

    @Override
    public void onLoadLists(int type, List<PrivateList> result) {
        if (owner.requestId != type) {
            return;
        }

        owner.listView.onRefreshComplete();
        if (owner.privateLists == null) {
            owner.privateLists = result;
        } else {
            PrivateList.merge2List(owner.privateLists, result);
        }

        if (owner.isFirstPage) {
            owner.isFirstPage = false;

            if (owner.privateLists == null || owner.privateLists.size() == 0) {
                owner.hasRequested = false;
                owner.listView.showNoContent();
                return;
            }
        }
        
        final int pageSize = 50;
        if (result == null || result.size() == 0) {
            return;
        }
        if (result.size() == pageSize) {
            owner.listView.onLoadingComplete(true);
        } else {
            owner.listView.onLoadingComplete(false);
        }

        owner.adapter.clear();
        owner.adapter.addAllLast(owner.privateLists);
        owner.adapter.notifyDataSetChanged();
    }

}
