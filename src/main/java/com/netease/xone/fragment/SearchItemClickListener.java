/*
 * Opens the detail screen for a tapped search result, using the infoId of that row's AppInfo in
 * the fragment's SearchResultAdapter.
 */
package com.netease.xone.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.netease.xone.activity.ActivityInfoDetail;
import com.netease.xone.adapter.SearchResultAdapter;

import protocol.meta.AppInfo;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final InfoSearchFragment fragment;

    SearchItemClickListener(InfoSearchFragment infoSearchFragment) {
        fragment = infoSearchFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list has a header row, so item positions are shifted by one
        if (((SearchResultAdapter) fragment.adapter).getItem(position - 1) != null)
            ActivityInfoDetail.open(fragment.getActivity(),
                    ((AppInfo) ((SearchResultAdapter) fragment.adapter).getItem(position - 1)).infoId);
    }
}
