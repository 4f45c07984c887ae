/*
 * Pages a list of AppImage, making one new GalleryDetailItemView for each page on demand and
 * removing it when the pager lets it go. Whenever a page is added or removed, every view still in
 * the container has its zoom reset, so a page comes back unzoomed. The view itself serves as the
 * page key, which is why isViewFromObject compares by identity.
 */
package com.netease.xone.gallery.detail;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.netease.xone.gallery.view.GalleryDetailItemView;
import com.netease.xone.gallery.view.OnItemTapListener;

import java.util.List;

import protocol.meta.AppImage;

public class GalleryImagePagerAdapter extends PagerAdapter {

    private List<AppImage> images;
    private OnItemTapListener itemListener;

    public GalleryImagePagerAdapter(List<AppImage> images, OnItemTapListener itemListener) {
        this.images = images;
        this.itemListener = itemListener;
    }

    /**
     * Casts every child, so the container must hold only item views.
     */
    private void  updateChildViews(ViewGroup container) {
        int count = container.getChildCount();
        for (int i = 0; i < count; i++) {
            GalleryDetailItemView view = (GalleryDetailItemView)container.getChildAt(i);
            if (view != null) {
                view.resetZoom();
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
        // reset other view's zoom scale
        updateChildViews(container);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return images == null ? 0 : images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = String.valueOf(position);
        GalleryDetailItemView view = new GalleryDetailItemView(container.getContext());
        // reset other view's zoom scale
        updateChildViews(container);
        view.setOnItemTapListener(itemListener);
        view.setImage(images.get(position));
        view.setTag(tag);
        // Adding at index 0 means the child order does not follow page positions.
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
