/*
 * Shows one item's detail screen with three tabbed lists of comments, forwards and praises, plus a
 * bottom menu for commenting, forwarding, praising and more actions. onCreate clears this item's
 * cached rows. onCreateView builds the tabs, one cursor adapter and one PageParam per list,
 * registers mTcpListener and requests the detail. When showDetail receives that detail it enables
 * the menu and requests a first page for each non-empty list. Loader ids, sort types and
 * mCurrentIndex all use 1 for comments, 2 for forwards and 3 for praises, and the matching adapter
 * sits at that value minus one. The counts held in mInfoDetail are the shared state that
 * refreshCounts shows on both tab bars and that getCountByType and onListLoaded compare against
 * loaded rows.
 */
package com.netease.xone.gallery.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.framework.b.AlertHelper;
import com.netease.framework.b.DialogCallback;
import com.netease.log.NTLog;
import com.netease.share.ShareType;
import com.netease.xone.activity.ActivityDetailMenuContainer;
import com.netease.xone.activity.ActivityDiscuss;
import com.netease.xone.activity.ActivityShare;
import com.netease.xone.activity.ActivityWBBind;
import com.netease.xone.adapter.CommentCursorAdapter;
import com.netease.xone.adapter.ForwardCursorAdapter;
import com.netease.xone.adapter.PraiseCursorAdapter;
import com.netease.xone.app.XoneApp;
import com.netease.xone.dataMgr.ParcelableArgument;
import com.netease.xone.fragment.AudioFragment;
import com.netease.xone.gallery.share.GalleryTracker;
import com.netease.xone.gallery.share.ShareHelper;
import com.netease.xone.view.TextMenuPopup;
import com.netease.xone.widget.CancelListener;
import com.netease.xone.widget.WeChatShareHelper;
import com.netease.xone.widget.listview.AdapterSwitcher;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.widget.tabview.TabInfoDetail;
import com.netease.xone.widget.tabview.TabInfoDetailMenu;
import com.netease.xone.widget.tabview.TabListener;
import com.netease.xone.xym.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import app.data.AppInfoColumns;
import app.data.account.InfoTable;
import app.data.account.UserAccountManager;
import app.util.LogUtil;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;
import protocol.meta.InfoComment;
import protocol.meta.InfoForward;
import protocol.meta.InfoPraise;
import protocol.meta.PageParam;

/**
 * 资源的评论、转发及赞
 */
public class InfoDetailFragment extends AudioFragment implements LoaderManager.LoaderCallbacks, View.OnClickListener {

    static final String TAG4 = InfoDetailFragment.class.getSimpleName();

    /** 主界面 select event listener */
    private TabListener mTabSelectListener = new TabPageChangeListener(this);

    /**
     * mHeaderTab is built in code and added as the list's header view, while mFloatTab comes from
     * the layout; refreshCounts writes the same three counts to both.
     */
    TabInfoDetail mHeaderTab;
    TabInfoDetail mFloatTab;
    /**
     * Bottom menu. Its tabs stay unclickable until showDetail receives a non-deleted detail, and
     * its icon at position 2 shows the current praise state.
     */
    TabInfoDetailMenu mBottomTab;

    LoadingListView mLoadingListView;
    /**
     * Holds the three list adapters at positions 0, 1 and 2, for sort types 1, 2 and 3.
     */
    AdapterSwitcher mListAdaterManager;

    /**
     * Serialized to JSON as the title passed to the discuss screen, and its title is sent to the
     * trackers.
     */
    AppInfo mInfo;
    /**
     * Stays null until showDetail stores a non-deleted detail; getCountByType and refreshCounts do
     * nothing while it is null.
     */
    AppInfoDetail mInfoDetail;

    /**
     * Set to true at the start of onDestroy.
     */
    boolean mDestroied = false;
    /**
     * Mirrors whether the fragment is between onResume and onPause.
     */
    boolean mIsResumed = false;

    /**
     * Starts as the detail's praise flag and is updated by onPraiseChanged. handleMenuAction sends
     * the opposite of this value as the new praise state.
     */
    private boolean mIsPraise = false;
    /**
     * A value of -1 means no praise request is in flight. Otherwise it holds the id of the praise
     * request most recently sent by handleMenuAction.
     */
    int mPraiseReqId = -1;
    /**
     * Defaults to 10 until showDetail copies the detail's type. The value 10 selects the first
     * variant of the menu container mode and of the more-menu labels.
     */
    private int mInfoType = 10;

    /**
     * The 1-based tab in view, from 1 to 3. It defaults to 1, is saved under "index" and is
     * restored in onCreate.
     */
    int mCurrentIndex;

    String mInfoId;
    /**
     * Taken in onCreate, so the duration tracked in onPause runs from creation, not from the last
     * resume.
     */
    private long startTime;

    /**
     * The share dialog built in onClick. It is dismissed and nulled after a share, or after an OK
     * result with request code 4101.
     */
    AlertDialog mShareDlg;
    ShareType mShareType;

    int mPendingRespTotal = 0;
    /**
     * Ids of the network requests sent by this fragment. requestPage, requestInfoDetail,
     * requestInfoStatus and the praise action append to it, and onDestroy clears it.
     */
    LinkedList<Integer> mPendingRespList = new LinkedList<Integer>();

