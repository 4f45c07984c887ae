/*
 * Receives network results for the fragment and acts only on those whose request id it can remove
 * from fragment.requestIds. A bundle result replaces the id list and the banners, counts ids not
 * seen in the tab's previous result, and sets hasMore. A next-page result sets hasMore from
 * loadedCount. Add, publish and delete events edit listIds whatever their request id.
 */
package com.netease.xone.fragment;

import android.text.TextUtils;
import android.view.View;

import app.settings.SettingsStore;
import app.util.LogUtil;

import com.netease.log.NTLog;
import com.netease.xone.dataMgr.DataStore;
import com.netease.xone.xym.R;

import java.util.LinkedList;
import java.util.List;

import protocol.ResponseDispatcher;
import protocol.meta.AppInfo;
import protocol.meta.InfoBannerVO;
import protocol.request.InfoBundle;

class ResponseHandler extends ResponseDispatcher {

    final HomeFragment fragment;

    ResponseHandler(HomeFragment fm) {
        fragment = fm;
    }

    @Override
    public void onGetInfoError(int requestId, int error, String message) {
        // The cast to Integer selects List.remove(Object), so the id is removed by value and not
        // taken as an index. A true result means this fragment sent the request.
        if (fragment.requestIds.remove((Integer) requestId)) {
            String errorMsg;
            // Error code 8193 gets the common network-error text, and every other code gets the
            // load-failure text.
            if (error == 8193) {
                errorMsg = fragment.getString(R.string.network_error_common);
            } else {
                errorMsg = fragment.getString(R.string.info_load_fail);
            }
            fragment.mTipView.showMessage(errorMsg);
            fragment.mListView.setHasMore(fragment.mListView.hasMore());
        }
    }

    @Override
    public void onInfoBundleError(int requestId, int error, String message) {
        if (fragment.requestIds.remove((Integer) requestId)) {
            NTLog.d(HomeFragment.TAG, LogUtil.getMethodName());
            fragment.mListView.onLoadingComplete(fragment.mListView.hasMore());
            // Code 8193 shows the list's network-error state. Other codes show the load-error
            // state together with a popup message.
            if (error == 8193) {
                fragment.mListView.showNetworkError();
            } else {
                String errorMsg = fragment.getString(R.string.info_load_fail);
                fragment.mListView.showLoadError();
                fragment.mTipView.showMessage(errorMsg);
            }
        }
    }

