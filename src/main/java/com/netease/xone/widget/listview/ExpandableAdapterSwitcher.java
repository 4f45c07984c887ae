/*
 * Lets one pull-to-refresh expandable list show several adapters in turn, remembering each
 * adapter's scroll position and load state in an ExpandableListState kept at the same index.
 * selectAdapter saves the outgoing adapter's state, sets the new adapter on the inner
 * ExpandableListView, restores a scroll position, then restores the incoming load state and texts.
 */
package com.netease.xone.widget.listview;

import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.X1LoadingAdapterViewBase;

import java.util.ArrayList;
import java.util.List;

public class ExpandableAdapterSwitcher {

    private List<BaseExpandableListAdapter> adapters;

    private List<ExpandableListState> states;

    private X1LoadingAdapterViewBase<ExpandableListView> listView;

    /**
     * -1 until the first successful selectAdapter, which therefore has no outgoing state to save.
     */
    private int selectedIndex = -1;

    /**
     * First visible position treated as near the top, both when saving and when choosing which
     * position to restore.
     */
    private int visibleThreshold = 1;

    public ExpandableAdapterSwitcher(X1LoadingAdapterViewBase<ExpandableListView> listView) {
        this.listView = listView;
        this.adapters = new ArrayList<BaseExpandableListAdapter>();
        this.states = new ArrayList<ExpandableListState>();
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

    public void addAdapter(BaseExpandableListAdapter pinnedAdapter) {
        adapters.add(pinnedAdapter);
        states.add(new ExpandableListState(this));
    }

    public void addAdapterWithTitle(BaseExpandableListAdapter pinnedAdapter, String title) {
        adapters.add(pinnedAdapter);
        ExpandableListState state = new ExpandableListState(this);
        // The title becomes footerText, shown as no-content text when the view is a
        // LoadingExpandableListView.
        state.footerText = title;
        states.add(state);
    }

    public int getAdapterCount() {
        return adapters.size();
    }

    public BaseExpandableListAdapter getAdapter(int index) {
        return (index >= 0 && index < getAdapterCount()) ? adapters.get(index) : null;
    }

    /**
     * Out-of-range indexes and null adapters are ignored.
     */
    public void selectAdapter(int index) {
        if (index >= 0 && index < getAdapterCount() && adapters.get(index) != null) {
            if (selectedIndex >= 0 && states.get(selectedIndex) != null) {
                // First visible positions up to the threshold are saved as 0 with the old offset
                // kept, not as their exact position.
                if (((ExpandableListView) listView.getRefreshableView()).getFirstVisiblePosition() <= visibleThreshold) {
                    states.get(selectedIndex).firstVisible = 0;
                } else {
                    states.get(selectedIndex).saveScrollPosition((ListView) listView.getRefreshableView());
                }
                states.get(selectedIndex).saveRefreshState(listView);
            }

            selectedIndex = index;

            // Near the top, the current scroll is captured into a throwaway state and reapplied
            // after setAdapter; with threshold 1, position 0 always takes this path and position 1
            // only if the incoming topOffset is 0 or more.
            if (((ExpandableListView) listView.getRefreshableView()).getFirstVisiblePosition() < visibleThreshold
                    || (((ExpandableListView) listView.getRefreshableView()).getFirstVisiblePosition() == visibleThreshold && states
                            .get(selectedIndex).topOffset >= 0)) {
                ExpandableListState state = new ExpandableListState(this);
                state.saveScrollPosition((ListView) listView.getRefreshableView());

                ((ExpandableListView) listView.getRefreshableView()).setAdapter(adapters.get(selectedIndex));
                state.restoreScrollPosition((ListView) listView.getRefreshableView());
            } else {
                ((ExpandableListView) listView.getRefreshableView()).setAdapter(adapters.get(selectedIndex));

                ExpandableListState state = states.get(selectedIndex);
                // A saved position no greater than the threshold is moved to the threshold with
                // offset -1; with threshold 1, a stored 0 restores as position 1, offset -1.
                if (state.firstVisible <= visibleThreshold) {
                    state.firstVisible = visibleThreshold;
                    state.topOffset = -1;
                }
                state.restoreScrollPosition((ListView) listView.getRefreshableView());
            }

            states.get(selectedIndex).restoreRefreshState(listView);
        }
    }
}
