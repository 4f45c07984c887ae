/*
 * Shows a find-friends screen: a CustomViewPager with swiping turned off, a FindFriendsTab, and a
 * badge over one tab child showing the new invite count read from DataStore. onCreate sets the
 * pager adapter, fills fragments2, and posts delayed tasks whose choice depends on that count. It
 * also registers a network listener, which onDestroy removes after saving the pager's current page
 * to SettingsStore.
 */
package com.netease.xone.activity;

import com.netease.x3.gametutorials.util.SizeFormatUtil;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;

import com.netease.analytics.TrackEvents;
import com.netease.framework.theme.ResourceManager;
import com.netease.mobidroid.DATracker;
import com.netease.xone.dataMgr.DataStore;
import com.netease.xone.fragment.FindFriendsFragment;
import com.netease.xone.fragment.FriendListType;
import com.netease.xone.view.CustomViewPager;
import com.netease.xone.widget.BadgeView;
import com.netease.xone.widget.tabview.FindFriendsTab;
import com.netease.xone.xym.R;

import app.data.account.UserAccountManager;
import app.settings.SettingsStore;
import app.util.AppEnvironment;
import protocol.NetworkService;
import protocol.ResponseDispatcher;

public class ActivityFindFriends extends ActivityX1Base {

	
	
	/**
	 * 查找好友Activity
	 */
	public static void start(Context ctx) {
		// The analytics event fires on every call, before the activity is started.
		DATracker.getInstance().trackEvent(TrackEvents.clickSquareFindfriendGuessYourLikeEvent, 0, AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()));

		Intent intent = new Intent(ctx, ActivityFindFriends.class);
		if (!(ctx instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		ctx.startActivity(intent);
	}

	// BEGIN [页面控件]
	CustomViewPager 						viewPager;
	FindFriendsTab 						    tab;
	BadgeView 								badge;
	// END [页面控件]

	// BEGIN [页面数据 - 内存]
	SparseArray<FindFriendsFragment> 		fragments2 		= new SparseArray<FindFriendsFragment>();
	// END [页面数据 - 内存]


	// BEGIN [页面数据 - 外存]
	final private int 						tabCount 		= 3;
	int 									selectedTab 	= 0;
	// END [页面数据 - 外存]

	// BEGIN [数据响应 - 回调]
	private ResponseDispatcher dataListener = new InviteBadgeCallback(this);
	// END [数据响应 - 回调]

	// BEGIN [页面事件 - function]
	
	//加载各个分页的viewpage
	final void loadFragments() {

		// Clearing first lets a repeated call rebuild the map instead of mixing old and new
		// fragments. Keys 0 to 3 hold the popularity, guess-you-like, authenticated-user and
		// friend-recommendation lists.
		this.fragments2.clear();


		FindFriendsFragment frag = FindFriendsFragment.newInstance(FriendListType.popularity_list);
		// Each of the four fragments is created disabled.
		frag.setEnabled(false);
		this.fragments2.put(0, frag);


		FindFriendsFragment guess = FindFriendsFragment.newInstance(FriendListType.guess_you_like);
		guess.setEnabled(false);
		this.fragments2.put(1, guess);

		FindFriendsFragment recommend = FindFriendsFragment.newInstance(FriendListType.authenaticated_user_list);
		recommend.setEnabled(false);
		this.fragments2.put(2, recommend);

		FindFriendsFragment friend= FindFriendsFragment.newInstance(FriendListType.friend_recommand_list);
		friend.setEnabled(false);
		this.fragments2.put(3, friend);


	}

	// END [页面事件 - function]

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Passes null instead of the saved bundle, so the superclass chain receives no saved state
		// and this method builds the pager and fragments from scratch every time.
		super.onCreate(null);

		this.setTitle(R.string.find_friends);

		this.setContentView(R.layout.activity_find_friends);
		// BEGIN [页面控件 - 初始化]
		viewPager = (CustomViewPager)findViewById(R.id.view_pager);
		// Swiping is turned off, so pages change only through code.
		viewPager.setPagingEnabled(false);
		viewPager.setOffscreenPageLimit(4);
		FindFriendsPagerAdapter adapter = new FindFriendsPagerAdapter(this, this.getSupportFragmentManager());
		viewPager.setAdapter(adapter);

		loadFragments();

	    tab 	 	  = (FindFriendsTab)this.findViewById(R.id.find_friend_tab);

	    tab.setOnTabSelectListener(new FindFriendsTabListener(this));



		badge = new BadgeView(this, tab.getChildAt(6));
		badge.setBadgePosition(2);
		badge.setBadgeMargin(SizeFormatUtil.dpToPx(this, 4.0F));

		Drawable bg_count = ResourceManager.getInstance(null).getDrawable(R.drawable.icon_count);
		badge.setBackgroundDrawable(bg_count);
		int count_color = ResourceManager.getInstance(null).getColor(R.color.white);

		badge.setTextColor(count_color);
		badge.setTextSize(12.0F);
		badge.hide();
		int count = 0;
		// A missing newInviteCount entry counts as zero; a stored value is cast to Integer.
		if(DataStore.getInstance().get("newInviteCount") == null) {
			count = 0;
		} else {
			count = (Integer)DataStore.getInstance().get("newInviteCount");
		}
		// With a positive count the badge shows the number (for example, 3 shows "3") and
		// FindFriendsLoadTask runs after 500 ms. Otherwise the badge stays hidden and
		// FindFriendsRestoreTask runs after the same delay.
		if (count > 0) {
			badge.setText(""+ count);
			badge.show();
			new Handler().postDelayed(new FindFriendsLoadTask(this), 500);
		} else{
			badge.hide();;
			new Handler().postDelayed(new FindFriendsRestoreTask(this), 500);
		}

		NetworkService.getInstance().addListener(this.dataListener);
		// Posted with a 100 ms delay, so on the main looper it runs before whichever 500 ms task
		// was posted above.
		new Handler().postDelayed(new FindFriendsFirstPageTask(this), 100);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The saved index is the page shown when the activity is destroyed.
		SettingsStore.setIndexOfActivityFindFriends(this, viewPager.getCurrentItem());
		NetworkService.getInstance().removeListener(this.dataListener);
	}
}
