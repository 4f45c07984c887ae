/*
 * Expandable-list adapter over the fragment's two tool lists, with the group count taken from the
 * titles array that ToolDataListener builds. With two groups, group 0 is updatedTools and group 1
 * is newTools. With one group, it is whichever list is non-empty, checking updatedTools first.
 * Child rows bind a ToolItemView with a display state; for tools in state 101 they register a
 * ToolDownloadListener per tool id and request the package once.
 */
package com.netease.xone.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.itemview.ToolItemView;
import com.netease.xone.widget.ToolPackageManager;
import com.netease.xone.xym.R;

class ToolGroupAdapter extends BaseExpandableListAdapter
{
    ToolsListFragment owner;

    ToolGroupAdapter(ToolsListFragment owner)
    {
        super();
        this.owner = owner;
    }

    /**
     * Uses the same group rule as getChildrenCount. Example: one group, updatedTools empty and
     * newTools holding 3 items, so getToolAt(0, 2) returns newTools item 2. Returns null when no
     * list applies, such as zero titles, or a group above 1 with two titles.
     */
    public ToolItem getToolAt(int g, int c)
    {
        if (getGroupCount() == 2)
        {
            switch (g)
            {
                case 0:
                    return owner.updatedTools.get(c);
                case 1:
                    return owner.newTools.get(c);
            }
        }
        else
        {
            if (owner.updatedTools.size() > 0)
            {
                return owner.updatedTools.get(c);
            }
            else if (owner.newTools.size() > 0)
            {
                return owner.newTools.get(c);
            }
        }
        return null;
    }

    public String getGroupTitle(int arg0)
    {
        return owner.titles.get(arg0);
    }

    @Override
    public Object getChild(int arg0, int arg1)
    {
        return getToolAt(arg0, arg1);
    }

    @Override
    public long getChildId(int arg0, int arg1)
    {
        // Every id is 0; hasStableIds returns false, so the list does not rely on these ids.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean arg2, View currentView,
            ViewGroup parent)
    {
        // Display state passed to ToolItemView
        int state = 0;

        // With two groups, own tools get 13 when hasUpdate is set, else 11, and the second group
        // gets 12. With one group, 11 is set for non-empty updatedTools and replaced by 12 when
        // newTools is also non-empty; hasUpdate is not consulted there.
        if (getGroupCount() == 2)
        {
            switch (groupPosition)
            {
                case 0:
                    state = getToolAt(groupPosition, childPosition).hasUpdate ? 13 : 11;
                    break;
                case 1:
                    state = 12;
                    break;
            }
        }
        else
        {
            if (owner.updatedTools.size() > 0)
            {
                state = 11;
            }
            if (owner.newTools.size() > 0)
            {
                state = 12;
            }
        }
        // Rows are recycled. A ToolItemView tag is created only for a new view, and reused views
        // get the state reset and the tool rebound.
        if (currentView == null)
        {
            currentView = View.inflate(owner.getActivity(), R.layout.view_tools_item, null);
            ToolItemView tag = new ToolItemView(currentView, state);
            currentView.setTag(tag);
        }

        ToolItemView tag = (ToolItemView) currentView.getTag();

        tag.setState(state);
        tag.bind(owner.getActivity(), getToolAt(groupPosition, childPosition));

        // State 101 shows the bar. The downloadListeners check means repeated getChildView calls
        // during scrolling do not start a second request for the same tool id.
        if (getToolAt(groupPosition, childPosition).state == 101)
        {
            tag.setProgressVisibility(View.VISIBLE);
            if (owner.downloadListeners.get(getToolAt(groupPosition, childPosition).toolId) == null)
            {
                ToolDownloadListener downloadListener = new ToolDownloadListener(this, groupPosition, childPosition,
                        tag);
                owner.downloadListeners.put(getToolAt(groupPosition, childPosition).toolId, downloadListener);
                ToolPackageManager.getInstance().requestPackage(getToolAt(groupPosition, childPosition).toolId,
                        getToolAt(groupPosition, childPosition).version,
                        getToolAt(groupPosition, childPosition).toolVO.linkUrl, downloadListener);
            }
        }
        else if (getToolAt(groupPosition, childPosition).state == 103)
        {
            // State 103 only drops the tool's registered listener and leaves progress visibility
            // unchanged.
            owner.downloadListeners.remove(getToolAt(groupPosition, childPosition).toolId);
        }
        else
        {
            tag.setProgressVisibility(View.INVISIBLE);
        }

        return currentView;
    }

    @Override
    public int getChildrenCount(int arg0)
    {
        // Returns 0 when no list applies, matching the null from getToolAt.
        if (getGroupCount() == 2)
        {
            switch (arg0)
            {
                case 0:
                    return owner.updatedTools.size();
                case 1:
                    return owner.newTools.size();
            }
        }
        else
        {
            if (owner.updatedTools.size() > 0)
            {
                return owner.updatedTools.size();
            }
            else if (owner.newTools.size() > 0)
            {
                return owner.newTools.size();
            }
        }
        return 0;
    }

    @Override
    public Object getGroup(int arg0)
    {
        return getGroupTitle(arg0);
    }

    @Override
    public int getGroupCount()
    {
        return owner.titles.size();
    }

    @Override
    public long getGroupId(int arg0)
    {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean arg1, View currentView, ViewGroup parent)
    {
        // Headers are inflated fresh on each call. The title goes into the first child of the
        // inflated RelativeLayout root.
        currentView = View.inflate(owner.getActivity(), R.layout.view_pgrecomm_divider_title, null);

        ((TextView) ((RelativeLayout) currentView).getChildAt(0)).setText(getGroupTitle(groupPosition));

        return currentView;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1)
    {
        return true;
    }

}
