package com.netease.xone.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.netease.framework.theme.ResourceManager;
import com.netease.xone.activity.ActivityDiscussTip;
import com.netease.xone.adapter.PrivateListAdapter;
import com.netease.xone.dataMgr.DataStore;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import java.util.List;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.PrivateList;

public class PrivateMessageListFragment extends BaseFragment {
    LoadingListView listView;
    PrivateListAdapter adapter;
    int requestId;
    boolean hasRequested = false;
    List<PrivateList> privateLists;
    long cursor = -1;
    boolean isFirstPage = true;
    boolean isPullRefresh = false;
    ResponseDispatcher responseListener = new PrivateListLoopBackListener(this);;
    
    public static PrivateMessageListFragment newInstance() {
        PrivateMessageListFragment fragment = new PrivateMessageListFragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.startLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        DataStore.getInstance().put("letterCount", 0);
        NetworkService.getInstance().addListener(responseListener);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        Drawable drawable = ResourceManager.getInstance(null).getDrawable(R.drawable.icon_action_write_selector);
        MenuItem menuItem = menu.add(Menu.NONE, 18, Menu.NONE, "");
        menuItem.setIcon(drawable).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_private_list, null);
        listView = (LoadingListView) viewRoot.findViewById(R.id.list);
        listView.setNoContentText(getString(R.string.success_private_list_no_private));
        adapter = new PrivateListAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.initLoadingView();
        listView.setOnLoadingListener(new PrivateListRefreshListener(this));
        return viewRoot;
    }

    @Override
    public void onDestroy() {
        NetworkService.getInstance().removeListener(responseListener);
        super.onDestroy();
    }
    

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 18:
                ActivityDiscussTip.start(getActivity(), 4);
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstPage) {
            requestId = NetworkService.getInstance().requestPrivateList(50, cursor,  -1, isPullRefresh);
        }
    }
    
}
