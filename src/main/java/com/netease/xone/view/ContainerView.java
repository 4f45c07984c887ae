/*
 * A vertical LinearLayout whose subclasses supply a ViewPager and a tab bar built from one object.
 * setAdapter clears the old children, adds the pager above the tab bar and then passes both to
 * bindPager. getPager and getMainTab return the pager and tabBar fields.
 */
package com.netease.xone.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A pager with its tab bar below it. setAdapter builds both through the subclass's create*
 * methods and lets it bind them.
 */
public abstract class ContainerView extends LinearLayout {
    protected ViewPager pager;
    protected ViewGroup tabBar;

    public ContainerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    protected abstract ViewPager createPager(Object obj);

    protected abstract ViewGroup createIndicator(Object obj);

    protected abstract void bindPager(ViewPager pager, ViewGroup tabs);

    /** Replaces the pager and tab bar with ones built for obj. */
    public void setAdapter(Object obj) {
        // Clears the previous pager and tabs first, so repeated calls never stack views.
        removeAllViews();
        ViewPager newPager = createPager(obj);
        ViewGroup tabs = createIndicator(obj);
        // Generates an id only when the pager has none, so an id set in createPager is kept.
        if (newPager.getId() == NO_ID) {
            newPager.setId(generateViewId());
        }
        // A height of 0 with a weight of 1 makes the pager fill whatever height the wrap-content
        // tab bar leaves.
        addView(newPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Called last, once both views are in the layout.
        bindPager(newPager, tabs);
    }

    public ViewPager getPager() {
        return pager;
    }

    public ViewGroup getMainTab() {
        return tabBar;
    }
}
