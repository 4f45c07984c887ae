/*
 * Holds the views of one source row and fills them on bind: the name, the subscriber count, a
 * subscribe toggle whose look follows the source's subscribed flag, and an avatar. Each bind
 * attaches a new SourceClickListener to the row and a new SubscribeClickListener to the button, so
 * a recycled row acts on the latest source. The avatar is optional, and a themed integer chooses
 * which of two shapes it is loaded in.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.image.ImageType;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import protocol.meta.Source;
import app.util.AppEnvironment;

public class SourceViewHolder
{
    TextView nameView;
    TextView subscribeCountView;
    TextView subscribeButton;
    ImageView topShadow;
    ImageView bottomShadow;
    LoadingImageView avatarView;
    
    ViewGroup itemLayout;
    /**
     * Read from the theme once per holder. A value of 1 loads a rounded-corner avatar using
     * avatarRadius, 2 loads a circle, and any other value leaves only the placeholder.
     */
    int displayType = ResourceManager.getInstance(null).getInteger(R.integer.render_sourceview_type);
    /**
     * Corner radius in pixels, set only when the layout has an avatar view; otherwise it stays 0.
     */
    int avatarRadius;

    public SourceViewHolder(View view)
    {
        itemLayout = (ViewGroup)view.findViewById(R.id.source_item);
        nameView = (TextView) view.findViewById(R.id.source_name);
        subscribeCountView = (TextView) view.findViewById(R.id.source_subscribe_count);
        subscribeButton = (TextView) view.findViewById(R.id.source_subscribe_button);
        topShadow = (ImageView) view.findViewById(R.id.source_top_shadow);
        bottomShadow = (ImageView) view.findViewById(R.id.source_bottom_shadow);
        
        avatarView = (LoadingImageView) view.findViewById(R.id.source_avatar);
        
        // Some row layouts have no avatar, so all avatar work is guarded by this null check.
        // Images are resized to the common avatar size on both sides.
        if (avatarView != null)
        {
            avatarRadius = view.getResources().getDimensionPixelSize(R.dimen.common_avatar_rounder);
            int avatarImageSize = view.getResources().getDimensionPixelSize(R.dimen.common_avatar_size);
            avatarView.setResizeSize(avatarImageSize, avatarImageSize);
        }
        
        // In lite mode the button is INVISIBLE and keeps its space; bind still sets its text and
        // listener.
        if (AppEnvironment.isLiteMode()){
        	subscribeButton.setVisibility(View.INVISIBLE);
        }
    }
    
    
    public void bind(final Context context, final Source item, boolean showLine, boolean similarSource)
    {   
        // The row click area is also optional.
        if (itemLayout != null)
        {
            itemLayout.setOnClickListener(new SourceClickListener(this, context, item));
        }
        
        nameView.setText(item.sourceName);
        subscribeCountView.setText(context.getResources().getString(R.string.people_has_subscribed, item.subscribeCount));
        subscribeButton.setOnClickListener(new SubscribeClickListener(this, item,context));
        
        // Subscribed sources get a gray button; other sources get white text on blue.
        if (item.isSubscribed)
        {
        	int textColor = ResourceManager.getInstance(null).getColor(R.color.button_gray);
            subscribeButton.setTextColor(textColor);
            subscribeButton.setText(R.string.subscribed);
            Drawable bg = ResourceManager.getInstance(null).getDrawable(R.drawable.selector_gray_btn);
            subscribeButton.setBackgroundDrawable(bg);
        }
        else
        {
            subscribeButton.setTextColor(Color.WHITE);
            subscribeButton.setText(R.string.subscribe);
            Drawable bg = ResourceManager.getInstance(null).getDrawable(R.drawable.selector_blue_btn);
            subscribeButton.setBackgroundDrawable(bg);
        }
        
        // A null avatar leaves the image view as it was. Otherwise the placeholder is set before
        // loading, so a reused row does not keep showing an earlier avatar until loadImage
        // replaces it.
        if (avatarView != null && item.avatar != null)
        {
            Drawable defaultBitmap = ResourceManager.getInstance(null).getDrawable(R.drawable.avatar_source_default_round);
            avatarView.setImageDrawable(defaultBitmap);

            if(displayType == 1){
            	avatarView.loadImage(item.avatar, ImageType.RoundMemCache, avatarRadius);
            }else if(displayType == 2){
            	avatarView.loadImage(item.avatar, ImageType.CircleMemCache);
            }
        }
    }
}
