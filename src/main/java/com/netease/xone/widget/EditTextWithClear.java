/*
 * EditText that shows a clear icon as its right compound drawable while focused and non-empty, and
 * empties the text when the icon is tapped. setClearIconVisible takes a three-state Boolean: null
 * removes every compound drawable, false shows the normal icon and true the pressed one. Non-null
 * values act only when there is text. Focus and text changes pick between null and false. A tap
 * clears the text only if it stays within 3 dp and ends inside the icon.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.xym.R;

public class EditTextWithClear extends EditText {

	private float downX;
	private float downY;
	/**
	 * Turns the 3 dp tap threshold in onTouchEvent into pixels.
	 */
	private float density = getResources().getDisplayMetrics().density;
	private Drawable clearIcon = ResourceManager.getInstance(null).getDrawable(
			R.drawable.text_del);
	/**
	 * Loaded from the same resource as clearIcon, so pressed and normal look the same.
	 */
	private Drawable clearIconPressed = ResourceManager.getInstance(null)
			.getDrawable(R.drawable.text_del);

	public EditTextWithClear(Context context) {
		this(context, null);
	}

	public EditTextWithClear(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClearIconVisible(null);
	}

	/**
	 * Passing null also removes any left, top or bottom drawables, since all four are replaced.
	 */
	private void setClearIconVisible(Boolean clearIconPressed) {
		if (clearIconPressed == null) {
			setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		} else if (getText().length() > 0) {
			setCompoundDrawablesWithIntrinsicBounds(null, null, clearIconPressed ? this.clearIconPressed
					: clearIcon, null);
		}
	}

	/**
	 * Example: width 400, right padding 10, 40x40 icon, height 80 accepts x from 350 to 390 and y
	 * from 20 to 60.
	 */
	private boolean isInClearIcon(float touchX, float touchY) {
		return (touchX >= getMeasuredWidth() - getPaddingRight()
				- clearIcon.getIntrinsicWidth()
				&& touchX <= getMeasuredWidth() - getPaddingRight()
				&& touchY >= (getMeasuredHeight() - clearIcon
						.getIntrinsicHeight()) / 2 && touchY <= (getMeasuredHeight() + clearIcon
				.getIntrinsicHeight()) / 2);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		if (focused && getText().length() > 0) {
			setClearIconVisible(false);
		} else {
			setClearIconVisible(null);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start,
                                 int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		if (getText().length() > 0 && isFocused())
			setClearIconVisible(false);
		else {
			setClearIconVisible(null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// Index 2 is the right drawable, so the pressed state only shows when the icon is
			// already visible.
			if (isInClearIcon(event.getX(), event.getY())
					&& getCompoundDrawables()[2] != null)
				setClearIconVisible(true);
			break;
		case MotionEvent.ACTION_UP:
			// More than 3 dp on either axis (6 px at density 2) counts as a drag: the normal icon
			// comes back and the text is kept.
			if (Math.abs(downX - event.getX()) > 3 * density
					|| Math.abs(downY - event.getY()) > 3 * density) {
				setClearIconVisible(false);
				break;
			}
			if (getCompoundDrawables()[2] != null
					&& isInClearIcon(event.getX(), event.getY()))
				setText("");
			break;
		}
		return super.onTouchEvent(event);
	}

}
