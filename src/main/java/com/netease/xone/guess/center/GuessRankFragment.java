/*
 * Hosts four rank list pages in a pager that cannot be swiped. A custom tab strip drives it, and
 * ActionBar tab selection can drive it too. The pager adapter fills the fragments map with each
 * page's list fragment by position. onPageSelected and a posted init runnable read that map and
 * call loadOnce on a page when it is shown. Tab changes pass through allowSwitch, which may refuse
 * the last page.
 */
package com.netease.xone.guess.center;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.ActionBar;
import com.netease.xone.app.XoneApp;
import com.netease.xone.fragment.AudioFragment;
import com.netease.xone.guess.components.tabview.GuessRankTab;
import com.netease.xone.guess.components.tabview.TabSelectListener;
import com.netease.xone.guess.components.viewpage.GuessViewPage;
import com.netease.xone.xym.R;

import java.util.HashMap;
import java.util.Map;

public class GuessRankFragment extends AudioFragment implements ViewPager.OnPageChangeListener, TabSelectListener {

    private GuessViewPage viewPage;
    private GuessRankTab rankTab;

    /**
     * Maps page position (0 to 3) to its list fragment. GuessRankPagerAdapter writes it, and this
     * class and GuessRankInitRunnable read it.
     */
    Map<Integer, GuessRankListFragment> fragments = new HashMap<Integer, GuessRankListFragment>();
    
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // An ActionBar tab can be selected before onCreateView sets viewPage. In that case the
        // selection is only logged.
        if (null != viewPage) {
            int tabPosition = tab.getPosition();
            // The pager is moved only when it shows a different page, so the same page is not
            // selected again.
            if (tabPosition != viewPage.getCurrentItem()) {
                Log.e("GuessNetCallBack", "showActionBarTab  position" + tabPosition);
                viewPage.setCurrentItem(tabPosition);
            }
        }
        Log.e("GuessNetCallBack", "showActionBarTab  onTabSelected" + tab.getPosition());

    }
    
    @Override
    public boolean allowSwitch(View tab, int position) {
        // the last tab is only available to logged-in users
        if (position == 3 && !XoneApp.getInstance().ensureLoggedIn(getSherlockActivity())) {
            return false;
        } else {
            viewPage.setCurrentItem(position);
        }
        return true;
    }

    @Override
    public void onTabChanged(View tab, int position) {
        
    }

    /**
     * Returns 0 until the view has been created.
     */
    public int getCurrentPage() {
        if (viewPage != null) {
            return viewPage.getCurrentItem();
        } else {
            return 0;
        }
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    View view = inflater.inflate(R.layout.guess_fragment_tab_rank, null);
        viewPage = (GuessViewPage) view.findViewById(R.id.guess_rank_viewpage);
        rankTab = (GuessRankTab) view.findViewById(R.id.guess_rank_tab);
        viewPage.setAdapter(new GuessRankPagerAdapter(this, getFragmentManager()));
        // A limit of 4 covers all four pages, so the pager keeps every page it has created while
        // switching.
        viewPage.setOffscreenPageLimit(4);
        // With swiping off, pages change only through the tabs.
        viewPage.setSwipeEnabled(false);
        viewPage.setOnPageChangeListener(this);
        rankTab.buildTabs();
        rankTab.setOnTabChangeListener(this);
        // The initial page does not pass through onPageSelected. Page 0 is therefore loaded by a
        // runnable that is posted to run after the pager has set up its first pages.
        viewPage.post(new GuessRankInitRunnable(this));
	    return view;
	}
	
    @Override
    public void onPageScrollStateChanged(int position) {
        
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
        
    }

    @Override
    public void onPageSelected(int position) {
        Log.e("GuessNetCallBack", "onPageSelected" + position);
        // A page that is not yet in the map is skipped.
        if (fragments.containsKey(position)) {
            fragments.get(position).loadOnce();
        }
    }

}
