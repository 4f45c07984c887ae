/*
 * Tab listener for the search screen. Selecting a tab moves the result pager. When the trimmed
 * keyword is non-empty, it also runs the search in that page's fragment and reports a tracking
 * event for it. Fragments are found by the tag built from the pager id and position, so the pager
 * adapter must already have attached them. A search then schedules SearchTabDelayedTask 200 ms
 * later. Reselecting a tab does nothing.
 */
package com.netease.xone.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import app.util.AppEnvironment;
import app.data.account.UserAccountManager;
import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.xone.fragment.InfoSearchFragment;
import com.netease.xone.fragment.SearchResultFragment;
import com.netease.xone.fragment.UserSearchFragment;
import com.netease.xone.widget.tabview.TabListener;
import com.netease.xone.xym.R;

class SearchTabListener implements TabListener {
    final ActivitySearch activity;
    
    SearchTabListener(ActivitySearch activity){
        this.activity = activity;
    }
    
    @Override
    public void onTabSelected(View v, int position) {
        // The pager moves even for an empty keyword; only searching and tracking depend on the
        // keyword.
        activity.resultPager.setCurrentItem(position);
     // report discuss search event by differen type
        String keyword = activity.searchInput.getText().toString()
                .trim();

        // The keyword is trimmed, so input of only spaces counts as empty and triggers nothing.
        if (!TextUtils.isEmpty(keyword)) {
            switch (position) {
                case 0:
                    

                    // Position 0 is the info search page. The tag lookup reaches the instance the
                    // pager already created instead of building a new one.
                    String infoPagerFragmentTag = ActivitySearch.pagerFragmentTag(
                            R.id.search_result_pager, position);
                    InfoSearchFragment infoFragment = (InfoSearchFragment) activity
                            .getSupportFragmentManager().findFragmentByTag(
                                    infoPagerFragmentTag);
                    infoFragment.search(keyword);
                    
                    

                    // Each page reports its own event id, with the keyword and the current user id
                    // as converted by AppEnvironment.
                    DATracker.getInstance().trackSearch(
                            keyword,
                            TrackEvents.trackingEvent65,
                            AppEnvironment.toTrackValue(UserAccountManager
                                    .getInstance().getCurrentUserId()));
                    break;
                case 1:
                    

                    // Position 1 is the user search page, looked up the same way.
                    String userPagerFragmentTag = ActivitySearch.pagerFragmentTag(
                            R.id.search_result_pager, position);
                    UserSearchFragment userFragment = (UserSearchFragment) activity
                            .getSupportFragmentManager().findFragmentByTag(
                                    userPagerFragmentTag);
                    userFragment.search(keyword);
                    
                    

                    DATracker.getInstance().trackSearch(
                            keyword,
                            TrackEvents.trackingEvent64,
                            AppEnvironment.toTrackValue(UserAccountManager
                                    .getInstance().getCurrentUserId()));
                    break;
                case 2:
                    

                    // Position 2 holds the general result fragment, looked up the same way.
                    String pagerFragmentTag = ActivitySearch.pagerFragmentTag(
                            R.id.search_result_pager, position);
                    SearchResultFragment fragment = (SearchResultFragment) activity
                            .getSupportFragmentManager().findFragmentByTag(
                                    pagerFragmentTag);
                    fragment.search(keyword);
                    
                    

                    DATracker.getInstance().trackSearch(
                            keyword,
                            TrackEvents.trackingEvent62,
                            AppEnvironment.toTrackValue(UserAccountManager
                                    .getInstance().getCurrentUserId()));
                    break;
            }
            // The delayed task is posted only after a search ran, on a Handler for the calling
            // thread.
            new Handler().postDelayed(new SearchTabDelayedTask(this), 200);
        }

    }

    @Override
    public void onTabReselected(View v, int position) {
    }
}
