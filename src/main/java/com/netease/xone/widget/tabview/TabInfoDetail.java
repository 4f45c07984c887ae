/*
 * Builds three themed count tabs whose labels embed a formatted number. createTabView styles each
 * TextView through ResourceManager, starts it at a count of 0 and records it in tabViews by
 * position. updateTabCount later looks the view up there and rewrites its label. updateTabCount
 * therefore works only after createTabView has run for that position, because tabViews stays null
 * until the first tab is created.
 */
package com.netease.xone.widget.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.x3.gametutorials.util.SizeFormatUtil;
import com.netease.xone.xym.R;

public class TabInfoDetail extends AbsSwitchTabView {
    private SparseArray<TextView> tabViews;

    public TabInfoDetail(Context context) {
        super(context);
    }

    public TabInfoDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The type is the tab position: 0 uses the comment string, 1 the forward string and 2 the
     * praise string, each formatted with SizeFormatUtil.formatCount(count); any other type leaves
     * the text unchanged.
     */
    private void applyCountText(TextView view, int type, int count) {
        if (type == 0) {
            view.setText(getResources().getString(R.string.infodetail_type_comment, SizeFormatUtil.formatCount(count)));
        } else if (type == 1) {
            view.setText(getResources().getString(R.string.infodetail_type_forward, SizeFormatUtil.formatCount(count)));
        } else if (type == 2) {
            view.setText(getResources().getString(R.string.infodetail_type_praise, SizeFormatUtil.formatCount(count)));
        }
    }

    public void updateTabCount(int position, int count) {
        TextView view = tabViews.get(position);
        applyCountText(view, position, count);
    }

    @Override
    public View createTabView(int position) {
        TextView view = (TextView) View.inflate(context, R.layout.view_information_comment_tab, null);
        view.setBackgroundDrawable(ResourceManager.getInstance(null).getDrawable(R.drawable.selector_comment_tab_indicator));
        view.setTextColor(ResourceManager.getInstance(null).getColor(R.color.content_text));
        view.setClickable(true);
        applyCountText(view, position, 0);

        if (tabViews == null) {
            tabViews = new SparseArray<TextView>();
        }
        tabViews.put(position, view);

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
