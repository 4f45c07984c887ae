/*
 * Turns network responses into list-view state for one DiscussListFragment. Every callback except
 * onInfoAdded first compares its request id with fragment.requestId, which PullRefreshListener
 * sets on each request, so answers to replaced requests do nothing. Failure callbacks end the
 * loading state, then use isRefreshing, page or lastItemId to choose between a toast with the
 * items kept, a network-error view and a load-error view. Success callbacks set hasMore, keep the
 * paging cursor in lastItemId, or show the empty view. onTopicLoaded also fills the topic header
 * and shows the reply footer.
 */
package com.netease.xone.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.netease.framework.b.ToastUtil;
import java.util.ArrayList;

import app.data.account.InfoTable;
import protocol.ResponseDispatcher;
import protocol.meta.AppInfo;
import protocol.meta.TopicVO;
import push.MessageStore;

class DiscussProtocolListener extends ResponseDispatcher {

	/**
	 * Its fields are read and written directly, including lastItemId, which later onLoadingMore
	 * calls send as the paging cursor.
	 */
	final DiscussListFragment fragment;

	DiscussProtocolListener(DiscussListFragment f) {

		fragment = f;
	}

	@Override
	public void onRefreshFailed(int requestId, int errorType, String errorDesc) {

		// During a pull refresh the list keeps its items and only a toast shows the error.
		// Otherwise error type 8193 selects the network-error view, and any other type selects the
		// load-error view.
		if (fragment.requestId == requestId) {
			fragment.listView.onLoadingComplete(fragment.listView.hasMore());
			if (fragment.isRefreshing) {

				ToastUtil.showToastMessage(fragment.getActivity(), ""
						+ errorDesc);
			} else if (errorType == 8193) {

				fragment.listView.showNetworkError();
			} else {

				fragment.listView.showLoadError();
			}
		}
	}

	@Override
	public void onNextPageFailed(int requestId, int errorType, String errorDesc) {

		if (fragment.requestId == requestId) {
			fragment.listView.onLoadingComplete(fragment.listView.hasMore());
			// A failure on page 1 is handled like a first load. A later page keeps its items,
			// shows the error as a toast and sets hasMore again to its current value.
			if (fragment.page == 1) {
				if (fragment.isRefreshing) {

					ToastUtil.showToastMessage(fragment.getActivity(), ""
							+ errorDesc);
				} else if (errorType == 8193) {

					fragment.listView.showNetworkError();
				} else {

					fragment.listView.showLoadError();
				}
			} else {

				Toast.makeText(fragment.getActivity(), errorDesc,
						Toast.LENGTH_SHORT).show();
				fragment.listView.setHasMore(
						fragment.listView.hasMore());
			}
		}
	}

	@Override
	public void onLastIdFailed(int requestId, int errorType, String errorDesc) {

		if (fragment.requestId == requestId) {
			fragment.listView.onLoadingComplete(fragment.listView.hasMore());
			// A positive lastItemId means an earlier page has arrived, so the items stay and only
			// a toast is shown. onTopicFailed and onCommentFailed use the same rule.
			if (fragment.lastItemId > 0) {

				Toast.makeText(fragment.getActivity(), errorDesc,
						Toast.LENGTH_SHORT).show();
				fragment.listView.setHasMore(
						fragment.listView.hasMore());
			} else if (fragment.isRefreshing) {

				ToastUtil.showToastMessage(fragment.getActivity(), ""
						+ errorDesc);
			} else if (errorType == 8193) {

				fragment.listView.showNetworkError();
			} else {

				fragment.listView.showLoadError();
			}
		}
	}

	@Override
	public void onFirstPageFailed(int requestId, int errorType, String errorDesc) {

		if (fragment.requestId == requestId) {
			fragment.listView.onLoadingComplete(fragment.listView.hasMore());
			if (fragment.isRefreshing) {

				ToastUtil.showToastMessage(fragment.getActivity(), ""
						+ errorDesc);
			} else if (errorType == 8193) {

				fragment.listView.showNetworkError();
			} else {

				fragment.listView.showLoadError();
			}
		}
	}

	@Override
	public void onTopicFailed(int requestId, int errorType, String errorDesc) {

		if (fragment.requestId == requestId) {
			fragment.listView.onLoadingComplete(fragment.listView.hasMore());
			if (fragment.lastItemId > 0) {

				Toast.makeText(fragment.getActivity(), errorDesc,
						Toast.LENGTH_SHORT).show();
				fragment.listView.setHasMore(
						fragment.listView.hasMore());
			} else if (fragment.isRefreshing) {

				ToastUtil.showToastMessage(fragment.getActivity(), ""
						+ errorDesc);
			} else if (errorType == 8193) {

				fragment.listView.showNetworkError();
			} else {

				fragment.listView.showLoadError();
			}
		}
	}

