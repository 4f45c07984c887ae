/*
 * Reuses one Paint and one RectF on every draw. onDraw centres the arc's oval in the view, paints
 * the full circle in the default colour and then the done arc over it in the loaded colour. Each
 * setter changes state and invalidates, so the ring redraws on the next frame.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.netease.xone.xym.R;

/**
 * A download ring: the whole ring in the default colour, the part done (0-100) in the loaded
 * colour, clockwise from the top.
 */
public class CircleProgress extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int progress;
	private int radius;
	private int defaultColor;
	private int loadedColor;

	public CircleProgress(Context context) {
		this(context, null);
	}

	public CircleProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		// The default stroke is 4 dp, converted to pixels by the screen density.
		paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
		defaultColor = getResources().getColor(R.color.main_update_default);
		loadedColor = getResources().getColor(R.color.main_update_loaded);
	}

	public void setProgress(int progress) {
		// Clamped so the sweep stays within one full turn.
		this.progress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	public int getProgress() {
		return progress;
	}

	/** The ring's radius in pixels; 0 fits the ring into the view. */
	public void setRadius(int radius) {
		this.radius = radius;
		invalidate();
	}

	/**
	 * In pixels; with the automatic radius, a thicker stroke makes the ring smaller.
	 */
	public void setStrokeWidth(int width) {
		paint.setStrokeWidth(width);
		invalidate();
	}

	/** The colour resource of the ring still to load. */
	public void setDefaultColor(int colorResId) {
		defaultColor = getResources().getColor(colorResId);
		invalidate();
	}

	/** The colour resource of the part loaded. */
	public void setLoadedColor(int colorResId) {
		loadedColor = getResources().getColor(colorResId);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float half = paint.getStrokeWidth() / 2;
		// The automatic radius subtracts half the stroke so the stroke stays inside the view; a
		// 100×80 view with an 8 px stroke gives r = 40 - 4 = 36.
		float r = radius > 0 ? radius : Math.min(getWidth(), getHeight()) / 2f - half;
		oval.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
		paint.setColor(defaultColor);
		// The full circle is drawn first, so the loaded arc covers it.
		canvas.drawArc(oval, 0, 360, false, paint);
		paint.setColor(loadedColor);
		// An angle of -90 is the top, because angles run clockwise from the right. The float
		// divisor keeps fractions, so progress 25 sweeps 90.0 degrees.
		canvas.drawArc(oval, -90, progress * 360 / 100f, false, paint);
	}
}
