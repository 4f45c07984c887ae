/*
 * Shows Subject items as full-width banner images in a Gallery. Each row is a LoadingImageView
 * sized to the screen width and a fixed banner height. Every call, whether the view is new or
 * recycled, points it at the subject's headImageUrl.
 */
package com.netease.xone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

import com.netease.framework.b.BaseListAdapter;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import protocol.meta.Subject;

public class BannerAdapter extends BaseListAdapter<Subject> {

	private Context context;
	private int width;
	private int height;
	
	public BannerAdapter(Context context) {
		this.context = context;
		// Both sizes are read once here and reused for every view this adapter creates.
		this.width = this.context.getResources().getDisplayMetrics().widthPixels;
		this.height = this.context.getResources().getDimensionPixelSize(R.dimen.recommdation_banner_height);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a new view needs its layout and resize settings; a recycled view already has them,
		// so only the image URL changes.
		if (convertView == null) {
			convertView = new LoadingImageView(context);
			convertView.setLayoutParams(new Gallery.LayoutParams(width, height));
			((LoadingImageView)convertView).setResizeSize(width, height);
		}
		
		((LoadingImageView)convertView).loadImage(getItem(position).headImageUrl);
		
		return convertView;
	}

}
