/*
 * Renders a special-topic block into a root view: a header image, a title, a description and a
 * SpecialView list of the items. It also handles item clicks. renderSpecial resets the header,
 * fills what showSpecialImage allows and rebuilds the list in the container. As the list's select
 * listener, it opens either the clicked item's referenced info or moreTarget. userId and nickname,
 * set by either renderView, are used only as analytics values on item clicks. setForward must be
 * called before renderSpecial to affect the new list.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.analytics.TrackEvents;
import com.netease.framework.theme.ResourceManager;
import com.netease.mobidroid.DATracker;
import com.netease.xone.activity.ActivityInfoDetail;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import java.util.List;

import app.util.AppEnvironment;
import app.data.account.UserAccountManager;
import protocol.meta.AppImage;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;
import protocol.meta.AppSpecial;
import protocol.meta.AppSpecialItem;
import app.settings.SettingsStore;

public class RenderInfoSpecial implements AbsLinearLayout$OnSelectListener, IRenderInfoBase  {
    
    public static final String TAG = RenderInfoSpecial.class.getSimpleName();
    
    private View rootView;
    
    private LinearLayout container;
    
    private LoadingImageView imageView;
    
    private TextView titleView;
    
    private TextView textView;
    
    private RenderInfoSpecial$SpecialView specialView;
    
    private int screenWidth;
    
    private int imageHeight;
    
    private boolean forward;
    
    String nickname;
    String userId;
    
    public RenderInfoSpecial (View rootView) {
        this.rootView = rootView;
        // Screen width and info_size_160 are the resize bounds handed to the header image.
        this.screenWidth = rootView.getContext().getResources().getDisplayMetrics().widthPixels;
        this.imageHeight = rootView.getContext().getResources().getDimensionPixelSize(R.dimen.info_size_160);
        imageView = (LoadingImageView) rootView.findViewById(R.id.image);
        titleView = (TextView) rootView.findViewById(R.id.title);
        textView = (TextView) rootView.findViewById(R.id.text);    
        container = (LinearLayout) rootView.findViewById(R.id.container);
        imageView.setOnClickListener(new SpecialImageClickListener(this));
        forward = false;
    }
    
    /**
     * The title's tag decides the action: an AppSpecialItem opens its referenced info and logs a
     * view event with the author and item, and a String opens that id as the more target. Any
     * other tag does nothing.
     */
    private void onSpecialItemClick(View view, int position) { 
        specialView.setSelected(false);
        View v = view.findViewById(R.id.title);
        if (v.getTag() instanceof AppSpecialItem) {
            AppSpecialItem item = (AppSpecialItem)v.getTag();
            ActivityInfoDetail.open(view.getContext(), item.getRefInfoId());
            DATracker.getInstance().trackEvent(TrackEvents.viewSpecialNewsEvent, 0,
                    AppEnvironment.toTrackValue(UserAccountManager.getInstance()
                            .getCurrentUserId()),
                    AppEnvironment.toTrackValue(userId), 
                    AppEnvironment.toTrackValue(nickname), 
                    AppEnvironment.toTrackValue(item.getItemId()), 
                    AppEnvironment.toTrackValue(item.getTitle()));
        } else if (v.getTag() instanceof String) {
            String target = (String)v.getTag();
            ActivityInfoDetail.open(view.getContext(), target);
        }
    }
    
    public void renderSpecial(Context context, AppSpecial special, String moreTarget, boolean showSpecialImage, boolean expand) {
        // All three header views start hidden, so stale content from an earlier render never
        // shows. Each is shown again only if its data is non-empty and showSpecialImage is true.
        imageView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        if (special == null) {
            rootView.setVisibility(View.GONE);
            return;
        }
        
        if (!TextUtils.isEmpty(special.getImageUrl()) && showSpecialImage) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setResizeSize(screenWidth, imageHeight);
            ResourceManager mgr = ResourceManager.getInstance((Context) null);
            Drawable dp = mgr.getDrawable(R.drawable.image_default);
            // The default drawable goes in the background and the old image is cleared, so the
            // placeholder is what remains when read mode is text-only and loadImage is skipped.
            imageView.setBackgroundDrawable(dp);
            imageView.setImageDrawable(null);
            if (! SettingsStore.isReadmodeText(context)) {
                imageView.loadImage(special.getImageUrl());
            }
            // The URL is tagged as an AppImage even when loading is skipped in text-only read
            // mode.
            AppImage image = new AppImage(null, special.getImageUrl(), null);
            imageView.setTag(image);
        }
        
        String s = special.title;
        if (!TextUtils.isEmpty(s) && showSpecialImage) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(s);
        }
        s = special.description;
        if (!TextUtils.isEmpty(s) && showSpecialImage) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(s);
        }
        
        List<AppSpecialItem> items = special.getItemList();
        container.removeAllViews();
        // Cleared first, so a special without items leaves no list from an earlier render.
        specialView = null;
        // The whole block is hidden when there are no items, even if a header image or title was
        // set above.
        if (items != null && items.size() > 0) {
            rootView.setVisibility(View.VISIBLE);
            specialView = new RenderInfoSpecial$SpecialView(context, special, moreTarget, expand, forward);
            specialView.setOnSelectListener(this);
            specialView.setSelected(false);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            container.addView(specialView, lp);
        } else {
            rootView.setVisibility(View.GONE);
        }
    }
    
    public void setForward(boolean forward) {
        this.forward = forward;
    }

    @Override
    public void onReSelected(View view, int position) {
        onSpecialItemClick(view, position);
    }

    @Override
    public void onSelected(View view, int position) {
        onSpecialItemClick(view, position);
    }

    @Override
    public void renderView(Context context, AppInfo info) {
        // The list path passes the info id as moreTarget and never shows the header or expands.
        // The author fields are set after rendering but before any click can read them.
        renderSpecial(context, info.getSpecial(), info.getInfoId(), false, false);
        if (info.getUser() != null) {
            userId = info.getUser().getUserId();
            nickname = info.getUser().getNickname();
        }
    }

    @Override
    public void renderView(Context context, AppInfoDetail info) {
        // The detail path only records the author for analytics and renders nothing.
        if (info.getUser() != null) {
            userId = info.getUser().getUserId();
            nickname = info.getUser().getNickname();
        }
    }

}
