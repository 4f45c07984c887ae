/*
 * Feeds a Gallery with full-width banner images. With more than one banner it reports
 * Integer.MAX_VALUE positions so scrolling seems endless. Every position is folded back onto the
 * real list through toDataIndex, measured from getStartPosition.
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

public class BannerAdapter extends BaseAdapter {
	

	private ArrayList<InfoBannerVO> items = new ArrayList<InfoBannerVO>();

	Context context;
	
	final X2HomeBannerView banner;
	
	private int screenWidth;
	
	private int itemHeight;

	public BannerAdapter(X2HomeBannerView banner, Context context) {
		this.banner = banner;
		this.context = context;
		this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		// Banner height is the screen width divided by 2.3 and truncated, so a 1080-pixel-wide
		// screen gives 469.
		this.itemHeight = (int) (screenWidth / 2.3f);
	}

	public int getStartPosition() {
		// Needs a non-empty list, since it takes a remainder by the data size. With 3 banners,
		// 2147483647 / 2 = 1073741823, minus 2147483647 % 3 = 1, gives 1073741822. That is near
		// the middle, so the user can scroll either way from the first banner.
		return getCount() / 2 - getCount() % getDataSize();
	}

	public InfoBannerVO getBannerAt(int position) {
		return items.get(toDataIndex(position));
	}

	public void setItems(ArrayList<InfoBannerVO> banners) {
		items = banners;
	}

	public int getDataSize() {
		return items.size();
	}

	public int toDataIndex(int position) {
		// Shifts the position so the start position becomes 0, lifts a negative offset by whole
		// list lengths, then wraps. With 3 banners, start + 4 gives index 1 and start - 1 gives
		// index 2.
		for (position -= getStartPosition(); position < 0; position += getDataSize()) {
		}
		return position % getDataSize();
	}

	@Override
	public int getCount() {
		//多于一项时无限滚动（循环播放）
		return getDataSize() > 1 ? Integer.MAX_VALUE : getDataSize();
	}

	@Override
	public Object getItem(int position) {
		return getBannerAt(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InfoBannerVO item = getBannerAt(position);

		// New views get the default drawable and a fixed screenWidth by itemHeight size. Scale
		// type and image loading are applied on every bind, so a recycled view shows the banner
		// for its new position.
		if (convertView == null) {
			LoadingImageView imageView = new LoadingImageView(context);
			imageView.setResizeSize(screenWidth, 0);
			imageView.setImageDrawable(ResourceManager.getInstance((Context) null).getDrawable(R.drawable.image_default));
			imageView.setLayoutParams(new Gallery.LayoutParams(screenWidth, itemHeight));
			convertView = imageView;
		}
		((LoadingImageView) convertView).setScaleType(ImageView.ScaleType.FIT_XY);
		((LoadingImageView) convertView).loadImage(item.imageUrl);

		return convertView;
	}
}
