/*
 * Runnable that refreshes the grid pager of the listener's fragment, so a download listener can
 * post the refresh with a delay.
 */
package com.netease.xone.fragment;

class DelayedRefreshRunnable implements Runnable
{
    final ToolDownloadListener2 listener;

    DelayedRefreshRunnable(ToolDownloadListener2 listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        listener.fragment.gridPager.refresh();
    }
}
