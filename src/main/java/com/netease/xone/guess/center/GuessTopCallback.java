/*
 * Handles ranking-list replies for GuessRankListFragment, acting only when the transaction id
 * equals owner.requestId. A success fills or extends the adapter, may update the time header, and
 * decides whether more rows can be loaded. An error ends a refresh, steps a failed later offset
 * back, or shows an error view on the first load.
 */
package com.netease.xone.guess.center;

import android.util.Log;

import java.util.List;

import protocol.ResponseDispatcher;
import protocol.meta.GuessTopResult;
import protocol.meta.User;

class GuessTopCallback extends ResponseDispatcher {

    private final GuessRankListFragment owner;

    GuessTopCallback(GuessRankListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGetGuessTopSuccess(int transactionId, Object result) {
        if (owner.requestId == transactionId) {
            Log.e("NetWork", "onGetGuessTopSuccess transactionId:" + transactionId);
            owner.listView.onRefreshComplete();
            if (result != null) {
                String json = result + "";
                GuessTopResult topResult = GuessTopResult.fromJson(json);
                int rank = topResult.getMyRank();
                List<User> topList = topResult.getDataList();
                
                // 榜单类型为4时取myrank
                if (owner.page == 4) {
                    owner.showTimeHeader(rank);
                }
                
                // 更新listview
                if (topList != null && topList.size() > 0) {
                    
                    // loading is set by pull-to-refresh, so the reply replaces the list; otherwise
                    // it is appended, or set outright while the adapter is empty.
                    if (owner.loading) {
                        owner.adapter.setUsers(topList);
                    } else {
                        if (owner.adapter.getCount() > 0) {
                            owner.adapter.getUsers().addAll(topList);
                        } else {
                            owner.adapter.setUsers(topList);
                        }
                    }
                    
                    // Load-more stays on only for a full page of 25 and only when owner.page is 4;
                    // e.g. 25 users with page 3 still ends loading.
                    if (topList != null && topList.size() < 25) {
                        owner.listView.onLoadingComplete(false);
                    } else {
                        if (owner.page == 4) {
                            owner.listView.onLoadingComplete(true);
                        } else {
                            owner.listView.onLoadingComplete(false);
                        }
                    }
                    
                    owner.adapter.notifyDataSetChanged();                    
                }else{
                    owner.listView.onLoadingComplete(false);
                    // The empty view appears only for offset 1; later offsets just stop load-more.
                    if (owner.offset == 1) {
                        owner.listView.showNoContent();                    
                    }
                }
                
            } else {
                owner.listView.onLoadingComplete(false);
                if (owner.offset == 1) {
                    owner.listView.showNoContent();                    
                }
            }
            // Both run for any body, so the next request starts with no pending id.
            owner.loading = false;
            owner.requestId = -1;
        }
    }

    @Override
    public void onGetGuessTopError(int transactionId, int errorCode, String message) {
        // Logged before the id check, so errors for other requests are logged too.
        Log.e("NetWork", "onGetGuessTopError transactionId:" + transactionId);
        if (owner.requestId == transactionId) {
            owner.listView.onRefreshComplete();
            // An error during a refresh just ends the refresh and shows the message.
            if (owner.loading) {
                owner.loading = false;
                owner.listView.onRefreshComplete();
                owner.showToast(message);
            }else{
                // A failed later offset steps back one, so offset 3 failing returns to 2 and the
                // next load-more asks for 3 again.
                if (owner.offset > 1) {
                    owner.offset--;
                    owner.showToast(message);
                    owner.listView.onLoadingComplete(owner.listView.hasMore());                
                } else {
                    // On the first load the list shows an error view: code 8193 picks the
                    // network-error view, any other code the load-error view.
                    if (errorCode == 8193) {
                        owner.listView.showNetworkError();
                    }else{
                        owner.listView.showLoadError();
                    }
                }
                owner.loading = false;
                owner.requestId = -1;
            }            
        }
    }
}
