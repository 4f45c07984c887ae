/*
 * A tab strip of four text tabs, each inflated from guess_fragment_tab_item and labelled by index
 * with a ranking string. Tabs are separated by the news_top_tab_line divider. Style 4 places
 * dividers only between tabs, and getTabWidth splits the screen width evenly, capped at five
 * visible tabs.
 */
package com.netease.xone.guess.components.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.xone.xym.R;

public class GuessRankTab extends TabViewLayout {

    public static final int MAX_VISIBLE_TABS = 5;
    public static final int TAB_COUNT = 4;
    private int screenWidth;

    public GuessRankTab(Context context) {
        super(context, null);
    }

    public GuessRankTab(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        // Only this constructor reads the screen width. The one-argument constructor leaves
        // screenWidth at 0, so getTabWidth returns 0 and the base class falls back to equal
        // weighted widths.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getDividerResId() {
        return R.drawable.news_top_tab_line;
    }

    @Override
    public int getTabCount() {
        return 4;
    }

    @Override
    public View getTabView(int i) {
        LinearLayout view = (LinearLayout) View.inflate(context, R.layout.guess_fragment_tab_item, null);
        view.setClickable(true);
        TextView textview = (TextView) view.findViewById(R.id.tab_text);
        // An index outside 0 to 3 still gets the inflated layout, with the text left as the layout
        // defines it.
        if (i == 0) {
            textview.setText(R.string.guess_rank_allrank);
        } else if (i == 1) {
            textview.setText(R.string.guess_rank_weekrank);
        } else if (i == 2) {
            textview.setText(R.string.guess_rank_weekuserank);
        } else if (i == 3) {
            textview.setText(R.string.guess_rank_friendrank);
        }
        return view;
    }

    @Override
    public int getTabStyle() {
        return 4;
    }

    @Override
    public int getTabWidth() {
        int i = getTabCount();
        // With 4 tabs on a 1080-pixel screen each tab gets 1080 / 4 = 270 pixels. At five or more
        // tabs each gets a fifth of the screen instead.
        if (i >= 5)
            return screenWidth / 5;
        else
            return screenWidth / i;
    }
}
