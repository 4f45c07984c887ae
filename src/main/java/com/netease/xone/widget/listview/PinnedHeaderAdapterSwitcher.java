/*
 * Switches a pull-to-refresh pinned-header list between several adapters while remembering each
 * one's scroll position and load state in a PinnedHeaderListState at the adapter's index.
 * selectAdapter saves the outgoing state, sets the new adapter through the wrapper view, restores
 * a scroll position, then restores load state and texts; releaseAdapters drops the view and both
 * lists.
 */
package com.netease.xone.widget.listview;

import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class PinnedHeaderAdapterSwitcher {

    private List<BaseAdapter> adapters;

    private List<PinnedHeaderListState> states;

    private PullToRefreshPinnedHeaderListView listView;

    /**
     * -1 until the first successful selectAdapter, so that call has nothing to save.
     */
    private int selectedIndex = -1;

    private int visibleThreshold = 1;

    public PinnedHeaderAdapterSwitcher(PullToRefreshPinnedHeaderListView listView) {
        this.listView = listView;
        adapters = new ArrayList<BaseAdapter>();
        states = new ArrayList<PinnedHeaderListState>();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    public void setStateMode(int index, int mode) {
        if (index >= 0 && index < states.size()) {
            states.get(index).refreshMode = mode;
        }
    }

    public void addAdapter(BaseAdapter pinnedAdapter) {
        adapters.add(pinnedAdapter);
        states.add(new PinnedHeaderListState(this));
    }

    public void addAdapterWithTitle(BaseAdapter pinnedAdapter, String title) {
        adapters.add(pinnedAdapter);
        PinnedHeaderListState state = new PinnedHeaderListState(this);
        // Stored as footerText, shown as no-content text when the view is a
        // LoadingPinnedHeaderListView.
        state.footerText = title;
        states.add(state);
    }

    public BaseAdapter getAdapter(int index) {
        return (index >= 0 && index < getAdapterCount()) ? adapters.get(index) : null;
    }

    /**
     * Every other method reads the fields nulled here, so call this only once the switcher is no
     * longer needed.
     */
    public void releaseAdapters() {
        listView = null;
        adapters.clear();
        adapters = null;
        states.clear();
        states = null;
    }

    public int getAdapterCount() {
        return adapters.size();
    }

    public void selectAdapter(int index) {
        if (index >= 0 && index < getAdapterCount() && adapters.get(index) != null) {
            if (selectedIndex >= 0 && states.get(selectedIndex) != null) {
                // Positions up to the threshold are saved as 0, keeping the previous offset,
                // rather than as their exact scroll.
                if (((PinnedHeaderListView) listView.getRefreshableView()).getFirstVisiblePosition() <= visibleThreshold) {
                    states.get(selectedIndex).firstVisible = 0;
                } else {
                    states.get(selectedIndex).saveScrollPosition((ListView) listView.getRefreshableView());
                }
                states.get(selectedIndex).saveRefreshState(listView);
            }

            selectedIndex = index;

            // Near the top the current position survives the adapter change by being saved into a
            // temporary state first; with threshold 1, first visible position 1 keeps it only when
            // the incoming topOffset is at least 0.
            if (((PinnedHeaderListView) listView.getRefreshableView()).getFirstVisiblePosition() < visibleThreshold
                    || (((PinnedHeaderListView) listView.getRefreshableView()).getFirstVisiblePosition() == visibleThreshold && states
                            .get(selectedIndex).topOffset >= 0)) {

                PinnedHeaderListState state = new PinnedHeaderListState(this);
                state.saveScrollPosition((ListView) listView.getRefreshableView());

                listView.setAdapter(adapters.get(selectedIndex));
                state.restoreScrollPosition((ListView) listView.getRefreshableView());
            } else {
                listView.setAdapter(adapters.get(selectedIndex));

                PinnedHeaderListState state = states.get(selectedIndex);
                // Saved positions no greater than the threshold become the threshold with a -1 px
                // offset, e.g. a stored 0 becomes position 1, offset -1 when the threshold is 1.
                if (state.firstVisible <= visibleThreshold) {
                    state.firstVisible = visibleThreshold;
                    state.topOffset = -1;
                }
                state.restoreScrollPosition((ListView) listView.getRefreshableView());
            }
            // Refresh state is restored last, once the list already shows the new adapter.
            states.get(selectedIndex).restoreRefreshState(listView);
        }
    }
}
