/*
 * ViewGroup that places equal-size children in a grid with a set column count and centres the
 * block horizontally, using the screen width and ToolSectionFragment's static margins, gaps and
 * item width. The context must be an Activity, because onLayout casts it to get the screen width.
 */
package com.netease.xone.fragment;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppEnvironment;

class ToolSectionGridLayout extends ViewGroup {
	
	/*number of columns in a row*/
	private int columns;
	private Context context;

	public ToolSectionGridLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public ToolSectionGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
		
	public ToolSectionGridLayout(Context context){
		super(context);
		this.context = context;
	}
	
	public void setColumns(int columns){
		this.columns = columns;
	}
	

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if(getChildCount() != 0){
			View child = getChildAt(0);
			int width = child.getMeasuredWidth();
			int height = child.getMeasuredHeight();
			
			int pWidth = AppEnvironment.getScreenWidth((Activity) context);
			// leftover horizontal space, split evenly on both sides to center the grid
			int headW = pWidth - (2*ToolSectionFragment.marginH + (columns - 1) * ToolSectionFragment.gapH + columns*ToolSectionFragment.itemWidth);
			for(int i=0;i<getChildCount();i++){
				// Child i goes to row i/columns and column i%columns; with 4 columns, child 5 sits
				// at row 1, column 1, offset by one gap plus one tile in each direction.
				int m = i/columns;
				int n = i%columns;
				// Rows start at the top edge with no vertical margin, and the top and bottom
				// spacing comes from the vertical margins in the measured height.
				getChildAt(i).layout(headW/2 + (ToolSectionFragment.gapH+width)*n, (ToolSectionFragment.gapV+height)*m,width*1 + (ToolSectionFragment.gapH+width)*n + headW/2,(ToolSectionFragment.gapV+height)*m+height);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int row = -1;
		// Rows round up: 9 children in 4 columns gives 3 rows and a height of 2*marginV +
		// 3*itemHeight + 2*gapV; columns must be above zero or the modulo throws.
		if(getChildCount()%columns == 0){
			row = getChildCount()/columns;
		} else {
			row = getChildCount()/columns + 1;
		}
		int height = 2*ToolSectionFragment.marginV + row*ToolSectionFragment.itemHeight + (row -1)*ToolSectionFragment.gapV;
		setMeasuredDimension(width, height);
		
		for(int i=0;i<getChildCount();i++){
			View v = getChildAt(i);
			measureChild(v, widthMeasureSpec, heightMeasureSpec);
		}
	}
}
