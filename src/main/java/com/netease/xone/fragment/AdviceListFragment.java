/*
 * Shows the user's advice entries in a LoadingListView backed by an AdviceListAdapter. The
 * fragment registers an AdviceCallback with the NetworkService from onCreate to onDestroy, and an
 * AdviceRefreshListener on the list issues the requests. The listener writes requestId and
 * loadingMore, and the callback reads them to match responses and to pick how errors are shown.
 */
package com.netease.xone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.xone.adapter.AdviceListAdapter;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import protocol.NetworkService;
import protocol.ResponseDispatcher;

public class AdviceListFragment extends BaseFragment {
    private static final int PAGE_SIZE = 25;
    private static final int DELAY_MILLIS = 500;
    int requestId;
    LoadingListView listView;
    AdviceListAdapter adapter;
    boolean loadingMore = false;
    private ResponseDispatcher callback = new AdviceCallback(this);

    public static AdviceListFragment newInstance() {
        AdviceListFragment fragment = new AdviceListFragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so listView is already built when loading starts.
        listView.startLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkService.getInstance().addListener(callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is itself the LoadingListView, which is why it is cast and returned
        // directly.
        View rootView = inflater.inflate(R.layout.view_loading_listview, null);
        adapter = new AdviceListAdapter(getActivity());
        listView = (LoadingListView) rootView;
        listView.setNoContentText(getString(R.string.success_advice_no_advice));
        listView.setAdapter(adapter);
        listView.setOnLoadingListener(new AdviceRefreshListener(this));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkService.getInstance().removeListener(callback);
    }
}
