package com.netease.xone.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.activity.ActivityMain;
import com.netease.xone.activity.ActivityX2Home;

import app.util.AppEnvironment;

/**
 * Leaves the guide when a drag on the last page ends without the pager moving, and keeps the dot
 * indicator matched to the selected page.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideFragment guideFragment;
    /**
     * Sum of the pixel offsets reported since the last drag began; zero at idle means that drag
     * moved nothing.
     */
    private int scrollOffset;

    GuidePageChangeListener(GuideFragment guideFragment) {
        this.guideFragment = guideFragment;
        scrollOffset = 0;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // pager has stopped scrolling
        if (arg0 == ViewPager.SCROLL_STATE_IDLE) {
            // no offset since the drag began and currentItem is last:
            // the user tried to slide past the last page, so leave the guide
            if (scrollOffset == 0 && guideFragment.pager.getCurrentItem() == guideFragment.pager.getAdapter().getCount() - 1) {
                // The home screen opened depends on the app version; either way the guide activity
                // is finished next, so Back does not return to it.
                if (AppEnvironment.isX2Home()) {
                    ActivityX2Home.start(guideFragment.getActivity());
                } else {
                    ActivityMain.start(guideFragment.getActivity());
                }
                guideFragment.getActivity().finish();
            }
        } else if (arg0 == ViewPager.SCROLL_STATE_DRAGGING) {
            // user started dragging
            // reset scroll offset
            scrollOffset = 0;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // sum of pager 's scroll distance offset
        // reset to zero when dragging begins and summed up while the pager scrolls
        scrollOffset += arg2;
    }

    @Override
    public void onPageSelected(int arg0) {
        // update the page indicator
        Drawable d = ResourceManager.getInstance((Context) null).getDrawable(((Integer) guideFragment.dotResIds.get(arg0)).intValue());
        // dotResIds is indexed by page position, so it needs at least as many entries as the
        // adapter has pages.
        guideFragment.dotIndicator.setImageDrawable(d);
    }
}
