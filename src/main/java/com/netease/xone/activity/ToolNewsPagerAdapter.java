/*
 * Pager adapter for the news tool screen, with one page for each entry in activity.sections. Pages
 * are NewsToolFragment instances built from the tab id at that position. They are cached in
 * activity.fragments3, so a later getItem for the same position returns the same fragment instead
 * of a new one.
 */
package com.netease.xone.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.netease.xone.fragment.NewsToolFragment;

class ToolNewsPagerAdapter extends FragmentPagerAdapter{
    
    final ActivityToolNews activity;
    
	public ToolNewsPagerAdapter(ActivityToolNews activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
    public int getCount() {
        return activity.sections.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if(activity.fragments3.get(position) != null){
            fragment = activity.fragments3.get(position);
        }else{
            fragment = NewsToolFragment.newInstance(activity.tabIds.get(position), position);
            activity.fragments3.put(position, fragment); 
        }
        return fragment;
    }
}