	@Override
	public void onCommentFailed(int requestId, int errorType, String errorDesc) {

		if (fragment.requestId == requestId) {
			fragment.listView.onLoadingComplete(fragment.listView.hasMore());
			if (fragment.lastItemId > 0) {

				Toast.makeText(fragment.getActivity(), errorDesc,
						Toast.LENGTH_SHORT).show();
				fragment.listView.setHasMore(
						fragment.listView.hasMore());
			} else if (fragment.isRefreshing) {

				ToastUtil.showToastMessage(fragment.getActivity(), ""
						+ errorDesc);
			} else if (errorType == 8193) {

				fragment.listView.showNetworkError();
			} else {

				fragment.listView.showLoadError();
			}
		}
	}

	@Override
	public void onMoreResult(int requestId, boolean hasNext, long lastItemId) {

		if (fragment.requestId == requestId) {
			fragment.listView.onLoadingComplete(fragment.listView.hasMore());
			// A positive id from the server becomes the next paging cursor. A zero or negative id
			// ends paging if items already exist, and otherwise shows the empty view. Example:
			// lastItemId 900 with hasNext true leaves load-more on, and the next load-more call
			// sends 900.
			if (lastItemId > 0) {
				fragment.listView.setHasMore(hasNext);
				fragment.lastItemId = lastItemId;
				// Unlike onListResult and onCountResult, old messages are trimmed here only when a
				// new cursor arrived.
				MessageStore.trimOldMessages(fragment.getActivity(), 5);
			} else if (fragment.lastItemId > 0) {
				fragment.listView.setHasMore(false);
			} else {
				fragment.listView.showNoContent();
			}
		}
	}

	@Override
	public void onListResult(int requestId, boolean hasNext, long lastItemId) {

		if (fragment.requestId == requestId) {
			fragment.listView.onLoadingComplete(fragment.listView.hasMore());
			if (lastItemId > 0) {
				fragment.listView.setHasMore(hasNext);
				fragment.lastItemId = lastItemId;
			} else if (fragment.lastItemId > 0) {
				fragment.listView.setHasMore(false);
			} else {
				fragment.listView.showNoContent();
			}

			MessageStore.trimOldMessages(fragment.getActivity(), 3);
		}
	}

	@Override
	public void onCountResult(int requestId, boolean hasNext, long lastItemId) {

		if (fragment.requestId == requestId) {
			fragment.listView.onLoadingComplete(fragment.listView.hasMore());
			if (lastItemId > 0) {
				fragment.listView.setHasMore(hasNext);
				fragment.lastItemId = lastItemId;
			} else if (fragment.lastItemId > 0) {
				fragment.listView.setHasMore(false);
			} else {
				fragment.listView.showNoContent();
			}

			MessageStore.trimOldMessages(fragment.getActivity(), 4);
		}
	}

	@Override
	public void onTopicLoaded(int requestId, Object[] params) {

		if (fragment.requestId == requestId) {

			fragment.listView.onLoadingComplete(fragment.listView.hasMore());
			// params holds, in order, the hasMore Boolean, an Integer count where 0 shows the
			// empty view, and an optional TopicVO for the header. Any other types here would fail
			// the casts.
			fragment.listView.setHasMore(
					(Boolean) params[0]);
			if ((Integer) params[1] == 0) {

				fragment.listView.showNoContent();
			}
			if (params[2] != null) {

				fragment.topicHeader.bind((TopicVO)
						params[2]);
			}

			// The footer is shown, and its reply listener set again, on every matching topic
			// response.
			fragment.topicFooter.setVisibility(View.VISIBLE);
			fragment.topicFooter.setOnClickListener(new TopicReplyClickListener(this));
		}
	}

	@Override
	public void onStatusDone(int requestId, boolean isSuccess) {

		if (fragment.requestId == requestId) {
			fragment.listView.onLoadingComplete(fragment.listView.hasMore());
			// Success ends paging and keeps the items; failure shows the empty view. onToggleDone
			// follows the same pattern.
			if (isSuccess) {
				fragment.listView.setHasMore(false);
			} else {
				fragment.listView.showNoContent();
			}
		}
	}

	@Override
	public void onToggleDone(int requestId, boolean doingWhat) {

		if (fragment.requestId == requestId) {
			fragment.listView.onLoadingComplete(fragment.listView.hasMore());
			if (doingWhat) {
				fragment.listView.setHasMore(false);
			} else {
				fragment.listView.showNoContent();
			}
		}
	}

	@Override
	public void onInfoAdded(int requestId, Object item) {

		// Not filtered by requestId. On a topic's list, a pushed item whose digest contains topicName is stored under
		// group 8, keyed like onCreateLoader: topicId, or the name's hash when topicId is 0 or
		// less.
		if (item != null && item instanceof AppInfo) {

			final AppInfo ai = (AppInfo) item;
			if (!TextUtils.isEmpty(ai.digest) && !TextUtils.isEmpty(fragment.topicName)
					&& ai.digest.contains(fragment.topicName)) {

				// saveInfos takes a list, so the single item is wrapped in one.
				ArrayList<AppInfo> list = new ArrayList<AppInfo>();
				list.add(ai);
				InfoTable.saveInfos(8L,
						fragment.topicId > 0 ? fragment.topicId
								: fragment.topicName.hashCode(), list);
			}
		}

	}
}
