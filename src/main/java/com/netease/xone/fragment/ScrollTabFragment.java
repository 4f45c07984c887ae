/*
 * Base fragment that pairs a horizontal tab strip with a paging view. onCreateView inflates the
 * layout and asks the subclass for a pager adapter and its tab entries. setupTabs then builds one
 * tab per entry with this fragment as its listener, so selecting a tab moves the pager to the page
 * with the same index. The tabs list mirrors the strip's order, and insertTab and removeTabAt keep
 * each tab's stored position equal to its list index. refresh tears all of this down and rebuilds
 * it from the subclass.
 */
package com.netease.xone.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.netease.xone.guess.components.viewpage.GuessViewPage;
import com.netease.xone.widget.listview.LoadingContainer;
import com.netease.xone.widget.tabview.ScrollingTabContainerView;
import com.netease.xone.xym.R;

import java.util.ArrayList;

public abstract class ScrollTabFragment extends BaseFragment implements ActionBar.TabListener
{
    /**
     * Marks "no tab" for positions and "unset" for the layout and style resources;
     * selectedPosition is only ever set to this value.
     */
    private static final int NO_POSITION = -1;
    protected GuessViewPage viewPager;

    public LoadingContainer loadingContainer;
    private LinearLayout tabContainer;
    ScrollingTabContainerView tabContainerView;

    /**
     * current view pager's adapter
     */
    private PagerAdapter pagerAdapter;
    /**
     * all tabs for view pager
     */
    private ArrayList<FragmentTab> tabs = new ArrayList<FragmentTab>();
    /**
     * view pager's root view
     */
    private View rootView;

    /**
     * The tab last passed through selectTab. It is null when none is selected, including right
     * after setupTabs, which adds tabs without selecting any.
     */
    private FragmentTab selectedTab;

    /**
     * current selected tab's position
     */
    private int selectedPosition = NO_POSITION;
    private int tabLayoutRes = NO_POSITION;
    private int tabStyleRes = NO_POSITION;

    /**
     * create a tab
     *
     * @return a tab
     */
    public ActionBar.Tab createTab()
    {
        return new FragmentTab(this);
    }

    /**
     * bind a tab with the passed tag
     */
    public abstract void bindTab(ActionBar.Tab tab, TabEntry tag);

    /**
     * Add a tab to end of tab item
     */
    public void addTab(ActionBar.Tab actionBarTab)
    {
        // Selects the tab only when the list is empty, so the first tab added becomes current.
        addTab(actionBarTab, tabs.isEmpty());
    }

    public void addTabAt(ActionBar.Tab actionBarTab, int position)
    {
        addTabAt(actionBarTab, position, tabs.isEmpty());
    }

    /**
     * Add a tab to the end; it becomes the selected tab if setSelected is true.
     */
    public void addTab(ActionBar.Tab actionBarTab, boolean setSelected)
    {
        // The strip view is updated before the list, and selectTab runs last so listeners see the
        // tab at its final position.
        tabContainerView.addTab(actionBarTab, setSelected);
        insertTab(actionBarTab, tabs.size());
        if (setSelected)
        {
            selectTab(actionBarTab);
        }
    }

    public void addTabAt(ActionBar.Tab actionBarTab, int position, boolean setSelected)
    {
        tabContainerView.addTab(actionBarTab, position, setSelected);
        insertTab(actionBarTab, position);
        if (setSelected)
        {
            selectTab(actionBarTab);
        }
    }

    /**
     * Insert a tab at the given index and renumber the tabs after it.
     */
    private void insertTab(ActionBar.Tab actionBarTab, int position)
    {
        // The cast needs tabs made by createTab. Only tabs after the insert point are renumbered:
        // with A(0), B(1), C(2), inserting D at 1 gives D=1, B=2, C=3.
        FragmentTab fragmentTab = (FragmentTab) actionBarTab;
        fragmentTab.setPosition(position);
        tabs.add(position, fragmentTab);
        int tabCount = tabs.size();
        for (int i = position + 1; i < tabCount; i++)
        {
            tabs.get(i).setPosition(i);
        }
    }

