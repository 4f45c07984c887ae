/*
 * Shows a list of info items that a CursorLoader reads from the content provider, filtered by
 * infoGroup, sortType and the current user id. Network requests fetch the ordered id list that
 * drives paging and new-item counts. Picking a tab in the action bar popup resets infoGroup and
 * sortType, restarts the loader and sends a new request. ResponseHandler, ListRefreshListener3 and
 * GestureListener read and write this fragment's package-private fields directly, so requestIds,
 * listIds, mIds and the list view are state they all share. refreshAdapter and every request path
 * use mListView, so they need initViews to have run in onCreateView first.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.netease.framework.theme.ResourceManager;
import com.netease.log.NTLog;
import com.netease.xone.activity.ActivityDiscuss;
import com.netease.xone.adapter.InfoCursorAdapter;
import com.netease.xone.app.XoneApp;
import com.netease.xone.dataMgr.DataStore;
import com.netease.xone.dataMgr.ParcelableArgument;
import com.netease.xone.view.ActionBarMenuPopup;
import com.netease.xone.view.HoriGestureView;
import com.netease.xone.widget.HomeBannerView;
import com.netease.xone.widget.popup.TitleMsgPopup;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import app.data.AppInfoColumns;
import app.data.account.InfoTable;
import app.data.account.UserAccountManager;
import app.settings.SettingsStore;
import app.util.LogUtil;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.InfoBannerVO;

public class HomeFragment extends BaseFragment implements View.OnClickListener, TabChangeListener, LoaderManager.LoaderCallbacks {
    public static final String TAG = HomeFragment.class.getSimpleName();
    public static final String KEY_SELECT_POS = "select_pos";
    public static final String KEY_LISTVIEW_POS = "listview_pos";
    public static final String KEY_LISTVIEW_TOP = "listview_top";
    private ActionBar mActionBar;
    private View mRootView;
    LoadingListView mListView;
    InfoCursorAdapter mAdapter;
    private List<String> mCustomTitles;
    private HoriGestureView mGestureView;
    private LayoutInflater mInflater;
    HomeBannerView mBannerView;
    LinkedList<InfoBannerVO> mBanners;
    TitleMsgPopup mTipView;

    /**
     * Key in the activity's private preferences. It reads true until the first loader result after
     * a first run writes false.
     */
    private final String KEY_FIRST = "key_first";
    /**
     * Fixed loader id taken from the class name. It is used on the activity's loader manager for
     * restart and destroy.
     */
    private int mLoaderId = TAG.hashCode();
    /**
     * Set through setUserVisibleHint. ResponseHandler shows the new-item count only while this is
     * true.
     */
    boolean isVisibleToUser = false;
    /**
     * Stays true until the first loader result after a non-first run.
     * ListRefreshListener3.onLoading sends no network request while it is true, because
     * handleLoadResult sends that first request itself.
     */
    boolean isFirstLoad = true;
    private boolean isFirstRun = true;
    int selectedIndex = 0;
    /**
     * infoGroup and sortType go into both the loader selection and the network requests. pageType
     * is changed only for the home type and is sent only with the bundle request.
     */
    private int infoGroup = 0;
    private int sortType = 1;
    private int pageType = 1;

    /**
     * Adapter count when loadMore last ran. ResponseHandler.onInfoListResult adds 25 to it and
     * compares the sum with listIds.size() to decide hasMore.
     */
    int loadedCount = 0;

    public static final int TYPE_HOME = 1;

    /**
     * Full ordered id list from the latest bundle response. It is replaced on each bundle, changed
     * in place by add, publish and delete events, and paged through 25 at a time by loadMore.
     */
    LinkedList<String> listIds;
    /**
     * A saved list position of 0 counts as nothing to restore, because handleLoadResult applies
     * the pair only when restorePos is non-zero and then zeroes both.
     */
    private int restorePos = 0;
    private int restoreTop = 0;
    /**
     * Ids of requests this fragment sent. ResponseHandler acts on a result only when it can remove
     * that id from this list.
     */
    LinkedList<Integer> requestIds = new LinkedList<Integer>();
    // ids last loaded for each selected tab, used to count new items
    SparseArray<List<String>> mIds = new SparseArray<List<String>>();
    /**
     * Comes from the "type" argument in onCreate. It decides the up action, the discuss menu item,
     * and the dynamicCount handling.
     */
    int fragmentType = TYPE_HOME;

    /**
     * Puts the parcelable under "obj" and sets no "type". onCreate then reads type 0, so an
     * instance made here is not TYPE_HOME.
     */
    public static HomeFragment newInstance(Parcelable obj) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putParcelable("obj", obj);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With TYPE_HOME, onCreate also switches infoGroup and pageType to 2.
     */
    public static HomeFragment newInstanceByType(int type) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NTLog.d(TAG, LogUtil.getMethodName() + " savedInstanceState=" + (savedInstanceState == null ? "null" : savedInstanceState.toString()));
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getInt returns 0 for a missing key, which keeps fragmentType away from
            // TYPE_HOME.
            fragmentType = args.getInt("type");
            if (fragmentType == TYPE_HOME) {
                this.infoGroup = 2;
                this.pageType = 2;
            }
        }
        mActionBar = getSherlockActivity().getSupportActionBar();
        // The listener is registered here and removed in onDestroy, so network callbacks reach
        // this fragment for its whole life.
        NetworkService.getInstance().addListener(mListener);
        mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        NTLog.d(TAG, LogUtil.getMethodName());
        super.onCreateOptionsMenu(menu, inflater);
        // Only non-home fragments get the discuss action, with item id 7.
        if (fragmentType != TYPE_HOME) {
            MenuItem item = menu.add(0, 7, 0, "讨论");
            item.setIcon(ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_action_write_selector));
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NTLog.d(TAG, LogUtil.getMethodName());
        boolean used = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                if (fragmentType == TYPE_HOME) {
                    handleHomeUp();
                }
                break;

            // Returns true even when the login check fails, so the click counts as handled and
            // nothing else runs.
            case 7:
                if (!XoneApp.getInstance().ensureLoggedIn(getActivity())) {
                    break;
                }
                ParcelableArgument arg = new ParcelableArgument(110);
                ActivityDiscuss.start(getActivity(), arg);
                break;
            default:
                used = super.onOptionsItemSelected(item);
        }
        return used;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        NTLog.d(TAG, LogUtil.getMethodName());
        super.onSaveInstanceState(outState);

        outState.putInt(KEY_SELECT_POS, selectedIndex);
        // Position and offset are saved only when the list has a laid-out first child. Otherwise
        // the restore keys stay missing and read back as 0.
        if (((ListView) mListView.getRefreshableView()).getChildAt(0) != null) {
            int pos = ((ListView) mListView.getRefreshableView()).getFirstVisiblePosition();
            int top = ((ListView) mListView.getRefreshableView()).getChildAt(0).getTop();
            outState.putInt(KEY_LISTVIEW_POS, pos);
            outState.putInt(KEY_LISTVIEW_TOP, top);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NTLog.d(TAG, LogUtil.getMethodName() + " savedInstanceState=" + (savedInstanceState == null ? "null" : savedInstanceState.toString()));
        mRootView = inflater.inflate(R.layout.fragment_info, container, false);
        mTipView = new TitleMsgPopup((ViewGroup) mRootView);
        initViews(mRootView);
        if (savedInstanceState == null) {
            mListView.clear();
            // A fresh creation clears the list and starts a network load with delete only on the
            // first run ever. This path does not set up the adapter or restart the loader.
            isFirstRun = getActivity().getPreferences(Context.MODE_PRIVATE).getBoolean(KEY_FIRST, true);
            if (isFirstRun) {
                loadFromNetwork(true);
            }
        } else {
            // On recreation the tab and scroll state are read back, the title and query fields are
            // rebuilt through onTabAdded, and the loader restarts through refreshAdapter.
            selectedIndex = savedInstanceState.getInt(KEY_SELECT_POS, 0);
            restorePos = savedInstanceState.getInt(KEY_LISTVIEW_POS, 0);
            restoreTop = savedInstanceState.getInt(KEY_LISTVIEW_TOP, 0);
            onTabAdded(0);
            refreshAdapter(null);
        }
        return mRootView;
    }

    /**
     * Null reuses the current adapter, or creates one with no cursor. An InfoCursorAdapter
     * replaces it, and any other object leaves it unchanged. The list is then rebound, and the
     * loader restarts so onCreateLoader builds a new query from the current tab fields.
     */
    void refreshAdapter(Object obj) {
        NTLog.d(TAG, LogUtil.getMethodName() + " obj=" + (obj == null ? "null" : obj.toString()));
        if (obj == null) {
            if (mAdapter == null) {
                mAdapter = new InfoCursorAdapter(getSherlockActivity(), null);
            }
        } else if (obj != null && obj instanceof InfoCursorAdapter) {
            mAdapter = (InfoCursorAdapter) obj;
        }
        mListView.setAdapter(mAdapter);
        // restartLoader drops the old query, and forceLoad makes sure it runs now. A tab change
        // therefore shows rows for the new infoGroup and sortType.
        getSherlockActivity().getSupportLoaderManager().restartLoader(mLoaderId, null, this).forceLoad();
    }

    @Override
    public void onDestroy() {
        NTLog.d(TAG, LogUtil.getMethodName());
        super.onDestroy();
        // Destroying the loader and removing the listener comes first. Clearing requestIds then
        // makes any result still in flight fail ResponseHandler's id check.
        getSherlockActivity().getSupportLoaderManager().destroyLoader(mLoaderId);
        NetworkService.getInstance().removeListener(mListener);
        requestIds.clear();
        mAdapter = null;
        mListener = null;
        mCustomTitles = null;
        mRootView = null;
        mActionBar = null;
    }

    @Override
    public void onDestroyView() {
        NTLog.d(TAG, LogUtil.getMethodName());
        super.onDestroyView();
        if (mAdapter != null) {
            // Only the adapter's cached views are dropped here. The adapter itself lives on until
            // onDestroy, so a recreated view can reuse it.
            mAdapter.clearViewCache();
        }
    }

    private void initViews(View v) {
        mListView = (LoadingListView) v.findViewById(R.id.listview);
        // The banner layout is inflated without a parent and added as a list header. It stays
        // hidden until a bundle brings banners for a tab other than 3 or 4.
        LinearLayout header = (LinearLayout) mInflater.inflate(R.layout.view_home_banner, null);
        mBannerView = (HomeBannerView) header.findViewById(R.id.home_banner);
        mBannerView.setVisibility(View.GONE);
        ((ListView) mListView.getRefreshableView()).addHeaderView(header);
        ((ListView) mListView.getRefreshableView()).setFastScrollEnabled(false);
        mListView.setNoContentText(getString(R.string.info_unread_no));
        mListView.setOnLoadingListener(new ListRefreshListener3(this));
        mGestureView = (HoriGestureView) v.findViewById(R.id.gesture);
        mGestureView.setSwipeCallback(new GestureListener(this));
    }

    /**
     * Asks for a bundle with page size 25, passing needDelete through. It records the returned id
     * so only this fragment's response is handled.
     */
    void loadFromNetwork(boolean needDelete) {
        NTLog.d(TAG, LogUtil.getMethodName() + " insertDb=" + needDelete);
        int id = NetworkService.getInstance().requestInfoBundle(needDelete, infoGroup, sortType, 25, pageType);
        requestIds.add(id);
    }

    private void selectTab(int index) {
        NTLog.d(TAG, LogUtil.getMethodName() + " index=" + index);
        selectedIndex = index;
        // Both fields are reset to their defaults first. Cases that set only infoGroup, and
        // indexes outside 0 to 4, therefore get sortType 1.
        infoGroup = 0;
        sortType = 1;
        switch (selectedIndex) {
            case 0:
                infoGroup = 0;
                sortType = 1;
                break;
            case 1:
                infoGroup = 0;
                sortType = 2;
                break;
            case 2:
                infoGroup = 1;
                break;
            case 3:
                infoGroup = 2;
                break;
            case 4:
                infoGroup = 3;
                break;

            default:
                break;
        }
        // Tabs 0 and 1 share one fixed title. The other tabs read their title from the array at
        // selectedIndex, so that array must have more entries than the largest index used.
        if ((selectedIndex == 0 || 1 == selectedIndex)) {
            if (mActionBar != null && mActionBar.getCustomView() != null) {
                ((TextView) mActionBar.getCustomView().findViewById(R.id.textview1))
                        .setText(R.string.actionbar_item);
            }
        } else {
            if (mActionBar != null && mActionBar.getCustomView() != null) {
                // The title array is chosen once by whether the account is anonymous. onClick
                // reloads it each time the popup opens.
                if (mCustomTitles == null) {
                    if (UserAccountManager.getInstance().isAnonymous()) {
                        mCustomTitles = Arrays.asList(getResources().getStringArray(R.array.main_custom_title));
                    } else {
                        mCustomTitles = Arrays.asList(getResources().getStringArray(R.array.main_custom_user_title));
                    }
                }
                ((TextView) mActionBar.getCustomView().findViewById(R.id.textview1))
                        .setText(mCustomTitles.get(selectedIndex));
            }
        }
    }

    /**
     * Requests the next slice of listIds after the rows the adapter already holds. For example,
     * with 25 rows and 60 ids it sends ids 25 to 49 joined by commas and records loadedCount 25.
     * The next call, with 50 rows, sends ids 50 to 59. Nothing is sent once the count reaches the
     * list size, or when the adapter or listIds is null.
     */
    final void loadMore() {
        if (mAdapter != null && listIds != null) {
            int count = mAdapter.getCount();
            int total = listIds.size();
            if (count < total) {
                // Caps the slice end at the list size. For example, count 50 and total 60 give
                // toIndex 60, not 75.
                int toIndex = count + 25 < total ? count
                        + 25 : total;
                List<String> list = listIds.subList(count, toIndex);
                int len = list.size();
                StringBuilder infoIds = new StringBuilder();
                for (int i = 0; i < len; i++) {
                    if (i == len - 1) {
                        infoIds.append(list.get(i));
                    } else {
                        infoIds.append(list.get(i)).append(",");
                    }
                }
                int id = NetworkService.getInstance().requestCategoryApps(false, infoGroup, sortType, infoIds.toString());
                requestIds.add(id);
                loadedCount = count;
            }
        }
    }

    @Override
    public void onTabAdded(int index) {
        NTLog.d(TAG, LogUtil.getMethodName() + " index=" + index);
        if (mActionBar != null) {
            View customTitle = LayoutInflater.from(getActivity()).inflate(R.layout.view_main_custom_title, null);
            customTitle.setOnClickListener(this);
            ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
            mActionBar.setCustomView(customTitle, lp);
            // The new title view is attached first, so selectTab can find textview1 in it and fill
            // it.
            selectTab(selectedIndex);
            mActionBar.setDisplayShowTitleEnabled(false);
            mActionBar.setDisplayShowCustomEnabled(true);
        }
    }

    @Override
    public void onTabRemoved(int index) {
        NTLog.d(TAG, LogUtil.getMethodName() + " index=" + index);
        // Shows the tip only when the adapter has rows and hides it when the count is 0. Nothing
        // changes while there is no adapter.
        if (mAdapter != null) {
            int count = mAdapter.getCount();
            if (count == 0) {
                mListView.setTipVisible(false);
            } else {
                mListView.setTipVisible(true);
            }
        }
    }

    @Override
    public Object getExtraData() {
        NTLog.d(TAG, LogUtil.getMethodName());
        // onDataLoaded feeds an object back through refreshAdapter, which adopts it only if it is
        // an InfoCursorAdapter.
        return mAdapter;
    }

    @Override
    public void onDataLoaded(Object data) {
        NTLog.d(TAG, LogUtil.getMethodName());
        refreshAdapter(data);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NTLog.d(TAG, LogUtil.getMethodName() + "isVisibleToUser=" + isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Returns to tab 0 and drops the id history, the id list, the cursor and the list contents. It
     * neither restarts the loader nor sends a request.
     */
    public void reset() {
        NTLog.d(TAG, LogUtil.getMethodName());
        selectedIndex = 0;
        selectTab(selectedIndex);
        if (mIds != null) {
            mIds.clear();
        }
        if (listIds != null) {
            listIds.clear();
        }
        if (mAdapter != null) {
            mAdapter.swapCursor(null);
        }
        if (mListView != null) {
            mListView.clear();
        }
    }

    /**
     * Built during construction with this fragment. onCreate registers it and onDestroy
     * unregisters it and sets it to null.
     */
    private ResponseDispatcher mListener = new ResponseHandler(this);

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        NTLog.d(TAG, LogUtil.getMethodName() + " id=" + viewId);
        switch (viewId) {
            case R.id.custom_title:
                if (UserAccountManager.getInstance().isAnonymous()) {
                    mCustomTitles = Arrays.asList(getResources().getStringArray(R.array.main_custom_title));
                } else {
                    mCustomTitles = Arrays.asList(getResources().getStringArray(R.array.main_custom_user_title));
                }
                // The popup gets this fragment as its click listener and the current index as its
                // selection. Its item clicks come back into this method's default branch.
                new ActionBarMenuPopup(getActivity(), mActionBar, this, mCustomTitles, selectedIndex);
                break;
            default:
                // Any other click comes from the popup, whose item view ids are taken as tab
                // indexes. The query fields change here, and the loader and network load restart.
                if (viewId != selectedIndex) {
                    selectTab(viewId);
                    refreshAdapter(null);
                    loadFromNetwork(true);
                }
                // Runs even when the same tab is picked again, so the tip follows the adapter's
                // current count either way.
                onTabRemoved(0);
                break;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        NTLog.d(TAG, LogUtil.getMethodName());
        // Builds a selection such as infogroup=0 AND sorttype=2 AND account='<current user id>'
        // from the current tab fields. A tab change only takes effect after a loader restart.
        StringBuilder selection = new StringBuilder();
        selection.append("infogroup").append("=").append(infoGroup).append(" AND ").append("sorttype")
                .append("=").append(sortType).append(" AND ").append("account").append("='")
                .append(UserAccountManager.getInstance().getCurrentUserId()).append("'");
        StringBuilder sortOrder = new StringBuilder();
        sortOrder.append("time").append(" DESC");

        String realSortOrder = null;

        // Tab 1 passes a null sort order and uses the provider's default. Every other tab sorts by
        // time, newest first.
        switch (selectedIndex) {
            case 1:
                realSortOrder = null;
                break;

            default:
                realSortOrder = sortOrder.toString();
                break;
        }
        return new CursorLoader(getActivity(), AppInfoColumns.contentUri, InfoTable.PROJECTION, selection.toString(),
                null, realSortOrder);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        NTLog.d(TAG, LogUtil.getMethodName());
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        handleLoadResult(loader, (Cursor) data);
    }

    public void handleLoadResult(Loader<Cursor> loader, Cursor cursor) {
        int count = cursor.getCount();
        NTLog.d(TAG, LogUtil.getMethodName() + " cursor.getCount()=" + count);
        if (mAdapter != null && cursor != null) {
            mAdapter.swapCursor(cursor);
        }
        // A first run already started its network load in onCreateView. The first result here
        // therefore only clears both flags and saves KEY_FIRST as false.
        if (isFirstRun) {
            isFirstLoad = false;
            isFirstRun = false;
            getActivity().getPreferences(Context.MODE_PRIVATE).edit().putBoolean(KEY_FIRST, false).commit();
        } else {
            // Runs once per fragment. An empty cache triggers a full reload with delete, and
            // cached rows get an incremental load.
            if (isFirstLoad) {
                isFirstLoad = false;
                if (count == 0) {
                    loadFromNetwork(true);
                } else {
                    if (fragmentType == TYPE_HOME) {
                        // On the home list, a non-zero dynamicCount in DataStore shows the tip and
                        // sends no request. A missing or zero value sends an incremental load.
                        int result = DataStore.getInstance().get(
                                "dynamicCount") == null ? 0
                                : (Integer) DataStore.getInstance().get(
                                        "dynamicCount");
                        if (result != 0) {
                            mListView.setTipVisible(true);
                        } else {
                            loadFromNetwork(false);
                        }
                    } else {
                        loadFromNetwork(false);
                    }
                }
                long currentTime = System.currentTimeMillis();
                SettingsStore.setRefreshTime(getActivity(), currentTime);
            }
            // If the cursor comes back empty while ids are known, the loader is run again to pick
            // up rows that arrive later.
            if (count == 0) {
                if (listIds != null && listIds.size() > 0) {
                    getSherlockActivity().getSupportLoaderManager().restartLoader(mLoaderId, null, this).forceLoad();
                }
            }
            // A saved scroll position is applied once, after the rows it points into are in the
            // adapter, and then cleared.
            if (restorePos != 0) {
                ((ListView) mListView.getRefreshableView()).setSelectionFromTop(restorePos, restoreTop);
                restorePos = 0;
                restoreTop = 0;
            }
        }
    }
}
