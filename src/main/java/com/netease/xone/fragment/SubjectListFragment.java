/*
 * Expandable list of subjects of one type on the subscribe page, filled from the network. A load
 * from the list calls SubjectListRefreshListener, which stores the request id, and
 * SubjectListDataListener accepts only the reply with that id and appends its subjects to the
 * adapter. onRefresh2 empties the adapter and sets the list idle without requesting anything,
 * while refreshList starts a load. A full reload is therefore onRefresh2 followed by refreshList,
 * as EmptyListLoader does.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.X1LoadingAdapterViewBase;
import com.netease.framework.theme.ResourceManager;
import com.netease.xone.adapter.SubjectExpandableAdapter;
import com.netease.xone.widget.listview.LoadingExpandableListView;
import com.netease.xone.xym.R;

import protocol.NetworkService;
import protocol.ResponseDispatcher;

/**
 * 订阅页面专题列表页面
 */
public class SubjectListFragment extends BaseFragment2 {

    /**
     * Type sent with the list request, 1 when the argument is missing.
     */
    int subjectType;
    /**
     * Id of the latest list request; replies with other ids are dropped.
     */
    int requestId;

    LoadingExpandableListView listView;
    SubjectExpandableAdapter adapter;

    /**
     * Added in onCreateView and removed in onDestroyView, so it gets replies only while the view
     * exists.
     */
    ResponseDispatcher dataListener = new SubjectListDataListener(this);

    /**
     * 创建新实例，设置初始化参数
     * 
     * @param which 专题类型
     * @return 返回实例
     */
    public static SubjectListFragment newInstance(int which) {
        SubjectListFragment f = new SubjectListFragment();
        Bundle args = new Bundle();
        args.putInt("subscribe_subject_type", which);
        f.setArguments(args);
        return f;
    }

    public void refreshList() {
        listView.startLoading();
    }

    @Override
    public void onRefresh2() {
        adapter.clear();
        // Appends nothing afterwards; new data only arrives after a later refreshList.
        listView.setLoadState(X1LoadingAdapterViewBase.STATE_IDLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subjectType = getArguments().getInt("subscribe_subject_type", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe_subject_list, null);
        listView = (LoadingExpandableListView) view;
        // 添加上拉下拉
        listView.setPullToRefreshEnabled(true);
        listView.setOnLoadingListener(new SubjectListRefreshListener(this));
        // The group indicator is placed near the right edge, from width minus padding minus its
        // own width to width minus padding. Example: width 1080, padding 30 and indicator 40 give
        // bounds 1010 to 1050.
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        Drawable indicator = ResourceManager.getInstance((Context) null).getDrawable(
                R.drawable.selector_subject_expand_indicator);
        int padding = getActivity().getResources().getDimensionPixelSize(
                R.dimen.subject_item_group_indicator_right);
        int bottomLeft = width - padding - indicator.getIntrinsicWidth();
        int bottomRight = bottomLeft + indicator.getIntrinsicWidth();
        ((ExpandableListView) listView.getRefreshableView()).setIndicatorBounds(bottomLeft, bottomRight);
        adapter = new SubjectExpandableAdapter(getActivity(), true, false, true);
        NetworkService.getInstance().addListener(dataListener);
        ((ExpandableListView) listView.getRefreshableView()).setAdapter(adapter);
        
        // One second after the view is made, EmptyListLoader loads the list if it is still empty
        // and not in load state 2.
        new Handler().postDelayed(new EmptyListLoader(this), 1000);
        return view;
    }

    @Override
    public void onDestroyView() {
        NetworkService.getInstance().removeListener(dataListener);
        // The adapter is unregistered together with the listener removal when the view goes away.
        adapter.unregister();
        super.onDestroyView();
    }

}
