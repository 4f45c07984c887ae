/*
 * Binds a user row. It reads the user as JSON from cursor column 6 with Gson, shows the avatar,
 * nickname and signature, and sets the check box from the shared checkedItems map using the cursor
 * position. A click listener for the container (TYPE_USER only) and a check-change listener are
 * given this view and the parsed user.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.View;

import com.google.gson.Gson;

import protocol.meta.User;

public class ItemViewTipUser extends ItemViewTipBase {

    /**
     * The cursor position of the last bind; it is the key into checkedItems.
     */
    int position;

    public ItemViewTipUser(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemViewTipUser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewTipUser(Context context, int tipType) {
        super(context, tipType);
    }

    @Override
    public void bindCursor(Cursor cursor) {
        position = cursor.getPosition();

        String json = cursor.getString(6);

        Gson gson = new Gson();
        User user = gson.fromJson(json, User.class);
        
        icon.setVisibility(View.GONE);
        avatar.setUserAvatar(user.userAttr, user.avatar);
        title.setText(user.nickname);
        content.setText(user.signature);
        
        // TYPE_SOURCE and TYPE_SUBJECT leave the check box visibility as it was.
        switch (tipType) {
        case TYPE_USER:
            check.setVisibility(View.VISIBLE);
            break;
        case TYPE_SUBJECT_ALT:
            check.setVisibility(View.GONE);
            break;
        }
        
        // checkedItems must be set before binding. A missing key or null value shows the row as
        // unchecked.
        if (checkedItems.get(position) == null) {
            check.setChecked(false);
        }
        else {
            check.setChecked(true);
        }
        // container is null for layout-2 types, and only TYPE_USER rows get a container click
        // listener.
        if (container != null && tipType == ItemViewTipBase.TYPE_USER) {
            container.setOnClickListener(new UserClickListener(this));
        }
        check.setOnCheckedChangeListener(new UserCheckListener(this, user));
    }
}
