/*
 * Feeds a ViewPager with full-page guide images: one inflated item view for each drawable named
 * guide_1 through guide_10 that exists in the app package, each drawn through the theme
 * ResourceManager.
 */
package com.netease.xone.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.xym.R;

import java.util.ArrayList;

public class GuidePagerAdapter extends PagerAdapter {
    private ArrayList<Integer> guideIds = null;

    public GuidePagerAdapter(final Activity activity) {
        guideIds = new ArrayList<Integer>();
        // Probes the ten names in order, and getIdentifier returns 0 for a name with no resource,
        // so gaps are skipped and page order follows the numbers; for example, if only guide_1,
        // guide_2 and guide_4 exist, the pager gets three pages.
        for (int i = 1; i <= 10; i++) {
            String name = "guide_" + i;
            int pic = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
            if (pic > 0) {
                guideIds.add(pic);
            }
        }

    }

    @Override
    public int getCount() {
        return guideIds.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = View.inflate(container.getContext(), R.layout.view_guide_item, null);
        ImageView iv = (ImageView) v.findViewById(R.id.guide);
        iv.setImageDrawable(ResourceManager.getInstance((Context) null).getDrawable(guideIds.get(position)));
        container.addView(v, 0);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
