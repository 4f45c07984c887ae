/*
 * Stacks a fixed-height ViewPager of emoticon pages over a dot indicator in a vertical
 * LinearLayout, both built in code. A page-change listener is created with a reference to this
 * view. The two listeners stored by the setters reach the ViewPagerAdapter only when the view is
 * attached to a window. Making the view visible returns the pager and the indicator to the first
 * page.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.netease.xone.adapter.ViewPagerAdapter;
import com.netease.xone.xym.R;

/**
 * 表情
 * 
 */
public class ViewPagerEmoticon extends LinearLayout {

	private ViewPager pager;
	private ViewPagerAdapter adapter;
	BannerIndicator indicator;

	private ChildClickListener selectListener;
	/**
	 * Handed to the adapter's setSelectListener, while selectListener goes to setClickListener.
	 */
	private ChildSelectListener deleteListener;
	
	public ViewPagerEmoticon(Context context) {
		super(context);
		this.init();
	}

	public ViewPagerEmoticon(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init();
	}
	
	private void init() {
		adapter = new ViewPagerAdapter();
		this.setOrientation(LinearLayout.VERTICAL);
		// pager
		ViewPager vPager = new ViewPager(getContext());
		vPager.setAdapter(adapter);
		// The pager height comes from a dimension resource, and its width fills the parent.
		vPager.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 
				getResources().getDimensionPixelSize(R.dimen.discuss_size_225)));
		addView(vPager);
		pager = vPager;
		// indicator
		BannerIndicator indicator = (BannerIndicator) View.inflate(
				getContext(), R.layout.view_discuss_indicator, null);
		// The inflated indicator loses its background and starts with three dots, the first one
		// active; this count is fixed here, not taken from the adapter.
		indicator.setBackgroundDrawable(null);
		indicator.setCount(3);
		indicator.setActiveIndex(0);
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lParams.gravity = Gravity.CENTER_HORIZONTAL;
		lParams.topMargin = getResources().getDimensionPixelSize(R.dimen.discuss_size_20);
		indicator.setLayoutParams(lParams);
		addView(indicator);
		this.indicator = indicator;
		// Registered last, once the pager and the indicator are both in place.
		vPager.setOnPageChangeListener(new EmoticonPageChangeListener(
				ViewPagerEmoticon.this));
	}
	
	/**
	 * 设置选中表情
	 * 
	 * @param listener
	 */
	public void setSelectListener(ChildClickListener listener) {
		// Takes effect on the next attach to a window, not right away.
		selectListener = listener;
	}
	
	/**
	 * 设置删除
	 * 
	 * @param listener
	 */
	public void setDeleteListener(ChildSelectListener listener) {
		deleteListener = listener;
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Listeners set after attaching reach the adapter only when the view is attached again.
		if (null != adapter) {
			adapter.setClickListener(selectListener);
			adapter.setSelectListener(deleteListener);
		}
	}
	
	@Override
	public void setVisibility(int v) {
		super.setVisibility(v);
		// Showing the view resets it to the first page and first dot; hiding it keeps the current
		// page.
		if (v == View.VISIBLE) {
			pager.setCurrentItem(0);
			indicator.setActiveIndex(0);
		}
	}
	
}
