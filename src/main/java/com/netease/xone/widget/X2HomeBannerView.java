/*
 * Shows a scrolling banner of InfoBannerVO items with a dot indicator and no title. setBanners
 * copies the items into a field list and, once onFinishInflate has found the gallery, bindAdapter
 * builds a BannerAdapter over that list and registers this view for selections. Each selection
 * maps the gallery position to a data index through the adapter, then moves the active dot and
 * currentPosition to that index.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.List;

import protocol.meta.InfoBannerVO;

public class X2HomeBannerView extends RelativeLayout implements AdapterView.OnItemSelectedListener {

	/** 滚动组件 */
	private ScrollGallery gallery;
	/** 资讯指示器 */
	private X2HomeBannerIndicator indicator;
	/** 资讯列表 */
	private ArrayList<InfoBannerVO> banners;
	/** 滚动适配器 */
	BannerAdapter adapter;
	/** 上下文 */
	Context context;
	/** 当前展示的位置 */
	private int currentPosition = 0;
	/** 资讯点击监听器 */
	private AdapterView.OnItemClickListener itemClickListener = new BannerItemClickListener(X2HomeBannerView.this);
	/** 自动滚动 */
	private boolean autoScroll;
	
	public X2HomeBannerView(Context context) {
		this(context, null, 0);
	}

	public X2HomeBannerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public X2HomeBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 初始化数据
	 * 
	 * @param context
	 */
	private void init(Context context) {
		this.context = context;
		banners = new ArrayList<InfoBannerVO>();
	}
	
	/**
	 * 绑定数据适配器
	 */
	private void bindAdapter() {
		// A new adapter is built on each bind and fed the current list.
		adapter = new BannerAdapter(X2HomeBannerView.this, context);
		adapter.setItems(banners);
		gallery.setOnItemClickListener(itemClickListener);
		gallery.setAdapter(adapter);
		gallery.setOnItemSelectedListener(X2HomeBannerView.this);
		// Zero spacing puts the banners edge to edge.
		gallery.setSpacing(0);
		// The count alone decides auto-scroll: 2 or more banners scroll, replacing any value from
		// setAutoScroll.
		if (getBannerCount() > 1) {
			gallery.setAutoScroll(true);
		} else {
			gallery.setAutoScroll(false);
		}
		// Runs even when the list is empty.
		gallery.setSelection(adapter.getStartPosition());
		// 资讯指示器
		if (getBannerCount() <= 1) {
			indicator.setVisibility(GONE);
		} else {
			indicator.setVisibility(VISIBLE);
		}
		// The dot count comes from the adapter's data size, and the indicator is hidden at 0 or 1
		// banner.
		indicator.setCount(adapter.getDataSize());
		currentPosition = 0;
	}

	/**
	 * 获取资讯数量
	 * 
	 * @return 数量
	 */
	public int getBannerCount() {
		return banners.size();
	}
	
	/**
	 * 设置当前展示的资讯的位置
	 * 
	 * @param position 位置
	 */
	public void setCurrentPosition(int position) {
		gallery.setSelection(position);
	}

	/**
	 * 设置资讯列表
	 * 
	 * @param list 资讯列表
	 */
	public void setBanners(List<InfoBannerVO> list) {
		if (banners.size() != 0) {
			banners.clear();
		}
		banners.addAll(list);
		// Before inflation the list is only stored; onFinishInflate does not bind, so binding
		// waits for a later setBanners call.
		if (null != gallery) {
			bindAdapter();
		}
	}
	
	/**
	 * 设置资讯标题是否可见
	 * 
	 * @param visible 是否可见
	 */
	public void setTitleVisible(boolean visible) {
	}
	
	/**
	 * 获取当前展示的资讯的位置
	 * 
	 * @return 位置
	 */
	public int getCurrentPosition() {
		// A data index set by onItemSelected and reset to 0 on each bind.
		return currentPosition;
	}
	
	/**
	 * 获取指定位置的资讯
	 * 
	 * @param position 位置
	 * @return 资讯
	 */
	public InfoBannerVO getBanner(int position) {
		return banners.get(position);
	}
	
	/**
	 * 设置资讯指示器是否可见
	 * 
	 * @param visible 是否可见
	 */
	public void setIndicatorVisible(boolean visible) {
		View container = findViewById(R.id.banner_indicator_container);
		if (visible) {
			container.setVisibility(VISIBLE);
			indicator.setVisibility(VISIBLE);
		} else {
			container.setVisibility(GONE);
			indicator.setVisibility(GONE);
		}
	}
	
	/**
	 * 释放资源
	 */
	public void release() {
		context = null;
		gallery = null;
		if (null != indicator) {
			indicator.release();
		}
		indicator = null;
		if (null != banners) {
			banners.clear();
		}
		banners = null;
		adapter = null;
	}
	
	/**
	 * 设置是否自动滚动
	 * 
	 * @param autoScroll 是否自动滚动
	 */
	public void setAutoScroll(boolean autoScroll) {
		this.autoScroll = autoScroll;
		if (null != gallery) {
			gallery.setAutoScroll(this.autoScroll);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The layout must hold both ids with these types; no binding happens here.
		gallery = (ScrollGallery) findViewById(R.id.banner_gallery);
		indicator = (X2HomeBannerIndicator) findViewById(R.id.banner_indicator);
		indicator.setDotSpacing(6);
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// Returns early for an empty list and for a released view.
		if (null == banners || banners.size() <= 0) {
			return;
		}
		// toDataIndex turns the gallery position into an index into banners.
		int realPosition = adapter.toDataIndex(position);
		InfoBannerVO banner = banners.get(realPosition);
		indicator.setActiveIndex(realPosition);
		currentPosition = realPosition;
		int type = 0;
		try {
			type = Integer.parseInt(banner.infoType);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		switch (type) {
		default:
			return;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