    /**
     * If the visible tab is being removed, the previous adjacent tab will become visible.
     */
    public void removeTab(ActionBar.Tab actionBarTab)
    {
        removeTabAt(actionBarTab.getPosition());
    }

    /**
     * Remove a tab at the specified index. If the visible tab is being removed, the previous adjacent tab will become visible.
     */
    public void removeTabAt(int position)
    {
        // Without a strip view nothing is removed, not even from the tabs list.
        if (tabContainerView == null)
        {
            return;
        }
        // The selected position is read before removal because the renumbering below changes it.
        int selectedTabPosition = selectedTab != null ? selectedTab.getPosition() : selectedPosition;
        tabContainerView.removeTabAt(position);
        FragmentTab removedTab = tabs.remove(position);
        if (removedTab != null)
        {
            removedTab.setPosition(NO_POSITION);
        }
        int newTabCount = tabs.size();
        for (int i = position; i < newTabCount; i++)
        {
            tabs.get(i).setPosition(i);
        }
        // Falls back to the tab before the removed one. With tabs 0, 1, 2 and tab 1 selected,
        // removing 1 selects the old tab 0. Removing a selected tab 0 selects the old tab 1, which
        // is now at 0. An emptied list selects null.
        if (selectedTabPosition == position)
        {
            selectTab(tabs.isEmpty() ? null : tabs.get(Math.max(0, position - 1)));
        }
    }

    /**
     * Remove all tabs and deselect the current tab.
     */
    private void clearTabs()
    {
        // Deselecting first lets the current tab's listener receive onTabUnselected before the
        // tabs disappear.
        if (selectedTab != null)
        {
            selectTab((FragmentTab) null);
        }
        tabs.clear();
        if (tabContainerView != null)
        {
            tabContainerView.removeAllTabs();
        }
        selectedPosition = NO_POSITION;
    }

    /**
     * Returns the current tab
     */
    public ActionBar.Tab getSelectedTab()
    {
        return selectedTab;
    }

    public abstract ArrayList<TabEntry> getTabs();

    /**
     * when you calls this, the selected tab will be unselected and the selected tab's listener will be notified.
     */
    public void selectTab(ActionBar.Tab tab)
    {
        // A transaction exists only when the host is a FragmentActivity. disallowAddToBackStack
        // keeps tab switches off the back stack, and the transaction is committed at the end only
        // if a listener added work to it.
        FragmentTransaction transaction = null;
        if (getSherlockActivity() instanceof FragmentActivity)
        {
            transaction = getSherlockActivity().getSupportFragmentManager().beginTransaction().disallowAddToBackStack();
        }

        // Choosing the current tab again fires onTabReselected and scrolls the strip to it instead
        // of switching; when both are null, nothing happens.
        if (selectedTab == tab)
        {
            if (selectedTab != null)
            {
                selectedTab.getTabListener().onTabReselected(selectedTab, transaction);
                tabContainerView.animateToTab(tab.getPosition());
            }
        }
        else
        {
            // The strip is updated first, then the old tab gets onTabUnselected before the new one
            // gets onTabSelected.
            tabContainerView.setTabSelected((tab != null) ? tab.getPosition() : NO_POSITION);

            if (selectedTab != null)
            {
                selectedTab.getTabListener().onTabUnselected(selectedTab, transaction);
            }
            selectedTab = (FragmentTab) tab;
            if (selectedTab != null)
            {
                selectedTab.getTabListener().onTabSelected(selectedTab, transaction);
            }
        }

        if (transaction != null && !transaction.isEmpty())
        {
            transaction.commit();
        }
    }

    public void selectTabAt(int position)
    {
        // Positions at or past the end of the list are ignored.
        if (position < tabs.size())
        {
            selectTab(tabs.get(position));
        }
    }

