/*
 * Renders subject banners for a Gallery, one LoadingImageView per item that fills the parent's
 * width and loads the subject's bannerUrl. The scale type and image are set again on every view
 * that is reused.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.netease.framework.b.BaseListAdapter;

import protocol.meta.Subject;

public class SubjectBannerAdapter extends BaseListAdapter<Subject> {
	Context context;

	private int screenWidth;
	private int itemHeight;

	public SubjectBannerAdapter(Context context) {
		this.context = context;

		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		// A 1080-pixel-wide screen gives (int)(1080 / 3.2) = 337 pixels.
		itemHeight = (int) (screenWidth / 3.2f);
	}

	@Override
	public void clear() {
		// Also drops the Context, so any view getView creates after clear gets a null context.
		super.clear();
		context = null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Subject subject = getItem(position);

		if (convertView == null) {
			LoadingImageView image = new LoadingImageView(context);
			image.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT,
					itemHeight));
			image.setResizeSize(screenWidth, 0);
			convertView = image;
		}
		((LoadingImageView) convertView).setScaleType(ImageView.ScaleType.FIT_XY);
		((LoadingImageView) convertView).loadImage(subject.bannerUrl);
		return convertView;
	}
}
