/*
 * A single callback in which a screen refreshes its own themed views.
 */
package com.netease.framework.theme;

/**
 * A screen that redraws itself when the theme changes.
 */
public interface ThemeAware {
    void onThemeChanged();
}
