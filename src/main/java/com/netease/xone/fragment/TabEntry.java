/*
 * Holds a tab's index and label together with the scroll-tab fragment that owns it.
 */
package com.netease.xone.fragment;

public class TabEntry {
	public int index;
	public String label;
	final ScrollTabFragment owner;

	public TabEntry(ScrollTabFragment frame, int index, String label) {
		super();
		owner = frame;
		this.index = index;
		this.label = label;
	}
}
