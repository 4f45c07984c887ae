/*
 * Rebuilds the WeiboBindListFragment's bind list on every network update notification, whatever
 * the update type.
 */
package com.netease.xone.fragment;

import protocol.ResponseDispatcher;

class BindListRefreshListener extends ResponseDispatcher {
    
    final WeiboBindListFragment fragment;
    
    BindListRefreshListener(final WeiboBindListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onUpdate(int type) {
        fragment.refreshBindList();
    }
    
}
