/*
 * Shows the fragment's tools as an expandable list of up to two titled groups, reading
 * updatedTools, pendingTools and the sparseNames titles straight from ToolsListFragment. With two
 * titles, group 0 maps to updatedTools and group 1 to pendingTools. With fewer titles, the single
 * group shows whichever list is non-empty, checking updatedTools first. getChildView picks a row
 * type from that mapping and binds a reused ToolItemView. For a tool in the downloading state, it
 * starts one package request per tool id, tracked through the fragment's toolViews map and a
 * ToolDownloadCallback.
 */
package com.netease.xone.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.itemview.ToolItemView;
import com.netease.xone.widget.ToolPackageManager;
import com.netease.xone.xym.R;

class ToolExpandableAdapter extends BaseExpandableListAdapter {
    final ToolsListFragment fragment;

    ToolExpandableAdapter(ToolsListFragment toolsFragment) {
        fragment = toolsFragment;
    }

    /**
     * Returns null for a group index other than 0 or 1 when there are two groups, and when both
     * lists are empty with one group. The list is read again on every call.
     */
    public ToolItem getChildItem(int groupPosition, int childPosition) {
        if (getGroupCount() == 2) {
            switch (groupPosition) {
                case 0:
                    return fragment.updatedTools.get(childPosition);
                case 1:
                    return fragment.pendingTools.get(childPosition);
                default:
                    break;
            }
        } else {
            // In single-group mode groupPosition is ignored. This order matches getChildrenCount
            // and the way group titles are built, both of which put updatedTools first.
            if (fragment.updatedTools.size() > 0) {
                return fragment.updatedTools.get(childPosition);
            }
            if (fragment.pendingTools.size() > 0) {
                return fragment.pendingTools.get(childPosition);
            }
        }

        return null;
    }

    public String getGroupTitle(int groupPosition) {
        return fragment.sparseNames.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child and group id is 0 and hasStableIds returns false, so the list cannot follow
        // rows by id across data changes.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        // item types: 11 enabled tool, 12 not enabled tool, 13 tool with a new version
        int type = 0;

        // With one group, the type depends on which lists are non-empty and, for updatedTools, on
        // hasUpdate. pendingTools is checked last and wins.
        if (getGroupCount() == 2) {
            // Group 0 gives type 13 or 11, depending on hasUpdate. Group 1 always gives type 12.
            switch (groupPosition) {
                case 0:
                    if (getChildItem(groupPosition, childPosition).hasUpdate) {
                        type = 13;
                    } else {
                        type = 11;
                    }
                    break;
                case 1:
                    type = 12;
                    break;
                default:
                    type = 0;
            }
        } else {
            if (fragment.updatedTools.size() > 0) {
                if (getChildItem(groupPosition, childPosition).hasUpdate) {
                    type = 13;
                } else {
                    type = 11;
                }
            }
            if (fragment.pendingTools.size() > 0) {
                type = 12;
            }
        }

        // Only a newly inflated row receives the type through its constructor. setState below runs
        // on every bind, so a recycled row also gets the current type.
        if (convertView == null) {
            convertView = View.inflate(fragment.getActivity(),
                    R.layout.view_tools_item, null);
            ToolItemView holder = new ToolItemView(convertView, type);
            convertView.setTag(holder);
        }

        ToolItemView holder = (ToolItemView) convertView.getTag();
        holder.setState(type);
        holder.bind(fragment.getActivity(), getChildItem(groupPosition, childPosition));

        // 101: downloading, 103: download finished
        if (getChildItem(groupPosition, childPosition).state == 101) {
            holder.setProgressVisibility(View.VISIBLE);
            // The toolViews entry prevents a second package request each time the row is bound
            // again during a download. ToolDownloadCallback removes the entry when the download
            // finishes or fails.
            if (fragment.toolViews.get(getChildItem(groupPosition,
                    childPosition).toolId) == null) {

                ToolDownloadCallback callback = new ToolDownloadCallback(
                        this, groupPosition, childPosition, holder);

                fragment.toolViews.put(getChildItem(groupPosition,
                        childPosition).toolId, callback);

                // Requests the package by tool id, version and link URL. The new callback reports
                // progress to this row's holder.
                ToolPackageManager.getInstance().requestPackage(
                        getChildItem(groupPosition, childPosition).toolId, getChildItem(groupPosition,
                                childPosition).version,
                        getChildItem(groupPosition, childPosition).toolVO.linkUrl,
                        callback);
            }
        } else if (getChildItem(groupPosition, childPosition).state == 103) {
            // A finished download drops any callback still registered for the tool.
            fragment.toolViews.remove(getChildItem(groupPosition,
                    childPosition).toolId);
        } else {
            holder.setProgressVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (getGroupCount() == 2) {
            switch (groupPosition) {
                case 0:
                    return fragment.updatedTools.size();
                case 1:
                    return fragment.pendingTools.size();
                default:
                    break;
            }
        } else {
            if (fragment.updatedTools.size() > 0) {
                return fragment.updatedTools.size();
            }
            if (fragment.pendingTools.size() > 0) {
                return fragment.pendingTools.size();
            }
        }

        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupTitle(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return fragment.sparseNames.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        // A new header is inflated on every call and convertView is not used. The title goes into
        // the layout's first child.
        RelativeLayout item = (RelativeLayout) View.inflate(
                fragment.getActivity(), R.layout.view_pgrecomm_divider_title, null);
        TextView text = ((TextView) (item.getChildAt(0)));
        text.setText(getGroupTitle(groupPosition));

        return item;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
