package com.netease.xone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.netease.xone.resources.StyleAttrs;

/**
 * Layout that arranges its child-views in a flow just like a text is
 * arranged, wrapping to a new row (or column, when the orientation is
 * {@link #VERTICAL}) when the available space runs out or when a child asks
 * for a new line.
 */
public class FlowLayout extends ViewGroup {
	/**
	 * Sets the layout orientation to horizontal.
	 */
	public static final int HORIZONTAL = 0;

	/**
	 * Sets the layout orientation to vertical.
	 */
	public static final int VERTICAL = 1;

	private int horizontalSpacing = 0;

	private int verticalSpacing = 0;

	private int orientation = HORIZONTAL;

	private boolean debugDraw = false;

	/**
	 * Construct the layout
	 * 
	 * @param context
	 *            The context that the view will be created in
	 */
	public FlowLayout(Context context) {
		super(context);
		readAttributes(context, null);
	}

	/**
	 * Construct the layout from information in attributes
	 * 
	 * @param context
	 *            The context that the view will be created in
	 * @param attrs
	 *            Attributes that specify different properties of the layout.
	 */
	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	/**
	 * Construct the layout from information in attributes and a default style
	 * 
	 * @param context
	 *            The context that the view will be created in
	 * @param attrs
	 *            The attributes that specifies specific attribute values for
	 *            this instance of the FlowLayout
	 * @param defStyle
	 *            The base set of attribute values
	 */
	public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	/**
	 * A child's own widthSize overrides the layout-wide horizontal spacing when it is set. In
	 * vertical orientation, the two values are swapped in onMeasure.
	 */
	private int getItemHorizontalSpacing(BannerLayoutParams params) {
		return params.hasWidth() ? params.widthSize : horizontalSpacing;
	}

	private int getItemVerticalSpacing(BannerLayoutParams params) {
		return params.hasHeight() ? params.heightSize : verticalSpacing;
	}

	/**
	 * Reads layout attributes information from the view-attributes
	 * 
	 * @param context
	 *            The context that this view is created in
	 * @param attrs
	 *            The attributes that has been specified for this view
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray ta = context.obtainStyledAttributes(attrs,
				StyleAttrs.FlowLayout);

		try {
			// Indices 0 to 3 follow the order of StyleAttrs.FlowLayout: horizontal spacing,
			// vertical spacing, orientation, then debugDraw. The finally block makes sure recycle
			// runs even if a read throws.
			horizontalSpacing = ta.getDimensionPixelSize(0, 0);
			verticalSpacing = ta.getDimensionPixelSize(1, 0);
			orientation = ta.getInteger(2, HORIZONTAL);

			debugDraw = ta.getBoolean(3, false);
		} finally {
			ta.recycle();
		}

	}

	/**
	 * Helper method that will draw lines on top of the layout (if debugDraw ==
	 * <code>true</code>) to indicate different things, like where the spacing
	 * is in the layout and where children have been stretched
	 * 
	 * @param canvas
	 *            The canvas on which to draw
	 */
	private void drawDebugLines(Canvas canvas, View child) {
		if (!debugDraw)
			return;
		final Paint yellow = createDebugPaint(0xFFFFFF00);
		final Paint green = createDebugPaint(0xFF00FF00);
		final Paint red = createDebugPaint(0xFFFF0000);

		final BannerLayoutParams lp = (BannerLayoutParams) child
				.getLayoutParams();

		// Yellow arrows show per-child spacing, green arrows show layout-wide spacing, and red
		// ticks mark children that start a new line because of stretch.
		if (lp.widthSize > 0) {
			final float x = child.getRight();
			final float y = child.getTop() + child.getHeight() / 2.0f;
			canvas.drawLine(x, y, x + lp.widthSize, y, yellow);
			canvas.drawLine(x + lp.widthSize - 4, y - 4, x + lp.widthSize, y,
					yellow);
			canvas.drawLine(x + lp.widthSize - 4, y + 4, x + lp.widthSize, y,
					yellow);
		} else if (horizontalSpacing > 0) {
			final float x = child.getRight();
			final float y = child.getTop() + child.getHeight() / 2.0f;
			canvas.drawLine(x, y, x + horizontalSpacing, y, green);
			canvas.drawLine(x + horizontalSpacing - 4, y - 4, x
					+ horizontalSpacing, y, green);
			canvas.drawLine(x + horizontalSpacing - 4, y + 4, x
					+ horizontalSpacing, y, green);
		}

		if (lp.heightSize > 0) {
			final float x = child.getLeft() + child.getWidth() / 2.0f;
			final float y = child.getBottom();
			canvas.drawLine(x, y, x, y + lp.heightSize, yellow);
			canvas.drawLine(x - 4, y + lp.heightSize - 4, x,
					y + lp.heightSize, yellow);
			canvas.drawLine(x + 4, y + lp.heightSize - 4, x,
					y + lp.heightSize, yellow);
		} else if (verticalSpacing > 0) {
			final float x = child.getLeft() + child.getWidth() / 2.0f;
			final float y = child.getBottom();
			canvas.drawLine(x, y, x, y + verticalSpacing, green);
			canvas.drawLine(x - 4, y + verticalSpacing - 4, x, y
					+ verticalSpacing, green);
			canvas.drawLine(x + 4, y + verticalSpacing - 4, x, y
					+ verticalSpacing, green);
		}

		if (lp.stretch) {
			if (orientation == HORIZONTAL) {
				final float x = child.getLeft();
				final float y = child.getTop() + child.getHeight() / 2.0f;
				canvas.drawLine(x, y - 6, x, y + 6, red);
			} else {
				final float x = child.getLeft() + child.getWidth() / 2.0f;
				final float y = child.getTop();
				canvas.drawLine(x - 6, y, x + 6, y, red);
			}
		}
	}

