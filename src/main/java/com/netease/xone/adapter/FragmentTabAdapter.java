/*
 * Abstract FragmentPagerAdapter that keeps a context and a list of the fragments registered
 * through addFragment, with no duplicates. getItem and getCount are left to subclasses.
 */
package com.netease.xone.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter of tab fragments. Subclasses create each page in getItem and hand it to
 * addFragment; the fragment manager finds a page again under makeTag(pagerId, index).
 */
public abstract class FragmentTabAdapter extends FragmentPagerAdapter {
    protected final Context context;
    private final ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    public FragmentTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    /**
     * The tag FragmentPagerAdapter gives the page at index of the pager with the given view id.
     */
    public static String makeTag(int viewId, int index) {
        // Example: pager id 42 and index 1 give "android:switcher:42:1". This must match
        // FragmentPagerAdapter's own tag naming, or a lookup by tag finds nothing.
        return "android:switcher:" + viewId + ":" + index;
    }

    public void addFragment(Fragment fragment) {
        // Null and fragments already in the list are ignored, so each page appears once.
        if (fragment != null && !fragments.contains(fragment)) {
            fragments.add(fragment);
        }
    }

    public void clear() {
        // Only this list is emptied; fragments already added to the manager stay there.
        fragments.clear();
    }
}
