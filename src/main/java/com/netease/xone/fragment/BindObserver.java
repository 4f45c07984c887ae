/*
 * Reacts to content changes on the bind cursor by reopening the cursor for the fragment's account
 * and then rebuilding the list.
 */
package com.netease.xone.fragment;

import android.database.ContentObserver;
import android.os.Handler;

import com.netease.share.db.ManagerShareBind;

class BindObserver extends ContentObserver {
    
    final WeiboBindListFragment fragment;

    public BindObserver(WeiboBindListFragment fragment, Handler handler) {
        super(handler);
        this.fragment = fragment;
    }
    
    @Override
    public void onChange(boolean selfChange) {
        // A closed or null cursor is not reopened here, because refreshBindList closes and
        // requeries the cursor in any case.
        if (fragment.bindCursor != null && (!fragment.bindCursor.isClosed())) {
            fragment.bindCursor.close();
            fragment.bindCursor = ManagerShareBind
                    .getAllValidShareBind(fragment.accountKey);
            
        }
        fragment.refreshBindList();
        super.onChange(selfChange);
    }
    
}
