package com.netease.framework.theme;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.netease.xone.xym.R;

/**
 * Applies the app background color to the view unless its first child is a
 * WeightedLinearLayout or has four or more children.
 */
class BackgroundTask implements Runnable {
    
    final ActionBarHost host;
    final View view;
    
    BackgroundTask(ActionBarHost host, View view) {
        this.host = host;
        this.view = view;
    }
    
    @Override
    public void run() {
        // Assumes the view is a ViewGroup whose first child is also a ViewGroup; otherwise the
        // casts throw.
        ViewGroup viewGroup = (ViewGroup) view;
        // The first child is identified by its toString prefix, which starts with its class name.
        String framelayoutClassName = viewGroup.getChildAt(0).toString();
  
        if (!framelayoutClassName.startsWith("com.android.internal.widget.WeightedLinearLayout")) {
            ViewGroup actionContainerLayout = (ViewGroup) viewGroup.getChildAt(0);
            if (actionContainerLayout.getChildCount() < 4) {
                int color = ResourceManager.getInstance((Context) null).getColor(R.color.app_background);
                view.setBackgroundColor(color);
            }
        }
    }
}
