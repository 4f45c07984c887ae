/*
 * A horizontal strip of source cards, each with an avatar, name and subscriber count, that reports
 * when scrolling reaches or leaves either end. The constructor registers a response listener with
 * the shared network service, and detach is the only place it is removed. onFinishInflate must run
 * before setSources: it finds the inflated container and reads the avatar style and the screen
 * width used to size cards. onScrollChanged compares the scroll position with the content width
 * and calls the scroll listener only when an edge flag flips.
 */
package com.netease.xone.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.image.ImageType;
import com.netease.xone.app.XoneApp;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;
import protocol.NetworkService;
import protocol.ResponseDispatcher;

import java.util.List;

import protocol.meta.Source;

public class HoriScrollSourceView extends HorizontalScrollView {
    private int screenWidth;

    List<Source> sources;    
    LinearLayout container;
    Context context;

    private SourceScrollListener scrollListener;
    private boolean atStart;
    private boolean atEnd;
    /**
     * Pixels from either end that still count as being at that end.
     */
    private int edgeThreshold = 20;
    private ResponseDispatcher dataListener;
    private int sourceViewType;

    public HoriScrollSourceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dataListener = new SourceSubscribeListener(this);
        this.context = context;
        NetworkService.getInstance().addListener(dataListener);
    }

    public HoriScrollSourceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoriScrollSourceView(Context context) {
        this(context, null, 0);
    }

    public void detach() {
        NetworkService.getInstance().removeListener(dataListener);
    }

    public void setScrollListener(SourceScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setSources(List<Source> sources) {
        // A null list keeps the current cards and the previous list.
        if (sources == null) {
            return;
        }
        this.sources = sources;
        
        int size = sources.size();        
        int columns = context.getResources().getInteger(R.integer.pgrecomm_horiscroll_source_num);
        // Three and a half cards span the screen when columns is 3; e.g. 1080 / 3.5 gives 308 px
        // per card.
        int sourceWidth = (int) (screenWidth / (columns + 0.5f));
        int roundSize = XoneApp.getInstance().getResources().getDimensionPixelSize(R.dimen.common_avatar_rounder);
        int sourceHeight = context.getResources().getDimensionPixelSize(R.dimen.common_avatar_size_50);
        
        // Each call rebuilds the whole row from the new list.
        container.removeAllViews();

        for (int i = 0; i < size; i++) {
            Source source = sources.get(i);
            View view = View.inflate(context, R.layout.view_order_source_item, null);
            LoadingImageView imageView = (LoadingImageView) view.findViewById(R.id.source_avatar);
            imageView.setResizeSize(sourceHeight, sourceHeight);
            // An empty avatar URL leaves the image as inflated; otherwise the default round avatar
            // is set before any load starts.
            if (!TextUtils.isEmpty(source.avatar)) {
                Drawable defaultDraw = ResourceManager.getInstance(null).getDrawable(
                        R.drawable.avatar_source_default_round);
                imageView.setImageDrawable(defaultDraw);
                // Type 1 loads with RoundMemCache and roundSize, type 2 with CircleMemCache; other
                // values load nothing and keep the default.
                if (1 == sourceViewType) {
                    imageView.loadImage(source.avatar, ImageType.RoundMemCache, roundSize);
                } else if (2 == sourceViewType) {
                    imageView.loadImage(source.avatar, ImageType.CircleMemCache);
                }
            }

            TextView title = (TextView) view.findViewById(R.id.source_item_title);
            TextView subscribeNumber = (TextView) view.findViewById(R.id.source_item_subscribe_number);
            title.setText(source.sourceName);
            // Count and the subscribed label are joined with no space between them.
            subscribeNumber.setText(source.subscribeCount + context.getString(R.string.subscribed));            
            view.setOnClickListener(new SourceClickListener(this, source));
            
            // Each card gets the computed width and wraps its height.
            container.addView(view, sourceWidth, LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Lets the caller seed the edge flags, so the next onScrollChanged reports only actual
     * changes.
     */
    public void setEdgeState(boolean start, boolean end) {
        atStart = start;
        atEnd = end;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        sourceViewType = ResourceManager.getInstance(null).getInteger(R.integer.horiscroll_sourceview_type);
        container = (LinearLayout) findViewById(R.id.sources_container);
        container.setGravity(Gravity.CENTER_VERTICAL);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        // Starts at the left edge and not at the end; the end flag is first set on a scroll
        // change.
        atStart = true;
        atEnd = false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (scrollListener != null) {
            int width = getWidth();
            int total = 0;
            // With no child the content width is 0, so any position counts as at the end.
            if (getChildAt(0) != null) {
                total = getChildAt(0).getWidth();                
            }
            // e.g. threshold 20: scrollX 15 counts as at the start, 25 does not.
            if (!atStart && l <= edgeThreshold) {
                atStart = true;                
                scrollListener.onStartChanged(true);
            }
            if (atStart && l > edgeThreshold) {
                atStart = false;                
                scrollListener.onStartChanged(false);
            }
            // e.g. content 1500, width 1080, scrollX 410: 410 + 1080 = 1490 >= 1480, so at the
            // end.
            if (!atEnd && l + width >= total - edgeThreshold) {
                atEnd = true;                
                scrollListener.onEndChanged(true);
            }
            if (atEnd && l + width < total - edgeThreshold) {
                atEnd = false;                
                scrollListener.onEndChanged(false);
            }
        }

        // Edge callbacks fire before the superclass handles the change.
        super.onScrollChanged(l, t, oldl, oldt);
    }   
}