    /**
     * Cleared in onDestroy, together with mSubtitles.
     */
    SparseArray<String> mTitles = new SparseArray<String>();

    SparseArray<String> mSubtitles = new SparseArray<String>();

    /**
     * Paging state keyed 1 to 3. onCreateView creates each entry with a page size of 25 and both
     * times at -1. onListLoaded moves maxTime to the last item's time, so a negative maxTime means
     * that list has not loaded anything yet.
     */
    SparseArray<PageParam> mPageParams = new SparseArray<PageParam>();

    private CancelListener mApplyCancelListener = new CancelRequestListener2(this);

    DialogCallback mShareDeleteListener = new DeleteDialogListener(this);

    String mShareTitle;

    String mShareContent;

    /**
     * Returns the server count for type 1 (comments), 2 (forwards) or 3 (praises), and 0 for any
     * other type or while there is no detail. It also changes the visible list as a side effect: a
     * count of 0 shows the empty view. For example, type 2 with a forward count of 0 returns 0 and
     * calls showNoContent. Callers pass mCurrentIndex to get this side effect for the visible tab.
     */
    int getCountByType(int type) {
        int count = 0;
        if (mInfoDetail != null) {
            switch (type) {
            case 1:
                count = mInfoDetail.getCommentCount();
                break;
            case 2:
                count = mInfoDetail.getForwardCount();
                break;
            case 3:
                count = mInfoDetail.getPraiseCount();
                break;
            }

            if (mLoadingListView != null) {
                if (count == 0) {
                    mLoadingListView.showNoContent();
                } else {
                    // Passes the list's own flag back in, so the has-more state is left unchanged.
                    mLoadingListView.setHasMore(mLoadingListView.hasMore());
                }
            }
        }
        return count;
    }

    /** 转发点击事件响应处理 */
    private View.OnClickListener mForwardListener = new ForwardClickListener(this);

    private View.OnClickListener mCommentListener = new CommentClickListener(this);

    /**
     * onCreate reads the "info_id" argument, so the fragment needs the arguments set here.
     */
    public static InfoDetailFragment newInstance(String infoId) {
        InfoDetailFragment f = new InfoDetailFragment();
        Bundle args = new Bundle();
        args.putString("info_id", infoId);
        f.setArguments(args);
        return f;
    }

