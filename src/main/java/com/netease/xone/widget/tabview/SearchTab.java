/*
 * A three-tab search strip whose tabs are TextViews inflated from one layout and labelled by index
 * 0, 1 or 2. Mode 4 places dividers between tabs only, giving T D T D T.
 */
package com.netease.xone.widget.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.netease.xone.xym.R;

/**
 * 搜索选项卡组件
 */
public class SearchTab extends AbsSwitchTabView {

	public SearchTab(Context context) {
		super(context, null);
	}
	
	public SearchTab(Context context, AttributeSet attr) {
		super(context, attr);
	}

	@Override
	public int getTabCount() {
		return 3;
	}

	@Override
	public int getDividerMode() {
		// Mode 4 (MODE_ALL_BUT_FIRST) adds no divider at either end, so three tabs get two
		// dividers.
		return 4;
	}

	@Override
	public int getDividerResId() {
		return R.drawable.bg_comment_tab_divider;
	}

	@Override
	public View createTabView(int index) {
		TextView view = (TextView)View.inflate(context, R.layout.view_search_tab, null);
		view.setClickable(true);
		if (0 == index) {
			view.setText(R.string.search_tab_info);
		} else if (1 == index) {
			view.setText(R.string.search_tab_user);
		} else if (2 == index) {
			view.setText(R.string.search_tab_source);
		}
		return view;
	}

}
