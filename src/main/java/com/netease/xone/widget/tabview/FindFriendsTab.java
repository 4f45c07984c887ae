/*
 * Four tabs, each inflated from a layout holding a text view and an icon whose backgrounds are
 * themed selector drawables. Divider mode 4 puts dividers only between tabs, giving T D T D T D T.
 */
package com.netease.xone.widget.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.xym.R;

/**
 * 找好友选项卡组件
 */
public class FindFriendsTab extends AbsSwitchTabView {

	public FindFriendsTab(Context context) {
		super(context);
	}
	
	public FindFriendsTab(Context context, AttributeSet attr) {
		super(context, attr);
	}
	
	@Override
	public int getTabCount() {
		return 4;
	}

	@Override
	public int getDividerMode() {
		// Mode 4 (MODE_ALL_BUT_FIRST), which in createTabs adds dividers between tabs only.
		return 4;
	}

	@Override
	public int getDividerResId() {
		return R.drawable.bg_findfriends_tab_divider;
	}

	@Override
	public View createTabView(int index) {
		// The item is the child that the base class marks selected. A ViewGroup passes its
		// selected state on to its children, so the selectors on the text and icon follow it.
		LinearLayout layout = (LinearLayout)View.inflate(context, R.layout.view_find_friend_tab, null);
		TextView mTv = (TextView)layout.findViewById(R.id.text);
		ImageView mIv = (ImageView)layout.findViewById(R.id.icon);
		layout.setClickable(true);
		if (0 == index) {
			// The drawables come from ResourceManager's shared instance; each index 0 to 3 gets
			// its own pair, and any other index keeps the layout's defaults.
			mTv.setBackgroundDrawable(ResourceManager.getInstance(null).getDrawable(R.drawable.selector_friendseek_hot_text));
			mIv.setBackgroundDrawable(ResourceManager.getInstance(null).getDrawable(R.drawable.selector_friendseek_hot));
		} else if (1 == index) {
			mTv.setBackgroundDrawable(ResourceManager.getInstance(null).getDrawable(R.drawable.selector_friendseek_guess_text));
			mIv.setBackgroundDrawable(ResourceManager.getInstance(null).getDrawable(R.drawable.selector_friendseek_guess));
		} else if (2 == index) {
			mTv.setBackgroundDrawable(ResourceManager.getInstance(null).getDrawable(R.drawable.selector_friendseek_vip_text));
			mIv.setBackgroundDrawable(ResourceManager.getInstance(null).getDrawable(R.drawable.selector_friendseek_vip));
		} else if (3 == index) {
			mTv.setBackgroundDrawable(ResourceManager.getInstance(null).getDrawable(R.drawable.selector_friendseek_knows_text));
			mIv.setBackgroundDrawable(ResourceManager.getInstance(null).getDrawable(R.drawable.selector_friendseek_knows));
		}
		return layout;
	}

}
