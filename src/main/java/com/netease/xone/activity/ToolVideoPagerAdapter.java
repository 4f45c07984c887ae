/*
 * Pager adapter with one VideoDetailFragment for each section. Each fragment is built from the tab
 * id and title at its position, the section name and the section's getIsAll flag. It is then
 * cached in activity.fragments4, so getItem and ToolVideoDetailRefreshTask reach the same
 * instance. The page count reads sections.size(), so sections must be set before the pager asks.
 */
package com.netease.xone.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.netease.xone.fragment.VideoDetailFragment;

class ToolVideoPagerAdapter extends FragmentPagerAdapter{

	final ActivityToolVideoDetail activity;
	public ToolVideoPagerAdapter(ActivityToolVideoDetail activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
    public int getCount() {
        return activity.sections.size();
    }

    @Override
    public Fragment getItem(int position) {
    	Fragment vdt = null;
    	if(activity.fragments4.get(position) != null){
    		vdt = activity.fragments4.get(position);
    	}else{
    		vdt = VideoDetailFragment.newInstance(activity.tabIds.get(position), activity.tabTitles.get(position), activity.sectionName,activity.sections.get(position).getIsAll());
    		activity.fragments4.put(position, (VideoDetailFragment) vdt);
    	}
        return vdt;
    }
}
