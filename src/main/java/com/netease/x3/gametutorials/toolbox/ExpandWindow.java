package com.netease.x3.gametutorials.toolbox;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.netease.x3.gametutorials.cache.UserConfig;
import com.netease.xone.xym.R;

public class ExpandWindow extends OnSuspendViewTouch {

	/**
	 * Hide animation
	 */
	private Animation hideAnimation;

	/**
	 * Show animation
	 */
	private Animation showAnimation;

	/**
	 * View show status
	 */
	private boolean shown;

	/**
	 * Toolbox content view height
	 */
	private int contentHeight;

	/**
	 * Whole toolbox view
	 */
	private View contentView;

	/**
	 * First tool view
	 */
	private ImageView firstToolView;

	/**
	 * Second tool view
	 */
	private LinearLayout secondToolView;

	/**
	 * Third tool view
	 */
	private LinearLayout thirdToolView;

	/**
	 * Application context
	 */
	private Context context;

	/**
	 * Play animation area view
	 */
	View animationArea;

	/**
	 * Position store
	 */
	private UserConfig positionStore;

	/**
	 * Layout parameters
	 */
	private WindowManager.LayoutParams layoutParams;

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Application context
	 */
	public ExpandWindow(Context context) {
		super(context);

		this.context = context;
		// Uses the same getToolboxX/getToolboxY and setToolboxX/setToolboxY as MiniWindow, so both
		// windows share one stored position.
		positionStore = UserConfig.getInstance();

		contentView = ((LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.layout_toolbox_expand, null);

		// Prepare content view
		firstToolView = (ImageView) contentView.findViewById(R.id.tool1);
		secondToolView = (LinearLayout) contentView.findViewById(R.id.tool2);
		thirdToolView = (LinearLayout) contentView.findViewById(R.id.tool3);
		animationArea = contentView.findViewById(R.id.animation_area);
		addView(contentView);

		ensureLayoutParams();
	}

	/**
	 * Create default layout parameters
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
		// x == -1 is the request for the stored position; y is ignored in that case. The same
		// cached layoutParams instance is returned on every call, so callers share and mutate one
		// object.
		if (x != -1) {
			layoutParams.x = x;
			layoutParams.y = y;
		} else {
			// Use initial position
			layoutParams.x = positionStore.getToolboxX();
			layoutParams.y = positionStore.getToolboxY();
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
		// No action required in expanded toolbox state
	}

	/**
	 * Show toolbox tools view
	 * 
	 * @param lp
	 *            Layout parameters
	 */
	public void show(WindowManager.LayoutParams lp) {
		// Set after the add so isShowing() reports true only when this view is attached.
		// A failed add is swallowed; the show animation still starts on animationArea either way.
		try {
			windowManager.addView(this, lp);
			shown = true;
		} catch (Exception e) {
			shown = getParent() != null;
		}

		// Prepare animation
		if (showAnimation == null) {
			// Built once and reused; the listener is set again on every show, replacing the
			// previous one.
			showAnimation = new ExpandScaleAnimation(this, true);
		}

		// Register event listener to clear animation after animation finishes
		showAnimation.setAnimationListener(new ExpandWindowClearListener(this));

		// Start show animation
		animationArea.startAnimation(showAnimation);

	}

	/**
	 * Set whether to show second tool
	 * 
	 * @param visible
	 *            Whether to show second tool view
	 */
	public void setSecondToolVisible(boolean visible) {
		if (visible) {
			secondToolView.setVisibility(View.VISIBLE);
		} else {
			secondToolView.setVisibility(View.GONE);
		}

		// Clear cached content height
		contentHeight = 0;
	}

	/**
	 * Check whether view is shown
	 * 
	 * @return View show status
	 */
	public boolean isShowing() {
		return shown;
	}

	/**
	 * Get tool icon width
	 * 
	 * @return Width of tool icon
	 */
	public int getToolWidth() {
		return firstToolView.getDrawable().getIntrinsicWidth();
	}

	/**
	 * Save/Update position to user config
	 * 
	 * @param x
	 *            X position variable
	 * @param y
	 *            Y position variable
	 */
	@Override
	public void savePosition(int x, int y) {
		positionStore.setToolboxX(x);
		positionStore.setToolboxY(y);
	}

	/**
	 * Hide toolbox tool view
	 * 
	 * @param animate
	 *            Whether to play hide animation before removing, otherwise
	 *            remove immediately
	 */
	public void hide(boolean animate) {
		shown = false;
		if (animate) {
			if (hideAnimation == null) {
				// Construct animation
				hideAnimation = new ExpandScaleAnimation(this, false);
				// Register listener to remove view after animation finishes
				hideAnimation.setAnimationListener(new ExpandWindowRemoveListener(this));
			}

			animationArea.startAnimation(hideAnimation);
		} else {
			// removeView throws IllegalArgumentException if this window is not attached.
			windowManager.removeView(this);
		}
	}

	/**
	 * Get whole toolbox content view height
	 * 
	 * @return Whole toolbox height
	 */
	public int getContentHeight() {
		// UNSPECIFIED specs give the natural height of the layout, so this works before the window
		// is attached or laid out.
		if (contentHeight == 0) {
			// Force measure view
			contentView.measure(MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED));

			contentHeight = contentView.getMeasuredHeight();
		}

		return contentHeight;
	}

	/**
	 * Get tool icon height. Here return height of first tool view icon
	 * 
	 * @return Height of tool icon
	 */
	public int getToolHeight() {
		return firstToolView.getDrawable().getIntrinsicHeight();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View#setOnClickListener(android.view.View.OnClickListener
	 * )
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		// Click listeners go to the three tool views, never to this container, so a tap on empty
		// space in the toolbox fires nothing.
		firstToolView.setOnClickListener(l);
		secondToolView.setOnClickListener(l);
		thirdToolView.setOnClickListener(l);
	}
}
