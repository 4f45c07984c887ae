/*
 * Shows a paged list of videos for one group, reading rows for the current account from a content
 * provider through a CursorLoader while NetworkService fetches pages. VideoListRefreshListener
 * sends page requests and stores their requestId. VideoListLoadListener matches results to that id
 * and updates the list state, and loader results swap cursors into VideoListAdapter. The group id
 * is the first of four underscore-separated parts of the id argument; without it, or without a
 * section name, the screen closes with an error toast and no network listener is registered.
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

import com.netease.framework.b.ToastUtil;
import com.netease.xone.activity.ActivityMovieView;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import app.data.AppInfoColumns;
import app.data.account.InfoTable;
import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.AppInfo;

public class VideoDetailFragment extends BaseFragment implements
                                                     LoaderManager.LoaderCallbacks {
    LoadingListView            listView;
    VideoListAdapter adapter;

    /**
     * Id of the latest page request; VideoListLoadListener ignores results carrying any other id.
     */
    int                        requestId;
    String                     sortType;
    private int                isAll;

    /**
     * page is passed unchanged to every request. pageIndex is the page being loaded: it is reset
     * to 1 on refresh, raised by load-more and lowered again when a later page fails. A result
     * shorter than pageSize means there are no more pages.
     */
    int                        page      = 1;
    int                        pageIndex = 1;
    int                        pageSize  = 25;

    String                     id;
    private String             sectionName;

    /**
     * These flags choose which branch VideoListLoadListener takes for the next result.
     */
    boolean                    refreshing   = false;
    boolean                    loadingMore  = false;

    private ResponseDispatcher dataListener = new VideoListLoadListener(this);
    /**
     * Set when the first load starts or ends, so the initial loading view is started only once;
     * while it is false, a failure shows a full error view.
     */
    boolean                    firstLoadDone = false;

    public VideoDetailFragment() {
    }

    public static VideoDetailFragment newInstance(String id, String sectionName,
            String title, int isall) {
        VideoDetailFragment fragment = new VideoDetailFragment();

        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("sectionName", sectionName);
        args.putString("title", title);
        args.putInt("isall", isall);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * For example "12_a_b_c" gives "12"; an empty id or any other part count gives null.
     */
    private String extractGroupId(String id) {

        if (!TextUtils.isEmpty(id)) {
            String[] parts = id.split("_");
            if (parts.length == 4) {
                return parts[0];
            }
        }
        return null;
    }

    /**
     * Does nothing unless the view's tag is an AppInfo with at least one video; only the first
     * video's URL is played.
     */
    void playVideo(View v) {
        if (null != v.getTag() && v.getTag() instanceof AppInfo) {
            AppInfo info = (AppInfo) v.getTag();
            if (info.videos == null || info.videos.isEmpty()) {
                return;
            }
            String url = info.videos.get(0).getMediaUrl();
            ActivityMovieView.start(v.getContext(), url);
        }
    }

    private void initListView(View root, LayoutInflater inflater) {
        listView = (LoadingListView) root.findViewById(R.id.video_detail_listview);
        listView.setNoContentText(getString(R.string.tip_no_video));

        adapter = new VideoListAdapter(this, getActivity(), null);
        listView.setAdapter(adapter);
        
        listView.setOnLoadingListener(new VideoListRefreshListener(this));

        // With isall equal to 1 the first load starts as soon as the view is built; otherwise
        // showFirstPageLoading starts it later, once.
        if (isAll == 1) {
            listView.startLoading();
            firstLoadDone = true;
        }
    }

    private void reportLeave() {
        if (TextUtils.isEmpty(sortType)) {
            return;
        }
        // sortType must be numeric here, since Long.parseLong throws otherwise.
        InfoTable.clearInfos(15L, Long.parseLong(sortType));
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void onCursorReady(Loader<Cursor> cursorLoader, Cursor c) {
        adapter.swapCursor(c);
    }

    @Override
    public void onRefresh2() {
        listView.onLoadingComplete(listView.hasMore());
    }

    public void showFirstPageLoading() {
        if (!firstLoadDone) {
            listView.startLoading();
            firstLoadDone = true;
        }
    }

    @Override
    public void refreshEnabled() {
        // Requests page pageIndex with false as the fifth argument, where the refresh listener
        // passes true; the returned id replaces requestId.
        requestId =
            NetworkService.getInstance().requestAppInfoListCache(id, page,
                    pageIndex, pageSize, false, sortType);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loader id 0 with this fragment as callback; its cursors reach the adapter through
        // onLoadFinished.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            id = args.getString("id");
            sortType = extractGroupId(id);
            sectionName = args.getString("sectionName");
            isAll = args.getInt("isall");
        }

        if (TextUtils.isEmpty(sortType) || TextUtils.isEmpty(sectionName)) {
            handleHomeUp();
            ToastUtil.showToastMessage(getActivity(), getString(R.string.error_data_failed));
        } else {
            // Registered only when both values are present, and removed again in onDestroy.
            NetworkService.getInstance().addListener(dataListener);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        StringBuilder builder = new StringBuilder();
        // For sort type 12 and user u1 this builds infogroup=15 AND sorttype=12 AND account='u1';
        // the sort order string stays empty.
        builder.append("infogroup").append("=").append(15)
                .append(" AND ").append("sorttype").append("=").append(sortType)
                .append(" AND ").append("account").append("='")
                .append(UserAccountManager.getInstance().getCurrentUserId()).append("'");
        StringBuilder sortOrder = new StringBuilder();
        CursorLoader cl =
            new CursorLoader(getActivity(), AppInfoColumns.contentUri,
                    InfoTable.PROJECTION, builder.toString(), null,
                    sortOrder.toString());
        return cl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        LinearLayout root =
            (LinearLayout) inflater.inflate(R.layout.fragment_video_detail,
                    container, false);
        initListView(root, inflater);

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        reportLeave();

        NetworkService.getInstance().removeListener(dataListener);
    }

    @Override
    public void onLoadFinished(Loader arg0, Object arg1) {
        onCursorReady(arg0, (Cursor) arg1);
    }

    @Override
    public void onLoaderReset(Loader arg0) {
        // Drops the cursor so the adapter stops using it once the loader resets.
        adapter.swapCursor(null);
    }
}
