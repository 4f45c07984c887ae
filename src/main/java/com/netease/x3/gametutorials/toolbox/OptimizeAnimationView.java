package com.netease.x3.gametutorials.toolbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.netease.xone.xym.R;

public class OptimizeAnimationView extends View {

	/**
	 * Rotation steps in degress
	 */
	private static final int ROTATE_STEP_DEGREES = 10;

	/**
	 * Animation playing flag
	 */
	private boolean animating;

	/**
	 * Bitmap width
	 */
	private int bitmapWidth;

	/**
	 * Bitmap height
	 */
	private int bitmapHeight;

	/**
	 * Rotate degree
	 */
	private int rotation = 360;

	/**
	 * Rotation matrix
	 */
	private Matrix rotationMatrix = new Matrix();

	/**
	 * Main image base 2
	 */
	private Bitmap baseBitmap;

	/**
	 * Spin bitmap base 1
	 */
	private Bitmap spinBitmap;

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Application context
	 */
	public OptimizeAnimationView(Context context) {
		super(context);
		baseBitmap = ((BitmapDrawable) getContext().getResources().getDrawable(
				R.drawable.icon_cloud_opting_2)).getBitmap();
		spinBitmap = ((BitmapDrawable) getContext().getResources().getDrawable(
				R.drawable.icon_cloud_opting_1)).getBitmap();
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Context for view inflation
	 * @param set
	 *            Layout attribute set
	 */
	public OptimizeAnimationView(Context context, AttributeSet set) {
		super(context, set);

		baseBitmap = ((BitmapDrawable) getContext().getResources().getDrawable(
				R.drawable.icon_cloud_opting_2)).getBitmap();
		spinBitmap = ((BitmapDrawable) getContext().getResources().getDrawable(
				R.drawable.icon_cloud_opting_1)).getBitmap();
	}

	/**
	 * Start/Continue rotation animation
	 */
	public void startAnimation() {
		// Also the restart path after stopAndRecycle: onDraw reloads recycled bitmaps only while
		// animating is true.
		this.animating = true;
		invalidate();
	}

	/**
	 * Stop animation and recycle bitmaps
	 */
	public void stopAndRecycle() {
		animating = false;

		if (!baseBitmap.isRecycled()) {
			baseBitmap.recycle();
		}

		if (!spinBitmap.isRecycled()) {
			spinBitmap.recycle();
		}

		System.gc();
	}

	/**
	 * Stop animation, recycle bitmaps and run default detach procedure
	 */
	protected void releaseOnDetach() {
		// Stop animation and recycle bitmaps
		stopAndRecycle();

		// Chains to View's detach step after the bitmaps are recycled.
		super.onDetachedFromWindow();
	}

	/**
	 * Reload bitmap for reuse
	 */
	public void reloadBitmaps() {
		baseBitmap = ((BitmapDrawable) getContext().getResources().getDrawable(
				R.drawable.icon_cloud_opting_2)).getBitmap();
		spinBitmap = ((BitmapDrawable) getContext().getResources().getDrawable(
				R.drawable.icon_cloud_opting_1)).getBitmap();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Recycled bitmaps are reloaded only while animating; when stopped, nothing is drawn until
		// startAnimation or reloadBitmaps.
		if ((baseBitmap.isRecycled() || spinBitmap.isRecycled()) && animating) {
			reloadBitmaps();
		}

		if (!baseBitmap.isRecycled() && !spinBitmap.isRecycled()) {
			// Calculate rotation matrix
			rotationMatrix.setRotate(rotation, spinBitmap.getWidth() / 2,
					spinBitmap.getHeight() / 2);

			// Anti-aliasing and bitmap filtering smooth the edges of the rotated image.
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
					| Paint.FILTER_BITMAP_FLAG));
			// Draw base static image
			canvas.drawBitmap(baseBitmap, 0, 0, null);

			// Draw spin image with rotate matrix
			canvas.drawBitmap(spinBitmap, rotationMatrix, null);

			// Continue rotation
			if (animating) {
				// Decrease by step degrees, wrap back to 360
				rotation = rotation - ROTATE_STEP_DEGREES < 0 ? 360 : rotation - ROTATE_STEP_DEGREES;
				// Each draw schedules the next one, so frames keep coming until animating is
				// cleared.
				postInvalidate();
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		bitmapWidth = baseBitmap.getWidth();
		bitmapHeight = baseBitmap.getHeight();
		// The measure specs are ignored; the view is always exactly the size of the base bitmap.
		setMeasuredDimension(bitmapWidth, bitmapHeight);
	}
}
