/*
 * Gallery that draws each child with a 3D transform set by how far it lies from the gallery's
 * centre. drawChild gets a normalised offset in [-1, 1] from getCenterOffset, transformView turns
 * it into the shared matrix through the camera, and the canvas applies that matrix around
 * super.drawChild. Children farther from the centre are shifted, pushed back, rotated about Y and,
 * on API 11 and up, faded. Flings move at a third of their horizontal speed.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import com.netease.x3.gametutorials.util.SizeFormatUtil;
import com.netease.util.VersionUtils;

public class CoverFlow extends Gallery {
	private Camera camera;
	/**
	 * Shared by all children and rebuilt by each transformView call, so it must be applied right
	 * after that call.
	 */
	private Matrix matrix;
	private PaintFlagsDrawFilter drawFilter;
	private int maxRotation = 45;
	private int zDistance = 200;
	private int translationDistance = 125;
	/**
	 * In dp, converted to pixels in initCoverFlow; the negative value places neighbouring children
	 * closer together than their edges.
	 */
	private int spacing = -10;
	private float alphaFactor = 0.7f;

	public CoverFlow(Context context) {
		super(context);
		initCoverFlow();
	}

	public CoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		initCoverFlow();
	}

	public CoverFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initCoverFlow();
	}

	/**
	 * Example: offset 0.5 shifts x by -62.5, pushes z back by 100 and rotates by -22.5 degrees
	 * about Y; pre- and post-translating by the child centre makes the transform pivot there.
	 */
	private void transformView(View child, float offset) {
		int centerX = child.getLeft() + (child.getMeasuredWidth() >> 1);
		int centerY = child.getMeasuredHeight() >> 1;

		camera.save();
		camera.translate(-offset * translationDistance, 0,
				Math.abs(offset) * zDistance);
		camera.rotateY(-offset * maxRotation);
		camera.getMatrix(matrix);
		camera.restore();

		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}

	protected int getViewCenterX(View view) {
		return view.getLeft() + (view.getWidth() >> 1);
	}

	public void initCoverFlow() {
		camera = new Camera();
		matrix = new Matrix();
		setSpacing(SizeFormatUtil.dpToPx(getContext(), (float) spacing));
		drawFilter = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	}

	public void setMaxRotation(int maxRotation) {
		this.maxRotation = maxRotation;
	}

	protected float getCenterOffset(View view) {
		int cx = getCenterX();
		// Example: with the centre at 300, a child centred at 450 gives 0.5 and one centred at 0
		// gives -1; results beyond ±1 are clamped.
		float offset = (getViewCenterX(view) - cx) / (1.0f * cx);
		return Math.max(Math.min(offset, 1.0f), -1.0f);
	}

	public int getMaxRotation() {
		return maxRotation;
	}

	protected int getCenterX() {
		return getPaddingLeft()
				+ ((getWidth() - getPaddingLeft() - getPaddingRight()) >> 1);
	}

	@Override
	protected boolean drawChild(Canvas canvas, View view, long drawingTime) {
		float centerOffset = getCenterOffset(view);
		transformView(view, centerOffset);
		// View.setAlpha exists from API 11; offset ±1 gives alpha 1 - 0.7 = 0.3.
		if (VersionUtils.getSDKVersionNumber() >= 11) {
			view.setAlpha(1 - alphaFactor * Math.abs(centerOffset));
		}
		// Saving and restoring keeps this child's matrix and draw filter from carrying over to the
		// next child.
		int save = canvas.save();
		canvas.concat(matrix);
		canvas.setDrawFilter(drawFilter);
		boolean more = super.drawChild(canvas, view, drawingTime);
		canvas.restoreToCount(save);
		return more;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return super.onFling(e1, e2, velocityX / 3, velocityY);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
