/*
 * A tab bar of three image tabs, each an icon plus a text image from guess_fragment_tab_bar_item.
 * Both are set as background selector drawables, so the selected state that TabViewLayout sets on
 * a tab can change their look. Divider resource 0 and style 0 mean no dividers are ever added.
 * Widths split the screen evenly among the tabs.
 */
package com.netease.xone.guess.components.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.netease.xone.xym.R;

public class GuessTab extends TabViewLayout {

    public static final int MAX_VISIBLE_TABS = 5;
    public static final int TAB_COUNT = 3;
    private int screenWidth;

    public GuessTab(Context context) {
        super(context, null);
    }

    public GuessTab(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        // Only this constructor fills screenWidth; with the one-argument constructor it stays 0,
        // and tabs fall back to equal weights.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getDividerResId() {
        // No drawable; style 0 never adds a divider, so this id is never used.
        return 0;
    }

    @Override
    public int getTabCount() {
        return 3;
    }

    @Override
    public View getTabView(int i) {
        LinearLayout view = (LinearLayout) View.inflate(context, R.layout.guess_fragment_tab_bar_item, null);
        view.setClickable(true);
        ImageView imageview = (ImageView) view.findViewById(R.id.tab_icon);
        // The label is an ImageView too, so the tab text is drawn from a selector image instead of
        // a string.
        ImageView imageview1 = (ImageView) view.findViewById(R.id.tab_text);
        if (i == 0) {
            imageview.setBackgroundResource(R.drawable.guess_tab_guesscenter_icon_selector);
            imageview1.setBackgroundResource(R.drawable.guess_tab_guesscenter_text_selector);
        } else if (i == 1) {
            imageview.setBackgroundResource(R.drawable.guess_tab_rankinglist_icon_selector);
            imageview1.setBackgroundResource(R.drawable.guess_tab_rankinglist_text_selector);
        } else if (i == 2) {
            imageview.setBackgroundResource(R.drawable.guess_tab_myguess_icon_selector);
            imageview1.setBackgroundResource(R.drawable.guess_tab_myguess_text_selector);
        }
        return view;
    }

    @Override
    public int getTabStyle() {
        return 0;
    }

    @Override
    public int getTabWidth() {
        int i = getTabCount();
        // Three tabs on a 720-pixel screen get 720 / 3 = 240 pixels each.
        if (i >= 5)
            return screenWidth / 5;
        else
            return screenWidth / i;
    }
}
