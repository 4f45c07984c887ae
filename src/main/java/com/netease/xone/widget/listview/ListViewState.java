/*
 * Holds a snapshot of one adapter's place in an AdapterSwitcher: its first visible row and that
 * row's pixel offset, its has-more flag, its load state, and optional status texts.
 * saveScrollPosition and saveListMode read these values from a live list. restoreScrollPosition
 * and restoreListMode write them back. restoreListMode applies has-more first, then the texts,
 * then the load state.
 */
package com.netease.xone.widget.listview;

import android.text.TextUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.X1LoadingAdapterViewBase;

class ListViewState {
    /**
     * Holds hasMore() from the list, despite the name.
     */
    boolean refreshable;
    int mode;
    int firstVisiblePosition;
    int firstVisibleTop;
    
    String loadingText;
    String loadingMoreText;
    String errorLoadingText;
    String noContentText;
    String noNetworkText;
    
    final AdapterSwitcher owner;
    
    ListViewState(AdapterSwitcher owner) {
        super();
        
        this.owner = owner;
        
        // A new state starts with load state 1 until saveListMode or setAdapterMode replaces it.
        mode = 1;
    }
    
    public void saveScrollPosition(ListView listView) {
        if (listView == null) {
            return;
        } else {
            firstVisiblePosition = listView.getFirstVisiblePosition();
            // When no child is on screen, the offset falls back to 0.
            firstVisibleTop = listView.getChildAt(0) != null ? listView.getChildAt(0).getTop() : 0;
        }
    }
    
    public void saveListMode(X1LoadingAdapterViewBase<ListView> listView) {
        mode = listView.getLoadState();
        refreshable = listView.hasMore();
    }
    
    /**
     * Null or empty texts are skipped. Each non-empty text is passed to setNoContentText in the
     * order written, so the last non-empty one is what the list keeps.
     */
    public void restoreLoadingTexts(LoadingListView listView) {
        if (!TextUtils.isEmpty(loadingText)) {
            listView.setNoContentText(loadingText);
        }
        if (!TextUtils.isEmpty(loadingMoreText)) {
            listView.setNoContentText(loadingMoreText);
        }
        if (!TextUtils.isEmpty(errorLoadingText)) {
            listView.setNoContentText(errorLoadingText);
        }
        if (!TextUtils.isEmpty(noContentText)) {
            listView.setNoContentText(noContentText);
        }
        if (!TextUtils.isEmpty(noNetworkText)) {
            listView.setNoContentText(noNetworkText);
        }
    }
    
    public void restoreScrollPosition(ListView listView) {
        if (listView == null) {
            return;
        } else {
            // A negative top, such as the -1 AdapterSwitcher sets, places the row slightly above
            // the list's top edge.
            listView.setSelectionFromTop(firstVisiblePosition, firstVisibleTop);
        }
    }
    
    public void restoreListMode(X1LoadingAdapterViewBase<ListView> listView) {
        listView.setHasMore(refreshable);
        
        // Texts are restored only on a LoadingListView; other list types keep their current texts.
        if (listView instanceof LoadingListView) {
            restoreLoadingTexts((LoadingListView) listView);
        }
        
        listView.setLoadState(mode);
    }
}
