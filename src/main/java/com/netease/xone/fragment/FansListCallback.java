/*
 * Network-service listener for FansListFragment. Page replies for the fans or follow list are used
 * only when their id equals the fragment's current request id for that list. Each such reply
 * appends users to the adapter, updates the load-more state and advances that list's cursor.
 * Follow and unfollow replies flip the matching user's follow flag and close the host activity's
 * progress dialog when that activity is an ActivityX1Base.
 */
package com.netease.xone.fragment;

import com.netease.framework.b.ToastUtil;
import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.xym.R;

import java.util.List;

import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.User;
import push.MessageStore;

class FansListCallback extends ResponseDispatcher {
	final FansListFragment fragment;
	
	FansListCallback(FansListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onUnfollowError(int requestId, int errorCode,
			String errorDescription) {
		// Follow and unfollow errors are not matched against a request id; they act only when the
		// host activity is an ActivityX1Base.
		if (fragment.getActivity() instanceof ActivityX1Base) {
			((ActivityX1Base) fragment.getActivity()).dismissDialog();

			ToastUtil.showToast(
					(ActivityX1Base) fragment.getActivity(), R.string.cancel_follow_error);
		}
	}

	@Override
	public void onFollowError(int requestId, int errorCode,
			String errorDescription) {
		if (fragment.getActivity() instanceof ActivityX1Base) {
			((ActivityX1Base) fragment.getActivity()).dismissDialog();

			ToastUtil.showToast(
					(ActivityX1Base) fragment.getActivity(), R.string.follow_error);
		}
	}

	@Override
	public void onFansListError(int requestId, int errorCode,
			String errorDescription) {
		if (fragment.fansRequestId == requestId) {
			// fansCursor stays 0 until a page has loaded, so a positive cursor means a later page
			// failed: the loaded rows stay and a toast appears. A first-page failure replaces the
			// list with an error view, the network one for code 8193.
			if (fragment.fansCursor > 0) {
				ToastUtil.showToastMessage(fragment.getActivity(), errorDescription);
				fragment.listView.setHasMore(fragment.listView.hasMore());
			} else {
				if (errorCode == 8193) {
					fragment.listView.showNetworkError();
				} else {
					fragment.listView.showLoadError();
				}
			}
		}
	}

	@Override
	public void onFollowListError(int requestId, int errorCode,
			String errorDescription) {
		if (fragment.followRequestId == requestId) {
			if (fragment.followCursor > 0) {
				ToastUtil.showToastMessage(fragment.getActivity(), errorDescription);
				fragment.listView.setHasMore(fragment.listView.hasMore());
			} else {
				if (errorCode == 8193) {
					fragment.listView.showNetworkError();
				} else {
					fragment.listView.showLoadError();
				}
			}
		}
	}

	@Override
	public void onUnfollowSuccess(int requestId, String userId) {
		// Only the first row with the given userId is updated; follow becomes 0 here and 1 in
		// onFollowSuccess.
		for (int i = 0; i < fragment.adapter.getCount(); i++) {
			User user = (User) fragment.adapter.getItem(i);
			if (userId.equals(user.userId)) {
				user.follow = 0;
				fragment.adapter.notifyDataSetChanged();
				break;
			}
		}

		if (fragment.getActivity() instanceof ActivityX1Base) {
			((ActivityX1Base) fragment.getActivity()).dismissDialog();
		}
	}

	@Override
	public void onFollowSuccess(int requestId, String userId) {
		for (int i = 0; i < fragment.adapter.getCount(); i++) {
			User user = (User) fragment.adapter.getItem(i);
			if (userId.equals(user.userId)) {
				user.follow = 1;
				fragment.adapter.notifyDataSetChanged();
				break;
			}
		}

		if (fragment.getActivity() instanceof ActivityX1Base) {
			((ActivityX1Base) fragment.getActivity()).dismissDialog();
		}
	}

	@Override
	public void onFansList(int requestId, List<User> users) {
		if (fragment.fansRequestId == requestId) {
			// An empty page shows the empty state only when nothing has loaded yet; after earlier
			// pages it just turns load-more off.
			if (users == null || users.size() == 0) {
				if (fragment.adapter.getCount() == 0) {
					fragment.listView.showNoContent();
				} else {
					fragment.listView.setHasMore(false);
				}
			} else {
				fragment.adapter.addAllLast(users);
				fragment.adapter.notifyDataSetChanged();

				// A full page of 25, the size FansListRefreshListener asks for, keeps load-more
				// on; for example, 25 rows keep it on and 12 rows turn it off. The cursor becomes
				// the last user's time, which onLoadingMore passes as the next start.
				if (users.size() == 25) {
					fragment.listView.setHasMore(true);
				} else {
					fragment.listView.setHasMore(false);
				}

				fragment.fansCursor = users.get(users.size() - 1).time;
			}

			String currentUserId = UserAccountManager.getInstance().getCurrentUserId();

			// A message count refresh is requested only when the list belongs to the current
			// account, while old stored messages are trimmed after every matched reply, empty or
			// not.
			if (fragment.userId.equals(currentUserId)) {
				NetworkService.getInstance().requestMessageCount(127, 2);
			}

			MessageStore.trimOldMessages(fragment.getActivity(), 7);
		}
	}

	@Override
	public void onFollowList(int requestId, List<User> users) {
		if (fragment.followRequestId == requestId) {
			if (users == null || users.size() == 0) {
				if (fragment.adapter.getCount() == 0) {
					fragment.listView.showNoContent();
				} else {
					fragment.listView.setHasMore(false);
				}
			} else {
				fragment.adapter.addAllLast(users);
				fragment.adapter.notifyDataSetChanged();

				if (users.size() == 25) {
					fragment.listView.setHasMore(true);
				} else {
					fragment.listView.setHasMore(false);
				}

				fragment.followCursor = users.get(users.size() - 1).time;
			}
		}
	}
}
