/*
 * Supplies the AbsSwitchTabView base with two tabs, each a clickable TextView inflated from the
 * comment-tab layout and labelled by its position, plus divider mode 4 and the comment-tab divider
 * drawable.
 */
package com.netease.xone.widget.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.netease.xone.xym.R;

public class SquareDiscussTab extends AbsSwitchTabView {
    public SquareDiscussTab(Context context) {
        super(context);
    }

    public SquareDiscussTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createTabView(int position) {
        TextView view = (TextView) View.inflate(context, R.layout.view_information_comment_tab, null);
        view.setClickable(true);

        // Only positions 0 and 1 get a label; any other position returns the view with whatever
        // text the layout sets.
        if (position == 0) {
            view.setText(R.string.pop_discuss);
        } else if (position == 1){
            view.setText(R.string.guess_you_like);
        }

        return view;
    }

    @Override
    public int getTabCount() {
        return 2;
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