	/**
	 * Helper method for creating a paint instance
	 * 
	 * @param color
	 *            The color that should be used by the paint
	 * @return Paint instance
	 */
	private Paint createDebugPaint(int color) {
		final Paint p = new Paint();
		p.setAntiAlias(true);
		p.setColor(color);
		p.setStrokeWidth(2.0f);
		return p;
	}

	/**
	 * Creates the default layout parameters describing the child.
	 * 
	 * @return Default layout parameters
	 */
	protected BannerLayoutParams createDefaultLayoutParams() {
		return new BannerLayoutParams(BannerLayoutParams.WRAP_CONTENT,
				BannerLayoutParams.WRAP_CONTENT);
	}

	/**
	 * Creates the layout parameters describing the child.
	 * 
	 * @param attrs
	 *            The attributes that are saved in the resource file.
	 * @return Layout parameters based on the attributes
	 */
	public BannerLayoutParams createLayoutParams(AttributeSet attrs) {
		return new BannerLayoutParams(getContext(), attrs);
	}

	/**
	 * Creates the layout parameters based on the ViewGroup.LayoutParams
	 * provided
	 * 
	 * @param params
	 *            The parameters to create the layout params from
	 * @return The created layout parameters
	 */
	protected BannerLayoutParams createLayoutParamsFrom(LayoutParams params) {
		return new BannerLayoutParams(params);
	}

	/**
	 * Sets the spacing between each of the child-views horizontally
	 * 
	 * @param horizontalSpacing
	 */
	public void setHorizontalSpacing(int horizontalSpacing) {
		this.horizontalSpacing = horizontalSpacing;
	}

	/**
	 * Sets the spacing between each of the child-views vertically
	 * 
	 * @param verticalSpacing
	 */
	public void setVerticalSpacing(int verticalSpacing) {
		this.verticalSpacing = verticalSpacing;
	}

	/**
	 * @param p
	 *            Layout parameters to check
	 * @return Returns true if the layout-parameters are of the correct type
	 */
	@Override
	protected boolean checkLayoutParams(LayoutParams p) {
		// Returning false makes ViewGroup convert the params through
		// generateLayoutParams(LayoutParams) when a child is added.
		return p instanceof BannerLayoutParams;
	}

