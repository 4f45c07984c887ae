/*
 * Shows a list of topics fetched from the network. RefreshCallbacks issues requests and records
 * their id and whether each is a refresh, and TopicResponseListener, registered with
 * NetworkService from onCreate to onDestroy, fills the adapter or shows an error for the matching
 * response.
 */
package com.netease.xone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.netease.xone.adapter.HotTopicAdapter;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import protocol.NetworkService;
import protocol.ResponseDispatcher;

public class TopicListFragment extends AudioFragment {
    LoadingListView listView;
    /**
     * True for a pull-to-refresh and false for an initial or retry load, which decides how a
     * failure is shown.
     */
    boolean refreshing = false;
    /**
     * Holds the id of the latest request, and responses carrying any other id are ignored.
     */
    int requestId;
    HotTopicAdapter adapter;

    private ResponseDispatcher topicListener = new TopicResponseListener(this);

    public static TopicListFragment newInstance() {
        TopicListFragment f = new TopicListFragment();
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so listView exists, and starts the first load.
        listView.startLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkService.getInstance().addListener(topicListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.view_loading_listview, null);
        adapter = new HotTopicAdapter(getActivity());
        listView = (LoadingListView) v;
        listView.setOnLoadingListener(new RefreshCallbacks(this));

        ((ListView)listView.getRefreshableView()).setDivider(null);
        ((ListView)listView.getRefreshableView()).setDividerHeight(1);

        listView.setAdapter(adapter);
        listView.setOnLoadingListener(new RefreshCallbacks(this));
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkService.getInstance().removeListener(topicListener);
    }

}
