/*
 * Builds each page of a HoriGridPager as a GridPageLayout that holds that page's slice of the data
 * provider's items. The pager supplies pageCount, itemsPerPage, itemCount, columns and rows.
 * instantiateItem turns a page position into an item range and asks the provider for one view per
 * item, with its index, row and column within the page. notifyDataSetChanged arms refreshCount, so
 * the following getItemPosition calls report POSITION_NONE and ViewPager rebuilds the pages it
 * holds.
 */
package com.netease.xone.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

class HoriGridPagerAdapter extends PagerAdapter {
    final HoriGridPager pager;
    // pages still to be re-created after notifyDataSetChanged
    private int refreshCount = 0;

    HoriGridPagerAdapter(HoriGridPager gridPager) {
        pager = gridPager;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pager.pageCount;
    }

    @Override
    public int getItemPosition(Object object) {
        // Each call during a refresh uses up one count. Once the count reaches zero, calls fall
        // back to the default result, POSITION_UNCHANGED.
        if (refreshCount > 0) {
            refreshCount--;

            return POSITION_NONE;
        } else {
            return super.getItemPosition(object);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int start = pager.itemsPerPage * position;
        // For example, with 9 per page and 20 items, page 2 gives start 18 and end min(20, 27) =
        // 20, so the last page holds two items.
        int end = (pager.itemCount < pager.itemsPerPage * (position + 1) ? pager.itemCount
                : pager.itemsPerPage * (position + 1));

        GridPageLayout linear = new GridPageLayout(pager, pager.getContext());
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);

        linear.setLayoutParams(rl);

        linear.setGridSize(pager.columns, pager.rows);

        for (int i = start; i < end; i++) {
            // The arguments are the page, the index within the page, the row (index / columns) and
            // the column (index % columns). With 3 columns, index 7 lands in row 2, column 1.
            linear.addView(pager.dataProvider.getView(position, i
                    - pager.itemsPerPage * position, (i - pager.itemsPerPage
                    * position)
                    / pager.columns, (i - pager.itemsPerPage * position)
                    % pager.columns, (Object) pager.dataProvider.getItems().get(i)));
        }
        container.addView(linear, 0);

        return linear;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // This is set before the base call, because ViewPager's refresh asks getItemPosition about
        // every page it holds.
        refreshCount = getCount();
        super.notifyDataSetChanged();
    }
}
