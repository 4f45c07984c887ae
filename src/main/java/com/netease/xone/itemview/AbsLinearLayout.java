/*
 * Builds a row or column of selectable items from abstract hooks: item count, item views, divider
 * views and a divider-mode bit mask. populateItems adds the children, tags each item with its
 * Integer index and registers this as its click listener. onClick then keeps a single selection by
 * that tag and reports it to the optional listener. Items that did not come from populateItems
 * need an Integer tag, or onClick's cast fails.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.util.LogUtil;
import com.netease.log.NTLog;

public abstract class AbsLinearLayout extends LinearLayout implements View.OnClickListener{
	public static final String TAG = AbsLinearLayout.class.getSimpleName();
	/**
	 * Divider flags are bits and can be combined, for example DIVIDER_MIDDLE | DIVIDER_END.
	 */
	public static final int DIVIDER_NONE = 0x00;
	public static final int DIVIDER_BEGINNING = 0x02;
	public static final int DIVIDER_MIDDLE = 0x04;
	public static final int DIVIDER_END = 0x08;
	private AbsLinearLayout$OnSelectListener onSelectListener;
	/**
	 * Starts at 0, so populateItems marks the first item as selected.
	 */
	private int selectedIndex;
	
	@Override
	public void onClick(View v) {
		NTLog.d(TAG, LogUtil.getMethodName());
		int index = (Integer) v.getTag();
		// A tap on the already selected item only reports a reselect; the selected state is left
		// unchanged.
		if (index == selectedIndex) {
			if (onSelectListener != null) {
				onSelectListener.onReSelected(v, index);
			}
		}else {
			// The item is found by tag rather than by child position, because dividers sit between
			// items and shift the child indexes.
			View previous = findItemChild(selectedIndex);
			if (previous != null) {
				previous.setSelected(false);
			}
			selectedIndex = index;
			v.setSelected(true);
			if (onSelectListener != null) {
				onSelectListener.onSelected(v, index);
			}
		}
	}
	
	private View findItemChild(int index) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			Object tag = child.getTag();
			if (tag instanceof Integer && (Integer) tag == index) {
				return child;
			}
		}
		return null;
	}
	
	public AbsLinearLayout(Context context) {
		super(context);
	}

	public AbsLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AbsLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Horizontal items get weight 1 with zero width, so they share the width equally. For 3 items
	 * with MIDDLE|END, the order is item, divider, item, divider, item, divider. With END alone,
	 * the else-if is reached for every item, so each item gets a trailing divider.
	 */
	public void populateItems()
	{
		int count = getItemCount();
		int orientation = getOrientation();
		for(int i = 0; i < count; i++)
		{
			// mode is beginning
			if(i == 0 && (getDividerMode() & DIVIDER_BEGINNING) == DIVIDER_BEGINNING)
			{
				View divider = createDivider();
				if(orientation == LinearLayout.HORIZONTAL)
				{
					addView(divider, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
				}
				else 
				{
					addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				}
			}
			
			// item
			LayoutParams paramsItem = null;
			if(orientation == LinearLayout.HORIZONTAL)
			{
				paramsItem = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
			}
			else
				paramsItem = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			
			View item = createItemView(i);
			item.setTag(i);
			item.setOnClickListener(this);
			addView(item, paramsItem);
			if (i == selectedIndex) {
				item.setSelected(true);
			}
			// mode is middle
			if(i != count - 1 && (getDividerMode() & DIVIDER_MIDDLE) == DIVIDER_MIDDLE)
			{
				View divider = createDivider();
				if(orientation == LinearLayout.HORIZONTAL)
				{
					addView(divider, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
				}
				else
					addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			} // mode is end
			else if((getDividerMode() & DIVIDER_END) == DIVIDER_END)
			{
				View divider = createDivider();
				if(orientation == LinearLayout.HORIZONTAL)
				{
					addView(divider, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
				}
				else 
				{
					addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				}
			}
		}
	}
	
	public abstract int getDividerMode();
	public abstract View createItemView(int index);
	public abstract View createDivider();
	public abstract int getItemCount();
	
	public void setOnSelectListener(AbsLinearLayout$OnSelectListener listener) {
		onSelectListener = listener;
	}
	
	public int getSelectedIndex() {
		return selectedIndex;
	}
	
	/**
	 * Applies to the children only; the layout's own clickable flag is not changed.
	 */
	@Override
	public void setClickable(boolean clickable) {
		int count = getChildCount();
		View child;
		for (int i = 0; i < count; i++) {
			child = getChildAt(i);
			child.setClickable(clickable);
		}
	}
	
	/**
	 * Sets every child, dividers included, and leaves the layout's own selected state and
	 * selectedIndex as they are.
	 */
	@Override
	public void setSelected(boolean selected) {
		int count = getChildCount();
		View child;
		for (int i = 0; i < count; i++) {
			child = getChildAt(i);
			child.setSelected(selected);
		}
	}
}
