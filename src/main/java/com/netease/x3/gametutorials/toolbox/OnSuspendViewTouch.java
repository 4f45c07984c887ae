package com.netease.x3.gametutorials.toolbox;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * Base class for suspend view touch animation, event handling and etc.
 * 
 */
public abstract class OnSuspendViewTouch extends LinearLayout implements View.OnTouchListener {
	/**
	 * Snap step message
	 */
	protected static final int MSG_SNAP_STEP = 1;

	/**
	 * Snap finished message
	 */
	protected static final int MSG_SNAP_DONE = 2;

	/**
	 * Log tag
	 */
	private static final String TAG = OnSuspendViewTouch.class.getSimpleName();

	/**
	 * Left side
	 */
	private final int LEFT_SIDE = 1;

	/**
	 * Right side
	 */
	private final int RIGHT_SIDE = 2;

	/**
	 * Handler for suspend view
	 */
	private Handler handler;

	/**
	 * Window manager instance
	 */
	protected WindowManager windowManager;

	/**
	 * View x position
	 */
	protected int posX;

	/**
	 * View y position
	 */
	protected int posY;

	/**
	 * Raw x value in screen coordinate
	 */
	private float rawX;

	/**
	 * Raw y value in screen coordinate
	 */
	private float rawY;

	/**
	 * Down x value in view coordinate
	 */
	private float downX;

	/**
	 * Down y value in view coordinate
	 */
	private float downY;

	/**
	 * Step length to move toward edge
	 */
	private int slideStep;

	/**
	 * Whether dragging
	 */
	protected boolean dragging;

	/**
	 * Whether touch is active
	 */
	protected boolean touchActive;

	/**
	 * Whether view has been moved
	 */
	protected boolean moved;

	/**
	 * Whether is in locked state
	 */
	protected boolean locked;

	/**
	 * Previous dock side
	 */
	protected int previousSide;

	/**
	 * Current dock side
	 */
	protected int dockSide;

	/**
	 * Screen width
	 */
	private int screenWidth;

	/**
	 * View width
	 */
	protected int viewWidth;

	/**
	 * Whether is in snapping state
	 */
	protected boolean snapping;

	/**
	 * Whether edge sliding is stopped
	 */
	private boolean animating;

	/**
	 * View overhang to screen edge
	 */
	protected int edgeOverhang;

	/**
	 * TouchSlop in determine whether is a click or move action
	 */
	private int touchSlop;

	/**
	 * Constructor
	 */
	public OnSuspendViewTouch(Context context) {
		super(context);

		// Snap messages are sent without delay, so snap steps run back to back on the main thread.
		handler = new OnSuspendViewTouchHandler(this, Looper.getMainLooper());

		// Acquire screen width from window service
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Read once here. snapToEdge and the dock-side checks use this value, while
		// slideTowardEdge reads the display width on every step.
		screenWidth = windowManager.getDefaultDisplay().getWidth();

		viewWidth = getWidth();

		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

		setClickable(true);
		setEnabled(true);
		setFocusableInTouchMode(true);
		setFocusable(true);

		// The view handles its own touches; subclasses that override onTouch must call super to
		// keep dragging and snapping.
		setOnTouchListener(this);
	}

	/**
	 * Compute slide step based on dock side
	 */
	private void computeSlideStep() {
		if (dockSide == LEFT_SIDE) {
			// The step is 20 px per message. Example with edgeOverhang 0: from posX 150 docked
			// left, the positions are 130, 110, ... 10, then -10, which is clamped to 0 and ends
			// the snap after 8 steps.
			slideStep = -20;
		} else {
			slideStep = 20;
		}
	}

