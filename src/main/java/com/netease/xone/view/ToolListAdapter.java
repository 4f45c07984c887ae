/*
 * Flat list adapter over the fragment's updatedTools only. Each item is bound into a
 * view_tools_item row through a ToolItemView, rows are recycled through the view tag, and every id
 * is 0.
 */
package com.netease.xone.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.itemview.ToolItemView;
import com.netease.xone.xym.R;

class ToolListAdapter extends BaseAdapter {
    final ToolsListFragment fragment;

    ToolListAdapter(ToolsListFragment toolsFragment) {
        fragment = toolsFragment;
    }

    public ToolItem getToolItem(int position) {
        return fragment.updatedTools.get(position);
    }

    @Override
    public int getCount() {
        return fragment.updatedTools.size();
    }

    @Override
    public Object getItem(int position) {
        return getToolItem(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(fragment.getActivity(),
                    R.layout.view_tools_item, null);
            // Type 10 is passed only when the row is created. Unlike the expandable adapter, no
            // type is set again on later binds.
            ToolItemView holder = new ToolItemView(convertView, 10);
            convertView.setTag(holder);
        }

        ToolItemView holder = (ToolItemView) convertView.getTag();
        holder.bind(fragment.getActivity(), getToolItem(position));

        return convertView;
    }
}
