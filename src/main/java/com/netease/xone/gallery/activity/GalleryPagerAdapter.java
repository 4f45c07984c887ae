/*
 * Supplies one NewsToolFragment per loaded section; the page count is read live from the
 * activity's section list.
 */
package com.netease.xone.gallery.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.netease.xone.gallery.detail.NewsToolFragment;

import protocol.meta.ToolSectionVO;

class GalleryPagerAdapter extends FragmentPagerAdapter {
	final ActivityGalleryMain activity;
	public GalleryPagerAdapter(ActivityGalleryMain activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.sections.size();
	}

	@Override
	public Fragment getItem(int index) {
		Fragment fragment;
		// Reuses the cached fragment for a position, so the pager and onTabSelected see the same
		// instance. Otherwise it creates one from that section's id and the position, then caches
		// it.
		if (activity.fragments5.get(index) != null) {
			fragment = activity.fragments5.get(index);
		} else {
			fragment = NewsToolFragment.newInstance(((ToolSectionVO) activity.sections.get(index)).getId(), index);
			activity.fragments5.put(index, fragment);
		}
		return fragment;
	}

}
