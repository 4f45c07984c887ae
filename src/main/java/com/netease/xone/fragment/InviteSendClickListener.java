/*
 * Handles the send button by building an invitation for the selected friends according to the
 * fragment's inviteType. It then either opens ActivityInviteBlog with the prefilled text and the
 * stored uid and token, or opens an SMS composer addressed to the selected contacts.
 */
package com.netease.xone.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.xone.activity.ActivityInviteBlog;
import com.netease.xone.xym.R;

import java.util.ArrayList;

import protocol.meta.UsernameVO;

import app.util.AppEnvironment;
import app.data.account.UserAccountManager;

class InviteSendClickListener implements View.OnClickListener {
    final InviteFriendsFragment fragment;

    InviteSendClickListener(InviteFriendsFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when no friend is selected, since getSelectedUsers then returns null or
        // an empty list.
        if (fragment.getSelectedUsers() != null && fragment.getSelectedUsers().size() != 0) {
            ArrayList<UsernameVO> users = fragment.getSelectedUsers();
            switch (fragment.inviteType) {
                // Each blog type formats invite_blog1 once per user and then appends invite_blog2
                // or its hs variant; two users give blog1(first) + blog1(second) + blog2. The
                // types differ only in the name used: nickname for 2, mAtName for 1, and nickname
                // followed by the username in parentheses for 3.
                case 2:
                    String sinaNick = "";
                    for (UsernameVO user : users) {
                        sinaNick += fragment.getResources().getString(R.string.invite_blog1,
                                user.nickname + " ");
                    }
                    if (AppEnvironment.isHsVersion()) {
                        sinaNick += fragment.getResources().getString(R.string.invite_blog2_hs);
                    } else {
                        sinaNick += fragment.getResources().getString(R.string.invite_blog2);
                    }
                    ActivityInviteBlog.open(fragment.context, fragment.inviteType, sinaNick,
                            fragment.externalUid, fragment.externalToken);
                    break;
                case 1:
                    String qqBlogNick = "";
                    for (UsernameVO user : users) {
                        qqBlogNick += fragment.getResources().getString(R.string.invite_blog1,
                                user.mAtName + " ");
                    }
                    if (AppEnvironment.isHsVersion()) {
                        qqBlogNick += fragment.getResources().getString(R.string.invite_blog2_hs);
                    } else {
                        qqBlogNick += fragment.getResources().getString(R.string.invite_blog2);
                    }
                    ActivityInviteBlog.open(fragment.context, fragment.inviteType, qqBlogNick,
                            fragment.externalUid, fragment.externalToken);
                    break;
                case 3:
                    String renrenNick = "";
                    for (UsernameVO user : users) {
                        renrenNick += fragment.getResources().getString(R.string.invite_blog1,
                                user.nickname + "(" + user.getUsername() + ") ");
                    }
                    if (AppEnvironment.isHsVersion()) {
                        renrenNick += fragment.getResources().getString(R.string.invite_blog2_hs);
                    } else {
                        renrenNick += fragment.getResources().getString(R.string.invite_blog2);
                    }
                    ActivityInviteBlog.open(fragment.context, fragment.inviteType, renrenNick,
                            fragment.externalUid, fragment.externalToken);
                    break;
                case 4:
                    String userName = "";
                    // Each recipient is tracked separately, then every username gets a trailing
                    // semicolon, so users a and b give smsto:a;b; as the SMS address.
                    for (UsernameVO user : users) {
                        DATracker.getInstance().trackEvent(TrackEvents.trackingEvent40,
                                0, AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                                AppEnvironment.toTrackValue(user.getUsername()), AppEnvironment.toTrackValue(user.getNickname()), "短信", TrackEvents.trackingEvent94);
                        userName += user.getUsername() + ";";
                    }
                    Uri uri = Uri.parse("smsto:" + userName);
                    Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                    // The message body goes in the sms_body extra, taken from the hs string when
                    // AppEnvironment.isHsVersion() is true.
                    if (AppEnvironment.isHsVersion()) {
                        it.putExtra("sms_body", fragment.context.getResources().getString(R.string.invite_msg_hs));
                    } else {
                        it.putExtra("sms_body", fragment.context.getResources().getString(R.string.invite_msg));
                    }
                    fragment.context.startActivity(it);
                    break;
                // Types 6 and 7, and any other value, send nothing from here.
                default:
                    break;
            }
        }
    }
}
