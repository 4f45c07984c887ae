/*
 * Steps into inflation only for the two action bar container class names. For those it creates the
 * view itself and passes it through its ViewFactory list, where the first factory that returns
 * true ends the pass. Any other name, a missing activity or an empty list returns null, and the
 * inflater then creates the view in its usual way. After release the activity and factories are
 * gone, so later inflations fall through the same way.
 */
package com.netease.framework.theme;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity's LayoutInflater.Factory: lets its ViewFactories theme the views they know (the
 * action bar containers) as they are inflated; all other views are left to the inflater.
 */
public class LayoutFactory implements LayoutInflater.Factory, ActionBarHost {
    /**
     * Full class names, matched exactly; a tag with any other name or prefix is not themed.
     */
    private static final String[] THEMED_VIEWS = {"com.android.internal.widget.ActionBarContainer",
            "com.actionbarsherlock.internal.widget.ActionBarContainer"};

    private Activity activity;
    private final List<ViewFactory> factories = new ArrayList<ViewFactory>();

    /**
     * @param themeActionBar whether the action bar gets the app's background
     */
    public LayoutFactory(Activity activity, boolean themeActionBar) {
        this.activity = activity;
        if (themeActionBar) {
            factories.add(new ActionBarViewFactory());
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        if (activity == null || factories.isEmpty() || !isThemed(name)) {
            return null;
        }
        View view;
        try {
            // The prefix is null because the name is already fully qualified; a class the device
            // lacks or a failed construction returns null, and the inflater then tries itself.
            view = activity.getLayoutInflater().createView(name, null, attrs);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (InflateException e) {
            return null;
        }
        for (ViewFactory factory : factories) {
            if (factory.createView(name, view, attrs)) {
                break;
            }
        }
        return view;
    }

    private static boolean isThemed(String name) {
        for (String themed : THEMED_VIEWS) {
            if (themed.equals(name)) {
                return true;
            }
        }
        return false;
    }

    public void release() {
        activity = null;
        factories.clear();
    }
}