	/**
	 * Draws the given child, and draws debug lines if the debugDraw-property
	 * has been set to true
	 * 
	 * @param canvas
	 *            The canvas to draw on
	 * @param child
	 *            The child-view to draw
	 * @param drawingTime
	 *            The time at which we are drawing
	 * @return The value returned byt he super-class' drawChild
	 */
	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean res = super.drawChild(canvas, child, drawingTime);
		drawDebugLines(canvas, child);
		return res;
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return createDefaultLayoutParams();
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return createLayoutParams(attrs);
	}

	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {
		return createLayoutParamsFrom(p);
	}

	/**
	 * Places each child at the offset computed for it in onMeasure.
	 * 
	 * @param changed
	 *            Indicates whether this view's size has changed since the last
	 *            time it has been laid out
	 * @param l
	 *            The left location of this view
	 * @param t
	 *            The top location of this view
	 * @param r
	 *            The right location of this view
	 * @param b
	 *            The bottom location of this view
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = getChildCount();

		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			final BannerLayoutParams lp = (BannerLayoutParams) child
					.getLayoutParams();
			// The offsets already include padding and were set in onMeasure, so l and t are not
			// used. A layout pass must follow a measure pass.
			child.layout(lp.offsetX, lp.offsetY,
					lp.offsetX + child.getMeasuredWidth(), lp.offsetY
							+ child.getMeasuredHeight());
		}
	}

	/**
	 * Measures the child-views and computes their offsets. A child starts a new
	 * line when it asks to be stretched, or when the size along the
	 * orientation is limited and the child no longer fits in the current line.
	 * 
	 * @param widthMeasureSpec
	 *            The width that has been specified for the view
	 * @param heightMeasureSpec
	 *            The height that has been specified for the view
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int widthSpec = MeasureSpec.getSize(widthMeasureSpec)
				- getPaddingRight() - getPaddingLeft();
		final int heightSpec = MeasureSpec.getSize(heightMeasureSpec)
				- getPaddingBottom() - getPaddingTop();
		final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		// maxCross: cross size of the current line including spacing,
		// lineCross: the same without spacing
		int maxMain = 0, maxCross = 0, lineCross = 0;
		// cross: where the current line starts, main: length of the current
		// line including the trailing spacing
		int cross = 0, main = 0;
		int totalCross = 0;
		int maxMainSize = orientation == HORIZONTAL ? widthSpec : heightSpec;
		int maxMainMode = orientation == HORIZONTAL ? widthSpecMode
				: heightSpecMode;
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}

			// EXACTLY is relaxed to AT_MOST so children can be smaller than the layout. Each child
			// is offered the full inner size, whatever its place in the line.
			child.measure(MeasureSpec.makeMeasureSpec(widthSpec,
					widthSpecMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST
							: widthSpecMode), MeasureSpec.makeMeasureSpec(
					heightSpec,
					heightSpecMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST
							: heightSpecMode));
			final BannerLayoutParams lp = (BannerLayoutParams) child
					.getLayoutParams();
			int childSpacingMain = getItemHorizontalSpacing(lp);
			int childSpacingCross = getItemVerticalSpacing(lp);
			int childMain;
			int childCross;
			if (orientation == HORIZONTAL) {
				childMain = child.getMeasuredWidth();
				childCross = child.getMeasuredHeight();
			} else {
				childMain = child.getMeasuredHeight();
				childCross = child.getMeasuredWidth();
				// The swap makes main spacing run along the column, so in vertical orientation it
				// is the vertical spacing.
				int swap = childSpacingCross;
				childSpacingCross = childSpacingMain;
				childSpacingMain = swap;
			}
			// lineMain is where this child ends, without spacing. main adds the child's trailing
			// spacing, giving the next child's start.
			int lineMain = main + childMain;
			main = lineMain + childSpacingMain;
			final boolean forceBreakingCurrentRow = lp.stretch
					|| (maxMainMode != MeasureSpec.UNSPECIFIED && lineMain > maxMainSize);

			int lineCrossWithSpacing;
			// For example, horizontal, width 100, spacing 10, children 40x20. The first two sit at
			// x 0 and 50. The third reaches 140, breaks, moves down by maxCross 30 and sits at x
			// 0, y 30.
			if (forceBreakingCurrentRow) {
				lineCross = childCross;
				lineCrossWithSpacing = childCross + childSpacingCross;
				main = childSpacingMain + childMain;
				cross += maxCross;
				lineMain = childMain;
			} else {
				lineCrossWithSpacing = maxCross;
			}
			// maxCross is the largest child cross size plus spacing on the current line, and it
			// sets where the next line starts.
			maxCross = Math.max(lineCrossWithSpacing, childSpacingCross + childCross);
			lineCross = Math.max(lineCross, childCross);

			int childOffsetMain;
			int childOffsetCross;
			if (orientation == HORIZONTAL) {
				// The child's start along the main axis is its end minus its size, with padding
				// added on the matching side.
				childOffsetMain = getPaddingLeft() + lineMain - childMain;
				childOffsetCross = getPaddingTop() + cross;
			} else {
				childOffsetMain = getPaddingLeft() + cross;
				childOffsetCross = getPaddingTop() + lineMain - childMain;
			}
			lp.setOffset(childOffsetMain, childOffsetCross);
			maxMain = Math.max(maxMain, lineMain);
			// This is updated per child, so it ends as the last line's start plus its tallest
			// child, without trailing spacing. In the example above, that is 30 + 20 = 50.
			totalCross = cross + lineCross;
		}

		if (orientation == HORIZONTAL) {
			setMeasuredDimension(resolveSize(maxMain, widthMeasureSpec),
					resolveSize(totalCross, heightMeasureSpec));
		} else {
			setMeasuredDimension(resolveSize(totalCross, widthMeasureSpec),
					resolveSize(maxMain, heightMeasureSpec));
		}
	}
}
