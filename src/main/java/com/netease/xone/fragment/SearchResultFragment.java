/*
 * Fragment that shows search results in a loading expandable list. The constructor creates the
 * response listener, onCreate reads the search string from the arguments and registers that
 * listener, and onCreateView wires the list's loading and click listeners and an empty adapter.
 * onDestroy unregisters the listener and the adapter. requestId and searchString are shared with
 * the helper listeners, which send the request and accept only the matching response.
 */
package com.netease.xone.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.netease.xone.adapter.SearchExpandableAdapter;
import com.netease.xone.widget.listview.LoadingExpandableListView;
import com.netease.xone.xym.R;

import protocol.NetworkService;
import protocol.ResponseDispatcher;

public class SearchResultFragment extends BaseFragment2 {

    LoadingExpandableListView listView;
    SearchExpandableAdapter adapter;
    String searchString;
    ResponseDispatcher protocolListener;
    /**
     * Id of the most recent search request; responses carrying any other id are dropped.
     */
    int requestId;

    public SearchResultFragment() {
        protocolListener = new SearchProtocolListener(this);
    }

    /**
     * The term travels in the arguments bundle under search_string, which onCreate reads back.
     */
    public static SearchResultFragment newInstance(String s) {
        SearchResultFragment searchresultfragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_string", s);
        searchresultfragment.setArguments(bundle);
        return searchresultfragment;
    }

    public void search(String s) {
        // An empty or null term is ignored, so the current results stay. Otherwise the old results
        // are cleared and the new term is stored before startLoading, so any loading callback it
        // triggers reads the new term.
        if (!TextUtils.isEmpty(s)) {
            adapter.clear();
            searchString = s;
            listView.startLoading();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        searchString = getArguments().getString("search_string");
        NetworkService.getInstance().addListener(protocolListener);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(R.layout.view_loading_expandable_listview, null);
        listView = (LoadingExpandableListView) view;
        listView.setHasMore(false);
        listView.setOnLoadingListener(new SearchRefreshListener(this));
        ((ExpandableListView) listView.getRefreshableView()).setOnGroupClickListener(new SearchGroupClickListener(this));
        ((ExpandableListView) listView.getRefreshableView()).setOnChildClickListener(new SearchChildClickListener(this));
        adapter = new SearchExpandableAdapter(getActivity());
        ((ExpandableListView) listView.getRefreshableView()).setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkService.getInstance().removeListener(protocolListener);
        adapter.unregisterListener();
    }
}
