/*
 * Pager adapter for SubscribeFragment's three fixed pages: position 0 is the recommended-subject
 * fragment, and positions 1 and 2 are subject lists of types 1 and 2. getItem only builds new
 * fragments. instantiateItem, which may instead return a fragment the FragmentManager already
 * holds, stores each page into the owner's fields, so those fields refer to the instances actually
 * shown.
 */
package com.netease.xone.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

class SubscribePagerAdapter//
        extends
            FragmentPagerAdapter {
    final SubscribeFragment outer;

    public SubscribePagerAdapter(SubscribeFragment outerpar, FragmentManager fm) {
        super(fm);
        outer = outerpar;
    }

    @Override
    public int getCount() {
        // Fixed at three, which must agree with the cases in getItem and instantiateItem and with
        // the tab ids TabSelectListener passes to the pager.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment2 view = null;
        switch (position) {
            case 0:
                view = RecommSubjectFragment.newInstance();
                break;
            case 1:
                view = SubjectListFragment.newInstance(1);
                break;
            case 2:
                view = SubjectListFragment.newInstance(2);
                break;
            // Any other position yields null.
            default:
                break;
        }
        return view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object obj = null;
        switch (position) {
            case 0:
                // The cast must match the type getItem creates for the same position.
                outer.mainFragment = (RecommSubjectFragment) super.instantiateItem(container,
                        position);
                obj = outer.mainFragment;
                break;
            case 1:
                outer.firstListFragment = (SubjectListFragment) super.instantiateItem(container,
                        position);
                obj = outer.firstListFragment;
                break;
            case 2:
                outer.secondListFragment = (SubjectListFragment) super.instantiateItem(container,
                        position);
                obj = outer.secondListFragment;
                break;
            default:
                // Positions other than the three known ones just return the superclass result
                // without storing it.
                obj = super.instantiateItem(container, position);
                break;
        }

        return obj;
    }
}
