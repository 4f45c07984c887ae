/*
 * A GridView that, for each dimension whose layout params say wrap_content, measures against a
 * very large AT_MOST bound instead of the parent's spec. This lets it report the full size of all
 * its rows and columns, while explicit sizes pass through unchanged.
 */
package com.netease.xone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class MeasurableGridView extends GridView {

    public MeasurableGridView(Context context) {
        super(context);
    }

    public MeasurableGridView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public MeasurableGridView(Context context, AttributeSet attrs, int style){
        super(context, attrs, style);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // Layout params must already be set, as they are once the view is added to a parent; null
        // params throw here.
        ViewGroup.LayoutParams layout = getLayoutParams();
        // Integer.MAX_VALUE >> 2 is the largest size that fits in the 30 bits a MeasureSpec keeps
        // for size, since the top two bits hold the mode.
        heightMeasureSpec = layout.height == ViewGroup.LayoutParams.WRAP_CONTENT ? 
                MeasureSpec.makeMeasureSpec 
                (Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST) : heightMeasureSpec;
        widthMeasureSpec = layout.width == ViewGroup.LayoutParams.WRAP_CONTENT ? 
                MeasureSpec.makeMeasureSpec 
                (Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST) : widthMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
