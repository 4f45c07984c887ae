/*
 * Binds a subject row. It reads the subject as JSON from cursor column 6 with Gson, hides the
 * check box, content and avatar, loads the subject image into the icon at the common avatar size,
 * and shows the subject name. It needs one of the layout-1 tip types, because it touches check,
 * content and avatar.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.View;

import com.google.gson.Gson;
import com.netease.image.ImageType;
import com.netease.xone.app.XoneApp;
import com.netease.xone.xym.R;

import protocol.meta.Subject;

public class ItemViewTipSubject extends ItemViewTipBase {

    /**
     * Read once, when the class loads, from the application's resources.
     */
    private static final int avatarSize = XoneApp
            .getInstance()
            .getResources()
            .getDimensionPixelSize(
                    R.dimen.common_avatar_size);

    public ItemViewTipSubject(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemViewTipSubject(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewTipSubject(Context context, int tipType) {
        super(context, tipType);
    }

    @Override
    public void bindCursor(Cursor cursor) {
        String json = cursor.getString(6);

        Gson gson = new Gson();
        Subject subject = gson.fromJson(json, Subject.class);
        
        check.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        avatar.setVisibility(View.GONE);
        icon.setVisibility(View.VISIBLE);
        // Replaces the resize size that inflateLayout set for the icon.
        icon.setResizeSize(avatarSize, avatarSize);
        icon.loadImage(subject.avatar, ImageType.CircleMemCache);

        title.setText(subject.subjectName);
    }

}
