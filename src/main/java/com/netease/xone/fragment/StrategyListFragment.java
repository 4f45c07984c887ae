/*
 * Paged list of strategy items for one group, read from a content provider through a CursorLoader
 * into an InfoCursorAdapter. onCreate reads the group id and section name and derives sortType
 * from the id, onCreateView wires StrategyRefreshListener and the adapter, and onActivityCreated
 * starts the loader and then the list's loading. The fields page, pageSize, loaded, refreshing and
 * requestId are shared with StrategyRefreshListener, which sends requests, and with
 * StrategyProtocolListener, which matches responses by requestId and sets the list's state.
 */
package com.netease.xone.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netease.xone.adapter.InfoCursorAdapter;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import app.data.AppInfoColumns;
import app.data.account.InfoTable;
import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;

public class StrategyListFragment extends AudioFragment
        implements LoaderManager.LoaderCallbacks {

    String groupId;
    String sortType;
    private String sectionName;
    LoadingListView listView;
    /**
     * Read by StrategyProtocolListener to choose how a failure is shown; initViews sets it to true
     * once the views exist.
     */
    boolean loaded;
    /**
     * True only while a pull-down refresh is pending; onRefresh sets it, and the refresh's
     * response or failure clears it.
     */
    boolean refreshing;
    /**
     * Number of the last requested page, starting at 1; a failed later page steps it back by one.
     */
    int page;
    int pageSize;
    private ResponseDispatcher protocolListener;
    int requestId;
    private String account;

    private InfoCursorAdapter adapter;

    public StrategyListFragment() {
        loaded = false;
        refreshing = false;
        page = 1;
        pageSize = 25;
        protocolListener = new StrategyProtocolListener(this);
    }

    /**
     * Returns the first of exactly four underscore-separated parts, and null otherwise: 12_a_b_c
     * gives 12, while 12_a or an empty id gives null.
     */
    private String parseSortType(String s) {
        String s1 = null;
        if (!TextUtils.isEmpty(s)) {
            String as[] = s.split("_");
            if (as != null && as.length == 4)
                s1 = as[0];
        }
        return s1;
    }

    private void initViews(View view) {
        getActivity().setTitle(sectionName);
        listView = (LoadingListView) view.findViewById(R.id.strategy_listview);
        listView.setNoContentText(getString(R.string.tip_no_strategy));
        listView.setOnLoadingListener(new StrategyRefreshListener(this));
        listView.setHasMore(true);
        adapter = new InfoCursorAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        loaded = true;
    }

    public static StrategyListFragment newInstance(String s, String s1) {
        StrategyListFragment strategylistfragment = new StrategyListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", s);
        bundle.putString("sectionName", s1);
        strategylistfragment.setArguments(bundle);
        return strategylistfragment;
    }

    private void clearUnread() {
        // sortType is parsed as a long, so a non-numeric value throws
        // NumberFormatException here; a null sort type clears nothing.
        if (sortType == null)
            return;
        InfoTable.clearInfos(15L, Long.parseLong(sortType));
    }

    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        adapter.swapCursor(cursor);
    }

    @Override
    public void refreshEnabled() {
        // Requests the page currently held in page with the boolean argument false, whereas the
        // load and refresh paths always request page 1 with true; onLoadingMore calls this after
        // raising page.
        requestId = NetworkService.getInstance().requestAppInfoListCache(groupId, 1, page, pageSize, false, sortType);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Loader id 0 is the same id that onResume restarts when the account changes.
        getLoaderManager().initLoader(0, null, this);
        listView.startLoading();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle1 = getArguments();
        if (bundle1 != null) {
            groupId = bundle1.getString("id");
            sortType = parseSortType(groupId);
            sectionName = bundle1.getString("sectionName");
        }
        // The listener is registered only when both id and section name are present. account is
        // set only on this path, and onResume compares it only when it is set.
        if (!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(sectionName)) {
            NetworkService.getInstance().addListener(protocolListener);
            account = UserAccountManager.getInstance().getCurrentUserId();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        StringBuilder stringbuilder = new StringBuilder();
        // The selection keeps rows of info group 15 with this fragment's sortType that belong to
        // the current user. For example, sortType 12 and user u1 give infogroup=15 AND sorttype=12
        // AND account='u1', and rows are ordered newest time first.
        stringbuilder.append("infogroup").append("=").append(15).append(" AND ").append("sorttype").append("=").append(sortType).append(" AND ").append("account").append("='").append(UserAccountManager.getInstance().getCurrentUserId()).append("'");
        StringBuilder stringbuilder1 = new StringBuilder();
        stringbuilder1.append("time").append(" DESC");
        return new CursorLoader(getActivity(), AppInfoColumns.contentUri, InfoTable.PROJECTION, stringbuilder.toString(), null, stringbuilder1.toString());
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        LinearLayout linearlayout = (LinearLayout) layoutinflater.inflate(R.layout.fragment_strategy_list, viewgroup, false);
        initViews(linearlayout);
        return linearlayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Items stored for this sortType are cleared when the fragment is destroyed, before the
        // response listener is removed.
        clearUnread();
        NetworkService.getInstance().removeListener(protocolListener);
    }

    @Override
    public void onLoadFinished(Loader loader, Object obj) {
        onCursorLoaded(loader, (Cursor) obj);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Dropping the cursor on reset keeps the adapter from reading a cursor the loader has
        // released.
        adapter.swapCursor(null);
    }

    @Override
    public void onResume() {
        String s = UserAccountManager.getInstance().getCurrentUserId();
        // A change of user reloads both the local query, which filters by account, and the network
        // list.
        if (account != null && !account.equals(s)) {
            account = s;
            getLoaderManager().restartLoader(0, null, this);
            listView.startLoading();
        }
        super.onResume();
    }
}
