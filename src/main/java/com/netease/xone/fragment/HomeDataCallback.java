/*
 * Receives home-data and login responses for HomeFragment2. A successful load ends the
 * pull-to-refresh and shows the content. It then drops off-shelf tools from the list, stores and
 * binds the result, and posts a HomeDataSaver to persist it. A failed load ends the refresh and
 * reports the error.
 */
package com.netease.xone.fragment;

import android.os.Handler;

import com.netease.framework.b.ToastUtil;

import java.util.Iterator;

import protocol.meta.ToolVO;
import protocol.meta.User;
import protocol.meta.X2HomeData;

class HomeDataCallback extends protocol.ResponseDispatcher
{
    final HomeFragment2 fragment;

    HomeDataCallback(HomeFragment2 fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onLogin(int error, User user)
    {
        // Any login result triggers a reload; the error code is not checked.
        fragment.refreshData();
    }

    @Override
    public void onHomeData(int requestId, X2HomeData data)
    {
        fragment.pullToRefresh.onRefreshComplete();
        fragment.loadingContainer.showContent();

        // Removing through the iterator edits data.toolList in place, so the stored, bound and
        // saved copies all lack off-shelf tools.
        Iterator<ToolVO> iterator = data.toolList.iterator();
        while (iterator.hasNext())
        {
            if (iterator.next().offShelf)
            {
                iterator.remove();
            }
        }

        fragment.homeData = data;
        // bindHomeData runs now, while the save is posted to a Handler on the calling thread's
        // Looper, so it runs after this callback returns.
        fragment.bindHomeData(data);

        // save
        new Handler().post(new HomeDataSaver(this, data));
    }

    public void onRequestFinished(int requestType, int responseCode, String payload)
    {

    }

    @Override
    public void onHomeDataError(int requestId, int failureType, String failureMessage)
    {
        fragment.pullToRefresh.onRefreshComplete();

        // While the container is still loading, a failure replaces the content with a no-network view
        // (type 8193) or an error view. Once content is shown, only a toast is used.
        if(fragment.loadingContainer.isLoadingVisible())
        {
            if (failureType == 8193)
            {
                fragment.loadingContainer.showNoNetwork();
            }
            else
            {
                fragment.loadingContainer.showError();
            }
        }
        else
        {
            ToastUtil.showToastMessage(fragment.getActivity(), failureMessage);
        }
    }
}
