/*
 * The constructor swaps the target out of its parent for a FrameLayout at the same index with the
 * same layout params. The target goes inside the frame, filling it, and the badge is added on top.
 * refresh turns position and margin into the badge's FrameLayout gravity and margins, while show
 * and hide only toggle visibility.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small text view shown over a corner of a target view (a count, a clear button). The target is
 * put into a frame, in its place and with its layout, and the badge is laid over it; it starts
 * hidden.
 */
public class BadgeView extends TextView {
	/** Top right corner of the target. */
	public static final int POSITION_TOP_RIGHT = 2;
	/** Inside the target's right edge, vertically centred. */
	public static final int POSITION_CENTER_RIGHT = 6;

	private int position = POSITION_TOP_RIGHT;
	private int margin;

	public BadgeView(Context context, View target) {
		super(context);
		setGravity(Gravity.CENTER);
		setVisibility(View.GONE);
		// With a null target, or one not yet in a ViewGroup, the badge stays unattached, and
		// refresh does nothing until the badge has FrameLayout params.
		if (target != null && target.getParent() instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup) target.getParent();
			// The index and params are read before the target is removed, so the frame takes
			// exactly the target's place.
			int index = parent.indexOfChild(target);
			ViewGroup.LayoutParams params = target.getLayoutParams();
			parent.removeView(target);
			FrameLayout frame = new FrameLayout(context);
			parent.addView(frame, index, params);
			frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			// Added after the target, so it is drawn above it.
			frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			refresh();
		}
	}

	public void setBadgePosition(int position) {
		this.position = position;
		refresh();
	}

	/** The distance from the target's edges, in pixels. */
	public void setBadgeMargin(int margin) {
		this.margin = margin;
		refresh();
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	/** Lays the badge out again at its position and margin. */
	public void refresh() {
		// This guard keeps refresh from running before the badge is inside the frame.
		if (!(getLayoutParams() instanceof FrameLayout.LayoutParams))
			return;
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
		// Any position other than POSITION_CENTER_RIGHT falls back to the top right corner.
		if (position == POSITION_CENTER_RIGHT) {
			params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			params.setMargins(0, 0, margin, 0);
		} else {
			params.gravity = Gravity.RIGHT | Gravity.TOP;
			// A margin of 4 puts the badge 4 px below the top edge and 4 px in from the right
			// edge.
			params.setMargins(0, margin, margin, 0);
		}
		// Setting the params again requests a layout, so the new gravity and margins take effect.
		setLayoutParams(params);
	}
}
