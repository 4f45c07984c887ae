/*
 * Shows a scrolling banner of InfoBannerVO items with a title, a type label and a dot indicator.
 * onFinishInflate finds the child views in the layout. setBanners copies the given items into the
 * field list and, once the gallery exists, bindAdapter builds a HomeBannerAdapter over that list
 * and registers this view as the gallery's selection listener. Each selection maps the gallery
 * position to a list index, then updates the title, the active dot and the type label and stores
 * that index in currentPosition. release clears the list and drops the references.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.List;

import protocol.meta.InfoBannerVO;

public class HomeBannerView extends RelativeLayout implements AdapterView.OnItemSelectedListener {

	/** 滚动组件 */
	private ScrollGallery gallery;
	/** 资讯标题 */
	private TextView titleView;
	/** 资讯类型 */
	private TextView typeView;
	/** 资讯指示器 */
	private HomeBannerIndicator indicator;
	/** 资讯列表 */
	private ArrayList<InfoBannerVO> banners;
	/** 滚动适配器 */
	HomeBannerAdapter adapter;
	/** 上下文 */
	Context context;
	/** 当前展示的位置 */
	private int currentPosition = 0;
	/** 资讯点击监听器 */
	private AdapterView.OnItemClickListener itemClickListener = new BannerItemClickListener2(HomeBannerView.this);
	/** 自动滚动 */
	private boolean autoScroll;
	
	public HomeBannerView(Context context) {
		this(context, null, 0);
	}

	public HomeBannerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HomeBannerView(Context context, AttributeSet attrs, int defStyle) {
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
		// The list is created once and refilled in place by setBanners, so each new adapter is
		// handed this same list object.
		banners = new ArrayList<InfoBannerVO>();
	}
	
	/**
	 * 绑定数据适配器
	 */
	private void bindAdapter() {
		// A new adapter is built on every bind, so its positions and start position come from the
		// latest list.
		adapter = new HomeBannerAdapter(HomeBannerView.this, context);
		((HomeBannerAdapter) adapter).setBanners(banners);
		gallery.setOnItemClickListener(itemClickListener);
		gallery.setAdapter(adapter);
		gallery.setOnItemSelectedListener(HomeBannerView.this);
		// Auto-scroll depends only on the banner count here: 0 or 1 banner stops it and 2 or more
		// start it, replacing whatever setAutoScroll stored.
		if (getBannerCount() > 1) {
			gallery.setAutoScroll(true);
		} else {
			gallery.setAutoScroll(false);
		}
		// Selection is skipped for an empty list. With banners, the gallery starts at the
		// adapter's start position, a gallery position that getBannerIndex later maps back to a
		// list index.
		if (getBannerCount() > 0) {
			gallery.setSelection(adapter.getStartPosition());
		}
		// 资讯指示器
		if (getBannerCount() <= 1) {
			indicator.setVisibility(GONE);
		} else {
			indicator.setVisibility(VISIBLE);
		}
		indicator.setCount(adapter.getBannerCount());
		// onItemSelected later overwrites this with the mapped list index on each selection.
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
		// Requires onFinishInflate to have run; the argument is a gallery position, which
		// onItemSelected maps through the adapter.
		gallery.setSelection(position);
	}

	/**
	 * 设置资讯列表
	 * 
	 * @param list 资讯列表
	 */
	public void setBanners(List<InfoBannerVO> list) {
		// Items are copied into the existing list; a null argument throws in addAll.
		if (banners.size() != 0) {
			banners.clear();
		}
		banners.addAll(list);
		// Before inflation the banners are only stored, and onFinishInflate does not bind them, so
		// they show only after a later setBanners call once the gallery exists.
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
		if (visible) {
			titleView.setVisibility(VISIBLE);
		} else {
			titleView.setVisibility(GONE);
		}
	}
	
	/**
	 * 获取当前展示的资讯的位置
	 * 
	 * @return 位置
	 */
	public int getCurrentPosition() {
		// Holds a list index, not a gallery position, as set in onItemSelected.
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
		// The container is looked up on each call, so the layout must contain it.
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
		titleView = null;
		// The indicator is released before its field is nulled, because nulling first would lose
		// the reference.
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
		// Children are found by id, so the inflated layout must hold all four with these types; no
		// adapter is bound here.
		gallery = (ScrollGallery) findViewById(R.id.banner_gallery);
		titleView = (TextView) findViewById(R.id.banner_title);
		indicator = (HomeBannerIndicator) findViewById(R.id.banner_indicator);
		indicator.setDotSpacing(6);
		typeView = (TextView) findViewById(R.id.banner_type);
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// Returns early for an empty list and for a view whose list release has nulled.
		if (null == banners || banners.size() <= 0) {
			return;
		}
		// The adapter maps the gallery position to an index into banners; that index then drives
		// the title, the dot and currentPosition.
		int realPosition = adapter.getBannerIndex(position);
		InfoBannerVO banner = banners.get(realPosition);
		titleView.setText(banner.text);
		indicator.setActiveIndex(realPosition);
		currentPosition = realPosition;
		// A missing or non-numeric infoType makes parseInt throw, which leaves type at 0 and so
		// reaches the default branch.
		int type = 0;
		try {
			type = Integer.parseInt(banner.infoType);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		int resId = 0;
		// Codes 20 through 29 each pick a type label string. Any other code hides the label and
		// gives the title a left padding from a dimension resource instead.
		switch (type) {
		case 20:
			resId = R.string.info_banner_type_text;
			break;
		case 21:
			resId = R.string.info_banner_type_img;
			break;
		case 22:
			resId = R.string.info_banner_type_audio;
			break;
		case 23:
			resId = R.string.info_banner_type_radio;
			break;
		case 24:
			resId = R.string.info_banner_type_video;
			break;
		case 25:
			resId = R.string.info_banner_type_live;
			break;
		case 26:
			resId = R.string.info_banner_type_img_list;
			break;
		case 27:
			resId = R.string.info_banner_type_subject;
			break;
		case 28:
			resId = R.string.info_banner_type_vote;
			break;
		case 29:
			resId = R.string.info_banner_type_pk;
			break;
		default:
			typeView.setVisibility(GONE);
			titleView.setPadding(getResources().getDimensionPixelSize(R.dimen.info_size_10), 0, 0, 0);
			return;
		}
		try {
			typeView.setVisibility(VISIBLE);
			// With a label shown, the title loses its left padding, which undoes the padding the
			// default branch set on an earlier selection.
			titleView.setPadding(0, 0, 0, 0);
			typeView.setText(resId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
