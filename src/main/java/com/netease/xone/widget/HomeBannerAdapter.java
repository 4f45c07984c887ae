/*
 * Feeds a Gallery of banner images that wraps around. With two or more banners it reports
 * Integer.MAX_VALUE items. Each position maps back to a banner by modulo from a start position
 * near the middle, so the user can scroll far either way. Each view is a LoadingImageView at full
 * screen width that loads the banner's image URL.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.xym.R;

import java.util.ArrayList;

import protocol.meta.InfoBannerVO;

public class HomeBannerAdapter extends BaseAdapter {
	private ArrayList<InfoBannerVO> banners = new ArrayList<InfoBannerVO>();
	final HomeBannerView bannerView;
	Context context;

	private int screenWidth;
	private int itemHeight;

	public HomeBannerAdapter(HomeBannerView view, Context context) {
		bannerView = view;
		this.context = context;

		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		// A 1080-pixel-wide screen gives (int)(1080 / 2.6) = 415 pixels.
		itemHeight = (int) (screenWidth / 2.6f);
	}

	/**
	 * Takes the middle of the item range and moves it down by the count's remainder. With 3
	 * banners that is 1073741823 - 1 = 1073741822, which getBannerIndex maps to banner 0. Needs at
	 * least one banner, since the remainder divides by the banner count.
	 */
	public int getStartPosition() {
		return getCount() / 2 - (getCount() % getBannerCount());
	}

	public InfoBannerVO getBanner(int pos) {
		return banners.get(getBannerIndex(pos));
	}

	public void setBanners(ArrayList<InfoBannerVO> banners) {
		this.banners = banners;
	}

	public int getBannerCount() {
		return banners.size();
	}

	/**
	 * Measures from the start position and lifts negatives by whole banner counts. With 3 banners,
	 * start - 1 gives -1, which becomes 2.
	 */
	public int getBannerIndex(int pos) {
		pos = pos - getStartPosition();
		while (pos < 0) {
			pos += getBannerCount();
		}
		return pos % getBannerCount();
	}

	@Override
	public int getCount() {
		return getBannerCount() > 1 ? Integer.MAX_VALUE : getBannerCount();
	}

	@Override
	public Object getItem(int position) {
		return getBanner(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InfoBannerVO banner = getBanner(position);

		if (convertView == null) {
			LoadingImageView image = new LoadingImageView(context);
			image.setLayoutParams(new Gallery.LayoutParams(screenWidth, itemHeight));
			image.setResizeSize(screenWidth, 0);
			image.setBackgroundDrawable(ResourceManager.getInstance((Context) null).getDrawable(R.drawable.image_default));
			convertView = image;
		}
		((LoadingImageView) convertView).setScaleType(ImageView.ScaleType.FIT_XY);
		((LoadingImageView) convertView).loadImage(banner.imageUrl);
		return convertView;
	}
}
