package com.handmark.pulltorefresh.library;

/**
 * The app's own addition to the pull-to-refresh library: the three requests a loading list makes
 * of its owner (X1LoadingAdapterViewBase).
 */
public interface OnLoadingListener {
    /** The list was pulled down: reload the first page. */
    void onRefresh();

    /** startLoading() or a retry: load the first page. */
    void onLoading();

    /** The last row came into view while more pages are left: load the next page. */
    void onLoadingMore();
}
