/*
 * Base for expandable lists that keeps section keys in display order and a map from each key to
 * its entries. setData replaces both at once and notifies observers; a null argument becomes an
 * empty collection. The index-bar methods walk the groups, counting one header row plus the
 * children for each, as if every group were expanded. Both they and the child counts read the map
 * through getChildrenCount, so a key missing from the map counts as an empty section.
 */
package com.netease.xone.adapter;

import android.widget.BaseExpandableListAdapter;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * An expandable list of sections: each group is a section key (its title), its children that section's
 * entries. Subclasses draw the groups and children. As the index bar's SectionIndexer, a section is a
 * key's first character, its position the group's row with every group expanded.
 */
public abstract class IndexedListAdapter<T> extends BaseExpandableListAdapter implements SectionIndexer {
    private List<String> keys = new ArrayList<String>();
    private HashMap<String, List<T>> items = new HashMap<String, List<T>>();

    public void setData(ArrayList<String> keys, HashMap<String, List<T>> items) {
        // The collections are kept as passed, so later edits to them show only after another
        // notifyDataSetChanged.
        this.keys = keys == null ? new ArrayList<String>() : keys;
        this.items = items == null ? new HashMap<String, List<T>>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return keys.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A key with no list in the map gives zero children instead of failing.
        List<T> list = items.get(keys.get(groupPosition));
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return keys.get(groupPosition);
    }

    @Override
    public T getChild(int groupPosition, int childPosition) {
        // Precondition: the group's key has a list in the map and childPosition is within it.
        return items.get(keys.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Object[] getSections() {
        return keys.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        // Example: keys "A" with 2 children and "B" with 1; asking for 'B' skips 1 + 2 rows and
        // returns 3. An empty key has no first character and is skipped; no match gives -1.
        int position = 0;
        for (int i = 0; i < keys.size(); i++) {
            if (!keys.get(i).isEmpty() && keys.get(i).charAt(0) == section) {
                return position;
            }
            position += 1 + getChildrenCount(i);
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        for (int i = 0; i < keys.size(); i++) {
            // Each group uses its header row plus its children. The first group that takes
            // position below zero contains the row. Example with A (2 children) and B (1):
            // position 2 gives 2 - 3 = -1, so 'A'; position 3 gives 0, then 0 - 2 = -2, so 'B'.
            position -= 1 + getChildrenCount(i);
            if (position < 0) {
                return keys.get(i).isEmpty() ? 0 : keys.get(i).charAt(0);
            }
        }
        // A position past the last row, or an empty key list, yields 0.
        return 0;
    }
}
