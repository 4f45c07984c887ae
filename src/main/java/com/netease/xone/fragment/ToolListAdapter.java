/*
 * Flat list adapter over the fragment's updatedTools. It reads the list live on each call, so it
 * must be notified after the list changes.
 */
package com.netease.xone.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.itemview.ToolItemView;
import com.netease.xone.xym.R;

class ToolListAdapter extends BaseAdapter
{
    ToolsListFragment owner;

    ToolListAdapter(ToolsListFragment owner)
    {
        super();
        this.owner = owner;
    }

    public ToolItem getTool(int index)
    {
        return owner.updatedTools.get(index);
    }

    @Override
    public int getCount()
    {
        return owner.updatedTools.size();
    }

    @Override
    public Object getItem(int arg0)
    {
        return getTool(arg0);
    }

    @Override
    public long getItemId(int arg0)
    {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        if (view == null)
        {
            view = View.inflate(owner.getActivity(), R.layout.view_tools_item, null);
            // State 10 is set only when the row is created. Unlike ToolGroupAdapter, this adapter
            // never calls setState on reused rows.
            ToolItemView tag = new ToolItemView(view, 10);
            view.setTag(tag);
        }

        ((ToolItemView) view.getTag()).bind(owner.getActivity(), getTool(position));

        return view;
    }

}
