/*
 * Handles replies to the fragment's bet list, user info and give-points requests. Each acts only
 * when its transaction id matches the one the fragment stored. A bet-list reply drops bets whose
 * status does not fit the selected betType. It then replaces or extends the rows of the selected
 * section's adapter and tells the list whether more pages exist. On error, existing rows stay and
 * a toast is shown; an empty list gets a network or load error view instead. A give-points reply
 * updates the shared points and, when points were granted, shows a toast and refreshes points.
 */
package com.netease.xone.guess.center;

import com.netease.framework.b.ToastUtil;
import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.guess.GuessMainActivity;
import com.netease.xone.guess.GuessShareBaseActivity;
import com.netease.xone.guess.adapter.MyGuessAdapter;

import java.util.List;

import protocol.ResponseDispatcher;
import protocol.meta.BetVO;
import protocol.meta.GuessGivePointsResult;
import protocol.meta.GuessMyGuessResult;
import protocol.meta.User;

public class MyGuessResponseHandler extends ResponseDispatcher {

    final MyGuessFragment fragment;

    public MyGuessResponseHandler(MyGuessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetMyGuess(int tranId, Object data) {
        if (tranId == fragment.betTransactionId) {
            // The refresh indicator stops first, whatever the outcome.
            fragment.listView.onRefreshComplete();
            // Results go to whichever section is selected when the reply arrives.
            int section = fragment.sectionAdapter.getSelectedIndex();
            MyGuessAdapter adapter = (MyGuessAdapter) fragment.sectionAdapter
                    .getAdapter(section);
            if (null != data) {
                GuessMyGuessResult result = GuessMyGuessResult
                        .fromJson("" + data);
                List<BetVO> betList = result.getBetList();

                if (betList != null && betList.size() > 0) {
                    // The size is taken before filtering, so paging depends on what the server
                    // returned. For example, 25 fetched with 10 filtered out still reports more
                    // pages.
                    int fetched = betList.size();
                    // drop bets whose status does not belong to the selected bet type
                    for (int i = betList.size() - 1; i >= 0; i--) {
                        BetVO vo = betList.get(i);
                        int status = vo.getStatus();

                        if (fragment.betType == 2) {
                            if (status == 1
                                    || status == 2
                                    || status == 4) {
                                betList.remove(i);
                            }
                        } else if (fragment.betType == 3) {
                            if (status == 2
                                    || status == 3) {
                                betList.remove(i);
                            }
                        }
                    }

                    // When loadingMore is set, the adapter's list is replaced. Otherwise the rows
                    // are appended to the existing ones, or set directly if the adapter is empty.
                    if (fragment.loadingMore) {
                        adapter.setBets(betList);
                    } else {
                        if (adapter.getCount() > 0)
                            adapter.getBets().addAll(betList);
                        else
                            adapter.setBets(betList);
                    }

                    // The count is taken before filtering. Fewer than 25 returned by the server
                    // ends paging.
                    if (fetched < 25)
                        fragment.listView.onLoadingComplete(false);
                    else
                        fragment.listView.onLoadingComplete(true);

                    // Notify only after both the rows and the paging state are in place.
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty reply ends paging. The no-content view appears only if the adapter
                    // holds nothing, so earlier rows stay visible.
                    fragment.listView.onLoadingComplete(false);
                    if (adapter.getCount() == 0) {
                        fragment.listView.showNoContent();
                    }
                }
            } else {
                // A null payload is treated like an empty list.
                fragment.listView.onLoadingComplete(false);
                if (adapter.getCount() == 0) {
                    fragment.listView.showNoContent();
                }
            }
            // Both fields are cleared so the next reply starts fresh.
            fragment.loadingMore = false;
            fragment.betTransactionId = -1;
        }
    }

    @Override
    public void onGetMyGuessError(int tranId, int statusCode, String statusMessage) {
        if (fragment.betTransactionId == tranId) {
            fragment.listView.onRefreshComplete();
            int section = fragment.sectionAdapter.getSelectedIndex();
            // During a refresh, an error only shows a toast, and the list keeps its current rows.
            if (fragment.loadingMore) {
                fragment.loadingMore = false;
                fragment.listView.onRefreshComplete();
                ToastUtil.showToastMessage(fragment.getSherlockActivity(),
                        statusMessage);
            } else {
                MyGuessAdapter adapter = (MyGuessAdapter) fragment.sectionAdapter
                        .getAdapter(section);
                // With rows present, the message is shown as a toast and the footer keeps its
                // previous hasMore state. An empty list gets a full view instead: the network
                // error view for code 8193, the load error view otherwise.
                if (adapter.getCount() > 0) {
                    ToastUtil.showToastMessage(fragment.getSherlockActivity(),
                            statusMessage);
                    fragment.listView.onLoadingComplete(fragment.listView
                            .hasMore());
                } else {
                    if (statusCode == 8193)
                        fragment.listView.showNetworkError();
                    else
                        fragment.listView.showLoadError();
                }
                fragment.betTransactionId = -1;
            }
        }
    }

    @Override
    public void onUserInfo(int tranId, User user) {
        if (fragment.userInfoTransactionId == tranId) {
            // A null user leaves the shown info unchanged. The dialog is dismissed either way.
            if (user != null) {
                fragment.showUserInfo(user);
            }
            ((ActivityX1Base) fragment.getActivity()).dismissDialog();
            fragment.userInfoTransactionId = -1;
        }
    }

    @Override
    public void onUserInfoError(int tranId, int statusCode, String statusMessage) {
        // On error the dialog is dismissed and the info stays unchanged.
        if (fragment.userInfoTransactionId == tranId) {
            ((ActivityX1Base) fragment.getActivity()).dismissDialog();
            fragment.userInfoTransactionId = -1;
        }
    }

    @Override
    public void onGetGuessGivePointsError(int tranId, int statusCode, String statusMessage) {
        // An error only clears the id, so nothing is shown to the user.
        if (fragment.userTopTransactionId == tranId) {
            fragment.userTopTransactionId = -1;
        }
    }

    @Override
    public void onGetGuessGivePointsSuccess(int tranId, Object data) {
        if (fragment.userTopTransactionId == tranId) {
            GuessGivePointsResult result = GuessGivePointsResult
                    .fromJson("" + data);
            // The reply's total points replace the shared static currentId.
            GuessMainActivity.currentId = result.getPoints();
            long givePoint = result.getGivePoints();
            // Only a positive grant shows the toast with its type and amount and refreshes points.
            // With zero, nothing further is shown.
            if (givePoint > 0) {
                long type = result.getType();
                ((GuessShareBaseActivity) fragment.getSherlockActivity())
                        .showGivePointToast(type, givePoint);
                fragment.refreshPoints();
            }
        }
    }

}
