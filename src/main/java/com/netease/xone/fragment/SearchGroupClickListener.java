/*
 * Group-row click handler for the search results: it shows a Source group's name in a toast and
 * decides from the group's type whether the list should still handle the click itself.
 */
package com.netease.xone.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import protocol.meta.Source;
import protocol.meta.Subject;

class SearchGroupClickListener implements android.widget.ExpandableListView.OnGroupClickListener {

    final SearchResultFragment fragment;

    SearchGroupClickListener(SearchResultFragment searchresultfragment) {
        fragment = searchresultfragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandablelistview, View view, int i, long l) {
        boolean flag;
        // A Source group returns true, which tells the ExpandableListView that the click is
        // handled, so the group does not expand or collapse.
        if (fragment.adapter.getGroup(i) instanceof Source) {
            Source source = (Source) fragment.adapter.getGroup(i);
            Toast.makeText(fragment.getActivity(), source.sourceName, 0).show();
            flag = true;
        } else {
            // subject groups expand normally, anything else consumes the click
            flag = !(fragment.adapter.getGroup(i) instanceof Subject);
        }
        return flag;
    }
}
