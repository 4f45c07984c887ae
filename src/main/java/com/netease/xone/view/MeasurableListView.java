/*
 * A ListView whose height is always measured against a very large AT_MOST bound, whatever the
 * parent allows, so it reports the full height of every row; the width spec passes through
 * unchanged.
 */
package com.netease.xone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MeasurableListView extends ListView {

    public MeasurableListView(Context context) {
    	super(context);
    }

	public MeasurableListView(Context context, AttributeSet attrs){
    	super(context, attrs);
    }
    public MeasurableListView(Context context, AttributeSet attrs, int style){
    	super(context, attrs, style);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift keeps the size within the 30 bits a MeasureSpec stores for size.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
