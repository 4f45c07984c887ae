/*
 * Supplies image cells for an AppImage list, each a LoadingImageView sized from the screen width.
 * New cells are configured once when created; reused cells keep their settings and only get a new
 * image when the bound URL changes.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.netease.framework.b.BaseListAdapter;
import com.netease.framework.theme.ResourceManager;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import protocol.meta.AppImage;

class AppImageAdapter extends BaseListAdapter<AppImage> {
    final ToolDetailFragment owner;
    public Context context;
    public int itemWidth;
    public int itemHeight;

    public AppImageAdapter(ToolDetailFragment onFire, Context context) {
        this.owner = onFire;
        this.context = context;
        // Width is two thirds of the screen and height one and a half times that, in integer
        // arithmetic; a 720-pixel-wide screen gives 480 by 720.
        itemWidth = (context.getResources().getDisplayMetrics().widthPixels * 2) / 3;
        itemHeight = (itemWidth * 3) / 2;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (convertView == null) {
            LoadingImageView imageView = new LoadingImageView(context);
            v = imageView;
            imageView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
            int padding = context.getResources().getDimensionPixelSize(R.dimen.padding_10);
            imageView.setPadding(padding, 0, padding, 0);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setResizeSize(itemWidth, itemHeight);
            imageView.setVisibility(View.VISIBLE);
        }

        LoadingImageView imageView = (LoadingImageView) v;
        AppImage image = getItem(position);
        // Reloading only when the cell is empty or shows another URL avoids refetching, and
        // flashing the default image, when the same item is bound again.
        if (TextUtils.isEmpty(imageView.getImageUrl()) || !imageView.getImageUrl().equals(image.getUrl())) {
            imageView.setImageDrawable(ResourceManager.getInstance((Context) null).getDrawable(R.drawable.image_default_large));
            imageView.loadImage(image.getUrl());
        }
        return v;
    }

}
