/*
 * A horizontal LinearLayout base that builds a row of clickable tabs from subclass hooks and
 * tracks which tab is selected. Subclasses supply the tab count, each tab view, a divider
 * drawable, a divider style and an optional fixed width. buildTabs must run once, after
 * construction, to add the tabs and dividers; calling it again throws. Both onClick and selectTab
 * index into tabViews, so they rely on buildTabs having run. A TabSelectListener can veto switches
 * caused by clicks.
 */
package com.netease.xone.guess.components.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class TabViewLayout extends LinearLayout implements android.view.View.OnClickListener {

    // Divider placement styles returned by getTabStyle()
    public static final int DIVIDER_NONE = 0;
    public static final int DIVIDER_BEGINNING_MIDDLE = 1;
    public static final int DIVIDER_MIDDLE_END = 2;
    public static final int DIVIDER_ALL = 3;
    public static final int DIVIDER_MIDDLE = 4;
    public static final int DIVIDER_BEGINNING_END = 5;
    protected Context context;
    private TabSelectListener listener;
    /**
     * Starts at 0, so the first tab is the one marked selected when the tabs are built.
     */
    private int selectedIndex;
    /**
     * Stays null until buildTabs runs; its being non-null is what marks the tabs as already built.
     */
    protected View tabViews[];

    public TabViewLayout(Context context1) {
        this(context1, null);
    }

    public TabViewLayout(Context context1, AttributeSet attributeset) {
        super(context1, attributeset);
        setOrientation(0);
        context = context1;
    }

    /**
     * The flag is ignored; this behaves like the one-argument constructor.
     */
    public TabViewLayout(Context context1, boolean flag) {
        this(context1, ((AttributeSet) (null)));
    }

    private void addDivider() {
        ImageView imageview = new ImageView(context);
        imageview.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        imageview.setImageResource(getDividerResId());
        // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height, so the divider is as wide as
        // its image and as tall as the row.
        addView(imageview, new android.widget.LinearLayout.LayoutParams(-2, -1));
    }

    public abstract int getDividerResId();

    public abstract int getTabCount();

    public abstract View getTabView(int i);

    public abstract int getTabStyle();

    public int getTabWidth() {
        return 0;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public final void buildTabs() {
        if (tabViews == null) {
            tabViews = new View[getTabCount()];
            for (int i = 0; i < getTabCount(); i++) {
                if (i == 0) {
                    // A leading divider is added only for styles 3, 1 and 5, the ones that start
                    // with a divider.
                    if (getTabStyle() == 3 || getTabStyle() == 1 || getTabStyle() == 5)
                        addDivider();
                }
                android.widget.LinearLayout.LayoutParams layoutparams;
                int j = getTabWidth();
                // A positive width fixes every tab to it. Otherwise each tab gets width 0 and
                // weight 1, so all tabs share the row equally.
                if (j > 0)
                    layoutparams = new android.widget.LinearLayout.LayoutParams(j, -1);
                else
                    layoutparams = new android.widget.LinearLayout.LayoutParams(0, -1, 1.0F);
                View view = getTabView(i);
                tabViews[i] = view;
                // onClick reads this index back to know which tab was tapped.
                view.setTag(Integer.valueOf(i));
                view.setOnClickListener(this);
                view.setFocusable(true);
                addView(view, layoutparams);
                if (i == selectedIndex)
                    view.setSelected(true);
                if (i != getTabCount() - 1) {
                    // Dividers go between tabs for styles 3, 2, 1 and 4, and after the last tab
                    // for styles 3, 2 and 5. For example, style 4 with three tabs yields tab,
                    // divider, tab, divider, tab.
                    if (getTabStyle() == 3 || getTabStyle() == 2 || getTabStyle() == 1 || getTabStyle() == 4)
                        addDivider();
                } else if (getTabStyle() == 3 || getTabStyle() == 2 || getTabStyle() == 5)
                    addDivider();
            }
        } else {
            throw new RuntimeException("Tab has been created!");
        }
    }

    @Override
    public void onClick(View view) {
        int i = ((Integer) view.getTag()).intValue();
        // Clicking the already selected tab changes nothing and only calls onTabChanged. A real
        // switch never calls onTabChanged.
        if (i == selectedIndex) {
            if (null != listener)
                listener.onTabChanged(this, i);
        } else {
            boolean flag;
            if (null != listener)
                flag = listener.allowSwitch(this, i);
            else
                flag = true;
            // Without a listener every switch is allowed; if allowSwitch returns false, the old
            // tab stays selected.
            if (flag) {
                tabViews[selectedIndex].setSelected(false);
                selectedIndex = i;
                tabViews[selectedIndex].setSelected(true);
            }
        }
    }

    public void selectTab(int i) {
        // An out-of-range index is ignored. No listener is asked or told about programmatic
        // selection.
        if (i >= 0 && i < getTabCount()) {
            tabViews[selectedIndex].setSelected(false);
            selectedIndex = i;
            tabViews[selectedIndex].setSelected(true);
        }
    }

    public void setOnTabChangeListener(TabSelectListener tabselectlistener) {
        listener = tabselectlistener;
    }
}
