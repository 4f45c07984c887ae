/*
 * Supplies the AbsSwitchTabView base with three tabs built from the comment-tab layout, each a
 * clickable TextView whose label depends on its position, with divider mode 4 and the comment-tab
 * divider.
 */
package com.netease.xone.widget.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.netease.xone.xym.R;

public class SubscribeTab extends AbsSwitchTabView {
    public SubscribeTab(Context context) {
        super(context);
    }

    public SubscribeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createTabView(int position) {
        TextView view = (TextView) View.inflate(context, R.layout.view_information_comment_tab, null);
        view.setClickable(true);

        // Labels follow the tab order 0 to 2; a position outside that range keeps the layout's own
        // text.
        if (position == 0) {
            view.setText(R.string.recommendation);
        } else if (position == 1){
            view.setText(R.string.type_game);
        } else if (position == 2){
            view.setText(R.string.comprehensive);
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
