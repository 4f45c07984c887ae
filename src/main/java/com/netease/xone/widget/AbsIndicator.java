/*
 * Subclasses supply the dot count and the two drawables. onMeasure sizes the row from the normal
 * drawable, and onDraw walks the dots from left to right, picking each dot's drawable by
 * activeIndex. setActiveIndex only redraws, while setDotSpacing requests a layout because the
 * width changes.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page, the active one drawn with the active drawable.
 */
public abstract class AbsIndicator extends View {
    /**
     * There is no range check, so an index outside 0 to count - 1 leaves every dot drawn normal.
     */
    private int activeIndex;
    private int dotSpacing;

    public AbsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Number of dots. */
    public abstract int getCount();

    public abstract Drawable getNormalDrawable();

    public abstract Drawable getActiveDrawable();

    public int getActiveIndex() {
        return activeIndex;
    }

    public void setActiveIndex(int index) {
        activeIndex = index;
        invalidate();
    }

    /** Gap between dots, in pixels. */
    public void setDotSpacing(int spacing) {
        dotSpacing = spacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable dot = getNormalDrawable();
        int count = getCount();
        // Five dots 12 px wide with spacing 6 give 5 × 12 + 4 × 6 = 84 px; no dots or no drawable
        // gives 0.
        int width = dot == null || count == 0 ? 0 : count * dot.getIntrinsicWidth() + (count - 1) * dotSpacing;
        int height = dot == null ? 0 : dot.getIntrinsicHeight();
        // resolveSize keeps the wanted size, padding included, unless the parent's spec is exact
        // or smaller.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int x = getPaddingLeft();
        for (int i = 0; i < getCount(); i++) {
            Drawable dot = i == activeIndex ? getActiveDrawable() : getNormalDrawable();
            // A missing drawable ends the drawing of the rest of the row.
            if (dot == null) {
                return;
            }
            canvas.save();
            // The translate moves the canvas to this dot's slot, and the drawable then draws
            // within its own bounds from there.
            canvas.translate(x, getPaddingTop());
            dot.draw(canvas);
            canvas.restore();
            // Advances by the width of the drawable just drawn plus the gap.
            x += dot.getIntrinsicWidth() + dotSpacing;
        }
    }
}