	/**
	 * View snaps to screen edge step by step
	 */
	void slideTowardEdge() {
		// posY does not change at all, just let view move in parallel
		if (!animating) {
			// Posx need to move
			posX += slideStep;
			boolean inStep = true;
			// The right limit uses the suggested minimum width, not the measured width; the left
			// limit lets the view overhang the edge by edgeOverhang.
			if (posX + getSuggestedMinimumWidth() >= windowManager.getDefaultDisplay().getWidth()) {
				// Right overflow
				posX = windowManager.getDefaultDisplay().getWidth() - getSuggestedMinimumWidth();
				inStep = false;
			} else if (posX <= 0 - edgeOverhang) {
				// Left overflow
				posX = 0 - edgeOverhang;
				inStep = false;
			}

			try {
				windowManager.updateViewLayout(OnSuspendViewTouch.this, createLayoutParams(posX,
						posY));
			} catch (IllegalArgumentException e) {
				// Ignore if view is not attached to window manager
			}

			// Each step queues the next one until a limit is reached; only then is MSG_SNAP_DONE
			// sent, which saves the position.
			if (inStep) {
				// Send step message to continue
				handler.sendEmptyMessage(MSG_SNAP_STEP);
			} else {
				// Reach edge, send done message
				handler.sendEmptyMessage(MSG_SNAP_DONE);
			}
		}
	}

	/**
	 * Create layout parameters according to position
	 * 
	 * @param x
	 *            X position
	 * @param y
	 *            Y position
	 * @return Layout parameters instance
	 */
	public abstract WindowManager.LayoutParams createLayoutParams(int x, int y);

	/**
	 * Action to perform on dock side change
	 * 
	 * @param newSide
	 *            New dock side
	 */
	public abstract void onDockSideChanged(int newSide);

	/**
	 * Save/Update new position value to user config.
	 * 
	 * @param x
	 *            Updated x position
	 * @param y
	 *            Updated y position
	 */
	public abstract void savePosition(int x, int y);

	/**
	 * Check whether vertical dragging is enabled
	 * 
	 * @return Whether enable vertical dragging
	 */
	public boolean isVerticalDragEnabled() {
		// By default enable vertical drag
		return true;
	}

	/**
	 * Move view to touched position
	 */
	protected void moveToTouchPosition() {
		// Calculate new position
		updatePositionFromTouch();

		// posY keeps the unshifted touch position; only the window receives the vertical offset.
		int y = posY - getVerticalOffset();
		try {
			windowManager.updateViewLayout(this, createLayoutParams(posX, y));
		} catch (IllegalArgumentException e) {
			// Ignore if view is not attached to window manager
		}
		moved = true;
	}

	/**
	 * Get vertical offset to center position vertically
	 * 
	 * @return Vertical offset
	 */
	protected int getVerticalOffset() {
		return 0;
	}

	/**
	 * Stop snap animation and set position to the nearest screen edge
	 */
	public void snapToEdge() {
		// Clear old messages in queue
		cancelSnap();

		dragging = false;

		snapping = false;

		animating = true;

		// Midpoint rule. Example with screenWidth 1080: posX 539 goes to 0, and posX 540 goes to
		// 1080 minus the view width. Only posX is set here; no layout update or save happens in
		// this method.
		if (posX < screenWidth / 2) {
			// Snap to left side
			posX = 0;
		} else {
			// Snap to right side
			posX = screenWidth - getWidth();
		}
	}

	/**
	 * Cancel snap animation
	 */
	public void cancelSnap() {
		handler.removeMessages(MSG_SNAP_STEP);
		handler.removeMessages(MSG_SNAP_DONE);
	}

	/**
	 * Lock view and set position to the nearest edge
	 */
	public void lockToEdge() {
		// While locked, onTouch ignores everything except ACTION_DOWN, and ACTION_DOWN clears the
		// lock, so a lock lasts until the next touch.
		locked = true;
		touchActive = false;

		snapToEdge();
	}

	/**
	 * Consume release before default onActionUp procedure
	 * 
	 * @return Whether release is consumed
	 */
	protected boolean consumeRelease() {
		return false;
	}

	/**
	 * Perform some action when view is moved
	 */
	protected void onDragMove() {
	}

	/**
	 * Perform some action before default onActionDown procedure
	 */
	protected void onPress() {
	}

	/**
	 * Perform some action on drag start
	 */
	protected void onDragStart() {
	}

