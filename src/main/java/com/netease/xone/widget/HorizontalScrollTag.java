/*
 * Lays out a horizontal row of tag views, built by a caller-supplied factory, inside one
 * LinearLayout that is the scroll view's only child. setTags replaces the row and makes this view
 * the click listener of each created view. A click can scroll so the clicked view sits at the
 * screen centre, then reports the view's child index to the OnTagClickListener. The centring uses
 * the display width read once at construction, not the view's own width.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.netease.x3.gametutorials.util.SizeFormatUtil;

import java.util.ArrayList;

public class HorizontalScrollTag<T> extends HorizontalScrollView implements View.OnClickListener {
	/** 数据容器的上下边距 */
	private static final int EDGE_MARGIN = 10;
	/** 列表每条数据左右两侧的边距 */
	private static final int ITEM_MARGIN = 15;
	private static final int DEFAULT_VISIBLE_COUNT = 5;
	private int visibleCount = DEFAULT_VISIBLE_COUNT;
	/** 当前屏幕的宽度 */
	private int screenWidth;
	/** 当前ScrollView的滚动位置 */
	private int currentScrollX;
	/** 主要用于装盛数据填充后的View的容器 */
	private LinearLayout container;
	/** 总数据量 */
	private int tagCount;
	/** 数据选中的回调方法 */
	private OnTagClickListener tagClickListener;
	
	/**
	 * When false, clicks still report the index but do not scroll.
	 */
	private boolean autoScroll = true;

	public HorizontalScrollTag(Context context) {
		super(context);
		init(context);
	}

	public HorizontalScrollTag(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HorizontalScrollTag(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	/**
	 * 滚动至指定的位置.
	 * 先判断当前的滚动视图和指定的视图位置, 未超过屏幕宽度的一半, 则不滚动; 
	 * 超过则在一半的基础上加上(指定视图的宽度/2)
	 * 
	 * @param firstVisible 指定视图左边在父视图中的位置
	 * @param lastVisible 指定视图右边在父视图中的位置
	 * @param itemWidth 子视图的宽度
	 */
	private void scrollToTag(final int firstVisible, final int lastVisible, final int itemWidth) {
		// Positions become screen-relative by subtracting the current scroll, and either branch
		// leaves the view centred on screenWidth / 2. Example: screenWidth 1080, scrollX 0, a view
		// spanning 800 to 1000 with width 200: since 800 > 540, it scrolls by 800 − 540 + 100 =
		// 360, and the view lands at 440 to 640.
		currentScrollX = getScrollX();
		int screenCenterWidth = screenWidth / 2;
		// 相对于当前滚动位置的距离
		int firstRelativePosition = firstVisible - currentScrollX;
		// A view that spans the centre matches neither branch and stays where it is.
		int lastRelativePosition = lastVisible - currentScrollX;
		// 视图左边超过屏幕中心, 往右滚动
		if (firstRelativePosition > screenCenterWidth) {
			// 往右滚动的距离为超过中心的部分加选中视图宽度的一半
			scrollBy(firstRelativePosition - screenCenterWidth + itemWidth / 2, 0);
		} else if (lastRelativePosition < screenCenterWidth) {
			// 往左滚动的距离为未到中心的部分加选中视图宽度的一半
			scrollBy(lastRelativePosition - screenCenterWidth - itemWidth / 2, 0);
		}
	}

	/**
	 * 初始化方法
	 * 
	 * @param context
	 * 			上下文
	 */
	private void init(Context context) {
		// Display width in pixels, read once; the centring in scrollToTag measures against it.
		screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.HORIZONTAL);
		// The margins are converted from dp so the top and bottom gaps scale with density; the
		// container is the single direct child a HorizontalScrollView allows.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0, SizeFormatUtil.dpToPx(getContext(), EDGE_MARGIN), 0, SizeFormatUtil.dpToPx(getContext(), EDGE_MARGIN));
		addView(container, params);
	}
	
	/**
	 * 获取数据量
	 * 
	 * @return
	 */
	public int getTagCount() {
		return tagCount;
	}
	
	/**
	 * 设置数据点击监听器
	 * 
	 * @param clickListener
	 * 			数据点击方法
	 */
	public void setOnTagClickListener(OnTagClickListener clickListener) {
		this.tagClickListener = clickListener;
	}
	
	/**
	 * 填充数据
	 * 
	 * @param tags
	 * 			数据列表
	 * @param factory
	 * 			View生成工厂
	 */
	public void setTags(ArrayList<T> tags, TagViewFactory<T> factory) {
		// All old views are removed before the new ones are added, so child indices restart at 0.
		container.removeAllViews();
		// One LayoutParams object is shared by every child, carrying the dp side margins and
		// centre gravity.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		lp.setMargins(SizeFormatUtil.dpToPx(getContext(), ITEM_MARGIN), 0, SizeFormatUtil.dpToPx(getContext(), ITEM_MARGIN), 0);
		for (T tag : tags) {
			View view = null;
			// A null factory, or a null view from it, skips that tag, so the child count can be
			// smaller than tags.size().
			if (null != factory) {
				view = factory.createView(tag);
			}
			if (null != view) {
				view.setOnClickListener(this);
				container.addView(view, lp);
			}
		}
		// Counts the data, not the views added, and is what getTagCount returns.
		tagCount = tags.size();
	}
	
	public void setAutoScroll(boolean autoScroll) {
		this.autoScroll = autoScroll;
	}

	/**
	 * 数据选中事件：
	 * 滚动至该View并回调其位置
	 */
	@Override
	public void onClick(View v) {
		if (autoScroll) {
			scrollToTag(v.getLeft(), v.getRight(), v.getWidth());
		}
		// The reported position is the child index, which equals the data index only when no tag
		// was skipped.
		int pos = container.indexOfChild(v);
		if (-1 != pos && null != tagClickListener) {
			tagClickListener.onTagClick(pos);
		}
	}
	
}
