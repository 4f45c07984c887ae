/*
 * Search screen with two lists. The tip list is built from saved search history plus cachedTips,
 * filtered by the current input. The result list is fed by a CursorLoader over group-12 rows for
 * the current user. A search trims the input, records it in history, stores it as searchString,
 * clears group-12 data and starts the result list loading; paging then requests further pages of
 * 25, using the flagged request for global searches. The result adapter type follows isGlobal, so
 * every cast of resultAdapter must match it.
 */
package com.netease.x3.gametutorials.appdetail;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.framework.theme.ResourceManager;
import com.netease.x3.gametutorials.adapter.SearchInfoAdapter;
import com.netease.xone.adapter.SearchResultAdapter;
import com.netease.xone.widget.listview.LoadingPinnedHeaderListView;
import com.netease.xone.widget.listview.PinnedHeaderListView;
import com.netease.xone.xym.R;

import java.util.ArrayList;

import com.netease.x3.gametutorials.util.SizeFormatUtil;
import app.data.AppInfoColumns;
import app.data.account.InfoTable;
import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import app.settings.SettingsStore;

public class SearchFragment extends BaseFragment2 implements LoaderManager.LoaderCallbacks {
    private View searchButton;

    private View backButton;

    EditText searchInput;

    // /////////////////////////////////////// tip begin
    private ListView tipListView;

    /**
     * While this is false, refreshTips hides the tip list and returns without building tips.
     */
    boolean historyLoaded = false;

    /**
     * Rebuilt by each refreshTips call: matching history entries first, then matching cachedTips
     * entries. The cap of 10 applies only while cached entries are being added.
     */
    ArrayList<TipItem> historyTips = new ArrayList<TipItem>();

    /**
     * Extra suggestions appended after history in refreshTips. The same objects are added, not
     * copies.
     */
    ArrayList<TipItem> cachedTips = new ArrayList<TipItem>();

    SearchTipAdapter tipAdapter;

    private TextView clearHistoryView;

    // /////////////////////////////////////// tip end

    // /////////////////////////////////////// result begin
    int pageCount;

    /**
     * Current result page; loadNextPage increments it before each request.
     */
    int pageIndex;

    View resultHint;

    TextView resultCountView;

    CursorAdapter resultAdapter;

    String searchString;

    /**
     * Read from the for_suspension_window argument. When it is true, onCreate does not call
     * setHasOptionsMenu(true).
     */
    boolean forSuspension;

    private TextView searchTextView;

    private TextView searchTypeView;

    private TextView helpView;

    /**
     * Chooses both the result adapter type and which search request loadNextPage sends; read from
     * the isglobal argument.
     */
    boolean isGlobal = false;

    LoadingPinnedHeaderListView resultList;

    /**
     * Id of the latest search request, replaced on each loadNextPage call.
     */
    int requestId;

    // /////////////////////////////////////// result end

    private ResponseDispatcher dataListener = new SearchResponseHandler(this);

