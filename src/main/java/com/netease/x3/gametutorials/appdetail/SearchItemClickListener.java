/*
 * Opens the detail for the app info behind a tapped search result. Inside the suspension window it
 * sends the info id to SuspensionWindowActivity; otherwise it opens ActivityInfoDetail.
 */
package com.netease.x3.gametutorials.appdetail;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.netease.x3.gametutorials.activity.SuspensionWindowActivity;
import com.netease.xone.activity.ActivityInfoDetail;
import com.netease.xone.adapter.SearchResultAdapter;

import protocol.meta.AppInfo;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchFragment      fragment;

    SearchItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // List positions run ahead of adapter indices by the list's header rows. Rows with no item
        // are ignored.
        arg2 -= ((ListView) arg0).getHeaderViewsCount();
        // For example, with one header row, a tap at list position 3 reads adapter item 2.
        if (((SearchResultAdapter) fragment.resultAdapter).getItem(arg2) != null) {
            if (fragment.forSuspension) {
                // forSuspension chooses the route, and both routes pass only the infoId of the
                // AppInfo item.
                SuspensionWindowActivity.sendInfoDetail(((AppInfo) ((SearchResultAdapter) fragment.resultAdapter).getItem(arg2)).infoId, null);
            } else {
                ActivityInfoDetail.open(fragment.getActivity(), ((AppInfo) ((SearchResultAdapter) fragment.resultAdapter).getItem(arg2)).infoId);
            }
        }
    }

}
