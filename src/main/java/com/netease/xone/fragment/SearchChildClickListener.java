/*
 * Child-row click handler for the search results list: a child that the adapter resolves to a
 * Source shows the source name in a short toast and consumes the click.
 */
package com.netease.xone.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import protocol.meta.Source;

class SearchChildClickListener implements android.widget.ExpandableListView.OnChildClickListener {

    final SearchResultFragment fragment;

    SearchChildClickListener(SearchResultFragment searchresultfragment) {
        fragment = searchresultfragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandablelistview, View view, int i, int j, long l) {
        boolean flag = false;
        // Children without a Source return false, which leaves the click to the list's default
        // handling.
        if (fragment.adapter.getSource(i, j) != null) {
            Source source = fragment.adapter.getSource(i, j);
            Toast.makeText(fragment.getActivity(), source.sourceName, 0).show();
            flag = true;
        }
        return flag;
    }
}
