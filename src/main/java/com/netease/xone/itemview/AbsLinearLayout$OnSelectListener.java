/*
 * Both calls pass the tapped item's view and its position in the layout.
 */
package com.netease.xone.itemview;

import android.view.View;

/**
 * The taps on the items of an AbsLinearLayout: a newly selected item, or the selected one again.
 */
public interface AbsLinearLayout$OnSelectListener {
    void onSelected(View view, int position);

    void onReSelected(View view, int position);
}
