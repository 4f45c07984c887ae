/*
 * Holds and fills the views of one subject row: the name, a count, a line showing how many of the
 * subject's sources the user follows, and an avatar. bind null-checks every view, so a layout may
 * leave any of them out. The avatar click area and the name click area share one
 * SubjectClickListener, made fresh on each bind. A themed integer, read when the holder is
 * created, sets the avatar shape.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.image.ImageType;
import com.netease.xone.app.XoneApp;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import protocol.meta.Subject;

public class SubjectViewHolder
{
    TextView nameView;
    TextView hotCountView;
    TextView subscribeCountView;
    ViewGroup avatarClickArea;
    ViewGroup nameClickArea;
    LoadingImageView avatarView;
    
    int displayType = ResourceManager.getInstance(null).getInteger(R.integer.render_subjectview_type);
    /**
     * Taken from the application's resources rather than the row view's, when the holder is
     * created.
     */
    int avatarRadius = XoneApp.getInstance().getResources().getDimensionPixelSize(R.dimen.common_avatar_rounder);

    public SubjectViewHolder(View view, boolean hasSubscribeCount)
    {
        nameView = (TextView) view.findViewById(R.id.subject_name);
        hotCountView = (TextView) view.findViewById(R.id.subject_hot_count);
        subscribeCountView = (TextView) view.findViewById(R.id.subject_subscribe_count);
        
        // GONE frees the view's space. bind still fills its text, because the view exists.
        if (!hasSubscribeCount)
        {
            subscribeCountView.setVisibility(View.GONE);
        }
        
        avatarClickArea = (ViewGroup) view.findViewById(R.id.subject_click_avatar);
        nameClickArea = (ViewGroup) view.findViewById(R.id.subject_click_name);
        avatarView = (LoadingImageView) view.findViewById(R.id.subject_avatar);
        if (avatarView != null)
        {
            int avatarImageSize = view.getResources().getDimensionPixelSize(R.dimen.subject_avatar_dimen);
            avatarView.setResizeSize(avatarImageSize, avatarImageSize);
        }
    }
    
    public void bind(final Context context, final Subject item)
    {
        if (nameView != null)
        {
            nameView.setText(item.subjectName);
        }
        
        if (hotCountView != null)
        {
            // Shows the subject's subscribeCount as plain decimal text.
            hotCountView.setText(String.valueOf(item.subscribeCount));
        }
        
        if (subscribeCountView != null)
        {
            // A null source list counts as 0. For example, mySubCount 2 with a list of five
            // sources formats the string with 2 and 5.
            int totalSourceCount = item.sourceList == null ? 0 : item.sourceList.size();
            subscribeCountView.setText(context.getResources().getString(R.string.subscribe_x_source_of_all, item.mySubCount, totalSourceCount));
        }
        
        // Listeners are set only when both click areas exist.
        if (avatarClickArea != null && nameClickArea != null)
        {
        	SubjectClickListener clickListener = new SubjectClickListener(this, context, item);
            avatarClickArea.setOnClickListener(clickListener);
            nameClickArea.setOnClickListener(clickListener);
        }
        
        // A null or empty avatar string skips loading and leaves the image view as it was.
        // displayType 1 gives rounded corners, 2 gives a circle, and any other value shows only
        // the placeholder.
        if (avatarView != null && !TextUtils.isEmpty(item.avatar) )
        {
            Drawable defaultBitmap = ResourceManager.getInstance(null).getDrawable(R.drawable.avatar_theme_default_circle);
            avatarView.setImageDrawable(defaultBitmap);

            if(displayType == 1){
            	avatarView.loadImage(item.avatar, ImageType.RoundMemCache, avatarRadius);
            }else if(displayType == 2){
            	avatarView.loadImage(item.avatar, ImageType.CircleMemCache);
            }
        }
    }
}
