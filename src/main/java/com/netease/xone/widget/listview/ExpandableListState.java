/*
 * Holds one adapter's saved scroll position, load state, more-data flag and optional texts for
 * ExpandableAdapterSwitcher, and writes them back onto the list. Scroll is saved as the first
 * visible position plus the top pixel offset of its view, the pair setSelectionFromTop takes to
 * put the list back.
 */
package com.netease.xone.widget.listview;

import android.text.TextUtils;
import android.widget.ListView;

import android.widget.ExpandableListView;
import com.handmark.pulltorefresh.library.X1LoadingAdapterViewBase;

class ExpandableListState {

    final ExpandableAdapterSwitcher owner;

    String emptyText;

    String errorText;

    String loadingText;

    String footerText;

    String hintText;

    int refreshMode;

    boolean pullEnabled;

    int firstVisible;

    int topOffset;

    ExpandableListState(ExpandableAdapterSwitcher owner) {
        this.owner = owner;
        // Load state 1 is the default until saveRefreshState or setStateMode replaces it.
        this.refreshMode = 1;
    }

    public void saveScrollPosition(ListView listView) {
        if (listView != null) {
            this.firstVisible = listView.getFirstVisiblePosition();
            // With no child views, such as an empty list, the offset is taken as 0.
            this.topOffset = listView.getChildAt(0) == null ? 0 : listView.getChildAt(0).getTop();
        }
    }

    public void saveRefreshState(X1LoadingAdapterViewBase<ExpandableListView> listView) {
        this.refreshMode = listView.getLoadState();
        this.pullEnabled = listView.hasMore();
    }

    /**
     * Each non-empty text goes to setNoContentText in turn, so when several are set the hint
     * text's call is the last.
     */
    public void applyTexts(LoadingExpandableListView listView) {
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

    public void restoreScrollPosition(ListView listView) {
        if (listView != null) {
            listView.setSelectionFromTop(this.firstVisible, this.topOffset);
        }
    }

    public void restoreRefreshState(X1LoadingAdapterViewBase<ExpandableListView> listView) {
        listView.setHasMore(this.pullEnabled);

        if (listView instanceof LoadingExpandableListView) {
            this.applyTexts((LoadingExpandableListView) listView);
        }
        // The load state is applied last, after the more-data flag and texts.
        listView.setLoadState(this.refreshMode);
    }
}
