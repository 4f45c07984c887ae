/*
 * Lets one pull-to-refresh ListView show several adapters in turn, like tabs. Each adapter has a
 * ListViewState that records its scroll position, has-more flag, load state and texts. addAdapter
 * and addAdapterWithText add an adapter and its state at the same index, so the two lists keep
 * matching lengths. selectAdapter first saves the outgoing index's state from the live list. It
 * then installs the incoming adapter and restores that index's scroll position and list mode. All
 * of this state lives in the one switcher that wraps the shared list view.
 */
package com.netease.xone.widget.listview;

import android.widget.BaseAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.X1LoadingAdapterViewBase;

import java.util.ArrayList;
import java.util.List;

public class AdapterSwitcher {

	/**
	 * Parallel to states: the adapter at index i belongs with the state at index i.
	 */
	private List<BaseAdapter> adapters;

	private List<ListViewState> states;

	private X1LoadingAdapterViewBase<ListView> listView;

	/**
	 * -1 means nothing is selected yet, so the first selectAdapter has no outgoing state to save.
	 */
	private int selectedIndex = -1;

	/**
	 * Rows up to this position count as the top of the list. Leaving from there saves position 0,
	 * and an incoming saved position at or below it is raised to it.
	 */
	private int firstVisibleThreshold = 1;

	public AdapterSwitcher(X1LoadingAdapterViewBase<ListView> listView) {
		super();
		this.listView = listView;

		adapters = new ArrayList<BaseAdapter>();

		states = new ArrayList<ListViewState>();
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setFirstVisibleThreshold(int threshold) {
		this.firstVisibleThreshold = threshold;
	}

	/**
	 * Out-of-range indexes are ignored. The stored mode reaches the list when that index is next
	 * selected, through restoreListMode.
	 */
	public void setAdapterMode(int adapterIndex, int mode) {
		if (adapterIndex >= 0 && adapterIndex < states.size()) {
			states.get(adapterIndex).mode = mode;
		}
	}

	public void addAdapter(BaseAdapter adapter) {
		adapters.add(adapter);

		states.add(new ListViewState(this));
	}

	/**
	 * The text goes in the state's no-content slot, which ListViewState hands to a LoadingListView
	 * each time this adapter is selected.
	 */
	public void addAdapterWithText(BaseAdapter adapter, String noContentText) {
		adapters.add(adapter);

		ListViewState state = new ListViewState(this);
		state.noContentText = noContentText;

		states.add(state);

	}

	/**
	 * Returns null for an index outside 0 to count minus 1 instead of throwing.
	 */
	public BaseAdapter getAdapter(int index) {
		if (index >= 0 && index < getAdapterCount()) {
			return adapters.get(index);
		} else {
			return null;
		}
	}

	public void release() {
		listView = null;

		adapters.clear();
		adapters = null;

		states.clear();
		states = null;
	}

	public int getAdapterCount() {
		return adapters.size();
	}

	/**
	 * 切换ListView的数据项
	 * 
	 * @param index
	 *            adapter index
	 */
	public void selectAdapter(int index) {
		// An out-of-range index or a null adapter slot leaves everything unchanged, including
		// selectedIndex.
		if (index < 0 || index >= getAdapterCount() || adapters.get(index) == null) {
		} else {
			if (selectedIndex >= 0 && states.get(selectedIndex) != null) {
				// With the default threshold of 1, leaving while row 0 or 1 is first saves
				// position 0. Leaving at row 5 saves row 5 together with its first child's top
				// offset.
				if (listView.getRefreshableView().getFirstVisiblePosition() <= firstVisibleThreshold) {
					states.get(selectedIndex).firstVisiblePosition = 0;
				} else {
					states.get(selectedIndex).saveScrollPosition(listView.getRefreshableView());
				}

				states.get(selectedIndex).saveListMode(listView);
			}

			selectedIndex = index;

			// Example with threshold 1. If the list is at row 5 and the incoming state was saved
			// at 0, the first branch runs and raises 0 to row 1 with top -1. If the list is
			// exactly at row 1 and the incoming top is 0 or more, the current offset is kept. If
			// the list is at row 0, the last branch keeps it there.
			if (listView.getRefreshableView().getFirstVisiblePosition() >= firstVisibleThreshold) {
				if (listView.getRefreshableView().getFirstVisiblePosition() != firstVisibleThreshold
						|| states.get(selectedIndex).firstVisibleTop < 0) {
					listView.setAdapter(adapters.get(selectedIndex));

					ListViewState nextState = states.get(selectedIndex);

					if (nextState.firstVisiblePosition <= firstVisibleThreshold) {
						nextState.firstVisiblePosition = firstVisibleThreshold;
						nextState.firstVisibleTop = -1;
					}

					nextState.restoreScrollPosition(listView.getRefreshableView());
				} else {
					// keep the current scroll position across the adapter change
					ListViewState state = new ListViewState(this);

					state.saveScrollPosition(listView.getRefreshableView());

					listView.setAdapter(adapters.get(selectedIndex));

					state.restoreScrollPosition(listView.getRefreshableView());
				}
			} else {
				ListViewState state = new ListViewState(this);

				state.saveScrollPosition(listView.getRefreshableView());

				listView.setAdapter(adapters.get(selectedIndex));

				state.restoreScrollPosition(listView.getRefreshableView());
			}

			// Has-more, texts and load state are restored after the adapter and scroll are in
			// place, whichever branch ran.
			states.get(selectedIndex).restoreListMode(listView);
		}
	}
}
