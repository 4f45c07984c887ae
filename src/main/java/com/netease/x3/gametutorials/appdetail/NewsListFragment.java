/*
 * Shows one section's info list. Rows come from a CursorLoader over the local AppInfo content
 * provider, while NetworkService requests fetch pages of 25 that NewsDataListener turns into list
 * states. PullRefreshListener2, LoadMoreScrollListener and NewsDataListener read and change the
 * pageIndex, requestId, hasLoaded and isRefreshing fields directly. onCreate reads the section id
 * and tab position from the arguments built by newInstance, marks the section read and registers
 * the response listener, and onDestroy unregisters it.
 */
package com.netease.x3.gametutorials.appdetail;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.OnLoadingListener;
import com.netease.xone.adapter.InfoCursorAdapter;
import com.netease.x3.gametutorials.cache.UserConfig;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import app.data.AppInfoColumns;
import app.data.account.InfoTable;
import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;

public class NewsListFragment extends BaseFragment2 implements LoaderManager.LoaderCallbacks {
    private static final int PAGE_SIZE = 25;

    LoadingListView listView;

    /**
     * One-based page number sent with each request. Refresh and the initial load reset it to 1,
     * load-more adds one, and a failed load-more subtracts one again.
     */
    int pageIndex = 1;
    String sectionId;
    boolean hasLoaded = false;
    int sortType = 1;
    /**
     * Id returned by the latest request. NewsDataListener drops responses carrying any other id,
     * so only the newest request updates the list.
     */
    int requestId;
    boolean isRefreshing = false;
    private InfoCursorAdapter adapter;
    private int currentIndex;
    private OnLoadingListener pullRefreshListener = new PullRefreshListener2(this);
    private ResponseDispatcher dataListener = new NewsDataListener(this);

    private void initList(View view, LayoutInflater inflater) {
        if (view != null) {
            listView = (LoadingListView) view.findViewById(R.id.news_tool_listview);
            listView.setNoContentText("还没有资讯");
            listView.setOnLoadingListener(pullRefreshListener);
            // Only the fragment created for position 0 starts loading at once. The others wait for
            // reloadList, which TabPageChangeListener calls when their page is selected.
            if (currentIndex == 0) {
                listView.startLoading();
            }
            // The adapter starts with no cursor; onCursorLoaded swaps in the loader's result.
            adapter = new InfoCursorAdapter(getActivity(), null);
            listView.setAdapter(adapter);
            listView.initLoadingView();
            listView.setOnScrollListener(new LoadMoreScrollListener(this));
        }
    }

    /**
     * Overwriting requestId makes responses to older in-flight requests ignored. The section id is
     * sent both whole and in its extracted form.
     */
    void loadPage(boolean showLoading) {
        requestId = NetworkService.getInstance().requestAppInfoListCache(sectionId, sortType, pageIndex, PAGE_SIZE, showLoading,
                extractSectionId(sectionId));
    }

    public static NewsListFragment newInstance(String sectionId, int currentIndex) {
        Bundle args = new Bundle();
        args.putString("sectionId", sectionId);
        args.putInt("currentIndex", currentIndex);
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    final void loadMore() {
        // Runs only in load state 6 with more pages. Setting state 7 before the request makes
        // further onScroll calls fail this check until the list's state changes back.
        if (listView.getLoadState() == 6 && listView.hasMore()) {
            listView.setLoadState(7);
            pageIndex++;
            loadPage(false);
        }
    }

    /**
     * Returns the first underscore-separated part only when the id splits into exactly four parts,
     * and null otherwise. For example, "12_a_b_c" gives "12", while "12_a" and null give null.
     */
    static String extractSectionId(String sectionId) {
        if (!TextUtils.isEmpty(sectionId)) {
            String[] ss = sectionId.split("_");
            if (ss.length == 4) {
                return ss[0];
            }
        }
        return null;
    }

    private void markNewsRead() {
        // Uses group 15 and the extracted section id, the same pair the loader's where clause
        // filters on. The extracted id must parse as a long.
        InfoTable.clearInfos(15L, Long.parseLong(NewsListFragment.extractSectionId(sectionId)));
        UserConfig.getInstance().setMainPageInfoDirty(true);
    }

    public void reloadList() {
        // Starts a load only if no page has succeeded yet, so returning to an already loaded tab
        // does not fetch again.
        if (!hasLoaded) {
            listView.startLoading();
        }
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loader id 0 is this fragment's only loader, and its cursor arrives in onLoadFinished.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            sectionId = args.getString("sectionId");
            currentIndex = args.getInt("currentIndex");
        }

        markNewsRead();

        NetworkService.getInstance().addListener(dataListener);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Selects rows of group 15 whose sorttype equals the extracted section id and whose
        // account is the current user id, escaped as an SQL string literal. Rows are ordered
        // newest time first.
        StringBuilder where = new StringBuilder();
        where.append("infogroup").append("=").append(15).append(" AND ").append("sorttype")
                .append("=").append(extractSectionId(sectionId)).append(" AND ").append("account")
                .append("=").append(DatabaseUtils.sqlEscapeString(
                        String.valueOf(UserAccountManager.getInstance().getCurrentUserId())));
        StringBuilder order = new StringBuilder();
        order.append("time").append(" DESC");
        return new CursorLoader(getActivity(), AppInfoColumns.contentUri, InfoTable.PROJECTION, where.toString(),
                null, order.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_s_infolist_item, container, false);

        initList(view, inflater);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkService.getInstance().removeListener(dataListener);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void onLoadFinished(Loader loader, Object data) {
        onCursorLoaded(loader, (Cursor) data);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void onLoaderReset(Loader loader) {
        adapter.swapCursor(null);
    }

    public void onCursorLoaded(Loader<Cursor> loader, Cursor result) {
        // Every new cursor marks the main page info dirty before the adapter switches to it.
        UserConfig.getInstance().setMainPageInfoDirty(true);
        adapter.swapCursor(result);
    }
}
