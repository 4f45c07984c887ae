/*
 * Abstract base for screens that pair a ScrollingTabContainerView with a CustomViewPager whose
 * swiping is turned off, so only tab selection changes the page. Subclasses supply the tab data,
 * tab binding, adapter and offscreen limit. onCreate and reloadPages build the pager and then the
 * tabs from getTabInfos. The tabs list mirrors the tab view with each item holding its index, and
 * selectTab runs the ActionBar.TabListener callbacks inside one fragment transaction that is
 * committed only if something was added to it.
 */
package com.netease.xone.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.netease.xone.view.CustomViewPager;
import com.netease.xone.widget.tabview.ScrollingTabContainerView;
import com.netease.xone.xym.R;

import java.util.ArrayList;

public abstract class ScrollTabActivityBase extends ActivityX1Base implements ActionBar.TabListener
{
	/**
	 * Kept in the same order as the tab view; each item's position equals its index.
	 */
	private ArrayList<ScrollTabItem> tabs;

	private LinearLayout tabContainer;

	ScrollingTabContainerView tabView;

	protected CustomViewPager viewPager;

	private PagerAdapter adapter;

	private ScrollTabItem currentTab;

	private int selectedPosition;

	private int selectedIndex;

	private int tabLayoutId;

	private static final int NO_POSITION = -1;

	public ScrollTabActivityBase()
	{
		super();
		tabs = new ArrayList<ScrollTabItem>();
		selectedPosition = NO_POSITION;
		selectedIndex = -1;
		tabLayoutId = -1;
	}

	/**
	 * Inserts the tab into the list at the given position and renumbers the tabs after it.
	 * 
	 * @param tab
	 *            Tab to insert
	 */
	private void addTabAt(ActionBar.Tab tab, int position)
	{
		// Only ScrollTabItem tabs, as made by createTab, can be added, since other Tab types fail
		// this cast. Example: with A0 B1 C2, inserting X at 1 gives A0 X1 B2 C3.
		ScrollTabItem item = (ScrollTabItem) tab;
		item.setPosition(position);
		tabs.add(position, item);

		final int count = tabs.size();

		for (int i = position + 1; i < count; i++)
		{
			tabs.get(i).setPosition(i);
		}
	}

	void setupTabs()
	{
		// The layout set before this call must contain R.id.container, and setTabLayoutId only has
		// an effect if called before this.
		tabContainer = (LinearLayout) findViewById(R.id.container);

		if (tabLayoutId != -1)
			tabView = new ScrollingTabContainerView(this, tabLayoutId);
		else
			tabView = new ScrollingTabContainerView(this);

		if (selectedIndex != -1)
			tabView.setTabIndicator(selectedIndex);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tabContainer.addView(tabView, params);

		for (TabInfo tabInfo : getTabInfos())
		{
			ActionBar.Tab tab = createTab();
			bindTab(tab, tabInfo);

			tab.setTabListener(this);
			// Tabs are added unselected, so no tab or page selection happens during setup.
			addTab(tab, false);
		}
	}

	private void clearTabs()
	{
		// Deselecting first lets the current tab's listener see onTabUnselected before the list is
		// emptied.
		if (currentTab != null)
			selectTab(null);

		tabs.clear();

		if (tabView != null)
			tabView.removeAllTabs();
		selectedPosition = NO_POSITION;
	}

	public void addTab(ActionBar.Tab tab)
	{
		// A tab is selected automatically only when it is added to an empty list.
		addTab(tab, tabs.isEmpty());
	}

	public void addTab(ActionBar.Tab tab, int position)
	{
		addTab(tab, position, tabs.isEmpty());
	}

	public void addTab(ActionBar.Tab tab, int position, boolean setSelected)
	{
		tabView.addTab(tab, position, setSelected);
		addTabAt(tab, position);
		if (setSelected)
		{
			selectTab(tab);
		}
	}

	public abstract void bindTab(ActionBar.Tab tab, TabInfo tabInfo);

	public void addTab(ActionBar.Tab tab, boolean setSelected)
	{
		tabView.addTab(tab, setSelected);
		addTabAt(tab, tabs.size());
		if (setSelected)
		{
			selectTab(tab);
		}
	}

	public abstract ArrayList<TabInfo> getTabInfos();

