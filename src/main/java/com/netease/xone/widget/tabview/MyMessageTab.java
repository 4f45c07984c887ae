/*
 * Two tabs, each a RelativeLayout with a main label and a count text. createTabView keeps each
 * tab's count view in a field, and setCount writes the number there and shows it only when it is
 * positive. Mode 4 places one divider between the tabs.
 */
package com.netease.xone.widget.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.xone.xym.R;

/**
 * 我的气泡选项卡标签组件
 */
public class MyMessageTab extends AbsSwitchTabView {
	
	/**
	 * Assigned by createTabView while the base constructor runs. These fields have no
	 * initializers, so the assignments survive subclass construction.
	 */
	private TextView bubbleCountView;
	private TextView mainPageCountView;

	public MyMessageTab(Context context) {
		super(context);
	}
	
	public MyMessageTab(Context context, AttributeSet attr) {
		super(context, attr);
	}

	/**
	 * tabNum 0 updates the first tab's count and 1 the second; other values do nothing. A count of
	 * 0 or below is still written but hidden, and the views must exist, so tabs must be created
	 * first.
	 */
	public void setCount(int tabNum, int count) {
		if (0 == tabNum) {
			bubbleCountView.setText(String.valueOf(count));
			if (count > 0) {
				bubbleCountView.setVisibility(View.VISIBLE);
			} else {
				bubbleCountView.setVisibility(View.GONE);
			}
		} else if (1 == tabNum) {
			mainPageCountView.setText(String.valueOf(count));
			if (count > 0) {
				mainPageCountView.setVisibility(View.VISIBLE);
			} else {
				mainPageCountView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public int getTabCount() {
		return 2;
	}

	@Override
	public int getDividerMode() {
		return 4;
	}

	@Override
	public int getDividerResId() {
		return R.drawable.bg_comment_tab_divider;
	}
	
	@Override
	public View createTabView(int index) {
		RelativeLayout rl = (RelativeLayout)View.inflate(context, R.layout.view_my_message_tab, null);
		TextView mainTV = (TextView)rl.findViewById(R.id.main_text);
		rl.setClickable(true);
		if (0 == index) {
			bubbleCountView = (TextView)rl.findViewById(R.id.count_text);
			mainTV.setText(R.string.message_bubble);
		} else if (1 == index) {
			mainPageCountView = (TextView)rl.findViewById(R.id.count_text);
			mainTV.setText(R.string.my_mainpage);
		}
		return rl;
	}
}
