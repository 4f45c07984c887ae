/*
 * Provides three pages, each a ViewPagerChild grid of eight columns. Each grid is filled from
 * DataManager.getPageData(position) and wired to the shared click and select listeners. Pages are
 * added to the container when instantiated and removed when destroyed, and the page view itself
 * serves as the page's key object.
 */
package com.netease.xone.adapter;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.netease.xone.dataMgr.DataManager;
import com.netease.xone.widget.ChildClickListener;
import com.netease.xone.widget.ChildSelectListener;
import com.netease.xone.widget.ViewPagerChild;

public class ViewPagerAdapter extends PagerAdapter {

	private ChildClickListener clickListener;

	private ChildSelectListener selectListener;

	/**
	 * Listeners are read only in instantiateItem, so pages built before this call keep the earlier
	 * listener.
	 */
	public void setClickListener(ChildClickListener listener) {
		clickListener = listener;
	}

	public void setSelectListener(ChildSelectListener listener) {
		selectListener = listener;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		ViewPagerChild child = new ViewPagerChild(container.getContext());

		if (child != null) {
			child.setFocusable(false);
			child.setGravity(Gravity.CENTER);
			// Color 0 is fully transparent, so selecting a cell draws no highlight.
			child.setSelector(new ColorDrawable(0));
			child.setNumColumns(8);
			child.setItems(DataManager.getPageData(position));
			child.setOnChildClickListener(clickListener);
			child.setOnChildSelectListener(selectListener);
			// Index 0 places the new page before the container's other children.
			container.addView(child, 0);
		}

		return child;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// A page matches only the exact view returned by instantiateItem.
		return view == object;
	}

}
