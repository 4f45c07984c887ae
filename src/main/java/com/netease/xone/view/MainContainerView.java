/*
 * Builds the main screen's tabbed pager on top of ContainerView. createPager makes a
 * CustomViewPager with paging turned off, and createIndicator makes a MainTab bar. bindPager wires
 * the two together and registers this view as the page listener. Page selection keeps the tab bar
 * in step, reports the index to the TabChangeListener and tracks analytics for pages 0 and 2.
 * Scroll callbacks sum pixel offsets, so a drag that ends on page 0 without moving opens the
 * welcome activity. release clears the adapter and drops the pager, tab bar and listener
 * references.
 */
package com.netease.xone.view;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import app.data.account.UserAccountManager;
import app.util.AppEnvironment;
import app.util.LogUtil;

import com.netease.analytics.TrackEvents;
import com.netease.log.NTLog;
import com.netease.mobidroid.DATracker;
import com.netease.xone.activity.ActivityWelcome;
import com.netease.xone.adapter.FragmentTabAdapter;
import com.netease.xone.adapter.HomeTabAdapter;
import com.netease.xone.fragment.TabChangeListener;
import com.netease.xone.widget.tabview.MainTab;

/**
 * Container for main activity fragment.
 * 
 */
public class MainContainerView extends ContainerView implements ViewPager.OnPageChangeListener {
    String TAG = MainContainerView.class.getSimpleName();
    TabChangeListener mainFragment;
    /**
     * Pixel offsets summed from onPageScrolled since the last drag started; reset to 0 when a drag
     * begins.
     */
    private int scrollOffset = 0;
    public MainContainerView(Context context, TabChangeListener mainFragment) {
        super(context);
        this.mainFragment = mainFragment;
    }

    @Override
    protected ViewPager createPager(Object obj) {
        NTLog.d(TAG, LogUtil.getMethodName() + " obj=" + (obj == null ? "null" : obj.toString()));
        HomeTabAdapter adapter = null;
        Context context = getContext();
        if (context instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            // A non-null obj is reused as the adapter instead of building a new one; when the
            // context is not a FragmentActivity the adapter stays null and the pager gets none.
            if (obj == null)
                adapter = new HomeTabAdapter(fm, context);
            else 
                adapter = (HomeTabAdapter) obj;
        }
        
        CustomViewPager pager = new CustomViewPager(context);
        pager.setAdapter(adapter);
        pager.setPagingEnabled(false);
        return pager;
    }

    @Override
    protected void bindPager(ViewPager pager, ViewGroup tabs) {
        NTLog.d(TAG, LogUtil.getMethodName());
        if (pager == null || tabs == null)
            return;
        
        pager.setOnPageChangeListener(this);
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // tear down their fragments.
        pager.setOffscreenPageLimit(5);
        this.pager = pager;
        
        this.tabBar = tabs;
        ((MainTab)tabBar).setOnTabSelectListener(new MainTabListener(this));
        // Reports tab 0 as the starting tab once binding is done.
        if (mainFragment != null)
            mainFragment.onTabAdded(0);
    }

    @Override
    protected ViewGroup createIndicator(Object obj) {
        NTLog.d(TAG, LogUtil.getMethodName() + " obj=" + (obj == null ? "null" : obj.toString()));
        MainTab tab = new MainTab(getContext());
        return tab;
    }

    public void release() {
        // Only a FragmentTabAdapter is cleared; after this the pager, tab bar and listener are
        // null, so the page callbacks that use them must not run again.
        if (pager != null && pager.getAdapter() != null && pager.getAdapter() instanceof FragmentTabAdapter) {
            ((FragmentTabAdapter) pager.getAdapter()).clear();
        }
        pager = null;
        tabBar = null;
        mainFragment = null;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // ViewPager reports 0 for idle and 1 for dragging. A drag that ends on page 0 with zero
        // summed offset, such as a swipe against the first page's edge, starts ActivityWelcome.
        if (state == 0) { // end
            if (scrollOffset == 0 && pager.getCurrentItem() == 0) {
                ActivityWelcome.start(getContext(), 0);
            }
        } else if (state == 1) { // start
            scrollOffset = 0;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // arg2 is the page offset in pixels; it is summed so that any movement during the drag
        // makes scrollOffset non-zero.
        scrollOffset += arg2;
    }

    @Override
    public void onPageSelected(int index) {
        NTLog.d(TAG, LogUtil.getMethodName()  + " index=" + index);
        // Keeps the tab bar's highlight on the page the pager now shows.
        if (tabBar instanceof MainTab)
            ((MainTab)tabBar).selectTab(index);
        if (mainFragment != null)
            mainFragment.onTabAdded(index);
        // Only pages 0 and 2 send tracking events, tagged with the current user id; other indexes
        // send nothing.
        switch (index) {
            case 0:
                DATracker.getInstance().trackEvent(TrackEvents.clickHomeViewEvent,0, AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()));
                break;
            case 2:
                DATracker.getInstance().trackEvent(TrackEvents.clickSquareEvent,0, AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()));
        }
    }
}
