/*
 * Reacts to a tab change on the global search screen by keeping tabIndex and the result pager in
 * step with the chosen tab. With a query, it runs that query in the tab's result fragment. With no
 * query, it shows the suggestion list instead. Tabs 0, 1 and 2 map to info, user and general
 * result fragments. Only the first two record search history, and each logs its own tracking event
 * with the current user ID.
 */
package com.netease.xone.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import app.data.account.UserAccountManager;
import app.settings.SettingsStore;
import app.util.AppEnvironment;
import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.xone.fragment.InfoSearchFragment;
import com.netease.xone.fragment.SearchResultFragment;
import com.netease.xone.fragment.UserSearchFragment;
import com.netease.xone.widget.tabview.TabListener;
import com.netease.xone.xym.R;

class SearchTabListener2 implements TabListener {
    @Override
    public void onTabSelected(View view, int index) {
        search.tabIndex = index;
        search.resultPager.setCurrentItem(index);
        // The input is trimmed, so text of only spaces counts as empty and shows the tips instead
        // of searching.
        String input = search.searchInput.getText().toString().trim();
        if (!TextUtils.isEmpty(input)) {
            search.tipList.setVisibility(View.INVISIBLE);
            // An index above 2 still hides the tips and posts the delayed task but runs no search.
            switch (index) {
                case 0:
                    SettingsStore.addGlobalSearchHistoryInfo(search, input);
                    // Each fragment is found by a tag built from the pager id and the page index,
                    // and the cast takes the page at this index to be of that fragment type.
                    String tag0 = ActivityGlobalSearch.switcherTag(R.id.search_result_pager, index);
                    InfoSearchFragment infos = (InfoSearchFragment)search.getSupportFragmentManager().findFragmentByTag(tag0);
                    infos.search(input);
                    DATracker.getInstance().trackSearch(input,
                            TrackEvents.trackingEvent65, AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId())
                    );
                    break;

                case 1:
                    SettingsStore.addGlobalSearchHistoryUser(search, input);
                    String tag1 = ActivityGlobalSearch.switcherTag(R.id.search_result_pager, index);
                    UserSearchFragment users = (UserSearchFragment)search.getSupportFragmentManager().findFragmentByTag(tag1);
                    users.search(input);
                    DATracker.getInstance().trackSearch(input,
                            TrackEvents.trackingEvent64, AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId())
                    );
                    break;

                case 2:
                    String tag2 = ActivityGlobalSearch.switcherTag(R.id.search_result_pager, index);
                    SearchResultFragment result = (SearchResultFragment)search.getSupportFragmentManager().findFragmentByTag(tag2);
                    result.search(input);
                    DATracker.getInstance().trackSearch(input,
                            TrackEvents.trackingEvent66, AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId())
                    );
                    break;

                default:
                    break;

            }
            (new Handler()).postDelayed(new SearchTabDelayedTask(this), 200L);
        } else {
            search.tipList.setVisibility(View.VISIBLE);
            search.refreshTips();
        }
    }

    @Override
    public void onTabReselected(View view, int index) {
    }

    SearchTabListener2(ActivityGlobalSearch search) {
        this.search = search;
    }

    final ActivityGlobalSearch search;
}