    @Override
    public void onInfoBundle(int requestId, Object data) {
        if (fragment.requestIds.remove((Integer) requestId)) {
            fragment.mListView.onLoadingComplete(fragment.mListView.hasMore());
            InfoBundle bundle = (InfoBundle) data;
            // The id list and the banners are rebuilt from scratch, so a null field in the bundle
            // leaves an empty list.
            fragment.listIds = new LinkedList<String>();
            if (bundle.infoIds != null) {
                fragment.listIds.addAll(bundle.infoIds);
            }
            fragment.mBanners = new LinkedList<InfoBannerVO>();
            if (bundle.infoBannerList != null) {
                fragment.mBanners.addAll(bundle.infoBannerList);
                if (fragment.mBanners.size() != 0 && fragment.selectedIndex != 3 && fragment.selectedIndex != 4) {
                    fragment.mBannerView.setVisibility(View.VISIBLE);
                    fragment.mBannerView.setBanners(fragment.mBanners);
                } else {
                    fragment.mBannerView.setVisibility(View.GONE);
                }
            } else {
                fragment.mBannerView.setVisibility(View.GONE);
            }
            NTLog.d(HomeFragment.TAG,
                    LogUtil.getMethodName() + " mListIds.size=" + fragment.listIds.size() + " mAdapter.getCount()="
                            + fragment.mAdapter.getCount());
            String info = null;
            // New ids are counted only when this tab has a stored previous list and the fragment
            // is visible. For example, old ids [a,b,c] and new ids [d,a,b] give a count of 1.
            if (fragment.mIds.get(fragment.selectedIndex) != null && fragment.isVisibleToUser) {
                List<String> oldLists = fragment.mIds.get(fragment.selectedIndex);
                int count = 0;
                for (String id : fragment.listIds) {
                    if (!oldLists.contains(id)) {
                        count++;
                    }
                }
                if (count == 0) {
                    info = fragment.getString(R.string.info_unread_no);
                } else {
                    info = fragment.getString(R.string.info_unread_count, count);
                }
            }

            switch (bundle.status) {
                // This status shows the common network-error message in place of the new-item
                // count.
                case -61408:
                    String errorMsg = fragment.getString(R.string.network_error_common);
                    fragment.mTipView.showMessage(errorMsg);
                    break;

                default:
                    if (!TextUtils.isEmpty(info)) {
                        fragment.mTipView.showMessage(info);
                    }
                    break;
            }
            // The stored list is replaced only after counting, so the next bundle is compared
            // against this one.
            fragment.mIds.put(fragment.selectedIndex, fragment.listIds);

            if (fragment.listIds.size() == 0) {
                fragment.mListView.showNoContent();
            } else if (fragment.listIds.size() > 25) {
                fragment.mListView.setHasMore(true);
            } else {
                fragment.mListView.setHasMore(false);
            }

            // The first page came with the ids (a pull or a reload): on the home list a pending
            // dynamicCount is reset to 0, as after a next page.
            if (fragment.fragmentType == HomeFragment.TYPE_HOME) {
                DataStore.getInstance().put("dynamicCount", 0);
            }

            long currentTime = System.currentTimeMillis();
            SettingsStore.setRefreshTime(fragment.getActivity(), currentTime);
        }
    }

    @Override
    public void onInfoListResult(int requestId, Object data) {
        if (fragment.requestIds.remove((Integer) requestId)) {
            NTLog.d(HomeFragment.TAG,
                    LogUtil.getMethodName() + " mListIds.size=" + fragment.listIds.size() + " mAdapter.getCount()="
                            + fragment.mAdapter.getCount());
            // For example, loadedCount 25 with 60 ids gives 50 < 60, so more pages remain.
            // loadedCount 50 gives 75 >= 60, which ends paging.
            if (fragment.loadedCount + 25 >= fragment.listIds.size()) {
                fragment.mListView.setHasMore(false);
            } else {
                fragment.mListView.setHasMore(true);
            }
            if (fragment.fragmentType == HomeFragment.TYPE_HOME) {
                int result = DataStore.getInstance().get("dynamicCount") == null ? 0
                        : (Integer) DataStore.getInstance().get("dynamicCount");
                if (result != 0) {
                    DataStore.getInstance().put("dynamicCount", 0);
                }
            }
        }
    }

    @Override
    public void onInfoAdded(int requestId, Object data) {
        if (data != null && data instanceof AppInfo) {
            String infoId = ((AppInfo) data).getInfoId();
            if (fragment.listIds != null) {
                fragment.listIds.addFirst(infoId);
                // A size of 1 after the prepend means the list was empty before, so there is
                // nothing to page.
                if (1 == fragment.listIds.size()) {
                    fragment.mListView.setHasMore(false);
                }
            }
        }
    }

    @Override
    public void onInfoPublished(int requestId, Object data) {
        if (data != null && data instanceof AppInfo) {
            String infoId = ((AppInfo) data).getInfoId();
            if (fragment.listIds != null) {
                fragment.listIds.addFirst(infoId);
                if (1 == fragment.listIds.size()) {
                    fragment.mListView.setHasMore(false);
                }
            }
        }
    }

    @Override
    public void onInfoDeleted(int requestId, Object data) {
        if (data != null && data instanceof String) {
            String infoId = (String) data;
            if (fragment.listIds != null) {
                // Removes by value through the String overload. An id that is not in the list
                // leaves it unchanged.
                fragment.listIds.remove(infoId);
                if (fragment.listIds.size() == 0) {
                    fragment.mListView.showNoContent();
                }
            }
        }
    }

}
