/*
 * Shows a horizontal strip of at most nine user avatars in a LinearLayout that the inflated layout
 * must provide under the id users_container. onFinishInflate looks that container up, and
 * showUsers clears and refills it. For each non-null entry, showUsers inflates an item view and
 * picks the avatar. When the entry's user id matches the signed-in account it uses that account's
 * avatar, otherwise the entry's own. It then hands the entry's user type to ProfileView and
 * attaches a UserClickListener that holds this view and the user.
 */
package com.netease.xone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import app.data.account.UserAccountManager;
import app.data.account.UserInfo;

import com.netease.xone.xym.R;

import java.util.List;

import protocol.meta.AppHead;

public class HoriScrollUserView extends HorizontalScrollView{

    /**
     * Assigned only in onFinishInflate, so showUsers must not run before inflation finishes or it
     * dereferences null.
     */
    private LinearLayout userContainer;
    public HoriScrollUserView(Context context) {
        this(context, null);
    }
    
    public HoriScrollUserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public HoriScrollUserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void showUsers(List<AppHead> users){
    	userContainer.removeAllViews();
        if (users != null){
            // Caps the strip at nine items; for example 12 users give cnt 9 and indexes 0 to 8,
            // and a null list just leaves the strip empty.
            int cnt = Math.min(users.size(), 9);
            for (int i = 0; i < cnt; i++){
                AppHead user = users.get(i);
                if (user != null){
                    View v = View.inflate(getContext(), R.layout.view_order_user_item, null);
                    // Right padding spaces items apart; index cnt-1 gets none so no gap trails the
                    // last item.
                    if(i<cnt-1){
                        v.setPadding(0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.info_size_6), 0);
                    }
                    UserInfo currentUser = UserAccountManager.getInstance().getCurrentUser();
                    ProfileView profile = (ProfileView)v.findViewById(R.id.source_avatar);
                    String avatar = "";
                    // The null check comes first so currentUser.userId is never read when nobody
                    // is signed in; a match uses the account's own avatar instead of the entry's.
                    boolean isMyself = currentUser != null && currentUser.userId.equals(user.getUserId());
                    if(isMyself){
                    	avatar = currentUser.avatar;
                    } else {
                    	avatar = user.getAvatar();
                    }
                    // getUserAttr is unboxed here, so a null attribute throws; ProfileView shows
                    // its VIP badge when this value is 6.
                    profile.setUserAvatar(user.getUserAttr().intValue(), avatar);
                    v.setOnClickListener(new UserClickListener(this, user));
                    userContainer.addView(v, LayoutParams.WRAP_CONTENT,
                    		LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        userContainer = (LinearLayout)findViewById(R.id.users_container);
        userContainer.setGravity(Gravity.CENTER_VERTICAL);
    }
    
    
}
