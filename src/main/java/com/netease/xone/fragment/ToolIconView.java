/*
 * Tool icon view that hides the tool's name text once an image arrives, so the name shows only
 * while no icon is loaded; a failed load is overridden to do nothing, which leaves the name
 * visible.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.netease.xone.widget.LoadingImageView;

class ToolIconView extends LoadingImageView
{
    final HomeFragment2 fragment;
    final TextView titleView;

    ToolIconView(HomeFragment2 fragment, Context context, TextView titleTextView)
    {
        super(context);
        this.fragment = fragment;
        this.titleView = titleTextView;
    }

    @Override
    public void onUiGetImage(int requestId, Bitmap result)
    {
        titleView.setVisibility(View.INVISIBLE);
        super.onUiGetImage(requestId, result);
    }

    @Override
    public void onLoadFailed(int responseCode)
    {
    }
}