	/**
	 * Update position according to current touch position
	 */
	private void updatePositionFromTouch() {

		// Set new position
		posX = (int) (rawX - downX);

		if (isVerticalDragEnabled()) {
			posY = (int) (rawY - downY);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View,
	 * android.view.MotionEvent)
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		boolean handled = true;
		boolean result = false;

		// While a snap is running, every event is reported as handled and otherwise ignored.
		if (!snapping) {
			Log.i(TAG, "optimize onTouch event: " + event);

			// We handle down, up, cancel and move events
			final int action = event.getAction();

			if (action == MotionEvent.ACTION_DOWN) {
				// Initialize state
				locked = false;
				moved = false;
			} else if (locked) {
				return handled;
			}

			// Raw x and y values in screen coordination
			rawX = event.getRawX();
			rawY = event.getRawY();

			// Acquire visible display rect
			Rect frame = new Rect();
			getWindowVisibleDisplayFrame(frame);
			int statusBarHeight = frame.top;

			// Status bar height needs to be removed
			rawY -= statusBarHeight;

			switch (action) {
			case MotionEvent.ACTION_DOWN: {
				// Additional logic
				onPress();

				// Record touch down position in local view coordination
				downX = event.getX();
				downY = event.getY();

				touchActive = true;

				dragging = false;

				snapping = false;

				updatePositionFromTouch();
				break;
			}
			// No break: a cancel is treated like a release and may start a snap.
			case MotionEvent.ACTION_CANCEL:
				Log.i(TAG, "optimize ACTION_CANCEL");
			case MotionEvent.ACTION_UP:
				touchActive = false;

				// Save previous dock side
				previousSide = dockSide;

				if (consumeRelease()) {
					dragging = false;
					snapping = false;
					result = true;
				} else {
					Log.i(TAG, "optimize ActionUp return false mDragging: " + dragging
							+ " mHasMoved: " + moved);
					// If view is active, but neither dragged nor moved. Just
					// skip handling
					if (dragging || moved) {
						snapping = true;
						animating = false;
						computeSlideStep();
						handler.sendEmptyMessage(MSG_SNAP_STEP);
					} else {
						// Returning false for a plain tap lets the view's own onTouchEvent run,
						// and that delivers the click.
						handled = false;
					}

					dragging = false;
					result = handled;
				}
				break;

			case MotionEvent.ACTION_MOVE:
				// Ignore small moves
				final int startSlop = (int) Math.abs(event.getX() - downX);
				final int topSlop = (int) Math.abs(event.getY() - downY);
				// getX() is relative to the view, and the view follows the finger, so once
				// dragging starts the offset stays near downX; the dragging term keeps later moves
				// going.
				if (startSlop > touchSlop || topSlop > touchSlop || dragging) {
					// The first move past the slop only marks dragging; the view starts moving on
					// the next move event.
					if (dragging) {
						snapping = false;

						// Move view and update position
						moveToTouchPosition();

						onDragMove();

						// Check toolbox docking side
						if (previousSide == LEFT_SIDE) {
							if (posX >= screenWidth / 2 && dockSide == LEFT_SIDE) {
								dockSide = RIGHT_SIDE;

								onDockSideChanged(dockSide);
							} else if (posX < screenWidth / 2 && dockSide == RIGHT_SIDE) {
								// Restore
								dockSide = LEFT_SIDE;

								onDockSideChanged(dockSide);
							}
						} else {
							// RIGHT_SIDE == previousSide
							// Here we auto attach to approximate side based on
							// current posX position
							if (posX <= screenWidth / 2 && dockSide == RIGHT_SIDE) {
								// Mark left docking side
								dockSide = LEFT_SIDE;

								onDockSideChanged(dockSide);
							} else if (posX >= screenWidth / 2 && dockSide == LEFT_SIDE) {
								dockSide = RIGHT_SIDE;

								onDockSideChanged(dockSide);
							}
						}
					} else {
						dragging = true;

						snapping = false;

						// Additional actions
						onDragStart();
					}
				}
				break;

			default:
				break;
			}

			// Down and move events are not consumed here
			handled = result;
		}

		return handled;
	}
}
