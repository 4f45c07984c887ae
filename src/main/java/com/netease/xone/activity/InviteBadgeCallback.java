/*
 * Keeps the unread-invite badge on the find-friends activity's tab bar in step with network
 * callbacks. The badge is created lazily on the first unread update and stored on the activity.
 * Once it exists, loaded invites only refresh it. The number shown is read from the shared
 * DataStore, not taken from the callback arguments.
 */
package com.netease.xone.activity;

import com.netease.x3.gametutorials.util.SizeFormatUtil;
import android.graphics.drawable.Drawable;

import app.util.AppEnvironment;
import com.netease.framework.theme.ResourceManager;
import com.netease.xone.dataMgr.DataStore;
import com.netease.xone.widget.BadgeView;
import com.netease.xone.xym.R;
import protocol.ResponseDispatcher;
import protocol.meta.User;

import java.util.List;

class InviteBadgeCallback extends ResponseDispatcher {
    InviteBadgeCallback(ActivityFindFriends activity) {
        this.activity = activity;
    }

    public void onInviteError(int requestID, int errCode, String errMsg) {
    }

    public void onInvitesLoaded(int requestID, List<User> users) {
        if (activity.badge != null) {
            activity.badge.refresh();
        }
    }

    @Override
    public void onUnreadUpdate(int requestID, boolean isChange) {
        // The badge is built once and later updates reuse it, so its position, margin, background
        // and text styling are applied only here.
        if (activity.badge == null) {
            // Badge sits on the seventh child of the tab bar
            activity.badge = new BadgeView(activity, activity.tab.getChildAt(6));
            activity.badge.setBadgePosition(2);
            // The 4 dp margin is converted to pixels for this activity's screen density.
            activity.badge.setBadgeMargin(SizeFormatUtil.dpToPx(activity , 4.0F));
            Drawable d = ResourceManager.getInstance(null).getDrawable(R.drawable.icon_count);
            activity.badge.setBackgroundDrawable(d);
            int c = ResourceManager.getInstance(null).getColor(R.color.white);
            activity.badge.setTextColor(c);
            activity.badge.setTextSize(12);
            activity.badge.refresh();
        }

        if (isChange) {
            int count;
            // A missing "newInviteCount" entry counts as zero, which avoids unboxing null.
            if (DataStore.getInstance().get("newInviteCount") == null)
                count = 0;
            else
                count = ((Integer) DataStore.getInstance().get("newInviteCount")).intValue();

            // A count of zero leaves the badge as it is.
            if (count > 0) {
                activity.badge.show();
                activity.badge.setText(String.valueOf(count));
            }
        }
    }

    final ActivityFindFriends activity;
}
