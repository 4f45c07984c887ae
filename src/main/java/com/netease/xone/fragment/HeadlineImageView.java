/*
 * Image view for the splash headline picture that, once loading ends either way, hides the owner
 * fragment's default logo and starts the owner's fade-in animation on the loading image. A failed
 * load falls back to a packaged default drawable shown centred. A successful load shows the
 * fetched bitmap cropped to fill.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

class HeadlineImageView extends LoadingImageView
{
    ToutiaoFragment owner;

    HeadlineImageView(ToutiaoFragment owner, final Context context)
    {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onLoadFailed(final int arg0)
    {
        this.setScaleType(ImageView.ScaleType.CENTER);
        final Drawable headlineDefaultImage = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.headline_default);
        // owner.loadingImage is the field that showLoadingImage assigns to this very view, so the
        // fallback drawable lands here.
        owner.loadingImage.setImageDrawable(headlineDefaultImage);
        owner.defaultLogo.setVisibility(View.GONE);
        owner.loadingImage.startAnimation(owner.fadeInAnimation);
    }

    @Override
    public void onUiGetImage(int arg0, Bitmap arg1)
    {
        this.setScaleType(ImageView.ScaleType.CENTER_CROP);
        super.onUiGetImage(arg0, arg1);
        owner.defaultLogo.setVisibility(View.GONE);
        owner.loadingImage.startAnimation(owner.fadeInAnimation);
    }
}
