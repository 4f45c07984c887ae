/*
 * Each tab is a LinearLayout wrapper that keeps its ActionBar.Tab in its tag, placed in one
 * horizontal inner row. bindTabView fills a wrapper from its tab. Every position in this class is
 * an index in that inner row. Selection here only marks wrappers and scrolls the strip; a tap
 * calls the tab's own select().
 */
package com.netease.xone.widget.tabview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;

/**
 * A horizontally scrolling strip of ActionBar.Tab views for screens that keep their tabs out of
 * the action bar. A tab shows its custom view, else its icon and text; a tap selects it.
 */
public class ScrollingTabContainerView extends HorizontalScrollView implements View.OnClickListener {
    /**
     * The inner row of tab wrappers; a child's index here is the tab position used throughout.
     */
    private final LinearLayout tabLayout;
    /**
     * -1 means no indicator has been set, so new tabs keep their default background.
     */
    private int tabIndicator = -1;

    public ScrollingTabContainerView(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        // A WRAP_CONTENT width lets the row grow wider than the strip, which is what makes it
        // scroll.
        addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * tabLine is the strip's background drawable.
     */
    public ScrollingTabContainerView(Context context, int tabLine) {
        this(context);
        setBackgroundResource(tabLine);
    }

    /**
     * Background (usually a selector) of every tab view, present and later ones.
     */
    public void setTabIndicator(int drawable) {
        tabIndicator = drawable;
        // Existing wrappers get the drawable here, and later ones get it in addTab.
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabLayout.getChildAt(i).setBackgroundResource(drawable);
        }
    }

    public void addTab(ActionBar.Tab tab, boolean setSelected) {
        // The new tab is appended after the last one.
        addTab(tab, tabLayout.getChildCount(), setSelected);
    }

    public void addTab(ActionBar.Tab tab, int position, boolean setSelected) {
        LinearLayout tabView = new LinearLayout(getContext());
        tabView.setGravity(Gravity.CENTER);
        // The tag links the wrapper back to its tab for bindTabView and onClick.
        tabView.setTag(tab);
        tabView.setFocusable(true);
        tabView.setOnClickListener(this);
        if (tabIndicator != -1) {
            tabView.setBackgroundResource(tabIndicator);
        }
        tabLayout.addView(tabView, position, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bindTabView(tabView);
        if (setSelected) {
            // Only this wrapper is marked and the others keep their state; setTabSelected is what
            // makes a selection exclusive.
            tabView.setSelected(true);
        }
    }

    private void bindTabView(LinearLayout tabView) {
        ActionBar.Tab tab = (ActionBar.Tab) tabView.getTag();
        // Old content is cleared so that rebinding after the tab changes does not stack views.
        tabView.removeAllViews();
        View custom = tab.getCustomView();
        if (custom != null) {
            // A view can have only one parent, so the custom view is detached from any earlier
            // wrapper before it is added.
            if (custom.getParent() != null) {
                ((ViewGroup) custom.getParent()).removeView(custom);
            }
            tabView.addView(custom);
            // A custom view replaces the icon and text, and in this case no content description is
            // set.
            return;
        }
        if (tab.getIcon() != null) {
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(tab.getIcon());
            tabView.addView(icon);
        }
        if (tab.getText() != null) {
            TextView text = new TextView(getContext());
            text.setText(tab.getText());
            // The padding is in raw pixels, not dp.
            text.setPadding(16, 8, 16, 8);
            tabView.addView(text);
        }
        tabView.setContentDescription(tab.getContentDescription());
    }

    public void updateTab(int position) {
        // position must be an existing tab index.
        bindTabView((LinearLayout) tabLayout.getChildAt(position));
    }

    public void updateTabs() {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            updateTab(i);
        }
    }

    public void removeTabAt(int position) {
        // Later tabs shift down by one index.
        tabLayout.removeViewAt(position);
    }

    public void removeAllTabs() {
        tabLayout.removeAllViews();
    }

    /**
     * Marks the tab at position selected and the others not; -1 clears the selection.
     */
    public void setTabSelected(int position) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            // Example: with 4 tabs, position 2 selects only the third. A position of -1 or 4
            // deselects them all and skips the scroll.
            tabLayout.getChildAt(i).setSelected(i == position);
        }
        if (position >= 0 && position < tabLayout.getChildCount()) {
            animateToTab(position);
        }
    }

    /**
     * Scrolls the strip so that the tab at position is centred where possible.
     */
    public void animateToTab(int position) {
        View tabView = tabLayout.getChildAt(position);
        if (tabView != null) {
            // The target x centres the tab: a tab at left 500 that is 100 wide, in a strip 400
            // wide, gives 500 - 150 = 350. smoothScrollTo keeps the target within the scrollable
            // range.
            smoothScrollTo(tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2, 0);
        }
    }

    /**
     * Every wrapper carries its tab in its tag, so the cast holds for any click that comes from a
     * wrapper.
     */
    @Override
    public void onClick(View view) {
        ((ActionBar.Tab) view.getTag()).select();
    }
}
