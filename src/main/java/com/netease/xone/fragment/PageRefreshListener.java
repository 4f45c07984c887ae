/*
 * Callback interface with a single onRefresh method for page refresh notifications.
 */
package com.netease.xone.fragment;

public interface PageRefreshListener
{
    void onRefresh();
}
