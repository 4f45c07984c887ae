/*
 * Tracks one of seven load states and keeps only the matching state view visible in a single
 * non-selectable footer below the rows. Every constructor registers the list as its own refresh,
 * last-item and scroll listener, and these events are passed to the OnLoadingListener. The owner
 * answers through onLoadingComplete, setHasMore or the show* methods, and each of them also ends
 * any pull under way. Paging runs only from LOADED with hasMore set. A DataSetObserver on the
 * current adapter turns no-content into loaded once rows arrive.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * The app's own addition to the pull-to-refresh library: a pull-to-refresh list that also knows
 * its load state. The views of the states (loading, loading more, no content, error, no network)
 * come from the create*View hooks of subclasses and are shown one at a time in a footer below the
 * rows; pulling down asks the OnLoadingListener to refresh, reaching the last row while hasMore()
 * asks it for the next page.
 */
public abstract class X1LoadingAdapterViewBase<T extends ListView> extends PullToRefreshAdapterViewBase<T>
        implements PullToRefreshBase.OnRefreshListener<T>, PullToRefreshBase.OnLastItemVisibleListener {

    /**
     * Only LOADING, LOADING_MORE, NO_CONTENT, ERROR and NO_NETWORK have views; IDLE and LOADED
     * show none.
     */
    public static final int STATE_IDLE = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_NO_NETWORK = 4;
    public static final int STATE_NO_CONTENT = 5;
    public static final int STATE_LOADED = 6;
    public static final int STATE_LOADING_MORE = 7;

    /**
     * Starting at IDLE means onShown still has to start loading, and setHasMore only keeps the
     * flag.
     */
    private int loadState = STATE_IDLE;
    private boolean hasMore;
    /**
     * Header index compared with the first visible position; at the default 0 the header counts as
     * hidden once position 1 is at the top.
     */
    private int loadMode;
    /**
     * Last visibility reported to the header listener, so callbacks fire only on a change.
     */
    private boolean headerHidden;
    private OnLoadingListener loadingListener;
    private OnHeaderListener headerListener;
    private LinearLayout stateFooter;
    private View loadingView, loadingMoreView, noContentView, errorView, noNetworkView;
    /**
     * The adapter that rowsObserver is registered on, kept so the observer can be unregistered
     * when the list gets another adapter.
     */
    private ListAdapter observedAdapter;
    /** Rows that come after onLoadingComplete (a list fed by a loader) end the no-content state. */
    private final DataSetObserver rowsObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Only NO_CONTENT is left here, so a loading or error view stays in place while rows
            // change.
            if (loadState == STATE_NO_CONTENT && rowCount() > 0) {
                setLoadState(STATE_LOADED);
            }
        }
    };

    public X1LoadingAdapterViewBase(Context context) {
        super(context);
        // Each constructor ends with the same wiring, so the list handles its own pull, paging and
        // scroll events however it was built.
        listen();
    }

    public X1LoadingAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        listen();
    }

    public X1LoadingAdapterViewBase(Context context, Mode mode) {
        super(context, mode);
        listen();
    }

    public X1LoadingAdapterViewBase(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
        listen();
    }

    private void listen() {
        setOnRefreshListener(this);
        setOnLastItemVisibleListener(this);
        setOnScrollListener(new HeaderScrollListener());
    }

    /** View shown while the first page loads. */
    protected View createLoadingView() {
        return null;
    }

    /** View shown below the rows while the next page loads. */
    protected View createLoadingMoreView() {
        return null;
    }

    /**
     * The hooks return null by default; a null view is not added, and setLoadState then has
     * nothing to show for that state.
     */
    protected View createNoContentView() {
        return null;
    }

    protected View createErrorView() {
        return null;
    }

    protected View createNoNetworkView() {
        return null;
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Builds the footer once the layout is inflated; a list created in code gets it on its
        // first setLoadState instead.
        initLoadingView();
    }

    /**
     * Creates the state views once and puts their footer under the rows.
     */
    public void initLoadingView() {
        // This guard lets the create hooks run at most once per list.
        if (stateFooter != null) {
            return;
        }
        stateFooter = new LinearLayout(getContext());
        stateFooter.setOrientation(LinearLayout.VERTICAL);
        loadingView = addStateView(createLoadingView());
        loadingMoreView = addStateView(createLoadingMoreView());
        noContentView = addStateView(createNoContentView());
        errorView = addStateView(createErrorView());
        noNetworkView = addStateView(createNoNetworkView());
        // Added as a non-selectable footer, so it counts in getFooterViewsCount and rowCount
        // subtracts it.
        getRefreshableView().addFooterView(stateFooter, null, false);
    }

    private View addStateView(View view) {
        if (view != null) {
            // Each view starts hidden, so until setLoadState runs no state view shows.
            view.setVisibility(View.GONE);
            stateFooter.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        loadingListener = listener;
    }

    public void setHeaderListener(OnHeaderListener listener) {
        headerListener = listener;
    }

    /**
     * @param headerIndex index of the last header row that must leave the screen before
     *            OnHeaderListener.onHeaderHidden
     */
    public void setLoadMode(int headerIndex) {
        loadMode = headerIndex;
    }

    public int getLoadState() {
        return loadState;
    }

    /**
     * Records the state and shows its view (none for IDLE and LOADED).
     */
    public void setLoadState(int state) {
        // Ensures the footer exists before any view is toggled, since this can run before
        // onFinishInflate.
        initLoadingView();
        loadState = state;
        // Each view is visible only for its own state, so switching states hides the previous one;
        // a state without a view is skipped.
        show(loadingView, state == STATE_LOADING);
        show(loadingMoreView, state == STATE_LOADING_MORE);
        show(noContentView, state == STATE_NO_CONTENT);
        show(errorView, state == STATE_ERROR);
        show(noNetworkView, state == STATE_NO_NETWORK);
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean hasMore() {
        return hasMore;
    }

    /**
     * A page has arrived (or failed, keeping the flag): ends the loading as onLoadingComplete does.
     * A list that has not started loading only keeps the flag.
     */
    public void setHasMore(boolean hasMore) {
        // Before loading starts there is no pull or state view to end, so only the flag is kept;
        // from any other state the call finishes the load, e.g. LOADING_MORE with 20 rows becomes
        // LOADED.
        if (loadState == STATE_IDLE) {
            this.hasMore = hasMore;
        } else {
            onLoadingComplete(hasMore);
        }
    }

    /**
     * Puts the list back to its empty state (no state view, no more pages, no pull under way) and
     * asks the listener for the first page, without the loading view: the listener may find
     * nothing to send (a list that only shows its new-content tip).
     */
    public void clear() {
        // Closes any pull under way first so the indicator does not stay on screen.
        onRefreshComplete();
        hasMore = false;
        // The list stays IDLE, so a page reported later through setHasMore only sets the flag;
        // onLoadingComplete is what moves it to LOADED or NO_CONTENT.
        setLoadState(STATE_IDLE);
        if (loadingListener != null) {
            loadingListener.onLoading();
        }
    }

    /**
     * Shows the loading view and asks the listener for the first page.
     */
    public void startLoading() {
        // The state is set before the listener runs, so a listener that answers at once through
        // onLoadingComplete ends in LOADED or NO_CONTENT and is not overwritten with LOADING.
        setLoadState(STATE_LOADING);
        if (loadingListener != null) {
            loadingListener.onLoading();
        }
    }

    /** The list's page is shown: a list that has not loaded yet starts loading. */
    public void onShown() {
        // Any state other than IDLE means a load has already started or finished, so showing the
        // page again does not reload it.
        if (loadState == STATE_IDLE) {
            startLoading();
        }
    }

    /**
     * A page has arrived: ends the pull and the loading views; with no rows the no-content view
     * shows, until rows come.
     */
    public void onLoadingComplete(boolean hasMore) {
        // Ends the pull indicator whether the page came from a pull, the first load or paging.
        onRefreshComplete();
        this.hasMore = hasMore;
        ListAdapter adapter = getRefreshableView().getAdapter();
        // The observer is moved only when the adapter differs, so no adapter is registered twice
        // and the old one stops reporting.
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterDataSetObserver(rowsObserver);
            }
            observedAdapter = adapter;
            if (adapter != null) {
                adapter.registerDataSetObserver(rowsObserver);
            }
        }
        // Example: 12 adapter positions with 1 header and the state footer give 10 rows, so
        // LOADED; with only those 2 positions the count is 0, so NO_CONTENT.
        setLoadState(rowCount() > 0 ? STATE_LOADED : STATE_NO_CONTENT);
    }

    private int rowCount() {
        ListView list = getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        // The list's adapter counts header and footer positions, so they are subtracted; a null
        // adapter counts as 0 rows.
        return adapter == null ? 0 : adapter.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    public void showNoContent() {
        // Each show* method ends a pull in progress before it switches the view.
        onRefreshComplete();
        setLoadState(STATE_NO_CONTENT);
    }

    public void showLoadError() {
        onRefreshComplete();
        setLoadState(STATE_ERROR);
    }

    public void showNetworkError() {
        onRefreshComplete();
        setLoadState(STATE_NO_NETWORK);
    }

    @Override
    public void onRefresh(PullToRefreshBase<T> refreshView) {
        // With no listener the pull is completed at once, so the indicator does not hang.
        if (loadingListener != null) {
            loadingListener.onRefresh();
        } else {
            onRefreshComplete();
        }
    }

    @Override
    public void onLastItemVisible() {
        // Setting LOADING_MORE before calling the listener makes repeated last-item events ignored
        // while the page loads.
        if (hasMore && loadState == STATE_LOADED) {
            setLoadState(STATE_LOADING_MORE);
            if (loadingListener != null) {
                loadingListener.onLoadingMore();
            }
        }
    }

    /** Tells the OnHeaderListener when the rows up to loadMode leave the screen or come back. */
    private class HeaderScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // With loadMode 1, position 2 at the top counts as hidden and position 1 still counts
            // as shown.
            boolean hidden = firstVisibleItem > loadMode;
            // With no listener set, headerHidden is not updated, so a listener set later is first
            // told about a change from the shown state.
            if (headerListener != null && hidden != headerHidden) {
                headerHidden = hidden;
                if (hidden) {
                    headerListener.onHeaderHidden();
                } else {
                    headerListener.onHeaderShown();
                }
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    }
}
