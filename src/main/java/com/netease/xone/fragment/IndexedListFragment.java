/*
 * Base for a searchable, alphabetically sectioned expandable list in which subclasses supply the
 * adapter and items carrying a section key are grouped into per-key lists. sectionKeys (order) and
 * sectionItems (contents per key) are the model that groupItems, insertSection and clearData
 * change and that setData hands to the adapter. onCreateView must run before any data call, since
 * it creates the adapter and finds the search box and index bar those calls use.
 */
package com.netease.xone.fragment;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.xone.adapter.IndexedListAdapter;
import com.netease.xone.widget.AlphabetIndexBar;
import com.netease.xone.widget.listview.LoadingExpandableListView;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class IndexedListFragment<T> extends BaseFragment {
    public static final int MODE_NORMAL = 0;
    public static final int MODE_SEARCH = 1;
    public static final int MODE_GROUPED = 2;
    public LoadingExpandableListView listView;
    public EditText searchInput;
    private AlphabetIndexBar indexBar;
    /**
     * Holds the keys in display order, each with its entry in sectionItems.
     */
    ArrayList<String> sectionKeys = new ArrayList<String>();
    HashMap<String, List<T>> sectionItems = new HashMap<String, List<T>>();

    public IndexedListAdapter<T> adapter;
    int filterMode = MODE_NORMAL;

    abstract public IndexedListAdapter<T> createAdapter();

    /**
     * Swap-based selection sort: for each position i, every later key is compared with the key now
     * at i and the smaller is moved into i, so C,A,B becomes A,C,B and then A,B,C. Ordering is
     * String.compareTo, so uppercase sorts before lowercase.
     */
    private void sortSectionKeys() {
        for (int i = 0; i < sectionKeys.size() - 1; i++) {
            for (int j = i; j < sectionKeys.size() - 1; j++) {
                String s1 = sectionKeys.get(i);
                String s2 = sectionKeys.get(j + 1);
                if (s1.compareTo(s2) > 0) {
                    String ts = s1;
                    s1 = s2;
                    s2 = ts;
                    sectionKeys.set(i, s1);
                    sectionKeys.set(j + 1, s2);
                }
            }
        }
    }

    /**
     * Inserts at an explicit position, such as a pinned section at 0, but the next groupItems call
     * re-sorts every key, this one included. A key already present is added to sectionKeys again
     * and its map entry is replaced.
     */
    public void insertSection(int pos, String sectionKey, List<Object> items) {
        sectionKeys.add(pos, sectionKey);
        sectionItems.put(sectionKey, (List) items);
        adapter.setData(sectionKeys, sectionItems);
        // The index bar always gets this fixed 28-entry set, with one non-Latin entry, then '#',
        // then A to Z, whatever sections exist.
        indexBar.setLetters(new char[] { '\u5E38', '#', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
                'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z' });
    }

    public void setListAdapter(IndexedListAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setSectionKeys(ArrayList<String> sectionKeys) {
        this.sectionKeys = sectionKeys;
    }

    public void setSectionItems(HashMap<String, List<T>> sectionItems) {
        this.sectionItems = sectionItems;
    }

    public void addItems(List<Object> items) {
        groupItems(items);
        adapter.setData(sectionKeys, sectionItems);
    }

    public void setSearchVisible(boolean visible) {
        if (visible) {
            searchInput.setVisibility(View.VISIBLE);
        } else {
            searchInput.setVisibility(View.GONE);
        }
    }

    public void setFilterMode(int mode) {
        this.filterMode = mode;
    }

    /**
     * Appends to the existing groups, skipping anything not implementing SectionedItem. A new key
     * creates its group and joins sectionKeys, and the cast to T is unchecked.
     */
    public void groupItems(List<Object> items) {
        for (Object o : items) {
            if (o instanceof SectionedItem) {
                String sectionKey = ((SectionedItem) o).getSectionKey();
                List<T> group = null;
                if (sectionItems.containsKey(sectionKey)) {
                    group = sectionItems.get(sectionKey);
                } else {
                    group = new ArrayList<T>();
                    sectionItems.put(sectionKey, group);
                    sectionKeys.add(sectionKey);
                }
                group.add((T) o);
            }
        }
        sortSectionKeys();
    }

    public void setSearchHint(String hint) {
        searchInput.setHint(hint);
    }

    /**
     * Created with the fragment and attached to the search box in onCreateView.
     */
    TextWatcher searchWatcher = new IndexFilterWatcher(this);

    @Override
    protected void handleHomeUp() {
        getActivity().finish();
    };

    public SectionedItem getHeaderItem() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        View root = inflater.inflate(R.layout.fragment_indexing_list, container, false);

        searchInput = (EditText) root.findViewById(R.id.data_search);
        searchInput.addTextChangedListener(searchWatcher);

        listView = (LoadingExpandableListView) root.findViewById(R.id.data_list);
        listView.getRefreshableView();
        listView.initLoadingView();

        indexBar = (AlphabetIndexBar) root.findViewById(R.id.alphabet_index_bar);
        TextView tv = (TextView) root.findViewById(R.id.index_text);
        indexBar.setOverlayText(tv);

        // Subclasses must return a non-null adapter, and a null one fails here before any data
        // call can use it.
        adapter = createAdapter();
        if (adapter == null) {
            throw new IllegalStateException("getAdapter() can not return null");
        }

        return root;
    }

    public void refreshAdapter() {
        // The setters accept null, so a missing key list or map skips the refresh.
        if (sectionKeys != null && sectionItems != null) {
            adapter.setData(sectionKeys, sectionItems);
            adapter.notifyDataSetChanged();
        }
    }

    public AlphabetIndexBar getIndexBar() {
        return indexBar;
    }

    public void clearData() {
        sectionItems.clear();
        sectionKeys.clear();
        adapter.notifyDataSetChanged();
    }

}
