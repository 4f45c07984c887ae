/*
 * Callbacks fire only when the visibility changes: onHeaderHidden once the header rows scroll
 * past, and onHeaderShown when they come back.
 */
package com.handmark.pulltorefresh.library;

/**
 * The app's own addition to the pull-to-refresh library: told when the list's header rows (up to
 * the index given by X1LoadingAdapterViewBase.setLoadMode) leave the screen and come back, so the
 * owner can show a floating copy of a header tab bar.
 */
public interface OnHeaderListener {
    void onHeaderHidden();

    void onHeaderShown();
}
