/*
 * Subscribe page: a three-page pager with recommended subjects and two subject lists, switched by
 * a tab bar rather than by swiping, plus a search action. SubscribePagerAdapter writes the page
 * fragments it instantiates into mainFragment, firstListFragment and secondListFragment. This
 * class and TabSelectListener use those fields directly, so they are null until the pager has
 * built the pages. onRefresh2 returns to the first page and resets each built page. It runs on a
 * LoopBack reply and when the tab is shown again more than five minutes after it was last shown.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.netease.framework.theme.ResourceManager;
import com.netease.xone.activity.ActivitySearch;
import com.netease.xone.view.CustomViewPager;
import com.netease.xone.widget.tabview.SubscribeTab;
import com.netease.xone.xym.R;

import protocol.NetworkService;
import protocol.ResponseDispatcher;

/***
 * 订阅页
 * 
 */
public class SubscribeFragment extends BaseFragment //
        implements TabChangeListener {

    CustomViewPager pager;
    RecommSubjectFragment mainFragment;
    SubjectListFragment firstListFragment;
    SubjectListFragment secondListFragment;
    /**
     * Time of the last onTabAdded in milliseconds. It stays 0 until the tab is first shown, so the
     * first showing never resets.
     */
    private long lastActiveTime = 0;
    /**
     * Registered in onCreate and removed in onDestroy.
     */
    private ResponseDispatcher dataListener = new LoopBackListener(this);

    @Override
    public void onTabAdded(int fromWhich) {
        long now = System.currentTimeMillis();
        // Example: coming back 6 minutes later (360000 ms) exceeds 300000 ms and resets the pages;
        // coming back after 4 minutes does not.
        if (lastActiveTime != 0 && (now - lastActiveTime) > 1000 * 60 * 5) {
            onRefresh2();
        }
        lastActiveTime = now;

        getActivity().setTitle(R.string.subscribe);
        // mainFragment may not be built on the first call, since the adapter is set in a posted
        // runnable.
        if (mainFragment != null) {
            mainFragment.loadData();
        }
    }

    @Override
    public void onTabRemoved(int fromWhich) {
    }

    @Override
    public void onRefresh2() {
        // Each page reference is null until the pager has instantiated it, so each is checked.
        if (pager != null) {
            pager.setCurrentItem(0);
        }

        if (mainFragment != null) {
            mainFragment.onRefresh2();
        }
        if (firstListFragment != null) {
            firstListFragment.onRefresh2();
        }
        if (secondListFragment != null) {
            secondListFragment.onRefresh2();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        NetworkService.getInstance().addListener(dataListener);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        Drawable image = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_search_menu);
        // Item id 4 is the one onOptionsItemSelected handles to open search.
        menu.add(0, 4, 0, "").setTitle(R.string.search).setIcon(image)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_subscribe, null);
        pager = (CustomViewPager) contentView.findViewById(R.id.subscribe_pager);
        // Swiping is turned off, so pages change only through the tab bar.
        pager.setPagingEnabled(false);
        // A limit of 3 keeps all three pages alive once built, so the page fields keep pointing at
        // live fragments.
        pager.setOffscreenPageLimit(3);
        final SubscribePagerAdapter pagerAdapter = new SubscribePagerAdapter(this,
                getFragmentManager());
        // The pages live in the activity's fragment manager (support-v4 r7 has no child manager), so
        // they are added once the transaction that shows this fragment is done.
        pager.post(new Runnable() {
            @Override
            public void run() {
                pager.setAdapter(pagerAdapter);
            }
        });

        SubscribeTab tabFilter = (SubscribeTab) contentView.findViewById(R.id.subscribe_tab);
        tabFilter.setOnTabSelectListener(new TabSelectListener(this));
        pager.setOnPageChangeListener(new SubscribePageChangeListener(this, tabFilter));

        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkService.getInstance().removeListener(dataListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 4:
                // Opens search with 0 as its argument; the item is still passed to super, whose
                // result is returned.
                ActivitySearch.launch(getActivity(), 0);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
