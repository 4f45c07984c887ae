/*
 * Builds a horizontal strip of tabs in which exactly one tab view is marked selected. Subclasses
 * supply the tab count, a divider mode, a divider image and each tab's view; createTabs adds these
 * as children in order and inserts divider images according to the mode. Each tab is tagged with
 * its index, and this view is its click listener. A click is routed through the optional
 * TabListener: it can refuse a new selection, it is told of the change afterwards, and it hears of
 * repeat clicks on the current tab. selectTab changes the selection directly, with no listener
 * involved.
 */
package com.netease.xone.widget.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 标签选项卡组件抽象类
 */
public abstract class AbsSwitchTabView extends LinearLayout implements View.OnClickListener {
	
	/**
	 * 标签位置模式-不添加
	 */
	public static final int MODE_NONE = 0;
	
	/**
	 * 标签位置模式-在首位及标签之间添加
	 */
	public static final int MODE_FIRST = 1;
	
	/**
	 * 标签位置模式-在末尾及标签之间添加
	 */
	public static final int MODE_LAST = 2;
	
	/**
	 * 标签位置模式-在首尾及中间添加
	 */
	public static final int MODE_BETWEEN = 3;
	
	/**
	 * 标签位置模式-仅在标签之间添加
	 */
	public static final int MODE_ALL_BUT_FIRST = 4;
	
	/**
	 * 标签位置模式-仅在首尾添加
	 */
	public static final int MODE_ALL = 5;
	
	/**
	 * Starts at 0, so tab 0 is marked selected when the tabs are created. onClick and selectTab
	 * clear the old index before setting the new one, so only one tab view stays selected.
	 */
	private int selectedIndex;
	private boolean autoCreate;

	/**
	 * 标签选中监听者
	 */
	private TabListener tabSelectListener;
	
	/**
	 * 标签数组，可在子类中进行设置标签
	 */
	protected View[] tabViews;
	
	/**
	 * 上下文
	 */
	protected Context context;

	/**
	 * 构造器
	 * 
	 * @param context 上下文
	 */
	public AbsSwitchTabView(Context context) {
		this(context, null);
	}

	/**
	 * 构造器
	 * 
	 * @param context 上下文
	 * @param attrs 属性资源
	 */
	public AbsSwitchTabView(Context context, AttributeSet attrs) {
		this(context, attrs, true);
	}
	
	/**
	 * 构造器<br>
	 * 子类如果在构造函数中调用{@link #createTabs()}，则传入false，否则传入true
	 * 
	 * @param context 上下文
	 * @param attrs 属性资源
	 * @param autoCreate 是否在构造函数中创建标签
	 */
	public AbsSwitchTabView(Context context, AttributeSet attrs, boolean autoCreate) {
		super(context, attrs);
		this.autoCreate = autoCreate;
		this.setOrientation(LinearLayout.HORIZONTAL);
		this.context = context;
		// When true, createTabs runs inside this constructor, before any subclass field
		// initializers. Subclass overrides called from it therefore see their own fields at
		// default values; ProfileTab passes false.
		if (this.autoCreate) {
			createTabs();
		}
	}
	
	/**
	 * 构造器
	 * 
	 * @param context 上下文
	 * @param autoCreate 是否在构造函数中创建标签
	 */
	public AbsSwitchTabView(Context context, boolean autoCreate) {
		this(context, null, autoCreate);
	}
	
