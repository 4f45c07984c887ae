/*
 * Adapter base class keeping its rows in a LinkedList, with add, replace and remove at either end.
 * Each change locks the list and then calls notifyDataSetChanged so the attached list view
 * redraws. getItemId returns the position, so ids change whenever rows shift. Subclasses supply
 * getView.
 */
package com.netease.framework.b;

import android.widget.BaseAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * implement Basic List adapter use of basic data structure LinkedList
 * 
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	private LinkedList<T> items = new LinkedList<T>();

	public void clear() {
		synchronized (items) {
			items.clear();
			notifyDataSetChanged();
		}
	}

	public void removeAt(int position) {
		// An out-of-range position is ignored without an error or a refresh.
		if (position >= 0 && position < items.size()) {
			synchronized (items) {
				items.remove(position);
				notifyDataSetChanged();
			}
		}
	}
	
	public void setAt(int position, T item) {
		// Null items are rejected here, as in addLast and addFirst.
		if (item != null && position >= 0 && position < items.size()) {
			synchronized (items) {
				items.set(position, item);
				notifyDataSetChanged();
			}
		}
	}

	public void addLast(T item) {
		if (item != null) {
			synchronized (items) {
				items.addLast(item);
				notifyDataSetChanged();
			}
		}
	}

	public void addAllLast(List<T> list) {
		if (list != null && list.size() != 0) {
			synchronized (items) {
				items.addAll(list);
				notifyDataSetChanged();
			}
		}
	}

	public void addArrayLast(T[] array) {
		if (array != null && array.length != 0) {
			synchronized (items) {
				for (int i = 0; i < array.length; i++) {
					items.addLast(array[i]);
				}
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * Prepends array[startIndex] through array[startIndex + count - 1] in their original order. A
	 * negative start becomes 0 and count is capped at what remains: length 5, start 3, count 10
	 * gives count 2, so array[3] and array[4] go to the front. A start past the end adds nothing.
	 */
	public void addArrayRange(T[] array, int startIndex, int count) {
		if (array != null && array.length != 0) {
			startIndex = startIndex < 0 ? 0 : startIndex;
			count = count >= array.length - startIndex ? array.length
					- startIndex : count;
			synchronized (items) {
				// Walking backwards with addFirst keeps the slice in array order at the head.
				for (int i = startIndex + count - 1; i >= startIndex; i--) {
					items.addFirst(array[i]);
				}
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * Returns the live list; changes made through it skip notifyDataSetChanged.
	 */
	public LinkedList<T> getItems() {
		return items;
	}

	public void addFirst(T item) {
		if (item != null) {
			synchronized (items) {
				items.addFirst(item);
				notifyDataSetChanged();
			}
		}
	}

	public void addAllFirst(List<T> list) {
		if (list != null && list.size() != 0) {
			synchronized (items) {
				// Prepending from the last element back keeps list order: adding [a, b] before [c]
				// gives [a, b, c].
				for (int i = list.size() - 1; i >= 0; i--) {
					items.addFirst(list.get(i));
				}
				notifyDataSetChanged();
			}
		}
	}

	public void addArrayFirst(T[] array) {
		if (array != null && array.length != 0) {
			synchronized (items) {
				for (int i = array.length - 1; i >= 0; i--) {
					items.addFirst(array[i]);
				}
				notifyDataSetChanged();
			}
		}
	}

	public int getCount() {
		return items.size();
	}

	/**
	 * Returns null for an out-of-range position instead of throwing.
	 */
	public T getItem(int position) {
		if (position < 0 || position >= items.size()) {
			return null;
		} else {
			return items.get(position);
		}
	}

	public long getItemId(int position) {
		return position;
	}
}