	public void removeTab(ActionBar.Tab tab)
	{
		removeTabAt(tab.getPosition());
	}

	public void setSelectedIndex(int index)
	{
		this.selectedIndex = index;
		tabView.setTabIndicator(index);
	}

	public void selectTab(ActionBar.Tab tab)
	{
		FragmentTransaction ft = null;
		if (this instanceof FragmentActivity)
		{
			ft = getSupportFragmentManager().beginTransaction().disallowAddToBackStack();
		}

		// Reselecting the current tab fires onTabReselected and scrolls the strip to it; selecting
		// null when nothing is selected does nothing.
		if (currentTab == tab)
		{
			if (currentTab != null)
			{
				currentTab.getTabListener().onTabReselected(currentTab, ft);
				tabView.animateToTab(tab.getPosition());
			}
		}
		else
		{
			// A null tab clears the highlight by passing NO_POSITION.
			tabView.setTabSelected(tab != null ? tab.getPosition() : NO_POSITION);
			if (currentTab != null)
			{
				currentTab.getTabListener().onTabUnselected(currentTab, ft);
			}
			currentTab = (ScrollTabItem) tab;
			if (currentTab != null)
			{
				currentTab.getTabListener().onTabSelected(currentTab, ft);
			}
		}
		if (ft != null && !ft.isEmpty())
		{
			ft.commit();
		}
	}

	public void setTabLayoutId(int id)
	{
		tabLayoutId = id;
	}

	public void setTabBackground(final int resId)
	{
		tabView.setBackgroundResource(resId);
	}

	public void removeTabAt(int position)
	{
		if (tabView != null)
		{
			// The selected position is read before removal, because removal renumbers the items.
			int oldSelected = currentTab != null ? currentTab.getPosition() : selectedPosition;
			tabView.removeTabAt(position);

			ScrollTabItem removedTab = tabs.remove(position);
			if (removedTab != null)
			{
				removedTab.setPosition(NO_POSITION);
			}
			final int newTabCount = tabs.size();
			for (int i = position; i < newTabCount; i++)
			{
				tabs.get(i).setPosition(i);
			}
			// Example: with A B C and B selected, removing 1 leaves A0 C1 and selects A. Removing
			// a selected first tab selects the new first tab, and an emptied list selects null.
			if (oldSelected == position)
			{
				selectTab(tabs.isEmpty() ? null : tabs.get(Math.max(0, position - 1)));
			}
		}
	}

	public abstract PagerAdapter createAdapter();

	public void selectTabAt(int position)
	{
		// Positions at or beyond the tab count are ignored.
		if (position < tabs.size())
			selectTab(tabs.get(position));
	}

	public abstract int getOffscreenLimit();

	public void hideTabs()
	{
		tabView.setVisibility(View.GONE);
	}

	public void showTabs()
	{
		tabView.setVisibility(View.VISIBLE);
	}

	public void refreshTabs()
	{
		tabView.updateTabs();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.setTitle(R.string.invite_friends);

		setContentView(R.layout.activity_scroll_tab_base);

		viewPager = (CustomViewPager) findViewById(R.id.view_pager);

		viewPager.setPagingEnabled(false);

		viewPager.setOffscreenPageLimit(getOffscreenLimit());

		adapter = createAdapter();

		viewPager.setAdapter(adapter);

		setupTabs();
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft)
	{

	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft)
	{
		// This class is the listener for every tab made in setupTabs, so selecting a tab moves the
		// pager to the page with the same index.
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft)
	{

	}
	
	public void reloadPages()
	{
		// Tabs are cleared before the views are removed, so the old selection is unselected while
		// the tab view still exists.
		clearTabs();
		tabContainer.removeAllViews();
		setContentView(R.layout.activity_scroll_tab_base);

		viewPager = (CustomViewPager) findViewById(R.id.view_pager);

		viewPager.setPagingEnabled(false);

		viewPager.setOffscreenPageLimit(getOffscreenLimit());

		adapter = createAdapter();

		viewPager.setAdapter(adapter);

		setupTabs();
	}

	public PagerAdapter getAdapter()
	{
		return adapter;
	}

	public ActionBar.Tab createTab()
	{
		return new ScrollTabItem(this);
	}

	public void clear()
	{
		clearTabs();
	}

	public ActionBar.Tab  getSelectedTab(){
		return currentTab;
	}
}
