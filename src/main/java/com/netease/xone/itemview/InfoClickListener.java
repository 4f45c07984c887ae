/*
 * Handles taps on an info row's body and picks one of four outcomes. Types 110 to 112 open the
 * discussion screen through the owner; rows in a comment_me_discuss or at_me_comment list show a
 * reply menu; ids with a colon after the first character show a view-or-delete menu; anything else
 * is tracked when flagged and opened in the detail screen.
 */
package com.netease.xone.itemview;

import android.view.View;

import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.xone.activity.ActivityInfoDetail;
import com.netease.xone.fragment.DiscussListType;
import com.netease.xone.widget.MenuDialog;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;
import app.data.account.UserAccountManager;

import protocol.meta.AppInfo;

class InfoClickListener implements View.OnClickListener {
    final InfoItemView owner;
    final AppInfo info;

    InfoClickListener(InfoItemView owner, AppInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override  
    public void onClick(View view) {
        switch(info.getInfoType()) {
            case 110:
            case 111:
            case 112:
                owner.openDiscuss(view.getContext(), info);
                break;
            default:
                // The menu order fixes the positions ReplyMenuListener handles: 0 reply, 1
                // discuss, 2 delete, with delete offered only in comment_me_discuss lists.
                if( owner.listType != null && (owner.listType == DiscussListType.comment_me_discuss
                        || owner.listType == DiscussListType.at_me_comment )){ 
                    MenuDialog menu = new MenuDialog(view.getContext(),new ReplyMenuListener(this));
                    menu.setTitle(R.string.detail_list_menu_title);
                    menu.addItem(0, R.string.detail_list_menu_reply);
                    menu.addItem(0, R.string.detail_list_menu_discuss);
                    if(owner.listType == DiscussListType.comment_me_discuss){
                        menu.addItem(0, R.string.detail_list_menu_del);
                    }
                    menu.show();
                    break;
                }else if(info.getInfoId().indexOf(":") > 0 ){
                    MenuDialog menu = new MenuDialog(view.getContext(),new InfoMenuListener(this));
                    menu.setTitle(R.string.detail_list_menu_title);
                    menu.addItem(0, R.string.detail_list_menu_info);
                    menu.addItem(0, R.string.detail_list_menu_del);
                    menu.show();
                    break;
                }
                // Only a non-null, non-zero flag is tracked as a recommended view.
                if (null != info.flag && 0 != info.flag.intValue()) {
                    DATracker.getInstance().trackEvent(TrackEvents.viewRecommendedDiscussionEvent, 0,
                            AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                            AppEnvironment.toTrackValue(info.getInfoId()),
                            AppEnvironment.toTrackValue(String.valueOf(info.flag)));
                }
                ActivityInfoDetail.open(view.getContext(), info.getInfoId());
                break;
        }
       
    }
}
