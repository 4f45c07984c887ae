/*
 * Applies user-search and follow responses to UserSearchFragment. Search results are accepted only
 * for the current requestId and are appended page by page. A first-page error replaces the list
 * with an error view, while a later-page error steps pageIndex back. Follow changes update the
 * matching row and close the host's dialog, and a login runs the current search again.
 */
package com.netease.xone.fragment;

import android.view.View;
import android.widget.Toast;

import com.netease.framework.b.ToastUtil;
import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.xym.R;

import java.util.List;

import protocol.ResponseDispatcher;
import protocol.meta.User;

class UserSearchCallback extends ResponseDispatcher {
	final UserSearchFragment outer;

	UserSearchCallback(UserSearchFragment outdoor) {
		outer = outdoor;
	}

	@Override
	public void onSearchUser(int requestIdSuffix, int totalCount, boolean hasMore,
			List<User> users) {
		// Responses to earlier requests are dropped, because each new page request overwrites
		// requestId.
		if (outer.requestId == requestIdSuffix) {
			if(!outer.isGlobal){
				outer.hintView.setVisibility(View.VISIBLE);
			}
			if(outer.isGlobal){
				outer.searchAdapter.setKeyword(outer.keyword);
			}
			outer.searchedCountView.setText(outer.getString(R.string.searched_x_contains, totalCount));
			// Users are appended here; search clears the adapter beforehand, so a new keyword
			// starts from an empty list.
			outer.searchAdapter.addAllLast(users);
			outer.listView.setHasMore(hasMore);
			if(outer.isGlobal && totalCount == 0){
				outer.listView.showNoContent();
			}
		}
	}

	@Override
	public void onSearchUserError(int requestIdSuffix, int errorCode, String errorMsg) {
		if (outer.requestId == requestIdSuffix) {
			if (outer.pageIndex == 1) {
				if (errorCode == 8193) {
					outer.listView.showNetworkError();
				} else {
					outer.listView.showLoadError();
				}
			} else {
				// Stepping back lets the next load-more ask for the same page again; e.g. a failed
				// page 3 leaves pageIndex at 2, so onLoadingMore requests page 3 anew.
				outer.pageIndex--;
				Toast.makeText(outer.getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
				outer.listView.setHasMore(outer.listView.hasMore());
			}
		}
	}

	@Override
	public void onUnfollowSuccess(int requestId, String result) {
		// There is no request id filter here, so any follow change for a listed user id updates
		// that row; only the first match is changed.
		for (int i = 0; i < outer.searchAdapter.getCount(); i++) {
			User user = (User) outer.searchAdapter.getItem(i);
			if (result.equals(user.userId)) {
				user.follow = 0;
				outer.searchAdapter.notifyDataSetChanged();
				break;
			}
		}
		if (outer.getActivity() instanceof ActivityX1Base) {
			((ActivityX1Base) outer.getActivity()).dismissDialog();
		}
	}

	@Override
	public void onFollowSuccess(int requestId, String result) {
		for (int i = 0; i < outer.searchAdapter.getCount(); i++) {
			User user = (User) outer.searchAdapter.getItem(i);
			if (result.equals(user.userId)) {
				user.follow = 1;
				outer.searchAdapter.notifyDataSetChanged();
				break;
			}
		}
		if (outer.getActivity() instanceof ActivityX1Base) {
			((ActivityX1Base) outer.getActivity()).dismissDialog();
		}
	}

	@Override
	public void onLogin(int requestId, User user) {
		// Runs the search again for the stored keyword, which clears the list and reloads it.
		outer.search(outer.keyword);
	}

	@Override
	public void onUnfollowError(int requestIdSuffix, int errorCode, String errorMsg) {
		if (outer.getActivity() instanceof ActivityX1Base) {
			((ActivityX1Base) outer.getActivity()).dismissDialog();
			ToastUtil.showToast((ActivityX1Base)outer.getActivity(), R.string.cancel_follow_error);
		}
	}

	@Override
	public void onFollowError(int requestIdSuffix, int errorCode, String errorMsg) {
		if (outer.getActivity() instanceof ActivityX1Base) {
			((ActivityX1Base) outer.getActivity()).dismissDialog();
			ToastUtil.showToast(outer.getActivity(), R.string.follow_error);
		}
	}
}
