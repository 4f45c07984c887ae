/*
 * The abstract source of a HoriGridPager's items and cell views; it keeps the pager so subclasses
 * can reach it while building cells.
 */
package com.netease.xone.view;

import android.view.View;

import java.util.List;

/**
 * The items of a HoriGridPager and their cells: getCount() columns by getRowCount() rows a page.
 */
public abstract class GridPagerAdapter<T> {
    protected final HoriGridPager pager;

    public GridPagerAdapter(HoriGridPager pager) {
        this.pager = pager;
    }

    /** The number of columns of a page. */
    public abstract int getCount();

    /**
     * Rows per page; together with getCount() this sets how many items fill one page.
     */
    public abstract int getRowCount();

    public abstract List<T> getItems();

    /** The cell of item, the index-th of its page, at row and col. */
    public abstract View getView(int page, int index, int row, int col, T item);
}
