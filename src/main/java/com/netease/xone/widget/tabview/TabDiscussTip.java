/*
 * Supplies the AbsSwitchTabView base with two clickable TextView tabs from the comment-tab layout,
 * choosing each label by position in a switch, with divider mode 4 and the comment-tab divider.
 */
package com.netease.xone.widget.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.netease.xone.xym.R;

public class TabDiscussTip extends AbsSwitchTabView {
    public TabDiscussTip(Context context) {
        super(context);
    }

    public TabDiscussTip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createTabView(int position) {
        TextView view = (TextView) View.inflate(context, R.layout.view_information_comment_tab, null);
        view.setClickable(true);
        // There is no default case, so a position other than 0 or 1 returns the view without
        // setting a label.
        switch(position) {
            case 0:
                view.setText(R.string.tab_tip_user);
                break;
            case 1:
                view.setText(R.string.tab_tip_source);
                break;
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
