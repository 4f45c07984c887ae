package com.netease.x3.gametutorials.toolbox;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.netease.x3.gametutorials.cache.UserConfig;
import app.BaseApplication;
import com.netease.xone.xym.R;

public class MiniWindow extends OnSuspendViewTouch {

	/**
	 * Seconds to wait before the view fades
	 */
	static int countdownSeconds = 5;

	/**
	 * Application context for view
	 */
	private Context context;

	/**
	 * Positions store
	 */
	private UserConfig positionStore;

	/**
	 * Layout parameters
	 */
	private WindowManager.LayoutParams layoutParams;

	/**
	 * Root view to hold icon view
	 */
	private View rootView;

	/**
	 * Toolbox icon view
	 */
	private ImageView iconView;

	/**
	 * Remaining second to show before hide
	 */
	int remainingSecond;

	/**
	 * Window manager
	 */
	private WindowManager windowManager;

	/**
	 * Handler for message
	 */
	Handler handler;

	/**
	 * Whether toolbox is activated
	 */
	private boolean activated;

	/**
	 * Start showing countdown
	 */
	private static final int MSG_START_COUNTDOWN = 1000;

	/**
	 * Countdown active, wait for refresh
	 */
	private static final int MSG_REFRESH_COUNTDOWN = 1001;

	/**
	 * Stop countdown
	 */
	private static final int MSG_STOP_COUNTDOWN = 1002;

	/**
	 * Log tag
	 */
	private static final String TAG = "MiniWindow";

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Application context for layout
	 */
	public MiniWindow(Context context) {
		super(context);

		this.context = context;
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		positionStore = UserConfig.getInstance();

		rootView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.layout_toolbox_mini, null);
		iconView = (ImageView) rootView.findViewById(R.id.toolbox_img);

		addView(rootView);

		ensureLayoutParams();
		ensureHandler();
	}

	/**
	 * Update alpha value
	 * 
	 * @param alpha
	 *            Alpha value
	 */
	void applyAlpha(float alpha) {
		// Only the window alpha changes. If the view is not attached, updateViewLayout throws
		// IllegalArgumentException, which is logged rather than propagated.
		layoutParams.alpha = alpha;
		try {
			windowManager.updateViewLayout(MiniWindow.this, layoutParams);
		} catch (IllegalArgumentException e) {
			Log.e(TAG, "exception cause at:'changeAlpha'", e);
		}
	}

	/**
	 * Ensure layout parameters instance have been created.
	 */
	private void ensureLayoutParams() {

		if (layoutParams == null) {
			layoutParams = new WindowManager.LayoutParams();

			// Normally put on left top position
			layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

			layoutParams.format = PixelFormat.RGBA_8888;

			// Do not take key input focus
			layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

			layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;

			layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

			layoutParams.alpha = 1.0f;
		}
	}

	/**
	 * Ensure handler instance created
	 */
	private void ensureHandler() {
		if (handler == null) {
			// Create a handler that is running in main thread
			handler = new MiniWindowHandler(this, BaseApplication.getInstance().getMainLooper());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.netease.x3.gametutorials.toolbox.OnSuspendViewTouch#createLayoutParams
	 * (int, int)
	 */
	@Override
	public WindowManager.LayoutParams createLayoutParams(int x, int y) {
		ensureLayoutParams();

		// x == -1 is the request for the stored position; y is ignored in that case.
		if (x != -1) {
			layoutParams.x = x;
			layoutParams.y = y;
		} else {
			// Use initial position
			layoutParams.x = positionStore.getToolboxX();
			layoutParams.y = positionStore.getToolboxY();
		}

		// Attach to the side according to initial position (1: left, 2: right)
		if (layoutParams.x <= 0) {
			previousSide = 1;
			dockSide = 1;
		} else {
			previousSide = 2;
			dockSide = 2;
		}

		return layoutParams;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.netease.x3.gametutorials.toolbox.OnSuspendViewTouch#onDockSideChanged
	 * (int)
	 */
	@Override
	public void onDockSideChanged(int newSide) {
		// Not used in mini toolbox state
	}

	/**
	 * Set toolbox active state
	 * 
	 * @param active
	 *            Whether active
	 */
	public void setActive(boolean active) {
		this.activated = active;
		// activated changes at once, but the countdown change happens later, when the main looper
		// handles the message.
		if (active) {
			// Start countdown message
			handler.sendEmptyMessage(MSG_START_COUNTDOWN);
		} else {
			// Stop countdown immediately
			handler.sendEmptyMessage(MSG_STOP_COUNTDOWN);
		}
	}

	/**
	 * Check whether toolbox mini window is active
	 * 
	 * @return Whether is active
	 */
	public boolean isActive() {
		return activated;
	}

	/**
	 * Get icon view width
	 * 
	 * @return icon view width
	 */
	public int getIconWidth() {
		return iconView.getDrawable().getIntrinsicWidth();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.netease.x3.gametutorials.toolbox.OnSuspendViewTouch#savePosition(int,
	 * int)
	 */
	@Override
	public void savePosition(int x, int y) {
		positionStore.setToolboxX(x);
		positionStore.setToolboxY(y);
		// Every saved position, including the one at the end of a snap, restores full opacity and
		// restarts the fade countdown.
		handler.sendEmptyMessage(MSG_START_COUNTDOWN);
	}

	/**
	 * Get icon height
	 * 
	 * @return Icon drawable height
	 */
	public int getIconHeight() {
		return iconView.getDrawable().getIntrinsicHeight();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View,
	 * android.view.MotionEvent)
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only the field is changed here; the 0.5 alpha shows on screen at the next
		// updateViewLayout, such as the one a drag move makes.
		layoutParams.alpha = 0.5f;
		return super.onTouch(v, event);
	}
}
