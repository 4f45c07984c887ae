/*
 * Filters an IndexedListFragment again after every edit. The trimmed text goes to filter, which
 * walks the fragment's sections in order and gives the adapter only the sections that have
 * matches. The full data stays in sectionKeys and sectionItems; only the adapter's data is
 * replaced.
 */
package com.netease.xone.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The search box of an indexed list: shows only the entries that the typed text finds (by name, pinyin or
 * initials), in their sections; an empty box shows them all again.
 */
class IndexFilterWatcher implements TextWatcher {
    final IndexedListFragment<?> fragment;

    IndexFilterWatcher(IndexedListFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed, so a box holding only spaces counts as empty and brings back the
        // full list.
        filter(fragment, s.toString().trim());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> void filter(IndexedListFragment<T> fragment, String input) {
        // Before the adapter exists, nothing is shown, so there is nothing to filter.
        if (fragment.adapter == null) {
            return;
        }
        if (input.length() == 0) {
            fragment.refreshAdapter();
            return;
        }
        ArrayList<String> keys = new ArrayList<String>();
        HashMap<String, List<T>> items = new HashMap<String, List<T>>();
        for (String key : fragment.sectionKeys) {
            List<T> found = new ArrayList<T>();
            for (T item : fragment.sectionItems.get(key)) {
                // Entries that are not a SectionedItem can never match, so a list of any other
                // type filters down to nothing.
                if (item instanceof SectionedItem && ((SectionedItem) item).matches(input)) {
                    found.add(item);
                }
            }
            // Sections with no match are left out, and a repeated key is taken only once. For
            // example, if only two entries under Z match, keys becomes [Z] and items maps Z to
            // those two entries.
            if (!found.isEmpty() && !items.containsKey(key)) {
                keys.add(key);
                items.put(key, found);
            }
        }
        fragment.adapter.setData(keys, items);
        fragment.adapter.notifyDataSetChanged();
    }
}
