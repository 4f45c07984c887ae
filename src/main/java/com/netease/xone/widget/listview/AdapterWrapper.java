/*
 * A BaseExpandableListAdapter that maps every group call to the same position of the wrapped
 * BaseAdapter. Every group reports zero children, so there is never anything to expand. The
 * observer registered in the constructor forwards change and invalidation notices, which keeps the
 * expandable list in step with the wrapped adapter.
 */
package com.netease.xone.widget.listview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;

/**
 * Shows a flat adapter in an expandable list: each row is a group without children. A change of
 * the wrapped adapter (a new cursor, say) changes the list too.
 */
public class AdapterWrapper extends BaseExpandableListAdapter {
	private final BaseAdapter adapter;

	public AdapterWrapper(BaseAdapter adapter) {
		this.adapter = adapter;
		// Without this forwarding, the expandable list would keep showing stale rows after the
		// wrapped adapter changes.
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}

			@Override
			public void onInvalidated() {
				notifyDataSetInvalidated();
			}
		});
	}

	public BaseAdapter getWrappedAdapter() {
		return adapter;
	}

	@Override
	public int getGroupCount() {
		return adapter.getCount();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return adapter.getItem(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return adapter.getItemId(groupPosition);
	}

	@Override
	public int getGroupTypeCount() {
		// The type count and the types pass through unchanged, so convertView recycling matches
		// the wrapped adapter's view types.
		return adapter.getViewTypeCount();
	}

	@Override
	public int getGroupType(int groupPosition) {
		return adapter.getItemViewType(groupPosition);
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		return adapter.getView(groupPosition, convertView, parent);
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// No group has children, so the child methods below only return placeholder values.
		return 0;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		return null;
	}

	@Override
	public boolean hasStableIds() {
		// Id stability is the wrapped adapter's, because the group ids come straight from it.
		return adapter.hasStableIds();
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}
