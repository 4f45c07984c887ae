/*
 * Callback interface reporting the position at which a tab was added or removed.
 */
package com.netease.xone.fragment;

public interface TabChangeListener
{
    void onTabAdded(int position);

    void onTabRemoved(int position);
}
