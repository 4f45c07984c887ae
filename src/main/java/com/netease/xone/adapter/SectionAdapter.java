/*
 * Composite list adapter that chains sections in the order they were added; each section is one
 * view or a nested ListAdapter. A global row maps to a section and a local index by subtracting
 * each section's size in turn. Nested adapters share one DataSetObserver, so their changes notify
 * this adapter again; clearSections unregisters it. Hiding a section makes its count zero but
 * keeps its place, and view types are offset per nested adapter so that their recycled views never
 * mix.
 */
package com.netease.xone.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One list made of named sections, shown in the order they were added: a section is either a
 * single view (a header row) or the rows of another adapter. A hidden section has no rows.
 */
public class SectionAdapter extends BaseAdapter {

    private static class Section {
        final String key;
        final View view;
        final ListAdapter adapter;
        /**
         * This is the only mutable part of a section. Every size and index calculation calls
         * count(), so changing it shifts the rows of all later sections.
         */
        int visibility = View.VISIBLE;

        Section(String key, View view, ListAdapter adapter) {
            this.key = key;
            this.view = view;
            this.adapter = adapter;
        }

        int count() {
            if (visibility != View.VISIBLE) {
                return 0;
            }
            if (adapter != null) {
                return adapter.getCount();
            }
            return view == null ? 0 : 1;
        }
    }

    private final List<Section> sections = new ArrayList<Section>();

    /**
     * Forwards a nested adapter's changes so the list reads the counts again; it is registered
     * once for each non-null adapter added.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    /** A section of one row, the view itself (none while the view is null). */
    public void addItemView(String key, View view, boolean visible) {
        Section section = new Section(key, view, null);
        // Any value other than VISIBLE hides the section, so GONE and INVISIBLE behave the same
        // here.
        section.visibility = visible ? View.VISIBLE : View.GONE;
        sections.add(section);
        notifyDataSetChanged();
    }

    /** A section of the adapter's rows (none while the adapter is null). */
    public void addAdapter(String key, ListAdapter adapter) {
        // A null adapter is still added as a section, one that has no rows.
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        sections.add(new Section(key, null, adapter));
        notifyDataSetChanged();
    }

    /**
     * Shows or hides the section and returns what it holds (its adapter, else its view), or null
     * for an unknown key.
     */
    public Object setSectionVisibility(String key, int visibility) {
        for (Section section : sections) {
            // When keys repeat, only the first section with that key is changed.
            if (section.key.equals(key)) {
                // Observers are notified only on a real change, so repeating the same value
                // triggers no relayout.
                if (section.visibility != visibility) {
                    section.visibility = visibility;
                    notifyDataSetChanged();
                }
                return section.adapter != null ? section.adapter : section.view;
            }
        }
        return null;
    }

    public void clearSections() {
        // Observers are removed before the list is cleared, so dropped adapters stop notifying
        // this one.
        for (Section section : sections) {
            if (section.adapter != null) {
                section.adapter.unregisterDataSetObserver(observer);
            }
        }
        sections.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        for (Section section : sections) {
            count += section.count();
        }
        return count;
    }

    /** The section of the row, with the row's index inside it in index[0]. */
    private Section sectionAt(int position, int[] index) {
        // Example: sizes 1 (header), 3, 0 (hidden), 2; position 4 becomes 3 after the header, 0
        // after the three rows, stays 0 past the hidden one, and lands on row 0 of the last
        // section.
        for (Section section : sections) {
            int count = section.count();
            if (position < count) {
                index[0] = position;
                return section;
            }
            position -= count;
        }
        // Null means the position is at or past the total count.
        return null;
    }

    @Override
    public Object getItem(int position) {
        int[] index = new int[1];
        Section section = sectionAt(position, index);
        if (section == null) {
            return null;
        }
        return section.adapter != null ? section.adapter.getItem(index[0]) : section.view;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever an earlier section grows or is hidden.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // The count is one more than all nested types together, so it is at least 1 even with no
        // nested adapters, as list views require.
        int count = 1;
        for (Section section : sections) {
            if (section.adapter != null) {
                count += section.adapter.getViewTypeCount();
            }
        }
        return count;
    }

    /** Single views are never recycled; the rows of each adapter keep their own types. */
    @Override
    public int getItemViewType(int position) {
        // Example: adapter sections A (2 types) then B (3 types) put B's type 1 at 2 + 1 = 3.
        // Hidden adapter sections still add to the offset, matching getViewTypeCount.
        int offset = 0;
        for (Section section : sections) {
            int count = section.count();
            if (position < count) {
                if (section.adapter == null) {
                    return AdapterView.ITEM_VIEW_TYPE_IGNORE;
                }
                // At this point position is already the row's index inside this section.
                return offset + section.adapter.getItemViewType(position);
            }
            position -= count;
            if (section.adapter != null) {
                offset += section.adapter.getViewTypeCount();
            }
        }
        return AdapterView.ITEM_VIEW_TYPE_IGNORE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] index = new int[1];
        Section section = sectionAt(position, index);
        // Thanks to the type offsets, the recycled view passed on came from this same adapter's
        // slot, so the nested adapter can reuse it.
        if (section.adapter != null) {
            return section.adapter.getView(index[0], convertView, parent);
        }
        // A single view is returned as it is; convertView is not used.
        return section.view;
    }
}
