/*
 * Shows a loading list of dynamic entries. onCreateView builds the adapter and list and hands
 * paging to DynamicRefreshListener, which writes requestId and refreshing back into this fragment;
 * onActivityCreated then starts loading. Responses go to a UserListCallback, registered with
 * NetworkService from onCreate until onDestroy.
 */
package com.netease.xone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.xone.adapter.DynamicListAdapter;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import protocol.NetworkService;
import protocol.ResponseDispatcher;

public class DynamicListFragment extends BaseFragment {

    LoadingListView listView;
    
    DynamicListAdapter adapter;
    
    /**
     * Id returned by the latest NetworkService request, set by DynamicRefreshListener on every
     * load.
     */
    int requestId;
    
    String [] items;
    
    /**
     * True only while the latest request came from a pull-to-refresh; plain loads and load-more
     * clear it.
     */
    boolean refreshing = false;
    
    public static DynamicListFragment newInstance(){
        return new DynamicListFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.startLoading();        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        NetworkService.getInstance().addListener(dataListener);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_loading_listview, null);
        adapter = new DynamicListAdapter(getActivity());
        listView = (LoadingListView)view;
        listView.setNoContentText(getString(R.string.success_dynamic_no_dynamic));
        listView.setAdapter(adapter);
        listView.setOnLoadingListener(new DynamicRefreshListener(this));
        
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkService.getInstance().removeListener(dataListener);
    }

    /**
     * Created in the field initializer, so it already exists when onCreate registers it.
     */
    private ResponseDispatcher dataListener = new UserListCallback(this);
}