    public void setTabLayoutRes(int layoutRes)
    {
        this.tabLayoutRes = layoutRes;
        // Applies at once to the current strip, and the value is kept so setupTabs reapplies it
        // when the strip is rebuilt.
        tabContainerView.setTabIndicator(layoutRes);
    }

    public void setTabStyleRes(int styleRes)
    {
        // Only stored; it takes effect the next time setupTabs creates the strip view, on view
        // creation or refresh.
        this.tabStyleRes = styleRes;
    }

    public void hideTabs()
    {
        tabContainerView.setVisibility(View.GONE);
    }

    public void showTabs()
    {
        tabContainerView.setVisibility(View.VISIBLE);
    }

    public void setTabBackground(int res)
    {
        tabContainerView.setBackgroundResource(res);
    }

    /**
     * Creates a fresh strip view on each call, styled if a style was set, adds it to the tab
     * container and fills it from getTabs. It needs rootView, so it only works after inflation.
     */
    private void setupTabs()
    {
        tabContainer = (LinearLayout) rootView.findViewById(R.id.tab_container);

        if (tabStyleRes != NO_POSITION)
        {
            tabContainerView = new ScrollingTabContainerView(getSherlockActivity(), tabStyleRes);
        }
        else
        {
            tabContainerView = new ScrollingTabContainerView(getSherlockActivity());
        }

        if (tabLayoutRes != NO_POSITION)
        {
            tabContainerView.setTabIndicator(tabLayoutRes);
        }
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                        .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tabContainer.addView(tabContainerView, layoutParams);
        // Each entry becomes a tab bound by the subclass, with this fragment as its listener,
        // added unselected so its list index matches the pager page chosen in onTabSelected.
        for (TabEntry field : this.getTabs())
        {
            ActionBar.Tab tab = createTab();
            bindTab(tab, field);
            tab.setTabListener(this);
            addTab(tab, false);
        }
    }

    public void flushTabContainer()
    {
        tabContainerView.updateTabs();
    }

    /**
     * return the view pager adapter
     */
    public abstract PagerAdapter createPagerAdapter();

    /**
     * rebuilds the tabs and creates a new pager adapter
     */
    public void refresh()
    {
        // clearTabs empties the list and the strip view, and removing the container's views drops
        // the old strip before setupTabs adds a new one.
        clearTabs();
        tabContainer.removeAllViews();
        viewPager.setSwipeEnabled(false);
        // The old adapter is notified before being replaced by a fresh one from
        // createPagerAdapter.
        pagerAdapter.notifyDataSetChanged();
        viewPager.setOffscreenPageLimit(getOffscreenPageLimit());
        pagerAdapter = createPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        Log.e("NetWork", "refreshing page:" + viewPager.getId());
        setupTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        rootView = inflater.inflate(R.layout.fragment_scroll_tab_base, null);
        viewPager = (GuessViewPage) rootView.findViewById(R.id.viewpage);
        loadingContainer = (LoadingContainer) rootView.findViewById(R.id.loading);
        // Swiping is set off with setSwipeEnabled(false) on each build; within this class, pages
        // change through onTabSelected.
        viewPager.setSwipeEnabled(false);
        viewPager.setOffscreenPageLimit(getOffscreenPageLimit());
        pagerAdapter = createPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Tabs are built after the adapter is set, so each tab index has a page to map to.
        setupTabs();
        return rootView;
    }

    public abstract int getOffscreenPageLimit();

    /**
     * do nothing
     */
    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction)
    {

    }

    /**
     * move the view pager to the selected tab's page
     */
    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction)
    {
        // The tab position equals the pager page index, which setupTabs and the renumbering keep
        // true.
        viewPager.setCurrentItem(tab.getPosition());

    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction)
    {

    }

    /**
     * Unlike refresh, this only removes tabs; the strip container, pager and adapter stay as they
     * are.
     */
    public void resetTabs()
    {
        clearTabs();
    }
}
