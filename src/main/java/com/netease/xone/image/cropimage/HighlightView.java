/*
 * Keeps a crop rectangle in image coordinates (imageRect) and a screen copy (cropRect), which it
 * gets by mapping the first through imageMatrix. It draws a dimmed surround, a border and edge
 * handles for the crop. It also turns touch points into edge or move hit codes, and turns drag
 * deltas into moves or resizes that stay inside imageBounds. initialize must run before any other
 * method, because it sets the matrix, the rectangles, the paints and the drawables. Each change to
 * imageRect is followed by recomputing cropRect and invalidating the view.
 */
package com.netease.xone.image.cropimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.xym.R;

class HighlightView {
	/**
	 * Hit codes are bit flags. getHitCode starts from MODE_NONE and ORs edge bits onto it, so a
	 * touch near the top-left corner yields 1|2|8 = 11. MODE_MOVE replaces the value instead of
	 * combining with it.
	 */
	public static final int MODE_NONE = 1;
	public static final int MODE_LEFT = 1 << 1;
	public static final int MODE_RIGHT = 1 << 2;
	public static final int MODE_TOP = 1 << 3;
	public static final int MODE_BOTTOM = 1 << 4;
	public static final int MODE_MOVE = 1 << 5;
	private static final String TAG = "HighlightView";
	/**
	 * The host view: it is invalidated after every change and supplies the drawing rect that is
	 * dimmed.
	 */
	View view;
	Matrix imageMatrix;
	/**
	 * The crop in image coordinates. initialize keeps the caller's RectF object, so moves and
	 * resizes change that same object.
	 */
	RectF imageRect;

	private HighlightMode mode = HighlightMode.None;
	private boolean fixedAspect = false;
	boolean focused;
	boolean hidden;
	/**
	 * The crop in view coordinates, derived from imageRect. It is what onDraw uses, so it must be
	 * recomputed whenever imageRect or imageMatrix changes.
	 */
	Rect cropRect;
	/**
	 * The limits the crop may not leave, in image coordinates.
	 */
	private RectF imageBounds;
	/**
	 * Width over height of the crop at initialize; resizeCropBy uses it when fixedAspect is set.
	 */
	private float aspectRatio;
	private Drawable widthHandle;
	private Drawable heightHandle;
	private Drawable indicator;

	private final Paint focusedDimPaint = new Paint();
	private final Paint dimPaint = new Paint();
	private final Paint borderPaint = new Paint();