    /**
     * Returns null for a null item. Otherwise it returns Gson's JSON for the item, which the
     * discuss screen receives as its title argument.
     */
    private String appInfoToJson(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        } else {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(appInfo);
            return jsonStr;
        }
    }

    /**
     * A maxTime of 0 or below marks a first page. For example, showDetail calls requestPage(2, 25,
     * -1, -1), which restarts loader 2 so cached forward rows show at once and then asks the
     * network for 25 forwards. Later pages skip the loader restart.
     */
    final void requestPage(int index, int count, long maxTime, long sinceTime) {
        NTLog.d(TAG4, LogUtil.getMethodName() + " index=" + index + " maxTime=" + maxTime);
        if (maxTime <= 0) {
            // 首次加载时
            getSherlockActivity().getSupportLoaderManager().restartLoader(index, null, this).forceLoad();
        }
        // The request id is kept with the other ids this fragment has sent.
        int reqId = NetworkService.getInstance().requestTypedList(mInfoId, index, count, maxTime, sinceTime);
        mPendingRespList.add(reqId);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected void handleHomeUp() {
        NTLog.d(TAG4, LogUtil.getMethodName());
        getActivity().finish();
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results act. Request code 4101 closes the share dialog, and any other request
        // code shares again with the last chosen mShareType.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 4101) {
                if (null != mShareDlg) {
                    mShareDlg.dismiss();
                    mShareDlg = null;
                }
            } else {
                shareToApp(mShareType);
            }
        }
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void onClick(View v) {
        NTLog.d(TAG4, LogUtil.getMethodName());
        // Dispatches on the view id plus one. An id of -1 opens the share dialog, 0 opens the
        // detail menu container and 1 asks to confirm a delete; any other id does nothing.
        switch (v.getId() + 1) {
        case 0: {
            View view = View.inflate(getActivity(), R.layout.view_share, null);
            setupShareButtons(view);
            mShareDlg = AlertHelper.showDialogWithViewAndPositive(getActivity(), 0, R.string.detail_share_title, -1, -1, view, -1, null);

        }
            break;
        case 1:
            String nickname = null;
            // mInfoDetail is read without a null check here, so this case needs the detail to be
            // loaded. The nickname stays null when the item has no user.
            if (mInfoDetail.getUser() != null) {
                nickname = mInfoDetail.getUser().getNickname();
            }
            // An info type of 10 starts the container in mode 0, and any other type starts it in
            // mode 1.
            if (10 == mInfoType) {
                ActivityDetailMenuContainer.start(getActivity(), 0, mInfoId, nickname);
            } else {
                ActivityDetailMenuContainer.start(getActivity(), 1, mInfoId, nickname);
            }

            break;
        case 2:
            // 删除
            AlertHelper.showDialog(getActivity(), 2, -1, R.string.detail_delete_title, -1, R.string.detail_delete_confrim, R.string.detail_delete_cancel, mShareDeleteListener);
            break;
        }
    }

    @SuppressLint("Recycle")
    private void setupShareButtons(View dlgView) {
        String currentUser = UserAccountManager.getInstance().getCurrentAccount();
        TypedArray tArr = getResources().obtainTypedArray(R.array.shares);
        for (int i = 0; i < tArr.length(); i++) {
            TextView shareButn = (TextView) dlgView.findViewById(tArr.getResourceId(i, 0));
            if (null != shareButn) {
                shareButn.setTag(Integer.valueOf(i));
                shareButn.setOnClickListener(new ShareClickListener2(this, currentUser));
            }
        }
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Recorded before the superclass runs, so it is the start point for the duration tracked
        // in onPause.
        startTime = System.currentTimeMillis();
        NTLog.d(TAG4, LogUtil.getMethodName() + " savedInstanceState=" + (savedInstanceState == null ? "null" : savedInstanceState.toString()));
        super.onCreate(savedInstanceState);

        getActivity().setTitle(R.string.tool_gallery_detail_info);

        Bundle bundle = getArguments();
        mInfoId = bundle.getString("info_id");
        mInfoDetail = null;
        // Defaults to the comments tab. A saved "index" then overrides it.
        mCurrentIndex = 1;

        if (savedInstanceState != null) {
            mCurrentIndex = savedInstanceState.getInt("index", 1);
        }

        // The share helper is set up here and unregistered in onDestroy.
        WeChatShareHelper.getInstance().init(getActivity());

        // Deletes this item's cached rows for sort types 1, 2 and 3, passing a null account
        // (onPraiseChanged passes a user id to delete one user's rows). Each list therefore starts
        // empty until network pages are stored.
        InfoTable.deleteItems(14L, 1L, null, mInfoId);
        InfoTable.deleteItems(14L, 2L, null, mInfoId);
        InfoTable.deleteItems(14L, 3L, null, mInfoId);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        NTLog.d(TAG4, LogUtil.getMethodName());

        // The selection keeps rows of group 14 whose sort type equals the loader id and that
        // belong to the current user id and this item id, newest first. For example, loader id 3
        // gives infogroup=14 AND sorttype=3 AND account='<user id>' AND reserved1='<item id>'.
        StringBuilder selection = new StringBuilder();
        StringBuilder orderBy = new StringBuilder();

        // info group
        selection.append("infogroup").append("=").append(14);
        // sort type
        selection.append(" AND ").append("sorttype").append("=").append(id);
        // account: current
        selection.append(" AND ").append("account").append("='").append(UserAccountManager.getInstance().getCurrentUserId()).append("'");
        // reserved1: info id
        selection.append(" AND ").append("reserved1").append("='").append(mInfoId).append("'");

        // order by time desc
        orderBy.append("time").append(" DESC");

        // Loader ids 1, 2 and 3 therefore query the comment, forward and praise rows that
        // updateAdapter puts into adapters 0, 1 and 2.
        String orderStr = orderBy.toString();

        // Now create and return a CursorLoader that will take care of
        // creating a Cursor for the data being displayed.
        return new CursorLoader(getActivity(), AppInfoColumns.contentUri, InfoTable.PROJECTION, selection.toString(), null, orderStr);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NTLog.d(TAG4, LogUtil.getMethodName() + " savedInstanceState=" + (savedInstanceState == null ? "null" : savedInstanceState.toString()));
        // Builds the screen and starts loading. It must run after onCreate has set mInfoId and
        // mCurrentIndex, because the adapter choice and requestInfoDetail use them.
        View view = View.inflate(getActivity(), R.layout.fragment_infodetail, null);

        mBottomTab = (TabInfoDetailMenu) view.findViewById(R.id.infodetail_menu);
        // The bottom menu starts unclickable and unselected, so no action can run before
        // showDetail enables it.
        mBottomTab.setOnTabSelectListener(new ResetSelectionListener(this));
        mBottomTab.setTabsClickable(false);
        mBottomTab.setSelected(false);

        mFloatTab = (TabInfoDetail) view.findViewById(R.id.float_comment_tab);
        // The header tab is created with the application context rather than taken from the
        // layout, and is added to the list as a header view below.
        mHeaderTab = new TabInfoDetail(getActivity().getApplicationContext());

        mFloatTab.setOnTabSelectListener(mTabSelectListener);
        mHeaderTab.setOnTabSelectListener(mTabSelectListener);

        // list
        mLoadingListView = (LoadingListView) view.findViewById(R.id.loading_list);

        // info header with tab
        mFloatTab.setVisibility(View.GONE);
        mHeaderTab.setVisibility(View.GONE);
        // Being GONE plus a -1000 top padding keeps the header hidden. showDetail sets it visible
        // and resets the padding to 0.
        mHeaderTab.setPadding(0, -1000, 0, 0);
        mLoadingListView.setLoadMode(1);
        ((ListView) mLoadingListView.getRefreshableView()).addHeaderView(mHeaderTab);
        mLoadingListView.setHeaderListener(new PullHeaderListener(this));
        mLoadingListView.setOnLoadingListener(new PullRefreshListener(this));

        ((ListView) mLoadingListView.getRefreshableView()).setDivider(null);
        ((ListView) mLoadingListView.getRefreshableView()).setDividerHeight(0);

        // adapter
        mListAdaterManager = new AdapterSwitcher(mLoadingListView);
        mListAdaterManager.setFirstVisibleThreshold(2);
        // Adds a page param and an adapter for each type in the order 1, 2, 3. The i - 1 adapter
        // lookups elsewhere rely on this order.
        for (int i = 1; i <= 3; i++) {
            PageParam pageParams = new PageParam();
            // A page size of 25. onListLoaded and showDetail use the same 25.
            pageParams.count = 25;
            pageParams.maxTime = -1L;
            pageParams.sinceTime = -1L;
            mPageParams.put(i, pageParams);

            switch (i) {
            case 1: {
                CommentCursorAdapter adapter = new CommentCursorAdapter(getSherlockActivity(), null);
                adapter.setClickListener(mCommentListener);
                mListAdaterManager.addAdapterWithText(adapter, getString(R.string.infodetail_comment_null));
            }
                break;
            case 2: {
                ForwardCursorAdapter adapter = new ForwardCursorAdapter(getSherlockActivity(), null);
                adapter.setClickListener(mForwardListener);
                mListAdaterManager.addAdapterWithText(adapter, getString(R.string.infodetail_forward_null));
            }
                break;
            case 3: {
                // The praise adapter gets no click listener, unlike the comment and forward
                // adapters.
                PraiseCursorAdapter adapter = new PraiseCursorAdapter(getSherlockActivity(), null);
                mListAdaterManager.addAdapterWithText(adapter, getString(R.string.infodetail_praise_null));
            }
                break;
            }
        }

        // init page index
        mLoadingListView.setAdapter(mListAdaterManager.getAdapter(mCurrentIndex - 1));

        // no data when initialized
        // 设置空数据页面
        mLoadingListView.initLoadingView();
        // 设置默认不加载
        mLoadingListView.setHasMore(false);

        // register response listener
        NetworkService.getInstance().addListener(mTcpListener);

        // query info detail (the item itself; the loading list's first load asks for the detail)
        requestInfoDetail();
        // The comment above the requestInfoDetail call notes that the loading list's first load
        // also asks for the detail.
        mLoadingListView.startLoading();

        return view;
    }

    @Override
    public void onDestroy() {
        // Set before any teardown starts.
        mDestroied = true;
        NTLog.d(TAG4, LogUtil.getMethodName());

        // 去除监听器
        NetworkService.getInstance().removeListener(mTcpListener);
        // The field is nulled after unregistering, so this listener cannot be added again.
        mTcpListener = null;

        super.onDestroy();

        mPendingRespList.clear();
        mTitles.clear();
        mSubtitles.clear();

        // Views and the adapter switcher are nulled here. refreshCounts, updateAdapter and
        // onLoaderReset check them for null first.
        mLoadingListView = null;
        mHeaderTab = null;
        mFloatTab = null;
        mTabSelectListener = null;
        mBottomTab = null;

        if (mListAdaterManager != null) {
            mListAdaterManager.release();
        }
        mListAdaterManager = null;
        WeChatShareHelper.getInstance().unregister();

        mCommentListener = null;
        mForwardListener = null;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void onLoaderReset(Loader loader) {
        // The adapter reset is the one at loader id minus one, so its cursor is dropped even when
        // another tab is in view.
        NTLog.d(TAG4, LogUtil.getMethodName());
        if (mListAdaterManager != null) {
            // This resets the adapter that matches the loader id, not the current tab.
            int index = loader.getId() - 1;
            CursorAdapter adapter = (CursorAdapter) mListAdaterManager.getAdapter(index);

            if (adapter != null) {
                adapter.swapCursor(null);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onLoadFinished(Loader arg0, Object arg1) {
        // Casts the raw result to a Cursor and hands it to updateAdapter.
        updateAdapter(arg0, (Cursor) arg1);
    }

    /**
     * Puts the cursor into the adapter at loader id minus one and refreshes both tab bars. It then
     * calls getCountByType for the visible tab to set its empty or has-more state, even when the
     * loader belongs to another tab.
     */
    public void updateAdapter(Loader<Cursor> loander, Cursor cursor) {
        NTLog.d(TAG4, LogUtil.getMethodName());

        if (mListAdaterManager != null) {
            int id = loander.getId();
            CursorAdapter adapter = (CursorAdapter) mListAdaterManager.getAdapter(id - 1);

            if (adapter != null) {
                NTLog.d(TAG4, LogUtil.getMethodName() + " index=" + id);

                // Swap the cursor. This method returns the old Cursor (if there
                // is one).
                adapter.swapCursor(cursor);

                adapter.notifyDataSetChanged();
                refreshCounts();
                getCountByType(mCurrentIndex);
            }
        }
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void onPause() {
        // Cleared before the superclass runs. The view duration is tracked only when a detail has
        // loaded.
        mIsResumed = false;

        if (mInfoDetail == null) {
            super.onPause();
        } else {
            // 有数据才统计
            long elapsedTime = System.currentTimeMillis() - startTime;
            GalleryTracker.trackViewDuration(elapsedTime, mInfoDetail);
            super.onPause();
        }
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void onResume() {
        mIsResumed = true;
        super.onResume();
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        NTLog.d(TAG4, LogUtil.getMethodName());

        // Restored in onCreate to reopen the same tab.
        outState.putInt("index", mCurrentIndex);
        super.onSaveInstanceState(outState);
    }

    /**
     * Receives network responses for this fragment through DetailResponseHandler.
     */
    private ResponseDispatcher mTcpListener = new DetailResponseHandler(this);

    /**
     * Runs a bottom menu action at position 0 (comment), 1 (forward), 2 (praise) or 3 (more). It
     * does nothing unless login succeeds and the detail has loaded.
     */
    void handleMenuAction(View view, int position) {
        boolean praise = false;
        NTLog.d(TAG4, LogUtil.getMethodName() + " index=" + position);

        // 进入回复界面的评论、转发、赞时，强制要求用户进行登录
        Activity activity = this.getActivity();
        if (!XoneApp.getInstance().ensureLoggedIn(activity)) {
            // 未登录成功，不进行评论、转发或赞操作
        } else {
            if (mInfoDetail != null) {
                switch (position) {
                case 0: {
                    // 评论
                    ParcelableArgument mArgument = new ParcelableArgument(111);
                    mArgument.title = appInfoToJson(mInfo);
                    ActivityDiscuss.start(getActivity(), mArgument);
                    GalleryTracker.trackSearchEvent(mInfoId, mInfo.getTitle());
                }
                    break;
                case 1:
                    // Forwarding an item of type 10 that wraps another item prefills a quote. For
                    // example, nickname "amy" and discuss text "hi" give " //@amy : hi". With no
                    // user, the text reads " //@(null) : hi".
                    if (mInfoDetail.getInfoType() == 10 && mInfoDetail.getInfo() != null) {
                        String content = " //@";
                        if (mInfoDetail.getUser() != null) {
                            content += mInfoDetail.getUser().getNickname() + " : " + mInfoDetail.getDiscuss();
                        } else {
                            content += "(null) : " + mInfoDetail.getDiscuss();
                        }
                        ParcelableArgument mArgument = new ParcelableArgument(112);
                        mArgument.title = appInfoToJson(mInfo);
                        mArgument.content = content;
                        ActivityDiscuss.start(getActivity(), mArgument);
                    } else {
                        ParcelableArgument mArgument = new ParcelableArgument(112);
                        mArgument.title = appInfoToJson(mInfo);
                        ActivityDiscuss.start(getActivity(), mArgument);
                    }
                    GalleryTracker.trackShareEvent(mInfoId, mInfo.getTitle());
                    break;
                case 2: {
                    int requestId;
                    // Sends a request only when none is pending, so repeated taps do nothing until
                    // mPraiseReqId goes back to -1.
                    if (-1 == mPraiseReqId) {
                        praise = false;
                        // The new praise state is always the opposite of the current one.
                        if (!mIsPraise) {
                            praise = true;
                        }

                        requestId = NetworkService.getInstance().requestPraise(mInfoId, praise);
                        mPraiseReqId = requestId;

                        // 赞
                        int titleId = mIsPraise ? R.string.infodetail_praise_cancel : R.string.infodetail_praise_tip;
                        mPendingRespList.add(requestId);
                        showDialog(getActivity(), getString(titleId), mApplyCancelListener);
                        GalleryTracker.trackFavoriteEvent(mIsPraise, mInfoDetail);
                    }
                }
                    break;
                case 3: {
                    List<String> menuLabels;
                    // Copies the labels into an ArrayList because the fixed-size list from
                    // Arrays.asList does not support remove.
                    List<String> resMenuLabels = new ArrayList<String>();
                    if (10 == mInfoType) {
                        // Picks the own-item labels when the item's user id equals the current
                        // user id.
                        if (mInfoDetail.getUser() != null && mInfoDetail.getUser().getUserId().equals(UserAccountManager.getInstance().getCurrentUserId())) {
                            menuLabels = Arrays.asList(getResources().getStringArray(R.array.menu_discuss_my));
                        } else {
                            menuLabels = Arrays.asList(getResources().getStringArray(R.array.menu_discuss));
                        }
                    } else {
                        // office说
                        menuLabels = Arrays.asList(getResources().getStringArray(R.array.menu_office));
                    }
                    for (int i = 0; i < menuLabels.size(); i++) {
                        resMenuLabels.add(menuLabels.get(i));
                    }
                    // 分享按钮在listview 中头部，所有这里不显示
                    resMenuLabels.remove(getString(R.string.infodetail_menu_share));
                    // Opens the popup with this fragment passed as its listener argument.
                    new TextMenuPopup(getActivity(), this, resMenuLabels, 0);
                }
                    break;

                default:
                    break;
                }
            }
        }
    }

    void bindWeibo(ShareType type) {
        // A null type does nothing. Otherwise the bind screen starts with the type's value.
        if (null != type) {
            ActivityWBBind.start(this, type.value());
        }
    }

    /**
     * Handles a loaded detail. A deleted item removes the header, shows the deleted text and hides
     * the bottom menu, and mInfoDetail is left as it was. Otherwise the detail is stored and its
     * praise flag and type are copied. The menu is then enabled, the counts and praise icon are
     * refreshed and the current adapter is selected. Finally a first page of 25 is requested for
     * each list with a count above zero.
     */
    void showDetail(AppInfoDetail infoDetail) {
        NTLog.d(TAG4, LogUtil.getMethodName());

        if (infoDetail.isDeleted) {

            // header view
            ListView listView = (ListView) mLoadingListView.getRefreshableView();
            listView.removeHeaderView(mHeaderTab);
            mLoadingListView.setNoContentText(getString(R.string.detail_info_delete));
            mLoadingListView.showNoContent();

            mBottomTab.setVisibility(View.GONE);
        } else {
            // tab
            mHeaderTab.setVisibility(View.VISIBLE);
            // Undoes the -1000 padding applied in onCreateView.
            mHeaderTab.setPadding(0, 0, 0, 0);

            // praise
            mIsPraise = infoDetail.getPraiseFlag();
            mInfoType = infoDetail.getInfoType();
            mInfoDetail = infoDetail;

            mBottomTab.setTabsClickable(true);

            // 刷新计数
            refreshCounts();

            int resId = mIsPraise ? R.drawable.icon_toolbar_liked_selector : R.drawable.icon_toolbar_like_selector;
            mBottomTab.setIcon(2, resId);

            // 激活adapter
            mListAdaterManager.selectAdapter(mCurrentIndex - 1);

            // request data
            for (int i = 1; i <= 3; i++) {
                // Lists with no items are never requested. For example, counts of 5, 0 and 2 send
                // requests for types 1 and 3 only.
                int count = getCountByType(i);

                if (count > 0) {
                    requestPage(i, 25, -1L, -1L);
                }
            }
            
            //track discuss action for info detail
            GalleryTracker.trackDiscussEvent(mInfoDetail);
        }
    }

    /**
     * Opens the comment box prefilled with "回复@" plus the comment author's nickname and ": ". The
     * comment must carry a user.
     */
    void replyComment(InfoComment comment) {
        // 评论
        String content = "回复@" + comment.getUser().getNickname() + ": ";
        ParcelableArgument mArgument = new ParcelableArgument(111);
        mArgument.title = appInfoToJson(mInfo);
        mArgument.content = content;
        ActivityDiscuss.start(getActivity(), mArgument);
        GalleryTracker.trackSearchEvent(mInfoId, mInfo.getTitle());
    }

    /**
     * Opens the forward box prefilled with " //@", the forward's nickname, " : " and its digest,
     * in the same format as handleMenuAction's quote.
     */
    void quoteForward(InfoForward itemData) {
        // 转发
        String content = " //@" + itemData.getUser().getNickname() + " : " + itemData.getDigest();
        ParcelableArgument mArgument = new ParcelableArgument(112);
        mArgument.title = appInfoToJson(mInfo);
        mArgument.content = content;
        ActivityDiscuss.start(getActivity(), mArgument);
        GalleryTracker.trackShareEvent(mInfoId, mInfo.getTitle());
    }

    /**
     * Shares the item as a web page, with timeline passed through to the share helper. A null or
     * empty subject does nothing and leaves the dialog open. A local image path is used as the
     * thumbnail when there is one; otherwise the icon_invite drawable is copied as ARGB_4444 and
     * encoded to PNG bytes. PNG is lossless, so the quality of 100 does not affect the output.
     */
    void shareInfo(boolean timeline) {
        String title = ShareHelper.getShareSubject(mInfoDetail);
        if (!(title == null || title.length() == 0)) {
            
            String description = ShareHelper.getShareSummary(mInfoDetail);
            String url = ShareHelper.getShareUrl(mInfoDetail);
            String localImagePath = ShareHelper.getShareImagePath(mInfoDetail, getActivity());
            if (!TextUtils.isEmpty(localImagePath)) {
                WeChatShareHelper.getInstance().shareWebpageWithThumbPath(title, description, localImagePath, url, timeline);
            } else{
                //show default image for share
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_invite).copy(Bitmap.Config.ARGB_4444, false);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] mContent = baos.toByteArray();
                WeChatShareHelper.getInstance().shareWebpage(title, description, mContent, url, timeline);
            }
            
            if (null != mShareDlg) {
                mShareDlg.dismiss();
                mShareDlg = null;
            }
        }
    }

    /**
     * Sends the whole detail as Gson JSON, with the type's value, to the share screen.
     */
    void shareToApp(final ShareType type) {
        Gson gson = new Gson();
        String msg = gson.toJson(mInfoDetail);
        ActivityShare.launchFromFragment(this, type.value(), msg);
    }

    /**
     * Handles a page of results. The type of the first element decides which list it belongs to,
     * and data that is not a List is ignored. That list's maxTime moves to the last item's time.
     * The adapter's row count is then compared with the server count, and has-more changes only
     * when that list's tab is in view.
     */
    @SuppressWarnings("unchecked")
    void onListLoaded(Object data) {
        NTLog.d(TAG4, LogUtil.getMethodName());

        if (data instanceof java.util.List<?>) {

            @SuppressWarnings("rawtypes")
            List list = (List) data;
            if (list.size() > 0) {
                Object obj = list.get(0);

                if (obj instanceof InfoComment) {

                    // update params
                    List<InfoComment> infoList = (List<InfoComment>) data;
                    PageParam sourceParam = mPageParams.get(1);
                    // The next page request uses this as maxTime, so paging continues from the
                    // last item received.
                    sourceParam.maxTime = infoList.get(infoList.size() - 1).time;
                    CursorAdapter resultList = (CursorAdapter) mListAdaterManager.getAdapter(0);

                    mLoadingListView.onLoadingComplete(mLoadingListView.hasMore());
                    // Enough rows are loaded, so loading stops.
                    if (resultList.getCount() >= mInfoDetail.getCommentCount()) {
                        // all retrieved
                        if (mCurrentIndex == 1) {
                            mLoadingListView.setHasMore(false);
                        }

                    } else if (resultList.getCount() < mInfoDetail.getCommentCount() && mInfoDetail.getCommentCount() < 25 && resultList.getCount() > 0) {
                        // 评论条数小于约定最大条数，同时小于后台返回计数
                        if (mCurrentIndex == 1) {
                            mLoadingListView.setHasMore(false);
                        }

                        mInfoDetail.setCommentCount(resultList.getCount());
                        refreshCounts();
                    } else {
                        if (mCurrentIndex == 1) {
                            // 置为可加载状态
                            mLoadingListView.setHasMore(true);
                        }
                    }
                } else if (obj instanceof InfoForward) {

                    // update params
                    List<InfoForward> infoList = (List<InfoForward>) data;
                    PageParam sourceParam = mPageParams.get(2);
                    sourceParam.maxTime = infoList.get(infoList.size() - 1).time;
                    CursorAdapter resultList = (CursorAdapter) mListAdaterManager.getAdapter(1);

                    mLoadingListView.onLoadingComplete(mLoadingListView.hasMore());

                    if (resultList.getCount() >= mInfoDetail.getForwardCount()) {
                        if (mCurrentIndex == 2) {
                            mLoadingListView.setHasMore(false);
                        }
                    } else if (resultList.getCount() < mInfoDetail.getForwardCount() && mInfoDetail.getForwardCount() < 25 && resultList.getCount() > 0) {
                        // 转发条数小于约定最大条数，同时小于后台返回计数
                        if (mCurrentIndex == 2) {
                            mLoadingListView.setHasMore(false);
                        }
                        mInfoDetail.setForwardCount(resultList.getCount());
                        refreshCounts();
                    } else {
                        if (mCurrentIndex == 2) {
                            // 置为可加载状态
                            mLoadingListView.setHasMore(true);
                        }
                    }
                } else if (obj instanceof InfoPraise) {

                    // update params
                    List<InfoPraise> infoList = (List<InfoPraise>) data;
                    PageParam sourceParam = mPageParams.get(3);
                    sourceParam.maxTime = infoList.get(infoList.size() - 1).time;
                    CursorAdapter resultList = (CursorAdapter) mListAdaterManager.getAdapter(2);

                    mLoadingListView.onLoadingComplete(mLoadingListView.hasMore());

                    if (resultList.getCount() >= mInfoDetail.getPraiseCount()) {
                        if (mCurrentIndex == 3) {
                            mLoadingListView.setHasMore(false);
                        }
                    } else if (resultList.getCount() < mInfoDetail.getPraiseCount() && mInfoDetail.getPraiseCount() < 25 && resultList.getCount() > 0) {
                        // 赞条数小于约定最大条数，同时小于后台返回计数
                        if (mCurrentIndex == 3) {
                            mLoadingListView.setHasMore(false);
                        }
                        mInfoDetail.setPraiseCount(resultList.getCount());
                        refreshCounts();
                    } else {
                        if (mCurrentIndex == 3) {
                            // 置为可加载状态
                            mLoadingListView.setHasMore(true);

                        }
                    }
                }
            } else {
                // no result
                PageParam param = mPageParams.get(mCurrentIndex);
                mLoadingListView.setHasMore(mLoadingListView.hasMore());
                if (param.maxTime < 0) {
                    // 无返回数据
                    mLoadingListView.showNoContent();
                }
            }
        }
    }

    /**
     * 对应某广播的转发进行本地数据库处理
     *
     * @param signal
     */
    void onForwardInfo(AppInfo signal) {
        NTLog.d(TAG4, LogUtil.getMethodName());

        // 转发成功并且本地数据库添加
        final InfoForward mForward = new InfoForward();
        mForward.infoId = signal.getInfoId();
        mForward.digest = signal.getDigest();
        mForward.user = signal.getUser();
        mForward.time = signal.getTime();
        List<InfoForward> list = new ArrayList<InfoForward>();
        list.add(mForward);

        InfoTable.insertForwards(14L, 2L, mInfoId, list);

        mInfoDetail.setForwardCount(mInfoDetail.getForwardCount() + 1);

        if (mListAdaterManager != null && ((CursorAdapter) mListAdaterManager.getAdapter(1)).getCursor() == null) {
            getSherlockActivity().getSupportLoaderManager().restartLoader(2, null, this).forceLoad();
        } else {
            refreshCounts();
            getCountByType(mCurrentIndex);
        }
    }

    /**
     * Same flow as onForwardInfo, for comments. The comment is stored as a sort type 1 row, the
     * count goes up by one, and loader 1 restarts when the comment adapter has no cursor.
     */
    void onCommentAdded(final InfoComment comment) {
        NTLog.d(TAG4, LogUtil.getMethodName());

        // 对应某广播的评论添加到本地数据库
        List<InfoComment> mCommentList = new ArrayList<InfoComment>();
        mCommentList.add(comment);

        InfoTable.insertComments(14L, 1L, mInfoId, mCommentList);
        Log.d(TAG4, "updateComment======" + mInfoDetail.getCommentCount() + "===" + comment);
        mInfoDetail.setCommentCount(mInfoDetail.getCommentCount() + 1);

        if (mListAdaterManager != null && ((CursorAdapter) mListAdaterManager.getAdapter(0)).getCursor() == null) {
            getSherlockActivity().getSupportLoaderManager().restartLoader(1, null, this).forceLoad();
        } else {
            refreshCounts();
            getCountByType(mCurrentIndex);
        }
    }

    /**
     * Non-null data is a new praise; null means the current user's praise was removed. Either way
     * the praise flag and the toolbar icon follow this result.
     */
    void onPraiseChanged(Object data) {
        boolean isPraised = false;
        // update summary
        InfoPraise praise = null;

        if (data != null) {
            isPraised = true;
            praise = (InfoPraise) data;
        }

        int resId = isPraised ? R.drawable.icon_toolbar_liked_selector : R.drawable.icon_toolbar_like_selector;
        mIsPraise = isPraised;
        mBottomTab.setIcon(2, resId);

        // 对应某广播的赞数据处理
        if (isPraised) {
            // Any count the server returns with the praise replaces the local one. A missing
            // praise count falls back to the old count plus one.
            if (praise.info != null) {
                if (praise.info.getCommentCount() != null) {
                    mInfoDetail.setCommentCount(praise.info.getCommentCount());
                }

                if (praise.info.getForwardCount() != null) {
                    mInfoDetail.setForwardCount(praise.info.getForwardCount());
                }

                if (praise.info.getPraiseCount() != null) {
                    mInfoDetail.setPraiseCount(praise.info.getPraiseCount());
                } else {
                    mInfoDetail.setPraiseCount(mInfoDetail.getPraiseCount() + 1);
                }
            } else {
                mInfoDetail.setPraiseCount(mInfoDetail.getPraiseCount() + 1);
            }

            List<InfoPraise> mPraiseList = new ArrayList<InfoPraise>();
            mPraiseList.add(praise);
            InfoTable.insertPraises(14L, 3L, mInfoId, mPraiseList);
        } else {
            // Takes one off the praise count and deletes only the current user's praise rows for
            // this item.
            mInfoDetail.setPraiseCount(mInfoDetail.getPraiseCount() - 1);

            // 取消改用户赞
            InfoTable.deleteItems(14L, 3L, UserAccountManager.getInstance().getCurrentUserId(), mInfoId);
        }

        // Restarts loader 3 if the praise adapter has no cursor yet; otherwise it only refreshes
        // the counts.
        if (mListAdaterManager != null && ((CursorAdapter) mListAdaterManager.getAdapter(2)).getCursor() == null) {
            getSherlockActivity().getSupportLoaderManager().restartLoader(3, null, this).forceLoad();
        } else {
            refreshCounts();
            getCountByType(mCurrentIndex);
        }
    }

    /**
     * 请求详情.
     */
    private void requestInfoDetail() {
        NTLog.d(TAG4, LogUtil.getMethodName() + " mInfoId=" + mInfoId);

        // Asks for this single item by id, with -1 for both numeric arguments, and keeps the
        // request id with the others.
        int reqId = NetworkService.getInstance().requestCategoryApps(false, -1, -1, mInfoId);
        mPendingRespList.add(reqId);
    }

    /**
     * 查询状态.
     */
    final void requestInfoStatus() {
        NTLog.d(TAG4, LogUtil.getMethodName() + " mInfoId=" + mInfoId);

        // Asks for the item's detail status by id and keeps the request id with the others.
        int reqId = NetworkService.getInstance().requestAppInfoDetail(mInfoId);
        mPendingRespList.add(reqId);
    }

    /**
     * 刷新计数.
     */
    final void refreshCounts() {
        // Writes the comment, forward and praise counts to tabs 0, 1 and 2 of both bars. It does
        // nothing before a detail exists or after onDestroy has nulled the tabs.
        if (mHeaderTab != null && mFloatTab != null && mInfoDetail != null) {
            mHeaderTab.updateTabCount(0, mInfoDetail.getCommentCount());
            mHeaderTab.updateTabCount(1, mInfoDetail.getForwardCount());
            mHeaderTab.updateTabCount(2, mInfoDetail.getPraiseCount());

            mFloatTab.updateTabCount(0, mInfoDetail.getCommentCount());
            mFloatTab.updateTabCount(1, mInfoDetail.getForwardCount());
            mFloatTab.updateTabCount(2, mInfoDetail.getPraiseCount());
        }
    }

}
/* EOF */
