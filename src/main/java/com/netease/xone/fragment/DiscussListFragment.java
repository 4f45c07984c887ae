/*
 * Shows one kind of discussion list, backed by a CursorLoader over the local info table and fed by
 * network requests. The factory methods store the list type and an optional topic id or name in
 * the arguments. onCreate reads them back and registers a DiscussProtocolListener, which onDestroy
 * removes. onCreateView builds the LoadingListView and attaches a PullRefreshListener, which sends
 * requests and writes requestId, page and isRefreshing; the protocol listener reads those fields
 * to decide how to show each response. onActivityCreated starts the loader, which needs
 * cursorAdapter from onCreateView, and starts loading unless auto-load was turned off.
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
import android.widget.ListView;

import com.netease.xone.adapter.InfoCursorAdapter;
import com.netease.xone.itemview.TopicViewHolder2;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;
import app.data.AppInfoColumns;
import app.data.account.InfoTable;
import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;

/**
 * Shows rows from AppInfoColumns.contentUri filtered by list type and current account.
 * DiscussProtocolListener applies a server response only when its id equals requestId.
 */
public class DiscussListFragment extends BaseFragment implements
		LoaderManager.LoaderCallbacks, TabChangeListener {

	/**
	 * Created with the field, so the same instance is added in onCreate and removed in onDestroy.
	 */
	private ResponseDispatcher protocolListener = new DiscussProtocolListener(this);
	/**
	 * Made in onCreateView; the loader callbacks swap cursors into it, so they rely on the view
	 * having been created.
	 */
	private InfoCursorAdapter cursorAdapter;

	/**
	 * 公用，非话题讨论专用
	 */
	public static DiscussListFragment newInstance(DiscussListType listType) {

		// -1 means no topic: the topic_id argument is left out, and onCreate would then read 0
		// from the Bundle.
		return newInstanceWithTopicId(listType, -1);
	}

	public static DiscussListFragment newInstanceWithTopicId(
			DiscussListType listType, long topicId) {

		return newInstanceWithAutoLoad(listType, topicId, null);
	}

	public static DiscussListFragment newInstanceWithTopicName(
			DiscussListType listType, String topicName) {

		return newInstanceWithAutoLoad(listType, -1, topicName);
	}

	public static DiscussListFragment newInstanceWithoutAutoLoad(
			DiscussListType listType, long topicId, String topicName) {

		DiscussListFragment fragment = new DiscussListFragment();
		// Turns off the startLoading call in onActivityCreated; loading then waits for onTabAdded.
		fragment.shouldLoadOnCreate = false;
		Bundle arguments = new Bundle();
		arguments.putSerializable("info_list_type", listType);

		// -1 keeps topic_id out of the arguments, and a null or empty name likewise leaves out
		// topic_name.
		if (topicId != -1) {
			arguments.putLong("topic_id", topicId);
		}

		if (!TextUtils.isEmpty(topicName)) {
			arguments.putString("topic_name", topicName);
		}

		fragment.setArguments(arguments);
		return fragment;
	}

	public static DiscussListFragment newInstanceWithAutoLoad(
			DiscussListType listType, long topicId, String topicName) {

		// Same arguments as newInstanceWithoutAutoLoad, but shouldLoadOnCreate keeps its default
		// of true.
		DiscussListFragment fragment = new DiscussListFragment();
		Bundle arguments = new Bundle();
		arguments.putSerializable("info_list_type", listType);

		if (topicId != -1) {
			arguments.putLong("topic_id", topicId);
		}

		if (!TextUtils.isEmpty(topicName)) {
			arguments.putString("topic_name", topicName);
		}

		fragment.setArguments(arguments);
		return fragment;
	}

	View topicFooter;
	TopicViewHolder2 topicHeader;
	private View headerView;

	DiscussListType listType;
	long topicId;
	String topicName;

	private boolean shouldLoadOnCreate = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		listType = (DiscussListType) getArguments().getSerializable(
				"info_list_type");

		// Only topic lists read the topic keys; keys that are absent come back as 0 and null.
		if (listType == DiscussListType.topic_discuss) {
			topicId = getArguments().getLong("topic_id");
			topicName = getArguments().getString("topic_name");
		}

		NetworkService.getInstance().addListener(protocolListener);
	}

	@Override
	public void onLoaderReset(Loader loader) {

		cursorAdapter.swapCursor(null);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {

		Cursor cursor = (Cursor) data;

		updateCursor(loader, cursor);
	}

	/**
	 * The loader argument is not used; swapCursor leaves the old cursor open for the loader to
	 * manage.
	 */
	public void updateCursor(Loader<Cursor> requestingLoader, Cursor cursor) {

		cursorAdapter.swapCursor(cursor);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {

		// The selection and order are built as raw SQL text. For topic id 42 and account u1, the
		// selection is sorttype=42 AND infogroup=8 AND account='u1', ordered by time DESC.
		StringBuilder selection = new StringBuilder();
		StringBuilder order = new StringBuilder();

		int sortType;
		switch (listType) {
		case topic_discuss:
			long topicIdOrHash;
			// A topic with no positive id is keyed by the hash of its name, so topicName must be
			// set in that case; DiscussProtocolListener.onInfoAdded saves pushed items under the
			// same key.
			if (topicId > 0) {
				topicIdOrHash = topicId;
			} else {
				topicIdOrHash = topicName.hashCode();
			}

			selection.append("sorttype").append("=")
					.append(topicIdOrHash).append(" AND ");
			// Each case calls InfoTable.clearInfos with its group number, plus the topic key here
			// or 0 elsewhere, every time a loader is created.
			InfoTable.clearInfos(8, topicIdOrHash);
			order.append("time").append(" DESC");
			sortType = 8;
			break;
		// The guess list, the praise list and the default case leave order empty.
		case guess_discuss:
			sortType = 7;
			InfoTable.clearInfos(7, 0L);
			break;
		case at_me_discuss:
			sortType = 11;
			InfoTable.clearInfos(11, 0L);
			order.append("time").append(" DESC");
			break;
		case at_me_comment:
			sortType = 104;
			InfoTable.clearInfos(104, 0L);
			order.append("time").append(" DESC");
			break;
		case comment_me_discuss:
			sortType = 101;
			InfoTable.clearInfos(101, 0L);
			order.append("time").append(" DESC");
			break;
		case praise_me_discuss:
			sortType = 9;
			InfoTable.clearInfos(9, 0L);
			break;
		// The default covers pop_discuss, the only enum constant without a case of its own, with
		// group 6.
		default:
			sortType = 6;
			InfoTable.clearInfos(6, 0L);
			break;
		}
		// The current user id is read only here, when the loader is created.
		selection.append("infogroup").append("=").append(sortType)
				.append(" AND ").append("account").append("='")
				.append(UserAccountManager.getInstance().getCurrentUserId())
				.append("'");

		CursorLoader cursorLoader = new CursorLoader(getActivity(),
				AppInfoColumns.contentUri, InfoTable.PROJECTION,
				selection.toString(), null, order.toString());

		return cursorLoader;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View layoutView = inflater
				.inflate(R.layout.view_loading_listview, null);
		cursorAdapter = new InfoCursorAdapter(getActivity(), null);
		LoadingListView l = (LoadingListView) layoutView;
		listView = l;

		// Praise rows are made clickable; comment rows and at-me-comment rows are disabled and
		// given the list type.
		if (listType == DiscussListType.praise_me_discuss) {

			listView.setNoContentText(getString(R.string.success_praise_me_no_praise));
			cursorAdapter.setClickable(true);
		} else if (listType == DiscussListType.comment_me_discuss) {

			listView.setNoContentText(getString(R.string.success_comment_me_no_comment));
			cursorAdapter.setEnabled(false);
			cursorAdapter.setFragment(listType);
		} else if (listType == DiscussListType.at_me_comment) {

			listView.setNoContentText(getString(R.string.success_at_me_no_content));
			cursorAdapter.setEnabled(false);
			cursorAdapter.setFragment(listType);
		} else if (listType == DiscussListType.at_me_discuss) {

			listView.setNoContentText(getString(R.string.success_at_me_no_content));
		} else if (listType == DiscussListType.praise_me_discuss) {

			listView.setNoContentText(getString(R.string.success_praise_me_no_praise));
		} else if (listType == DiscussListType.topic_discuss) {

			listView.setNoContentText(getString(R.string.success_topic_discuss_no_discuss));
		}
		l.setOnLoadingListener(new PullRefreshListener(this));

		View target;
		// Topic lists wrap the list in a vertical layout so that a reply footer can sit below it.
		if (listType == DiscussListType.topic_discuss) {

			LinearLayout container2 = new LinearLayout(getActivity());
			container2.setOrientation(LinearLayout.VERTICAL);

			headerView = inflater.inflate(R.layout.topic_header, null);
			topicHeader = new TopicViewHolder2(headerView);
			// The header is added before setAdapter, which older ListView versions require.
			ListView LL = (ListView) l.getRefreshableView();
			LL.addHeaderView(headerView);
			// Width -1 (match parent) with height 0 and weight 1 lets the list fill the space left
			// above the footer.
			container2.addView(layoutView, new LinearLayout.LayoutParams(-1, 0,
					1));

			// DiscussProtocolListener.onTopicLoaded later makes this footer visible and sets its
			// reply click.
			topicFooter = inflater.inflate(R.layout.topic_footer, null);
			container2.addView(topicFooter);
			l.setAdapter(cursorAdapter);
			target = container2;
		} else {

			l.setAdapter(cursorAdapter);
			target = layoutView;
		}
		return target;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		// Loader id 0 is the fragment's only loader, and this fragment receives its callbacks.
		getLoaderManager().initLoader(0, null, this);

		if (shouldLoadOnCreate) {
			listView.startLoading();
		}
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		NetworkService.getInstance().removeListener(protocolListener);
	}

	/**
	 * Set in onCreateView; both listener classes reach it directly through the fragment.
	 */
	LoadingListView listView;

	boolean isRefreshing = false; // 是否重新刷新列表
	int page; // 正在取的页号
	long lastItemId; // 最后的索引
	/**
	 * Id of the latest request from PullRefreshListener. It is 0 until the first request, and
	 * DiscussProtocolListener drops responses carrying any other id.
	 */
	int requestId;

	@Override
	public void onTabAdded(int position) {

		// Starts a load only when the view exists and no request has been sent yet, so adding the
		// tab again does not reload it.
		if (listView != null && requestId == 0) {
			listView.startLoading();
		}
	}

	@Override
	public void onTabRemoved(int position) {

	}

}
