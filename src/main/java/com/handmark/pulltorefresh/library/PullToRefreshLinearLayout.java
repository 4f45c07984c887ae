/*
 * Supplies a vertical LinearLayout as the refreshable view of the pull-to-refresh base class. The
 * base class calls createRefreshableView to build that view and the two readiness checks to decide
 * when a pull may begin.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.netease.xone.xym.R;

public class PullToRefreshLinearLayout extends PullToRefreshBase<LinearLayout> {

    public PullToRefreshLinearLayout(Context context) {
        super(context);
    }

    public PullToRefreshLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLinearLayout(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshLinearLayout(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected LinearLayout createRefreshableView(Context context, AttributeSet attrs) {
        LinearLayout linearLayout = createLinearLayout(context, attrs);
        return linearLayout;
    }

    /**
     * Kept as a separate protected hook, so a subclass can supply another layout. The fixed id
     * lets the view be found by id.
     */
    protected LinearLayout createLinearLayout(Context context, AttributeSet attrs) {
        LinearLayout linearLayout = new LinearLayout(context, attrs);
        linearLayout.setId(R.id.linearlayout);
        return linearLayout;
    }

    /**
     * Both checks always return true, so a pull is allowed from either end whatever the layout
     * holds.
     */
    @Override
    protected boolean isReadyForPullEnd() {
        return true;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return true;
    }

}
