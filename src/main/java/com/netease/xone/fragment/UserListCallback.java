/*
 * Network-service listener for DynamicListFragment that acts only on replies whose id equals
 * fragment.requestId. onDataLoaded replaces both the adapter contents and the items array, and
 * onListLoaded appends a further page. Both compare the adapter's count with items.length to
 * decide whether more remain.
 */
package com.netease.xone.fragment;

import android.widget.Toast;

import java.util.List;

import protocol.ResponseDispatcher;
import protocol.meta.UserDynamic;
import push.MessageStore;
import com.netease.framework.b.ToastUtil;

class UserListCallback extends ResponseDispatcher {
	final DynamicListFragment fragment;
	
	UserListCallback(DynamicListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(int requestId, int errorCode, String errorDescription) {
		if (requestId == fragment.requestId) {
			fragment.listView.onLoadingComplete(fragment.listView.hasMore());
			// When refreshing is set, the existing rows stay and only a toast appears; otherwise
			// the whole list shows an error view, the network one for code 8193.
			if (fragment.refreshing) {
				ToastUtil.showToastMessage(fragment.getActivity(), "" + errorDescription);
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
	public void onLoadMoreError(int requestId, int errorCode,
			String errorDescription) {
		if (requestId == fragment.requestId) {
			fragment.listView.onLoadingComplete(fragment.listView.hasMore());
			if (fragment.refreshing) {
				ToastUtil.showToastMessage(fragment.getActivity(), "" + errorDescription);
			} else {
				// items lists everything available, so, for example, 20 loaded out of 50 keeps
				// load-more on; the toast appears only when rows are already showing.
				boolean hasMore = fragment.adapter.getCount() < fragment.items.length;
				fragment.listView.setHasMore(hasMore);
				
				if(fragment.adapter != null && fragment.adapter.getCount() > 0){
					Toast.makeText(fragment.getActivity(), errorDescription, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	public void onDataLoaded(int requestId, Object[] datas) {
		if((fragment.requestId == requestId)){
			// A full reload: the adapter is cleared and items is replaced before the new rows go
			// in.
			fragment.adapter.clear();
			fragment.listView.onLoadingComplete(fragment.listView.hasMore());

			List<UserDynamic> dynamics = (List<UserDynamic>) datas[0];
			fragment.items = (String[]) datas[1];
			
			if(dynamics == null || dynamics.size() == 0 || fragment.items == null){
				fragment.listView.showNoContent();
			}else{
			    fragment.adapter.addAllLast(dynamics);
			    
				boolean hasMore = fragment.adapter.getCount() < fragment.items.length;
				fragment.listView.setHasMore(hasMore);
			}
			
			MessageStore.trimOldMessages(fragment.getActivity(), 6);
		}
	}
	
	@Override
	public void onListLoaded(int requestId, List<UserDynamic> dynamics) {
	    if ((requestId == fragment.requestId)) {
			fragment.listView.onLoadingComplete(fragment.listView.hasMore());
			// A missing page or a missing items array turns load-more off if rows already exist,
			// and otherwise shows the empty state.
			if(dynamics == null || dynamics.size() == 0 || fragment.items == null){
			    if (fragment.adapter.getCount() == 0) {
			        fragment.listView.showNoContent();
			    } else {
			        fragment.listView.setHasMore(false);
			    }
			}else{
			    fragment.adapter.addAllLast(dynamics);

				boolean hasMore = fragment.adapter.getCount() < fragment.items.length;
				fragment.listView.setHasMore(hasMore);
			}
		}
	}
}
