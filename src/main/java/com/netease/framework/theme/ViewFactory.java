package com.netease.framework.theme;

import android.util.AttributeSet;
import android.view.View;

/**
 * Themes a view that LayoutFactory has just created.
 */
public interface ViewFactory {
    /**
     * @param name the class name the layout used
     * @return true when this factory handled the view
     */
    boolean createView(String name, View view, AttributeSet attrs);
}
