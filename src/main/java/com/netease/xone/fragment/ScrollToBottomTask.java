/*
 * After a refresh, selects the position count − headers − footers − oldCount − 1 and then sets the
 * always-scroll transcript mode. For example, a count of 32 with one header, one footer and
 * oldCount 20 gives 32−1−1−20−1 = 9.
 */
package com.netease.xone.fragment;

import android.widget.ListView;

class ScrollToBottomTask implements Runnable {
	final LetterMessageListener letterMessageListener;

	ScrollToBottomTask(LetterMessageListener letterMessageListener) {
		this.letterMessageListener = letterMessageListener;
	}

	public void run() {
		((ListView) letterMessageListener.fragment.listView
				.getRefreshableView())
				.setSelection(((ListView) letterMessageListener.fragment.listView
						.getRefreshableView()).getAdapter()
						.getCount()
						- ((ListView) letterMessageListener.fragment.listView
								.getRefreshableView()).getHeaderViewsCount()
						- ((ListView) letterMessageListener.fragment.listView
								.getRefreshableView()).getFooterViewsCount()
						- letterMessageListener.fragment.oldCount - 1);
		((ListView) letterMessageListener.fragment.listView.getRefreshableView())
				.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
	}
}
