/*
 * Shows a scrolling banner of Subject items with a title line and a dot indicator. It keeps its
 * own copy of the subject list, filled by the list constructor or by setSubjects. bindAdapter
 * pushes that list into a new SubjectBannerAdapter and wires in the stored click listener, the
 * auto-scroll flag and this view as selection listener. Binding happens in onFinishInflate and
 * again on each setSubjects once the gallery exists. Selected gallery positions are used directly
 * as list indexes for the title, the active dot and currentPosition.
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

import protocol.meta.Subject;

/**
 * 专题横幅滚动控件
 * 
 */
public class SubjectBannerView extends RelativeLayout implements AdapterView.OnItemSelectedListener {

	/** 滚动组件 */
	private ScrollGallery gallery;
	/** 资讯标题 */
	private TextView titleView;
	/** 资讯指示器 */
	private BannerIndicator indicator;
	/** 资讯列表 */
	private List<Subject> subjects;
	/** 滚动适配器 */
	private SubjectBannerAdapter adapter;
	/** 上下文 */
	private Context context;
	/** 当前展示的位置 */
	private int currentPosition = 0;
	/** 资讯点击监听器 */
	private AdapterView.OnItemClickListener itemClickListener;
	/** 自动滚动 */
	private boolean autoScroll;

	public SubjectBannerView(Context context) {
		this(context, null, 0);
	}

	public SubjectBannerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SubjectBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The layout constructors start with an empty list; only the list constructor preloads
		// subjects.
		init(context, null);
	}
	
	/**
	 * 构造方法
	 * 
	 * @param context 上下文
	 * @param banners 资讯列表
	 */
	public SubjectBannerView(Context context, List<Subject> banners) {
		// Calling the three-argument constructor instead would run init with null first; here init
		// runs once, with the list.
		super(context, null, 0);
		init(context, banners);
	}

	/**
	 * 初始化数据
	 * 
	 * @param context 上下文
	 * @param list 资讯列表
	 */
	private void init(Context context, List<Subject> list) {
		this.context = context;
		subjects = new ArrayList<Subject>();
		// A null list leaves subjects empty. Otherwise the items are copied, so later changes to
		// the caller's list are not seen.
		if (null != list) {
			subjects.addAll(list);
		}
	}
	
	/**
	 * 绑定数据适配器
	 */
	private void bindAdapter() {
		// Each bind builds a fresh adapter from the current subjects. Auto-scroll follows the
		// stored flag, not the item count.
		adapter = new SubjectBannerAdapter(context);
		adapter.addAllLast(subjects);
		// Reapplies the listener stored by setOnItemClickListener, so one set before inflation
		// still reaches the gallery.
		gallery.setOnItemClickListener(itemClickListener);
		gallery.setAdapter(adapter);
		gallery.setOnItemSelectedListener(SubjectBannerView.this);
		gallery.setAutoScroll(autoScroll);
		// 资讯指示器
		indicator.setCount(adapter.getCount());
		currentPosition = 0;
	}

	/**
	 * 获取资讯数量
	 * 
	 * @return 数量
	 */
	public int getSubjectCount() {
		return subjects.size();
	}
	
	/**
	 * 设置当前展示的资讯的位置
	 * 
	 * @param position 位置
	 */
	public void setCurrentPosition(int position) {
		// Requires an inflated gallery; the position here is also an index into subjects.
		gallery.setSelection(position);
	}

	/**
	 * 设置资讯点击监听器
	 * 
	 * @param listener 资讯点击监听器
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.itemClickListener = listener;
		if (null != gallery) {
			gallery.setOnItemClickListener(itemClickListener);
		}
	}

	/**
	 * 设置资讯列表
	 * 
	 * @param banners 资讯列表
	 */
	public void setSubjects(List<Subject> banners) {
		if (subjects.size() != 0) {
			subjects.clear();
		}
		// Items are copied into the existing list; a null argument throws in addAll.
		subjects.addAll(banners);
		// Before inflation the list is only stored, and onFinishInflate binds it.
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
		return currentPosition;
	}
	
	/**
	 * 获取指定位置的资讯
	 * 
	 * @param position 位置
	 * @return 资讯
	 */
	public Subject getSubject(int position) {
		return subjects.get(position);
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
		titleView = null;
		if (null != indicator) {
			indicator.release();
		}
		indicator = null;
		if (null != subjects) {
			subjects.clear();
		}
		subjects = null;
		// Besides dropping references, this clears the adapter's items and forgets the click
		// listener.
		if (null != adapter) {
			adapter.clear();
		}
		adapter = null;
		itemClickListener = null;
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
		// All three children must exist in the layout with these types. Binding right away lets
		// subjects given to the constructor appear.
		gallery = (ScrollGallery) findViewById(R.id.banner_gallery);
		titleView = (TextView) findViewById(R.id.banner_title);
		indicator = (BannerIndicator) findViewById(R.id.banner_indicator);
		bindAdapter();
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// Returns early for an empty list and for a released view, whose subjects is null.
		if (null == subjects || subjects.size() <= 0) {
			return;
		}
		Subject banner = subjects.get(position);
		titleView.setText(banner.subjectName);
		indicator.setActiveIndex(position);
		currentPosition = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
