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
		this.itemHeight = (int) (screenWidth / 2.3f);
	}

	public int getStartPosition() {
		return getCount() / 2 - getCount() % getDataSize();
	}

	public InfoBannerVO getBannerAt(int paramInt) {
		return items.get(toDataIndex(paramInt));
	}

	public void setItems(ArrayList<InfoBannerVO> paramArrayList) {
		items = paramArrayList;
	}

	public int getDataSize() {
		return items.size();
	}

	public int toDataIndex(int paramInt) {
		for (paramInt -= getStartPosition(); paramInt < 0; paramInt += getDataSize()) {
		}
		return paramInt % getDataSize();
	}

	@Override
	public int getCount() {
		//多于一项时无限滚动（循环播放）
		return getDataSize() > 1 ? Integer.MAX_VALUE : getDataSize();
	}

	@Override
	public Object getItem(int paramInt) {
		return getBannerAt(paramInt);
	}

	@Override
	public long getItemId(int paramInt) {
		return 0;
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		InfoBannerVO locax = getBannerAt(paramInt);

		if (paramView == null) {
			LoadingImageView locala = new LoadingImageView(context);
			locala.setResizeSize(screenWidth, 0);
			locala.setImageDrawable(ResourceManager.getInstance((Context) null).getDrawable(R.drawable.image_default));
			locala.setLayoutParams(new Gallery.LayoutParams(screenWidth, itemHeight));
			paramView = locala;
		}
		((LoadingImageView) paramView).setScaleType(ImageView.ScaleType.FIT_XY);
		((LoadingImageView) paramView).loadImage(locax.imageUrl);

		return paramView;
	}
}
