/*
 * A horizontally paged grid: a ViewPager fills the layout and a page indicator sits centered at
 * its bottom. refresh takes the column count from the provider's getCount, plus its row count and
 * items, works out how many pages they fill and updates the indicator. It then notifies the
 * current adapter when the page count is unchanged, or installs a new HoriGridPagerAdapter built
 * over this view. Page events update the indicator and are relayed to an optional outer listener.
 */
package com.netease.xone.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.netease.xone.widget.X2HomeBannerIndicator;
import com.netease.x3.gametutorials.util.SizeFormatUtil;

import app.util.AppEnvironment;

public class HoriGridPager extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private HoriGridPagerAdapter pagerAdapter;
    private X2HomeBannerIndicator indicator;

    /**
     * Read by refresh; while null, refresh returns at once.
     */
    GridPagerAdapter dataProvider;
    /** The gap between the cells across (pixels). */
    int savedPage;
    /** The gap between the rows of cells (pixels). */
    int selectedIndex;
    
    /**
     * Grid values set by refresh; e.g. 4 columns by 2 rows gives 8 items per page.
     */
    int columns;
    int rows;
    int itemsPerPage;
    int pageCount;
    int itemCount;
    private PageChangeListener pageChangeListener;

    public HoriGridPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        initViews();        
    }
    
    public HoriGridPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        initViews();   
    }

    public HoriGridPager(Context context) {
        super(context);
        
        initViews();        
    }
    
    private void initViews() {
        // Guard so the pager and indicator are created only once per instance.
        if (viewPager == null) {
            viewPager = new ViewPager(getContext());
            // Keeps up to three pages on each side of the current one alive.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setOnPageChangeListener(this);
            
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            viewPager.setLayoutParams(lp);
            
            indicator = new X2HomeBannerIndicator(getContext());
            LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); 
            lp2.addRule(ALIGN_PARENT_BOTTOM);
            lp2.addRule(CENTER_HORIZONTAL);
            // Bottom margin by screen class: 40 dp for extra-large and wide, 20 dp for large, 10
            // dp otherwise; checks run in this order and the first match wins.
            if(AppEnvironment.isXLargeScreen()) {
                lp2.setMargins(0, 0, 0, SizeFormatUtil.dpToPx(getContext(), 40));
            } else if(AppEnvironment.isSmallPhone()) {
                lp2.setMargins(0, 0, 0, SizeFormatUtil.dpToPx(getContext(), 10));
            } else if(AppEnvironment.isNormalPhone()) {
                lp2.setMargins(0, 0, 0, SizeFormatUtil.dpToPx(getContext(), 10));
            } else if(AppEnvironment.isLargeScreen()) {
                lp2.setMargins(0, 0, 0, SizeFormatUtil.dpToPx(getContext(), 20));
            } else if(AppEnvironment.isWideScreen()) {
                lp2.setMargins(0, 0, 0, SizeFormatUtil.dpToPx(getContext(), 40));
            } else {
                lp2.setMargins(0, 0, 0, SizeFormatUtil.dpToPx(getContext(), 10));
            }
            indicator.setLayoutParams(lp2);
            
            // Indicator is added after the pager, so it draws on top.
            addView(viewPager);
            addView(indicator);
        }
    }
    
    public void refresh() {
        if (dataProvider == null) return;
        
        columns = dataProvider.getCount();
        rows = dataProvider.getRowCount();        
        itemCount = dataProvider.getItems().size();
        itemsPerPage = columns * rows;
        
        // Rounds up so a partial last page counts: 10 items at 8 per page gives ceil(1.25) = 2; no
        // items gives 0.
        int newPageCount = (int) Math.ceil(itemCount/(double)itemsPerPage);
        indicator.setCount(newPageCount);
        // Keeps the indicator on the pager's current page after its count changes.
        indicator.setActiveIndex(viewPager.getCurrentItem());
        // INVISIBLE rather than GONE for zero or one page, so the indicator keeps its space.
        if(newPageCount <= 1) {
            indicator.setVisibility(View.INVISIBLE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        
        // Only an unchanged page count reuses the adapter; a new count, or the first call with no
        // adapter yet, installs a fresh one.
        if (pagerAdapter != null && newPageCount == pageCount) {        
            pagerAdapter.notifyDataSetChanged();
        } else {
            pageCount = newPageCount;
            pagerAdapter = new HoriGridPagerAdapter(this);
            viewPager.setAdapter(pagerAdapter);
        }
    }
    
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    /**
     * Setting a provider refreshes immediately.
     */
    public void setDataProvider(GridPagerAdapter provider) {
        this.dataProvider = provider;
        refresh();        
    }
    
    public void setPageChangeListener(PageChangeListener listener) {
        this.pageChangeListener = listener;
    }
    
    public void setSavedPage(int savedPage) {
        this.savedPage = savedPage;
    }

    public void setCurrentPage(int pageIndex) {
        viewPager.setCurrentItem(pageIndex);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The indicator follows the selection before the outer listener is told.
        indicator.setActiveIndex(position);                
        
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }
}
