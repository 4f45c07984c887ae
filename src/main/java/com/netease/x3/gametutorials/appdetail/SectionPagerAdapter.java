/*
 * Pages ToolNewsFragment's sections, one NewsListFragment per section, and sizes itself by the
 * sections list. Fragments are cached by position in the parent's fragments map. getItem returns
 * the cached fragment, or creates one from the section's id and position and stores it, so
 * TabPageChangeListener can later fetch it by the same position.
 */
package com.netease.x3.gametutorials.appdetail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import protocol.meta.ToolSectionVO;

class SectionPagerAdapter extends FragmentPagerAdapter {
    final ToolNewsFragment toolNewsFragment;

    public SectionPagerAdapter(ToolNewsFragment toolNewsFragment, FragmentManager fm) {
        super(fm);
        this.toolNewsFragment = toolNewsFragment;
    }

    @Override
    public int getCount() {
        return toolNewsFragment.sections.size();
    }

    @Override
    public Fragment getItem(int pos) {
        Fragment fragment;
        if (toolNewsFragment.fragments.get(pos) != null) {
            fragment = (Fragment) toolNewsFragment.fragments.get(pos);
        } else {
            fragment = NewsListFragment.newInstance(((ToolSectionVO) toolNewsFragment.sections.get(pos)).getId(), pos);
            toolNewsFragment.fragments.put(pos, fragment);
        }

        return fragment;
    }

}
