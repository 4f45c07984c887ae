/*
 * Per-adapter snapshot used by PinnedHeaderAdapterSwitcher: scroll as first visible position plus
 * the first child's top offset, load state, the more-data flag and optional no-content texts. The
 * save methods read these from the list and the restore methods write them back, with texts
 * applied only when the view is a LoadingPinnedHeaderListView.
 */
package com.netease.xone.widget.listview;

import android.text.TextUtils;
import android.widget.ListView;

class PinnedHeaderListState {

    final PinnedHeaderAdapterSwitcher owner;

    String emptyText;

    String errorText;

    String loadingText;

    String footerText;

    String hintText;

    int refreshMode;

    boolean pullEnabled;

    int firstVisible;

    int topOffset;

    PinnedHeaderListState(PinnedHeaderAdapterSwitcher owner) {
        this.owner = owner;
        // Default load state until saveRefreshState or setStateMode changes it.
        this.refreshMode = 1;
    }

    public void saveScrollPosition(ListView listView) {
        if (listView != null) {
            this.firstVisible = listView.getFirstVisiblePosition();
            // 0 is used when the list has no child views yet.
            this.topOffset = listView.getChildAt(0) == null ? 0 : listView.getChildAt(0).getTop();
        }
    }

    /**
     * Texts are passed in the order empty, error, loading, footer, hint, each only if non-empty,
     * so the hint's call comes last when several are set.
     */
    public void applyTexts(LoadingPinnedHeaderListView listView) {
        if (!TextUtils.isEmpty(emptyText)) {
            listView.setNoContentText(emptyText);
        }
        if (!TextUtils.isEmpty(errorText)) {
            listView.setNoContentText(errorText);
        }
        if (!TextUtils.isEmpty(loadingText)) {
            listView.setNoContentText(loadingText);
        }
        if (!TextUtils.isEmpty(footerText)) {
            listView.setNoContentText(footerText);
        }
        if (!TextUtils.isEmpty(hintText)) {
            listView.setNoContentText(hintText);
        }
    }

    public void saveRefreshState(PullToRefreshPinnedHeaderListView listView) {
        this.refreshMode = listView.getLoadState();
        this.pullEnabled = listView.hasMore();
    }

    public void restoreScrollPosition(ListView listView) {
        if (listView != null) {
            listView.setSelectionFromTop(this.firstVisible, this.topOffset);
        }
    }

    public void restoreRefreshState(PullToRefreshPinnedHeaderListView listView) {
        listView.setHasMore(this.pullEnabled);

        if (listView instanceof LoadingPinnedHeaderListView) {
            this.applyTexts((LoadingPinnedHeaderListView) listView);
        }
        listView.setLoadState(this.refreshMode);
    }
}
