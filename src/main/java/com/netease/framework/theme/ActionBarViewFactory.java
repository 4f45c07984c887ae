/*
 * Matches views by class name and themes the action bar container. Both the platform and the
 * Sherlock container classes get the actionbar_bg drawable through ThemeApplier, and the platform
 * ActionBarView is reported as handled but left unchanged. Any other name returns false.
 */
package com.netease.framework.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.netease.xone.xym.R;

/**
 * Apply theme to action bar. 
 */
public class ActionBarViewFactory implements ViewFactory {   
    private static final String ACTION_BAR_VIEW = "com.android.internal.widget.ActionBarView";
    private static final String ACTION_BAR_CONTAINER = "com.android.internal.widget.ActionBarContainer";
    private static final String SHERLOCK_ACTION_BAR_CONTAINER = "com.actionbarsherlock.internal.widget.ActionBarContainer";
    
    @Override
    public boolean createView(String name, View view, AttributeSet attrs) {
        // Stays false for any name other than the three constants, so callers can tell
        // unrecognised views apart.
        boolean result = false;    
        if (ACTION_BAR_VIEW.equals(name)) {
            // Handled, but left unchanged
            result = true;
        } else if (ACTION_BAR_CONTAINER.equals(name)) {
            result = true;
            ThemeApplier.applyBackground(name, view, ResourceManager.getInstance((Context) null).getDrawable(R.drawable.actionbar_bg));
        } else if (SHERLOCK_ACTION_BAR_CONTAINER.equals(name)) {
            result = true;
            ThemeApplier.applyBackground(name, view, ResourceManager.getInstance((Context) null).getDrawable(R.drawable.actionbar_bg));
        }
        return result;
    }    
}
