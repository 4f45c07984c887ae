/*
 * List row holder for friends that adds a reason line and a source badge to UserItemView. bind
 * lets the base class fill the shared fields first, then shows or hides the reason text. Only when
 * setFrom has been given friend_recommand_list does it set the badge image from the user's
 * loginType. setFrom must therefore be called before bind for the badge to change.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.fragment.FriendListType;
import com.netease.xone.xym.R;

import protocol.meta.User;

public class FriendViewHolder extends UserItemView {
    
    private TextView descView;
    
    private ImageView fromIcon;
    
    private FriendListType from;
    
    public FriendViewHolder(View view) {
        super(view);
        descView = (TextView) view.findViewById(R.id.user_other_desc);
        // Shown here, but bind hides it again for any user whose reason is empty.
        descView.setVisibility(View.VISIBLE);
        fromIcon = (ImageView) view.findViewById(R.id.friend_from);
    }
    
    @Override
    public void bind(Context context, User user) {
        super.bind(context, user);
        if (! TextUtils.isEmpty(user.reason)) {
            descView.setText(user.reason);
            descView.setVisibility(View.VISIBLE);
        } else {
            descView.setVisibility(View.GONE);
        }
        // from stays null until setFrom is called, so without a list type the badge is never
        // touched.
        if (from != null && from.equals(FriendListType.friend_recommand_list)) {
            ResourceManager mgr;
            // loginType tells which account the recommended friend comes from
            switch (user.loginType) {
            // Each case gets its drawable from the theme ResourceManager, not from the context
            // passed to bind.
            case 4:
                mgr = ResourceManager.getInstance((Context) null);
                Drawable dp2 = mgr.getDrawable(R.drawable.label_friendfrom_phone);
                fromIcon.setImageDrawable(dp2);
                break;
            case 3:
                mgr = ResourceManager.getInstance((Context) null);
                Drawable dp3 = mgr.getDrawable(R.drawable.label_friendfrom_renren);
                fromIcon.setImageDrawable(dp3);
                break;
            case 2:
                mgr = ResourceManager.getInstance((Context) null);
                Drawable dp4 = mgr.getDrawable(R.drawable.label_friendfrom_weibo);
                fromIcon.setImageDrawable(dp4);
                break;
            case 1:
                mgr = ResourceManager.getInstance((Context) null);
                Drawable dp5 = mgr.getDrawable(R.drawable.label_friendfrom_txweibo);
                fromIcon.setImageDrawable(dp5);
                break;
            case 6:
                mgr = ResourceManager.getInstance((Context) null);
                Drawable dp8 = mgr.getDrawable(R.drawable.label_friendfrom_qq);
                fromIcon.setImageDrawable(dp8);
                break;
            // loginType values other than 1, 2, 3, 4 and 6 leave fromIcon's current image
            // untouched.
            default:
                break;
            }
        }
    }
    
    public void setFrom(FriendListType from) {
        this.from = from;
    }
    
}
