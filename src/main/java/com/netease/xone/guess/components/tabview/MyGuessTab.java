/*
 * Three text tabs labelled with the guess_myguess_allbets, guess_myguess_winbets and
 * guess_myguess_unopenbets strings. Style 4 puts the news_top_tab_line divider only between tabs,
 * and widths split the screen width evenly.
 */
package com.netease.xone.guess.components.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.xone.xym.R;

public class MyGuessTab extends TabViewLayout {

    public static final int MAX_VISIBLE_TABS = 5;
    public static final int TAB_COUNT = 3;
    private int screenWidth;

    public MyGuessTab(Context context) {
        super(context, null);
    }

    public MyGuessTab(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        // Only this constructor reads the screen width; the one-argument constructor leaves it 0,
        // giving weighted widths.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getDividerResId() {
        return R.drawable.news_top_tab_line;
    }

    @Override
    public int getTabCount() {
        return 3;
    }

    @Override
    public View getTabView(int i) {
        LinearLayout view = (LinearLayout) View.inflate(context, R.layout.guess_fragment_tab_item, null);
        view.setClickable(true);
        TextView textview = (TextView) view.findViewById(R.id.tab_text);
        // Uses i % 3, so any non-negative index maps to a label; for example, 4 gets the second
        // one. A negative index leaves a negative remainder and keeps the layout's text.
        if (i % 3 == 0)
            textview.setText(R.string.guess_myguess_allbets);
        else if (i % 3 == 1)
            textview.setText(R.string.guess_myguess_winbets);
        else if (i % 3 == 2)
            textview.setText(R.string.guess_myguess_unopenbets);
        return view;
    }

    @Override
    public int getTabStyle() {
        return 4;
    }

    @Override
    public int getTabWidth() {
        // Three tabs on a 1080-pixel screen give 360 pixels each.
        int i = getTabCount();
        if (i >= 5)
            return screenWidth / 5;
        else
            return screenWidth / i;
    }
}
