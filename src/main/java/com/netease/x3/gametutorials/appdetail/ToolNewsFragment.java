/*
 * Builds a sectioned news screen, with one tab per ToolSectionVO in sections, a scrolling tab
 * strip and a view pager that keeps a page alive for every section. onCreateView wraps the
 * inflated layout in a LoadingContainer. initViews later builds the tabs and the pager from
 * sections, so sections and rootView must be set before it runs. Tabs are SectionTab objects in
 * tabs, and each one's position always equals its list index. selectTab drives the listener
 * callbacks, and onTabSelected moves the pager and reloads the matching NewsListFragment. The data
 * and player listeners are added in onCreate and removed in onDestroy.
 */
package com.netease.x3.gametutorials.appdetail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.netease.xone.view.CustomViewPager;
import com.netease.xone.widget.listview.LoadingContainer;
import com.netease.xone.widget.tabview.ScrollingTabContainerView;
import com.netease.xone.xym.R;

import java.util.ArrayList;

import media.PlayerController;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.ToolSectionVO;
import com.netease.x3.gametutorials.util.SizeFormatUtil;

public class ToolNewsFragment extends BaseFragment implements ActionBar.TabListener
{

    ArrayList<ToolSectionVO> sections;
    SectionTab selectedTab;
    ArrayList<SectionTab> tabs = new ArrayList<SectionTab>();

    String title;
    int sectionIndex;
    int tabIndex;
    LoadingContainer loadingContainer;
	protected CustomViewPager viewPager;
    private View rootView;
    private LinearLayout tabContainer;

    public static ToolNewsFragment newInstance() {
        ToolNewsFragment fragment = new ToolNewsFragment();
        return fragment;
    }

    private ResponseDispatcher dataListener;

    ScrollingTabContainerView tabContainerView;

    int pageLimit = 5;

    /**
     * Pages keyed by tab position; onTabSelected casts the entry at the selected position to
     * NewsListFragment.
     */
    SparseArray<Fragment> fragments = new SparseArray<Fragment>();

    @SuppressWarnings("deprecation")
	private int getTabCount(){
    	return createTabItems().size();
    }

    /**
     * The same dataListener instance is added in onCreate and removed in onDestroy, so it is
     * created once here.
     */
    public ToolNewsFragment() {
        dataListener = new HomeDataListener(this);
    }

    /**
     * Tabs are appended at tabs.size(), so positions follow insertion order, and selection runs
     * last so the tab already has its position when listeners see it.
     */
    private void addTab(ActionBar.Tab tab, boolean setSelected)
    {
        this.tabContainerView.addTab(tab, setSelected);
        insertTab(tab, this.tabs.size());
        if (setSelected)
            selectTab(tab);
    }

    /**
     * Inflates one tab's layout, sizes its text, and installs it as the SectionTab's custom view
     * inside tabContainerView.
     */
    private void bindTabView(ActionBar.Tab tab, TabEntry tabEntry)
    {
 
        LinearLayout tabLayout = (LinearLayout)View.inflate(getActivity(), R.layout.view_tool_news_tab, null);
        tabLayout.setGravity(17);
        TextView tabTextView = (TextView)tabLayout.findViewById(R.id.text);    
        tabTextView.setTextColor(this.getResources().getColor(R.color.selector_game_strategy_tab_text));
    
        // The shorter screen side is used, so tab widths match in portrait and landscape; for
        // example, 1080x1920 uses 1080.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int withd = display.getWidth();
        int height = display.getHeight();
        if(withd>height){
        	withd = height;
        }
        
        // With 1080 px, 3 sections give 360 px each, while 5 sections give 1080*2/7 = 308 px, so
        // about three and a half tabs fit and the strip scrolls.
        if(sections.size()>0&&sections.size()<=3)//不超过3个tab时平分宽度
        	 withd = withd/sections.size();
        else
        	 withd = withd*2/7;
        
        tabTextView.setLayoutParams(new LinearLayout.LayoutParams(withd, SizeFormatUtil.dpToPx(getActivity(), 35.0F)));
        tabTextView.setText(tabEntry.title);
        ((SectionTab)tab).withCustomView(tabLayout, this.tabContainerView);
    
    }

    /**
     * One entry per section in list order; this order fixes each tab's position and page index.
     */
    private ArrayList<TabEntry> createTabItems()
    {
        ArrayList<TabEntry> list = new ArrayList<TabEntry>();
        for (ToolSectionVO section : this.sections)
            list.add(new TabEntry(this, 0, section.getName()));
        return list;
    }

    private ActionBar.Tab createTab()
    {
        return new SectionTab(this);
    }

