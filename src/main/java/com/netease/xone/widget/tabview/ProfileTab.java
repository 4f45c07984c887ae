/*
 * A profile button row of fixed-width tabs, each showing a label and a count. The tab count
 * depends on lite mode and on whether extra labels are used: five or six normally, four or five in
 * lite mode. The base constructor is told not to create tabs, so setupLabels must fill the label
 * arrays before createTabs calls createTabView for each index. setCount and getCount then write
 * and parse the text of the count views.
 */
package com.netease.xone.widget.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppEnvironment;
import com.netease.xone.xym.R;

/**
 * 此类描述个人信息页功能按钮 Tab
 */
public class ProfileTab extends AbsSwitchTabView {
	
	/**
	 * 是否包含订阅标签，若为true表示不包含订阅标签
	 */
	public static final boolean NO_SUBSCRIBE_TAB = AppEnvironment.isLiteMode();
	
	public static final int FULL_TAB_COUNT = 6;
	public static final int REDUCED_TAB_COUNT = FULL_TAB_COUNT - 1;

	private int screenWidth;
	/**
	 * This initializer runs after the base constructor while withExtraLabels is still false, so it
	 * is sized for the smaller count. setupLabels replaces it when extra labels are on.
	 */
	private TextView[] countViews = new TextView[getTabCount()];
	
	private int[] titleResIds;
	private int[] extraLabelResIds;
	
	private boolean withExtraLabels;

	/**
	 * 构造器
	 *
	 * @param context 上下文
	 * @param autoCreate 是否包含附加标签
	 */
	public ProfileTab(Context context, boolean autoCreate) {
		// The boolean is stored as withExtraLabels after the chained constructor returns; no tabs
		// are created here.
		this(context, null);
		withExtraLabels = autoCreate;
	}
	
	/**
	 * 构造器
	 *
	 * @param context 上下文
	 * @param attrs 属性列表
	 */
	public ProfileTab(Context context, AttributeSet attrs) {
		super(context, attrs, false);
		
		// The pixel width is kept for getTabWidth.
		screenWidth = getResources().getDisplayMetrics().widthPixels; 
	}

	public void setCount(int index, int count) {
		if (index < 0 || index >= getTabCount()) {
			return;
		}
		countViews[index].setText(String.valueOf(count));
	}
	
	/**
	 * 设置标签文字，需在{@link #createTabs()}之前调用
	 * 
	 * @param withExtraLabel 是否包含附加标签
	 */
	public void setupLabels(boolean withExtraLabel) {
		// Changing withExtraLabels changes getTabCount, so both arrays are sized from the new
		// count. Slots left unset stay 0, which createTabView reads as "no extra label".
		withExtraLabels = withExtraLabel;
		if (withExtraLabels) {
			countViews = new TextView[getTabCount()];
		}
		
		int length = getTabCount();
		titleResIds = new int[length];
		extraLabelResIds = new int[length];
		
		// In lite mode indices 0 to 3 get titles. With extras, indices 2 to 4 get extra labels,
		// and index 4 has no title. The full branch shifts both by one for the subscribe tab.
		if (NO_SUBSCRIBE_TAB) {
			titleResIds[0] = R.string.profile_tab_my_discuss;
			titleResIds[1] = R.string.profile_tab_praise;
			titleResIds[2] = R.string.follow;
			titleResIds[3] = R.string.fans;
			if (withExtraLabels) {
				extraLabelResIds[2] = R.string.profile_tab_comment;
				extraLabelResIds[3] = R.string.profile_tab_live;
				extraLabelResIds[4] = R.string.profile_tab_draft;
			}
		} else {
			titleResIds[0] = R.string.profile_tab_my_discuss;
			titleResIds[1] = R.string.profile_tab_subscribe;
			titleResIds[2] = R.string.profile_tab_praise;
			titleResIds[3] = R.string.follow;
			titleResIds[4] = R.string.fans;
			if (withExtraLabels) {
				extraLabelResIds[3] = R.string.profile_tab_comment;
				extraLabelResIds[4] = R.string.profile_tab_live;
				extraLabelResIds[5] = R.string.profile_tab_draft;
			}
		}
	}
	
	@Override
	public View createTabView(int index) {
		LinearLayout tabItem = (LinearLayout)View.inflate(context, R.layout.view_profile_tab_item, null);
		tabItem.setClickable(true);
		TextView labelView = (TextView)tabItem.findViewById(R.id.profile_tab_name);
		countViews[index] = (TextView)tabItem.findViewById(R.id.profile_tab_count);
		
		// A non-zero extra label replaces the title. Without extras every slot is 0, so titles are
		// used.
		if (extraLabelResIds[index] != 0) {
			labelView.setText(extraLabelResIds[index]);
		} else {
			labelView.setText(titleResIds[index]);
		}
		return tabItem;
	}
	
	public int getCount(int index) {
		if (index < 0 || index >= getTabCount()) {
			return 0;
		}
		// Parses the count text. Text that is not a decimal integer makes Integer.valueOf throw
		// NumberFormatException.
		return Integer.valueOf(countViews[index].getText().toString());
	}

	@Override
	public int getDividerMode() {
		return MODE_NONE;
	}

	@Override
	public int getDividerResId() {
		return 0;
	}

	@Override
	public int getTabWidth() {
		int bac = getTabCount();
		if (bac >= FULL_TAB_COUNT) {
			// At six or more tabs each is screenWidth / 5.5 wide. For a 1080 px screen that is 196
			// px, so six tabs span 1176 px; five tabs would get 1080 / 5 = 216 each.
			return (int) (screenWidth / 5.5);
		}
		return screenWidth / bac;
	}

	@Override
	public int getTabCount() {
		int bac = -1;
		if (NO_SUBSCRIBE_TAB) {
			bac = REDUCED_TAB_COUNT; 
		} else {
			bac = FULL_TAB_COUNT;
		}
		// Without extra labels one tab is dropped. A full build gives 6 - 1 = 5 tabs, and lite
		// mode with extras gives 5.
		return !withExtraLabels ? bac - 1 : bac;
	}
}