    /**
     * Both values go in as Serializable extras, and onCreate reads them back with getString and
     * getBoolean.
     */
    public static SearchFragment newSearchInstance(String searchStr, boolean isGlobalSearch) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putSerializable("search_string", searchStr);
        args.putSerializable("isglobal", isGlobalSearch);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Puts no search string in the arguments, so onCreate reads null for it and false for
     * isglobal.
     */
    public static SearchFragment newSuspensionInstance(boolean isForSuspension) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("for_suspension_window", isForSuspension);
        fragment.setArguments(args);
        return fragment;
    }

    final void loadNextPage() {
        // Same guard as NewsListFragment.loadMore: it runs only in load state 6 with more pages
        // and switches to 7 before the request so that scroll events do not send duplicates.
        if (resultList.getLoadState() == 6 && resultList.hasMore()) {
            resultList.setLoadState(7);
            pageIndex++;
            if (isGlobal) {
                // Global searches use the flagged request with its last argument true; both
                // variants ask for 25 results.
                requestId = NetworkService.getInstance().requestSearchAppFlagged(searchString, pageIndex,
                        25, true);
            } else {
                requestId = NetworkService.getInstance().requestSearchApp(searchString, pageIndex, 25);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears group-12 data, the group the result loader queries, before this fragment
        // registers for responses.
        InfoTable.clearInfos(12L, 0L);

        // getArguments must not be null here; each factory method sets a Bundle.
        searchString = getArguments().getString("search_string");

        isGlobal = getArguments().getBoolean("isglobal");

        forSuspension = getArguments().getBoolean("for_suspension_window");
        if (!forSuspension) {
            setHasOptionsMenu(true);
        }

        NetworkService.getInstance().addListener(dataListener);
    }

    public static SearchFragment newInstance(String searchStr) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putSerializable("search_string", searchStr);
        fragment.setArguments(args);
        return fragment;
    }

    final void performSearch() {
        tipListView.setVisibility(View.INVISIBLE);
        // The trimmed input goes to the history store before the emptiness check. Only a non-empty
        // key starts a search and hides the keyboard; an empty one shows a toast.
        String key = searchInput.getText().toString().trim();
        SettingsStore.addGlobalSearchHistoryInfo(getActivity(), key);
        if (!TextUtils.isEmpty(key)) {
            doSearch(key);

            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token comes from the focused view, so the keyboard is hidden only when
            // the input method is active and some view has focus.
            if (imm.isActive() && getActivity().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        } else {
            Toast.makeText(getActivity(), R.string.search_no_input, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Filters only on group 12 and the current user id, escaped as an SQL string literal; no
        // sort order is passed.
        StringBuilder where = new StringBuilder();
        where.append("infogroup").append("=").append(12)
                .append(" AND ").append("account")
                .append("=").append(DatabaseUtils.sqlEscapeString(
                        String.valueOf(UserAccountManager.getInstance().getCurrentUserId())));
        return new CursorLoader(getActivity(), AppInfoColumns.contentUri, InfoTable.PROJECTION, where
                .toString(), null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_s_search_info, null);

        searchButton = rootView.findViewById(R.id.search_button);
        searchButton.setOnClickListener(new SearchClickListener(this));

        backButton = rootView.findViewById(R.id.goback_button);
        backButton.setOnClickListener(new BackClickListener(this));

        searchInput = (EditText) rootView.findViewById(R.id.search_input);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchInput.setOnFocusChangeListener(new HistoryFocusListener(this));
        searchInput.setOnClickListener(new ShowHistoryClickListener(this));

        // The same watcher instance is also given to the tip click listener below.
        SearchTextWatcher textWatcher = new SearchTextWatcher(this);
        searchInput.addTextChangedListener(textWatcher);

        searchInput.setHint(R.string.search_hint_strategy);

        tipListView = (ListView) rootView.findViewById(R.id.search_tip);
        tipAdapter = new SearchTipAdapter(this, getActivity());
        tipListView.setOnItemClickListener(new TipItemClickListener(this, textWatcher));

        tipListView.setOnTouchListener(new HideKeyboardTouchListener(this));

        // Footer holding the clear-history text. The whole 48 dp footer receives the click, not
        // just the text.
        LinearLayout footer = new LinearLayout(getActivity());
        footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                SizeFormatUtil.dpToPx(getActivity(), 48.0F)));
        footer.setGravity(Gravity.CENTER);
        clearHistoryView = new TextView(getActivity());
        clearHistoryView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        clearHistoryView.setText("清除搜索历史");
        clearHistoryView.setTextSize(15);
        clearHistoryView.setGravity(Gravity.CENTER);
        clearHistoryView.setTextColor(ResourceManager.getInstance((Context) null).getColor(
                R.color.delete_notice_txtcolor));
        // Starts hidden; refreshTips shows it only when at least one history entry matches the
        // input.
        clearHistoryView.setVisibility(View.INVISIBLE);
        footer.addView(clearHistoryView);
        footer.setOnClickListener(new SearchHistoryClearListener(this));

        // Added before setAdapter, which ListView required for footer views on older platform
        // versions.
        tipListView.addFooterView(footer);
        tipListView.setAdapter(tipAdapter);

        // The input is still empty here, and every string contains the empty string, so if
        // historyLoaded is already true all history entries show.
        refreshTips();

        resultHint = rootView.findViewById(R.id.search_result_hint);
        resultHint.setVisibility(View.GONE);

        resultCountView = (TextView) rootView.findViewById(R.id.search_result_title_searched_count);
        searchTextView = (TextView) rootView.findViewById(R.id.search_result_title_search_text);
        searchTypeView = (TextView) rootView.findViewById(R.id.search_result_title_search_type);
        helpView = (TextView) rootView.findViewById(R.id.search_help);

        searchTypeView.setText(getString(R.string.the_info));

        helpView.setOnClickListener(new DiscussHelpClickListener(this));

        // Global searches use SearchResultAdapter and others use SearchInfoAdapter. doSearch casts
        // by the same flag, so the two must stay in step.
        if (!isGlobal) {
            resultAdapter = new SearchInfoAdapter(getActivity(), null, true);
            ((SearchInfoAdapter) resultAdapter).setKeyword(searchString);
        } else {
            resultAdapter = new SearchResultAdapter(getActivity(), null);
            ((SearchResultAdapter) resultAdapter).setKeyword(searchString);
        }

        resultList = (LoadingPinnedHeaderListView) rootView.findViewById(R.id.loading_list);
        resultList.setNoContentText("没有搜索到相关信息，换个关键词试试吧");
        resultList.setAdapter(resultAdapter);
        resultList.setOnItemClickListener(new SearchItemClickListener(this));

        resultList.initLoadingView();
        // For a global search, this callback is replaced just below by SearchRefreshListener.
        resultList.setOnLoadingListener(new SearchRefreshListener(this));

        if (isGlobal) {
            resultList.setOnLoadingListener(new SearchRefreshListener(this));
        }

        View header = inflater.inflate(R.layout.view_baidu_search_header, null);
        header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // The pinned header and scroll listener go on the inner list returned by
        // getRefreshableView, not on the loading wrapper.
        PinnedHeaderListView pl = (PinnedHeaderListView) resultList.getRefreshableView();

        pl.setPinnedHeader(header);
        pl.setOnScrollListener(new SearchScrollListener(this));

        // Runs ShowKeyboardRunnable 500 ms after the view is built.
        searchInput.postDelayed(new ShowKeyboardRunnable(this), 500L);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        NetworkService.getInstance().removeListener(dataListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false) {
            // When the fragment is shown again with results present, the tip list is kept hidden
            // so the results stay the visible list.
            if (resultAdapter.getCount() > 0) {
                tipListView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void onLoadFinished(Loader loader, Object data) {
        onCursorLoaded(loader, (Cursor) data);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void onLoaderReset(Loader loader) {
        resultAdapter.swapCursor(null);
    }

    final void refreshTips() {
        // Before history is loaded, the tip list is hidden and its contents are left untouched.
        if (!historyLoaded) {
            tipListView.setVisibility(View.INVISIBLE);
            return;
        }
        historyTips.clear();
        String input = searchInput.getEditableText().toString();

        String history = SettingsStore.getGlobalSearchHistoryInfo(getActivity());
        // History is one comma-separated string. Empty pieces, such as the middle one in "a,,b",
        // are skipped, and matching is a case-sensitive substring test.
        String[] infoHistory = history.split(",");
        if (infoHistory != null && infoHistory.length > 0) {
            for (String item : infoHistory) {
                if (!TextUtils.isEmpty(item)) {
                    if (item.contains(input)) {
                        historyTips.add(new TipItem(this, 0, item));
                    }
                }
            }
        }

        if (historyTips.size() == 0) {
            clearHistoryView.setVisibility(View.INVISIBLE);
        } else {
            clearHistoryView.setVisibility(View.VISIBLE);
        }

        // Example: with 7 history matches and cachedTips [x, y, z, w] where only y and w match,
        // both are added, giving 9. idx advances before the test, so get(idx - 1) reads the entry
        // just checked.
        int idx = 0;
        while (historyTips.size() < 10 && cachedTips.size() > idx) {
            if (cachedTips.get(idx++).text.contains(input)) {
                historyTips.add(cachedTips.get(idx - 1));
            }
        }

        tipAdapter.notifyDataSetChanged();
        tipListView.setVisibility(View.VISIBLE);
    }

    private void doSearch(String key) {
        // Sets the keyword on whichever adapter type isGlobal chose, clears group-12 data, hides
        // the result hint, then calls startLoading on the result list.
        if (!TextUtils.isEmpty(key)) {
            if (isGlobal) {
                searchString = key;
                ((SearchResultAdapter) resultAdapter).setKeyword(searchString);
            } else {
                searchString = key;
                ((SearchInfoAdapter) resultAdapter).setKeyword(searchString);
            }
            searchTextView.setText(key);
            InfoTable.clearInfos(12L, 0L);
            resultHint.setVisibility(View.GONE);
            searchString = key;

            resultList.startLoading();
        }
    }

    public void onCursorLoaded(Loader<Cursor> loader, Cursor result) {
        // The loader's cursor replaces the adapter's current one; onLoaderReset swaps in null
        // instead.
        resultAdapter.swapCursor(result);
    }
}