	public HighlightView(View ctx) {
		view = ctx;
		// Forces software drawing, because onDraw clips with clipPath, which hardware-accelerated
		// canvases on older API levels do not support.
		if (Build.VERSION.SDK_INT >= 11) {
			view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	private void loadDrawables() {
		widthHandle = ResourceManager.getInstance((Context) null).getDrawable(
				R.drawable.camera_crop_width);
		heightHandle = ResourceManager.getInstance((Context) null).getDrawable(
				R.drawable.camera_crop_height);
		indicator = ResourceManager.getInstance((Context) null).getDrawable(
				R.drawable.indicator_autocrop);
	}

	/**
	 * Maps a copy of imageRect through the matrix, so imageRect itself is left unchanged, then
	 * rounds each side to whole pixels.
	 */
	private Rect computeDisplayRect() {
		RectF r = new RectF(imageRect.left, imageRect.top, imageRect.right,
				imageRect.bottom);
		imageMatrix.mapRect(r);

		return new Rect(Math.round(r.left), Math.round(r.top),
				Math.round(r.right), Math.round(r.bottom));
	}

	/**
	 * A touch within 20 px of an edge, and inside the rect grown by 20 px along the other axis,
	 * sets that edge's bit. For a display rect of (100,100,300,200), (110,150) gives 1|2 = 3 (left
	 * edge), (200,150) gives MODE_MOVE = 32, and (50,150) gives MODE_NONE.
	 */
	public int getHitCode(float x, float y) {
		Rect r = computeDisplayRect();

		final float hysteresis = 20F;
		int retval = MODE_NONE;

		boolean verticalCheck = (y >= r.top - hysteresis)
				&& (y < r.bottom + hysteresis);
		boolean horizCheck = (x >= r.left - hysteresis)
				&& (x < r.right + hysteresis);

		if ((Math.abs(r.left - x) < hysteresis) && verticalCheck) {
			retval |= MODE_LEFT;
		}

		if ((Math.abs(r.right - x) < hysteresis) && verticalCheck) {
			retval |= MODE_RIGHT;
		}

		if ((Math.abs(r.top - y) < hysteresis) && horizCheck) {
			retval |= MODE_TOP;
		}

		if ((Math.abs(r.bottom - y) < hysteresis) && horizCheck) {
			retval |= MODE_BOTTOM;
		}

		// Move is chosen only when no edge matched. contains tests the truncated integer point.
		if (retval == MODE_NONE && r.contains((int) x, (int) y)) {
			retval = MODE_MOVE;
		}

		return retval;
	}

	/**
	 * dx and dy arrive in screen pixels and are scaled into image units by the ratio of imageRect
	 * to its display size. If a 400-unit crop shows as 200 px, a 10 px drag becomes 20 units.
	 */
	void adjustByMode(int mode, float dx, float dy) {
		Rect r = computeDisplayRect();

		if (mode == MODE_NONE) {
			return;
		}

		if (mode == MODE_MOVE) {
			moveCropBy(dx * (imageRect.width() / r.width()), dy
					* (imageRect.height() / r.height()));
		} else {
			// Drops the axis whose edges were not hit, so dragging the left edge vertically
			// changes nothing.
			dy = (mode & (MODE_BOTTOM | MODE_TOP)) == 0 ? 0 : dy;
			dx = (mode & (MODE_LEFT | MODE_RIGHT)) == 0 ? 0 : dx;

			// The sign is flipped for the left and top edges, so dragging the left edge leftwards
			// (negative dx) grows the crop. resizeCropBy grows both sides by the delta.
			resizeCropBy(dx * (imageRect.width() / r.width())
					* ((mode & MODE_LEFT) != 0 ? -1 : 1),
					dy * (imageRect.height() / r.height())
							* ((mode & MODE_TOP) != 0 ? -1 : 1));
		}

	}

	/**
	 * When hidden, nothing is drawn. Unfocused, only a black border is drawn. Focused, everything
	 * outside the crop is dimmed, an orange border is drawn and, in Grow mode, handles are centred
	 * on the four edge midpoints.
	 */
	protected void onDraw(Canvas canvas) {
		if (hidden) {
			return;
		}

		canvas.save();

		Path path = new Path();
		if (!isFocused()) {
			borderPaint.setColor(0xFF000000);
			canvas.drawRect(cropRect, borderPaint);
		} else {
			Rect viewnDrawing = new Rect();
			view.getDrawingRect(viewnDrawing);

			path.addRect(new RectF(cropRect), Path.Direction.CW);

			borderPaint.setColor(0xFFFF8A00);

			// The DIFFERENCE clip excludes the crop area, so only the surround is darkened.
			canvas.clipPath(path, Region.Op.DIFFERENCE);
			canvas.drawRect(viewnDrawing, isFocused() ? focusedDimPaint
					: dimPaint);

			// Restoring before drawing the border lets the inner half of the 3 px stroke show;
			// under the clip it would be cut away.
			canvas.restore();
			canvas.drawPath(path, borderPaint);
			if (mode == HighlightMode.Grow) {
				// Anchor points for the handles: the left and right edges for the width handles
				// and the top and bottom edges for the height handles, each nudged by a few
				// pixels.
				int left = cropRect.left + 1;
				int right = cropRect.right + 1;
				int top = cropRect.top + 4;
				int bottom = cropRect.bottom + 3;

				// Half the intrinsic sizes, so each handle drawable is centred on its anchor
				// point.
				int widthWidth = widthHandle.getIntrinsicWidth() / 2;
				int widthHeight = widthHandle.getIntrinsicHeight() / 2;
				int heightHeight = heightHandle.getIntrinsicHeight() / 2;
				int heightWidth = heightHandle.getIntrinsicWidth() / 2;

				int xMiddle = cropRect.left
						+ (cropRect.right - cropRect.left) / 2;
				int yMiddle = cropRect.top
						+ (cropRect.bottom - cropRect.top) / 2;

				widthHandle.setBounds(left - widthWidth, yMiddle - widthHeight,
						left + widthWidth, yMiddle + widthHeight);
				widthHandle.draw(canvas);

				widthHandle.setBounds(right - widthWidth, yMiddle - widthHeight,
						right + widthWidth, yMiddle + widthHeight);
				widthHandle.draw(canvas);

				heightHandle.setBounds(xMiddle - heightWidth, top
						- heightHeight, xMiddle + heightWidth, top
						+ heightHeight);
				heightHandle.draw(canvas);

				heightHandle.setBounds(xMiddle - heightWidth, bottom
						- heightHeight, xMiddle + heightWidth, bottom
						+ heightHeight);
				heightHandle.draw(canvas);
			}
		}

	}

	/**
	 * The matrix is copied, but imageRect is kept by reference. The rect argument becomes the
	 * bounds, and the aspect ratio is fixed from the starting crop. The mode is reset to None, and
	 * the handle drawables are loaded here.
	 */
	public void initialize(Matrix matrix, Rect rect, RectF imageRect,
			boolean fixedAspect) {
		imageMatrix = new Matrix(matrix);

		this.imageRect = imageRect;
		imageBounds = new RectF(rect);
		this.fixedAspect = fixedAspect;
		aspectRatio = this.imageRect.width() / this.imageRect.height();
		cropRect = computeDisplayRect();

		focusedDimPaint
				.setARGB(125, 50, 50, 50);
		dimPaint.setARGB(125, 50, 50, 50);
		borderPaint.setStrokeWidth(3F);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
		mode = HighlightMode.None;

		loadDrawables();
	}

	/**
	 * Invalidates only on a real change, since the mode affects whether handles are drawn.
	 */
	public void setMode(HighlightMode mode) {
		if (mode != this.mode) {
			this.mode = mode;
			view.invalidate();
		}
	}

	public void setFocused(boolean focus) {
		this.focused = focus;
	}

	public boolean isFocused() {
		return focused;
	}

	/**
	 * Returns the image-space crop with each coordinate truncated to an int.
	 */
	public Rect getCropRect() {
		return new Rect((int) imageRect.left, (int) imageRect.top,
				(int) imageRect.right, (int) imageRect.bottom);
	}

	/**
	 * Offsets the crop, then pushes it back inside the bounds, fixing left and top first and then
	 * right and bottom. With bounds 0..500, a crop at 400..480 moved by 50 becomes 450..530, and
	 * is then shifted by -30 to 420..500. Old and new areas, grown by 10 px, are invalidated so
	 * the border and handles are redrawn.
	 */
	void moveCropBy(float dx, float dy) {
		Rect invalidateRect = new Rect(cropRect);

		imageRect.offset(dx, dy);

		float xDelta = Math.max(0, imageBounds.left - imageRect.left);
		float yDelta = Math.max(0, imageBounds.top - imageRect.top);

		imageRect.offset(xDelta, yDelta);
		xDelta = Math.min(0, imageBounds.right - imageRect.right);
		yDelta = Math.min(0, imageBounds.bottom - imageRect.bottom);
		imageRect.offset(xDelta, yDelta);

		cropRect = computeDisplayRect();
		invalidateRect.union(cropRect);
		invalidateRect.inset(-10, -10);
		view.invalidate(invalidateRect);
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public void updateCropRect() {
		cropRect = computeDisplayRect();
	}

	/**
	 * Grows each side by dx and dy in image units; negative values shrink. With fixedAspect, the
	 * non-zero delta sets the other one from aspectRatio, and dx wins when both are set. Growth is
	 * capped so the crop never exceeds the bounds: at width 480 in 500-wide bounds, dx = 20
	 * becomes 10.
	 */
	void resizeCropBy(float dx, float dy) {
		if (fixedAspect) {
			if (dx != 0)
				dy = dx / aspectRatio;
			else if (dy != 0) {
				dx = dy * aspectRatio;
			}
		}

		float scaleFactor;
		RectF origRect = new RectF(imageRect);

		if (dx > 0F && origRect.width() + 2 * dx > imageBounds.width()) {
			dx = (imageBounds.width() - origRect.width()) / 2F;
			if (fixedAspect) {
				dy = dx / aspectRatio;
			}
		}

		if (dy > 0F && origRect.height() + 2 * dy > imageBounds.height()) {
			dy = (imageBounds.height() - origRect.height()) / 2F;
			if (fixedAspect) {
				dx = dy * aspectRatio;
			}
		}

		// A negative inset grows the rect by dx on the left and right and by dy on the top and
		// bottom.
		origRect.inset(-dx, -dy);
		// Minimum width of 25 image units. The minimum height follows the aspect ratio when it is
		// fixed, so that shape is kept.
		final float widthCap = 25F;
		if (origRect.width() < widthCap) {
			scaleFactor = (widthCap - origRect.width()) / 2F;
			origRect.inset(-scaleFactor, 0F);
		}

		float heightCap = fixedAspect ? widthCap / aspectRatio : widthCap;
		if (origRect.height() < heightCap) {
			scaleFactor = (heightCap - origRect.height()) / 2F;
			origRect.inset(0, -scaleFactor);
		}

		// Shifts the rect back inside the bounds rather than trimming it; only one side per axis
		// is corrected.
		if (origRect.left < imageBounds.left) {
			origRect.offset(imageBounds.left - origRect.left, 0F);
		} else if (origRect.right > imageBounds.right) {
			origRect.offset(-(origRect.right - imageBounds.right), 0F);
		}

		if (origRect.top < imageBounds.top) {
			origRect.offset(0F, imageBounds.top - origRect.top);
		} else if (origRect.bottom > imageBounds.bottom) {
			origRect.offset(0F, -(origRect.bottom - imageBounds.bottom));
		}

		imageRect.set(origRect);
		this.cropRect = computeDisplayRect();
		view.invalidate();
	}
}
