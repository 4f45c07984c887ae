/*
 * Shows a view inside a parent group, either the activity's content frame or a given ViewGroup,
 * with a slide-in animation, and posts a HideTask on that view to run after duration milliseconds.
 * The view comes from the subclass's createView, which runs inside this constructor when the
 * parent is non-null, so subclass fields set there must not have initializers, which would run
 * afterwards and overwrite them. show, hide and scheduleHide remove the pending HideTask before
 * acting, so at most one is queued.
 */
package com.netease.xone.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.netease.xone.xym.R;

public abstract class PopupTip {
    /**
     * Milliseconds, as postDelayed and Animation.setDuration take them.
     */
    public static final int DEFAULT_DURATION = 3000;
    public static final int ANIM_DURATION = 300;
    private View view;
    private int duration = DEFAULT_DURATION;
    private HideTask hideTask;
    private ViewGroup parent;
    private Animation inAnimation;
    private Animation outAnimation;

    public PopupTip(Activity activity) {
        if (activity != null) {
            // android.R.id.content is the activity's content frame; without a parent no animations
            // or view are created and show does nothing.
            parent = (ViewGroup) activity.findViewById(android.R.id.content);
            if (parent != null) {
                setupAnimations(parent.getContext());
            }
        }
    }

    public PopupTip(ViewGroup parent) {
        if (parent != null) {
            this.parent = parent;
            setupAnimations(parent.getContext());
        }
    }

    private void setupAnimations(Context context) {
        inAnimation = AnimationUtils
                .loadAnimation(parent.getContext(), R.anim.push_down_in);
        outAnimation = AnimationUtils.loadAnimation(parent.getContext(), R.anim.push_up_out);
        inAnimation.setDuration(ANIM_DURATION);
        outAnimation.setDuration(ANIM_DURATION);
        initView(context);
    }

    private void initView(Context context) {
        view = createView(context);
        if (view != null)
            view.setVisibility(View.GONE);
    }

    protected abstract View createView(Context context);

    public void show() {
        if (parent == null)
            return;
        if (view == null) {
            initView(parent.getContext());
        }
        // Attached on first show and left attached afterwards; hide only sets it to GONE.
        if (view.getParent() == null) {
            parent.addView(view);
        }
        if (hideTask != null) {
            view.removeCallbacks(hideTask);
        }
        view.setVisibility(View.VISIBLE);
        view.startAnimation(inAnimation);
        // A fresh task each time restarts the full countdown, so repeated calls keep the tip up.
        hideTask = new HideTask(this);
        view.postDelayed(hideTask, duration);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void hide(boolean animated) {
        if (parent != null && view != null) {
            if (animated && view.getVisibility() == View.VISIBLE)
                view.startAnimation(outAnimation);
            if (hideTask != null) {
                view.removeCallbacks(hideTask);
            }
            view.setVisibility(View.GONE);
        }
        // Cleared even when there is no view or parent.
        hideTask = null;
    }

    public void scheduleHide() {
        if (view == null)
            return;
        if (hideTask != null) {
            view.removeCallbacks(hideTask);
        }
        hideTask = new HideTask(this);
        view.postDelayed(hideTask, duration);
    }

    public void setAnimationDuration(int animDuration) {
        inAnimation.setDuration(animDuration);
        outAnimation.setDuration(animDuration);
    }

    public void dismiss() {
        hide(true);
    }

    public boolean isShowing() {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

}
