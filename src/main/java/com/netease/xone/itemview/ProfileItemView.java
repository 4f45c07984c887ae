/*
 * Shows an item's author header, with avatar, type label, nickname and relative time, for either
 * an info or an info detail. A tap on the row opens a user profile or a source detail screen,
 * depending on the author's user type. bindUser stores the head for onClick; a null head shows
 * defaults and makes taps do nothing.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.account.UserAccountManager;
import app.data.account.UserInfo;
import app.util.TimeFormatter;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.activity.ActivityProfile;
import com.netease.xone.activity.ActivitySourceDetail;
import com.netease.xone.view.ProfileView;
import com.netease.xone.xym.R;

import protocol.meta.AppHead;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;

public class ProfileItemView implements View.OnClickListener,
        IRenderInfoBase {
    public static final String TAG = ProfileItemView.class.getSimpleName();

    private AppHead userHead;

    private View rootView;
    private ProfileView avatarView;
    private ImageView labelView;
    private TextView nicknameView;
    private TextView timeView;

    public ProfileItemView(View root) {
        rootView = root;

        avatarView = (ProfileView) rootView.findViewById(R.id.avatar);
        labelView = (ImageView) rootView.findViewById(R.id.avatar_label);
        nicknameView = (TextView) rootView.findViewById(R.id.nickname);
        timeView = (TextView) rootView.findViewById(R.id.time);

        rootView.setOnClickListener(this);
    }

    private void bindUser(Context context, AppHead head, long timestamp) {
        UserAccountManager accountManager = UserAccountManager.getInstance();
        UserInfo currentUser = accountManager.getCurrentUser();

        if (head != null) {
            // the logged-in user's own avatar and nickname take precedence over the server copy
            String avatar;
            // When the author is the logged-in user, the locally held avatar and nickname are
            // shown instead of the copies in the item.
            if (currentUser != null && currentUser.userId.equals(head.getUserId())) {
                avatar = currentUser.avatar;
            } else {
                avatar = head.getAvatar();
            }

            // The user attribute is unboxed and passed along with the avatar, so a null attribute
            // cannot be passed here.
            avatarView.setUserAvatar(head.getUserAttr().intValue(), avatar);

            labelView.setImageDrawable(null);
            // A label appears only for user type 3 with attribute 1 or 2; every other combination
            // keeps the label cleared above.
            switch (head.getUserType()) {
                case 3:
                    switch (head.getUserAttr()) {
                        case 1: {
                            Drawable icon = ResourceManager.getInstance(null)
                                    .getDrawable(R.drawable.icon_label_game);
                            labelView.setImageDrawable(icon);
                            break;
                        }
                        case 2: {
                            Drawable icon = ResourceManager.getInstance(null)
                                    .getDrawable(R.drawable.icon_label_other);
                            labelView.setImageDrawable(icon);
                            break;
                        }
                        default:
                            break;
                    }
                    break;

                default:
                    break;
            }

            String nickname;
            if (currentUser != null && currentUser.userId.equals(head.getUserId())) {
                nickname = currentUser.nickname;
            } else {
                nickname = head.getNickname();
            }
            nicknameView.setText(nickname);
        } else {
            labelView.setImageDrawable(null);
            // Without a head, the avatar is reset using attribute 1 and no image.
            avatarView.setUserAvatar(1, null);
            nicknameView.setText(null);
        }

        // The time is formatted and shown even when there is no head.
        String time = TimeFormatter.describeTime(context, timestamp);
        timeView.setText(time);

        userHead = head;
    }

    @Override
    public void onClick(View v) {
        if (userHead == null) {
            return;
        }

        // Type 1 opens a profile by its string id. Type 3 parses the user id as an int for the
        // source detail screen. Any other type does nothing.
        switch (userHead.getUserType()) {
            case 1:
                ActivityProfile.launch(v.getContext(), userHead.getUserId());
                break;

            case 3:
                ActivitySourceDetail.launch(v.getContext(), Integer.valueOf(userHead.getUserId()).intValue(),
                        userHead.getNickname());
                break;

            default:
                break;
        }
    }

    @Override
    public void renderView(Context context, AppInfo info) {
        // Both renderView variants feed the same binding from their user and time fields.
        bindUser(context, info.getUser(), info.getTime());
    }

    @Override
    public void renderView(Context context, AppInfoDetail infoDetail) {
        bindUser(context, infoDetail.getUser(), infoDetail.getTime());
    }
}
