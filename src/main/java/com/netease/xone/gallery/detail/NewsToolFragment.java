/*
 * Shows one news section's feed as a paged list loaded from the local content provider. Network
 * requests fill the table, and a CursorLoader feeds the rows to GalleryFeedAdapter.
 * NewsToolRefreshListener and NewsToolRequestCallback share requestId, pageNo, refreshing and
 * dataLoaded with this fragment. Pull-to-refresh, first load and load-more all go through
 * requestAppInfoListCache, and only the reply matching the latest requestId is acted on.
 */
package com.netease.xone.gallery.detail;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.OnLoadingListener;
import com.netease.xone.fragment.AudioFragment;
import com.netease.xone.gallery.adapter.GalleryFeedAdapter;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import app.data.AppInfoColumns;
import app.data.account.InfoTable;
import app.data.account.UserAccountManager;

import java.util.List;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.ToolSectionVO;

public class NewsToolFragment extends AudioFragment
        implements LoaderManager.LoaderCallbacks {

    
    String sectionId;
    private int currentIndex;
    LoadingListView listView;
    private List<ToolSectionVO> toolSections;
    private GalleryFeedAdapter adapter;
    int requestId;

    /**
     * Becomes true after the first non-empty page or the first failure; onRefresh2 uses it to
     * decide whether to start loading.
     */
    boolean dataLoaded = false;
    /**
     * Set by a pull-to-refresh and cleared by whichever reply ends it.
     */
    boolean refreshing = false;
    /**
     * 1-based page of the next request; load-more increments it and a failed load-more rolls it
     * back.
     */
    int pageNo = 1;
    private static final int PAGE_SIZE = 25;

    private OnLoadingListener refreshListener = new NewsToolRefreshListener(this);
    private ResponseDispatcher requestCallback =  new NewsToolRequestCallback(this);
        
    private void bindListView(View vv) {
        if (vv == null)
            return;

        listView = (LoadingListView)vv.findViewById(R.id.news_tool_listview);
        listView.setNoContentText(getString(R.string.tip_no_news));
        listView.setOnLoadingListener(refreshListener);
        // Only the fragment at index 0 starts loading as soon as its view is built; the others
        // wait for onRefresh2.
        if (currentIndex == 0) {
            listView.startLoading();
        }
        // The adapter starts without a cursor; the loader swaps one in through onCursorLoaded.
        adapter = new GalleryFeedAdapter(getActivity(), null);
        listView.setAdapter(adapter);
    }
    
    /**
     * The request is tagged with the section's numeric prefix, and discardExist asks the cache to
     * drop earlier rows.
     */
    void loadFeed(boolean discardExist) {
        requestId = NetworkService.getInstance().requestAppInfoListCache(
                sectionId, 1, pageNo, PAGE_SIZE, discardExist, parseSectionId(sectionId));
    }

    
    public static NewsToolFragment newInstance(String sectionId, int currentIndex) {

        NewsToolFragment f = new NewsToolFragment();
        // Clears the section's cached rows before the fragment is created, so sectionId must parse
        // to a number or Long.parseLong throws.
        InfoTable.clearInfos(15L, Long.parseLong(parseSectionId(sectionId)));
        // Supply sectionId input as an argument.
        Bundle args = new Bundle();
        args.putString("sectionId", sectionId);
        args.putInt("currentIndex", currentIndex);
        f.setArguments(args);

        return f;
    }
    
    /**
     * Returns the first underscore-separated part only when the id has exactly four parts.
     * "12_a_b_c" gives "12"; "12_a" or an empty id gives null.
     */
    static String parseSectionId(String sectionId) {
        return TextUtils.isEmpty(sectionId) || 4 != sectionId.split("_").length 
          ? null : sectionId.split("_")[0];
    }
    
    private void logSectionOpen() {
        InfoTable.clearInfos(15L, Long.parseLong(parseSectionId(sectionId)));
    }
    
    public void onCursorLoaded(Loader<Cursor> preLoader, Cursor cursor) {
        adapter.swapCursor(cursor);
    }
    
    @Override
    public void onRefresh2() {
        // Start loading if no data has been loaded yet
        if (!dataLoaded) {
            listView.startLoading();
        }
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loader id 0 is used here; the selection does not depend on it.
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
        NetworkService.getInstance().addListener(requestCallback);
    }
    
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        StringBuilder selection = new StringBuilder();
        StringBuilder sortOrder = new StringBuilder();
        // Selects group 15 rows whose sort type is the section's numeric prefix and that belong to
        // the current user.
        selection.append("infogroup").append("=").append(15).
            append(" AND ").append("sorttype").append("=").append(parseSectionId(sectionId)).
            append(" AND ").append("account").append("=").append("'" + UserAccountManager.getInstance().getCurrentUserId() + "'");

        sortOrder.append("time").append(" DESC");
        return new CursorLoader(this.getActivity(), AppInfoColumns.contentUri, InfoTable.PROJECTION, selection.toString(), null, sortOrder.toString());
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View vv = inflater.inflate(R.layout.fragment_news_tool, container, false);
        bindListView(vv);  
        return vv;
    }
    
    @Override
    public void onDestroy() {        
        super.onDestroy();
        // Clears the section's cached rows again on destroy, as newInstance does on creation.
        logSectionOpen();
        NetworkService.getInstance().removeListener(requestCallback);
        if (toolSections != null) {
            toolSections.clear();
        }
        requestCallback = null;
        toolSections = null;
        adapter = null;
        listView = null;
    }
    
    @Override
    public void onLoadFinished(Loader preLoader, Object cursor) {
        
        onCursorLoaded(preLoader, (Cursor)cursor);
    }

    @Override
    public void onLoaderReset(Loader loader) {        
        // Drops the adapter's cursor when the loader is reset.
        adapter.swapCursor(null);
    }
}
