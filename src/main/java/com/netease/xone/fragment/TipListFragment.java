/*
 * Base screen for picking one entry from a locally stored list chosen by tipType, with a search
 * box and a header row. onCreateView registers the network callback, builds a SectionAdapter with
 * a "head" item view and a "list" cursor adapter from createAdapter, and starts a loader whose
 * query onCreateLoader builds from tipType and keyword. When the cursor comes back empty,
 * requestCount asks the server for the list and records the request id in pendingRequests, so that
 * TipRequestCallback can show empty or error states. Tapping an item pops the back stack, sends
 * the item's formatted text as a LoopBack message and finishes the activity.
 */
package com.netease.xone.fragment;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.netease.log.NTLog;
import com.netease.xone.adapter.ItemTipCursorAdapter;
import com.netease.xone.adapter.SectionAdapter;
import com.netease.xone.itemview.ItemViewTipBase;
import com.netease.xone.itemview.ItemViewTipSubject;
import com.netease.xone.itemview.ItemViewTipTopic;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.widget.tabview.TabDiscussTip;
import com.netease.xone.xym.R;

import java.util.LinkedList;

import app.data.DiscussColumns;
import db.account.AppDataStore;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.LoopBack;
import app.util.LogUtil;

public class TipListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks, AdapterView.OnItemClickListener {
	public static final String TAG = TipListFragment.class.getSimpleName();

	protected TabDiscussTip tabView;
	protected EditText searchView;
	protected String keyword;

	/**
	 * Chooses the query, hint, header view, remote request and loop-back type; subclasses such as
	 * TipTopicFragment (2) set it in onCreate, before the view is built.
	 */
	protected int tipType = -1;
	protected SectionAdapter adapter = null;
	protected LoadingListView listView = null;
	protected View rootView = null;
	/**
	 * Makes the first startLoader call use initLoader plus forceLoad, and every later call use
	 * restartLoader.
	 */
	private boolean firstLoad = true;
	/**
	 * TAG comes from TipListFragment.class itself, so every subclass gets this same loader id.
	 */
	private int loaderId = TAG.hashCode();

	private Handler handler = new Handler();

	ItemViewTipBase headerView;

	/**
	 * Ids of count requests still waiting for an answer; a callback acts only on an id it can
	 * remove from here, so each response is handled once.
	 */
	LinkedList<Integer> pendingRequests = new LinkedList<Integer>();

	public static final String ALPHABET = "@ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	private ResponseDispatcher requestCallback = new TipRequestCallback(this);

	/**
	 * Swaps the loaded cursor into the list adapter and asks the server for data when the local
	 * result is empty. It then reattaches the adapter and marks paging as finished, since the
	 * whole list comes from one cursor.
	 */
	public void applyCursor(Loader<Cursor> loader, Cursor cursor) {
		NTLog.d(TAG, LogUtil.getMethodName() + " cursor.getCount()=" + cursor.getCount());
		// setSectionVisibility("list", 0) is called for the object it returns, which is cast only
		// when it is an ItemTipCursorAdapter; 0 is View.VISIBLE.
		if (null != cursor && adapter.setSectionVisibility("list", 0) instanceof ItemTipCursorAdapter)
			((ItemTipCursorAdapter) adapter.setSectionVisibility("list", 0)).swapCursor(cursor);

		// An empty local list triggers a remote request, whose answer TipRequestCallback handles.
		if (cursor.getCount() == 0)
			requestCount();

		listView.setAdapter(adapter);
		listView.setHasMore(false);
		listView.onLoadingComplete(listView.hasMore());
	}

	/**
	 * Sends the request that matches tipType and keeps its id. tipType 4, or any other value,
	 * sends nothing, and a returned id of 0 is not recorded.
	 */
	final void requestCount() {
		int rid = 0;
		switch (tipType) {
		case 0:
			rid = NetworkService.getInstance().requestUserList("2");
			break;
		case 1:
			rid = NetworkService.getInstance().requestSourceList("2");
			break;
		case 2:
			rid = NetworkService.getInstance().requestTagList();
			break;
		case 3:
			rid = NetworkService.getInstance().requestSubscribedSubjects();
			break;
		default:
			break;
		}

		if (0 != rid)
			pendingRequests.add(rid);

		return;
	}

	/**
	 * Returns null by default, so sendLoopBack sends nothing; TipTopicFragment overrides it.
	 */
	protected String formatItemTag(Object o, int position) {
		NTLog.d(TAG, LogUtil.getMethodName());
		String s = null;
		return s;
	}

	protected void onTabSelected(int id) {
		NTLog.d(TAG, LogUtil.getMethodName());
	}

