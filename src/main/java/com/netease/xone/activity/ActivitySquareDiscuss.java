/*
 * Shows the square discussion screen: a pager with swiping turned off, filled by
 * SquareDiscussPagerAdapter, alongside a SquareDiscussTab whose listener is built around this
 * activity. viewPager has package access, so classes in this package can reach it.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.util.AppEnvironment;
import app.data.account.UserAccountManager;

import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.xone.view.CustomViewPager;
import com.netease.xone.widget.tabview.SquareDiscussTab;
import com.netease.xone.xym.R;

public class ActivitySquareDiscuss extends ActivityX1Base {
    CustomViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(R.string.pop_discuss);
		setContentView(R.layout.activity_square_discuss);
		viewPager = (CustomViewPager) findViewById(R.id.view_pager);
        // With swiping off, the visible page does not change by gesture.
        viewPager.setPagingEnabled(false);
		SquareDiscussPagerAdapter adapter = new SquareDiscussPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		
		SquareDiscussTab selector=(SquareDiscussTab)findViewById(R.id.square_discuss_tab);
		selector.setOnTabSelectListener(new SquareDiscussTabListener(this));
		
		
	}

	public static void launch(Context c) {
        // The analytics event is sent in launch, before the activity is created, with 0 as the
        // second argument and the current user id passed through AppEnvironment.toTrackValue.
        DATracker.getInstance().trackEvent(TrackEvents.clickSquareHotdiscussAtHotdiscussEvent, 0,
                AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()));
        Intent it = new Intent(c, ActivitySquareDiscuss.class);
		if (!(c instanceof Activity)) {
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		c.startActivity(it);
	}
}
