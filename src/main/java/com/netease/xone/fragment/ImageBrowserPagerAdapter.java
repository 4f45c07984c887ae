/*
 * Backs the image browser pager: each page is a freshly inflated view that RenderImageBrowser
 * draws for one AppImage with the shared gesture listener attached, and the view itself serves as
 * the page key.
 */
package com.netease.xone.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.netease.xone.image.ImageViewTouch;
import com.netease.xone.itemview.RenderImageBrowser;
import com.netease.xone.xym.R;

import java.util.List;

import protocol.meta.AppImage;

public class ImageBrowserPagerAdapter extends PagerAdapter {

    private List<AppImage> images;
    private RenderImageBrowser.MyGestureListener gestureListener;

    public ImageBrowserPagerAdapter(List<AppImage> images, RenderImageBrowser.MyGestureListener listener) {
        this.images = images;
        gestureListener = listener;
    }

    /**
     * Returns every page attached to the container to zoom 1, so a zoomed page is unzoomed
     * whenever the pager creates or drops a neighbouring page, as after a swipe.
     */
    private void resetZoom(ViewGroup container) {
        int count = container.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = container.getChildAt(i);
            if (null != view) {
                ImageViewTouch v = (ImageViewTouch) view.findViewById(R.id.image);
                if (null != v) {
                    v.zoomTo(1f);
                }
            }
        }
    }

    @Override
    public int getCount() {
        // A null list yields an empty pager rather than an exception.
        return null == images ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        resetZoom(container);

        View view = View.inflate(container.getContext(), R.layout.item_view_image_browser, null);
        RenderImageBrowser renderImageBrowser = new RenderImageBrowser(view);
        renderImageBrowser.setGestureListener(gestureListener);
        renderImageBrowser.showImage(container.getContext(), images.get(position));

        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The removed view is detached before resetZoom runs, so only the pages still attached are
        // reset.
        container.removeView((View) object);

        resetZoom(container);
    }
}
