/*
 * Supplies the AbsSwitchTabView base with three search tabs, each a clickable TextView inflated
 * from the search-tab layout and labelled by position, plus divider mode 4 and the comment-tab
 * divider drawable.
 */
package com.netease.xone.widget.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.netease.xone.xym.R;

public class SquareSearchTab extends AbsSwitchTabView {
    public SquareSearchTab(Context context) {
        super(context);
    }

    public SquareSearchTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createTabView(int position) {
        TextView view = (TextView) View.inflate(context, R.layout.view_search_tab, null);
        view.setClickable(true);

        // Positions 0, 1 and 2 match the count of 3 from getTabCount; any other position gets no
        // label from this code.
        if (position == 0) {
            view.setText(R.string.search_tab_info);
        } else if (position == 1){
            view.setText(R.string.search_tab_user);
        } else if (position == 2) {
            view.setText(R.string.search_tab_source);
        }

        return view;
    }

    @Override
    public int getTabCount() {
        return 3;
    }

    @Override
    public int getDividerMode() {
        return 4;
    }

    @Override
    public int getDividerResId() {
        return R.drawable.bg_comment_tab_divider;
    }
}
