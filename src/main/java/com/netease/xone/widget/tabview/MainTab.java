/*
 * A five-tab bar whose tabs show a label with a themed icon above it, plus an image view that
 * starts hidden. Divider mode MODE_ALL places dividers only at the two ends. The static showBadge
 * and hideBadge methods change no view directly. They post a LoopBack carrying the tab index and a
 * visibility value through the NetworkService singleton. setImageVisibility sets that image
 * directly on a created tab.
 */
package com.netease.xone.widget.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.xym.R;

import protocol.NetworkService;
import protocol.meta.LoopBack;

/**
 * 此类描述的是：首页 Tab
 */
public class MainTab extends AbsSwitchTabView {

	/**
	 * Indices 0 to 4 match the positions createTabView labels; TAB_NINE is not used in this class.
	 */
	public static final int TAB_NEWS = 0;
	public static final int TAB_SUBS = 1;
	public static final int TAB_TOOLS = 2;
	public static final int TAB_PLAZA = 3;
	public static final int TAB_ME = 4;
	public static final int TAB_NINE = 9;
	
	/**
	 * 构造器
	 *
	 * @param context 上下文
	 */
	public MainTab(Context context) {
		super(context);
	}

	/**
	 * 构造器
	 *
	 * @param context 上下文
	 * @param attrs 属性列表
	 */
	public MainTab(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Packs the tab and a View visibility constant into TabEventData and sends it as a LoopBack of
	 * type 3 through NetworkService.requestMessage.
	 */
	private static void sendTabEvent(int tab, int eventType) {
		TabEventData tabEventData = new TabEventData();
		tabEventData.tab = tab;
		tabEventData.visibility = eventType;
            
		LoopBack loopback = new LoopBack();
		loopback.mType = 3;
		loopback.mData = tabEventData;
		NetworkService.getInstance().requestMessage(loopback);
	}
	
	/**
	 * Static, so callers need no MainTab reference; only the event is sent here, with View.VISIBLE
	 * as its value.
	 */
	public static void showBadge(int tab) {
		sendTabEvent(tab, View.VISIBLE);
	}
	
	public static void hideBadge(int tab) {
		sendTabEvent(tab, View.GONE);
	}
	
	/**
	 * Indexes tabViews directly, so it needs createTabs to have run and index to be 0 to 4.
	 */
	public void setImageVisibility(int index, int visibility) {
		View tabView = tabViews[index];
		tabView.findViewById(R.id.imageview).setVisibility(visibility);
	}

	@Override
	public int getTabCount() {
		return 5;
	}

	@Override
	public int getDividerMode() {
		// In createTabs, MODE_ALL adds dividers at both ends and none between tabs: D T T T T T D.
		return MODE_ALL;
	}

	@Override
	public int getDividerResId() {
		return R.drawable.bg_main_tab_divider;
	}

	@Override
	public View createTabView(int index) {
		View view = View.inflate(context, R.layout.tab_main_view, null);
		view.setClickable(true);
		TextView text = (TextView) view.findViewById(R.id.textview);
		if (index == TAB_NEWS) {
			text.setText(R.string.main_tab_news);
			text.setCompoundDrawablesWithIntrinsicBounds(
					null, ResourceManager.getInstance(null).getDrawable(R.drawable.main_tab_news_selector)
					, null, null);
		} else if (index == TAB_SUBS) {
			text.setText(R.string.main_tab_subs);
			text.setCompoundDrawablesWithIntrinsicBounds(
					null, ResourceManager.getInstance(null).getDrawable(R.drawable.main_tab_subs_selector)
					, null, null);
		} else if (index == TAB_PLAZA) {
			text.setText(R.string.main_tab_plaza);
			text.setCompoundDrawablesWithIntrinsicBounds(
					null, ResourceManager.getInstance(null).getDrawable(R.drawable.main_tab_plaza_selector)
					, null, null);
		} else if (index == TAB_ME) {
			text.setText(R.string.main_tab_me);
			text.setCompoundDrawablesWithIntrinsicBounds(
					null, ResourceManager.getInstance(null).getDrawable(R.drawable.main_tab_me_selector)
					, null, null);
		} else if (index == TAB_TOOLS) {
			text.setText(R.string.main_tab_tools);
			text.setCompoundDrawablesWithIntrinsicBounds(
					null, ResourceManager.getInstance(null).getDrawable(R.drawable.main_tab_tool_selector)
					, null, null);
		}
		// Each tab starts with its image hidden; setImageVisibility changes it later.
		View imageViw = view.findViewById(R.id.imageview);
		imageViw.setVisibility(View.GONE);
		return view;
	}
}
