/*
 * Lays out a page's children as a grid that fills the whole measured size. onMeasure gives every
 * child the same exact cell size, and onLayout places child i at column i % columns and row i /
 * columns. The gaps are read from the pager's savedPage and selectedIndex on every pass, so a
 * change there takes effect at the next layout.
 */
package com.netease.xone.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page of a HoriGridPager: its cells in columns by rows, equal in size, with the pager's gaps
 * between them (savedPage across, selectedIndex down).
 */
class GridPageLayout extends ViewGroup {
    final HoriGridPager pager;
    private int columns = 1;
    private int rows = 1;

    GridPageLayout(HoriGridPager pager, Context context) {
        super(context);
        this.pager = pager;
    }

    void setGridSize(int columns, int rows) {
        // Clamped to at least 1 so the cell sizes never divide by zero.
        this.columns = Math.max(1, columns);
        this.rows = Math.max(1, rows);
        requestLayout();
    }

    private int cellWidth() {
        // With width 300, 4 columns and a gap of 10, each cell is (300 - 30) / 4 = 67; integer
        // division drops the remainder.
        return (getMeasuredWidth() - (columns - 1) * pager.savedPage) / columns;
    }

    private int cellHeight() {
        return (getMeasuredHeight() - (rows - 1) * pager.selectedIndex) / rows;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the offered size in any measure mode, so the page always fills its slot.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        // When the gaps take more than the space, a negative cell size is clamped to 0.
        int w = MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth()), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(Math.max(0, cellHeight()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = cellWidth(), h = cellHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With 4 columns, child 5 lands at column 1, row 1: x = w + gap, y = h + gap. Children
            // beyond columns × rows are placed below the last row.
            int x = (i % columns) * (w + pager.savedPage);
            int y = (i / columns) * (h + pager.selectedIndex);
            child.layout(x, y, x + w, y + h);
        }
    }
}
