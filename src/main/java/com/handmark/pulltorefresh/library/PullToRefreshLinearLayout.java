package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.netease.xone.xym.R;

/**
 * Pull-to-refresh wrapper whose refreshable view is a LinearLayout built from the same attributes.
 */
public class PullToRefreshLinearLayout extends PullToRefreshBase {

    public PullToRefreshLinearLayout(Context context) {
        super(context);
    }

    public PullToRefreshLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLinearLayout(Context context, m mode) {
        super(context, mode);
    }

    public PullToRefreshLinearLayout(Context context, m mode, l animStyle) {
        super(context, mode, animStyle);
    }

    @Override
    public s y() {
        return s.VERTICAL;
    }

    @Override
    protected View a(Context context, AttributeSet attrs) {
        LinearLayout linearLayout = createLinearLayout(context, attrs);
        return linearLayout;
    }

    /**
     * Override to supply a different LinearLayout. The fixed R.id.linearlayout id lets it be found
     * with findViewById.
     */
    protected LinearLayout createLinearLayout(Context context, AttributeSet attrs) {
        LinearLayout linearLayout = new LinearLayout(context, attrs);
        linearLayout.setId(R.id.linearlayout);
        return linearLayout;
    }

    @Override
    protected boolean s() {
        return true;
    }

    @Override
    protected boolean t() {
        return true;
    }

}
