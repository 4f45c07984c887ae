/*
 * Click handler for a user row's follow button. Once the login check passes, it starts one of two
 * NetworkService requests, chosen by the user's follow value. For flagged users on the add branch
 * it also logs an analytics event. It then shows a progress dialog whose CancelFollowCallback
 * cancels that same transaction id.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;

import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.app.XoneApp;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;
import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.meta.User;

class FollowClickListener implements View.OnClickListener {
    final User user;
    final Context context;
    final UserItemView holder;
    
    FollowClickListener(UserItemView holder, Context context, User user) {
        this.holder = holder;
        this.context = context;
        this.user = user;
    }
    
    @Override
    public void onClick(View v) {
        // Nothing happens unless ensureLoggedIn returns true.
        if (XoneApp.getInstance().ensureLoggedIn(context)) {
            String msg;
            int transactionId;
            // A follow value of 0 takes the add-follow message; any nonzero value takes the
            // cancel-follow branch.
            if (user.follow == 0) {
                msg = context.getString(R.string.doing_add_follow);
                transactionId = NetworkService.getInstance().requestSingleValue(user.userId);
                // Only users with a nonzero flag are tracked, and the flag is sent as its decimal
                // string.
                if (user.flag != 0) {
                    DATracker.getInstance().trackEvent(TrackEvents.followRecommendedUserEvent, 0,
                            AppEnvironment.toTrackValue(UserAccountManager.getInstance()
                                    .getCurrentUserId()),
                            AppEnvironment.toTrackValue(user.userId),
                            AppEnvironment.toTrackValue(String.valueOf(user.flag)));
                }
            } else {
                msg = context.getString(R.string.doing_cancel_follow);
                transactionId = NetworkService.getInstance().requestEchoString(user.userId);
            }
            
            // The request is sent either way, but the dialog and its cancel hook exist only when
            // the context is an ActivityX1Base.
            if (context instanceof ActivityX1Base) {
                ActivityX1Base activity = (ActivityX1Base) context;
                activity.showDialog(context, msg, new CancelFollowCallback(this, transactionId));
            }
        }
    }

}