	/**
	 * Wraps non-empty text in a LoopBack whose type follows tipType, with 0 and 4 sharing one
	 * type; an unknown tipType leaves the type at its default.
	 */
	protected void sendLoopBack(String data) {
		if (!TextUtils.isEmpty(data)) {
			LoopBack l = new LoopBack();
			l.mData = data;
			switch (tipType) {
			case 0:
			case 4:
				l.mType = 6;
				break;
			case 1:
				l.mType = 7;
				break;
			case 2:
				l.mType = 9;
				break;
			case 3:
				l.mType = 8;
				break;
			default:
				break;
			}

			NetworkService.getInstance().requestMessage(l);
		}
	}

	/**
	 * Detaches the adapter, replaces its sections with a new "list" adapter from createAdapter,
	 * reattaches it and reloads.
	 */
	protected void refreshList() {
		listView.setAdapter((ListAdapter) null);
		adapter.clearSections();
		adapter.addAdapter("list", createAdapter());
		listView.setAdapter(adapter);
		startLoader();
	}

	/**
	 * Returns null by default; subclasses return the cursor adapter for the "list" section.
	 */
	protected CursorAdapter createAdapter() {
		NTLog.d(TAG, LogUtil.getMethodName());
		return null;
	}

	protected void startLoader() {
		NTLog.d(TAG, LogUtil.getMethodName());
		// forceLoad makes the first load run its query at once; later calls restart the loader so
		// the current keyword is applied.
		if (firstLoad) {
			firstLoad = false;
			getSherlockActivity().getSupportLoaderManager().initLoader(loaderId, null, this).forceLoad();
		} else {
			getSherlockActivity().getSupportLoaderManager().restartLoader(loaderId, null, this);
		}
	}

	@Override
	public boolean canGoHome() {
		return false;
	}

	@Override
	protected void handleHomeUp() {
		getSherlockActivity().finish();
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		NTLog.d(TAG, LogUtil.getMethodName());
		StringBuffer s = new StringBuffer();
		String orderBy = null;

		// Each case filters on type equal to tipType (4 uses type 0) and, except tipType 2, on
		// subtype 2 or 3; a keyword adds content LIKE %keyword%, escaped by sqlEscapeString. For
		// tipType 3 with a keyword, the subtype test is not applied. For example, tipType 2 with
		// keyword ab gives: type = 2 AND content like '%ab%'.
		switch (tipType) {
		case 0:
		case 4:
			if (TextUtils.isEmpty(keyword))
				s.append("type").append(" = ").append(0).append(" AND ")
						.append("( ").append("subtype").append(" = ")
						.append(2).append(" OR ")
						.append("subtype").append(" = ")
						.append(3).append(" )");
			else
				s.append("type").append(" = ").append(0).append(" AND ")
						.append("( ").append("subtype").append(" = ")
						.append(2).append(" OR ")
						.append("subtype").append(" = ")
						.append(3).append(" )").append(" AND ")
						.append("content").append(" like ")
						.append(DatabaseUtils.sqlEscapeString(new StringBuilder("%").append(keyword).append("%").toString()));

			orderBy = "pinyin ASC, content DESC";

			break;
		case 1:
			if (TextUtils.isEmpty(keyword))
				s.append("type").append(" = ").append(1).append(" AND ")
						.append("( ").append("subtype").append(" = ")
						.append(2).append(" OR ")
						.append("subtype").append(" = ")
						.append(3).append(" )");
			else
				s.append("type").append(" = ").append(1).append(" AND ")
						.append("( ").append("subtype").append(" = ")
						.append(2).append(" OR ")
						.append("subtype").append(" = ")
						.append(3).append(" )").append(" AND ")
						.append("content").append(" like ")
						.append(DatabaseUtils.sqlEscapeString(new StringBuilder("%").append(keyword).append("%").toString()));

			orderBy = "pinyin ASC, content DESC";

			break;
		case 2:
			if (TextUtils.isEmpty(keyword))
				s.append("type").append(" = ").append(2);
			else
				s.append("type").append(" = ").append(2).append(" AND ")
						.append("content").append(" like ")
						.append(DatabaseUtils.sqlEscapeString(new StringBuilder("%").append(keyword).append("%").toString()));

			orderBy = "pinyin ASC, content DESC";

			break;
		case 3:
			if (TextUtils.isEmpty(keyword))
				s.append("type").append(" = ").append(3).append(" AND ")
						.append("( ").append("subtype").append(" = ")
						.append(2).append(" OR ")
						.append("subtype").append(" = ")
						.append(3).append(" )");
			else
				s.append("type").append(" = ").append(3).append(" AND ")
						.append("content").append(" like ")
						.append(DatabaseUtils.sqlEscapeString(new StringBuilder("%").append(keyword).append("%").toString()));

			orderBy = "pinyin ASC, content DESC";

			break;
		default:
			break;
		}

		return new CursorLoader(getActivity(), DiscussColumns.contentUri, AppDataStore.projection, s.toString(), null,
				orderBy);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		NTLog.d(TAG, new StringBuilder(LogUtil.getMethodName()).append(" savedInstanceState=")
				.append(null == savedInstanceState ? "null" : savedInstanceState.toString()).toString());

		setHasOptionsMenu(true);
		NetworkService.getInstance().addListener(requestCallback);

		rootView = inflater.inflate(R.layout.fragment_tip_base, container, false);

		tabView = (TabDiscussTip) rootView.findViewById(R.id.discusstip_tab);
		tabView.setVisibility(View.GONE);
		tabView.setOnTabSelectListener(new TabSwitchListener3(this));

		searchView = (EditText) rootView.findViewById(R.id.search);
		searchView.setVisibility(View.VISIBLE);
		searchView.addTextChangedListener(new SearchTextWatcher(this));

		// The hint follows tipType: 0 and 4 share a string, and any other value leaves strid at 0.
		int strid = 0;
		if (tipType == 0)
			strid = R.string.tip_user;
		else if (tipType == 1)
			strid = R.string.tip_source;
		else if (tipType == 3)
			strid = R.string.tip_subject;
		else if (tipType == 2)
			strid = R.string.tip_topic;
		else if (tipType == 4)
			strid = R.string.tip_user;

		searchView.setHint(strid);

		listView = (LoadingListView) rootView.findViewById(R.id.tip_listview);
		listView.initLoadingView();
		adapter = new SectionAdapter();

		// Only tipType 2 and 3 get a header view; for any other value headerView stays null but is
		// still added as the "head" section.
		if (tipType == 2)
			headerView = new ItemViewTipTopic(getActivity(), tipType);
		else if (tipType == 3)
			headerView = new ItemViewTipSubject(getActivity(), tipType);

		adapter.addItemView("head", headerView, true);
		adapter.addAdapter("list", createAdapter());

		listView.setAdapter(adapter);

		// Loads the first cursor, which reaches applyCursor through onLoadFinished.
		startLoader();
		listView.setOnItemClickListener(this);

		listView.setOnLoadingListener(new TipRefreshListener(this));
		return rootView;
	}