    /**
     * Inserts at position and renumbers every later tab; for example, inserting C at 1 into [A0,
     * B1] gives [A0, C1, B2]. Appending at the end leaves the loop nothing to renumber.
     */
    @SuppressWarnings("deprecation")
	private void insertTab(ActionBar.Tab tab, int position)
    {
        SectionTab sectionTab = (SectionTab)tab;
        sectionTab.setPosition(position);
        this.tabs.add(position, sectionTab);
        int j = this.tabs.size();
        for (int i = position + 1; ; i++)
        {
            if (i >= j)
                return;
            ((SectionTab)this.tabs.get(i)).setPosition(i);
        }
    }


	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        NetworkService.getInstance().addListener(this.dataListener);
        PlayerController.getInstance().addListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // The container, not rootView, is returned as the fragment's view, so rootView sits inside
        // it as content.
        this.loadingContainer = new LoadingContainer(getActivity());
        this.loadingContainer.rebuildLayout();
        this.loadingContainer.setEmptyMessage("\u8fd8\u6ca1\u6709\u8d44\u8baf");
        this.loadingContainer.setRetryCallback(new ToolRefreshListener(this));

        this.rootView = inflater.inflate(R.layout.fragment_s_infolist, container, false);
        this.loadingContainer.setContentView(rootView);
        // Fires the retry path once as soon as the view is built, so the first load needs no user
        // action.
        this.loadingContainer.onRetryClicked();

        return this.loadingContainer;
    }

    @Override
	public void onDestroy() {
        super.onDestroy();
        NetworkService.getInstance().removeListener(this.dataListener);
        PlayerController.getInstance().removeListener(this);
        // sections is emptied and nulled here, so getTabCount and createTabItems cannot be used
        // after destroy.
        if(this.sections!=null){
        	this.sections.clear();
        	this.sections = null;
        }
    }

    @Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

    @Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// Keeps the pager on the same index as the tab and refreshes that section's list.
		this.viewPager.setCurrentItem(tab.getPosition());
		((NewsListFragment)fragments.get(tab.getPosition())).reloadList();
	}

    @Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

    @SuppressWarnings("deprecation")
	void selectTab(ActionBar.Tab tab)
    {
        // The transaction is opened before any callback so listeners can add to it;
        // disallowAddToBackStack keeps tab switches off the back stack.
        FragmentTransaction transaction = getFragmentManager().beginTransaction().disallowAddToBackStack();
        // Selecting the already selected tab only reports a reselect and scrolls the strip to it;
        // a null tab when nothing is selected does nothing.
        if (this.selectedTab == tab)
        {
            if (this.selectedTab != null)
            {
                this.selectedTab.getTabListener().onTabReselected(this.selectedTab, transaction);
                this.tabContainerView.animateToTab(tab.getPosition());
            }
        }
        else
        {
            // A null tab clears the strip's selection with -1.
            this.tabContainerView.setTabSelected(tab!=null?tab.getPosition():-1);
            if (this.selectedTab != null)
                this.selectedTab.getTabListener().onTabUnselected(this.selectedTab, transaction);
            this.selectedTab = ((SectionTab)tab);
            if (this.selectedTab != null)
                this.selectedTab.getTabListener().onTabSelected(this.selectedTab, transaction);
        }
        // Commits only when some listener actually added an operation.
        if ((transaction != null) && (!transaction.isEmpty()))
            transaction.commit();
    }

	/**
	 * Must run after onCreateView has set rootView and after sections is filled.
	 */
	final void initViews() {
		tabContainer = (LinearLayout) rootView.findViewById(R.id.tab_container);
		tabContainerView = new ScrollingTabContainerView(getActivity(),
				R.drawable.news_top_tab_line);
		tabContainerView
				.setTabIndicator(R.drawable.selector_tool_news_tab_indicator_game);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		tabContainer.addView(tabContainerView, params);

		for (TabEntry tabEntryItem : createTabItems()) {
			ActionBar.Tab tab = createTab();
			tab.setTabListener(this);
			// Tabs are added unselected because onTabSelected uses viewPager, which is only
			// assigned further down.
			addTab(tab, false);
			bindTabView(tab, tabEntryItem);
		}

		if (sections.size() > 0)
			tabContainerView.setVisibility(View.VISIBLE);
		else
			tabContainerView.setVisibility(View.GONE);

		View btnTopBarBack = rootView.findViewById(R.id.backImg);
		btnTopBarBack
				.setOnClickListener(new SuspensionOpenClickListener(this));
		TextView tvTopBarTitle = (TextView) rootView
				.findViewById(R.id.titleText);
		tvTopBarTitle.setText(R.string.raiders);

		View btnTopBarSearch = rootView.findViewById(R.id.searchImg);
		btnTopBarSearch
				.setOnClickListener(new SuspensionCloseClickListener(this));

		viewPager = (CustomViewPager) rootView.findViewById(R.id.view_pager);
		viewPager.setPagingEnabled(true);
		// The offscreen limit equals the section count, so every section's page stays in memory
		// once created.
		viewPager.setOffscreenPageLimit(getTabCount());
		viewPager.setAdapter(new SectionPagerAdapter(this,
				getFragmentManager()));
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));

		ViewGroup container = (ViewGroup) rootView
				.findViewById(R.id.infodetail_body);
		ImageView audioImg = (ImageView) rootView.findViewById(R.id.audioImg);
		bindPlayIcon(container, audioImg);
	}

}
