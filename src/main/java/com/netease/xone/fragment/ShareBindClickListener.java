/*
 * Handles a tap on a bind row's button. A bound entry asks for unbind confirmation. An unbound
 * entry starts binding, but only if ensureLoggedIn succeeds.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.share.ShareBind;
import com.netease.share.ShareType;
import com.netease.xone.app.XoneApp;

import app.util.AppEnvironment;

class ShareBindClickListener implements View.OnClickListener {
    
     final ShareBindAdapter adapter;
     
     final ShareBind bind;
     
     ShareBindClickListener(ShareBindAdapter adapter, ShareBind bind) {
         this.adapter = adapter;
         this.bind = bind;
     }

    @Override
    public void onClick(View v) {
    	
    	// In lite mode, Tencent rows do nothing when tapped, matching the blue style that
    	// ShareBindAdapter forces on them.
    	if(AppEnvironment.isLiteMode() && bind.getShareType().equals(ShareType.Tencent)){
    		return;
    	}

        if (bind.isValid()) {
            adapter.owner.showUnbindDialog(bind);
        } else {
            if (XoneApp.getInstance().ensureLoggedIn(adapter.owner.getActivity())) {
                adapter.owner.startBind(bind);
            }
        } 
    }
    
}