	/**
	 * 创建标签，可手动调用
	 */
	public final void createTabs() {
		// tabViews is non-null only after a previous call, and by then its views and dividers are
		// already children of this layout.
		if (tabViews != null) {
			throw new RuntimeException("Tab has been created!");
		}
		tabViews = new View[getTabCount()];
		for (int i = 0; i < getTabCount(); i++) {
			// Modes 1, 3 and 5 put a divider before the first tab.
			if (i == 0 && (getDividerMode() == MODE_BETWEEN
					|| getDividerMode() == MODE_FIRST
					|| getDividerMode() == MODE_ALL)) {
				addDivider();
			}

			// A positive width fixes each tab's width. Otherwise width 0 with weight 1 gives every
			// tab an equal share of the space left after the unweighted dividers.
			int tabWidth = getTabWidth();
			LinearLayout.LayoutParams param = 
				(tabWidth > 0) ? new LinearLayout.LayoutParams(tabWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
					: new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
			View tabView = createTabView(i);
			tabViews[i] = tabView;
			// onClick reads this tag back as the tab's index, so the tag must stay an Integer.
			tabView.setTag(i);
			tabView.setOnClickListener(this);
			tabView.setFocusable(true);
			addView(tabView, param);
			
			if (i == selectedIndex) {
				tabView.setSelected(true);
			}
			
			// After the last tab, modes 2, 3 and 5 add a divider; after any other tab, modes 1 to
			// 4 do. For three tabs, mode 3 gives D T D T D T D, mode 4 gives T D T D T, and mode 5
			// gives D T T T D.
			if (i == getTabCount() - 1) {
				if (getDividerMode() == MODE_BETWEEN
						|| getDividerMode() == MODE_LAST
						|| getDividerMode() == MODE_ALL) {
					addDivider();
				}
			} else {
				if (getDividerMode() == MODE_BETWEEN
						|| getDividerMode() == MODE_LAST
						|| getDividerMode() == MODE_FIRST
						|| getDividerMode() == MODE_ALL_BUT_FIRST) {
					addDivider();
				}
			}
		}
	}
	/**
	 * 创建选项卡视图
	 * 
	 * @param index 被创建选项卡的索引
	 * 
	 * @return 选项卡视图
	 */
	public abstract View createTabView(int index);

	/**
	 * 添加分割线
	 */
	protected void addDivider() {
		// Each divider fills the strip's height at the image's natural width. It is not stored in
		// tabViews, so child positions and tab indices differ whenever dividers exist.
		ImageView iv = new ImageView(context);
		iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		iv.setImageResource(getDividerResId());
		addView(iv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * 获取标签个数
	 * 
	 * @return 标签个数
	 */
	public abstract int getTabCount();
	
	/**
	 * 获取标签分割线添加位置模式
	 * 
	 * @return 标签分割线添加位置模式
	 */
	public abstract int getDividerMode();
	
	/**
	 * 获得选项卡间分割线资源描述符
	 * 
	 * @return 分割线资源描述符
	 */
	public abstract int getDividerResId();

	@Override
	public void onClick(View view) {
		// Compared with selectedIndex below to choose between the reselect path and the select
		// path.
		final int index = (Integer)view.getTag();
		if (index == selectedIndex) { // 点击当前选中选项卡
			if (tabSelectListener != null) {
				tabSelectListener.onTabReselected(this, index);
			}
		} else {
			boolean selectable = true;
			// Without a listener every tab is selectable. The listener is asked before the
			// selection changes and told of it afterwards.
			if (tabSelectListener != null) { // 选项卡可选状态由监听者确定
				selectable = tabSelectListener.canSelectTab(this, index);
			}
			if (selectable) {
				tabViews[selectedIndex].setSelected(false);
				selectedIndex = index;
				tabViews[selectedIndex].setSelected(true);
				if (tabSelectListener != null) {
					tabSelectListener.onTabSelected(this, index);
				}
			}
		}
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	/**
	 * 获取已选中选项卡的索引
	 * 
	 * @return 已选中的选项卡索引
	 */
	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * 设置选中选项卡
	 * 
	 * @param index 待选中的选项卡索引
	 */
	public void selectTab(int index) {
		// Out-of-range indices are ignored. Valid ones move the selection without asking or
		// notifying the listener, and they require createTabs to have run because tabViews is
		// indexed.
		if (index < 0 || index >= getTabCount()) {
			return;
		}
		
		tabViews[selectedIndex].setSelected(false);
		selectedIndex = index;
		tabViews[selectedIndex].setSelected(true);
	}

	/**
	 * 标签显示宽度，单位：像素
	 * 
	 * @return 标签宽度，不大于0时各标签平分宽度
	 */
	public int getTabWidth() {
		// 0 selects the equal-weight layout in createTabs; subclasses override this to get fixed
		// widths.
		return 0;
	}
	/**
	 * 设置选项卡选中过程监听
	 * 
	 * @param listener 选项卡选中监听者
	 */
	public void setOnTabSelectListener(TabListener listener) {
		tabSelectListener = listener;
	}
}