	@Override
	public void onDestroy() {
		NTLog.d(TAG, LogUtil.getMethodName());

		super.onDestroy();

		NetworkService.getInstance().removeListener(requestCallback);
		// The loader belongs to the activity's LoaderManager, so it is destroyed here explicitly;
		// otherwise it would outlive the fragment.
		getSherlockActivity().getSupportLoaderManager().destroyLoader(loaderId);

		// Clears the indexer held by the list adapter before the views are released.
		if (adapter.setSectionVisibility("list", 0) instanceof ItemTipCursorAdapter)
			((ItemTipCursorAdapter) adapter.setSectionVisibility("list", 0)).setIndexer(null);

		tabView = null;
		listView = null;
		rootView = null;
		searchView = null;

		if (null != handler) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}

		// Emptied and dropped after the callback above has been unregistered.
		if (null != pendingRequests)
			pendingRequests.clear();
		pendingRequests = null;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

		NTLog.d(TAG, LogUtil.getMethodName() + " position=" + position);
		// The back stack is popped before the item is read; a null item ends the method here
		// without sending anything.
		getSherlockActivity().getSupportFragmentManager().popBackStack();
		Object o = adapterView.getAdapter().getItem(position);
		if (null == o)
			return;

		// Sends the item's formatted text, then finishes the activity through handleHomeUp.
		sendLoopBack(formatItemTag(o, position));
		handleHomeUp();
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		applyCursor(loader, (Cursor) data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
		NTLog.d(TAG, LogUtil.getMethodName());
		// Releases the old cursor from the list adapter when the loader resets.
		if (adapter.setSectionVisibility("list", 0) instanceof ItemTipCursorAdapter)
			((ItemTipCursorAdapter) adapter.setSectionVisibility("list", 0)).swapCursor(null);
	}

	@Override
	public void onPause() {
		NTLog.d(TAG, LogUtil.getMethodName());
		super.onPause();
	}

	@Override
	public void onResume() {
		NTLog.d(TAG, LogUtil.getMethodName());

		super.onResume();
	}

}
