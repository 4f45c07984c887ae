/*
 * Declares the storage contract for ShareBind records keyed by an skey string plus a ShareType;
 * reads return Cursors or a single object, and writes cover adding, updating, copying between
 * skeys and deleting.
 */
package com.netease.share.db;

import android.database.Cursor;

import com.netease.share.ShareBind;
import com.netease.share.ShareType;

public interface ShareBindManager {
    public Cursor getAllShareBind(String skey) ;
    
    public Cursor getAllValidShareBind(String skey) ;
    
    public ShareBind getShareBind(String skey, ShareType type) ;
    
    public void addShareBind(String skey, ShareBind shareBind) ;
    
    public void copyShareBind(String oldSKey, String newSKey) ;
    
    public void updateShareBind(String skey, ShareBind shareBind) ;
    
    public void removeShareBind(String skey, ShareType type) ;
    
    public void removeShareBind(String skey) ;
}
